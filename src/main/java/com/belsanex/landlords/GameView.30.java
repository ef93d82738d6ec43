package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.sound.GameSoundPool;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

@SuppressLint("ViewConstructor") 
public class GameView extends SurfaceView implements SurfaceHolder.Callback,Const, Runnable{

	static boolean bShow2Coin=false;
	int iTest=0;
	int iVipMaxNum=8;
	boolean bAutoDownload=true;
	long iSaveTime;
	static boolean bUseSystemHead;
	
	boolean bNeedUpdate=false;
	static float iVolumn=1.0f;
	static boolean bSoundOn=true;

	static int iLoadExitState;
	static int iExitScore;
	static int iExitCoin;

	String loadImei;
	private static int mYear;
	private static int mMonth;
	private static int mDay;
	private static int mHour;
	private static int mMinute;
	
	static long endTime;
	
	static final String SdCardDir;
	static String fileName;
	boolean bHaveSdCard,bDeletedBelsanexFile;
	int iNoSdTipNum;
	void loadGame(){
		debug("load game");
		long sT=0,pT=0;//sT sd卡存档时间，pT手机存档时间
		if(iTest!=0)fileName="sys_test";
		try {
			if(Environment.getExternalStorageState().equals("mounted")){
				bHaveSdCard=true;
				FileInputStream in; 
				File file=new File(SdCardDir+fileName);
				if(file.exists()){
					in = new FileInputStream(file);
				}else{
					bDeletedBelsanexFile=true;
					in=ctx.openFileInput(fileName);
				}
				DataInputStream dis = new DataInputStream(in);
				loadGame(dis);
				dis.close();
				in.close();

				sT=iSaveTime;
				debug("sd存档 t = "+iSaveTime);
			}else{
				bDeletedBelsanexFile=true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			FileInputStream in;
			in=ctx.openFileInput(fileName);
			DataInputStream dis = new DataInputStream(in);
			loadGame(dis);
			dis.close();
			in.close();
			
			pT=iSaveTime;
			debug("手机存档 t = "+iSaveTime);
			if(sT>pT){
				if(Environment.getExternalStorageState().equals("mounted")){
					bHaveSdCard=true;
					File file=new File(SdCardDir+fileName);
					if(file.exists()){
						in = new FileInputStream(file);
					}else{
						bDeletedBelsanexFile=true;
						in=ctx.openFileInput(fileName);
					}
					dis = new DataInputStream(in);
					loadGame(dis);
					dis.close();
					in.close();

					sT=iSaveTime;
				}else{
					bDeletedBelsanexFile=true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	int[][] roomValues;
	private static int mSignYear,mSignMonth,mSignDay;
	static int[][] iSignPackageTaskFinished;
	private static int mGetVipYear,mGetVipMonth,mGetVipDay;
	private static int mChargesYear,mChargesMonth,mChargesDay;
	static int[][] iTaskFinished;
	static boolean[] bGetPrize;
	
	boolean loadGame(DataInputStream dis){
		try {
			manager.sid=dis.readUTF();
			iVolumn=dis.readFloat();
			bSoundOn=dis.readBoolean();
			mYear=dis.readInt();
			mMonth=dis.readInt();
			mDay=dis.readInt();
			endTime=dis.readLong();
			
			manager.players[0].name=dis.readUTF();
			manager.players[0].iHeadIdx=(byte) dis.readInt();
			manager.players[0].iGameNum=setValue(dis.readInt());
			manager.players[0].iWinNum=setValue(dis.readInt());
			manager.iScore=setValue(dis.readInt());
			int iCoin=dis.readInt()+10;
			manager.iCoin=setValue(iCoin);
			manager.setCoin(manager.iCoin);
			manager.iVip=dis.readLong();

			if(manager.iVip>iVipMaxNum)manager.iVip=1;
			manager.iDoubleScore=dis.readLong();
			manager.iLighting=dis.readLong();
			manager.iTreasure=dis.readLong();
			manager.iFreeCoinNum=dis.readInt();
			manager.iGetPrizeDay=dis.readInt();
			for(int i=0;i<3;i++){
				manager.iPrizeValue[i]=dis.readByte();
			}
			for(int i=0;i<iTaskFinished.length;i++){
				for(int j=0;j<iTaskFinished[i].length;j++){
					iTaskFinished[i][j]=dis.readInt();
				}
			}
			for(int i=0;i<4;i++){
				bGetPrize[i]=dis.readBoolean();
			}
			iLoadExitState=dis.readInt();
			iExitScore=dis.readInt();
			iExitCoin=dis.readInt();
			GameSoundPool.iVolume=dis.readFloat();

			manager.players[0].imgUrl=dis.readUTF();
			if(manager.players[0].imgUrl.length()<1)manager.players[0].imgUrl=null;
			bUseSystemHead=dis.readBoolean();
			manager.iRandWin=dis.readInt();
			manager.iRandLose=dis.readInt();
			manager.iPrizeNum=dis.readInt();
			manager.iPrizeCoin=dis.readInt();
			for(int i=0;i<2;i++){
				for(int j=0;j<7;j++){
					iBuyRecord[i][j]=dis.readInt();
				}
			}
			bAutoDownload=dis.readBoolean();
			manager.iDoubleMax=dis.readInt();
			manager.iDoubleCoinMax=dis.readInt();
			manager.iDoublePlayCount=dis.readInt();
			manager.iWinSetFee=dis.readInt();
			manager.iLostSetFee=dis.readInt();
			int iRoomCoin=dis.readInt();
			int iStartBets=dis.readInt();
			roomValues[1][0]=setValue(iRoomCoin);
			manager.iDoubleStart=setValue(iStartBets);
			
			manager.bGetCoinSrc=dis.readBoolean();

			debug("manager.bGetCoinSrc ="+manager.bGetCoinSrc);
			
			
			manager.iCoinSrc=dis.readInt();

			debug("manager.iCoinSrc ="+manager.iCoinSrc);
			
			manager.iCoinWin=dis.readInt();
			manager.iCoinPrize=dis.readInt();
			debug("manager.iCoinPrize ="+manager.iCoinPrize);
			manager.iCoinRoomPrize=dis.readInt();
			debug("manager.iCoinRoomPrize ="+manager.iCoinRoomPrize);
			loadImei=dis.readUTF();
			manager.players[0].iSex=dis.readByte();
			for(int i=0;i<iTaskFinished_1_5.length;i++){
				iTaskFinished_1_5[i]=dis.readInt();
			}
			if(manager.bLoadGameOnce){
				manager.bLoadGameOnce=false;
				for(int i=0;i<taskInfo[iTaskTab].length+taskInfo_1_5.length;i++){
					if(i==0||i==1){
						if(iTaskFinished_1_5[i*2+1]==1||iTaskFinished_1_5[i*2+1]==1){
							manager.iSuccScore+=50;
						}
						continue;
					}
					if(iTaskFinished[iTaskTab][(i-2)*2+1]==1)manager.iSuccScore+=iSuccTask[i-2+2];

				}
			}
			if(!manager.players[0].name.equals("游客"))iTaskFinished_1_5[0]=-1;
			if(!bUseSystemHead&&manager.players[0].imgUrl!=null&&manager.players[0].imgUrl.length()>1){
				iTaskFinished_1_5[2]=-1;
			}
			// 金币核实
			String errorInfo=dis.readUTF();
			if(errorInfo!=null&&errorInfo.length()>0&&!errorInfo.equals(stringFromJNI(""+getValue(manager.iCoin)))){
				bErrorloadCoin=true;
			}
			bBookBuy[0]=dis.readBoolean();
			iBuyRecord[0][7]=dis.readInt();
			iBuyRecord[1][7]=dis.readInt();
			bGetPrize[4]=dis.readBoolean();
			manager.iRecordPoker=dis.readLong();
			for(int i=0;i<6;i++){
				manager.iItemNum[i]=dis.readInt();
				if(getValue(manager.iItemNum[i])>99)manager.iItemNum[i]=setValue(99);
				manager.iUseItemNum[i]=dis.readInt();
				manager.iGetItemNum[i]=dis.readInt();
			}
			for(int i=8;i<14;i++){
				iBuyRecord[0][i]=dis.readInt();
				iBuyRecord[1][i]=dis.readInt();
			}
			bPrizeItemOpen=dis.readBoolean();
			bShow2Coin=dis.readBoolean();
			for(int i=0;i<5;i++){
				manager.iRandWins[i][0]=dis.readInt();
				manager.iRandWins[i][1]=dis.readInt();
			}
			for(int i=0;i<6;i++){
				manager.iDayUseItem[i]=dis.readInt();
			}
			for(int i=0;i<manager.iRandWins.length;i++){
				manager.iRandWins[i][0]=dis.readInt();
				manager.iRandWins[i][1]=dis.readInt();
			}
			for(int i=0;i<manager.iRoomCoinNum.length;i++){
				manager.iRoomCoinNum[i][0]=dis.readInt();
				manager.iRoomCoinNum[i][1]=dis.readInt();
			}
			manager.iRoomCoinNum[4][0]=manager.iDoublePlayCount;
			manager.iRoomCoinNum[4][1]=manager.iDoubleCoinMax;
			for(int i=0;i<2;i++){
				iDoubleRoom[i][0]=dis.readInt();
				iDoubleRoom[i][1]=dis.readInt();
			}
			iOpenCoinLimit=dis.readByte();
			bShowCoinLimit=dis.readBoolean();
			iPayCount=dis.readInt();
			iPayFailedCount=dis.readInt();
			bFirstGetPrize=dis.readBoolean();
			
			iRotOpen=dis.readInt();
			for(int i=0;i<iRotPr.length;i++){
				iRotPr[i]=dis.readInt(); 
			}
			iChargeOpen=dis.readInt();
			iChargePr=dis.readInt(); 
			iLoginOpen=dis.readInt();
			iLoginPr=dis.readInt(); 
			
			iShowNotice=dis.readInt(); 
			iShakeCount=dis.readInt(); 
			iShakePay=dis.readInt(); 

			for(int i=0;i<iUserPayCount.length;i++){
				iUserPayCount[i][0]=dis.readInt(); 
				iUserPayCount[i][1]=dis.readInt(); 
			}
			iSaveTime=dis.readLong();
			iNoSdTipNum=dis.readInt(); 
			manager.iVipBuyCount=dis.readInt();
			for(int i=0;i<manager.iSignValue.length;i++){
				manager.iSignValue[i]=dis.readInt(); 
			}
			mSignYear=dis.readInt();
			mSignMonth=dis.readInt();
			mSignDay=dis.readInt();
			manager.btnSignOn=dis.readBoolean();
			iSignBagShow=dis.readBoolean();
			manager.iSignDayNum=dis.readInt();
			manager.iSuccScore=dis.readInt();
			for(int i=0;i<iSignPackageTaskFinished.length;i++){
				for(int j=0;j<iSignPackageTaskFinished[i].length;j++){
					iSignPackageTaskFinished[i][j]=dis.readInt(); 
				}
			}
			int iTaskNum = dis.readInt();
			if(iTaskNum<0||(bFestivalTaskStart&&iTaskNum>dis.available()/(27*4))){
				throw new IOException("festival task count "+iTaskNum);
			}
			iFestivalTaskNum = iTaskNum;
			
			if(iFestivalTaskValue == null){
				iFestivalTaskValue = new int[iFestivalTaskNum][27];
			}
			if(bFestivalTaskStart){
				for(int i=0;i<iFestivalTaskNum;i++){
					for(int j=0;j<27;j++){
						iFestivalTaskValue[i][j] = dis.readInt();
					}
				}
			}
			for(int i=0;i<6;i++){
				isFestivalFinished[i] = dis.readInt();
			}
			
			manager.bShowProtocol=dis.readBoolean();
			if(bLimitPayMoney)iPayTotalMoney=dis.readInt();
			
			mGetVipYear=dis.readInt();
			mGetVipMonth=dis.readInt();
			mGetVipDay=dis.readInt();
			for(int i=0;i<3;i++){
				isDefaultFestivalGet[i]=dis.readInt();
				isDefaultFestivalFinished[i]=dis.readInt();
			}
			iChargesTotalTime=dis.readInt();
			mChargesYear=dis.readInt();
			mChargesMonth=dis.readInt();
			mChargesDay=dis.readInt();
			iSaveCharges=dis.readInt();
			
			manager.bEnterGameOnce=dis.readBoolean();
			mHour=dis.readInt();
			mMinute=dis.readInt();
			
			manager.bRepeatPay=dis.readBoolean();
			
			for(int i=0;i<2;i++){
				for(int j=7;j<shopPrice.length;j++){
					iBuyRecord[i][j]=dis.readInt();
				}
			}
			for(int i=6;i<16;i++){
				manager.iItemNum[i]=dis.readInt();
				if(getValue(manager.iItemNum[i])>99)manager.iItemNum[i]=setValue(99);
				manager.iUseItemNum[i]=dis.readInt();
				manager.iGetItemNum[i]=dis.readInt();
			}
			
			manager.iVipScore = dis.readLong();
			manager.iVipMoney = dis.readInt();

			manager.bFirstEnterGame=dis.readBoolean();
			
			manager.bDayFirstWin=dis.readBoolean();
			
			bShaked = dis.readBoolean();
			bOctoberPrized = dis.readBoolean();
			//有错误返回false
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return false;
	}
	
	void loadGameUpdate(){
		try {
			FileInputStream in; 
			String fileN=SdCardDir+fileName+"v1.0";
			if(Environment.getExternalStorageState().equals("mounted")){
				File file=new File(fileN);
				if(file.exists()){
					in = new FileInputStream(file);
				}else{
					in=ctx.openFileInput(fileName+"v1.0");
				}
			}else{
				in=ctx.openFileInput(fileName+"v1.0");
			}
			DataInputStream dis = new DataInputStream(in);
			bNeedUpdate=dis.readBoolean();
			dis.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	 
	boolean isStraight(int[] cs,int start,int cond){
		if(cs[start]<12){
			int p=cs[start];
			for(int i=start+1;i<start+cond;i++){
				if(p!=cs[i]+1){
					return false;
				}else{
					p=cs[i];
				}
			}
			return true;
		}
		return false;
	}
	NinePatch npButton0,npButton0_no,npButton_high;
	int iChargesTotalTime;
	
	void loadButtonRes(){
		if(npButton0==null){
			npButton0 = this.loadNinePatch(com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_parting);
			npButton0_no = this.loadNinePatch(com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_title);
			npButton_high = this.loadNinePatch(com.cdgl.game.qwgl.R.drawable.egame_sdk_pressed);
		}
	}
	
	NinePatch npBack2,npBack2_high;
	UIButton btnBack;
	void loadBackRes(){
		if(npBack2==null){
			npBack2 = this.loadNinePatch(com.cdgl.game.qwgl.R.drawable.custom_btn_ok);
			npBack2_high=this.loadNinePatch(com.cdgl.game.qwgl.R.drawable.custom_msgboard);
		}
		if(btnBack==null){
			btnBack=new UIButton();
			btnBack.setBackGroundImage(npBack2);
			btnBack.setHighImage(npBack2_high);
		}
	}
	
	int[] imgEffCoinsId;
	void loadCoinEff(){
		if(imgEffCoins==null){
			imgEffCoins=new Bitmap[this.imgEffCoinsId.length];
			for(int i=0;i<imgEffCoinsId.length;i++){
				imgEffCoins[i]=this.loadImage(imgEffCoinsId[i]);
			}
		}
	}
	
	int[] imgHeadId;
	void loadHeadRes(){
		if(imgHead==null){
			imgHead=new Bitmap[this.imgHeadId.length];
			for(int i=0;i<imgHeadId.length;i++){
				if(imgHead[i]==null){
					imgHead[i]=this.loadImage(imgHeadId[i]);
				}
			}
		}
	}
	
	Bitmap loadImage(int id){
		return BitmapFactory.decodeResource(this.getResources(), id);
	}
	
	Bitmap loadImage(Uri imgUri){
		Bitmap imgTmp=null;
		debug("loadimage from uri");
		try {
			imgTmp=BitmapFactory.decodeStream(GameActivity.instance.getContentResolver().openInputStream(imgUri));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		return imgTmp;
	}
	NinePatch npClose,npCloseHigh;
	UIButton btnClose;
	void loadCloseRes(){
		if(npClose==null){
			npClose=this.loadNinePatch(com.cdgl.game.qwgl.R.drawable.egame_sdk_progress_loading_style);
			npCloseHigh=this.loadNinePatch(com.cdgl.game.qwgl.R.drawable.event_tittle);
		}
		if(btnClose==null){
			btnClose=new UIButton();
			btnClose.setBackGroundImage(npClose);
			btnClose.setHighImage(npCloseHigh);
		}
	}
	boolean bFirstGetPrize;
	boolean[] bBookBuy;
	int[] shopPrice;
	int[][] iBuyRecord;
	boolean bPrizeItemOpen;
	boolean bLimitPayMoney;
	int iPayTotalMoney;
	int iPayCount;
	int iPayFailedCount;
	
	Bitmap[] imgHead;
	Bitmap[] imgEffCoins;
	String[] taskInfo_1_5;
	int[] iTaskFinished_1_5;
	
	int[] iSuccTask;
	String[][] taskInfo;
	int iTaskTab;
	boolean bFestivalTaskStart;
	int iFestivalTaskNum;
	int[][] iFestivalTaskValue;
	int[][] iFestivalCondiValue;
	int[][] iSerFestivalTaskValue;
	/** 是否接受节日礼包*/
	int isDefaultFestivalGet[];
	/**是否领取节日礼包*/
	int isDefaultFestivalFinished[];
	int[] isFestivalFinished;
    HashMap<Integer,Long> hashMap;
	/**
	 * 
	 * @return true 可以继续接受节日任务
	 */
    boolean isFestivalTaskInvalid(int index){
    	long time = System.currentTimeMillis();
    	for (Integer key : hashMap.keySet()) {
    		if(time > hashMap.get(key)){
    			return false;
    		}
		}
    	return true;
    }
	
	/**
	 * 提示完成节日任务
	 */
	boolean isFestivalTaskFinished(int index) {
		for (int i = 0; i < iFestivalTaskNum; i++) {
			for (int j = 0; j < condiNum - 1; j++) {
				if (iFestivalTaskValue[i][iFestivalCondiValue[index][j]] < iSerFestivalTaskValue[index][iFestivalCondiValue[index][j]]) {
					return false;
				}
			}
		}
		if (isFestivalFinished[index] != 1) {
			isFestivalFinished[index] = 0;
		}
		return true;
	}
	
	int[] iRotPr;
	int iRotOpen;
	int iChargeOpen,iChargePr;
	int iLoginOpen,iLoginPr;

	int[][] iDoubleRoom;
	int iShowNotice,iShakeCount,iShakePay;
	byte iOpenCoinLimit;
	boolean bShowCoinLimit;
	boolean bShaked,bOctoberPrized;
	int[][] iUserPayCount;

	int iSaveCharges;
	int condiNum;
	int[] iConditionScoreMin, iConditionScoreMax, iConditionVipMin, iConditionVipMax;
	int[] iConditionSignDays;
	
	boolean isGetSignPackage(int index) {
		return manager.iSignDayNum >= iConditionSignDays[index] 
				&& (iConditionVipMin[index] <= 0 || manager.iVip >= iConditionVipMin[index])
				&& (iConditionVipMax[index] <= 0 || manager.iVip <= iConditionVipMax[index])
				&& (iConditionScoreMin[index] <= 0 || getValue(manager.iScore) >= iConditionScoreMin[index])
				&& (iConditionScoreMax[index] <= 0 || getValue(manager.iScore) <= iConditionScoreMax[index]);
	}
	
	boolean iSignBagShow;

	boolean bErrorloadCoin=false;

	Context ctx;
	ManagerPlayer manager;
}
