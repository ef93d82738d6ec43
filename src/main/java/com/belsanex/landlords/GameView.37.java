package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;

@SuppressLint("ViewConstructor") public class GameView extends SurfaceView implements
		SurfaceHolder.Callback, Const, Runnable {

    public native String stringFromJNI(final String country);

	Thread thread; // 线程
	static int SCREEN_WIDTH = 0;
	static int SCREEN_HEIGHT = 0;
	String netErr;
	String[] NET_INFO;
	static String[] STR_URLS;
	ManagerPlayer manager;
	int iShopPressIdx; // 按钮按下的索引
	UIButton btnRebirth;
	UIButton btnReady;
	UIButton btnBack; // 返回
	UIButton btnClose;
	UIButton btnAgain;
	UIButton btnOption; // 设置按钮
	UIButton[] btnCall;
	UIButton[] btnGrab;
	UIButton btnYes;
	UIButton btnCancel;
	UIButton btnGameBack;
	boolean bShowMsgBox;
	UIButton btnTakeCoin;
	int iCallState;
	int iCallWaitTime;
	boolean bCallDouble;
	int currCmd; // 记录当前命令
	Thread netThread;
	int retryCount;
	String httpUrl;
	String httpRequestString;
	int iNetCode;
	boolean bConnecting;
	Thread imgThread;
	boolean bHttpConnecting;
	int tipTime;
	boolean bGameRunning;
	int iTouchX;
	int iTouchY;
	boolean bDoubleTest = false;
	int iTest = 0;
	byte iGameState = 15;
	boolean bLanderWin = false;
	int iFestivalDetailsPressIdx;
	boolean bOpenScoreRoom = true;
	boolean bCPUCoop = false;
	int iShopTab;
	int iTaskTab;
	int iTaskY; // 记录任务下的Y点拖动位移
	boolean bTaskMove;
	int iGuessState; // 竞猜状态
	boolean bLuckPrizeHigh;
	int[][] iGetContentItemOne;
	int[][] iGetContentItemTwo;
	int iGetContentItemLen;
	int[] isDefaultFestivalGet;
	long iTimeDownM;
	boolean bStopTime;
	int iBagCharges;
	int iChargesTotalTime;

	void shuffle() {
		manager.players[0].iGameNum++;

		// 非1号房间时累加当前房间的局数统计
		if (manager.iRoomIdx != 1)
			manager.iRoomCoinNum[getWinRandIdx()][0]++;

		// The order is shuffle, then deal, then pick the lander; the per-round flags are reset
		// after that.
		manager.shuffle();
		manager.deal();
		manager.getRandLander();

		bCPUCoop = false;
		iCallWaitTime = 0;
		tipTime = 0;
		bLanderWin = false;
	}

	@Override
	public void startAnimation(Animation animation) {

		super.startAnimation(animation);
	}

	// 开启HTTP请求 currCmd 缓存当前请求类型 bLoad是否显示等待界面
	void startHttp(int aCurrCmd, boolean bLoad) {

		// currCmd is stored before closeHttp runs, and the worker thread reads these fields, so
		// all request state is set before the thread starts.
		currCmd = aCurrCmd;
		closeHttp();
		netThread = null;
		// Each new request starts with three retries and an unset net code of -1.
		retryCount = 3;

		iNetCode = -1;
		netErr = NET_INFO[0];
		if (iTest == 1) {
			httpUrl = "http://game-test.example:8280/games-landlords"
					+ STR_URLS[aCurrCmd];
		} else if (iTest == 2) {
			httpUrl = "http://192.168.0.150:8080/games-landlords"
					+ STR_URLS[aCurrCmd];
		} else if (iTest == 3) {
			httpUrl = "http://192.168.0.101:8080/games-landlords"
					+ STR_URLS[aCurrCmd];
		} else if (iTest == 4) {
			httpUrl = "http://203.0.113.25:8080/games-landlords"
					+ STR_URLS[aCurrCmd];

		} else if (iTest == 5) {
			httpUrl = "http://192.168.0.101:8080/games-landlords"
					+ STR_URLS[aCurrCmd];
		} else {
			httpUrl = "http://game.example:8180/games-landlords"
					+ STR_URLS[aCurrCmd];
		}

		// 除命令18外都记录命令
		if (aCurrCmd != 18) {
			// Recording is done while holding the lock on httpRequestString, so it must not be
			// null here.
			synchronized (httpRequestString) {
				addCmd(aCurrCmd);
			}
		}

		if (bLoad) {
			this.showNetView("请稍后。。。");
			// bConnecting is only set when the wait view is shown; otherwise it keeps its earlier
			// value.
			bConnecting = bLoad;
		}
		bHttpConnecting = true;
		// The same Runnable serves the render, HTTP and image threads.
		netThread = new Thread(this);
		netThread.start();
	}

	void startPostImageHttp() {
		iNetCode = -1;
		imgThread = null;
		this.showNetView("头像更新中，请稍后。。。");
		bConnecting = true;
		// This thread reuses iNetCode and bConnecting, so it should not run at the same time as
		// startHttp.
		imgThread = new Thread(this);
		imgThread.start();
	}

	void stopTimeDown() {
		if (manager.currPlayer != null) {
			bStopTime = true;
			// The time already used on the current player's countdown is stored so it can be
			// resumed later. Nothing happens when there is no current player.
			iTimeDownM = System.currentTimeMillis()
					- manager.currPlayer.iTimeDownStart;
		}
	}

	/**
	 * Grants every reward item of the festival entry selected by iFestivalDetailsPressIdx, using
	 * item type from iGetContentItemOne and amount from iGetContentItemTwo. The game is saved once
	 * after all items are applied.
	 */
	String strGetTaskGift() {
		String temp = "";
		for (int i = 0; i < iGetContentItemLen; i++) {
			switch (iGetContentItemOne[iFestivalDetailsPressIdx][i]) {
			case 1:
				addCoin(iGetContentItemTwo[iFestivalDetailsPressIdx][i]);
				temp = "金币" + iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				break;
			case 2:
				addItem(7, iGetContentItemTwo[iFestivalDetailsPressIdx][i]);
				temp = "贵族卡+1";
				break;
			case 3:
				isDefaultFestivalGet[1] = iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				vipPayOk();
				break;
			case 4:
				// Days are added as milliseconds, and the long cast keeps count * 86400000 from
				// overflowing int. For example, 3 days adds 259200000.
				manager.iLighting += (long) 86400000
						* iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "闪光剩余时间："
						+ (1L + manager.iLighting) / 86400000L + "天";
				break;
			case 5:
				manager.iRecordPoker += (long) 86400000
						* iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "记牌器剩余时间："
						+ (1L + manager.iRecordPoker) / 86400000L + "天";
				break;
			case 6:
				// Only a negative score is reset to zero. A zero or positive score is left as it
				// is, but the same message is shown.
				if (getValue(manager.iScore) < 0) {
					manager.iScore = setValue(0);
				}
				temp = "负分已清零！";
				break;
			case 7:
				manager.iVipScore += iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得VIP经验" + iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				// 获得经验之后判断VIP等级是否提升
				manager.iVip = addVipLv();
				break;
			case 8:
				manager.iScore += iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得积分" + iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				break;
			case 9:
				// 显示成就值
				manager.iSuccScore = manager.iSuccScore
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得成就值"
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				break;
			case 10:
				// 开启计时器
				if (iGetContentItemTwo[iFestivalDetailsPressIdx][i] > 0) {
					iChargesTotalTime = 30;
					saveGame();
				}
				iBagCharges += iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得话费券" + iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				break;
			case 11:
				manager.iItemNum[0] =
						manager.iItemNum[0]
								+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				manager.iGetItemNum[0] = manager.iGetItemNum[0]
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得小金币罐";
				break;
			case 12:
				manager.iItemNum[1] =
						manager.iItemNum[1]
								+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				manager.iGetItemNum[1] = manager.iGetItemNum[1]
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得大金币罐";
				break;
			case 13:
				manager.iScore = manager.iScore
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				manager.iItemNum[2] =
						manager.iItemNum[2]
								+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				manager.iGetItemNum[2] = manager.iGetItemNum[2]
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得积分";
				break;
			case 14:
				// Where the ticket goes depends on bOpenScoreRoom: slot 4 when it is set, slot 1
				// otherwise. Case 15 does the same with slots 5 and 2.
				if (bOpenScoreRoom) {
					manager.iItemNum[4] = manager.iItemNum[4]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
					manager.iGetItemNum[4] = manager.iGetItemNum[4]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				} else {
					manager.iItemNum[1] = manager.iItemNum[1]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
					manager.iGetItemNum[1] = manager.iGetItemNum[1]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				}

				temp = "获得翻翻房门票"
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i] + "张";
				break;
			case 15:
				if (bOpenScoreRoom) {
					manager.iItemNum[5] = manager.iItemNum[5]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
					manager.iGetItemNum[5] = manager.iGetItemNum[5]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				} else {
					manager.iItemNum[2] = manager.iItemNum[2]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
					manager.iGetItemNum[2] = manager.iGetItemNum[2]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				}

				temp = "获得话费房门票"
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i] + "张";
				break;
			case 16:
				addItem(6,
						iGetContentItemTwo[iFestivalDetailsPressIdx][i]);
				temp = temp + "中级赚金房体验券"
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				break;
			default:
				break;
			}
		}
		saveGame();
		return "";
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		debug("surfaceCreated");
		// A new loop thread is made each time the surface is created. bGameRunning is set just
		// after start, so the loop must allow for it still being false at first.
		thread = null;
		thread = new Thread(this);
		thread.start();
		bGameRunning = true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing this flag is the only stop signal sent to the loop thread.
		bGameRunning = false;
		debug("surfaceDestroyed");
	}

	/**
	 * Posts the cards for the current player's pokerType, one call per value with the number of
	 * copies needed. Types not listed post nothing, and the method always returns true.
	 */
	boolean tipPlayerPoker() {
		PokerType pt = manager.currPlayer.pokerType;
		switch (pt.type) {
		case 0:
			postOneCardToSend(pt.value, 1);
			break;
		case 1:
			postOneCardToSend(pt.value, 2);
			break;
		case 2:
			postOneCardToSend(pt.value, 3);
			break;
		case 3:
			postOneCardToSend(pt.value, 3);
			postOneCardToSend(pt.withValues[0], 1);
			break;
		case 4:
			postOneCardToSend(pt.value, 3);
			postOneCardToSend(pt.withValues[0], 2);
			break;
		case 5:
			postOneCardToSend(pt.value, 4);
			postOneCardToSend(pt.withValues[0], 1);
			postOneCardToSend(pt.withValues[1], 2);
			break;
		case 6:
			postOneCardToSend(pt.value, 4);
			postOneCardToSend(pt.withValues[0], 2);
			postOneCardToSend(pt.withValues[2], 2);
			break;
		case 7:
			// A straight of length len ending at value starts at value - len + 1; for value 7 and
			// len 5 the cards 7, 6, 5, 4 and 3 are posted, highest first.
			int iStart = pt.value - pt.len + 1;
			for (int i = pt.value; i >= iStart; i--) {
				postOneCardToSend(i, 1);
			}
			break;
		case 8:
			iStart = pt.value - pt.len + 1;
			for (int i = pt.value; i >= iStart; i--) {
				postOneCardToSend(i, 2);
			}
			break;
		case 9:
			iStart = pt.value - pt.len + 1;
			for (int i = pt.value; i >= iStart; i--) {
				postOneCardToSend(i, 3);
			}
			break;
		case 10:
			iStart = pt.value - pt.len + 1;
			for (int i = pt.value; i >= iStart; i--) {
				postOneCardToSend(i, 3);
			}
			// After the triples, len single kickers are taken from withValues[0] to withValues[len
			// - 1].
			for (int i = 0; i < pt.len; i++) {
				postOneCardToSend(pt.withValues[i], 1);
			}
			break;
		case 11:
			iStart = pt.value - pt.len + 1;
			for (int i = pt.value; i >= iStart; i--) {
				postOneCardToSend(i, 3);
			}
			for (int i = 0; i < pt.len; i++) {
				// Each pair's value is read from every second slot of withValues, so len pairs use
				// indexes 0, 2, 4 and so on.
				postOneCardToSend(pt.withValues[i << 1], 2);
			}
			break;
		case 12:
			postOneCardToSend(pt.value, 4);
			break;
		case 13:
			// This type always posts the two fixed values 14 and 13, one card each, and ignores
			// pt.value.
			postOneCardToSend(14, 1);
			postOneCardToSend(13, 1);
			break;
		default:
			break;
		}
		return true;
	}

	void touchDown() {
		// An open message box takes every touch, so game states never see it.
		if (bShowMsgBox) {
			touchDownMsgBox();
			return;
		}
		switch (iGameState) {
		case 0:
			touchDownReady();
			break;
		case 1:
			touchDownCallCent();
			break;
		case 2:
			touchDownGrab();
			break;
		case 3:
			touchDownPlaying();
			break;
		case 4:
			touchDownMenu();
			break;
		case 5:
			touchDownPrize();
			break;
		case 6:
			touchDownShop();
			break;
		case 7:
			touchDownTask();
			break;
		case 8:
			touchDownTop();
			break;
		case 9:
			touchDownHelp();
			break;
		case 10:
			touchDownOption();
			break;
		case 12:
			touchDownEnd();
			break;
		case 13:
			touchDownSelectHead();
			break;
		case 14:
			touchDownInfo();
			break;
		case 16:
			touchDownRes();
			break;
		case 17:
			touchDownRoomInfo();
			break;
		case 22:
			touchDownSubRoom();
			break;
		case 19:
			touchDownMsg();
			break;
		case 20:
			touchDownToplist();
			break;
		case 21:
			touchDownBookRoom();
			break;
		case 18:
			touchDownBag();
			break;
		case 23:
			touchDownGuess();
			break;
		case 24:
			touchDownRub();
			break;
		case 25:
			touchDownShake();
			break;
		case 26:
			touchDownSign();
			break;
		case 27:
			touchDownSignPackage();
			break;
		case 28:
			touchDownFestivalDetails();
			break;
		case 29:
			touchDownProtocol();
			break;
		case 30:
			touchDownOctoberPrize();
			break;
		case 31:
			touchDownLuckGift();
			break;
		case 32:
			touchDownSuperGift();
			break;
		default:
			break;
		}
	}

	void touchDownBag() {
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		}
		float x = SCREEN_WIDTH - getX(480);
		float y = getY(28);
		float w = getX(146);
		float h = getY(48);
		float itemY = y + h + iTaskY;
		float itemX = getX(25);
		float itemW = SCREEN_WIDTH - itemX * 2;
		float itemH = getY(88);
		// There is one row for the charge coupon (row 0) plus one row per item, and all rows share
		// the same button column. Row i shows item i - 1.
		for (int i = 0; i < manager.iItemNum.length + 1; i++) {
			float itemBtnW = getX(110);
			float btnX = SCREEN_WIDTH - itemX - itemBtnW;
			float btnY = itemY + getY(22);
			float itemBtnH = getY(48);
			if (isInRect(iTouchX, iTouchY, btnX, btnY, itemBtnW, itemBtnH)) {
				if (i == 0) {
					// The coupon button can only be pressed at 500 or more charges.
					if (iBagCharges >= 500) {
						iShopPressIdx = i;
					}
					return;
				}

				if (i < 5) {
					if (getValue(manager.iItemNum[i - 1]) > 0) {
						iShopPressIdx = i;
					}
					return;
				}
				// Rows from 5 up take no press, except row 8.
				if (i == 8) {
					iShopPressIdx = i;
				}
				return;

			}
			// Rows are placed getY(88) apart, starting below the tabs and shifted by the drag
			// offset iTaskY.
			itemY += itemH;
		}
		x = getX(0);
		y = getY(76);
		w = SCREEN_WIDTH;
		h = SCREEN_HEIGHT - y - getY(48);
		// A drag can only start when the touch misses every button, since each button hit returns
		// first.
		if (isInRect(iTouchX, iTouchY, x, y, w, h)) {
			bTaskMove = true;
		}
	}

	void touchDownBookRoom() {
		float x = SCREEN_WIDTH - getX(480);
		float y = getY(28);
		float h = getY(48);
		float itemX = getX(25);
		float itemY = h + y;
		float itemH = getY(88);
		// The number of rows per shop tab is 3, 3 and 1, so iShopTab must be 0 to 2.
		int[] item_cnt = new int[] { 3, 3, 1 };
		for (int i = 0; i < item_cnt[iShopTab]; i++) {
			float btnW = getX(174);
			float btnH = getY(48);
			float btnY = itemY + getY(22);
			if (isInRect(iTouchX, iTouchY, getX(550) + itemX, btnY, btnW, btnH)) {
				this.iShopPressIdx = i;
				return;
			}
			itemY = itemY + itemH;
		}
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		}
	}

	void touchDownCallCent() {
		if (!touchDownHead()) {
			if (iCallState == 103) {
				// The double button is offered only while the clamped wait index is at most 15 and
				// doubling is allowed.
				int idx = Math.min(iCallWaitTime,
						manager.players[0].pokerList.size());
				debug("bcalldouble = " + bCallDouble);
				if (idx <= 15 && bCallDouble) {
					if (btnReady.isPressed(iTouchX, iTouchY)) {
						btnReady.bHighLight = true;
						return;
					}
				}
			}

			// The call buttons take touches only on the local player's turn to call, and only
			// while iCallState is below 101.
			if ((manager.currPlayer.type == 1)
					&& (manager.currPlayer.iCallState == 1)
					&& (iCallState < 101)) {

				for (int i = 0; i < 2; i++) {
					if (btnCall[i].isPressed(iTouchX, iTouchY)) {
						btnCall[i].bHighLight = true;
						return;
					}
				}
			}
		}
	}

	void touchDownEnd() {
		if (btnAgain.isPressed(iTouchX, iTouchY)) {
			btnAgain.bHighLight = true;
			return;
		} else if (this.manager.iRoomIdx == 1
				&& this.btnRebirth.isPressed(iTouchX, iTouchY)) {
			btnRebirth.bHighLight = true;
			return;
		}

		Player currPlayer = this.manager.players[0];
		if (this.bLanderWin && currPlayer.bLander || this.bLanderWin
				|| currPlayer.bLander) {
		}
		if (this.manager.iRoomIdx == 1 && bDoubleTest) {
		}

		if ((btnClose.isPressed(iTouchX, iTouchY))) {
			btnClose.bHighLight = true;
			return;
		} else if (this.manager.iRoomIdx == 1
				&& this.btnTakeCoin.isPressed(iTouchX, iTouchY)) {
			btnTakeCoin.bHighLight = true;
			return;
		} else if ((this.manager.iSubRoomIdx == 2 || this.manager.iSubRoomIdx == 3)
				&& this.btnAgain.isPressed(iTouchX, iTouchY)) {
			this.btnAgain.bHighLight = true;
			return;
		} else if ((this.manager.iSubRoomIdx == 2 || this.manager.iSubRoomIdx == 3)
				&& this.btnYes.isPressed(iTouchX, iTouchY)) {
			this.btnYes.bHighLight = true;
			return;
		}
	}

	void touchDownFestivalDetails() {
		if (btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
		}
	}

	void touchDownGrab() {
		if (!touchDownHead()) {
			if ((manager.currPlayer.type == 1)
					&& (manager.currPlayer.iGrabState == 1)) {
				for (int i = 0; i < 2; i++) {
					if (btnGrab[i].isPressed(iTouchX, iTouchY)) {
						btnGrab[i].bHighLight = true;
						return;
					}
				}
			}
		}
	}

	void touchDownGuess() {
		if ((iGuessState == 0 || iGuessState == 3)
				&& btnTakeCoin.isPressed(iTouchX, iTouchY)) {
			btnTakeCoin.bHighLight = true;
		}
	}

	boolean touchDownHead() {
		// The hit box is widened by 10 on each side and runs from the top edge, which makes the
		// small header buttons easier to hit.
		if (isInRect(iTouchX, iTouchY, btnGameBack.x - getX(10), 0, btnGameBack.w
				+ getX(20), btnGameBack.h  + getY(20))) {
			btnGameBack.bHighLight = true;
			return true;
		} else if (isInRect(iTouchX, iTouchY, btnOption.x - getX(10), 0,
				btnOption.w + getX(20), btnOption.h + getY(20))) {
			btnOption.bHighLight = true;
			return true;
		}
		return false;
	}

	void touchDownHelp() {
		float x = SCREEN_WIDTH - getX(480);
		float y = getY(28);
		float w = getX(146);
		float h = getY(48);
		float intervalX = getX(16);
		for (int i = 0; i < 1; i++) {
			if (isInRect(iTouchX, iTouchY, x, y, w, h)) {
				// Changing tab clears the pressed index and the scroll offset.
				if (i != this.iTaskTab) {
					iShopPressIdx = -1;
					iTaskY = 0;
					iTaskTab = i;
				}
				return;
			}
			x = x + w + intervalX;
		}
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
		}
		x = getX(0);
		y = getY(102);
		w = SCREEN_WIDTH;
		h = SCREEN_HEIGHT - y - getY(48);
		if (isInRect(iTouchX, iTouchY, x, y, w, h)) {// 超出规定的区域不拖
			bTaskMove = true;
		}
	}

	void touchDownInfo() {
		if (btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
		}
	}

	void touchDownLuckGift() {
		float zpW = getX(322);
		float zpH = getY(84);
		float zpX = (SCREEN_WIDTH - zpW) / 2;
		float zpY = SCREEN_HEIGHT - getY(20) - zpH;
		// The wheel area is checked on its own, so a touch there can also highlight a button.
		if (isInRect(iTouchX, iTouchY, zpX, zpY, zpW, zpH)) {
			bLuckPrizeHigh = true;
		}
		if (btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
		} else if (btnCancel.isPressed(iTouchX, iTouchY)) {
			btnCancel.bHighLight = true;
		}
	}

}
