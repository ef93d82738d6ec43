package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.android.ahelper.APaymentUnity;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,Const,Runnable{
	ManagerPlayer manager;
	Context ctx;
	int iLoginOpen;
	
	static String APP_CUSTOMER = "BELSANEX";
	static String APP_CHANNEL = "CMCC_GC";
	
	
	int iFestivalTaskNum,condiNum,iBagCharges;
	boolean bFirstGetPrize;
	boolean bFestivalTaskOn, bFestivalTaskStart;
	int iLoginPr;
	
	int[][] iFestivalTaskValue;
	int[][] iSerFestivalTaskValue;
	int[][] iFestivalCondiValue;
	
	int[] isDefaultFestivalGet;
	int[] iFestTaskPressIdx;
	int[] contentItemNum;
	int[] iRotPr;
	int iGetShakeId;
	//签到领取的金币值
	int[] iSignGetCoin;
	
	UIButton[] btnPrize;
	
	long iLostTime;
	
	Bitmap[] imgUi;
	
	/**
	 * Walks cumulative thresholds, so the gaps 50,10,20,5,10,5 are the chances out of 100 for ids
	 * 0 to 5. For example, a roll of 55 passes 50 but not 60, so it gives id 1. A roll of 100 or
	 * more falls back to id 0.
	 */
	int getPrizeItemId(){
		int id;
		int[] iPrizePr = new int[]{50,60,80,85,95,100};
		
		int iRandPr = getRand(100);
		
		for(id = 0;id < iPrizePr.length;id++){
			if(iRandPr < iPrizePr[id]){
				break;
			}
		}
		
		if(id == iPrizePr.length){
			id = 0;
		}
		
		return id;
	}
	
	
	/**
	 * iRotPr holds per-mille weights that are added up as the loop runs. If they sum to less than
	 * 1000, a high roll leaves the loop with id equal to iRotPr.length.
	 */
	int getRotId(){
		int iRandPr = getRand(1000);
		int iTmpPr = 0;
		
		int id;
		for(id = 0;id < iRotPr.length;id++){
			iTmpPr += iRotPr[id];
			
			if(iRandPr < iTmpPr){
				break;
			}
		}
		return id;
	}
	
	void getRotPrize(){
		String strTips = "";
		
		// Cases must stay in step with the wheel slots that getRotId picks from. 86400000 ms is
		// one day.
		switch(iGetShakeId){
		case 0:
			addCoin(1000);
			addCoinEff(1000);
			strTips = "金币+1000";
			break;
		case 1:
			manager.iLighting += 86400000L;
			strTips = "闪光+1天";
			break;
		case 2:
			addCoin(2000);
			addCoinEff(2000);
			strTips = "金币+2000";
			break;
		case 3:
			addCoin(3000);
			addCoinEff(3000);
			strTips = "金币+3000";
			break;
		case 4:
			manager.iRecordPoker += 86400000L;
			strTips = "记牌器+1天";
			break;
		case 5:
			addCoin(4000);
			addCoinEff(4000);
			strTips = "金币+4000";
			break;
		case 6:
			addCoin(7000);
			addCoinEff(7000);
			strTips = "金币+7000";
			break;
		case 7:
			addCoin(5000);
			addCoinEff(5000);
			strTips = "金币+5000";
			break;
		case 8:
			manager.iRecordPoker += 86400000L*3;
			strTips = "记牌器+3天";
			break;
		case 9:
			addCoin(6000);
			addCoinEff(6000);
			strTips = "金币+6000";
			break;
		}
		
		showTip(strTips, 20);
		saveGame();
	}
	
	public long getUid(){
		System.out.println("getUid = "+APaymentUnity.getUserId(ctx));
		return APaymentUnity.getUserId(ctx);
	}
	
	/**
	 * File layout is an int check value of 131472, then the channel as UTF, then the customer as
	 * UTF. If the check value does not match, the file is deleted.
	 */
	public boolean getCustomerAndChannel(){
		boolean bReturn = false;
		try{
			File file = new File(ctx.getDir("Sonnenblume", 0),"sf_ccinfo.ini");
			
			if(file.exists()){
				FileInputStream fis = new FileInputStream(file);
				DataInputStream dis = new DataInputStream(fis);
				
				int iCheckValue = dis.readInt();
				if(iCheckValue != 131472){
					dis.close();
					fis.close();
					file.delete();
				}else{
					// Both statics are overwritten before the test check. A "BELSANEX_TEST" value
					// still returns false, so getCustomer then reloads them from the manifest
					// meta-data.
					APP_CHANNEL = dis.readUTF();
					APP_CUSTOMER = dis.readUTF();
					dis.close();
					fis.close();
					
					if(APP_CHANNEL.equals("BELSANEX_TEST")
							|| APP_CUSTOMER.equals("BELSANEX_TEST")){
						bReturn = false;
					}else{
						bReturn = true;
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return bReturn;
	}
	
	public void getCustomer(){
		
		try{
			if(!getCustomerAndChannel() ){
				ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 
						PackageManager.GET_META_DATA);
				APP_CHANNEL = appInfo.metaData.getString("com.belsanex.channel");		
				APP_CUSTOMER = appInfo.metaData.getString("com.belsanex.customer");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	int getPayMoney(){
		// Only iVipScore is divided by 100. For example, money 6 and score 250 give 6 + 2 = 8.
		return (int)(manager.iVipMoney+manager.iVipScore / 100);
	}
	
	byte getShakeNum(int iNum){
		// Always odd, 2n+1. Above n = 63 the cast to byte wraps.
		return (byte)(iNum*2+1);
	}
	
	
	
	int getPokerWeight(){
		// Slots 0, 1, 15 and 20 are never set, so they count as 0. A rocket then scores -40, and
		// each bomb scores -30.
		int[] iWeight = new int[24];
		iWeight[2] = 5;
		iWeight[3] = 5;
		iWeight[4] = 16;
		iWeight[5] = 20;
		iWeight[6] = 25;
		iWeight[7] = 10;
		iWeight[8] = 14;
		iWeight[9] = 12;
		iWeight[10] = 18;
		iWeight[11] = 19;
		iWeight[12] = 22;
		iWeight[13] = 25;
		iWeight[14] = 28;
		iWeight[16] = 22;
		iWeight[17] = 27;
		iWeight[18] = 28;
		iWeight[19] = 34;
		iWeight[21] = 28;
		iWeight[22] = 36;
		iWeight[23] = 45;
		
		int iWeightValue = 0;
		
		Player player = manager.currPlayer;
		
		if(player.ptRocketTmp.size() > 0){
			iWeightValue = 0 - (40 - iWeight[0]);
		}
		if(player.ptBombTmp.size() > 0){
			iWeightValue -= player.ptBombTmp.size()*30 - iWeight[1];
		}
		for(int i = 0;i < player.ptLinkTmp.size();i++){
			if(player.ptLinkTmp.elementAt(i).value == 11){
				iWeightValue += iWeight[3];
			}else if(player.ptLinkTmp.elementAt(i).len > 7){
				iWeightValue += iWeight[4];
			}else if(player.ptLinkTmp.elementAt(i).value > 8){
				iWeightValue += iWeight[5];
			}else{
				iWeightValue += iWeight[6];
			}
			// Every group adds a flat 10 on top of its tier weight. Hands split into many groups
			// score higher.
			iWeightValue += 10;
		}
		for(int i = 0;i < player.ptPlaneTmp.size();i++){
			if(player.ptPlaneTmp.elementAt(i).value <= 7 
					&& player.ptPlaneTmp.elementAt(i).len <= 2){
				iWeightValue += iWeight[8];
			}else{
				iWeightValue += iWeight[7];
			}
			iWeightValue += 10;
		}
		for(int i = 0;i < player.ptDoubleLinkTmp.size();i++){
			if(player.ptDoubleLinkTmp.elementAt(i).value <= 6 && 
					player.ptDoubleLinkTmp.elementAt(i).len <= 3){
				iWeightValue += iWeight[10];
			}else{
				iWeightValue += iWeight[9];
			}
			iWeightValue += 10;
		}
		for(int i = 0;i < player.ptThreeTmp.size();i++){
			if(player.ptThreeTmp.elementAt(i).value > 9){
				iWeightValue += iWeight[11];
			}else if(player.ptThreeTmp.elementAt(i).value > 7){
				iWeightValue += iWeight[12];
			}else if(player.ptThreeTmp.elementAt(i).value > 3){
				iWeightValue += iWeight[13];
			}else{
				iWeightValue += iWeight[14];
			}
			iWeightValue += 10;
		}
		//配置翅膀
		for(int i = 0;i < player.ptPlaneTmp.size();i++){
			matchWingtoPlane(i);
		}
		for(int i = 0;i < player.ptThreeTmp.size();i++){
			matchWingtoThree(i);
		}
		
		for(int i = 0;i < player.ptDoubleTmp.size();i++){
			if(player.ptDoubleTmp.elementAt(i).value > 11){
				iWeightValue += iWeight[15];
			}else if(player.ptDoubleTmp.elementAt(i).value > 9){
				iWeightValue += iWeight[16];
			}else if(player.ptDoubleTmp.elementAt(i).value > 7){
				iWeightValue += iWeight[17];
			}else if(player.ptDoubleTmp.elementAt(i).value > 3){
				iWeightValue += iWeight[18];
			}else{
				iWeightValue += iWeight[19];
			}
			iWeightValue += 10;
		}
		for(int i = 0;i < player.ptSingleTmp.size();i++){
			if(player.ptSingleTmp.elementAt(i).value > 11){
				iWeightValue += iWeight[20];
			}else if(player.ptSingleTmp.elementAt(i).value > 7){
				iWeightValue += iWeight[21];
			}else if(player.ptSingleTmp.elementAt(i).value > 3){
				iWeightValue += iWeight[22];
			}else{
				iWeightValue += iWeight[23];
			}
			iWeightValue += 10;
		}
		
		return iWeightValue;
	}
	
	void getCard(Vector<Poker> v1,final Vector<Poker> v2,int value,int n){
		// Runs backwards so that removing an element does not shift the indices still to visit.
		// Moves at most n cards whose value matches.
		for(int i = v2.size()-1;i >= 0;i--){
			if(n <= 0)
				break;
			if(v2.elementAt(i).value == value){
				v1.addElement(v2.elementAt(i));
				v2.removeElementAt(i);
				n--;
			}
		}
	}
	
	int getCardSoundIndex(final PokerType type){
		int soundId;
		
		switch(type.type){
		case 0: //单
			soundId = 7+type.value+1;
			break;
		case 1:
			soundId = 22+type.value+1;
			break;
		case 2:
			soundId = 36+type.value;
			break;
		case 3:
			soundId = 49;
			break;
		case 4:
			soundId = 50;
			break;
		case 5:
			soundId = 51;
			break;
		case 6:
			soundId = 52;
			break;
		case 7:
			// Types 7 to 13 also start an effect and a sound here, so every call has side effects
			// beyond the returned index. Unknown types return -1.
			addEff(3,0,0);
			playSound(2, 5, 2);
			soundId = 53;
			break;
		case 8:
			addEff(2,0,0);
			playSound(2, 4, 2);
			soundId = 55;
			break;
		case 9:
		case 10:
		case 11:
			addEff(0,0,0);
			playSound(2, 3, 2);
			soundId = 54;
			break;
		case 12:
			addEff(4,0,0);
			playSound(2, 2, 2);
			soundId = 56;
			break;
		case 13:
			addEff(1,0,0);
			playSound(2, 8, 2);
			soundId = 57;
			break;
		default:
			soundId = -1;
			break;
		}
		
		return soundId;
	}
	
	String getTreasureTime(boolean bAdd){
		SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
		
		long iTmpTime = System.currentTimeMillis();
		
		// Time is only deducted when bAdd is true. iLostTime is always reset, though, so any time
		// between calls with bAdd false is never deducted.
		if(manager.iTreasure > 0 && bAdd){
			manager.iTreasure -= (iTmpTime - iLostTime);
		}
		
		iLostTime = iTmpTime;
		
		if(manager.iTreasure <= 0){
			manager.iTreasure = 0;
		}
		
		// Formats the remaining milliseconds as minutes:seconds. Whole hours do not show, because
		// minutes wrap at 60.
		return sdf.format(manager.iTreasure);
	}
	
	String getSign(){
		String strTips = "";
		if(manager.iSignDayOn){
			int i;
			// Fills the first of the 7 daily slots that is still unsigned. Once all 7 are set,
			// iCoin stays 0, yet the tip and save still run.
			for(i = 0;i < 7;i++){
				if(manager.iSignValue[i] == 0){
					break;
				}
			}
			
			int iCoin = 0;
			if(i < 7){
				manager.iSignValue[i] = 1;
				iCoin = iSignGetCoin[i];
				manager.btnSignOn = true;
				
				if(bFestivalTaskStart && bFestivalTaskOn){
					for(int j = 0;j < iFestivalTaskNum;j++){
						if(isFestivalTaskInvalid(iFestTaskPressIdx[j])){
							// Column 6 of a festival task counts sign-ins.
							iFestivalTaskValue[j][6]++;
						}
					}
				}
			}
			
			manager.iCoinPrize += iCoin;
			addCoin(iCoin);
			
			addCoinEff(iCoin);
			strTips = "签到获取金币"+iCoin;
			
			saveGame();
		}else{
			strTips = "请明天继续签到";
		}
		
		saveGame();
		
		return strTips;
	}
	
	boolean getSmallSingleFromWing(Player player){
		boolean bRet = true;
		
		boolean bSingle = false;
		
		for(int i = 0;i < player.ptThree.size();i++){
			if(player.ptThree.elementAt(i).type == 3){
				player.pokerType.value = player.ptThree.elementAt(i).withValues[0];
				player.pokerType.type = 0;
				bSingle = true;
				break;
			}
		}
		// A plane with a type-10 wing overrides any single already taken from a triple.
		for(int i = 0;i < player.ptPlane.size();i++){
			if(player.ptPlane.elementAt(i).type == 10){
				player.pokerType.value = player.ptPlane.elementAt(i).withValues[0];
				player.pokerType.type = 0;
				bSingle = true;
				break;
			}
		}
		
		if(!bSingle){
			bRet = false;
		}
		
		debug("getSmallSingleFromWing "+bRet+","+player.pokerType.value);
		
		return bRet;
	}
	
	String getPrize(int iId){
		String strTips = "您暂时无法领取！";
		
		switch(iId){
		case 0:
			if(getVipLv() > 0 && manager.iPrizeValue[iId] > 0){
				int iMaxCoin = getVipLv()*5000;
				
				addCoin(iMaxCoin);
				manager.iCoinPrize += iMaxCoin;
				manager.iPrizeValue[iId]--;
				strTips = "获得"+iMaxCoin+"金币";
				
				addCoinEff(iMaxCoin);
			}
			break;
		case 1:
			if(manager.iPrizeValue[iId] > 0){
				int iCoin = 300;
				// Days 1 to 7 pay 80 plus 20 per day, giving 80 to 200. Later days pay 300. With
				// iLoginPr 150, day 1 pays 120.
				if(manager.iGetPrizeDay <= 7){
					iCoin = 80+(manager.iGetPrizeDay-1)*20;
				}
				if(iLoginOpen == 1){
					iCoin = iCoin*iLoginPr/100;
				}
				
				addCoinEff(iCoin);
				
				manager.iCoinPrize += iCoin;
				addCoin(iCoin);
				
				strTips = "连续登陆"+manager.iGetPrizeDay+"天，获得"+iCoin+"金币";
				manager.iPrizeValue[iId]--;
				manager.iGetPrizeDay++;
			}
			break;
		case 2:
			if(manager.iPrizeValue[iId] > 0){
				// On the first claim the roll bound is 95. If getRand(n) stays below n, this
				// leaves out the VIP branch (roll above 95).
				int iRandPr = getRand(bFirstGetPrize ? 95 : 100);
				
				if(iRandPr <= 65){
					// Gives a coin amount from 50 upward.
					int iRandCoin = getRand(450)+50;
					addCoinEff(iRandCoin);
					addCoin(iRandCoin);
					manager.iCoinPrize += iRandCoin;
					
					strTips = "获得"+iRandCoin+"金币";
				}else if(iRandPr <= 85){
					manager.iLighting += 86400000L;
					strTips = "获得闪光道具（1天）";
				}else if(iRandPr <= 95){
					manager.iDoubleScore += 86400000L;
					strTips = "获得双倍积分（1天）";
				}else{
					strTips = "获得VIP道具（1天）";
					// The title image is swapped only when VIP was not already active, before the
					// time is added.
					if(manager.iVip <= 0){
						btnPrize[0].imgTitle = imgUi[11];
					}
					manager.iVip += 86400000L;
				}
				
				manager.iPrizeValue[iId]--;
			}
			break;
		}

		// Cleared on every call, even when nothing was granted.
		bFirstGetPrize = false;
		
		saveGame();
		return strTips;
	}
	
	String getTreasure(){
		int iRandCoin = getRand(90)+10;
		addCoin(iRandCoin);
		manager.iCoinPrize += iRandCoin;
		
		addCoinEff(iRandCoin);
		
		setTreasureTime();
		String strTips = "获得了"+iRandCoin+"金币";
		
		saveGame();
		return strTips;
	}
	
	String getCoinString(int iCoin){
		String strText;
		
		if(iCoin < 10000){
			strText = ""+iCoin;
		}else{
			// 12345 shows "1.2345万" and 20000 shows "2万".
			strText = ""+iCoin/10000+(iCoin%10000 == 0 ? "" : ("."+iCoin%10000))+"万";
		}
		
		return strText;
	}
	
	void getVipGold(){
		switch(getVipLv()){
		case 1:
			addCoin(1000);
			addCoinEff(1000);
			showTip("奖励： 1000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了1000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			
			break;
		case 2:
			addCoin(2000);
			addCoinEff(2000);
			showTip("奖励： 2000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了2000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		case 3:
			addCoin(3000);
			addCoinEff(3000);
			showTip("奖励： 3000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了3000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		case 4:
			addCoin(4000);
			addCoinEff(4000);
			showTip("奖励： 4000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了4000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		case 5:
			addCoin(6000);
			addCoinEff(6000);
			showTip("奖励： 6000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了6000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		case 6:
			addCoin(8000);
			addCoinEff(8000);
			showTip("奖励： 8000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了8000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		case 7:
			addCoin(10000);
			addCoinEff(10000);
			showTip("奖励： 10000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了10000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		case 8:
			addCoin(20000);
			addCoinEff(20000);
			showTip("奖励： 20000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了20000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		}
	}
	
	String getContentName(int index){
		String strId;
		
		switch(index){
		case 3:
			strId = "金币";
			break;
		case 4:
			strId = "小金币罐";
			break;
		case 5:
			strId = "大金币罐";
			break;
		case 6:
			strId = "积分卡";
			break;
		case 7:
			strId = "翻翻房门票";
			break;
		case 8:
			strId = "话费房门票张";
			break;
		case 9:
			strId = "闪光";
			break;
		case 10:
			strId = "双倍积分";
			break;
		case 11:
			strId = "负分清零道具";
			break;
		case 12:
			strId = "VIP道具";
			break;
		case 13:
			strId = "记牌器";
			break;
		case 16:
			strId = "VIP经验";
			break;
		default:
			strId = "";
			break;
		}
		
		return strId;
	}
	
	void getContentItemNum(){
		// Slot 0 is never written here.
		contentItemNum[1] = getValue(manager.iCoin);
		contentItemNum[2] = getValue(manager.iItemNum[7]);
		contentItemNum[3] = isDefaultFestivalGet[1];
		contentItemNum[4] = (int)manager.iLighting;
		contentItemNum[5] = (int)manager.iRecordPoker;
		contentItemNum[6] = isDefaultFestivalGet[2];
		contentItemNum[7] = (int)manager.iVipScore;
		contentItemNum[8] = manager.iScore;
		contentItemNum[9] = manager.iSuccScore;
		// Charges are shown in tenths, so 55 shows as 5.
		contentItemNum[10] = iBagCharges/10;
		contentItemNum[11] = getValue(manager.iItemNum[0]);
		contentItemNum[12] = getValue(manager.iItemNum[1]);
		contentItemNum[13] = getValue(manager.iItemNum[2]);
		contentItemNum[14] = getValue(manager.iItemNum[4]);
		contentItemNum[15] = getValue(manager.iItemNum[5]);
		contentItemNum[16] = getValue(manager.iItemNum[6]);
	}
	
	void getFestivalCondiValue(int i){
		for(int j = 0;j < 27;j++){
			if(iSerFestivalTaskValue[i][j] != 0){
				// Writes at condiNum-1, so condiNum must be at least 1 before the first call.
				// Indices of non-zero server values are appended across calls.
				iFestivalCondiValue[i][condiNum-1] = j;
				condiNum++;
			}
		}
	}
}
