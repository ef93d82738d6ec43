package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.sound.GameSoundPool;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements
		SurfaceHolder.Callback, Const, Runnable {
	static int SCREEN_WIDTH;
	static int SCREEN_HEIGHT;
	static boolean bShowMoreGame = true;
	static boolean bShowAbout = true;
	static float iVolumn = 1;
	static boolean bSoundOn = true;
	static NinePatch npPokerSelect;
	CGraphics g = null;
	long iLongTime = 0;
	Bitmap imgStart;
	Bitmap[] imgMenu;
	Bitmap[] imgUi;
	NinePatch npMenuInfoBg;
	UIButton btnStart;
	UIButton btnMore;
	int iMenuCursor;
	int iMenuState;
	int[] iMenuTip;
	float MENU_ICON_W;
	float MENU_HEIGHT;
	boolean bShowPrizeTip;
	String strNote;
	String strMsgTitle;
	String strMsg;
	Vector<String> noteList;
	byte iNoteState;
	int iNoteIdx;
	boolean bUpdateNote;
	int iPreNoteIdx;
	int iUpdateNoteOffY;
	int iNoteSpd;
	float iNoteH, iNoteMaxH, iNoteViewH;
	int iNoteY;
	/** 九宫出现框 */
	NinePatch npNoteBg, npMenuBg, npButton0, npButton_high, npBack2, npMsgBox;
	Bitmap[] imgOctoberPrize;
	NinePatch npRoomSubBg;
	int iMsgState;
	UIButton btnMsgLeft, btnMsgRight, btnClose;
	NinePatch npClose;
	NinePatch npTabhigh, npTabNormal, npShopBg;
	Bitmap[] imgMsg;
	int iMsgTab;
	int iShopPressIdx;
	String[] showFeeTel;
	int[] chargeMoney;
	int showFeeNum;
	String[] showFeeName;
	Bitmap[] imgFeeHead;

	int iMsgY;
	int iTaskMaxH;
	NinePatch npSound;
	String[] STR_SOUND;
	Vector<CMsg> msgList;
	ManagerPlayer manager;
	UIButton btnBack;

	void drawMenu() {
		float barY = SCREEN_HEIGHT - MENU_HEIGHT;
		float barX = SCREEN_WIDTH;
		float barH = MENU_HEIGHT;

		if (iMenuState == 0) {
			drawLogoBg();// 背景

			float btnCenterX = SCREEN_WIDTH / 3;
			float btnTotalH = SCREEN_HEIGHT * 5 / 8 - getY(48);
			float btnW = getX(262);
			float btnH = getY(144);
			float btnX = btnCenterX - btnW / 2;
			float btnY = SCREEN_HEIGHT - (getY(4) + getY(56)) * 3;
			btnStart.setRect(btnX, btnY, btnW, getY(56));
			btnStart.imgTitle = imgStart;
			btnStart.draw(g);
			if (bShowMoreGame) {
				btnMore.setRect(btnX, btnY + (getY(4) + getY(56)), btnW,
						getY(56));
				btnMore.draw(g);
			}
			float w = getX(10) + imgMenu[21].getWidth();
			if (bShowAbout) {
				g.drawImage(imgMenu[21], w / 2 + getX(6), getY(6), 4);
			}
			g.drawImage(imgMenu[22], w / 2 + (getX(6) + w), getY(6), 4);
			g.drawImage(imgUi[39], SCREEN_WIDTH - getX(16), getY(34), 1);
			g.drawImage(
					imgUi[38],
					SCREEN_WIDTH - getX(32) - imgUi[39].getWidth(),
					getY(34), 1);
		} else {
			// 游戏内背景
			drawBg();

			// 房间界面
			drawRoom();

			// 菜单栏
			drawMenuBar();

			if (!bShowPrizeTip) {
				int iPrize = iMenuTip[0];
				bShowPrizeTip = true;
			}
		}
	}

	void drawMenuBar() {

		/*
		 * 菜单栏与任务列数目
		 */
		float barY = SCREEN_HEIGHT - MENU_HEIGHT;
		float barX = SCREEN_WIDTH;
		float barH = MENU_HEIGHT;
		g.drawNinePatch(npMenuBg, 0, barY, barX, barH);
		Player player = manager.players[0];
		drawHead(player.iHeadIdx, player.imgHead, getX(18), barY + getY(8),
				getX(74), getY(74));
		if (iMenuCursor == 6) {

			g.drawNinePatch(npButton_high, getX(18), barY + getY(8),
					getX(74), getY(74));
		}
		float startX = getX(97);
		g.drawImage(imgUi[6], startX, barY + getY(12), 0);
		g.setColor(0xFFFFFFFF);
		g.drawString(player.name, startX + imgUi[6].getWidth()
				+ getX(5), barY + getY(12), 0);
		g.drawImage(imgUi[7], startX, barY + getY(48), 0);
		g.setColor(0xFFFFD82C);
		g.drawString(getValue(manager.iCoin)+"", startX+imgUi[7].getWidth()+getX(9)
				 ,  getY(46) + barY, 0);
		float startW = getY(310);
		// Spreads the six icons evenly: the space left after the fixed left block and six icon
		// widths is split into seven gaps, one before each icon and one after the last.
		float start_PAD = (SCREEN_WIDTH - startW - MENU_ICON_W * 6) / 7;
		// The first gap is added here so the first icon starts one pad in from the left block.
		startW += start_PAD;
		for (int i = 0; i < 6; ++i) {
			g.drawImage(imgMenu[i], startW + imgMenu[i].getWidth() / 2,
					barY - getY(10), 4);
			g.drawImage(imgMenu[i + 6], startW + imgMenu[i].getWidth()
					/ 2, barY - getY(10) + imgMenu[i].getHeight(),
					4);
			if (iMenuTip[i] > 0) { // 闪烁图标
				// The int cast applies to iLongTime before the shift, so bit 1 of the tick count
				// toggles j every two ticks; a large count that wraps the cast still yields a
				// valid 0 or 1.
				int j = (int) iLongTime >> 1 & 1;
				// On ticks where j is 0 the badge is inset by 2 pixels on each side, so it shrinks
				// and grows to make the blink.
				int ww = j == 0 ? 2 : 0;
				g.drawImageRect(imgUi[64], startW + imgMenu[i].getWidth()
						- ww, barY - getY(10) + ww, imgUi[64].getWidth() - ww
						* 2, imgUi[64].getHeight() - ww * 2, 1);
			}

			if (iMenuCursor == i) {
				g.drawNinePatch(npPokerSelect, startW, barY - getY(10),
						imgMenu[i].getWidth(), imgMenu[i].getHeight());
			}

			// Advances by the nominal icon width plus one gap, not by the bitmap width, so the
			// layout holds even if a bitmap's width differs from MENU_ICON_W.
			startW += MENU_ICON_W + start_PAD;
		}
		/*
		 * 绘制提示
		 */
		g.setColor(0xFF74CADC);
		// Skips the info banner entirely when iNoteIdx is past the end, which also covers an empty
		// noteList.
		if (iNoteIdx < noteList.size()) {
			int w = (int) (SCREEN_WIDTH - getX(200));
			g.drawNinePatch(npMenuInfoBg, (SCREEN_WIDTH - w) / 2, 0, w,
					npMenuInfoBg.getHeight());
			// The clip keeps the scrolling lines inside the top 32-unit band, so the outgoing and
			// incoming notes are cut off at the band's edge.
			g.setClip(0, 0, SCREEN_WIDTH, getY(32));
			// During a change the previous note sits 24 units above the new one and both move by
			// iUpdateNoteOffY, so the old text scrolls out as the new text scrolls in; iPreNoteIdx
			// must still be a valid index while this runs.
			if (bUpdateNote) {
				g.drawString(noteList.elementAt(iPreNoteIdx),
						SCREEN_WIDTH >> 1, getY(4) + iUpdateNoteOffY,
						4);
				g.drawString(noteList.elementAt(iNoteIdx),
						SCREEN_WIDTH >> 1, getY(28) + iUpdateNoteOffY,
						4);
			} else {
				g.drawString(noteList.elementAt(iNoteIdx),
						SCREEN_WIDTH >> 1, getY(4), 4);
			}
			// The clip must be cleared before returning, or every later draw this frame would be
			// limited to the band.
			g.cleanClip();
		}

	}

	// 记录

	void drawMsg() {
		drawBg();

		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);
		float barY = getY(74);
		float barX = SCREEN_WIDTH;
		float barH = SCREEN_HEIGHT - barY;
		g.drawNinePatch(npMenuBg, 0, barY, barX, barH);
		float startX = SCREEN_WIDTH - getX(480);
		float startY = getY(28);
		float startW = getX(146);
		float startH = getY(48);
		for (int i = 0; i < 2; ++i) {
			if (i == iMsgTab) {
				g.drawNinePatch(npTabhigh, startX - getX(50), startY
						- getY(3), startW, startH);
				int j = i << 1;
				g.drawImage(imgMsg[j], startW / 2 + startX - getX(50),
						startH / 2 + startY, 12);
			} else {
				g.drawNinePatch(npTabNormal, startX - getX(50), startY
						- getY(3), startW, startH);
				int j = (i << 1) + 1;
				g.drawImage(imgMsg[j], startW / 2 + startX - getX(50),
						startH / 2 + startY, 12);
			}
			startX += getX(16) + startW;
		}
		startX = getX(25);
		// iMsgY is the scroll offset and is zero or negative, so adding it moves the list up; the
		// scroll bar below receives its negation.
		startY += startH + iMsgY;
		startW = SCREEN_WIDTH - 2 * startX;
		startH = getY(88);
		// The fee tab has rows of fixed height, so its content height is rows times row height,
		// for example 5 rows of getY(88) give 5 * getY(88).
		if (iMsgTab ==1){
			iTaskMaxH = (int) (this.showFeeNum*startH);
		}
		switch (iMsgTab) {
		case 0:
			g.setClip(0, getY(76), SCREEN_WIDTH, SCREEN_HEIGHT
					- getY(124));
			if (msgList.size() > 0) {
				// Tab 0 rows vary in height, so the total is rebuilt from cmsg.h on every frame
				// while the rows are drawn.
				iTaskMaxH = 0;
				for (int i = 0; i < msgList.size(); ++i) {
					CMsg cmsg = msgList.elementAt(i);

					g.drawNinePatch(npShopBg, 0, startY, SCREEN_WIDTH,
							cmsg.h);

					g.setColor(0xFFFFFFFF);
					g.drawString(cmsg.time, startX, getY(6) + startY, 0);
					int w;
					// Type 1 messages have no action button and take the full row width; other
					// types reserve getX(110) plus a margin for the button on the right.
					if (cmsg.type == 1) {
						w = (int) (SCREEN_WIDTH - 2 * startX);
						g.setColor(0xFFFFE117);
					} else if (cmsg.type == 2) {
						w = (int) (SCREEN_WIDTH - 3 * startX - getX(110));
						g.drawNinePatch(npButton0, SCREEN_WIDTH - startX
								- getX(110), startY + (cmsg.h - getY(48))
								/ 2, getX(110), getY(48));
						g.drawImage(
								imgUi[35],
								SCREEN_WIDTH - startX - getX(55),
								(cmsg.h >> 1) + startY - getY(4),
								12);
						// Highlights the button of the row being pressed; iShopPressIdx is
						// compared with a list index, so it must not match any row when nothing is
						// pressed.
						if (i == iShopPressIdx) {
							g.drawNinePatch(npButton_high, SCREEN_WIDTH
									- startX - getX(110), startY
									+ (cmsg.h - getY(48)) / 2, getX(110),
									getY(48));
						}
						g.setColor(0xFFFFFFFF);
					} else {
						w = (int) (SCREEN_WIDTH - 3 * startX - getX(110));
						g.drawNinePatch(npButton0, SCREEN_WIDTH - startX
								- getX(110), startY + (cmsg.h - getY(48))
								/ 2, getX(110), getY(48));
						g.drawImage(
								imgUi[62],
								SCREEN_WIDTH - startX - getX(55),
								(cmsg.h >> 1) + startY - getY(4),
								12);
						if (i == iShopPressIdx) {
							g.drawNinePatch(npButton_high, SCREEN_WIDTH
									- startX - getX(110), startY
									+ (cmsg.h - getY(48)) / 2, getX(110),
									getY(48));
						}
						g.setColor(0xFFFFFFFF);
					}
					String ex = getContentName(cmsg.type);
					// The text starts 26 units below the timestamp line and gets the rest of the
					// row height.
					g.drawTextArea(cmsg.info + ex, 0, (int) startX,
							(int) (getY(6) + startY + getY(26)), w,
							(int) (cmsg.h - getY(26)));
					startY += cmsg.h;
					iTaskMaxH += cmsg.h;
				}
			} else {
				g.setColor(0xFFFFFFFF);
				g.drawString("没有消息", SCREEN_WIDTH >> 1, startY
						+ getY(10), 4);
				iTaskMaxH = 0;
			}

			break;
		case 1:
			g.setClip(0, getY(76), SCREEN_WIDTH, SCREEN_HEIGHT
					- getY(210));
			float header_w = getX(74);
			for (int i = 0; i < showFeeNum; ++i) {
				Player player = manager.players[0];
				g.drawNinePatch(npShopBg, 0, startY, SCREEN_WIDTH,
						startH);
				drawHead(1, imgFeeHead[i], startX, startY + getY(10), header_w,
						header_w);
				g.drawString(showFeeName[i],
						startX + getX(150), startY + getY(30)
								, 0);
				g.drawString(showFeeTel[i],
						startX + getX(150) + getX(100) + getX(30),
						startY + getY(30), 0);
				g.setColor(0xFFC9A913);

				g.drawString("获得" + chargeMoney[i] + ".00元话费",
						startX + getX(150) + getX(100) + getX(200)
								+ getX(30), startY + getY(30), 0);
				startY += startH;
			}
			break;
		}
		
		
		g.cleanClip();
		// Both tabs report the same viewport height to the scroll bar, but the fee tab draws a
		// shorter track because its bottom area holds the notice panel.
		if (iMsgTab == 0) {
			g.drawRollBar((int) (SCREEN_WIDTH - getX(14)), (int) getY(76), (int) getX(10),
					(int) (SCREEN_HEIGHT - getY(124)), -iMsgY, (int) (SCREEN_HEIGHT
							- getY(124)), iTaskMaxH);
		} else {
			g.drawRollBar((int) (SCREEN_WIDTH - getX(14)), (int) getY(76), (int) getX(10),
					(int) (SCREEN_HEIGHT - getY(210)), -iMsgY, (int) (SCREEN_HEIGHT
							- getY(124)), iTaskMaxH);
		}
		if (iMsgTab == 1) {
			g.drawNinePatch(npShopBg, 0, (int) (SCREEN_HEIGHT - getY(138)),
					SCREEN_WIDTH, startH + getY(200));
			g.setColor(0xFFFFFFFF);
			g.setTextSize(getX(26));
			g.drawString("由于赢得话费玩家人数较多，本公告只显示最近已获得奖励的用户!",
					startX, (int) (SCREEN_HEIGHT - getY(138) + getY(20)), 0);
			g.setTextSize(getX(24));
		}
		drawShopMoney();

	}

	void drawMsgBox() {
		float w = getX(462);
		float h = getY(330);
		float x = (SCREEN_WIDTH - w) / 2;
		float y = (SCREEN_HEIGHT - h) / 2;
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		g.drawNinePatch(npRoomSubBg, x - getX(16), y - getY(24), w
				+ getX(32), h + getY(32));
		// A title pushes the body down by its own height plus spacing; without a title the body
		// starts at the top of the box.
		if (strMsgTitle != null && strMsgTitle.length() > 0) {
			g.setColor(0xFFD8E4D8);
			g.setTextSize(getX(24));
			g.drawString(strMsgTitle, SCREEN_WIDTH >> 1, getY(20) + y,
					4);
			y += getY(20) + getY(24);
		}
		g.setColor(0xFFD8E4D8);
		g.setTextSize(getX(24));
		// Measures the text first so g.iLines tells whether it fits on one centred line or needs
		// wrapping.
		g.setSfText(strMsg, (int) (w - getX(40)), (int) (h - getY(40)));
		if (g.iLines <= 1) {
			g.drawString(strMsg, SCREEN_WIDTH >> 1, getY(20) + y,
					4);
		} else {
			g.drawTextArea(strMsg, 0, x + getX(20), y + getY(20),
					(int) (w - getX(40)), (int) (h - getY(40)));
		}
		// Buttons sit at a fixed offset from the bottom of the box, whatever the title did to y.
		y = (SCREEN_HEIGHT - h) / 2 + h - getY(92);
		float btnW = getX(158);
		float btnH = getY(56);
		switch (iMsgState) {
		case 0:
		case 6:
			btnMsgRight.setRect((SCREEN_WIDTH - btnW) / 2, y, btnW, btnH);
			btnMsgRight.draw(g);
			break;
		case 7:
			btnMsgRight.setRect((SCREEN_WIDTH - btnW) / 2, y, btnW, btnH);
			btnMsgRight.draw(g);
			// x and y are reset to the box's top-left so the close button sits on its corner; y
			// was moved down to the button row above.
			x = (SCREEN_WIDTH - w) / 2;
			y = (SCREEN_HEIGHT - h) / 2;
			btnClose.setRect(x + w - getX(28), y - getY(24), npClose.getWidth(),
					npClose.getHeight());
			btnClose.draw(g);
			break;
		// This state uses its own taller box height to place the buttons, while the box drawn
		// above keeps the standard height.
		case 11: {
			// taller box with smaller buttons
			float boxH = getY(340);
			float boxY = (SCREEN_HEIGHT - boxH) / 2;
			float btnY = boxH + (SCREEN_HEIGHT - boxH) / 2 - getY(96);
			float smallBtnW = getX(128);
			float smallBtnH = getY(56);
			btnMsgLeft.setRect(getX(35) + x, btnY, smallBtnW, smallBtnH);
			btnMsgLeft.draw(g);
			btnMsgRight.setRect(x + w - getX(35) - smallBtnW, btnY, smallBtnW,
					smallBtnH);
			btnMsgRight.draw(g);
			break;
		}
		case 12:
			btnMsgRight.setRect((SCREEN_WIDTH - btnW) / 2, y, btnW, btnH);
			btnMsgRight.draw(g);
			x = (SCREEN_WIDTH - w) / 2;
			y = (SCREEN_HEIGHT - h) / 2;
			btnClose.setRect(x + w - getX(28), y - getY(24), npClose.getWidth(),
					npClose.getHeight());
			btnClose.draw(g);
			break;
		default:
			btnMsgLeft.setRect(getX(35) + x, y, btnW, btnH);
			btnMsgLeft.draw(g);
			btnMsgRight.setRect(x + w - getX(35) - btnW, y, btnW, btnH);
			btnMsgRight.draw(g);
			break;
		}
	}

	void drawNote() {
		float startX = getX(24);
		float startY = getY(12);
		g.drawImage(imgMenu[12], startX, startY, 0);
		g.drawImage(imgUi[39], SCREEN_WIDTH - getX(16), getY(34),
				1);
		g.drawImage(
				imgUi[38],
				SCREEN_WIDTH - getX(32) - imgUi[39].getWidth(),
				getY(34), 1);
		if (iNoteState != 0) {
			startY += imgMenu[12].getHeight() + getY(10);
			float w = getX(412);
			/** 更新视口高度 */
			iNoteViewH = (SCREEN_HEIGHT - MENU_HEIGHT) - startY - getY(20);
			g.drawNinePatch(npNoteBg, startX, startY, w, iNoteH);
			startY += getY(45);
			// Below 90 units there is no room left after the header and footer, so the text is
			// drawn only once the panel has opened beyond that.
			if (iNoteH > getY(90)) {
				g.setClip(startX, startY, w, iNoteH - getY(90));
				g.setColor(0xFF360000);
				// The height is unlimited so the full text is laid out and its real height is
				// known; the clip limits what shows.
				g.drawTextArea(strNote, 0, startX + getX(24), startY
						+ iNoteY, (int) (w - getX(48)), Integer.MAX_VALUE);
				// The full text height sets the scroll range for the roll bar.
				iNoteMaxH = g.iLines * g.iLineHeight;
				g.drawRollBar((int) (startX + w - getX(20)), (int) startY,
						(int) getX(6), (int) (iNoteH - getY(90)), -iNoteY,
						(int) (iNoteViewH - getY(90)), (int) iNoteMaxH);
				g.cleanClip();
			}
			if (iNoteState == 1) {
				if (iNoteH < iNoteViewH) {

					// Opening speeds up by half again each frame, for example 4, 6, 9, 13, and the
					// clamp keeps it from going past the viewport.
					iNoteH += iNoteSpd;

					iNoteSpd += (iNoteSpd >> 1);
					if (iNoteH > iNoteViewH) {
						iNoteH = iNoteViewH;
					}
				} else {
					iNoteH = iNoteViewH;
				}
			} else if (iNoteState == 2) {
				if (iNoteH > getY(80)) {
					iNoteH -= iNoteSpd;
					// Closing slows by a quarter each frame, with a floor of 4 so the panel always
					// reaches the 80-unit cutoff and returns to state 0.
					iNoteSpd -= (iNoteSpd >> 2);
					if (iNoteSpd < 4) {
						iNoteSpd = 4;
					}
				} else {
					iNoteState = 0;
				}
			}
		}

		clearNote();
	}

	void drawOctoberPrize() {
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		g.drawImage(imgOctoberPrize[0], SCREEN_WIDTH >> 1,
				SCREEN_HEIGHT >> 1, 12);
		btnClose.setRect(
				(int) SCREEN_WIDTH / 2 + imgOctoberPrize[0].getWidth() / 2
						- npClose.getWidth() - getX(30),
				(int) SCREEN_HEIGHT / 2 - imgOctoberPrize[0].getHeight() / 2
						+ getY(20), npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);
	}
	
	void drawOption() {
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH,
				SCREEN_HEIGHT);
		float w = getX(560);
		float h = getY(330);
		float x = (SCREEN_WIDTH - w) / 2;
		float y = (SCREEN_HEIGHT - h) / 2;
		g.drawNinePatch(npMsgBox, x, y, w, h);
		btnClose.setRect(x + w - getX(28), y - getY(24), npClose.getWidth(),
				npClose.getHeight());
		btnClose.draw(g);
		y += getY(56);
		x += getX(200);
		float volumn;
		for (int i = 0; i < 2; ++i) {
			if (i == 0) {
				volumn = iVolumn;
			} else {
				volumn = GameSoundPool.iVolume;
			}
			g.setColor(0xFFD5CDA9);
			g.fillRoundRect(x, y + getY(6), getX(240), getY(24),
					getX(4), getY(4));
			g.setColor(0xFFE9742D);
			// The filled bar is 40 units wider than the knob position, so it still covers the
			// knob's left edge at zero volume; the volume is taken as 0 to 1.
			g.fillRoundRect(x, y + getY(6), getX(40) + getX(200)
					* volumn, getY(24), getX(4), getY(4));
			g.drawNinePatch(npSound, volumn * getX(200) + x - getX(4),
					y, getX(48), getY(38));
			g.drawImage(imgUi[19], x - imgUi[19].getWidth() - getX(14),
					y + getY(2), 0);
			g.drawImage(imgUi[20], x + getX(248), y + getY(2), 0);
			g.setColor(0xFF5BAEC9);
			g.drawString(STR_SOUND[i], x - imgUi[19].getWidth()
					- getX(24), y, 1);
			y += getY(65);
		}
		x = (SCREEN_WIDTH - w) / 2;
		y = (SCREEN_HEIGHT - h) / 2;
		y += getY(170) + imgUi[17].getHeight();
		x += getX(100);
		x += imgUi[17].getWidth();
		// Index 17 is the sound-on icon and 18 the muted one.
		int i = bSoundOn ? 17 : 18;
		
		g.drawImage(imgUi[i], x, y, 0);
		g.setColor(0xFF5BAEC9);
		x = x + getX(100);
		g.drawString("静音模式", x, y, 4);
	}

}
