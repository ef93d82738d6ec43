/*
 * Runs the landlords card game as a full-screen landscape activity that hosts a GameView and lays
 * two panels over it on demand: a user-info panel (gender, nickname, head picture, stats) and an
 * exchange panel for phone credit, plus an agreement dialog. Head pictures come from the camera or
 * the gallery through startActivityForResult with request codes 1, 2 and 3, and the cropped file
 * is decoded, scaled down to HEAD_SIZE and uploaded through GameView. Static fields such as
 * instance, bShowUserInfo, bCropPhoto and tel0 are shared with the rest of the program. The
 * lifecycle callbacks and a screen-state receiver pause and resume background music only while
 * GameView.bSoundOn is set.
 */
package com.belsanex.landlords;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.imageCache.AsyncImageLoader;
import com.belsanex.landlords.quanmin.R;
import com.belsanex.sound.SoundBackGround;

import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.List;

public class GameActivity extends Activity implements View.OnClickListener {
	/**
	 * Set true when either panel is shown and false when either is hidden, so it reflects the last
	 * panel call, not both panels.
	 */
	static boolean bShowUserInfo = false;
	/**
	 * True from setCropIntent until a result arrives or onResume runs, marking a pending pick or
	 * crop.
	 */
	static boolean bCropPhoto = false;
	/**
	 * Assigned in onCreate, so decodeUriAsBitmap, the agreement click and showUserAgreeDialog must
	 * not run before it.
	 */
	public static GameActivity instance = null;

	/**
	 * These keep their placeholder text unless TelephonyManager returns a non-empty id in
	 * onCreate.
	 */
	public static String IMEI = "GETNULL";
	public static String IMSI = "GETIMSINULL";
	public GameView mGameView;
	private View mUserInfoView 	= null;
	private View mExchangeView	= null;
	Dialog userAgreementDialog	= null;
	/**
	 * Filled by editorActionListener from the two phone fields and compared in exchange; tel0 is
	 * static while tel1 belongs to the instance.
	 */
	static String tel0 = "";
	String tel1 = "";
	static int iExchangeType = 0;
	/**
	 * Returns null when the file is missing, when decoding runs out of memory, or when the stream
	 * holds no decodable image; callers must check for null.
	 */
	static Bitmap decodeUriAsBitmap(Uri uri){//read picture from Uri
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(instance.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        	e.printStackTrace();
        }
        return bitmap;
	}
	
	/**
	 * Compares this app's package with the top activity of the most recent task; returns false
	 * when no task is reported.
	 */
	protected static boolean isTopActivity(Activity act){
		String packageName = act.getPackageName();
		ActivityManager activityManager = (ActivityManager) act.getSystemService (Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1) ;

		return (runningTaskInfos.size()>0 && packageName.equals(runningTaskInfos.get(0).topActivity.getPackageName())) ;
    }
	
	/**
	 * Clearing the field makes a second call a no-op.
	 */
	void closeUserAgreeDialog(){
		if(userAgreementDialog != null){
			userAgreementDialog.dismiss();
			userAgreementDialog = null;
		}
	}
	
	/**
	 * Checks in order: agreement box ticked, balance at least 500, then both numbers equal, 11
	 * characters long and starting with '1'. Only when all pass is request 10 sent; each failure
	 * shows its own toast and stops there.
	 */
	void exchange(){
		final CheckBox checkBox = (CheckBox) mExchangeView.findViewById(R.id.checkBox_user_rules);
		if(!checkBox.isChecked()){
			showToast("请阅读话费领取条约并同意此条约");
			return;
		}
		
		RadioGroup rg = (RadioGroup) mExchangeView.findViewById(R.id.radioGroup_ex);
		iExchangeType = 0;
		// Same units as iBagCharges, which resetExchangeView shows divided by 10, so this limit
		// appears as 50 on screen.
		int iNeedGold = 500;
		if(mGameView.iBagCharges < iNeedGold){
			showToast("话费券余额不足！");
			return;
		}
		
		if(tel0 != null && tel1 != null && tel0.equals(tel1) && tel0.length() == 11 && tel0.charAt(0) =='1'){
			mGameView.startHttp(10, true);
			return;
		}else{
			showToast("请输入正确手机号码，确保两次输入的号码一致！");
		}
	}
	
	/**
	 * The view is only hidden, not removed, so showExchange can reuse it.
	 */
	public void hideExchangeView() {
		bShowUserInfo = false;
		if(mExchangeView != null){
			mExchangeView.setVisibility(View.GONE);
		}
	}
	
	public void hideUserInfo() {
		System.out.println("hideUserInfo");
		bShowUserInfo = false;
		// setPlayer runs before hiding so the edited gender and nickname are committed to
		// players[0].
		setPlayer();
		if(mUserInfoView != null){
			mUserInfoView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returns false when the audio service is unavailable.
	 */
	boolean isMusicActive(){
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		if(am == null){
			return false;
		}
		
		return am.isMusicActive();
	}
	
	/**
	 * Longest side, in pixels, allowed for a custom head picture; also the crop output width and
	 * height.
	 */
	final short HEAD_SIZE = 140;

	/**
	 * Returns null for a null or recycled source; otherwise a filtered bitmap of the requested
	 * size.
	 */
	public static Bitmap scaledBitmap ( Bitmap src, int scaledWidth, int scaledHeight){
		if(src == null || src.isRecycled()){
			return null;
		}
		
		Bitmap scaled = null;
		scaled = Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, true);
		return scaled;
	}
	
	// Screen off pauses the music; screen on or unlock brings it back once the lock screen no
	// longer blocks input and the game is still in front.
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// With sound off, every screen event is ignored.
			if (!GameView.bSoundOn) {
				return;
			}
			if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
				SoundBackGround.onPause();
			} else {
				KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
				if (!km.inKeyguardRestrictedInputMode() && isTopActivity(GameActivity.this)) {
					SoundBackGround.onResume();
				}
			}
		}
	};
	
	/**
	 * Registered once from onCreate and unregistered in onDestroy; a registration failure is
	 * printed and the game runs without the receiver.
	 */
	private void registerScreenActionReceiver() {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_USER_PRESENT);
			this.registerReceiver(receiver, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The camera writes its photo to URI_CAPTURE; the crop step writes its result to URI_CROP,
	 * which is decoded when request 2 or 3 returns.
	 */
	Uri URI_CAPTURE = Uri.parse("file:///sdcard/temp.jpg"); 
	Uri URI_CROP = Uri.parse("file:///sdcard/tempCrop.jpg");
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("onActivityResult- resultCode="+resultCode+"  data:"+data);
		super.onActivityResult(requestCode, resultCode, data);
		
		Bitmap bmp = null;
		// Result 0 means cancelled or failed; it clears the pending-crop flag and reads nothing.
		if(resultCode == 0){//取消或失败
			bCropPhoto = false;
			return;
		}else if(resultCode == 4){
			// Refreshes the panel with the current headImage without decoding a new file.
			resetUserInfo(headImage);
			return;
		}else if(requestCode == 1){//拍照完成后开始剪裁
			// 裁剪
			Intent intent = new Intent("com.android.camera.action.CROP");// 剪裁
			intent.setDataAndType(URI_CAPTURE, "image/*");
	
	        setCropIntent(intent);
	        startActivityForResult(intent, 3);
		}
		
		if(requestCode == 3 || requestCode == 2){//相册select后返回 或 图片截取完成
			bCropPhoto = false;
			if(URI_CROP == null){
				return;
			}
			
			bmp = decodeUriAsBitmap(URI_CROP);
			if( bmp != null){
				// scaleImage keeps the aspect ratio, e.g. a 280x420 crop becomes 93x140.
				headImage = scaleImage(bmp);
				// When no scaling was needed scaleImage may hand back the same object, and
				// recycling it would destroy headImage.
				if(bmp != headImage && !bmp.isRecycled()){
					bmp.recycle();
				}
					
				// The upload runs only after headImage holds the new picture.
				mGameView.startPostImageHttp();
			}else{
				Toast.makeText(this,"图片加载失败！",Toast.LENGTH_LONG ).show();
			}
		}
	}

	/**
	 * Both panels and the agreement dialog register this activity as their listener, so every
	 * button id is handled here.
	 */
	public void onClick(View paramView) {
		switch (paramView.getId()) {
			case R.id.btn_system_head:
				hideUserInfo();
				mGameView.initSelectHead();
				break;
				
			case R.id.btn_close:
				hideUserInfo();
				break;
				
			case R.id.imageView_head:
				showHeadMenu();
				setPlayer();
				break;
				
			case R.id.text_user_rules:
				// Text of 10 characters or fewer counts as not loaded and is fetched with request
				// 9; otherwise the dialog is opened on the UI thread.
				if (GameView.strUserAgreement == null || GameView.strUserAgreement.length() <=10) {
					mGameView.startHttp(9, true);
				} else {
					instance.runOnUiThread(new Runnable() {
			            @Override
			            public void run() {
			                instance.showUserAgreeDialog(GameView.strUserAgreement);
			            }
					});
				}
				break;  
				
			case R.id.btn_exchange_close:
				hideExchangeView();
				break;
				
			case R.id.btn_exchange:
				exchange();
				break;  
				
			case R.id.button_user_rules_close:
				closeUserAgreeDialog();
				break;  
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		DisplayMetrics l_display_metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(l_display_metrics);
		int l_screen_width = l_display_metrics.widthPixels;
		int l_screen_height = l_display_metrics.heightPixels;
		mGameView = null;
		if (l_screen_width < l_screen_height) {
			mGameView = new GameView(this, l_screen_height,
					l_screen_width);
		} else {
			mGameView = new GameView(this, l_screen_width,
					l_screen_height);
		}
		setContentView(mGameView);
		// Set only after the view exists, so code reaching instance.mGameView finds it built.
		instance = this;
		
		registerScreenActionReceiver();
		
		// The device and subscriber ids are read once here and kept in the static fields.
		TelephonyManager mTelephonyMgr = (TelephonyManager) GameActivity.this.
		getSystemService(TELEPHONY_SERVICE);

		String temp = mTelephonyMgr.getDeviceId();
		if(temp != null && temp.length() > 0){
			IMEI = temp + "";
			System.out.println("IMEI="+IMEI);
		}
		
		temp = mTelephonyMgr.getSubscriberId();
		if(temp != null && temp.length() > 0){
			IMSI = temp + "";
			System.out.println("IMSI="+IMSI);
		}
		
		
		SFCommonSDKInterface.onInit(this);
		AsyncImageLoader.init(this);
		HttpConnection.init(this);
	}
	

	//////////////user info////////////////
	Bitmap headImage = null;
	/**
	 * Fills the user-info panel from players[0] and the manager; a null img falls back to the
	 * player's built-in head.
	 */
	void resetUserInfo(Bitmap img){
		Player player = mGameView.manager.players[0];
		RadioGroup rg = (RadioGroup) mUserInfoView.findViewById(R.id.radioGroup_sex);
		rg.check(mGameView.manager.players[0].iSex==0 
				? R.id.radio_man : R.id.radio_woman);
		
		ImageView iv = (ImageView) mUserInfoView.findViewById(R.id.imageView_head);
		if(img != null){
			iv.setImageBitmap(img);
		}else{
			System.out.println("");
			// built-in head drawables follow each other from this resource id
			iv.setImageResource(2130837757+player.iHeadIdx);
		}
		
		EditText et = (EditText) mUserInfoView.findViewById(R.id.et_nick_name);
		et.setText(player.name);
		// Remembers the loaded nickname so setPlayer can restore it when a new name is rejected.
		tempName = player.name;
		LinearLayout llScorePanel = (LinearLayout) mUserInfoView.findViewById(R.id.LinearLayout_score_panel);
		llScorePanel.setBackgroundResource(mGameView.getiScorePanel(GameView.getValue(mGameView.manager.iScore)));
		ImageView ivScoreText = (ImageView) mUserInfoView.findViewById(R.id.imageScore_text);
		ivScoreText.setImageBitmap(mGameView.getiScoreText(mGameView.manager.iScore));
		TextView tv1 = (TextView) mUserInfoView.findViewById(R.id.text_ID);
		tv1.setTextColor(0xff924914);
		tv1.setText(mGameView.manager.sid+"");
		TextView tv2 = (TextView) mUserInfoView.findViewById(R.id.text_cion);
		tv2.setTextColor(0xff924914);
		tv2.setText(GameView.getValue(mGameView.manager.iCoin)+"");
		tv2 = (TextView) mUserInfoView.findViewById(R.id.text_score);
		tv2.setTextColor(0xff924914);
		tv2.setText(GameView.getValue(mGameView.manager.iScore)+"");
		tv2 = (TextView) mUserInfoView.findViewById(R.id.text_winnum);
		tv2.setTextColor(0xff924914);
		// Losses are games minus wins, e.g. 7 wins in 20 games shows 7胜13负.
		tv2.setText(GameView.getValue(player.iWinNum)+"胜"
				+(GameView.getValue(player.iGameNum)-GameView.getValue(player.iWinNum))+"负");
		tv2 = (TextView) mUserInfoView.findViewById(R.id.text_wins);
		tv2.setTextColor(0xff924914);
		// Rounds to two decimals: 7 wins of 20 gives 700/20*100 = 3500, rounded and divided by
		// 100.0 to 35.0%; with zero games the divisor becomes 1 and the rate is 0.0%.
		tv2.setText(Math.round(GameView.getValue(player.iWinNum)
				*100.0f/Math.max(1, GameView.getValue(player.iGameNum))*100.0f)/100.0+"%");
		tv2 = (TextView) mUserInfoView.findViewById(R.id.succ_text);
		tv2.setTextColor(0xff924914);
		tv2.setText(mGameView.manager.iSuccScore+"");
		tv2 = (TextView) mUserInfoView.findViewById(R.id.vip_text);
		tv2.setTextColor(0xff924914);
		tv2.setText("VIP"+mGameView.manager.iVip);
	}
	
	/**
	 * Shows the balance in tenths with at most one decimal, e.g. 505 shows as 50.5 and 500 as 50.
	 */
	void resetExchangeView(){
		Player player = mGameView.manager.players[0];
		TextView tv1 = (TextView) mExchangeView.findViewById(R.id.text_fee);
		DecimalFormat myformat=new DecimalFormat("#.#");
		tv1.setText(""+myformat.format(mGameView.iBagCharges/10f));
	}
	
	/**
	 * Pictures whose longer side is at most HEAD_SIZE keep their size; larger ones shrink by
	 * max/HEAD_SIZE with the result truncated to int, e.g. 280x420 uses 3.0 and becomes 93x140.
	 */
	public Bitmap scaleImage ( Bitmap src ){
		int w = src.getWidth();
		int h = src.getHeight();
		
		int max = (w > h) ? w : h;
		float iScaled = 1.0f;
		if(max > HEAD_SIZE){
			iScaled = (float) max/HEAD_SIZE;
		}
		if(iScaled > 1.0f){
			w /= iScaled;
			h /= iScaled;
		}
		
		return GameActivity.scaledBitmap(src, w, h);
	
	}
	
	public void setCropIntent(Intent intent){
		// Marks a crop as pending before the intent starts; the result handler or onResume clears
		// it.
		bCropPhoto = true;
		intent.putExtra("crop", "true");//开启的Intent的功能：裁剪
        intent.putExtra("scale",true);//设置是否允许缩放
        intent.putExtra("aspectX", 1);//X方向上的比例
        intent.putExtra("aspectY", 1);//Y方向上的比例
        intent.putExtra("outputX", HEAD_SIZE);//裁剪区的宽
        intent.putExtra("outputY", HEAD_SIZE);//裁剪区的高
        intent.putExtra("output", URI_CROP);//裁剪结果的保存位置
        intent.putExtra("noFaceDetection", true);//是否取消人脸识别功能
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//返回数据类型
        intent.putExtra("return-data", false);//是否将数据保留在Bitmap中返回
	}
	
	/**
	 * Choice 0 takes a photo (request 1, then crop), choice 1 picks from the gallery with the crop
	 * extras (request 2), choice 2 does nothing.
	 */
	public void showHeadMenu(){
		final String[] m_strMenuItems = new String[]{"手机拍照","本地相册","取消"};
		AlertDialog m_alertDialog = new AlertDialog.Builder( this)
		.setTitle("使用自定义头像")
		.setItems(m_strMenuItems,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
				if(paramAnonymousInt == 2) {
					return;
				}
				if ((paramAnonymousInt == 0) && (android.provider.MediaStore.ACTION_IMAGE_CAPTURE != null)){
					Intent localIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					localIntent.putExtra("output", URI_CAPTURE);
					startActivityForResult(localIntent, 1);
				}else{
					Intent intent = new Intent("android.intent.action.GET_CONTENT", null);//相册
			        intent.setType( "image/*");
			        setCropIntent(intent);
					GameActivity.this.startActivityForResult(intent, 2);
				}
			}
		}).create();
		
		m_alertDialog.show();
	}
	

	@Override
	protected void onDestroy() {
		System.out.println("onDestroy");
		// Undoes the registration made in onCreate and stops the music before the activity goes
		// away.
		unregisterReceiver(receiver);
		SoundBackGround.stop();
		super.onDestroy();
	}
	

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// When GameView handles the key, the default handling in super is skipped.
		if (mGameView.onKeyDown(paramInt, paramKeyEvent)) {
		      return false;
	    }
		
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	@Override
	protected void onPause() {
		System.out.println("onPause");
		// The game view pauses first; music pauses only when sound is enabled.
		mGameView.onPause();		
		if(GameView.bSoundOn){
			SoundBackGround.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onRestart() {
		System.out.println("onRestart");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		System.out.println("onResume");
		// Any pending crop is forgotten on return, and music resumes only when the lock screen is
		// not blocking input, as in the receiver.
		bCropPhoto = false;
		mGameView.onResume();
		KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);  
		boolean flag = km.inKeyguardRestrictedInputMode();
		if(!flag && GameView.bSoundOn){
			SoundBackGround.onResume();
		}
		
		super.onResume();
	}

	@Override
	protected void onStart() {
		System.out.println("onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		System.out.println("onStop");
		super.onStop();
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		// Every touch on the activity is forwarded to GameView.
		return mGameView.onTouchEvent(paramMotionEvent);
	}
	
	/**
	 * Holds the nickname last loaded by resetUserInfo and is the fallback when a new name is
	 * rejected.
	 */
	String tempName = "";
	// 昵称中禁止出现的词
	static final String[] noContent = { "管理员", "客服", "官方", "系统", "GM" };
	/**
	 * Commits the panel's gender and nickname to players[0]; if the panel was never inflated only
	 * the menu tip is refreshed.
	 */
	public void setPlayer() {
		if(mUserInfoView == null){
			mGameView.resetMenuTip();
			return;
		}
		
		RadioGroup rg = (RadioGroup) mUserInfoView.findViewById(R.id.radioGroup_sex);
		int iCood = rg.getCheckedRadioButtonId();
		mGameView.manager.players[0].iSex = iCood==R.id.radio_man ? (byte)0 : (byte)1;
		
		EditText et = (EditText) mUserInfoView.findViewById(R.id.et_nick_name);
		String strTmp = "" + et.getText().toString();
		for(int i=0; i<noContent.length; i++){
			if(strTmp.indexOf(noContent[i]) != -1){
				mGameView.initMsgBox("名字中包含禁止信息，请重新更换名字,以免存档丢失!", "提示", 0);
				// A rejected name falls back to the previous name, or to the guest name if none
				// was recorded.
				strTmp = tempName != null ? tempName : "游客";
				break;
			}
		}
		
		
		if( strTmp != null ){
			// Spaces and newlines are removed, then the name is cut to 6 characters, e.g. " Ab Cd
			// Ef Gh" becomes "AbCdEf"; an empty result keeps the old name.
			strTmp = strTmp.replace(" ", "");
			strTmp = strTmp.replace("\n", "");
			if( strTmp != null && strTmp.length() > 0 ){
				mGameView.manager.players[0].name = strTmp.substring(0, Math.min(6, strTmp.length()))+"";//限长
			}
		}
		// The first non-guest name completes task 0 once: it is marked -1, a tip is shown and the
		// game is saved.
		if(!mGameView.manager.players[0].name.equals("游客")){
			if(mGameView.iTaskFinished_1_5[0] != -1){
				mGameView.iTaskFinished_1_5[0] = -1;
				mGameView.showTip("任务【"+mGameView.taskInfo_1_5[0]+"】完成", 20);
				mGameView.saveGame();
			}
		}
		
		mGameView.resetMenuTip();
	}
	
	public void showToast(String strTmp){
		Toast.makeText(this,strTmp,Toast.LENGTH_LONG ).show();
	}
	
	/**
	 * On an editor action it strips spaces and newlines from the phone field, cuts it to 11
	 * characters and writes it back. Only the second field triggers the match check; returning
	 * false leaves the default editor action in place.
	 */
	TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {  
        @Override  
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) { 
        	switch(v.getId()) {
	        	case R.id.et_tel_0:
	        		   		
	        		tel0 = v.getText().toString();
	        		
	        		if( tel0 != null ){
	        			tel0 = tel0.replace(" ", "");
	        			tel0 = tel0.replace("\n", "");
	        			tel0 = "" + tel0.substring(0, Math.min(11, tel0.length()));
	        			v.setText(tel0);
	        		}
	    	           
	        		
	        		break;
		        case R.id.et_tel_1:
	        		
	        		tel1 = v.getText().toString();
	        		if( tel1 != null ){
	        			tel1 = tel1.replace(" ", "");
	        			tel1 = tel1.replace("\n", "");
	        			tel1 = "" + tel1.substring(0, Math.min(11, tel1.length()));
	        			v.setText(tel1);
	        		}
	        		
	        		if(!(tel0 != null && tel1 != null && tel0.equals(tel1) && tel0.length() == 11 && tel0.charAt(0) =='1')){
	        			showToast("请输入正确手机号码并确保两次输入的号码一致！");
	        		}	        		
	        		break;
        	}
            return false;  
        }  
	};
	
	/**
	 * Inflates the panel once, wires its listeners and lays it full-size over the game; later
	 * calls only refill it from the player and show it.
	 */
	public void showUserInfo(){
		if(mUserInfoView == null){
			mUserInfoView = LayoutInflater.from(this).inflate(R.layout.view_userinfo, null);
			
			Button btn = (Button) mUserInfoView.findViewById(R.id.btn_close);
			btn.setOnClickListener(this);
			ImageView iv = (ImageView) mUserInfoView.findViewById(R.id.imageView_head);
			iv.setOnClickListener(this);
			iv = (ImageView) mUserInfoView.findViewById(R.id.btn_system_head);
			iv.setOnClickListener(this);
			
			FrameLayout.LayoutParams l_layout = new FrameLayout.LayoutParams(-1, -1);
			l_layout.topMargin = 0;
			l_layout.gravity = android.view.Gravity.CENTER;
			addContentView(mUserInfoView, l_layout);
		}

		resetUserInfo(mGameView.manager.players[0].imgHead);
		
		bShowUserInfo = true;
        mUserInfoView.setVisibility(View.VISIBLE);
	}
	/**
	 * Built once like the user-info panel; both phone fields accept digits only and share
	 * editorActionListener.
	 */
	public void showExchange(){
		if(mExchangeView == null){
			mExchangeView = LayoutInflater.from(this).inflate(R.layout.exchange, null);
			
			Button btn = (Button) mExchangeView.findViewById(R.id.btn_exchange_close);
			btn.setOnClickListener(this);
			btn = (Button) mExchangeView.findViewById(R.id.btn_exchange);
			btn.setOnClickListener(this);
			
			TextView tv = (TextView) mExchangeView.findViewById(R.id.text_user_rules);
			tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); //下划线  
			tv.setOnClickListener(this);
			
			EditText et = (EditText) mExchangeView.findViewById(R.id.et_tel_0);
			et.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            et.setOnEditorActionListener(editorActionListener);
            
            et = (EditText) mExchangeView.findViewById(R.id.et_tel_1);
			et.setInputType(EditorInfo.TYPE_CLASS_NUMBER);  
            et.setOnEditorActionListener(editorActionListener);
			
			FrameLayout.LayoutParams l_layout = new FrameLayout.LayoutParams(-1, -1);
			l_layout.topMargin = 0;
			l_layout.gravity = android.view.Gravity.CENTER;
			addContentView(mExchangeView, l_layout);
		}

		// The balance is refreshed on every show so it matches iBagCharges.
		resetExchangeView();
		
		bShowUserInfo = true;
		mExchangeView.setVisibility(View.VISIBLE);
	}
	
	 /**
	  * Sized to the game screen minus 20 pixels of height; kept in userAgreementDialog so the
	  * close button can dismiss it through closeUserAgreeDialog.
	  */
	 void showUserAgreeDialog(String strMsg){
	        Dialog dialog = new  Dialog(instance);
	        
	        dialog.setContentView(R.layout.dialog);
	        TextView tv = (TextView) dialog.findViewById(R.id.text_details);

			tv.setText(strMsg);
			Button btn = (Button) dialog.findViewById(R.id.button_user_rules_close);
			btn.setOnClickListener(instance);
	        
	        dialog.setTitle("条约");
	         //设置大小
	         dialog.getWindow().setLayout(GameView.SCREEN_WIDTH, GameView.SCREEN_HEIGHT-20);
	        dialog.show();
	        
	        userAgreementDialog = dialog;
	 }
}
