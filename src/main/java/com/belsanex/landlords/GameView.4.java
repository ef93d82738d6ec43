package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.downloader.DownloadProgressListener;
import com.belsanex.downloader.FileDownloader;
import com.belsanex.landlords.quanmin.R;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Random;
import org.json.JSONException;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Const, Runnable {
	static int SCREEN_WIDTH, SCREEN_HEIGHT;
	static String APP_CHANNEL="CMCC_GC";
	static String APP_CUSTOMER="BELSANEX";
	static boolean bNeedDownload=false;
	ManagerPlayer manager;
	int iCmd;
	int iPayCount,iPayFailedCount;
	int iHelpVer;

	String httpRequestString;
	
	int[][] iUserPayCount;
	
	int iTopIdx;
	long iNoteCurrTime;
	int iMsgPos;
	int iNoSdTipNum;

	static boolean bDebug = true;
	static Random random = null;
	Context ctx;
	SurfaceHolder sfh;

	static final String[][] SOUND_NAME;
	boolean[] bDownloading;
	
	FileDownloader[] loader;
	int[] iDownloadIdx;
	File[] downFile;
	private Handler downHandler;
	String[] imgEffResName;

	int iTest = 0;//0=release; 1=test

	boolean bBuyCoinFromShop = false;

	CGraphics g = null;
	Paint mPaint = null;

	byte iGameState = 15;
	boolean bRefreshTop = false;

	private byte[] iStateStack;
	// 游戏状态索引（栈顶）
	private int top;

	long iCurrTimeFromSer;

	int iProcValue;
	Bitmap[] imgLoad;
	int[] imgLoadId;
	Bitmap imglogo;
	Bitmap imgBg, imgStart;
	NinePatch npMenuBg, npStartBg;
	private boolean bDrawProc;

	boolean bShowMsgBox;

	int iCoinEffNum;// 金币效果
	
	int iChargesTotalTime;
	int iBuyRecord[][];

	boolean bLimitOpenRoomFee;
	byte iOpenCoinLimit;
	boolean bShowCoinLimit;

	int iSignPressIdx;
	int iFestPressIdx;

	public static String MD5(String in) {
		MessageDigest digest = null;
		byte buffer[] = null;
		try {
			digest = MessageDigest.getInstance("MD5");
		}
		catch(Exception e) {
			e.printStackTrace();
			// Returns an empty string instead of throwing when hashing is not available.
			return "";
		}
		try {
			buffer = in.getBytes("UTF-8");
		}
		catch(UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		}
		byte[] input = new byte[buffer.length];
		// Copies the UTF-8 bytes unchanged before hashing.
		for(int i=0;i<buffer.length;i++)
			input[i]=(byte)buffer[i];

		byte[] md5Bytes = digest.digest(input);
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			// Masks to 0..255 and pads one-digit values with "0", so the result is always 32
			// lowercase hex characters.
			int val = md5Bytes[i] & 0xff;
			if (val < 16)
				hexValue.append("0");
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}

	public static String changeTimeYearMD(long sTime) {
		// Shifts the epoch-millisecond value to whole seconds and adds 8 hours, so the fields come
		// out in UTC+8 rather than UTC.
		sTime = sTime / 1000 + 8 * 3600;
		int sec = (int) (sTime % 60);
		sTime /= 60;
		int min = (int) (sTime % 60);
		sTime /= 60;
		int hour = (int) (sTime % 24);
		int day = (int) (sTime / 24);
		// Dividing by 366 can only underestimate the year, so the loop below only ever needs to
		// step forward.
		int year = 1970 + day / 366;
		
		int days;
		boolean isYunNian;
		// step forward year by year until the remaining days fit in the year
		while (true) {
			// Subtracts the days from 1970-01-01 to January 1 of the candidate year. The constants
			// 492, 19 and 4 are the leap-rule counts for 1969 (1969/4, 1969/100, 1969/400), so
			// only leap days after 1970 are counted.
			days = day
					- ((year - 1970) * 365 + (year - 1) / 4 - 492
							- (year - 1) / 100 + 19 + (year - 1) / 400 - 4);
			isYunNian = false;
			if (((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) 
				isYunNian = true;
			if ((!isYunNian && days < 365) || (isYunNian && days < 366))
				break;
			year += 1;
		}
		int MONTH[] = null;
		// The first 59 days are January and February, which are the same in any year, so the
		// common-year table is enough there.
		if (days < 59) 
			MONTH = new int[] { -1, 0, 31, 59, 90, 120, 151, 181, 212,
					243, 273, 304, 334 };
		else {
			if (isYunNian)
				MONTH = new int[] { -1, 0, 31, 60, 91, 121, 152,
						182, 213, 244, 274, 305, 335 };
			else
				MONTH = new int[] { -1, 0, 31, 59, 90, 120, 151,
						181, 212, 243, 273, 304, 334 };
		}
		int month = 1;
		int date = 1;
		// Scans from December backwards and stops at the first month start the day count has
		// reached. days is 0-based, so day 31 gives month 2, date 1.
		for (int i = MONTH.length - 1; i >= 1; i--)
			if (days >= MONTH[i]) {
				month = i;
				date = days - MONTH[i] + 1;
				break;
			}
		
		// Every field is joined with "-", and JudgeBlackList splits on that, so the separator and
		// the field order must stay as they are.
		return year + "-" + month + "-" + date + "-" + hour + "-" + min
				+ "-" + sec ;
	}
	

	public static void debug(String out) {
		if (bDebug)
			System.out.println(out);
	}

	private void download(final int type) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					 // type selects the slot: 0 for sound, 1 for effect image. All per-type arrays
					 // are indexed by it.
					 bDownloading[type]=true;
					String ext="";
					File file= downFile[type];
	                String baseUrl="http://landlords.example:8180/games-landlords/res/";
	                if(iTest!=0)
	                	baseUrl="http://landlords-test.example:8280/games-landlords/res/";
	                if(type ==0)
	                	ext=baseUrl+"sound/"+SOUND_NAME[iDownloadIdx[type]/SOUND_NAME[0].length][iDownloadIdx[type]%SOUND_NAME[0].length];
	                else if(type ==1)
	                	ext=baseUrl+"img/"+imgEffResName[iDownloadIdx[type]];
					loader[type]=null;
					loader[type] = new FileDownloader(ctx, ext, file, 1);
					loader[type].download(new DownloadProgressListener() {
						@Override
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 1;
							msg.getData().putInt("size", size);
		                    msg.getData().putInt("type", type);
							// Progress and failure (what = -1) are sent through downHandler,
							// because this runs on a background thread.
							downHandler.sendMessage(msg);
						}
					});
				} catch (Exception e) {
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putInt("type", type);
					downHandler.sendMessage(msg);
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	private void draw() {
		try {
			// Takes the holder's lock so only one thread draws at a time. The canvas is always
			// posted back in finally once it has been locked.
			synchronized (sfh) {
				Canvas canvas = null;
				try {
					canvas = sfh.lockCanvas();
					if (canvas != null) {
						// CGraphics is created once, on the first canvas available, and its text
						// size is set then.
						if (g == null) {
							g = new CGraphics(canvas, mPaint,
									SCREEN_WIDTH, SCREEN_HEIGHT);											
							g.setTextSize(GameView.getX(24));
							g.g=canvas;
						}
						if (bDrawProc){
							drawProgress();
						}else{							
							drawGame(iGameState);
							if(bShowMsgBox)
								drawMsgBox();
							if(bNeedDownload)
								drawEff();
							else
								drawSEff();
							drawTip();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (canvas != null)
						sfh.unlockCanvasAndPost(canvas);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	private final void drawProgress() {
		drawLogoBg();
		
		if (imgLoad != null) {
		
			int x = SCREEN_WIDTH / 3;
			int y = SCREEN_HEIGHT*5 / 8;
			float x1=x- imgLoad[1].getWidth()/2;
			g.drawImage(imgLoad[1], x, y + imgLoad[0].getHeight()
					+ getY(2), 4);			
			// Clips the fill image to iProcValue/32 of the bar width. At a value of 16 only the
			// left half is drawn.
			g.setClip(x1, y, imgLoad[1].getWidth()* Math.min(32, iProcValue)/ 32, SCREEN_HEIGHT - y);
			g.drawImage(imgLoad[2], x, y + imgLoad[0].getHeight()
					+ getY(2), 4);	
			g.cleanClip();
	
			g.drawImage(imgLoad[0], x, y, 4);
		}
	}

	public static int getRand(int iRange){
		return random.nextInt(iRange);
	}
	
	/**
	 * Coin, score and count fields are stored offset by +1000 via setValue. getValue removes the
	 * offset, so every read and write must go through this pair.
	 */
	public static int getValue(int i){
		return i-1000;
	}

	public static float getX(int x) {
		// Scales from an 800-wide design layout and rounds odd results down to even. On a
		// 1280-wide screen, 25 becomes 40, and 3 becomes 4.8, truncated to 4.
		x = SCREEN_WIDTH * x / 800;
		if ((x & 1) != 0)
			x -= 1;
		return x;
	}

	public static float getY(int y) {
		// Same scaling against a 480-high design layout.
		y = SCREEN_HEIGHT * y / 480;
		if ((y & 1) != 0)
			y -= 1;
		return y;
	}

	static boolean isInRect(float eventX, float eventY, float rx, float ry,
			float rw, float rh) {
		// The rectangle includes its left and top edges but not its right and bottom edges.
		return eventX >= rx && eventX < (rx + rw) && eventY >= ry
				&& eventY < (ry + rh);
	}
	
	/**
	 * Same conversion as changeTimeYearMD but formatted for display. Fields are not zero-padded,
	 * for example "2020-3-5 7:4:9".
	 */
	public static String myTimeStr(long sTime){
		sTime = sTime / 1000 + 8 * 3600;
		int sec = (int) (sTime % 60);
		sTime /= 60;
		int min = (int) (sTime % 60);
		sTime /= 60;
		int hour = (int) (sTime % 24);
		int day = (int) (sTime / 24);
		int year = 1970 + day / 366;
		
		int days;
		boolean isYunNian;
		// step forward year by year until the remaining days fit in the year
		while (true) {
			days = day
					- ((year - 1970) * 365 + (year - 1) / 4 - 492
							- (year - 1) / 100 + 19 + (year - 1) / 400 - 4);
			isYunNian = false;
			if (((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) 
				isYunNian = true;
			if ((!isYunNian && days < 365) || (isYunNian && days < 366))
				break;
			year += 1;
		}
		int MONTH[] = null;
		if (days < 59) 
			MONTH = new int[] { -1, 0, 31, 59, 90, 120, 151, 181, 212,
					243, 273, 304, 334 };
		else {
			if (isYunNian)
				MONTH = new int[] { -1, 0, 31, 60, 91, 121, 152,
						182, 213, 244, 274, 305, 335 };
			else
				MONTH = new int[] { -1, 0, 31, 59, 90, 120, 151,
						181, 212, 243, 273, 304, 334 };
		}
		int month = 1;
		int date = 1;
		for (int i = MONTH.length - 1; i >= 1; i--)
			if (days >= MONTH[i]) {
				month = i;
				date = days - MONTH[i] + 1;
				break;
			}
		
		return year + "-" + month + "-" + date + " " + hour + ":"
				+ min + ":" + sec ;
	}

	private void popState() {
		// Expects a matching pushState before it. Popping at top 0 reads index -1 and throws.
		top--;
		iGameState = iStateStack[top];
		// Coming back to state 4 resets the menu tip.
		if (iGameState == 4) {
			resetMenuTip();
		}
	}

	private void pushState(byte state) {
		// Saves the current state on the stack before switching. top is the next free slot, so
		// iStateStack's length caps how deep states can nest.
		iStateStack[top] = (iGameState);
		iGameState = (state);
		top++;
	}

	private void resetState() {
		top = 0;
	}

	private final void setProgress(int iPercent) {
		// Steps one unit at a time and redraws after each step, so the bar fills visibly even when
		// a call jumps by several units.
		while (iProcValue < iPercent) {
			iProcValue++;				
			bDrawProc = true;
			// The loading images are loaded on the first step, before the first draw that needs
			// them.
			if (iProcValue == 1) {
				if (imgLoad == null) {
					imgLoad = new Bitmap[imgLoadId.length];
					for (int i = 0; i < imgLoadId.length; i++) {
						imgLoad[i] = loadImage(imgLoadId[i]);
					}
				}
				if (imglogo == null) {
					imglogo = loadImage(R.drawable.logo);

				}

				if (imgBg == null) {
					imgBg = loadImage(com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_btn_green_normal);
					imgStart = loadImage(R.drawable.start);					
					npMenuBg = loadNinePatch(R.drawable.menu_bg);
					npStartBg = loadNinePatch(R.drawable.start_bg);
				}
			}
			draw();
		}
		// 32 is full scale here, matching the clip width in drawProgress. Reaching it ends the
		// progress screen and resets the count for the next load.
		if (iProcValue == 32) {
			bDrawProc = false;
			this.iProcValue = 0;
		}
	}

	public static int setValue(int i){
		return i+1000;
	}
	
	void JudgeBlackList(){
		Calendar calendar = Calendar.getInstance(); 
	    int y = calendar.get(Calendar.YEAR); 
	    int m = calendar.get(Calendar.MONTH); 
	    int d = calendar.get(Calendar.DAY_OF_MONTH); 
	    int h = calendar.get(Calendar.HOUR_OF_DAY); 
	    int min = calendar.get(Calendar.MINUTE);
		// The server time is read in UTC+8, while Calendar uses the device's default zone. The two
		// agree only when the device is set to UTC+8.
		String strMilTime=GameView.changeTimeYearMD(iCurrTimeFromSer);
	    
	    String[] strs= strMilTime.split("-");
	    int year=0, month=0, day=0, hour=0, minute=0;
	    if(strs[0]!=null)
			year= Integer.parseInt(strs[0]);
	    if(strs[1]!=null)
			month= Integer.parseInt(strs[1])-1;
	    if(strs[2]!=null)
			day= Integer.parseInt(strs[2]);
	    if(strs[3]!=null)
			hour= Integer.parseInt(strs[3]);
	    if(strs[4]!=null)
			minute= Integer.parseInt(strs[4]);
	    // The limit is lifted when the server date is today or yesterday within the same month.
	    // Any other gap, including a server date ahead of the device, sets the limit.
	    if(year==y && month ==m && day ==d){
	    	bLimitOpenRoomFee=false;
	    } else if(year==y && month ==m ){
	    	if (d> day){
	    		if((d-day)>1)
	    			bLimitOpenRoomFee=true; 	    		
	    		else
	    			bLimitOpenRoomFee=false;
	    	}else{
	    		bLimitOpenRoomFee=true;
	    	}
	    	
	    }else {
	    	bLimitOpenRoomFee=true;
	    }
			
	}

	/**
	 * Builds the JSON body for request iCmd into httpRequestString. If a JSONException occurs, the
	 * fields already added are still sent.
	 */
	void addCmd(int iCmd) {
		this.iCmd = iCmd;
		httpRequestString = "";
		Json json = new Json();
		try {
			json.put("sid", manager.sid);
			json.put("pid", iCmd);
			JsonArray buyList = new JsonArray();
			for (int i = 0; i < iBuyRecord[0].length; i++) {
				Json item = new Json();
				item.put("idx", i);
				item.put("p", iBuyRecord[0][i]);
				item.put("g", iBuyRecord[1][i]);
				buyList.put(item);
			}
			json.put("ar", buyList);
			JsonArray itemList = new JsonArray();
			for (int i = 0; i < manager.iItemNum.length; i++) {
				Json item = new Json();
				item.put("idx", i);
				item.put("c", getValue(manager.iItemNum[i]));
				item.put("u", manager.iUseItemNum[i]);
				item.put("g", manager.iGetItemNum[i]);
				itemList.put(item);
			}
			json.put("il", itemList);
			json.put("ln", manager.iDoublePlayCount);
			json.put("dcn", manager.iDoubleCoinMax);
			json.put("sc", manager.iCoinSrc);
			json.put("wc", manager.iCoinWin);
			json.put("rc", manager.iCoinRoomPrize);
			json.put("pc", manager.iCoinPrize);
			json.put("bc", getBuyCoin());
			json.put("dwn", manager.iDoubleWinNum);
			json.put("g", getValue(manager.iCoin));
			json.put("pn", manager.players[0].name);
			json.put("payn", iPayCount);
			json.put("payf", iPayFailedCount);
			json.put("dwg", manager.iDoubleMax);
			JsonArray roomCoinList = new JsonArray();
			// Assumes manager.iRoomCoinNum has at least 8 rows and iUserPayCount at least 3.
			for (int i = 0; i < 8; i++) {
				Json item = new Json();
				item.put("idx", i);
				item.put("n", manager.iRoomCoinNum[i][0]);
				item.put("g", manager.iRoomCoinNum[i][1]);
				roomCoinList.put(item);
			}
			json.put("ccl", roomCoinList);
			JsonArray payList = new JsonArray();
			for (int i = 0; i <= 2; i++) {
				Json item = new Json();
				item.put("i", iUserPayCount[i][0]);
				item.put("p", iUserPayCount[i][1]);
				payList.put(item);
			}
			json.put("ppn", payList);
			json.put("nosd", iNoSdTipNum);
			json.put("v", "v1.0");
			json.put("vi", 1902);
			json.put("cc", APP_CHANNEL);
			json.put("cr", APP_CUSTOMER);
			debug("in addCmd APP_CHANNEL APP_CUSTOMER = " + APP_CHANNEL + "---" + APP_CUSTOMER);
			json.put("imei", GameActivity.IMEI);
			json.put("uid", getUid());
			json.put("sid", manager.sid);
			switch (iCmd) {
			case 0: {
				// ranking type sent for each top list index
				int[] topTypes = { 4, 0, 1, 2, 6 };
				// iTopIdx must be between 0 and 4.
				json.put("tp", topTypes[iTopIdx]);
				json.put("hid", manager.players[0].iHeadIdx);
				json.put("s", getValue(manager.iScore));
				json.put("tn", getValue(manager.players[0].iGameNum));
				json.put("wn", getValue(manager.players[0].iWinNum));
				json.put("lg", manager.iLighting);
				json.put("vip", manager.iVip);
				json.put("vig", manager.iVipScore);
				json.put("as", manager.iSuccScore);
				break;
			}
			case 1:
				json.put("hid", manager.players[0].iHeadIdx);
				json.put("s", getValue(manager.iScore));
				json.put("tn", getValue(manager.players[0].iGameNum));
				json.put("wn", getValue(manager.players[0].iWinNum));
				json.put("lg", manager.iLighting);
				json.put("type", manager.iRoomIdx + 1);
				json.put("btop", bRefreshTop);
				json.put("vip", manager.iVip);
				json.put("vig", manager.iVipScore);
				json.put("as", manager.iSuccScore);
				if (manager.iRoomIdx == 2) {
					json.put("rmid", manager.iRoomId);
					json.put("roundid", manager.iRoundId);
					json.put("win", manager.bWin);
					json.put("tid", manager.iRoomTypeId);
				}
				break;
			case 3:
				json.put("time", iNoteCurrTime);
				break;
			case 4:
				json.put("rmt", manager.iRoomIdx + 1);
				break;
			case 5:
				json.put("rmt", manager.iRoomIdx + 1);
				json.put("md", manager.bJoin);
				json.put("rmid", manager.iRoomId);
				json.put("tid", manager.iRoomTypeId);
				if (bLimitOpenRoomFee)
					json.put("bf", bLimitOpenRoomFee);
				else
					json.put("bf", false);
				break;
			case 6:
				json.put("rmid", manager.iRoomId);
				json.put("tid", manager.iRoomTypeId);
				if (bLimitOpenRoomFee)
					json.put("bf", bLimitOpenRoomFee);
				else
					json.put("bf", false);
				break;
			case 7:
				json.put("rmid", manager.currMsg.roomid);
				break;
			case 8:
				json.put("cd", iChargesTotalTime);
				json.put("vip", manager.iVip);
				json.put("vig", manager.iVipScore);
				json.put("as", manager.iSuccScore);
				break;
			case 10:
				json.put("tel", GameActivity.tel0);
				json.put("type", 0);
				break;
			case 11:
				json.put("pos", iMsgPos);
				json.put("len", 10);
				break;
			case 13:
				json.put("vh", iHelpVer);
				break;
			case 14:
				json.put("msgid", manager.currMsg.id);
				break;
			case 19:
				json.put("tid", iSignPressIdx);
				break;
			case 20:
				json.put("tid", iFestPressIdx);
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		httpRequestString = json.toString();
	}

	void addCoin(int iCoin) {
		// Players with any VIP level get limit mode 2, so the 50000 cap below does not apply to
		// them.
		if(getVipLv()>0){
			iOpenCoinLimit=2;
		}
		
		this.manager.iCoin += iCoin;		
		// Clamps a negative balance back to 0, using the stored offset form.
		if(getValue(manager.iCoin)<0)
			this.manager.iCoin=setValue(0);
		if (getValue(this.manager.iCoin) > 50000&& iOpenCoinLimit==1) {
			// The offer dialog appears only once, while bShowCoinLimit is set. The coins are
			// capped at 50000 every time.
			if(bShowCoinLimit){
				bShowCoinLimit=false;
				initMsgBox("您的金币已超过5万上限！\n现在购买贵族礼包，另赠送4万金币，贵族卡一张。关了就没了哦，赶紧购买吧！",
						"贵族礼包",12);
			}			
			manager.iCoin=setValue(50000);
		}

		// Coins from the shop are always committed. Other gains are committed only when isAddCoin
		// allows it. The flag is cleared either way.
		if(bBuyCoinFromShop== false){
			bBuyCoinFromShop = false;
			if(isAddCoin())
				manager.setCoin(manager.iCoin);
		}else{
			bBuyCoinFromShop = false;
			manager.setCoin(manager.iCoin);
		}
	    saveGame();		
	}

	void addCoinEff(int iTotalCoin) {
		int iEff = 15;
		if (iTotalCoin <= 1000)
			iEff = 15;
		else if (iTotalCoin < 5000)
			iEff = 20;
		else if (iTotalCoin < 40000)
			iEff = 25;
		else if (iTotalCoin < 100000)
			iEff = 30;
		else
			iEff = 40;
		// Starts 5 coin effects right away. The remaining iEff - 5 are counted in iCoinEffNum; for
		// example, 3000 coins gives 20, so 15 are left.
		for (int i = 0; i < 5; i++) 
			addEff(100, 0, 0);
		iCoinEffNum = iEff - 5;
	}


}
