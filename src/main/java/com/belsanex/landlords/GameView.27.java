package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.landlords.quanmin.R;

@SuppressLint("ViewConstructor")
public class GameView 
	extends SurfaceView
	implements SurfaceHolder.Callback,Const,Runnable
{
	boolean bDoubleTest=false;//倍场测试
	boolean bOpenScoreRoom=true;//开启记分场
	
	ManagerPlayer manager;//所有数据
	
	//资源索引
	Bitmap[] imgLoad;
	int[] imgLoadId;
    
	NinePatch npButton0,npButton_high;//按钮背景图片
	
	Bitmap[] imgUi;
	Bitmap imglogo;
	
	int iLogoFrame;//logo动画帧计数
	int iMenuCursor;//首页焦点位置
	
	NinePatch npRoomSubBg;//场次背景
	Bitmap[] imgSubRoom;//记分场图片
	int[] imgSubRoomId;
	//房间数据
	int[][] roomValues;
	
	byte iGameState=15;//当前游戏状况
	
	boolean bLanderWin=false;//本局牌地主是否胜利 true 地主胜利 false 农民胜利
	
	//结算界面
	Bitmap[] imgEnd;
	final int[] imgEndId;
	Bitmap[] imgBodyEnd;
	final int[] imgBodyEndId;

	
	 	NinePatch npEndTop;//结算界面顶部
		NinePatch npMsgBox;	//对话框
		UIButton btnYes,btnAgain,btnRebirth,btnTakeCoin;//确定按钮 继续游戏 复活选项 领取
		
	
	//竞猜界面
	int[] imgGuessId;
	Bitmap[] imgGuess;
	NinePatch npStarBg;	//星级对话框
	ImgEff starEff[];	//星星动画
	
	
	int iGuessType,iGuessState,//竞猜动画
			iGuessFrame,iGuessStar;
	int iGuessPoker[];
	int iShowGuess;//竞猜卡牌开面数量
	
	Player pInfo;//信息界面使用的Player
	

	
	//网络
	int iGrabWaitTime;//抢地主间隔
	int iGrabState;
	boolean bHttpConnecting;//http链接中 等待回应
	
    Bitmap[] imgHelp;
	int[] imgHelpId;

	NinePatch npTabhigh,npTabNormal;//标签页图片
	NinePatch npShopBg;//背景图片
	
	String strDrawHelp;
	boolean bShowHelpTitle;
	
	int iTaskTab;
	int iTaskY;
	int[][] iFestivalTaskValue;
	int[] iFestTaskPressIdx;
	int iFestivalDetailsPressIdx;
	boolean bFestivalTaskOn;//是否开启任务【节日任务活动可以关闭】
	boolean bFestivalTaskStart;
	int iFestivalTaskNum;
	/**
	 * This field is static, so it is shared by all views and loaded only once.
	 */
	static NinePatch npPokerSelect;//卡牌选择框



	void initEnd(){
		removeTopTip();
		
		if(npEndTop==null)npEndTop=loadNinePatch(R.drawable.npend);
		
		if(imgEnd==null){
			imgEnd=new Bitmap[imgEndId.length];
			for(int i=0;i<imgEndId.length;i++)imgEnd[i]=loadImage(imgEndId[i]);}
		
		if(npMsgBox==null)npMsgBox=loadNinePatch(R.drawable.npbox);
		if(imgBodyEnd==null){
			imgBodyEnd=new Bitmap[imgBodyEndId.length];
			for(int i=0;i<imgBodyEndId.length;i++)imgBodyEnd[i]=loadImage(imgBodyEndId[i]);}
		
		
		if(btnYes==null){
			btnYes=new UIButton();
			btnYes.setBackGroundImage(npButton0);
			btnYes.setHighImage(npButton_high);
			btnYes.imgTitle=imgUi[5];
		}
		if(btnAgain==null){
			btnAgain=new UIButton();
			btnAgain.setBackGroundImage(npButton0);
			btnAgain.setHighImage(npButton_high);
			btnAgain.imgTitle=imgEnd[6];
		}
		if(btnRebirth==null){
			btnRebirth=new UIButton();
			btnRebirth.setBackGroundImage(npButton0);
			btnRebirth.setHighImage(npButton_high);
			btnRebirth.imgTitle=imgEnd[8];
		}
		if(btnTakeCoin==null){
			btnTakeCoin=new UIButton();
			btnTakeCoin.setBackGroundImage(npButton0);
			btnTakeCoin.setHighImage(npButton_high);
		}
		// This is set outside the null check for the same reason: the guess screen may have
		// replaced the title.
		btnTakeCoin.imgTitle=imgUi[11];
		
		
		loadCloseRes();
		boolean bWin;
		
		Player p=manager.players[0];
		// The local player (seat 0) wins when their side matches the winning side: the lander when
		// the lander won, a farmer when the farmers won.
		if((bLanderWin&&p.bLander)||(!bLanderWin&&!p.bLander)){
			bWin=true;
		}else{
			bWin=false;
		}
		// In double-room test mode the round always counts as a win, so the double-room win path
		// can be exercised.
		if(manager.iRoomIdx==1&&bDoubleTest)bWin=true;
		p.iWinNum+=bWin?1:0;
		int point,wincoin,total,fee;
		if(bOpenScoreRoom){//开了记分场
			// The score room settles no coins here; its result is applied only through iScore
			// below.
			if(manager.iRoomIdx==4){//记分场
				
			}else if(manager.iRoomIdx==1){//倍场
				if(bWin){
					manager.iDoubleWinNum++;
					if(getValue(manager.iDoubleWinCoin)>manager.iDoubleMax){
						manager.iDoubleMax=getValue(manager.iDoubleWinCoin);
					}
				}
			}else{//欢乐 混战
				point=getValue(manager.iCallScore)*getValue(manager.iPoints);//底注入围
				// The lander plays against two farmers, so the lander's stake is doubled.
				total=point*(p.bLander?2:1);//总倍数
				fee=bWin?manager.iWinSetFee:manager.iLostSetFee;//扣除开关
				// With a call score of 3 and points of 100, a lander's total is 600: a win adds
				// 480 (80%), a loss subtracts 660 (total plus 10%). Integer division drops
				// fractions.
				wincoin=bWin?(total*80/100):(-1*total-total*10/100);//胜负
				addWinCoin(wincoin);
				addCoin(wincoin);
			}
		}else{//没开记分场
			if(manager.iRoomIdx==1){//倍场
				if(bWin){
					manager.iDoubleWinNum++;
					if(getValue(manager.iDoubleWinCoin)>manager.iDoubleMax){
						manager.iDoubleMax=getValue(manager.iDoubleWinCoin);
					}
				}
			}else{//欢乐 混战
				point=getValue(manager.iCallScore)*getValue(manager.iPoints);//底注入围
				total=point*(p.bLander?2:1);//总倍数
				fee=bWin?manager.iWinSetFee:manager.iLostSetFee;//扣除开关
				wincoin=bWin?(total*80/100):(-1*total-total*10/100);//胜负
				addWinCoin(wincoin);
				addCoin(wincoin);
			}
		}

		
		if(bWin){
			// The streak is incremented before the sub-room formulas below read iConWinNum, so the
			// current win counts.
			p.iConWinNum++;
			updatePrizeTask(bWin);
			if(manager.iRoomIdx == 4){//记分
				manager.iScore += (p.bLander?2:1)*1*getValue(manager.iPoints)*
				getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1);
			}else if(manager.iRoomIdx == 0||manager.iRoomIdx == 2||manager.iRoomIdx == 3){//欢乐场 回合 午夜
				manager.iScore += (p.bLander?2:1)*1*
				getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1);
			}else if(manager.iRoomIdx == 1){//倍场
				if(manager.iSubRoomIdx == 3){//24场
					// In sub-room 3 the gain grows with the win streak: a lander with call score 2
					// and 3 straight wins gets 2*4*2*3 = 48.
					manager.iScoreWin += (p.bLander?2:1)*4*
					getValue(manager.iCallScore)*manager.players[0].iConWinNum;
				}else if(manager.iSubRoomIdx == 0||manager.iSubRoomIdx == 1){//2、4场
					manager.iScore += (p.bLander?2:1)*1*
					getValue(manager.iCallScore);
				}else{//1场 倍场
					manager.iScoreWin += (p.bLander?2:1)*
					getValue(manager.iCallScore)*manager.players[0].iConWinNum;
				}
			}
			playSound(2, 0, 2);
		}else{
			if(manager.iRoomIdx == 4){//记分
				manager.iScore += (p.bLander?2:1)*(-1)*getValue(manager.iPoints)*
				getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1);
			}else if(manager.iRoomIdx == 0||manager.iRoomIdx == 2||manager.iRoomIdx == 3){//欢乐 回合 午夜
				manager.iScore += (p.bLander?2:1)*(-1)*
				getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1);
			}else if(manager.iRoomIdx == 1){//倍场
				// Losses in sub-rooms 2 and 3 of the double room do not change iScore.
				if(manager.iSubRoomIdx == 2||manager.iSubRoomIdx == 3){//4、6场
				}else{//2、1场
					manager.iScore += (p.bLander?2:1)*(-1)*
					getValue(manager.iCallScore);
				}
			}
			playSound(2, 1, 2);
		}
		if(bFestivalTaskStart&&bFestivalTaskOn){
			int tpoint=getValue(manager.iCallScore)*getValue(manager.iPoints);//底注入围
			int ttotal=tpoint*(p.bLander?2:1);//总倍数
			fee=bWin?manager.iWinSetFee:manager.iLostSetFee;//扣除开关
			for(int i=0;i<iFestivalTaskNum;i++){
				// Only tasks whose press index passes this check are credited, so each eligible
				// task counts the round once.
				if(isFestivalTaskInvalid(iFestTaskPressIdx[i])){
					// Slots 22 and 23 use the same 80% win and 110% loss amounts as the coin
					// settlement, but both are stored as positive totals.
					iFestivalTaskValue[i][22]+=(bWin?(ttotal*80/100):0);
					iFestivalTaskValue[i][23]+=(bWin?0:(ttotal+ttotal*10/100));
					iFestivalTaskValue[i][24]+=manager.iScoreWin;
					
					// Slot 0 counts rounds, 9 counts wins and 15 counts losses. Slots 1 to 3 count
					// rounds per room, 4 and 5 count rounds in sub-room 3, and the ranges 10 to 14
					// and 16 to 20 count wins and losses per room.
					iFestivalTaskValue[i][0]+=1;
					iFestivalTaskValue[i][9]+=(bWin?1:0);
					iFestivalTaskValue[i][15]+=(bWin?0:1);
					if(manager.iRoomIdx==0){//欢乐场
						iFestivalTaskValue[i][1]+=1;
						if(manager.iSubRoomIdx==3){//24场
							iFestivalTaskValue[i][4]+=1;
							iFestivalTaskValue[i][(bWin?13:19)]+=1;
							
						}
						iFestivalTaskValue[i][(bWin?10:16)]+=1;
						
					}else if(manager.iRoomIdx==1){//倍场
						iFestivalTaskValue[i][2]+=1;
						if(manager.iSubRoomIdx==3){//24场
							iFestivalTaskValue[i][5]+=1;
							iFestivalTaskValue[i][(bWin?14:20)]+=1;
							
						}
						iFestivalTaskValue[i][(bWin?11:17)]+=1;
						
						
					}else if(manager.iRoomIdx==2){//回合制
						iFestivalTaskValue[i][3]+=1;
						iFestivalTaskValue[i][(bWin?12:18)]+=1;
					}
				}
			}
		}		
		// This must be set before updateTasKData and saveGame so both see this round's result.
		manager.iPlayerWinNum=bWin?1:-1;
		updateTasKData(bWin);
		// The end screen is entered before saving, so the saved state is the end screen.
		iGameState=12;//结算界面
		saveGame();
		manager.bWin=bWin;
		// The second argument is true only for room 2 (round mode).
		startHttp(1,manager.iRoomIdx==2);
	}
	
	
	//节日任务界面
		void initFestivalDetails(){
			loadCloseRes();
			
			// -1 means no task is pressed.
			iFestivalDetailsPressIdx=-1;	//清除点击任务编号
						
			if(npShopBg==null)	//背景图片
				npShopBg=loadNinePatch(R.drawable.shopbg);
			if(npPokerSelect==null)	//卡牌选择框
				npPokerSelect=loadNinePatch(R.drawable.pk_select);
			if(npRoomSubBg==null)	//场次背景
				npRoomSubBg=loadNinePatch(R.drawable.rbg);
			
			pushState((byte)28);//节日任务详情
		}
	
	
	

	void initGameData(){
		
		
		initRoomData();
		
		//默认赋值(避免为0)
		//底注，入围
		roomValues[0][0]=setValue(100);roomValues[0][1]=setValue(200);
		roomValues[1][0]=setValue(5000);
		roomValues[3][0]=setValue(300);roomValues[3][1]=setValue(6000);


		for(int i=0;i<manager.iItemNum.length;i++)
			manager.iItemNum[i]=setValue(0);
		
	}
	void initGrab(){
		
		iGrabWaitTime=0;//间隔抢地主数据
		// -1 means no grab action has been taken yet.
		iGrabState=-1;
		
		iGameState=2;//抢地主
		
	}
	
	
	
	/**
	 * This path always treats the round as won for the player. It bumps iWinNum, reports a win to
	 * the task updates and sets manager.bWin, whatever bWin works out to be.
	 */
	void initGuess(int coin){
	    removeTopTip();
		loadCloseRes();
	
		//星星动画
		if(starEff==null){
			starEff=new ImgEff[6];
			for(int i=0;i<starEff.length;i++){
				starEff[i]=new ImgEff(0);
				starEff[i].maxF=8;
			}
		}
		// Frames are reset on every entry, not only on first creation, so the star animation
		// restarts each time.
		for(int i=0;i<starEff.length;i++){
			starEff[i].f=0;
			starEff[i].maxF=8;
		}
		// -1 marks a guess card as not yet revealed.
		for(int i=0;i<iGuessPoker.length;i++){
			iGuessPoker[i]=-1;
		}
		
	    if(npRoomSubBg==null)npRoomSubBg=loadNinePatch(R.drawable.rbg);
		if(imgGuess==null){
			imgGuess=new Bitmap[imgGuessId.length];
			for(int i=0;i<imgGuessId.length;i++)imgGuess[i]=loadImage(imgGuessId[i]);}
		if(imgSubRoom==null){
			imgSubRoom=new Bitmap[imgSubRoomId.length];
			for(int i=0;i<imgSubRoomId.length;i++)imgSubRoom[i]=loadImage(imgSubRoomId[i]);}
		if(npStarBg==null)npStarBg=loadNinePatch(R.drawable.npstarbg);
		
		if(btnTakeCoin==null){
			btnTakeCoin=new UIButton();
			btnTakeCoin.setBackGroundImage(npButton0);
			btnTakeCoin.setHighImage(npButton_high);
		}
		// The take-coin button's title is reassigned on each entry, because initEnd and initGuess
		// share this button with different titles.
		btnTakeCoin.imgTitle=imgGuess[13];
		
		manager.iGuessWinCoin=setValue(coin);
        Player p=manager.players[0];
        p.iWinNum++;
        
        boolean bWin;
        if((bLanderWin&&p.bLander)||(!bLanderWin&&!p.bLander)){
			bWin=true;
        }else{
			bWin=false;
        }
		
		Player t=manager.players[0];
		if(bFestivalTaskStart&&bFestivalTaskOn){
			int tpoint=getValue(manager.iCallScore)*getValue(manager.iPoints);//底注入围
			int ttotal=tpoint*(t.bLander?2:1);//总倍数
			int fee=bWin?manager.iWinSetFee:manager.iLostSetFee;//扣除开关
			for(int i=0;i<iFestivalTaskNum;i++){
				if(isFestivalTaskInvalid(iFestTaskPressIdx[i])){
					iFestivalTaskValue[i][22]+=(bWin?(ttotal*80/100):0);
					iFestivalTaskValue[i][23]+=(bWin?0:(ttotal+ttotal*10/100));
					iFestivalTaskValue[i][24]+=manager.iScoreWin;
					
					iFestivalTaskValue[i][0]+=1;
					iFestivalTaskValue[i][9]+=(bWin?1:0);
					iFestivalTaskValue[i][15]+=(bWin?0:1);
					if(manager.iRoomIdx==0){//欢乐场
						iFestivalTaskValue[i][1]+=1;
						if(manager.iSubRoomIdx==3){//24场
							iFestivalTaskValue[i][4]+=1;
							iFestivalTaskValue[i][(bWin?13:19)]+=1;
							
						}
						iFestivalTaskValue[i][(bWin?10:16)]+=1;
						
					}else if(manager.iRoomIdx==1){//倍场
						iFestivalTaskValue[i][2]+=1;
						if(manager.iSubRoomIdx==3){//24场
							iFestivalTaskValue[i][5]+=1;
							iFestivalTaskValue[i][(bWin?14:20)]+=1;
							
						}
						iFestivalTaskValue[i][(bWin?11:17)]+=1;
						
						
					}else if(manager.iRoomIdx==2){//回合制
						iFestivalTaskValue[i][3]+=1;
						iFestivalTaskValue[i][(bWin?12:18)]+=1;
					}
				}
			}
		}
		
		updatePrizeTask(true);
		if(bWin){
			// Room 2 falls through to here but matches no branch, so it gains no score on a win.
			if(manager.iRoomIdx != 0&&manager.iRoomIdx != 4&&manager.iRoomIdx != 3){
				if(manager.iRoomIdx == 1){//倍场
					if(manager.iSubRoomIdx == 3){//24场
						manager.iScoreWin+=(t.bLander?2:1)*4*
								(manager.iVip>0?2:1)*(manager.iDoubleScore>0?2:1)*
								getValue(manager.iCallScore)*manager.players[0].iConWinNum;
					}else if(manager.iSubRoomIdx == 0||manager.iSubRoomIdx == 1){//2、4场
						manager.iScore += (t.bLander?2:1)*(manager.iVip>0?2:1)*1*(manager.iDoubleScore>0?2:1);
					}else{//1场
						// This is an assignment, not an addition, so any earlier iScoreWin value
						// is replaced here.
						manager.iScoreWin = (t.bLander?2:1)*(manager.iVip>0?2:1)*
								getValue(manager.iCallScore)*manager.players[0].iConWinNum*(manager.iDoubleScore>0?2:1);	
					}
				}
			}else{
				//欢乐场 记分 午夜
				manager.iScore += (t.bLander?2:1)*getValue(manager.iCallScore)*1*(manager.iDoubleScore>0?2:1);
			}
		}else{
			if(manager.iRoomIdx==0||manager.iRoomIdx==3||manager.iRoomIdx==4){//记分 欢乐场 午夜
				manager.iScore += (t.bLander?2:1)*getValue(manager.iCallScore)*(-1)*(manager.iDoubleScore>0?2:1);
			}
			if(manager.iRoomIdx==1){//倍场
				manager.iScore += (t.bLander?2:1)*getValue(manager.iCallScore)*(-1)*
						manager.players[0].iConWinNum;
			}
		}
		
		manager.iPlayerWinNum=1;
		updateTasKData(true);
		saveGame();
		manager.bWin=true;
		// The reveal count, star, frame and state are cleared before entering state 23 so the
		// guess animation starts from the beginning.
		iShowGuess=0;
		iGuessStar=0;
		iGuessFrame=0;
		iGuessState=0;
		iGuessType=-1;

		iGameState=23;//竞猜
		startHttp(1,manager.iRoomIdx==2);
	}
	
	
	
	//帮助界面使用
	void initHelp(String str,boolean b){
		bShowHelpTitle=b;
		strDrawHelp=str;
		iTaskY=0;
		iTaskTab=0;

		loadBackRes();
		if(imgHelp==null){
			imgHelp = new Bitmap[imgHelpId.length];
			for(int i=0;i<imgHelpId.length;i++){
				imgHelp[i]=loadImage(imgHelpId[i]);
			}
		}
		// All three patches are loaded together, so checking one of them stands for the whole
		// group.
		if(npTabhigh==null){
			npTabhigh=loadNinePatch(R.drawable.tab0);
			npTabNormal=loadNinePatch(R.drawable.tab0_1);
			npShopBg=loadNinePatch(R.drawable.shopbg);
		}
		pushState((byte)9);//帮助列表
		// The help content is requested only when the title is shown and no other HTTP request is
		// waiting for a reply.
		if(b&&!bHttpConnecting){
			startHttp(13,false);
		}
	}
	
	
	//信息界面使用的初始化
	void initInfo(){
		stopTimeDown();
		pInfo=manager.players[0];
		if(npMsgBox==null)npMsgBox=loadNinePatch(R.drawable.npbox);
			
		//清理上一界面资源
		loadCloseRes();
		
		if(npPokerSelect==null)npPokerSelect=loadNinePatch(R.drawable.pk_select);//卡牌选择框
		
		pushState((byte)14);//信息界面
	}


	
	//LOGO界面使用
	void initLogo(){
	
		iLogoFrame=0;
		
		if(imglogo==null)imglogo=loadImage(R.drawable.logo);
		if(imgLoad==null){
			imgLoad=new Bitmap[imgLoadId.length];
			for(int i=0;i<imgLoadId.length;i++)imgLoad[i]=loadImage(imgLoadId[i]);}

		// -1 means no menu item has focus.
		iMenuCursor=-1;
		iGameState=15;//LOGO界面

	}

}
