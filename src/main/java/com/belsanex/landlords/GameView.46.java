package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.landlords.quanmin.R;
import com.belsanex.sound.SoundBackGround;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
	byte iGameState = 15;// 当前游戏状态
	long iLongTime = 0;

	static int SCREEN_HEIGHT;
	
	final int[] COIN_UP_POS;
	
	// 音量
	static float iVolumn = 1.0f;
	static boolean bSoundOn = true;
	
	// LOGO
	int iLogoFrame;
	
	// 按钮图片
	static NinePatch npPokerSelect;// 九宫格图片
	NinePatch npButton0, npButton_high;// 九宫格图片
	NinePatch npMsgBox;

	// 按钮
	Bitmap imgStart;
	UIButton btnStart;

	// 菜单、界面、房间、头像图片
	Bitmap[] imgMenu;
	int[] imgMenuId;
	Bitmap[] imgUi;
	int[] imgUiId;
	Bitmap[] imgRoom;
	int[] imgRoomId;
	int iRoomIdx;
	Bitmap[] imgHead;
	
	// 提示
	Vector<String> noteList;
	int iNoteIdx, iNoteTipTime;
	
	// 滚动字符串
	boolean bUpdateString;

	// 特效
	Vector<ImgEff> eff_v;

	// 发牌
	int iCallWaitTime;
	int iCallState;// 叫分/发牌状态
	float iEff[][];
	byte[] iPokerPostNum;

	// 抢地主
	int iGrabWaitTime;
	int iGrabState;

	// 等待
	int iPlayingWait;
	int iPlayState;
	int landerPokerOffx;
	boolean bHaveSdCard;
	int iNoSdTipNum;
	boolean bShowMsgBox;

	// 奖励任务
	int iPrizeTaskIdx;
	boolean bPrizeTaskFinished;
	int[] iPrizeTaskValue;
		
	// 网络
	ProgressDialog netDialog;
	boolean bConnecting;
	int iCmd, iNetCode;
	String netErr;// 网络错误信息
	ManagerPlayer manager;// 管理信息
	
	// 抽牌
	int iRubState, iRubFrame, iRubBgColor[], iRubIdx, iRubSpdy, iRubHandy;
	int rubPoker[];
	
	// 测牌
	int iGuessState, iGuessFrame;
	int iShowGuess, iGuessStar;
	ImgEff[] starEff;
	Bitmap[] imgGuess;
	
	void updateCallCent() {
		updateScrollString();
		// States 100–103 run the deal animation in order: shuffle, an 17-frame pause, a 4-frame
		// gather and the flip; the flip then drops to -1, where the current player decides.
		if (iCallState == 100) {
			shuffle();
			initShuffle((byte) 101);
		} else if (iCallState == 101) {
			iCallWaitTime++;
			if (iCallWaitTime >= 17) {
				initShuffle((byte) 102);
				iCallWaitTime = 0;
			}
		} else if (iCallState == 102) {
			// 收牌动画
			int times = 4;
			for (int i = 0; i < 17; i++) {
				iEff[i][0] += iEff[i][5];
			}
			iCallWaitTime++;
			if (iCallWaitTime >= times) {
				initShuffle((byte) 103);
				iCallWaitTime = 0;
			}
		} else if (iCallState == 103) {
			// 翻牌动画
			int times = 3;
			for (int i = 0; i < times; i++) {
				if (i == 0) {
					iEff[i][0] += iEff[i][5];
					// Card 0 moves by a negative step and card 1 by a positive one; each jumps
					// back to its start value in iEff[i][4] when it passes its limit, so the flip
					// loops.
					if (iEff[i][0] < iEff[i][2]) {
						iEff[i][0] = iEff[i][4];
					}
				} else if (i == 1) {
					iEff[i][0] += iEff[i][5];
					if (iEff[i][0] > iEff[i][2]) {
						iEff[i][0] = iEff[i][4];
					}
				} else if (i == 2) {
					iEff[i][1] += iEff[i][5];
					if (iEff[i][1] > iEff[i][3]) {
						iEff[i][1] = iEff[i][4];
					}
				}
			}
			
			// In room 0 with a sub-room set, the flip wait advances only on frames where iLongTime
			// is a multiple of 5, so it lasts about five times longer.
			if(manager.iRoomIdx == 0 && manager.iSubRoomIdx > 0)
			{
				if(iLongTime % 5 == 0)
				{
					iCallWaitTime++;
				}
			}
			else
			{
				iCallWaitTime++;
			}
			
			if (iCallWaitTime >= 17) {
				iCallState = -1;
				iCallWaitTime = 0;
			}

		}
		else if (iCallState != -1) {
			if (iCallWaitTime >= 20) {
				if (iCallState == 1) {
					debug("进入抢地主");
					manager.setCurrPlayer(manager.currPlayer.nextPlayer);
					manager.currPlayer.iGrabState = 1;
					iCallState = -1;
					iCallWaitTime = 0;
					
					initGrab();
				} else if (iCallState == 4) {
					//直接成为地主
					manager.getLandPoker();
					initPlaying();
					
					iCallState = -1;
				} else if (iCallState == 2) {
					manager.players[0].iGameNum--;
					initCallCent();
				} else if (iCallState == 0) {// 不叫
					iCallState = -1;
					iCallWaitTime = 0;
					manager.setCurrPlayer(manager.currPlayer.nextPlayer);
					manager.currPlayer.iCallState = 1;
				}
			} else {
				iCallWaitTime++;
			}
		} else {
			if (manager.currPlayer.type != 1) {// 电脑
				if (manager.currPlayer.iCallState == 1) {
					Player current = manager.currPlayer;
					int pokerScore[] = new int[] {4, 3, 2, 1};
					organizePoker();
					int handWeight = 0;
					// Weighs the four top ranks held at indexes 14 down to 11 with 4, 3, 2, 1
					// points per card, e.g. two at 14 and one at 12 give 2*4 + 1*2 = 10.
					for (int i = 14; i >= 11; i--) {
						handWeight += (current.iCardNum[i] * pokerScore[14 - i]);
					}
					iCallState = manager.cpuCallCent(handWeight);
					playSound(manager.currPlayer.iSex,
							manager.currPlayer.iCallState == 2
									? 0: 1);
				}
			}
		}
	}

	public void updateCoins() {
		addCoins();

		// Walks backwards so that removing an element during the loop does not skip the next one.
		for (int i = eff_v.size() - 1; i >= 0; i--) {
			ImgEff eff = (ImgEff) eff_v.elementAt(i);

			switch (eff.type) {
				case 100:
					eff.f++;
					if (eff.y < eff.ey) {
						eff.y += eff.spdy;
						if (eff.y > eff.ey) {
							eff.y = eff.ey;
						}
						// Speed grows by 25% per frame in integer math, e.g. 4 → 5 → 6 → 7 → 8; a
						// speed below 4 never grows, because 3*125/100 rounds back down to 3.
						eff.spdy = (eff.spdy * 125) / 100;
					}
					break;
			}
		}

		if (iCoinEffNum > 0) {
			addEff(100, 0, 0);
			iCoinEffNum--;
		}
	}

	int iCoinEffNum;

	public void updateEff() {
		for (int i = eff_v.size() - 1; i >= 0; i--) {
			ImgEff eff = (ImgEff) eff_v.elementAt(i);

			switch (eff.type) {
				case 0 :
					eff.x -= eff.spdx;
					eff.f++;
					if (eff.x < 0) {
						eff_v.removeElementAt(i);
					}
					break;
				case 1 :
					eff.f++;
					eff.y -= eff.spdy;
					if (eff.y < 0) {
						eff_v.removeElementAt(i);
					}
					break;
				case 2 :
				case 3 :
				case 5 :
				case 6 :
				case 7 :
				case 8 :
				case 99 :
				case 102 :
					eff.f++;
					if (eff.f >= eff.maxF) {
						eff_v.removeElementAt(i);
					}
					break;
				case 4 :
					eff.f++;
					if (eff.f >= eff.maxF) {
						eff_v.removeElementAt(i);
					}
					if (eff.f < 5) {
						eff.y += eff.spdy;
					}
					break;
				case 100 :
					eff.f++;
					if (eff.y < eff.ey) {
						eff.y += eff.spdy;
						if (eff.y > eff.ey) {
							eff.y = eff.ey;
						}
						eff.spdy = (eff.spdy * 125) / 100;
						break;
					}
					// Once the falling coin reaches its target y it is replaced by a burst (102)
					// and a bounce (101) at the same spot; the break above keeps it alive while
					// still falling.
					eff_v.removeElementAt(i);
					addEff(102, eff.x, eff.y);
					addEff(101, eff.x, eff.y);
					break;
				case 101 :// 弹出效果
					eff.f++;
					if (eff.f >= eff.maxF) {
						eff_v.removeElementAt(i);
						break;
					}
					// Height follows COIN_UP_POS, stepping one entry every two frames and wrapping
					// every six; x moves only on even frames, so the coin drifts half as often as
					// it bounces.
					eff.y = (int) (eff.ey - getY(COIN_UP_POS[(eff.f >> 1) % 3]));
					if (eff.f % 2 == 0) {
						eff.x += eff.spdx;
					}
					break;
				case 103 :
					eff.f++;
					if (eff.f >= eff.maxF) {
						eff_v.removeElementAt(i);
					}
					break;
			}
		}

		if (iCoinEffNum > 0) {
			addEff(100, 0, 0);
			iCoinEffNum--;
		}
	}

	void updateFeeScrollString() {
		iStringTipTime++;

		if (iStringTipTime > 1600) {
			iStringTipTime = 0;
			bUpdateString = true;
			iUpdateStringOffX = 0;
		}

		if (bUpdateString) {
			iUpdateStringOffX -= getX(5);
			if (iUpdateStringOffX < -getY(500) * 3) {
				bUpdateString = false;
				iUpdateStringOffX = 0;
			}
		}
	}

	int iStringTipTime, iUpdateStringOffX;

	void updateGame() {
		updateEff();

		// A failure in any frame's update is only printed, so the loop keeps running with whatever
		// state was already set.
		try {
			// While a request is pending, only the network result is polled, and game state
			// updates stop until it is done.
			if (bConnecting) {
				updateHttp();
			} else if (!bShowMsgBox) {
				switch (iGameState) {
					case 15 :
						updateLogo();
						break;
					case 16 :
						updateRes();
						break;
					case 4 : {
						updateMenu();
						break;
					}
					case 17 : {
						updateRoomInfo();
						break;
					}// 初始化房间信息
					case 0 : {// 初始化准备
						updateReady();
						updateTopTip();
						break;
					}
					case 1 : {// 初始化洗牌，发牌
						updateCallCent();
						updateTopTip();
						break;
					}
					case 2 :
					{
						updateGrab();
						updateTopTip();
						break;
					}
					case 23 :
					{
						updateGuess();
						break;
					}
					case 24 :
					{
						updateRub();
						break;
					}
					case 25 :
					{
						updateShake();
						break;
					}
					case 3 : {
						updatePlaying();
						updateTopTip();
						break;
					}
					case 6 : {
						updateShop();
						break;
					}// 初始化充值
					case 8 : {
						updateScrollString();
						break;
					}
					case 11 :
					{
						updateToEnd();
						break;
					}
					case 12 : {
						updateFeeScrollString();
						break;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void updateGrab() {
		updateScrollString();
		if (iGrabState != -1) {
			if (iGrabWaitTime > 20) {
				if (iGrabState == 2) {
					iGrabState = -1;
					manager.getLandPoker();
					initPlaying();
				}
				else
				{
					iGrabState = -1;
					iGrabWaitTime = 0;
				}
			} else {
				iGrabWaitTime++;
			}
		} else {
			if (manager.currPlayer.type != 1) {// 电脑
				if (manager.currPlayer.iGrabState == 1) {
					Player current = manager.currPlayer;
					int pokerScore[] = new int[] {4, 3, 2, 1};
					organizePoker();
					int handWeight = 0;
					for (int i = 14; i >= 11; i--) {
						handWeight += (current.iCardNum[i] * pokerScore[14 - i]);
					}
					boolean bCurrGrab = false;
					// The computer grabs only when the top-rank weight is at least 9 and its
					// iHandWeight stays under 260.
					if (handWeight >= 9 && current.iHandWeight < 260) {
						bCurrGrab = true;
					}

					playSound(manager.currPlayer.iSex, 
							bCurrGrab ? 2: 3);
					iGrabState = manager.grabLander(bCurrGrab);
					if(bCurrGrab)
					{
						addEff(6, 0 , 0);
					}
					iGrabWaitTime = 0;
				}
			}
		}
	}

	void updateGuess()
	{
		for(int i = 0;i < iGuessStar;i ++)
		{
			if(starEff[i].f < starEff[i].maxF)
			{
				starEff[i].f++;
			}
		}
		
		if(iGuessState == 0)
		{
			iShowGuess = getRand(52);
		}
		else if(iGuessState == 1)
		{
			iGuessFrame++;
			if(iGuessFrame > 8)
			{
				if(iGuessStar >= 6)
				{
					iGuessState = 3;
				}
				else
				{
					iGuessState = 0;
					iGuessFrame = 0;
				}
			}
		}
		else if(iGuessState == 2)
		{
			iGuessFrame++;
			if(iGuessFrame > 48)
			{
				if(manager.iRoomIdx == 0 || manager.iRoomIdx == 3)
				{
					imgGuess = null;
					initReady(false);
				}
			}
		}
		else if(iGuessState == 5)
		{
			iGuessFrame++;
			if(iGuessFrame > 48)
			{
				imgGuess = null;
				initReady(false);
			}
		}
	}
	
	void updateHttp() {
		// -1 means no result yet; the code is set back to -1 after handling, so each result is
		// acted on once.
		if (iNetCode != -1) {
			debug("Connect over ！" + iNetCode);

			netDialog.dismiss();
			bConnecting = false;

			switch (iNetCode) {
				case 2 : {
					GameActivity.instance.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							GameActivity.instance
									.resetUserInfo(manager.players[0].imgHead);
							GameActivity.instance.showToast(netErr);
						}
					});
					break;
				}
				case 3 :
				{
					GameActivity.instance.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							GameActivity.instance.showToast(netErr);
						}
					});
					break;
				}
				case 0 :
				{
					// A failed upload after a game in room 2 shows a box warning that the score is
					// lost if the player cancels; other failures show the general network error.
					if(iCmd == 1 && manager.iRoomIdx == 2)
					{
						initMsgBox("请检查网络连接状况，确保比赛成绩上传，取消后成绩无法上传。", "网络异常", 4);
					}
					else
					{
						showNetErr();
					}
					break;
				}
			}

			iNetCode = -1;
		}
	}

	void updateLogo()
	{
		// Loading is spread over frames 1–7 with one resource group per frame, and frame 33 opens
		// the menu; the counter stops at 34, so every step runs only once.
		if (iLogoFrame < 34) {
			iLogoFrame++;
		}
		
		switch(iLogoFrame)
		{
			case 1://初始化按钮
			{
				loadButtonRes();
				
				if(imgUi == null)
				{
					imgUi = new Bitmap[imgUiId.length];
					for(int i = 0;i < imgUiId.length;i ++)
					{
						imgUi[i] = loadImage(imgUiId[i]);
					}
				}	
				break;
			}
			case 2:
			{
				if(imgStart == null)
				{
					imgStart = loadImage(R.drawable.start);
				}
				if(btnStart == null)
				{
					btnStart = new UIButton();
					btnStart.setBackGroundImage(npButton0);
					btnStart.setHighImage(npButton_high);
					btnStart.imgTitle = imgStart;
				}
				break;
			}
			case 3: loadHeadRes();break;
			case 4: loadBackRes();break;
			case 5: {
				if (imgRoom == null) {
					imgRoom = new Bitmap[imgRoomId.length];
					for (int i = 0; i < imgRoomId.length; i++) {
						imgRoom[i] = loadImage(imgRoomId[i]);
					}
				}
				
				if(npPokerSelect == null) {
					npPokerSelect = loadNinePatch(R.drawable.pk_select);
				}

				if (npMsgBox == null) {
					npMsgBox = loadNinePatch(R.drawable.npbox);
				}

				iRoomIdx = -1;

				break;
			}
			case 6: {// 初始化菜单资源
				if (imgMenu == null) {
					imgMenu = new Bitmap[imgMenuId.length];

					for (int i = 0; i < imgMenuId.length; i++) {
						imgMenu[i] = loadImage(imgMenuId[i]);
					}
				}
				break;
			}
			case 7:
			{
				loadTimeRes();
				break;
			}
			case 33: {
				initMenu();

				bSoundOn = SFCommonSDKInterface.isMusicEnabled(GameActivity.instance);
				
				if(bSoundOn)
				{
					SoundBackGround.prepareMediaPlayer("1.mp3", GameActivity.instance);
					SoundBackGround.setVolumn(iVolumn);
					SoundBackGround.play(true);
				}

				// With no storage found, a warning is shown and the game is saved so that the tip
				// count is kept.
				if(!bHaveSdCard)
				{
					initMsgBox("亲爱的用户，请检查您的手机存储卡是否插好，系统目前检测不到存储卡，这样有可能会造成游戏记录的损坏哦。", null, 0);
					iNoSdTipNum++;
					saveGame();
				}

				break;
			}
		}
	}

	void updateMenu() {
		if (noteList.size() > 0) {
			iNoteTipTime++;
			// Every 80 frames the next note is shown, wrapping to the first; the previous index is
			// kept so the old line can scroll out while the new one scrolls in.
			if (iNoteTipTime > 80) {
				iNoteTipTime = 0;
				iPreNoteIdx = iNoteIdx;
				bUpdateNote = true;
				iUpdateNoteOffY = 0;
				iNoteIdx++;
				if (iNoteIdx >= noteList.size()) {
					iNoteIdx = 0;
				}
			}
		}
		if (bUpdateNote) {
			iUpdateNoteOffY--;
			if (iUpdateNoteOffY < -getY(24)) {
				bUpdateNote = false;
				iUpdateNoteOffY = 0;
			}
		}
	}

	boolean bUpdateNote;
	int iPreNoteIdx, iUpdateNoteOffY;

	void updateMsgAni() {
		// The scale overshoots to 1.04 and settles to 1, giving an eight-frame pop-in before the
		// full target size.
		float ani_table[] = {0.2f, 0.4f, 0.8f, 1.04f, 0.98f, 1.02f, 0.99f, 1f};

		if (af < ani_table.length) {
			aw = sw * ani_table[af];
			ah = sh * ani_table[af];

			af++;
		} else {
			aw = sw;
			ah = sh;
		}
	}

	// 消息框弹出动画的当前宽高与目标宽高
	float aw, ah, sw, sh;
	int af;

	void updateMsgBox() {

	}

	void updatePlaying() {
		if (iPlayState == 1) {
			iPlayingWait--;
			if (iPlayingWait < 0) {
				resetWaiting();
			}
		} else {
			updateScrollString();
			if (landerPokerOffx > 0) {
				// The landlord's cards slide in 4 pixels per frame; at the end, cards marked with
				// state 2 are set back to 0.
				landerPokerOffx -= 4;
				if (landerPokerOffx <= 0) {
					landerPokerOffx = 0;

					for (int i = 0; i < manager.players[0].pokerList.size(); i++) {
						Poker p = manager.players[0].pokerList.elementAt(i);
						if (p.state == 2) {
							p.state = 0;
						}
					}
				}
			}

			if (manager.currPlayer.type != 1) {
				updateCPU();
			}
		}
	}

	void updatePrizeTask(boolean bGunner) {
		if (!bPrizeTaskFinished) {
			switch (iPrizeTaskIdx) {
				case 0 :
				case 1 :
				case 2 :
				case 3 :
				case 4 :
				case 5 :
				case 6 : {
					if (bGunner && iPrizeTaskValue[iPrizeTaskIdx] > 0) {
						bPrizeTaskFinished = true;
						finishedPrizeTask();
						addEff(103, 0, 0);
					}
					break;
				}
				case 7 :
				{
					if (iGameState >= 3 && manager.players[0].bLander) {
						// 地主底牌中是否有该点数的牌
						for (int i = 51; i < 54; i++) {
							// The pokers array holds the three landlord cards at 51–53; a value
							// shifted right by 2 gives the rank, with four suits per rank.
							if (manager.pokers[i] >> 2 == 12) {
								bPrizeTaskFinished = true;
								finishedPrizeTask();
								addEff(103, 0, 0);
								break;
							}
						}
					}
				}
			}
		}
	}
	
	void updateReady() {
		updateScrollString();
	}

	void updateRecordPoker(Vector<Poker> vt) {
		for (int i = 0; i < vt.size(); i++) {
			Poker p = vt.elementAt(i);
			iPokerPostNum[p.value]++;
		}
	}

	void updateRes() {

	}
	
	void updateRoomInfo()
	{
		
	}
	
	void updateRub() {
		switch (iRubState) {
			case 0 : {
				if (++iRubFrame >= iRubBgColor.length) {
					iRubState = 1;
					iRubFrame = 0;
				}
				break;
			}
			case 1 : {
				iRubHandy -= iRubSpdy;
				// The hand rises with its speed doubling each frame, e.g. 2, 4, 8, and stops at
				// half the screen height.
				if (iRubHandy <= SCREEN_HEIGHT >> 1) {
					iRubHandy = SCREEN_HEIGHT >> 1;
					iRubState = 2;
					iRubFrame = 0;
				} else {
					iRubSpdy <<= 1;
				}
				break;
			}
			case 2 : {
				if (++iRubFrame >= 8) {
					iRubState = 3;
					iRubFrame = 0;
				}
				break;
			}
			case 3 : {
				if (++iRubFrame >= 8) {
					iRubState = 4;
					iRubFrame = 0;
				}
				break;
			}
			case 4 : {
				if (++iRubFrame >= 7) {
					iRubState = 5;
					iRubFrame = 0;
				}
				break;
			}
			case 6 : {
				iRubFrame++;
				if (iRubFrame > 24) {
					landerPokerOffx = 20;

					// Removes the first card with value 13 or idx 52, puts the drawn card in its
					// place marked with state 2 so it slides in, and doubles the call score.
					for (int i = 0; i < manager.players[0].pokerList
							.size(); i++) {
						if (manager.players[0].pokerList.elementAt(i).value == 13 
								|| manager.players[0].pokerList.elementAt(i).idx == 52) {

							manager.players[0].pokerList.removeElementAt(i);

							break;
						}
					}

					manager.iCallScore = setValue(getValue(manager.iCallScore) << 1);
					addEff(6, 0, 0);

					Poker rub = new Poker(rubPoker[iRubIdx]);
					rub.state = 2;
					manager.players[0].pokerList.addElement(rub);
					manager.sortPoker(manager.players[0].pokerList);

					exitRub();
				}
				break;
			}
		}
	}

	void updateScrollString() {
		iStringTipTime++;

		// Scrolls the text once every 80 frames, for four times 24 scaled units; the fee variant
		// waits 1600 frames and moves 5 units per frame.
		if (iStringTipTime > 80) {
			iStringTipTime = 0;
			bUpdateString = true;
			iUpdateStringOffX = 0;
		}

		if (bUpdateString) {
			iUpdateStringOffX--;
			if (iUpdateStringOffX < -getY(24) * 4) {
				bUpdateString = false;
				iUpdateStringOffX = 0;
			}
		}
	}
}
