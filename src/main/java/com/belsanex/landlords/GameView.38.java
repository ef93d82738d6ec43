package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {

	static int SCREEN_HEIGHT, SCREEN_WIDTH;
	static boolean bShow2Coin = false;
	static boolean bShowMoreGame = true;
	static String strHelp;
	static Bitmap imgGame[];

	static boolean bUseSystemHead = false;/** 使用系统头像 */

	static int iSignPackageTaskFinished[][];

	int iTouchDownX, iTouchDownY, iTouchX, iTouchY;
	boolean bDownloading[];
	NinePatch npButton0;
	Bitmap imgUi[], imgRoom[], imgRub[];
	int iRoomIdx, iMenuCursor, iMenuState, iRotOpen;
	int iMsgTab, iMsgY;
	Vector<CMsg> msgList;
	ManagerPlayer manager;
	boolean bGameRunning;
	
	Bitmap imgMenu[];/** 游戏开始界面 */
	UIButton btnStart, btnMore;/** 开始游戏、更多游戏 */
	float MENU_ICON_W, MENU_HEIGHT;
	void touchDownMenu() {
		float py = SCREEN_HEIGHT - MENU_HEIGHT;
		float gap = getX(310);
		float itemGap = (SCREEN_WIDTH - gap - 6 * MENU_ICON_W) / 7;
		if (iMenuState == 0) {
			/** 游戏开始界面 */
			if (btnStart.isPressed(iTouchX, iTouchY)) {
				btnStart.bHighLight = true;
				return;
			} else if (bShowMoreGame && btnMore.isPressed(iTouchX, iTouchY)) {
				btnMore.bHighLight = true;
				return;
			} else {
				float w = imgMenu[21].getWidth() + getX(10);
				// Two boxes of equal width w sit side by side at the top left. The first opens the
				// about box and the second asks to exit.
				if (isInRect(iTouchX, iTouchY, 0, 0, w, getY(56))) {
					initMsgBox("版本号：v1.0\n客服电话：400-000-0000", "关于", 0);
				} else if (isInRect(iTouchX, iTouchY, w, 0, w, getY(56))) {
					SFCommonSDKInterface.onExit(GameActivity.instance,
							new SFGameExitListener() {
								@Override
								public void onGameExit(boolean isExit) {
									// The game only stops and finishes the activity when the exit
									// dialog reports isExit.
									if (isExit) {
										bGameRunning = false;
										GameActivity.instance.finish();
									}
								}
							});	
				} else if (isInRect(iTouchX, iTouchY, SCREEN_WIDTH - getX(32)
						- imgUi[39].getWidth(), 0, imgUi[39].getWidth()
						+ getX(32), getY(34) + imgUi[39].getHeight())) {
					/** 玩法 */
					initHelp(strHelp, true);
				} else if (isInRect(iTouchX, iTouchY, SCREEN_WIDTH - getX(32)
						- imgUi[39].getWidth() * 2, 0, imgUi[39].getWidth()
						+ getX(32), getY(34) + imgUi[39].getHeight())) {
					/** 选项 */
					initOption();
				}
			}
		} else if (iMenuState == 1) {
			/** 房间选择 */
			float x = SCREEN_WIDTH - getX(10);
			if (iRotOpen == 1) {
				if (isInRect(iTouchX, iTouchY, x - imgUi[69].getWidth(), 0,
						imgUi[69].getWidth(), imgUi[69].getHeight()
								+ getY(10))) {
					initShake();
					return;
				}
				// When iRotOpen is 1 an extra icon takes the right edge, and the shop icon shifts
				// left by its width plus getX(8).
				x -= imgUi[69].getWidth() + getX(8);
			}
			if (isInRect(iTouchX, iTouchY, x - getX(16)
					- imgMenu[24].getWidth(), 0, imgMenu[24].getWidth()
					+ getX(16), getY(34) + imgMenu[24].getHeight())) {
				initShop(2);
			} else {
				x = gap + itemGap;
				for (int i = 0; i < 6; i++) {
					// Each menu icon's hit box is widened by half a gap on each side, so touches
					// between icons still land on the nearest one.
					if (isInRect(iTouchX, iTouchY, x - itemGap / 2, py
							- getY(10), MENU_ICON_W + itemGap, MENU_HEIGHT
							+ getY(10))) {
						/** 切换选项 */
						iMenuCursor = i;
						return;
					}
					x += MENU_ICON_W + itemGap;
				}
				py = SCREEN_HEIGHT - MENU_HEIGHT;
				if (isInRect(iTouchX, iTouchY, getX(18), py + getY(8),
						(int) getX(74), (int) getY(74))) {
					iMenuCursor = 6;
				} else if (btnBack.isPressed(iTouchX, iTouchY)) {
					btnBack.bHighLight = true;
				} else {
					py = getY(74);
					float areaH = SCREEN_HEIGHT - py - MENU_HEIGHT;
					float gapx = getX(32);
					float w = (SCREEN_WIDTH - 4 * gapx) / 3;
					float h = getX(24) * 3 + imgRoom[1].getHeight()
							+ getY(42);
					// Rounds the room card height up to an even number, so the vertical centering
					// below moves by a whole pixel.
					if (((int) h & 1) == 1)
						h++;
					py += (areaH - h) / 2;
					// Room boxes start from the scroll offset iRoomX, so hits follow the scrolled
					// list.
					x = iRoomX + gapx;
					// The drag flag is set before the room hit test, so a touch on a room both
					// selects it and can scroll the list.
					bTaskMove = true;
					for (int i = 0; i < 6; i++) {
						if (isInRect(iTouchX, iTouchY, x, py, w, h)) {
							/** 单击 房间 */
							iRoomIdx = i;
							return;
						}
						x += w + gapx;
					}
				}
			}
		}
	}

	void touchDownMsg() {
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		}
		float x = SCREEN_WIDTH - getX(480);
		float py = getY(28);
		float wo = getX(146);
		float ho = getY(48);
		for (int i = 0; i < 2; i++) {
			if (isInRect(iTouchX, iTouchY, x, py, wo, ho)) {
				// Switching tabs clears the pressed item and resets the scroll. Pressing the tab
				// that is already open does nothing.
				if (i != iMsgTab) {
					iShopPressIdx = -1;
					iMsgTab = i;
					iMsgY = 0;
					if (iMsgTab == 1 && showFeeNum == 0) {
						startHttp(18, true);
					}
				}
				return;
			}
			x += getX(16) + wo;
		}
		x = getX(25);
		// Rows are shifted by the scroll offset iMsgY, so hit tests match what is drawn.
		py += ho + iMsgY;
		float w = SCREEN_WIDTH - 2 * x;
		float h = getY(88);
		for (int i = 0; i < msgList.size(); i++) {
			CMsg msg = msgList.elementAt(i);
			// 只有第一个标签的消息带按钮
			if (isInRect(iTouchX, iTouchY, SCREEN_WIDTH - x - getX(110),
					py + (msg.h - getY(48)) / 2, getX(110), getY(48))
					&& iMsgTab == 0) {
				iShopPressIdx = i;
				return;
			}
			py += msg.h;
		}
		// A touch outside every button, inside the list area, starts scrolling.
		float py2 = getY(76);
		float H = SCREEN_HEIGHT - py2 - getY(48);
		if (isInRect(iTouchX, iTouchY, getX(0), py2, SCREEN_WIDTH, H)) {
			bTaskMove = true;
		}
	}

	void touchDownMsgBox() {
		if (btnMsgRight.isPressed(iTouchX, iTouchY)) {
			btnMsgRight.bHighLight = true;
		} else if (btnMsgLeft.isPressed(iTouchX, iTouchY)) {
			btnMsgLeft.bHighLight = true;
		} else if (iMsgState == 7 && btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
		} else if (iMsgState == 12 && btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
		}
	}

	boolean bOpenScoreRoom = true;/** 开启积分房 */

	UIButton btnConfirm, btnMsgLeft, btnMsgRight, btnEnterRoom;
	int iMsgState;/** 消息框状态 */

	String[] signPackageInfo[];
	Bitmap[] imgSign;

	UIButton btnPrize[];
	int iShopTab/** 各个标签 */, iShopPressIdx/** 选中项目 */;
	byte iOpenCoinLimit;/** 金币限制项目 */
	boolean bGetVipGold/** 是否购买VIP金币 */;
	int showFeeNum = 0;
	int iTaskY/** 列表滚动偏移 */, iTaskTab/** 任务标签 */;
	boolean bTaskMove/** 是否拖动列表 */;
	void touchDownShop() {
		float x = SCREEN_WIDTH - getX(480);
		float py = getY(28);
		float wo = getX(146);
		float ho = getY(48);
		for (int i = 0; i < 3; i++) {
			if (isInRect(iTouchX, iTouchY, x, py, wo, ho)) {
				// Switching tabs clears the selection and resets the scroll to the top.
				if (i != iShopTab) {
					iShopPressIdx = -1;
					iTaskY = 0;
					iShopTab = i;
				}
				return;
			}
			x += getX(16) + wo;
		}
		x = getX(25);
		py += ho + iTaskY;
		float w = SCREEN_WIDTH - 2 * x;
		float h = getY(88);
		int itemNum[] = { 5, 3, 2 };
		if (bShow2Coin) {// 显示二倍场
			itemNum[0] = 3;
		}
		if (iOpenCoinLimit == 2) {
			itemNum[1] = 3;
		}
		// This decides how many items tab 0 has, 7 or 3.
		if (bOpenScoreRoom) {// 开启积分房
			itemNum[0] = 7;
		} else {
			itemNum[0] = 3;
		}
		float ax = x + getX(550);
		float rh = getY(48);
		for (int i = 0; i < itemNum[iShopTab]; i++) {
			if (isInRect(iTouchX, iTouchY, ax, py + getY(22), getX(174), rh)) {
				iShopPressIdx = i;
				if(iShopPressIdx == 1 && iShopTab == 2){
					bGetVipGold = false;
				}
				return;
			}
			// On tab 2 the items sit side by side, stepping left by getX(200) from ax. On the
			// other tabs they stack down by one row height h.
			if (iShopTab == 2) {
				ax -= getX(200);
			} else {
				py += h;
			}
		}
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		} else {
			bTaskMove = true;
		}
	}

	void touchDownSignPackage() {
		float x = SCREEN_WIDTH - getX(480);
		float py = getY(28);
		float wo = getX(146);
		float ho = getY(48);
		for (int i = 0; i < 1; i++) {
			if (isInRect(iTouchX, iTouchY, x, py, wo, ho)) {
				if (i != iTaskTab) {
					iShopPressIdx = -1;
					iTaskY = 0;
					iTaskTab = i;
				}
				return;
			}
			x += getX(16) + wo;
		}
		x = getX(25);
		py += ho + iTaskY;
		float w = SCREEN_WIDTH - 2 * x;
		float h = getY(88);
		float ax = x + getX(550);
		float rh = getY(48);
		for (int i = 0; i < signPackageInfo[iTaskTab].length; i++) {
			// The task flags for a row are read at i + 1, so column 0 of iSignPackageTaskFinished
			// is never used as an item flag here. A nonzero flag makes that item's button ignore
			// touches.
			if(iSignPackageTaskFinished[iTaskTab][i+1] == 0){
				if (isInRect(iTouchX, iTouchY, ax, py + getY(22), getX(174), rh)) {
					iShopPressIdx = i;
					return;
				}
			}
			py += h;
		}
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		} else {
			float py2 = getY(76);
			float H = SCREEN_HEIGHT - py2 - getY(48);			
			if (isInRect(iTouchX, iTouchY, getX(0), py2, SCREEN_WIDTH, H)) {
				bTaskMove = true;
			}
		}
	}

	boolean bProtocolDown/** 用户协议 */;
	void touchDownProtocol() {
		float gap = getY(74);
		float w = SCREEN_WIDTH - getX(20);
		float h = SCREEN_HEIGHT - gap - getY(48);
		float x = 0, pad = getX(10);
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		} else if (btnConfirm.isPressed(iTouchX, iTouchY)) {
			btnConfirm.bHighLight = true;
			return;
		} else {
			x = SCREEN_WIDTH * 3 / 8 + (SCREEN_WIDTH >> 2) + getX(100);
			if (isInRect(iTouchX, iTouchY, x - getX(30) - getX(30),
					gap + h - getY(8) - npButton0.getHeight() + getY(10)
							- getX(30), imgUi[78].getWidth() + getX(30),
					imgUi[78].getHeight() + getX(30))) {
				bProtocolDown = true;
				return;
			}
			bTaskMove = true;
		}
	}

	boolean bMoveSelect/** 移动扑克 */;
	UIButton btnTakeCoin,btnReady;/** 领取金币,开始 */
	UIButton[] btnPlaying;/** 操作按钮 */
	void touchDownPlaying() {
		// Touches that land on a player head are handled there and go no further.
		if (!touchDownHead()) {/** 玩家头像区域 */
			Player player = manager.players[0];
			if (player.pokerList.size() > 0) {
				int w = SCREEN_WIDTH - ((int) getX(10)) * 2;
				int ww = imgGame[8].getWidth();
				// With one card left, size-1 would be 0 and the division below would fail, so the
				// divisor is kept at least 1. With 17 cards, len is 16.
				int len = Math.max(player.pokerList.size() - 1, 1);
				// Every card except the last shows only a strip wo wide. The strip is whatever
				// width fits the hand on screen, but never more than the card width minus
				// getX(30), so cards always overlap.
				int wo = Math.min((int) (imgGame[8].getWidth() - getX(30)),
						(w - ww) / len);
				// Centers the hand: the total width is len strips plus one full card. For example,
				// a 1280 screen with wo 40, len 16 and ww 100 gives x = (1280 - 740) / 2 = 270.
				int x = (SCREEN_WIDTH - (wo * len + ww)) >> 1;
				float py = SCREEN_HEIGHT - getY(8) - imgGame[8].getHeight();
				// Cards and action buttons respond only when the current player's type is 1. The
				// drag band below still works on other turns.
				if (manager.currPlayer.type == 1) {
					for (int i = 0; i < player.pokerList.size(); i++) {
						Poker poker = player.pokerList.elementAt(i);
						// The last card is drawn whole, so its hit box is the full width ww. The
						// other cards are only hit on their visible strip, so a touch on a card
						// that is overlapped goes to the card on top.
						if (i == player.pokerList.size() - 1) {
							if (isInRect(iTouchDownX, iTouchDownY, x, py, ww,
									imgGame[8].getHeight())) {
								// A tap toggles the card. Only a newly selected card ends the
								// search and starts a drag; a deselected card lets the loop go on.
								poker.bSelect = !poker.bSelect;
								if (poker.bSelect) {
									bMoveSelect = true;
									return;
								}
							}
						} else {
							if (isInRect(iTouchDownX, iTouchDownY, x, py, wo,
									imgGame[8].getHeight())) {
								poker.bSelect = !poker.bSelect;
								if (poker.bSelect) {
									bMoveSelect = true;
									return;
								}
							}
						}
						x += wo;
					}
					for (int i = 0; i < 4; i++) {
						if (btnPlaying[i].isPressed(iTouchX, iTouchY)
								&& btnPlaying[i].bEnble) {
							btnPlaying[i].bHighLight = true;
							return;
						}
					}
				}
				// A touch anywhere across the width of the hand strip starts a drag selection,
				// even if it misses every card.
				if (isInRect(iTouchDownX, iTouchDownY, 0, py, SCREEN_WIDTH,
						imgGame[8].getHeight())) {
					bMoveSelect = true;
				}
			}
		}
	}

	void touchDownPrize() {
		if (isInRect(iTouchX, iTouchY, btnClose.x - getX(10), btnClose.y
				- getY(10), btnClose.w + getX(20), btnClose.h + getY(20))) {
			btnClose.bHighLight = true;
			return;
		}
		for (int i = 0; i < 3; i++) {
			if (btnPrize[i].isPressed(iTouchX, iTouchY)) {
				// The touch is taken even by a disabled prize button; it just doesn't light up.
				btnPrize[i].bHighLight = btnPrize[i].bEnble;
				return;
			}
		}
	}

	void touchDownReady() {
		if (!touchDownHead() && btnReady.isPressed(iTouchX, iTouchY)) {
			btnReady.bHighLight = true;
		}
	}

	void touchDownRes() {
		float x = getX(25);
		float py = getY(102);
		float h = getY(88);
		for (int i = 0; i < 2; i++) {
			// A resource row that is already downloading ignores presses.
			if (!bDownloading[i]
					&& isInRect(iTouchX, iTouchY, x + getX(550), py + getY(22), getX(174), getY(48))) {
				iShopPressIdx = i;
				return;
			}
			py += h;
		}
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
		}
	}

	int iRoomX/** 房间列表偏移 */;
	void touchDownRoomInfo() {
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
		} else if (btnEnterRoom.isPressed(iTouchX, iTouchY)) {
			btnEnterRoom.bHighLight = true;
		} else {
			bTaskMove = true;
		}
	}

	byte iSelectIdx;/** 选中头像 */
	void touchDownSelectHead() {
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		}
		float py = getY(74);
		float h = SCREEN_HEIGHT - py;
		float wo = (SCREEN_WIDTH - imgHead[0].getWidth() * 4) / 5;
		float ho = (h - imgHead[0].getHeight() * 2) / 3;
		float x = 0 + wo;
		py += ho;
		for (int i = 0; i < 8; i++) {
			// Eight heads in a 4 by 2 grid: i & 3 is the column and i >> 2 is the row. For
			// example, i = 5 is column 1, row 1.
			float ax = x + (i & 3) * (imgHead[0].getWidth() + wo);
			float ay = py + (imgHead[0].getHeight() + ho) * (i >> 2);
			if (isInRect(iTouchX, iTouchY, ax, ay, imgHead[0].getWidth(),
					imgHead[0].getHeight())) {
				bUseSystemHead = true;
				iSelectIdx = (byte) (i);
				return;
			}
		}
	}
	
	void touchDownSign() {
		float x = getX(10);
		float y = getY(60);
		float w = SCREEN_WIDTH - getX(20);
		float h = SCREEN_HEIGHT - y - getY(70);

		float ax = x + getX(30);
		float aw = w - x - getX(50);
		float signBtnX = (w + x) / 2 - imgSign[12].getWidth()/2;

		float ay = y + h - imgSign[23].getHeight() - getY(10) + getY(20);
		if (isInRect(iTouchX, iTouchY, btnClose.x - getX(10), btnClose.y
				- getY(10), btnClose.w + getX(20), btnClose.h + getY(20))) {
			btnClose.bHighLight = true;
			return;
		} else if (isInRect(iTouchX, iTouchY, SCREEN_WIDTH/2 - imgSign[15].getWidth()/2, y + getY(60), imgSign[15].getWidth(), imgSign[15].getHeight())
				&& iSignBagShow) {
			btnSignMysteryBagDwon = true;
			iSignMysteryGetCoin = false;
		} else if (isInRect(iTouchX, iTouchY, signBtnX, ay,
				imgSign[12].getWidth(), imgSign[12].getHeight())) {
			btnSignDwon = true;
			manager.iSignDayOn = false;
		} else if (isInRect(iTouchX, iTouchY, x + getX(20), y + getY(30) + h/2 - getY(10) + getY(10), getX(284), getY(137))
				|| isInRect(iTouchX, iTouchY, w + getX(10) - getX(284) - getX(20), y + getY(30) + h/2 - getY(10) + getY(10), getX(284), getY(137))) {
			iSignGetMysteryTouchDown = true;
		} else {
			bTaskMove = true;
		}
	}
	
	boolean iSignGetMysteryTouchDown, iSignMysteryGetCoin;
	boolean btnSignDwon, iSignBagShow, btnSignMysteryBagDwon;/** 签到和开红包 */

	UIButton btnBack, btnClose, btnCancel;/** 三个关闭 */

	int iShakeState;
	void touchDownShake() {
		// Buttons respond only in shake states 0 and 3; other states ignore touches.
		if (iShakeState == 0 || iShakeState == 3) {
			if (btnClose.isPressed(iTouchX, iTouchY)) {
				btnClose.bHighLight = true;
				return;
			} else if (btnStart.isPressed(iTouchX, iTouchY)) {
				btnStart.bHighLight = true;
				return;
			} else if (btnTakeCoin.isPressed(iTouchX, iTouchY)) {
				btnTakeCoin.bHighLight = true;
				return;
			}
		}
	}

	int iRubState;
	void touchDownRub() {
		Player player = manager.currPlayer;
		if (iRubState == 5) {
			float w = getX(52);
			float h = getY(74);
			float wo = (SCREEN_WIDTH - 7 * w) / 8;
			float ho = (SCREEN_HEIGHT - h * 2 - imgRub[0].getHeight()) / 4;
			float x = wo;
			for (int i = 0; i < 7; i++) {
				if (manager.numberOfPokerList(player.pokerList, i) < 4
						&& isInRect(iTouchX, iTouchY, x, ho, w, h)) {
					iRubIdx = i;
					return;
				}
				x += w + wo;
			}
			x = wo;
			float ay = SCREEN_HEIGHT - h - ho;
			for (int i = 0; i < 7; i++) {
				if (manager.numberOfPokerList(player.pokerList, i + 7) < 4
						&& isInRect(iTouchX, iTouchY, x, ay, w, h)) {
					iRubIdx = i + 7;
					return;
				}
				x += w + wo;
			}
		}
	}

	void touchDownOctoberPrize() {
		float w = getX(322);
		float h = getY(84);
		float x = (SCREEN_WIDTH - w) / 2;
		float y = SCREEN_HEIGHT - getY(20) - h;
		// There is no return here, so the close and cancel buttons are still tested after the
		// prize area lights up.
		if (isInRect(iTouchX, iTouchY, x, y, w, h)) {
			bOctoberPrizeHigh = true;
		}
		if (btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
			return;
		} else if (btnCancel.isPressed(iTouchX, iTouchY)) {
			btnCancel.bHighLight = true;
			return;
		}
	}

	Bitmap imgHead[];/** 头像 */

	int iSoundMoveIdx/** 正在调节的音量项 */;
	void touchDownOption() {
		if (btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
			return;
		}
		float w = getX(560);
		float h = getY(330);
		float x = (SCREEN_WIDTH - w) / 2;
		float py = (SCREEN_HEIGHT - h) / 2 + getY(56);
		float barX = x + getX(200);
		for (int i = 0; i < 2; i++) {
			// The row test covers the whole screen width, so a drag past either end of the bar
			// still sets the volume, clamped.
			if (isInRect(iTouchX, iTouchY, 0, py - getY(16), SCREEN_WIDTH, getY(56))) {
				// 按触点在滑条上的位置换算音量
				float volume = Math.max(Math.min(iTouchX - barX, getX(200)), 0) / getX(200);
				iSoundMoveIdx = i;
				setVolumn(volume, i);
				return;
			}
			py += getY(65);
		}
	}

	int iRubIdx;
	boolean bOctoberPrizeHigh/** 十月活动高亮 */;
}
