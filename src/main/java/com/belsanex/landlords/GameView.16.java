package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.downloader.FileManager;
import java.io.File;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {

	static int SCREEN_WIDTH, SCREEN_HEIGHT;
	static Bitmap imgGame[];
	static NinePatch npPokerSelect;

	CGraphics g = null;
	byte iGameState = 15;
	long iLongTime = 0;
	boolean bOpenScoreRoom = true;

	// 音效
	final String strSoundEff[];
	final long resSize[];
	boolean bDownloading[];
	File downFile[];
	boolean bAutoDownload = true;

	boolean bPlayerPost;

	NinePatch npButton0, npButton0_no, npButton_high;
	Bitmap imgMenu[];

	Bitmap imgUi[], imgRoom[];
	int roomValues[][];
	int iRoomIdx;
	NinePatch npMenuBg, npRoomHigh, npRoomBg, npRoomItemBg;
	int iRoomX, iRoomMaxW, iRoomViewW;
	byte imgRoomIdIdx[];
	int iRotOpen;

	Bitmap imgPrize[];
	UIButton btnClose;
	NinePatch npClose;
	UIButton btnPrize[];
	boolean bPrizeItemOpen;

	NinePatch npTabhigh, npShopBg;
	int iShopPressIdx;

	long iTimeDownM;
	boolean bStopTime;

	NinePatch npBack2;

	UIButton btnBack;
	
	int iCallWaitTime;
	int iCallState;
	int TIME_DOWN_COUNT;

	byte iPokerPostNum[];
	
	int iGrabWaitTime;
	int iGrabState;
	boolean bShowNotBig;
	NinePatch npMsgBox;
	
	ManagerPlayer manager;
	float MENU_HEIGHT;
	
	// message box animation: frame and current size
	int af;
	float aw, ah;
	
	void drawPlayerTimeDown() {
		if (!bPlayerPost) {
			if ((manager.currPlayer != null) && (manager.currPlayer.type == 1)) {
				if (bStopTime) {
					// While the clock is paused, the start time is pushed forward so the elapsed
					// time stays fixed at iTimeDownM.
					manager.currPlayer.iTimeDownStart = System.currentTimeMillis() - iTimeDownM;
				}
				int countDown = TIME_DOWN_COUNT;
				// The landlord's first play gets 10 extra seconds on the countdown.
				if (manager.currPlayer.bLander && (manager.currPlayer.iPostCount == 0)) {
					countDown += 10;
				}
				// A return of 0 means the countdown ran out; the player is then acted for
				// according to the game state.
				if (drawTimeDown(manager.currPlayer.iTimeDownStart, 
						countDown, SCREEN_WIDTH >> 1, getY(188)) == 0) {
					debug("time over update");
					if (iGameState == 1 && manager.currPlayer.iCallState == 1) {
						iCallState = manager.callCent(0);
						iCallWaitTime = 0;
						playSound(manager.currPlayer.iSex, 
								(manager.currPlayer.iCallState == 2) ? 0 : 1);
					} else if (iGameState == 2) {
						playSound(manager.currPlayer.iSex, 3);
						iGrabState = manager.grabLander(false);
						iGrabWaitTime = 0;
					} else if (iGameState == 3) {
						final Player currPlayer = manager.currPlayer;
						// idx is 1 or 2 when the previous or next player has cards on the table,
						// so this player may pass; when both are empty this player leads and must
						// play a card.
						int idx = 0;
						if (currPlayer.prePlayer.pokerForViewList.size() > 0) {
							idx = 1;
						} else if (currPlayer.nextPlayer.pokerForViewList.size() > 0) {
							idx = 2;
						}
						if (idx != 0) {
							currPlayer.pokerType = null;
							// The pass gets a fresh, empty PokerType so the old combination is not
							// compared against later plays.
							currPlayer.pokerType = new PokerType();
							reSelectPoker();	// 过牌
							passToNext();
						} else if (currPlayer.pokerList.size() > 0) {
							currPlayer.pokerForViewList.removeAllElements();
							currPlayer.pokerForViewList.add(currPlayer.pokerList.lastElement());
							currPlayer.pokerList.removeElementAt(currPlayer.pokerList.size() - 1);
							PokerType tmpType = manager.checkPokerType(currPlayer.pokerForViewList);
							copyPokerType(currPlayer.pokerType, tmpType);
							passToNext();
						}
					}
				}
			}
		}
	}
	
	void drawPlaying() {
		if (bShowNotBig) {
			g.drawImage(imgGame[165], SCREEN_WIDTH >> 1, SCREEN_HEIGHT - imgGame[8].getHeight() - getY(16), 6);
		}
		drawPlayerTimeDown();
	}

	void drawPoker(int val, int x, int y, int offx, int offy) {
		int width = imgGame[8].getWidth();
		int height = imgGame[8].getHeight();
		g.drawImageRect(imgGame[8], x, y, width, height, 0);
		if (val == 52) {
			g.drawImageRect(imgGame[34], x, y, width, height, 0);
		} else if (val == 53) {
			g.drawImageRect(imgGame[35], x, y, width, height, 0);
		} else {
			// Card values 0..51 pack rank and suit as value = rank * 4 + suit; 52 and 53 use their
			// own full-card images. For example, 29 gives suit 1 and rank 7.
			int rgbIdx = val & 0x03;
			int numIdx = val >> 2;
			// Suits 1 and 3 take the rank images from index 75 and the other two from index 88.
			if (rgbIdx == 1 || rgbIdx == 3) {
				g.drawImage(imgGame[numIdx + 75], x + getX(4), y + getY(3), 0);
			} else {
				g.drawImage(imgGame[numIdx + 88], x + getX(4), y + getY(3), 0);
			}
			g.drawImage(imgGame[rgbIdx + 51], x + getX(4), y + getY(6) + imgGame[75].getHeight(), 0);
			// Ranks 8..10 draw a large picture image at the top right corner (index numIdx + 23,
			// e.g. rank 9 uses 32). Every other rank draws its suit image centred instead.
			if (numIdx < 8 || numIdx >= 11) {
				g.drawImage(imgGame[rgbIdx+47], x + (width >> 1), y + (height >> 1), 4);
			} else {
				g.drawImage(imgGame[numIdx + 31 - 8], x + width, y, 1);
			}
		}
	}
	
	void drawPoker(Poker poker, float x, float y, int width, int height) {
		g.drawImageRect(imgGame[8], x, y, width, height, 0);
		// The jokers are matched by value 13/14 or by idx 52/53, so either field alone selects the
		// joker image.
		if (poker.value == 13 || poker.idx == 52) {
			g.drawImageRect(imgGame[34], x, y, width, height, 0);
		} else if (poker.value == 14 || poker.idx == 53) {
			g.drawImageRect(imgGame[35], x, y, width, height, 0);
		} else {
			int rgbIdx = poker.idx & 0x03;
			int numIdx = poker.idx >> 2;
			if (rgbIdx == 1 || rgbIdx == 3) {
				g.drawImage(imgGame[numIdx + 75], x + getX(4), y + getY(3), 0);
			} else {
				g.drawImage(imgGame[numIdx + 88], x + getX(4), y + getY(3), 0);
			}
			g.drawImage(imgGame[rgbIdx + 51], x + getX(4), y + getY(6) + imgGame[75].getHeight(), 0);
			if (numIdx < 8 || numIdx >= 11) {
				g.drawImage(imgGame[rgbIdx+47], x + (width >> 1), y + (height >> 1), 4);
			} else {
				g.drawImage(imgGame[numIdx + 31 - 8], x + width, y, 1);
			}
		}
		if (poker.bSelect) {
			g.drawNinePatch(npPokerSelect, x, y, width, height);
		}
	}
	
	void drawPrize() {
		updateMsgAni();
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		float width = aw;
		float height = ah;
		float posX = (SCREEN_WIDTH - width) / 2;
		float posY = (SCREEN_HEIGHT - height) / 2;
		g.drawNinePatch(npMsgBox, posX, posY, width, height);
		g.drawImage(imgPrize[0], SCREEN_WIDTH >> 1, posY + getY(12), 4);
		btnClose.setRect(posX + width - getX(28), posY - getY(24), npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);
		// Until the box animation reaches frame 4 only the box and close button are drawn; the
		// prize items and buttons stay hidden and their rects are not updated.
		if (af < 4) {
			return;
		}
		// The three prize images share the row width, with four equal gaps: at both edges and
		// between the items.
		float numSpace = (width - imgPrize[1].getWidth() * 3) / 4f; 
		posX += numSpace;
		float itemH = imgPrize[0].getHeight();
		posY += itemH + getY(32);					// prize item y.
		for (int i = 0; i < 3; ++i) {
			g.drawImage(imgPrize[i + 1], posX, posY, 0);
			btnPrize[i].setRect(posX, posY + imgPrize[1].getHeight() + getY(12), 
					imgPrize[1].getWidth(), getY(48));
			// A prize with a count above zero is clickable. Slot 0 changes its title by VIP level,
			// and slot 2 always shows its remaining count, even when that count is zero.
			if (manager.iPrizeValue[i] > 0) {
				btnPrize[i].bEnble = true;
				if (i == 0) {
					if (getVipLv() <= 0) {
						btnPrize[i].imgTitle = imgPrize[4];
					} else {
						btnPrize[i].imgTitle = imgUi[11];
					}
				} else if (i == 1) {
					btnPrize[i].imgTitle = imgUi[11];
				} else {
					btnPrize[i].imgTitle = imgPrize[5];
					g.setColor(0xffbf804e);
					g.drawString("剩余" + (int) manager.iPrizeValue[i] + "次机会", 
							posX + imgPrize[1].getWidth() / 2, posY + imgPrize[1].getHeight() + getY(62), 4);
				}
			} else {
				btnPrize[i].bEnble = false;
				g.drawNinePatch(npButton0_no, posX, posY + imgPrize[1].getHeight() + getY(12), imgPrize[1].getWidth(), getY(44));
				if (i < 2) {
					btnPrize[i].imgTitle = imgUi[12]; 
				} else {
					btnPrize[i].imgTitle = imgPrize[6];
					g.setColor(0xffbf804e);
					g.drawString("剩余" + (int) manager.iPrizeValue[i] + "次机会", 
							posX + imgPrize[1].getWidth() / 2, posY + imgPrize[1].getHeight() + getY(62), 4);
				}
			}
			btnPrize[i].draw(g);
			// The next x is advanced by the width of the current image, while the gap was computed
			// from imgPrize[1], so the items are only evenly spaced when all three images are
			// equally wide.
			posX += imgPrize[i + 1].getWidth() + numSpace;
		}
	}

	void drawReady() {
	}
	
	void drawRecordPoker() {
		if (manager.iRecordPoker > 0) {
			g.drawImage(imgGame[173], SCREEN_WIDTH >> 1, SCREEN_HEIGHT, 6);
			// The bar image is treated as 16.5 cells wide. The numbers fill 15 cells ending at the
			// right edge of the bar, drawn from the last array entry to the first.
			int singleWidth = (int) (imgGame[173].getWidth() / 16.5);
			int posX = ((SCREEN_WIDTH + imgGame[173].getWidth()) >> 1) - singleWidth * 15;
			int posY = SCREEN_HEIGHT - imgGame[173].getHeight() / 2;
			g.setColor(0xff63f8e8);
			for (int i = iPokerPostNum.length - 1; i >= 0; --i) {
				g.drawString(iPokerPostNum[i] + "", posX + (singleWidth >> 1), posY - getY(2), 4);
				posX += singleWidth;
			}
		}
	}

	void drawRes() {
		drawBg();
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);

		float x = 0;
		float y = getY(74);
		float width = SCREEN_WIDTH;
		float height = SCREEN_HEIGHT - y;
		g.drawNinePatch(npMenuBg, x, y, width, height);
		x = SCREEN_WIDTH - getX(480);
		y = getY(28);
		width = getX(146);
		height = getY(48);
		for (int i = 0; i < 1; i++) {
			g.drawNinePatch(npTabhigh, x, y, width, height);
			g.drawImage(imgMenu[15], x + width / 2, y + height / 2, 12);
			x += getX(16) + width;
		}

		x = getX(25);
		y = getY(76);
		height = getY(88);
		// Each of the two resource rows uses strSoundEff[i] as its title and strSoundEff[i + 2] as
		// its description, so that array needs at least four entries.
		for (int i = 0; i < 2; i++, y += height) {
			g.drawNinePatch(npShopBg, 0, y, SCREEN_WIDTH, height);
			g.setColor(0xffffd82c);
			g.drawString(strSoundEff[i], x + getX(34), y + getY(12), 0);
			g.setColor(0xff5baec9);
			g.drawString(strSoundEff[i + 2], x + getX(34), y + getY(48), 0);
			// A row shows exactly one of three states: downloaded, in progress with a byte count,
			// or a download button that is highlighted when pressed.
			if (resIsDownOk(i)) {
				g.drawImage(imgMenu[14], x + getX(562 + 75), y + getY(46)
						- getY(4), 12);
			} else {
				if (bDownloading[i]) {
					g.drawString("下载中：" + FileManager.getInstance().getFileSize(downFile[i]) +
							"B/" + resSize[i] + "B" , x + getX(550), y + getY(22), 4);
				} else {
					g.drawNinePatch(npButton0, x + getX(550), y + getY(22), getX(174), getY(48));
					g.drawImage(imgMenu[16], x + getX(562 + 75), y + getY(46) - getY(4), 12);
					if (i == iShopPressIdx) {
						g.drawNinePatch(npButton_high, x + getX(550), y + getY(22), getX(174), getY(48));
					}
				}
			}
		}
		
		float tmp = SCREEN_HEIGHT - getY(10) - imgUi[17].getHeight();
		g.drawImage(bAutoDownload ? imgUi[18] : imgUi[17], getX(20), tmp, 0);
		g.setColor(0xffffd82c);
		g.drawString("WIFI下自动下载", getX(25) + imgUi[17].getWidth(), 
				tmp + imgUi[17].getHeight() / 2, 8);
	}
	
	void drawRoom() {
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);
		float curX = SCREEN_WIDTH - getX(10);
		if (iRotOpen == 1) {
			g.drawImage(imgUi[69], curX, getY(6), 1);
			// The shine frame cycles through the five images at 22..26, one step every two ticks
			// of iLongTime.
			g.drawImageRect(imgUi[22 + (int) ((iLongTime >> 1) % 5)], curX - imgUi[69].getWidth(), 
					getY(6), imgUi[69].getWidth(), imgUi[69].getHeight(), 0);
			curX -= imgUi[69].getWidth() + getX(8);
		}
		g.drawImage(imgMenu[24], curX, getY(6), 1);
		g.drawImageRect(imgUi[22 + (int) ((iLongTime >> 1) % 5)], curX - imgMenu[24].getWidth(), 
				getY(6), imgMenu[24].getWidth(), imgMenu[24].getHeight(), 0);

		float y = getY(74);
		float height = SCREEN_HEIGHT - y - MENU_HEIGHT;
		
		float itemX = getX(32);
		float itemWidth = (SCREEN_WIDTH - itemX * 4) / 3f;
		float itemHeight = getY(42) + imgRoom[1].getHeight() + getX(24) * 3;
		// keep the item height even
		if ((((int)itemHeight) & 1) == 1) {
			++itemHeight;
		}
		float itemY = (height - itemHeight) / 2;
		
		float itemOldX = itemX;
		// iRoomX is the horizontal scroll offset; it is 0 or negative, and every item is shifted
		// by it.
		itemX = iRoomX + itemOldX;
		y += itemY;
		if (bOpenScoreRoom) {
			// The scrolling width covers six items and seven gaps. It is set only when the score
			// rooms are open; otherwise just three items are drawn.
			iRoomMaxW = (int) (itemOldX + 6 * (itemWidth + itemOldX));
			iRoomViewW = SCREEN_WIDTH;
		}
		for (int i = 0, max = bOpenScoreRoom ? 6 : 3; i < max; ++i) {
			g.drawNinePatch(npRoomBg, itemX, y, itemWidth, itemHeight);
			g.drawImageRect(imgRoom[imgRoomIdIdx[i]], itemX + getX(16), y + getY(16),
					itemWidth - getX(32), imgRoom[1].getHeight(), 0);
			g.drawNinePatch(npRoomItemBg, itemX + getX(16), y + getY(26) + imgRoom[1].getHeight(), 
					itemWidth - getX(32), getX(24) * 3);
			g.setColor(0xffffffff);
			switch (i) {
				case 3:
					// Room 3 shows its ante and minimum coins once opened; before that it shows
					// the purchase offer with a lock icon.
					if (bPrizeItemOpen) {
						g.drawString("底注:" + getValue(roomValues[i][0]), itemX + getX(30), 
						y + imgRoom[1].getHeight() + getY(31), 0);
						g.drawString(getValue(roomValues[i][1]) + " 金币以上", itemX + getX(30), 
						y + imgRoom[1].getHeight() + getY(36) + getX(24), 0);
						break;
					}
					g.setColor(0x64000000);
					g.setColor(~0);
					g.drawString("20元开通", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(31), 0);
					g.drawString("开通送12万金币", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(36) + getX(24), 0);
					g.drawImage(imgMenu[17], itemX + itemWidth - getX(20), 
							y + getY(16), 1);
					break;
				case 4:
					g.drawString("开通送4千积分", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(31), 0);
					g.drawString("20元开通", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(36) + getX(24), 0);
					if (manager.bRepeatPay) {
						g.setColor(0x64000000);
						g.setColor(~0);
						g.drawImage(imgMenu[17], itemX + itemWidth - getX(20), 
								y + getY(16), 1);
					}
					break;
				case 0:
					g.drawString("200 金币以上", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(31), 0);
					break;
				case 5:
					g.drawString("秘籍在手", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(31), 0);
					g.drawString("天下我有", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(36) + getX(24), 0);
					break;
				case 2:
				case 1:
					g.drawString("奖金无限", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(31), 0);
					g.drawString("翻倍挑战赛", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(36) + getX(24), 0);
					break;
			}

			if (iRoomIdx == i) {
				g.drawNinePatch(npRoomHigh, itemX, y, itemWidth, itemHeight);
			}
			g.drawImage(imgRoom[imgRoomIdIdx[i] + 6], itemX + itemWidth / 2, y, 12);
			itemX += itemWidth + itemOldX;
		}
		
		if (bOpenScoreRoom) {
			// An arrow shows only on a side that can still scroll: the right arrow until iRoomX
			// reaches -(iRoomMaxW - iRoomViewW), the left arrow until it is back at 0. Both nudge
			// by getX(2) every four ticks.
			if (iRoomX != -(iRoomMaxW - iRoomViewW)) {
				g.drawImage(imgRoom[13], SCREEN_WIDTH - imgRoom[13].getWidth() - getX(5) 
						- (((iLongTime >> 2) & 0x01) == 0 ? getX(2) : 0), y + itemHeight / 2, 8);
			}
			if (iRoomX != 0) {
				g.drawImage(imgRoom[14], getX(5) + (((iLongTime >> 2) & 0x01) == 0 ? getX(2) : 0), y + itemHeight / 2, 8);
			}
		}
		
		g.drawString("问题热线:10000000000", SCREEN_WIDTH / 2 - "问题热线:10000000000".length() / 2 - getX(100), 
				y + imgRoom[1].getHeight() + getY(36) + 4.0F * getX(21), 0);
		
	}
}
