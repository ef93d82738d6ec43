package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
	static int SCREEN_WIDTH;
	static int SCREEN_HEIGHT;

	CGraphics g = null;
	long iLongTime = 0L;
	static Bitmap[] imgGame;
	private int top;
	NinePatch npButton0;

	Bitmap[] imgUi;// ui
	Bitmap[] imgRoom;
	NinePatch npMenuBg;
	NinePatch npRoomBg;
	NinePatch npRoomItemBg;
	
	byte[] imgRoomIdIdx;
	String strRoomTitle;
	String strRoomRules;
	Top[] listRoomTop;
	UIButton btnEnterRoom;
	int iRoomInfoY;
	int iRoomInfoMaxH;
	int iRoomInfoViewH;

	Vector<ImgEff> eff_v;
	Bitmap[][] imgEffs;// 特效图
	Bitmap[] imgEffCoins;// 金币特效图
	Bitmap[] imgEffPrizeItem;
	NinePatch npShopBg;
	Bitmap[] imgHead;// 头像
	static NinePatch npPokerSelect;

	NinePatch npBack2;
	UIButton btnBack;
	int iUpdateStringOffX;
	boolean bUpdateString;
	String strItem[][];
	int iPrizeGetItemIdx;
	NinePatch npLine;
	Bitmap[] imgRub;// 发牌动画图
	int iRubFrame;// 发牌动画帧
	int iRubState;// 发牌动画状态
	int iRubHandy;// 发牌手Y坐标
	int iRubIdx;// 选中的牌索引
	int[] iRubBgColor;// 发牌背景色
	int[] rubPoker;// 发出的牌
	ImgEff[] rubLineEff;// 发牌横线特效
	NinePatch npMsgBox;

	byte iSelectIdx;
	boolean bHttpConnecting;// http网络连接中
	ManagerPlayer manager;

	void drawRoomInfo() {
		g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0x88000000);

		// 返回按钮
		btnBack.setRect(0.0F, 0.0F, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);

		float titleY = getY(74);
		float menuW = SCREEN_WIDTH - getX(20);
		float menuH = SCREEN_HEIGHT - titleY - getY(48);
		float menuX = 0 + getX(10);
		float menuY = titleY;
		g.drawNinePatch(npRoomBg, menuX, menuY, menuW, menuH);

		// 挑战按钮
		if (manager.iRoomIdx == 1) {
			btnEnterRoom.imgTitle = imgUi[32];
		} else if (manager.iRoomIdx == 2) {
			if (manager.iFightNum <= 0) {
				btnEnterRoom.imgTitle = imgUi[32];
			} else {
				btnEnterRoom.imgTitle = imgUi[44];
			}
		}
		btnEnterRoom.setRect(SCREEN_WIDTH * 3 / 8, menuY + menuH - getY(8) - npButton0.getHeight(), SCREEN_WIDTH >> 2,
				npButton0.getHeight());
		btnEnterRoom.draw(g);

		// 文字内容
		float tmpY = menuY + getY(16);
		float tmpX = menuX + getX(10);
		float tmpW = menuW - getX(20);
		iRoomInfoViewH = (int) (menuH - getY(32) - npButton0.getHeight());
		g.setClip(0, tmpY, SCREEN_WIDTH, iRoomInfoViewH);
		float clipY = tmpY;
		// iRoomInfoY is the scroll offset and is zero or negative when scrolled down; the scroll
		// bar below is fed -iRoomInfoY as its position.
		tmpY += iRoomInfoY;

		// 小标题
		g.setSfText(strRoomTitle, (int) (tmpW - getX(48)), Integer.MAX_VALUE);
		float tmpH = getY(16) + g.iLines * g.iLineHeight;
		g.drawNinePatch(npRoomItemBg, tmpX, tmpY, tmpW, tmpH);
		g.setColor(0xfff0f5f7);
		g.drawTextArea(strRoomTitle, 0, (int) (tmpX + getX(24)), (int) (tmpY + getY(4)),
				(int) (tmpW - getX(48)), (int) tmpH);

		// 内容总高度，用于滚动条
		tmpY += tmpH + getY(4);
		float contentH = tmpH + getY(4);
		titleY = getY(12) + g.iLineHeight;
		// The ranking panel is at least two rows tall (header plus one message row), even when the
		// list is null or empty; with 5 entries it is 6 rows of titleY.
		tmpH = titleY * Math.max(2, (listRoomTop == null ? 1 : listRoomTop.length) + 1);
		g.drawNinePatch(npRoomItemBg, tmpX, tmpY, tmpW, tmpH);
		float tempX0 = tmpX + tmpW / 3 / 2;
		float tempX1 = tempX0 + tmpW / 3;
		float tempX2 = tempX1 + tmpW / 3;
		g.setColor(0xfff0f5f7);
		g.drawString("排名", tempX0, tmpY + titleY / 2, 12);
		g.drawString("昵称", tempX1 - getX(24), tmpY + titleY / 2, 8);
		String top = "最高挑战金";
		if (manager.iRoomIdx == 2) {
			top = "胜利次数";
		}
		g.drawString(top, tempX2, tmpY + titleY / 2, 12);

		tmpY += titleY;
		contentH += titleY;

		g.setColor(0xffa4c5d9);
		if (listRoomTop == null) {
			debug("listroom = null");
			if (bHttpConnecting) {
				g.drawString("正在获取排行榜信息。。。", SCREEN_WIDTH >> 1, tmpY + titleY / 2, 12);
			} else {
				g.drawString("榜上无人，您还等什么！", SCREEN_WIDTH >> 1, tmpY + titleY / 2, 12);
			}
			tmpY += titleY;
		} else if (listRoomTop.length > 0) {
			for (int i = 0; i < listRoomTop.length; i++) {
				Top top2 = listRoomTop[i];
				// Null entries are skipped without taking a row, so the drawn rank numbers come
				// from each Top and can have gaps.
				if (top2 != null) {
					if (top2.sid.equals(manager.sid)) {
						g.setColor(0xffffe930);
					} else {
						g.setColor(0xffa4c5d9);
					}
					g.drawNinePatch(npShopBg, tmpX + getX(2), tmpY, tmpW - getX(4), titleY);
					g.drawString("No." + listRoomTop[i].top, tempX0, tmpY + titleY / 2 - getY(2), 12);
					g.drawString(listRoomTop[i].name, tempX1, tmpY + titleY / 2 - getY(2), 12);
					g.drawString(listRoomTop[i].value1 + "", tempX2, tmpY + titleY / 2 - getY(2), 12);

					tmpY += titleY;
					contentH += titleY;
				}
			}
		} else {
			g.drawString("榜上无人，您还等什么！", SCREEN_WIDTH >> 1, tmpY + titleY / 2, 12);
			tmpY += titleY;
			contentH += titleY;
		}

		tmpY += getY(4);
		contentH += getY(4);
		if (strRoomRules != null && strRoomRules.length() > 0) {
			g.setSfText(strRoomRules, (int) (tmpW - getX(48)), Integer.MAX_VALUE);
			titleY = getY(16) + (g.iLines + 1) * getY(26);
			g.drawNinePatch(npRoomItemBg, tmpX, tmpY, tmpW, titleY);
			g.setColor(0xfff0f5f7);
			g.drawTextArea(strRoomRules, 0, (int) (tmpX + getX(24)), (int) (tmpY + getY(4)),
					(int) (tmpW - getX(48)), (int) titleY);

			tmpY += titleY;
			contentH += titleY;
		}
		// Total content height drives the scroll range; the null-list branch advances tmpY but not
		// contentH, so that message row is left out of the scrollable height.
		iRoomInfoMaxH = (int) contentH;

		// 滚动条
		g.cleanClip();
		g.drawRollBar((int) (tmpX + tmpW - getX(6)), (int) clipY, (int) getX(4), iRoomInfoViewH, -iRoomInfoY,
				iRoomInfoViewH, iRoomInfoMaxH);

		// imgRoomIdIdx maps the room index to an offset from image 6 in imgRoom, so it must have
		// an entry for every value manager.iRoomIdx can take.
		g.drawImage(imgRoom[6 + imgRoomIdIdx[manager.iRoomIdx]], SCREEN_WIDTH >> 1, getY(8), 4);
	}

	/** 发牌动画 */
	void drawRub() {

		Player player = manager.currPlayer;

		if (iRubState == 0) {
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT,
					iRubBgColor[Math.min(iRubFrame, iRubBgColor.length - 1)]);
		} else {
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, iRubBgColor[iRubBgColor.length - 1]);
		}
		g.setColor(0xff000000);

		float pw = getX(52), ph = getY(74);
		// Seven cards per row with eight equal gaps: each gap is (width - 7 * card width) / 8.
		float tmpW = (SCREEN_WIDTH - pw * 7) / 8;
		// Two card rows plus the dealer image split the remaining height into four equal gaps, one
		// above each row, one between them and one below.
		float tmpH = (SCREEN_HEIGHT - ph * 2 - imgRub[0].getHeight()) / 4;
		switch (iRubState) {
		case 1:
			g.drawImage(imgRub[0], SCREEN_WIDTH >> 1, iRubHandy, 12);
			break;
		case 2:
			// 发7张
			int num = Math.min(iRubFrame, 7);
			float x = tmpW;
			for (int i = 0; i < num; i++) {
				drawDeskPoker(rubPoker[i], x, tmpH);
				x += tmpW + pw;
			}
			g.drawImage(imgRub[0], SCREEN_WIDTH >> 1, iRubHandy, 12);
			break;
		case 3:
			// 发14张
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i], x, tmpH);
				x += tmpW + pw;
			}
			num = Math.min(iRubFrame, 7);
			float y = SCREEN_HEIGHT - ph - tmpH;
			x = tmpW;
			for (int i = 0; i < num; i++) {
				drawDeskPoker(rubPoker[i + 7], x, y);
				x += tmpW + pw;
			}
			g.drawImage(imgRub[0], SCREEN_WIDTH >> 1, iRubHandy, 12);
			break;
		case 4:
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i], x, tmpH);
				x += tmpW + pw;
			}
			y = SCREEN_HEIGHT - ph - tmpH;
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i + 7], x, y);
				x += tmpW + pw;

			}
			g.drawImage(imgRub[Math.min(3, iRubFrame >> 1)], SCREEN_WIDTH >> 1, iRubHandy, 12);
			break;
		case 5:
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i], x, tmpH);
				// A card is highlighted when the player holds four of that index or when it is the
				// chosen card.
				if (manager.numberOfPokerList(player.pokerList, i) == 4 || (iRubIdx == i)) {
					g.drawNinePatch(npPokerSelect, x, tmpH, pw, ph);
				}
				x += tmpW + pw;
			}
			y = SCREEN_HEIGHT - ph - tmpH;
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i + 7], x, y);
				if (manager.numberOfPokerList(player.pokerList, i + 7) == 4 || (iRubIdx == (i + 7))) {
					g.drawNinePatch(npPokerSelect, x, y, pw, ph);
				}
				x += tmpW + pw;
			}
			// The 16 streak lines scroll left; once one is fully off screen it is respawned at its
			// ex position with a random height band, width and speed.
			for (int i = 0; i < 16; i++) {
				ImgEff ie = rubLineEff[i];
				g.drawNinePatch(npLine, ie.x, ie.y, ie.w, npLine.getHeight());
				ie.x -= ie.spdx;
				if (ie.x + ie.w < 0) {
					ie.x = ie.ex;
					ie.y = (int) (tmpH + ph + (getRand((int) (tmpH * 2 + imgRub[0].getHeight()))));
					ie.w = (int) (getX(48) + getRand(128));
					ie.spdx = (int) (getX(32) + getRand(32));
				}
			}
			// Cycles through four dealer frames (indexes 3 to 6), changing every two ticks of
			// iLongTime.
			g.drawImage(imgRub[((int) iLongTime >> 1 & 3) + 3], SCREEN_WIDTH >> 1, iRubHandy, 12);
			break;
		case 6:
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i], x, tmpH);
				x += tmpW + pw;
			}
			y = SCREEN_HEIGHT - ph - tmpH;
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i + 7], x, y);
				x += tmpW + pw;
			}
			for (int i = 0; i < 16; i++) {
				ImgEff ie = rubLineEff[i];
				g.drawNinePatch(npLine, ie.x, ie.y, ie.w, npLine.getHeight());

				ie.x -= ie.spdx;
				if (ie.x + ie.w < 0) {
					ie.x = ie.ex;
					ie.y = (int) (tmpH + ph + (getRand((int) (tmpH * 2 + imgRub[0].getHeight()))));
					ie.w = (int) (getX(48) + getRand(128));
					ie.spdx = (int) (getX(32) + getRand(32));
				}
			}
			x = (SCREEN_WIDTH - imgGame[8].getWidth()) >> 1;
			y = (SCREEN_HEIGHT - imgGame[8].getHeight()) >> 1;
			drawPoker(rubPoker[iRubIdx], (int) x, (int) y, imgGame[8].getWidth(), imgGame[8].getHeight());
			if (iRubFrame < 13) {
				// The overlay plays 7 frames starting at image 7, one every two animation frames,
				// then stops after frame 12.
				g.drawImage(imgRub[7 + (iRubFrame >> 1)], SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, 12);
			}
			break;
		}
	}

	/** 绘制特效 */
	public void drawSEff() {
		for (int i = 0; i < eff_v.size(); i++) {
			ImgEff ie = eff_v.elementAt(i);
			switch (ie.type) {
			case 0:
				g.drawImage(imgEffs[ie.type][2], ie.x, ie.y, 12);
				// Every third frame this effect spawns a type 99 trail effect 140 scaled units to
				// its right.
				if (ie.f % 3 == 0) {
					addEff(99, (int) (ie.x + getX(140)), ie.y);
				}
				break;
			case 1:
				g.drawImage(imgEffs[ie.type][2], ie.x, ie.y, 12);
				break;
			case 2:
				int w = imgEffs[ie.type][12].getWidth(), h = imgEffs[ie.type][12].getHeight();
				int a = 0xff;
				// For the first four frames the image shrinks from double size and fades in: at f
				// = 2 it is 1.5x size with alpha 127.
				if (ie.f < 4) {
					w = 2 * imgEffs[ie.type][12].getWidth() * (8 - ie.f) / 8;
					h = 2 * imgEffs[ie.type][12].getHeight() * (8 - ie.f) / 8;
					a = 0xff * ie.f / 4;
				}
				// The alpha is reset after each draw so later drawing is not left translucent.
				g.p.setAlpha(a);
				g.drawImageRect(imgEffs[ie.type][12], ie.x, ie.y, w, h, 12);
				g.p.setAlpha(0xff);
				if (ie.f > 3) {
					g.drawImage(imgEffs[ie.type][13], ie.x, ie.y + getY(36), 4);
				}
				break;
			case 3:
				w = imgEffs[ie.type][10].getWidth();
				h = imgEffs[ie.type][10].getHeight();
				a = 0xff;
				if (ie.f < 4) {
					w = 2 * imgEffs[ie.type][10].getWidth() * (8 - ie.f) / 8;
					h = 2 * imgEffs[ie.type][10].getHeight() * (8 - ie.f) / 8;
					a = 0xff * ie.f / 4;
				}
				g.p.setAlpha(a);
				g.drawImageRect(imgEffs[ie.type][10], ie.x, ie.y, w, h, 12);
				g.p.setAlpha(0xff);
				if (ie.f > 3) {
					g.drawImage(imgEffs[ie.type][11], ie.x, ie.y + getY(8), 4);
				}
				break;
			case 4:
				// Frames 0 to 9 hold image 4; after that the image index follows (f / 2) modulo
				// 10.
				if ((ie.f >> 1) <= 4)
					g.drawImageRect(imgEffs[ie.type][4], ie.x, ie.y, 1.5f * imgEffs[ie.type][4].getWidth(),
							1.5f * imgEffs[ie.type][4].getHeight(), 12);
				else
					g.drawImageRect(imgEffs[ie.type][(ie.f >> 1) % 10], ie.x, ie.y,
							1.5f * imgEffs[ie.type][(ie.f >> 1) % 10].getWidth(),
							1.5f * imgEffs[ie.type][(ie.f >> 1) % 10].getHeight(), 12);
				break;
			case 5:
				w = imgEffs[ie.type][8].getWidth();
				h = imgEffs[ie.type][8].getHeight();
				a = 0xff;
				if (ie.f < 4) {
					w = 2 * imgEffs[ie.type][8].getWidth() * (8 - ie.f) / 8;
					h = 2 * imgEffs[ie.type][8].getHeight() * (8 - ie.f) / 8;
					a = 0xff * ie.f / 4;
				}
				g.p.setAlpha(a);
				g.drawImageRect(imgEffs[ie.type][8], ie.x, ie.y, w, h, 12);
				g.p.setAlpha(0xff);
				if (ie.f > 3) {
					g.drawImage(imgEffs[ie.type][9], ie.x, ie.y + imgEffs[ie.type][8].getHeight() / 2,
							4);
				}
				break;
			case 6:
			case 7:
			case 8:
				int imgIdx;
				if (ie.type == 7) {
					imgIdx = 178;
				} else if (ie.type == 8) {
					imgIdx = 179;
				} else {
					imgIdx = 177;
				}
				w = imgGame[imgIdx].getWidth();
				h = imgGame[imgIdx].getHeight();
				a = 0xff;
				if (ie.f < 4) {
					w = 2 * imgGame[imgIdx].getWidth() * (8 - ie.f) / 8;
					h = 2 * imgGame[imgIdx].getHeight() * (8 - ie.f) / 8;
					a = 0xff * ie.f / 4;
				}
				g.p.setAlpha(a);
				g.drawImageRect(imgGame[imgIdx], ie.x, ie.y, w, h, 12);
				g.p.setAlpha(0xff);
				break;
			case 99:
				// maxF must be positive, since it is used as a modulus.
				g.drawImage(imgEffs[0][3 + ie.f % ie.maxF], ie.x, ie.y, 12);
				break;
			case 100:
				g.drawImage(imgEffCoins[ie.f % 9], ie.x, ie.y, 12);
				break;
			case 101:
				g.drawImage(imgEffCoins[(ie.f >> 1) % 9], ie.x, ie.y, 12);
				break;
			case 102:
				g.drawImage(imgEffCoins[(ie.f >> 1) % 4 + 9], ie.x, ie.y, 12);
				break;
			case 103:
				// Returning here ends the whole effect pass, so effects after this one in eff_v
				// are not drawn on this frame.
				if (iPrizeGetItemIdx == -1) {
					return;
				}
				// Only reached for f > 2, so the case 0 and 1 widths are never used; the box grows
				// from a quarter to seven eighths of half the screen and then shows the item name
				// from f = 8.
				if (ie.f > 2) {
					w = SCREEN_WIDTH >> 1;
					h = (int) getY(120);
					int x = (SCREEN_WIDTH - w) >> 1;
					int y = (int) (ie.y + imgEffPrizeItem[1].getHeight() - getY(48));
					switch (ie.f) {
					case 0:
					case 1:
						w = (SCREEN_WIDTH >> 1) >> 3;
						x = (SCREEN_WIDTH - w) >> 1;
						g.drawNinePatch(npMsgBox, x, y, w, h);
						break;
					case 2:
					case 3:
						w = (SCREEN_WIDTH >> 1) >> 2;
						x = (SCREEN_WIDTH - w) >> 1;
						g.drawNinePatch(npMsgBox, x, y, w, h);
						break;
					case 4:
					case 5:
						w = (SCREEN_WIDTH >> 1) >> 1;
						x = (SCREEN_WIDTH - w) >> 1;
						g.drawNinePatch(npMsgBox, x, y, w, h);
						break;
					case 6:
					case 7:
						w = 7 * ((SCREEN_WIDTH >> 1) >> 3);
						x = (SCREEN_WIDTH - w) >> 1;
						g.drawNinePatch(npMsgBox, x, y, w, h);
						break;
					default:
						g.drawNinePatch(npMsgBox, x, y, w, h);
						g.setColor(0xff412008);
						// iPrizeGetItemIdx indexes strItem and is known not to be -1 here.
						g.drawString("获得【" + strItem[iPrizeGetItemIdx][0] + "】x1", SCREEN_WIDTH >> 1, y
								+ getY(72), 12);
						break;
					}
					g.drawImage(imgEffPrizeItem[Math.min(1, ie.f >> 1)], ie.x, ie.y, 4);
				}
				g.drawImage(imgEffPrizeItem[2 + (ie.f >> 1) % 3], ie.x, ie.y, 4);
				break;
			}
		}
	}

	void drawScrollString(String s, float x, float y, float w, float h) {
		g.setClip(x, y, w, h);
		if (bUpdateString) {
			g.drawString(s, iUpdateStringOffX + x, y, 0);
		} else {
			g.drawString(s, x, y, 0);
		}
		g.cleanClip();
	}

	void drawSelectHead() {
		System.out.println("drawSelectHead");
		drawBg();
		btnBack.setRect(0.0F, 0.0F, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);

		g.drawImage(imgHead[8], SCREEN_WIDTH >> 1, getY(10), 4);

		float titleY = getY(74);
		float menuW = SCREEN_WIDTH;
		float menuH = SCREEN_HEIGHT - titleY;
		float menuX = 0;
		float menuY = titleY;
		g.drawNinePatch(npMenuBg, menuX, menuY, menuW, menuH);

		// 头像之间的间距，横向为整数除法
		float gapX = (SCREEN_WIDTH - 4 * imgHead[0].getWidth()) / 5;
		float gapY = (menuH - 2 * imgHead[0].getHeight()) / 3;
		float tmpX1 = menuX + gapX;
		float tmpY1 = titleY + gapY;
		float tmpX = tmpX1;
		float tmpY = tmpY1;
		for (int i = 0; i < 8; i++) {
			// Heads are laid out four per row over two rows: i & 3 is the column and i >> 2 the
			// row.
			tmpX = tmpX1 + (i & 3) * (imgHead[0].getWidth() + gapX);
			tmpY = tmpY1 + (i >> 2) * (imgHead[0].getHeight() + gapY);
			drawHead(i, null, tmpX, tmpY, imgHead[0].getWidth(), imgHead[0].getHeight());
			if (iSelectIdx == i) {
				// The selection marker is drawn anchored at the bottom-right corner of the chosen
				// head.
				g.drawImage(imgHead[9], tmpX + imgHead[0].getWidth(), tmpY + imgHead[0].getHeight(), 3);
			}
		}

	}
}
