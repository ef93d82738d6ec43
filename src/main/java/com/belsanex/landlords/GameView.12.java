package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Const, Runnable {

	long iLongTime = 0L;
	UIButton btnClose, btnTakeCoin;

	private int top;

	static int SCREEN_WIDTH;
	static int SCREEN_HEIGHT;

	static Bitmap[] imgGame;

	Bitmap[] imgUi, imgHead, imgSubRoom, imgGuess;

	static NinePatch npPokerSelect;

	NinePatch npClose;
	NinePatch npStarBg;
	NinePatch npRoomSubBg;

	private byte[] iStateStack;

	int[][] iFestivalTaskValue;
	int[][] iFestivalCondiValue;
	String[] iFestivalCondiStr;
	int[][] iSerFestivalTaskValue;
	int[] iBuyContentItemLen;
	int[][] iBuyContentItemOne;
	int[][] iBuyContentItemTwo;

	int[][] iGetContentItemOne;
	int[][] iGetContentItemTwo;
	int iGetContentItemLen;

	String[] contentItemName;
	int[] contentItemNum;
	String[] serFestivalStartTakeTime;
	String[] serFestivalEndTakeTime;
	String[] serFestivalStartTaskTime;
	String[] serFestivalEndTaskTime;
	int[] iSerFestivalTaskGetCoins;
	int[] iSerFestivalTaskGetScores;
	int[] iSerFestivalTaskGetSuccScores;
	int[] iSerFestivalTaskGetVips;
	int condiNum;

	void drawFestivalDetails() {
		float dw = getX(740);
		float dh = getY(440);
		float dx = (SCREEN_WIDTH - dw) / 2;
		float dy = (SCREEN_HEIGHT - dh) / 2 + getY(10);

		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		g.drawNinePatch(npRoomSubBg, dx, dy, dw, dh);

		btnClose.setRect(dx + dw - getX(38), dy - getY(24), npClose.getWidth(),
				npClose.getHeight());
		btnClose.draw(g);
		g.setTextSize(getX(30));
		g.setColor(0xffcbe7f9);
		// The rows are placed at fractions of dy + dh, not of dh alone, so their positions also
		// shift with the panel's top offset.
		g.drawString("奖励:", dx + getX(25), dy + (dy + dh) / 6, 0);
		g.drawString("领奖时间:", dx + getX(25), dy + (dy + dh) * 2 / 6, 0);
		g.drawString("活动时间:", dx + getX(25), dy + (dy + dh) * 3 / 7, 0);
		g.drawString("领取条件:", getX(25) + dx,
				dy + (dy + dh) * 3 / 7 + getY(40), 0);

		// coin
		g.setTextSize(getX(24));
		g.setColor(0xffc9a913);
		g.drawString(
				iSerFestivalTaskGetCoins[iFestivalDetailsPressIdx] + "金币",
				getX(25) + dx + getX(150), dy + (dy + dh) / 6 - getY(20), 0);
		// scores
		g.drawString(
				iSerFestivalTaskGetScores[iFestivalDetailsPressIdx] + "个积分",
				getX(25) + dx + getX(150) + getX(120),
				dy + (dy + dh) / 6 - getY(20), 0);
		// succScores
		g.drawString(iSerFestivalTaskGetSuccScores[iFestivalDetailsPressIdx] + "点成就分", 
				getX(25) + dx + getX(150) + getX(120) + getX(120),
				dy + (dy + dh) / 6 - getY(20), 0);
		// vip 
		g.drawString(iSerFestivalTaskGetVips[iFestivalDetailsPressIdx] + "点VIP经验",
				getX(25) + dx + getX(150) + getX(120) + getX(120) + getX(150),
				dy + (dy + dh) / 6 - getY(20), 0);

		// item
		int addLen = 0;
		// Item id 0 marks an empty slot and is skipped; each shown item moves the next one 200
		// units right, so gaps never leave holes in the row.
		for (int i = 0; i < iGetContentItemLen; i++) {
			if (iGetContentItemOne[iFestivalDetailsPressIdx][i] != 0) {
				g.drawString(contentItemName[iGetContentItemOne[iFestivalDetailsPressIdx][i]] + iGetContentItemTwo[iFestivalDetailsPressIdx][i] + "个;", 
						getX(25) + dx + getX(150) + addLen,
						dy + (dy + dh) / 6 - getY(20) + getY(50), 0);
				addLen += getX(200);
			}
		}

		// 领奖时间
		g.drawString(serFestivalStartTakeTime[iFestivalDetailsPressIdx]
				+ " -- ", getX(25) + dx + getX(150), dy + (dy + dh) * 2 / 6, 0);
		g.drawString(serFestivalEndTakeTime[iFestivalDetailsPressIdx],
				getX(25) + dx + getX(150) + getX(200), dy + (dy + dh) * 2 / 6,
				0);

		// 有效时间（活动时间）
		g.drawString(serFestivalStartTaskTime[iFestivalDetailsPressIdx]
				+ " -- ", getX(25) + dx + getX(150), dy + (dy + dh) * 3 / 7, 0);
		g.drawString(serFestivalEndTaskTime[iFestivalDetailsPressIdx],
				getX(25) + dx + getX(150) + getX(200), dy + (dy + dh) * 3 / 7,
				0);

		// 任务条件描述
		g.setTextSize(getX(20));
		int addOffX = 0;
		int addOffY = 0;
		for (int i = 0; i < condiNum; i++) {
			if (i == 0
					&& iFestivalCondiValue[iFestivalDetailsPressIdx][i] == 0
					&& iSerFestivalTaskValue[iFestivalDetailsPressIdx][i] != 0) {
				// Only the first condition may use slot 0: its target is
				// iSerFestivalTaskValue[idx][0] while progress still comes from iFestivalTaskValue
				// at the slot named by the condition value, which is 0 here.
				if (iFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]] < iSerFestivalTaskValue[iFestivalDetailsPressIdx][i]) {
					g.setColor(0xffc9a913);
					g.drawString(
							iFestivalCondiStr[iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ iFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ "/" + iSerFestivalTaskValue[iFestivalDetailsPressIdx][i],
							getX(25) + dx + getX(150) + addOffX, dy + (dy + dh)
									* 3 / 7 + getY(40) + addOffY, 0);
				} else {
					g.setColor(0xffcbe7f9);
					// Once the progress reaches the target, the target is shown on both sides,
					// e.g. "x5/5" instead of "x7/5", so the count never reads above the goal.
					g.drawString(
							iFestivalCondiStr[iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ iSerFestivalTaskValue[iFestivalDetailsPressIdx][i]
									+ "/" + iSerFestivalTaskValue[iFestivalDetailsPressIdx][i], 
									getX(25) + dx + getX(150) + addOffX,
									dy + (dy + dh) * 3 / 7 + getY(40) + addOffY,
									0);
				}

				// The colour is reset after each line so the next label starts gold whatever
				// branch ran.
				g.setColor(0xffc9a913);
				addOffY += getY(30);

			} else if (iFestivalCondiValue[iFestivalDetailsPressIdx][i] != 0
					&& iSerFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]] != 0) {
				// Later conditions use their condition value as the shared index into the
				// progress, target and label arrays, so a value of 0 is skipped unless it is the
				// first condition.
				if (iFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]] < iSerFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]]) {
					g.setColor(0xffc9a913);
					g.drawString(
							iFestivalCondiStr[iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ iFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ "/" + iSerFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]], 
									getX(25) + dx + getX(150) + addOffX,
									dy + (dy + dh) * 3 / 7 + getY(40) + addOffY,
									0);
				} else {
					g.setColor(0xffcbe7f9);
					g.drawString(
							iFestivalCondiStr[iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ iSerFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ "/" + iSerFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]], 
									getX(25) + dx + getX(150) + addOffX,
									dy + (dy + dh) * 3 / 7 + getY(40) + addOffY,
									0);
				}

				g.setColor(0xffc9a913);
				addOffY += getY(30);

			}

			// The bought-item requirements are listed only once, right after the first condition,
			// and they share its column and row offsets.
			if (i == 0) {
				// items that have to be bought
				for (int j = 0; j < iBuyContentItemLen[iFestivalDetailsPressIdx]; j++) {
					g.drawString(
							contentItemName[iBuyContentItemOne[iFestivalDetailsPressIdx][j]], 
							getX(25) + dx + getX(150) + addOffX,
							dy + (dy + dh) * 3 / 7 + getY(40) + addOffY,
							0);

					if (contentItemNum[iBuyContentItemOne[iFestivalDetailsPressIdx][j]] < iBuyContentItemTwo[iFestivalDetailsPressIdx][j]) {
						g.setColor(0xffc9a913);
						g.drawString(
								contentItemNum[iBuyContentItemOne[iFestivalDetailsPressIdx][j]] + "/"
										+ iBuyContentItemTwo[iFestivalDetailsPressIdx][j], 
										getX(25) + dx + getX(150)
												+ getX(80) + addOffX, dy
												+ (dy + dh) * 3 / 7 + getY(40)
												+ addOffY, 0);
					} else {
						g.setColor(0xffcbe7f9);
						// As with the conditions, a reached item count is shown as the target over
						// itself.
						g.drawString(
								iBuyContentItemTwo[iFestivalDetailsPressIdx][j] + "/" + iBuyContentItemTwo[iFestivalDetailsPressIdx][j],
								getX(25) + dx + getX(150)
										+ getX(80) + addOffX, dy
										+ (dy + dh) * 3 / 7 + getY(40) + addOffY,
								0);
					}

					g.setColor(0xffc9a913);
					addOffY += getY(30);
				}
			}

			// column is full: continue in the next column
			if (dy + (dy + dh) * 3 / 7 + getY(40) + addOffY > dy + dh - getY(60)) {
				addOffY = 0;
				addOffX += getX(200);
			}
		}
	}

	int iFestivalDetailsPressIdx;

	void drawGame(int i) {
		switch (i) {
		case 0:
			drawMain(0);
			drawReady();
			drawTopTip();
			drawTreasure(false);
			drawTime();
			break;
		case 1:
			drawMain(1);
			drawCallCent();
			drawTopTip();
			drawTreasure(true);
			drawTime();
			break;
		case 2:
			drawMain(2);
			drawTopTip();
			drawGrab();
			drawTreasure(true);
			drawTime();
			break;
		case 3:
			drawMain(3);
			drawPlaying();
			drawTopTip();
			drawTreasure(true);
			drawTime();
			break;
		case 4:
			drawMenu();
			break;
		case 5:
			drawMenu();
			break;
		case 6:
			drawShop();
			drawTime();
			break;
		case 7:
			drawTask();
			drawTime();
			break;
		case 8:
			drawTop();
			drawTime();
			break;
		case 9:
			drawHelp();
			drawTime();
			break;
		case 10:
			// The overlay states 10, 14, 17, 20 and 25 first redraw the state under them on the
			// stack, then paint on top; top must be at least 1 whenever one of them is current.
			drawGame(iStateStack[top - 1]);
			drawOption();
			break;
		case 11:
			drawMain(11);
			drawTreasure(false);
			drawTime();
			break;
		case 12:
			drawMain(12);
			drawTreasure(false);
			drawEnd();
			drawTime();
			break;
		case 13:
			drawSelectHead();
			drawTime();
			break;
		case 14:
			drawGame(iStateStack[top - 1]);
			drawInfo();
			drawTime();
			break;
		case 15:
			drawLogo();
			break;
		case 16:
			drawRes();
			drawTime();
			break;
		case 17:
			drawGame(iStateStack[top - 1]);
			drawRoomInfo();
			drawTime();
			break;
		case 18:
			drawBag();
			drawTime();
			break;
		case 19:
			drawMsg();
			drawTime();
			break;
		case 20:
			drawGame(iStateStack[top - 1]);
			drawToplist();
			drawTime();
			break;
		case 21:
			drawBookRoom();
			drawTime();
			break;
		case 22:
			drawMenu();
			drawSubRoom();
			break;
		case 23:
			drawMain(12);
			drawGuess();
			break;
		case 24:
			drawMain(3);
			drawRub();
			break;
		case 25:
			drawGame(iStateStack[top - 1]);
			drawShake();
			break;
		case 26:
			drawMenu();
			drawSign();
			break;
		case 27:
			drawSignPackage();
			break;
		case 28:
			drawTask();
			drawFestivalDetails();
			break;
		case 29:
			drawRoomInfo();
			showProtocol();
			break;
		case 30:
			drawMenu();
			drawOctoberPrize();
			break;
		case 31:
			drawMenu();
			drawLuckGift();
			break;
		case 32:
			drawMenu();
			drawSuperGift();
			break;
		default:
			break;
		}
	}

	void drawGrab() {
		drawPlayerTimeDown();
	}

	int iGuessFrame;
	float iPointX;
	float iPointY;
	float iPointW;
	float iPointH;
	float iPointOx;

	int iGuessState;
	int iGuessType;
	int iShowGuess;

	void drawGuess() {
		float dw = SCREEN_WIDTH - getX(20);
		float dh = SCREEN_HEIGHT - 2 * getY(8);
		float dx = (SCREEN_WIDTH - dw) / 2;
		float dy = (SCREEN_HEIGHT - dh) / 2;
		// vertical space between the three rows
		float gap = (dh - imgGuess[15].getHeight() - getY(58) - getY(70)) / 3;

		g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0x66000000);
		g.setColor(0xff000000);
		g.drawNinePatch(npRoomSubBg, dx, dy, dw, dh);
		g.drawImage(imgSubRoom[4], getX(74) + dx, dy - getY(8), 0);

		// row of guessed cards
		float cardsY = dy + (getY(48) + gap);
		g.drawNinePatch(npStarBg, getX(42) + dx, cardsY,
				imgGuess[15].getWidth(), getY(58));

		// own coins, top right
		float coinWidth = g.drawNumber(imgUi, 51, "" + getValue(manager.iCoin),
				10, SCREEN_WIDTH - getX(20), getY(28), 9);
		g.drawImage(imgUi[61], SCREEN_WIDTH - getX(30) - coinWidth, getY(28), 9);

		// Six cards are spaced with seven equal gaps, one before each card and one after the last,
		// across the board width.
		float cardGap = (imgGuess[15].getWidth() - imgGame[46].getWidth() * 6) / 7;
		float cardX = cardGap + (getX(42) + dx);
		for (int i = 0; i < 6; i++) {
			// A negative entry means the card is still unknown, so its back is drawn instead.
			if (iGuessPoker[i] >= 0) {
				drawLanderPoker(iGuessPoker[i], cardX,
						(getY(58) - imgGame[46].getHeight()) / 2 + cardsY, false);
			} else {
				g.drawImage(imgGame[46], cardX,
						(getY(58) - imgGame[46].getHeight()) / 2 + cardsY, 0);
			}
			cardX += imgGame[46].getWidth() + cardGap;
		}

		// animated board with the card to guess on
		float boardY = getY(58) + gap + cardsY;
		g.drawImage(imgGuess[15], getX(42) + dx, boardY, 0);
		// The board overlay cycles through three frames, 16 to 18, one per tick of iLongTime.
		g.drawImage(imgGuess[(int) (iLongTime % 3) + 16], getX(42) + dx,
				boardY, 0);
		drawPoker(iShowGuess, (int) (getX(42) + dx + imgGuess[15].getWidth() / 2
				- imgGame[8].getWidth() / 2), (int) (boardY + getY(56)),
				imgGame[8].getWidth(), imgGame[8].getHeight());

		// right panel: win coins
		float panelY = (SCREEN_HEIGHT - dh) / 2 + (getY(48) + gap);
		float rightX = getX(58) + imgGuess[15].getWidth() + dx;
		float panelW = SCREEN_WIDTH - rightX - getX(42);
		// The right panel is never wider than the board on the left.
		if (panelW > imgGuess[15].getWidth()) {
			panelW = imgGuess[15].getWidth();
		}
		float panelX = SCREEN_WIDTH - getY(42) - panelW;
		// Six stars with five gaps between them fill the panel width exactly.
		float starGap = (panelW - imgGuess[8].getWidth() * 6) / 5;
		g.drawNinePatch(npStarBg, panelX, panelY, panelW, getY(58));
		g.drawImage(imgGuess[14], getX(16) + panelX, getY(29) + panelY, 8);
		g.drawNumber(imgUi, 51, "" + getValue(manager.iGuessWinCoin), 10,
				getX(32) + panelX + imgGuess[14].getWidth(), panelY + getY(29), 8);

		// stars for the correct guesses
		float starsY = panelY + (getY(58) + gap);
		float starX = panelX;
		for (int i = 0; i < 6; i++) {
			g.drawImage(imgGuess[8], starX, starsY, 0);
			if (i < iGuessStar) {
				// The star effect frame is capped at 7 so it stays on the last frame of the star
				// animation.
				g.drawImage(imgGuess[Math.min(7, starEff[i].f)],
						imgGuess[8].getWidth() / 2 + starX,
						imgGuess[8].getHeight() / 2 + starsY, 12);
			}
			starX += imgGuess[8].getWidth() + starGap;
		}
		if (iGuessState == 2) {
			// the new star shrinks into its slot
			if (iGuessFrame < 8) {
				g.drawImageRect(imgGuess[19], imgGuess[8].getWidth() / 2
						+ panelX + (imgGuess[8].getWidth() + starGap) * iGuessStar,
						starsY + imgGuess[8].getHeight() / 2,
						SCREEN_HEIGHT / iGuessFrame, SCREEN_HEIGHT / iGuessFrame, 12);
			} else {
				g.drawImage(imgGuess[19], imgGuess[8].getWidth() / 2
						+ panelX + (imgGuess[8].getWidth() + starGap) * iGuessStar,
						imgGuess[8].getHeight() / 2 + starsY, 12);
			}
		}

		// the two guess choices
		float pointY = starsY + (getY(58) + gap);
		// Below 800 px wide the choice images are scaled through getX/getY; at 800 and above they
		// are drawn at bitmap size.
		if (SCREEN_WIDTH < 800) {
			iPointW = getX(imgGuess[9].getWidth());
			iPointH = getY(imgGuess[9].getHeight());
		} else {
			iPointW = imgGuess[9].getWidth();
			iPointH = imgGuess[9].getHeight();
		}
		iPointOx = (SCREEN_WIDTH - getX(16) - panelX - 2 * iPointW) / 3;
		float pointX = panelX + iPointOx;
		// The position and size of the choices are stored so touch handling can hit-test the last
		// drawn layout.
		iPointX = pointX;
		iPointY = pointY;
		if (iGuessState == 0) {
			// both choices blink out of phase while waiting for a guess
			g.drawImageRect(imgGuess[(int) ((iLongTime >> 1) & 1) + 9], pointX,
					pointY, iPointW, iPointH, 0);
			g.drawImageRect(imgGuess[(int) (((iLongTime + 1) >> 1) & 1) + 11],
					pointX + iPointW + iPointOx, pointY, iPointW, iPointH, 0);
		} else {
			// After a guess the chosen side shows frame 0 and the other frame 1, given by
			// iGuessType 0 or 1.
			g.drawImageRect(imgGuess[(iGuessType == 0 ? 0 : 1) + 9], pointX,
					pointY, iPointW, iPointH, 0);
			g.drawImageRect(imgGuess[(iGuessType == 1 ? 0 : 1) + 11],
					pointX + iPointW + iPointOx, pointY, iPointW, iPointH, 0);
		}

		btnTakeCoin.setRect(SCREEN_WIDTH - getX(240), dy + dh - getY(60),
				getX(180), getY(64));
		btnTakeCoin.draw(g);
	}

	int iGuessStar;

	int[] iGuessPoker;
	ImgEff[] starEff;

	ManagerPlayer manager;
	CGraphics g = null;

	void drawHead(int imgIndex, Bitmap head, float x, float y, float w,
			float h) {
		// The frame image is drawn first and the head, if any, over it at the same size; a null
		// head leaves just the frame.
		g.drawImageRect(imgHead[imgIndex], x, y, w, h, 0);
		if (head != null) {
			g.drawImageRect(head, x, y, w, h, 0);
		}
		g.p.setStrokeWidth(getX(4));
		g.setColor(0xffc8cbcb);
		g.drawRoundRect(x, y, w, h, 5, 5);
		// The stroke width is restored to 0 because the paint is shared by later draws.
		g.p.setStrokeWidth(0);
	}
}
