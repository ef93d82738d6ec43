package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable
{
	/** 屏幕高*/
	static int SCREEN_HEIGHT;
	/** 屏幕宽*/
	static int SCREEN_WIDTH;
	static int[][] iTaskFinished;
	static boolean[] bGetPrize;
	/** 游戏图资*/
	static Bitmap[] imgGame;
	/** 历史记录排成一列的高度*/
	float iNoteMaxH;
	/** 历史记录可显示的高度*/
	float iNoteViewH;
	/** 历史记录左上角Y坐标*/
	int iNoteY;
	int iRoomInfoMaxH;
	int iRoomInfoViewH;
	int iRoomInfoY;
	int iTouchDownX;
	int iTouchDownY;
	int iTouchX;
	int iTouchY;
	boolean bOpenScoreRoom = true;
	/** 游戏状态*/
	byte iGameState = 15;
	boolean bCoinErr = false;
	boolean bErrorloadCoin = false;
	/** 是否版本过低标记*/
	boolean bNeedUpdate = false;
	String loadImei;
	/** 房间标号（用于选中）*/
	int iRoomIdx;
	/** 菜单状态*/
	int iMenuState;
	byte iNoteState;
	/** 房间左上角X坐标*/
	int iRoomX;
	/** 房间排成一排的宽度*/
	int iRoomMaxW;
	/** 房间可显示宽度*/
	int iRoomViewW;
	boolean bSuperPrizeHigh;
	int iCoinRoom[][];
	int iDoubleRoom[][];
	int[][] iScoreRoom;
	/** 显示信息框*/
	boolean bShowMsgBox;
	boolean iSignMysteryGetCoin;
	UIButton btnClose;
	boolean bFirstGetPrize;
	int iShopTab;
	int iShopPressIdx;
	String[] taskInfo_1_5;
	int[] iTaskFinished_1_5;
	String[][] taskInfo;
	int iFestivalTaskNum;
	int iTaskTab;
	int iTaskY;
	boolean bTaskMove;
	int iTaskMaxH;
	int iTopTab;
	boolean[] binTop;
	UIButton btnTop;
	int iSoundMoveIdx;
	/** 返回按钮*/
	UIButton btnBack;
	boolean bMoveSelect;
	UIButton btnCancel;
	int iMsgY;
	Vector<CMsg> msgList;
	int iMsgPos;
	int iMsgSize;
	int iTopIdx;
	/** 玩家数据管理类*/
	ManagerPlayer manager;
	
	/** 处理按下时触屏响应事件*/
	void touchDownSubRoom()
	{
		//判断返回按钮
		if(btnClose.isPressed(iTouchX, iTouchY))
		{
			btnClose.bHighLight = true;
		}
		
		float fXp = getX(16);
		float fYp = getY(10);
		//计算分区区域
		int[][] iRoomIdArray = null;
		// Score rooms are used only when enabled and room index 4 is chosen; index 1 selects
		// double rooms, anything else coin rooms.
		if(bOpenScoreRoom && manager.iRoomIdx == 4)
		{
			iRoomIdArray = iScoreRoom;
		}else {
			iRoomIdArray = manager.iRoomIdx == 1 ? iDoubleRoom : iCoinRoom;
		}
		float fX = SCREEN_WIDTH - getX(60);
		float fY = SCREEN_HEIGHT - getY(68);
		float fScreenX = (SCREEN_WIDTH - fX) / 2;
		float fScreenY = (SCREEN_HEIGHT - fY) / 2;
		float fW = (fX - fXp * 3 - fXp * 2) / 2;
		float fH = (fY - fYp * 3 - getY(76)) / 2;
		float fTouch1X = fScreenX + fXp + fXp;
		float fTouch1Y = fScreenY + fYp + getY(44);
		// Rooms are laid out two per row: after each odd index X returns to the left edge and Y
		// moves down one cell plus half a gap.
		for(int i = 0; i < iRoomIdArray.length; i++)
		{
			// Later matches overwrite earlier ones; with no match iRoomIdx keeps its previous
			// value.
			if(isInRect(iTouchX, iTouchY, fTouch1X, fTouch1Y, fW, fH))
			{
				iRoomIdx = i;
			}
			fTouch1X += fW + fXp;
			if((i & 1) == 1)
			{
				fTouch1X = fScreenX + fXp + fXp;
				fTouch1Y += fYp / 2 + fH;
			}
		}
	}
	
	/** 处理按下时触屏响应事件*/
	void touchDownSuperGift()
	{
		float fGiftSx = getX(322);
		float fGiftSy = getY(84);
		float fGiftX = (SCREEN_WIDTH - fGiftSx) / 2;
		float fGiftY = SCREEN_HEIGHT - getY(20) - fGiftSy;
		if(isInRect(iTouchX, iTouchY, fGiftX, fGiftY, fGiftSx, fGiftSy))
		{
			bSuperPrizeHigh = true;
		}
		
		if(btnClose.isPressed(iTouchX, iTouchY))
		{
			btnClose.bHighLight = true;
		}else if(btnCancel.isPressed(iTouchX, iTouchY))
		{
			btnCancel.bHighLight = true;
		}
	}
	
	/** 处理按下时触屏响应事件*/
	void touchDownTask()
	{
		float fTabXp = SCREEN_WIDTH - getX(480);
		float fTabY = getY(28);
		float fTabSx = getX(146);
		float fTabSy = getY(48);
		for(int i = 0; i < 2; i++)
		{
			if(isInRect(iTouchX, iTouchY, fTabXp, fTabY, fTabSx, fTabSy))
			{
				// Switching tab clears the pressed entry and scroll offset; tapping the current
				// tab does nothing but still consumes the touch.
				if(i != iTaskTab)
				{
					iShopPressIdx = -1;
					iTaskY = 0;
					iTaskTab = i;
				}
				return;
			}
			fTabXp += getX(16) + fTabSx;
		}
		float f_0_x = (float)getX(25);
		float f_0_y = (float)fTabY + (float)fTabSy + (float)iTaskY;
		float f_0_w = (float)SCREEN_WIDTH - (float)f_0_x * 2.0F;
		float f_0_h = (float)getY(88);
		if(0 == iTaskTab)
		{
			for(int i = 0; i < taskInfo[iTaskTab].length + taskInfo_1_5.length; i++)
			{
				int iZero, iOne;
				// The first two rows come from iTaskFinished_1_5 and the rest from iTaskFinished
				// with the index shifted by 2; each row uses two ints.
				if((0 == i) || (1 == i))
				{
					iZero = iTaskFinished_1_5[(i << 1) + 0];
					iOne = iTaskFinished_1_5[(i << 1) + 1];
				}else {
					iZero = iTaskFinished[iTaskTab][((i - 2) << 1) + 0];
					iOne = iTaskFinished[iTaskTab][((i - 2) << 1) + 1];
				}
				// Only rows with state (-1, 0) have a tappable button.
				if((-1 == iZero) && (0 == iOne))
				{
					if(isInRect(iTouchX, iTouchY, f_0_x + getX(550), f_0_y + getY(22), getX(174), getY(48)))
					{
						iShopPressIdx = i;
						return;
					}
				}
				f_0_y += f_0_h;
			}
		}else if(1 == iTaskTab)
		{
			// The second tab lists iFestivalTaskNum entries plus three fixed ones, all tappable.
			for(int i = 0; i < iFestivalTaskNum + 3; i++)
			{
				if(isInRect(iTouchX, iTouchY, f_0_x + getX(550), f_0_y + getY(22), getX(174), getY(48)))
				{
					iShopPressIdx = i;
					return;
				}
				f_0_y += f_0_h;
			}
		}
		
		// Reached only when no tab or row button was hit; a touch in the list area otherwise
		// starts a drag scroll.
		if(btnBack.isPressed(iTouchX, iTouchY))
		{
			btnBack.bHighLight = true;
		}else {
			float fMoveX = getX(0);
			float fMoveY = getY(76);
			float fMoveSx = SCREEN_WIDTH;
			float fMoveSy = SCREEN_HEIGHT - fMoveY - getY(48);
			if(isInRect(iTouchX, iTouchY, fMoveX, fMoveY, fMoveSx, fMoveSy))
			{
				bTaskMove = true;
			}
		}
	}
	
	/** 处理按下时触屏响应事件*/
	void touchDownTop()
	{
		float fTabXp = SCREEN_WIDTH - getX(545);
		float fTabY = getY(28);
		float fTabSx = getX(106);
		float fTabSy = getY(48);
		for(int i = 0; i < 5; i++)
		{
			if(isInRect(iTouchX, iTouchY, fTabXp, fTabY, fTabSx, fTabSy))
			{
				if(i != iTopTab)
				{
					iTaskY = 0;
					iTopTab = i;
					iTopIdx = iTopTab;
					// Changing the leaderboard tab reloads its data over HTTP.
					startHttp(0, true);
				}
				return;
			}
			fTabXp += getX(4) + fTabSx;
		}
		float f_0_x = (float)getX(25);
		float f_0_y = (float)getY(76) + (float)iTaskY;
		float f_0_w = (float)SCREEN_WIDTH - (float)f_0_x * 2.0F;
		float f_0_h = (float)getY(88);
		
		// The prize button only reacts when this board has a prize and it is not yet claimed.
		if(binTop[iTopTab] && !bGetPrize[iTopTab] && btnTop.isPressed(iTouchX, iTouchY))
		{
			btnTop.bHighLight = true;
		}else if(btnBack.isPressed(iTouchX, iTouchY))
		{
			btnBack.bHighLight = true;
		}
		else {
			float fMoveX = getX(0);
			float fMoveY = getY(76);
			float fMoveSx = SCREEN_WIDTH;
			float fMoveSy = SCREEN_HEIGHT - fMoveY - getY(48);
			if(isInRect(iTouchX, iTouchY, fMoveX, fMoveY, fMoveSx, fMoveSy))
			{
				bTaskMove = true;
			}
		}
	}
	
	void touchDownToplist()
	{		
		if(btnBack.isPressed(iTouchX, iTouchY))
		{
			btnBack.bHighLight = true;
		}else {
			bTaskMove = true;
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMove()
	{
		switch(iGameState)
		{
			case 3:
				touchMovePlaying();
				break;
			case 4:
				touchMoveMenu();
				break;
			case 6:
				touchMoveShop();
				break;
			case 7:
			case 9:
			case 18:
			case 27:
			case 29:
				touchMoveTask();
				break;
			case 8:
				touchMoveTop();
				break;
			case 10:
				touchMoveOption();
				break;
			case 17:
			case 20:
			case 26:
				touchMoveRoomInfo();
				break;
			case 19:
				touchMoveMsg();
				break;
			default:
				break;
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMoveMenu()
	{
		if(iMenuState == 0 && iNoteState == 1 && bTaskMove)
		{
			// Scroll offset is clamped to [-(content height - visible height), 0], so content
			// never scrolls past its top or bottom; the down point is reset each move so deltas
			// are incremental.
			iNoteY = Math.max(-(int)(iNoteMaxH - (iNoteViewH - getY(90))), iNoteY + iTouchY - iTouchDownY);
			iNoteY = Math.min(iNoteY, 0);
			iTouchDownY = iTouchY;
		}else if(iMenuState == 1 && bTaskMove)
		{
			// Horizontal room strip is clamped the same way; a drag wider than 5 scaled pixels
			// drops the room selection so a swipe is not taken as a tap.
			iRoomX = Math.max(-(iRoomMaxW - iRoomViewW), iRoomX + iTouchX - iTouchDownX);
			iRoomX = Math.min(iRoomX, 0);
			if(Math.abs(iTouchX - iTouchDownX) > getX(5))
			{
				iRoomIdx = -1;
			}
			iTouchDownX = iTouchX;
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMoveMsg()
	{
		if(bTaskMove)
		{
			iMsgY = Math.max(-(iTaskMaxH - (int)(SCREEN_HEIGHT - getY(126))), iMsgY + iTouchY - iTouchDownY);
			iMsgY = Math.min(iMsgY, 0);
			// Reaching the bottom clamp while the server reports more messages than are loaded
			// requests the next page, starting at the current list size.
			if(iMsgY == -(iTaskMaxH - (int)(SCREEN_HEIGHT - getY(126))))
			{
				if(iMsgSize > msgList.size())
				{
					iMsgPos = msgList.size();
					startHttp(11, true);
				}
			}
			iTouchDownY = iTouchY;
		}
	}
	
	/** 处理移动时触屏响应事件（拖动调节音量）*/
	void touchMoveOption()
	{
		float fBoxSx = getX(560);
		float fBoxSy = getY(330);
		float fBoxX = (SCREEN_WIDTH - fBoxSx) / 2;
		float fBarY = (SCREEN_HEIGHT - fBoxSy) / 2 + getY(56);
		float fBarX = fBoxX + getX(200);
		if(iSoundMoveIdx != -1)
		{
			for(int i = 0; i < 2; i++)
			{
				if(iSoundMoveIdx == i && isInRect(iTouchX, iTouchY, 0, fBarY - getY(16), SCREEN_WIDTH, getY(65)))
				{
					// Touch X relative to the bar is clamped to [0, bar width] and divided by it,
					// giving a volume in [0, 1]; only the slider grabbed on touch down
					// (iSoundMoveIdx) responds.
					setVolumn(Math.max(Math.min(iTouchX - fBarX, getX(200)), 0.0F) / getX(200), i);
					return;
				}
				fBarY += getY(65);
			}
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMovePlaying()
	{
		if(bMoveSelect)
		{
			Player player = (Player)manager.players[0];
			if(player.pokerList.size() > 0)
			{
				//计算位置偏移
				int iMarginW = (int)getX(10);
				int iSx = SCREEN_WIDTH - iMarginW * 2;
				int iCardW = imgGame[8].getWidth();
				int iMaxDis = iSx - iCardW;
				// Card step is the image width minus a margin, capped so the whole hand fits; e.g.
				// 17 cards, 700px usable, 100px card: min(100-30, 600/16=37) = 37. Max(...,1)
				// avoids dividing by zero with a single card.
				int iMyCardOffX = Math.min((int)(imgGame[8].getWidth() - getX(30)), iMaxDis / Math.max(player.pokerList.size() - 1, 1));
				// The subtraction binds before the shift, so this centres the hand: (screen width
				// - hand width) / 2.
				int iX = SCREEN_WIDTH - (iMyCardOffX * (player.pokerList.size() - 1) + iCardW) >> 1;
				float fSY = SCREEN_HEIGHT - getY(8) - imgGame[8].getHeight();
					
				if(isInRect(iTouchX, iTouchY, 0, fSY, SCREEN_WIDTH, imgGame[8].getHeight()))
				{
					// The drag selects every card whose visible span overlaps the range between
					// the down point and the current point, in either direction, and deselects the
					// rest on each move.
					int iLeft = Math.min(iTouchDownX, iTouchX);
					int iRight = Math.max(iTouchDownX, iTouchX);
					int iX1 = iX;
					for(int i = 0; i < player.pokerList.size(); i++)
					{
						Poker poker = (Poker)player.pokerList.elementAt(i);
						// The last card is fully visible, so its hit span is the whole card width;
						// every other card only exposes one step of width.
						if(i == player.pokerList.size() - 1)
						{
							if(iX1 + iCardW >= iLeft && iX1 <= iRight)
							{
								poker.bSelect = true;
							}else {
								poker.bSelect = false;
							}
						}else {
							if(iX1 + iMyCardOffX >= iLeft && iX1 <= iRight)
							{
								poker.bSelect = true;
							}else {
								poker.bSelect = false;
							}
						}
						iX1 += iMyCardOffX;
					}
				}
			}
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMoveRoomInfo()
	{
		if(bTaskMove)
		{
			iRoomInfoY = Math.max(-(iRoomInfoMaxH - iRoomInfoViewH), iRoomInfoY + iTouchY - iTouchDownY);
			iRoomInfoY = Math.min(iRoomInfoY, 0);
			iTouchDownY = iTouchY;
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMoveShop()
	{
		if(bTaskMove)
		{
			if(iShopTab == 0 || iShopTab == 1)
			{
				iTaskY = Math.max(-(iTaskMaxH - (int)(SCREEN_HEIGHT - getY(79))), iTaskY + iTouchY - iTouchDownY);
				iTaskY = Math.min(iTaskY, 0);
				iTouchDownY = iTouchY;
			}else {
				// On other shop tabs the drag is horizontal and unclamped, unlike the vertical
				// tabs.
				iTaskY += iTouchX - iTouchDownX;
				iTouchDownX = iTouchX;
				debug("itask y = " + iTaskY);
			}
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMoveTask()
	{
		if(bTaskMove)
		{
			iTaskY = Math.max(-(iTaskMaxH - (int)(SCREEN_HEIGHT - getY(126))), iTaskY + iTouchY - iTouchDownY);
			iTaskY = Math.min(iTaskY, 0);
			iTouchDownY = iTouchY;
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMoveTop()
	{
		if(bTaskMove)
		{
			iTaskY = Math.max(-(iTaskMaxH - (int)(SCREEN_HEIGHT - getY(76))), iTaskY + iTouchY - iTouchDownY);
			iTaskY = Math.min(iTaskY, 0);
			iTouchDownY = iTouchY;
		}
	}
	
	String touchSignMysteryBag()
	{
		String strMsg = "明天继续抽取神秘大礼包！";
		if(iSignMysteryGetCoin)
		{
			// Prize is 50 to 499 coins, assuming getRand(n) returns 0 to n-1.
			int iPrize = getRand(450) + 50;
			addCoinEff(iPrize);
			addCoin(iPrize);
			manager.iCoinPrize += iPrize;
			strMsg = "获得" + iPrize + "金币";
			iSignMysteryGetCoin = false;
			manager.btnSignOn = true;
		}
		// The save runs whether or not coins were granted, so the first-prize flag is always
		// persisted.
		bFirstGetPrize = false;
		saveGame();
		return strMsg;
	}

	/** 处理抬起时触屏响应事件*/
	void touchUp()
	{
		// A visible message box takes every tap; account and version errors then block all states,
		// checked in this order.
		if(bShowMsgBox)
		{
			touchUpMsgBox();
		}else if(bErrorloadCoin)
		{
			initMsgBox("存档异常，暂不支持游戏。", "账号异常", 6);
		}else if(bCoinErr){
			initMsgBox("您的账号存在异常，暂不支持游戏。", "账号异常", 6);
		}
		else if(bNeedUpdate)
		{
			initMsgBox("您的游戏版本过低，请升级游戏最新版本进行游戏。", "游戏版本过低", 6);
		}else {
			debug("loadimei = " + loadImei);
			// This branch is empty; the IMEI comparison has no effect.
			if(loadImei != null && loadImei.length() > 0 && !GameActivity.IMEI.equals("GETNULL") && !loadImei.equals(GameActivity.IMEI))
			{
			}
			switch(iGameState)
			{
				case 0:
					touchUpReady();
					break;
				case 1:
					touchUpCallCent();
					break;
				case 2:
					touchUpGrab();
					break;
				case 3:
					touchUpPlaying();
					break;
				case 4:
					touchUpMenu();
					break;
				case 5:
					touchUpPrize();
					break;
				case 6:
					touchUpShop();
					break;
				case 7:
					touchUpTask();
					break;
				case 8:
					touchUpTop();
					break;
				case 9:
					touchUpHelp();
					break;
				case 10:
					touchUpOption();
					break;
				case 12:
					touchUpEnd();
					break;
				case 13:
					touchUpSelectHead();
					break;
				case 14:
					touchUpInfo();
					break;
				case 16:
					touchUpRes();
					break;
				case 17:
					touchUpRoomInfo();
					break;
				case 18:
					touchUpBag();
					break;
				case 19:
					touchUpMsg();
					break;
				case 20:
					touchUpToplist();
					break;
				case 21:
					touchUpBookRoom();
					break;
				case 22:
					touchUpSubRoom();
					break;
				case 23:
					touchUpGuess();
					break;
				case 24:
					touchUpRub();
					break;
				case 25:
					touchUpShake();
					break;
				case 26:
					touchUpSign();
					break;
				case 27:
					touchUpSignPackage();
					break;
				case 28:
					touchUpFestivalDetails();
					break;
				case 29:
					touchUpProtocol();
					break;
				case 30:
					touchUpOctoberPrize();
					break;
				case 31:
					touchUpLuckGift();
					break;
				case 32:
					touchUpSuperGift();
					break;
				default:
					break;
			}
		}
	}
	
	
	/**处理道具列表项的按钮点击响应*/
	void touchUpBag()
	{
		// Drag and highlight are cleared on every release before the tap is handled.
		bTaskMove = false;
		btnBack.bHighLight = false;
		if(btnBack.isPressed(iTouchX, iTouchY))
		{
			popState();
		}else
		{
			// Item slots differ by mode: with score rooms enabled, slots 1 to 4 are consumables
			// and 8 is the noble card; otherwise slot 1 is the card recorder and 3 the noble card.
			if(bOpenScoreRoom)
			{
				if(iShopPressIdx >= 0)
				{
					if(iShopPressIdx == 0)
					{
						if(getVipLv() > 0)
						{
							GameActivity.instance.showExchange();
						}else {
							initMsgBox("您当前还不是VIP，请升级到VIP再兑换话费!", null, 8);
						}
					}else if(iShopPressIdx == 1)
					{
						// Here the coin amount is rolled before useItem; the slot 2 branch rolls
						// only after a successful use.
						int iRand = getRand(90) + 10;
						// Slot index minus one is the item id passed to useItem; false means the
						// daily limit was hit.
						if(useItem(iShopPressIdx - 1))
						{
							showTip("获得了" + iRand + "金币", 20);
							manager.iCoinPrize += iRand;
							addCoinEff(iRand);
							addCoin(iRand);
						}else{
							showTip("每个道具每天限用10次！", 20);
						}
					}else if(iShopPressIdx == 2)
					{
						if(useItem(iShopPressIdx - 1))
						{
							int iRand = getRand(900) + 100;
							showTip("获得了" + iRand + "金币", 20);
							manager.iCoinPrize += iRand;
							addCoinEff(iRand);
							addCoin(iRand);
						}else {
							showTip("每个道具每天限用10次！", 20);
						}				
					}else if(iShopPressIdx == 3)
					{
						if(useItem(iShopPressIdx - 1))
						{
							int iRand = getRand(4) + 1;
							showTip("获得了" + iRand + "积分", 20);
							manager.iScore += iRand;
							saveGame();
						}else {
							showTip("每个道具每天限用10次！", 20);
						}		
															
					}else if(iShopPressIdx == 4)
					{
						if(useItem(iShopPressIdx - 1))
						{
							showTip("记牌器时间+1天", 20);
							// Adds one day in milliseconds (86,400,000) to the recorder time.
							manager.iRecordPoker += (1000 * 60 * 60 * 24);
							saveGame();
						}else {
							showTip("每个道具每天限用10次！", 20);
						}
					}else if(iShopPressIdx == 8)
					{
						int iVipLv = getVipLv();
						if(iVipLv > 1)
						{
							// Indexed by VIP level; levels above 8 would go out of range.
							int[] iRanks = new int[]{10, 10, 10, 10, 9, 9, 9, 8, 8};
							initMsgBox("您当前vip" + iVipLv + "【使用十张】实际会消耗" + iRanks[getVipLv()] + "张贵族卡\nvip更多特权请到商店vip页查看!\n【使用一张】获得1万~~1.4万金币\n【使用十张】获得25万~~33万金币", null, 11);
						}else{
							useRandomCard(1);
						}
					}
					// Pressed slot is cleared after any tap, handled or not.
					iShopPressIdx = -1;
				}
			}else {
				if(iShopPressIdx >= 0)
				{
					if(iShopPressIdx == 0)
					{
						if(getVipLv() > 0)
						{
							//初始化兑换
							GameActivity.instance.showExchange();
						}else {
							initMsgBox("您当前还不是VIP，请升级到VIP再兑换话费!", null, 8);
						}
					}else if(iShopPressIdx == 1)
					{
						if(useItem(iShopPressIdx - 1))
						{
							showTip("记牌器时间+1天", 20);
							manager.iRecordPoker += (1000 * 60 * 60 * 24);
							saveGame();
						}else {
							showTip("每个道具每天限用10次！", 20);
						}	
					}else if(iShopPressIdx == 3)
					{
						int iVipLv = getVipLv();
						if(iVipLv > 1)
						{
							int[] iRanks = new int[]{10, 10, 10, 10, 9, 9, 9, 8, 8};
							initMsgBox("您当前vip" + iVipLv + "【使用十张】实际会消耗" + iRanks[getVipLv()] + "张贵族卡\nvip更多特权请到商店vip页查看!\n【使用一张】获得1万~~1.4万金币\n【使用十张】获得25万~~33万金币", null, 11);
						}else{
							useRandomCard(1);
						}
					}
					iShopPressIdx = -1;
				}
			}
		}
	}
}
