package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Const, Runnable {


	static int SCREEN_WIDTH, SCREEN_HEIGHT;
	static int[][] iSignPackageTaskFinished;

	int af;
	float ah;
	float aw;


	CGraphics g = null;

	NinePatch npButton0, npButton0_no, npButton_high,npTabNormal,npTabhigh,npMenuBg;
	NinePatch npRoomBg, npStartBg;
	NinePatch npShopBg;
	NinePatch npBack2;
	Bitmap imgUi[];


	Bitmap imgSign[];
	Bitmap imgSignNum[];
	int[] iSignGetCoin;
	boolean iSignBagShow;
	int signPackageListLenth;
	String[][] signPackageInfo;
	String[] signPackageValue;
	String[][] signPackageContent;
	Bitmap imgSignPackage[];
	UIButton btnClose;
	UIButton btnBack;
	NinePatch npClose;
	ManagerPlayer manager;

	/**
	 * Draws the daily sign-in panel. Nothing but the back button, the frame and the close button
	 * is drawn until af reaches 4.
	 */
	void drawSign() {
		updateMsgAni();
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);

		// animW and animH are the panel's left and top. animRW and animRH are its width and
		// height. animT is the width shared by the seven day tiles, and animS is the left edge of
		// the current tile.
		float animW = getX(10), animH = getY(60), animRW = aw, animRH = ah;
		float animS = animW + getX(30);
		float animT = animRW - animW - getX(50);
		g.drawNinePatch(npRoomBg, animW, animH, animRW, animRH);
		g.drawNinePatch(npStartBg, animW + getX(20), animH + getY(30),
				animRW - getX(40), animRH / 2 - getY(10));

		btnClose.setRect(animW + animRW - getX(38), animH - getY(24),
				npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);

		// Until af reaches 4, only the frame and the close button are visible.
		if (af >= 4) {

			g.drawImage(imgSign[24], SCREEN_WIDTH >> 1, animH - getY(30), 4);

			// When iSignBagShow is set, the bag artwork takes the place of the seven-day row. The
			// lower panels below are drawn in either case.
			if (iSignBagShow) {
				g.drawImage(imgSign[23], SCREEN_WIDTH >> 1, animH + getY(60), 4);
				g.drawImage(imgSign[26], SCREEN_WIDTH >> 1, animH + getY(60), 4);
				g.drawImage(imgSign[27], SCREEN_WIDTH >> 1, animH + getY(60)
						+ imgSign[15].getHeight() - getY(10), 4);
				g.drawImage(imgSign[25], animRW + animW - imgSign[25].getWidth()
						- getX(10) - getX(20), animH + animRH - getY(137) - getY(10)
						- imgSign[25].getHeight() + getY(30), 0);
			} else {
				// There is one tile per day of the week. iSignGetCoin and manager.iSignValue need
				// at least 7 entries, and imgSignNum needs at least 8 because the index is m + 1.
				for (int m = 0; m < 7; m++) {
					String CoinCurr = new StringBuilder().append(
							iSignGetCoin[m]).toString();
					// A value of 1 marks a day already signed. Its coin text sits at the tile's
					// lower left instead of beside the day number.
					if (manager.iSignValue[m] == 1) {

						// The dark translucent fill is drawn before the tile image, so this order
						// decides which layer ends up on top.
						g.fillRect(
								animS + getX(5),
								animH + getY(60) + getY(5),
								imgSign[14].getWidth() - getX(10),
								imgSign[14].getHeight() - getY(10), 0x88000000);

						g.drawImage(imgSign[14], animS, animH
								+ getY(60), 0);
						g.drawImage(imgSign[20], animS
								+ imgSign[14].getWidth() - getX(30), animH
								+ getY(60) + imgSign[14].getHeight() / 4 + getY(5),
								12);
						g.setColor(0xff000000);
						g.setTextSize(getX(22));
						g.drawString(CoinCurr, animS
								+ imgSign[14].getWidth() * 1 / 4, animH
								+ getY(60) + imgSign[14].getHeight() * 3 / 4 - getY(8),
								0);
					} else if (!manager.btnSignOn) {
						// Today's tile uses the highlighted image only while signing is still
						// open. iSignDayNum must be below 7 so that a count past one week
						// highlights nothing.
						if (manager.iSignDayNum == m
								&& manager.iSignDayNum < 7) {
							g.drawImage(imgSign[14], animS, animH
									+ getY(60), 0);
						} else {
							g.drawImage(imgSign[15], animS, animH
									+ getY(60), 0);
						}
						g.drawImage(imgSign[19], animS
								+ imgSign[14].getWidth() - getX(30), animH
								+ getY(60) + imgSign[14].getHeight() / 4 + getY(5),
								12);
						g.drawImage(imgSign[6], animS
								+ imgSign[14].getWidth() - getX(35), animH + getY(60)
								+ imgSign[14].getHeight() / 4 - getY(15),
								12);
						g.drawImage(imgSignNum[m + 1], animS
								+ imgSign[14].getWidth() - getX(25), animH + getY(60)
								+ imgSign[14].getHeight() / 4, 12);
						g.drawImage(imgSign[7], animS
								+ imgSign[14].getWidth() - getX(12), animH
								+ getY(60) + imgSign[14].getHeight() / 4 + getY(12),
								12);
						g.setColor(0xff000000);
						g.setTextSize(getX(22));
						g.drawString(CoinCurr, animS
								+ imgSign[14].getWidth() * 1 / 4, animH
								+ getY(60) + imgSign[15].getHeight() * 3 / 4 - getY(8),
								0);
					} else {
						g.drawImage(imgSign[15], animS, animH
								+ getY(60), 0);
						g.drawImage(imgSign[19], animS
								+ imgSign[14].getWidth() - getX(30), animH
								+ getY(60) + imgSign[14].getHeight() / 4 + getY(5),
								12);
						g.drawImage(imgSign[6], animS
								+ imgSign[14].getWidth() - getX(35), animH + getY(60)
								+ imgSign[14].getHeight() / 4 - getY(15),
								12);
						g.drawImage(imgSignNum[m + 1], animS
								+ imgSign[14].getWidth() - getX(25), animH + getY(60)
								+ imgSign[14].getHeight() / 4, 12);
						g.drawImage(imgSign[7], animS
								+ imgSign[14].getWidth() - getX(12), animH
								+ getY(60) + imgSign[14].getHeight() / 4 + getY(12),
								12);
						g.setColor(0xff000000);
						g.setTextSize(getX(22));
						g.drawString(CoinCurr, animS
								+ imgSign[14].getWidth() * 1 / 4, animH
								+ getY(60) + imgSign[15].getHeight() * 3 / 4 - getY(8),
								0);
					}
					// Each step moves by one seventh of animT. For example, if animT is 700, the
					// tiles start 100 apart.
					animS += animT / 7;
				}
			}
			// These are the two lower boxes, each getX(284) wide. The first is aligned to the left
			// edge of the panel and the second to its right edge.
			g.drawNinePatch(npStartBg, animW + getX(20), animH
					+ getY(30) + animRH / 2 - getY(10) + getY(10), getX(284), getY(137));
			g.drawNinePatch(npStartBg, animW + animRW - getX(284)
					- getX(20), animH + getY(30) + animRH / 2 - getY(10) + getY(10),
					getX(284), getY(137));
			
			
			g.setColor(0xffcbe7f9);
			g.setTextSize(getX(24));

			g.drawString("签到第" + manager.iSignDayNum + "天", (SCREEN_WIDTH>>1)
							- getX(60), animH
							+ getY(30) + animRH / 2 - getY(10) + getY(10), 0);
			// btnSignOn swaps the sign button image. Both images are positioned using the width of
			// imgSign[12].
			if (manager.btnSignOn)
				g.drawImage(imgSign[13], (animW + animRW) / 2 - imgSign[12].getWidth() / 2
						+ getX(5), animH + animRH - imgSign[23].getHeight() - getY(10)
						+ getY(20), 0);
			else
				g.drawImage(imgSign[12], (animW + animRW) / 2 - imgSign[12].getWidth() / 2
						+ getX(5), animH + animRH - imgSign[23].getHeight() - getY(10)
						+ getY(20), 0);
			g.drawImage(imgSign[23], animW + getX(20) + getX(10), animH
					+ animRH - imgSign[23].getHeight() - getY(10) - getY(10),
					0);
			g.drawImage(imgSign[23], animW + animRW - getX(286) - getX(10)
					+ getX(10), animH + animRH - imgSign[23].getHeight() - getY(10)
					- getY(10), 0);
			g.setColor(0xffffffff);
			g.setTextSize(getX(22));
			// This is the left box, which shows the text for the current tier.
			drawSignPanelCurrStrTwo(animW + getX(20) + getX(10)
							+ imgSign[23].getWidth() + getX(20),
					animH + animRH - getY(137) - getY(10) + getY(30), 0);

			g.drawImage(imgSign[10], animW + getX(284)
					+ getX(20) - imgSign[10].getWidth() - getX(10), animH + animRH
					- imgSign[10].getHeight() - getY(10) - getY(10), 0);

			// 当前签到段位

			if (manager.iSignDayNum <= 21) {

				// The day bounds here are 21 and 90. They do not match the bounds
				// drawSignPanelCurrNameImgTwo uses for its name image, so changing one set does
				// not change the other.
				g.drawImage(imgSign[8], animW + getX(20) + getX(10)
						+ imgSign[23].getWidth() - imgSign[26].getWidth() * 2
						/ 3 - getX(8), animH + animRH - imgSign[23].getHeight() - getY(10) - getY(10)
						- getY(10), 4);
			} else if (manager.iSignDayNum > 21 && manager.iSignDayNum <= 90) {

				g.drawImage(imgSign[9], animW + getX(20) + getX(10)
						+ imgSign[23].getWidth() - imgSign[26].getWidth() * 2
						/ 3 - getX(8), animH + animRH - imgSign[23].getHeight() - getY(10) - getY(10)
						- getY(20), 4);

			} else {

				g.drawImage(imgSign[26], animW + getX(20) + getX(10)
						+ imgSign[23].getWidth() - imgSign[26].getWidth() * 2
						/ 3, animH + animRH - imgSign[23].getHeight() - getY(10) - getY(10)
						- getY(10), 4);

			}

			drawSignPanelCurrNameImgTwo(animW + getX(20) + getX(10) + getX(5)
					+ getX(8), animH + animRH
					- imgSign[23].getHeight() - getY(10) - getY(10) - getY(10)
					+ imgSign[26].getHeight(), 0);



			// 下一签到段位


			drawSignPanelNextStrTwo(animW + animRW - getX(286) + getX(10)
							+ imgSign[23].getWidth(),
					animH + animRH - getY(142) - getY(10) + getY(20) + getY(30), 0);

			// The badge in the next-tier box switches at 14 and 90. These bounds are separate from
			// the 21 and 90 used for the current-tier badge.
			if (manager.iSignDayNum <= 14) {

				g.drawImage(imgSign[8], animW + animRW - getX(286)
						- getX(10) + getX(10) + imgSign[23].getWidth()
						- imgSign[9].getWidth() * 1 / 2 - getX(8), animH + animRH
						- imgSign[23].getHeight() - getY(10) - getY(10) - getY(10), 4);
			} else if (manager.iSignDayNum > 14 && manager.iSignDayNum <= 90) {

				g.drawImage(imgSign[9], animW + animRW - getX(286)
						- getX(10) + getX(10) + imgSign[23].getWidth()
						- imgSign[9].getWidth() * 1 / 2 - getX(8), animH + animRH
						- imgSign[23].getHeight() - getY(10) - getY(10) - getY(20), 4);

			} else {

				g.drawImage(imgSign[26], animW + animRW - getX(286)
						- getX(10) + getX(10) + imgSign[23].getWidth()
						- imgSign[9].getWidth() * 1 / 2, animH + animRH
						- imgSign[23].getHeight() - getY(10) - getY(10) - getY(10), 4);

			}

			drawSignPanelNextNameImgTwo(animW + animRW - getX(286) - getX(10)
					+ getX(10) + imgSign[23].getWidth() / 2 - imgSign[1].getWidth()
					/ 2, animH + animRH
					- imgSign[23].getHeight() - getY(10) - getY(10) - getY(10)
					+ imgSign[26].getHeight(), 0);

			g.drawImage(imgSign[28], animW + animRW - getX(284)
					- getX(20) + getX(284) - imgSign[28].getWidth() + getX(3), animH + getY(30)
					+ animRH / 2 - getY(10) + getY(10) - getY(5), 0);
			g.setTextSize(getX(24));

		}
	}

	int iRoomInfoY, iRoomInfoMaxH, iRoomInfoViewH;

	void drawSignOther() {
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);

		// 背景
		float roomTop = getY(60);
		// Despite its name, roomBottom holds the right edge x, and later code uses it as a
		// horizontal extent.
		float roomBottom = SCREEN_WIDTH - getX(20);
		float bottom = SCREEN_HEIGHT - roomTop - getY(48);// 半透明矩形区域
		float roomLeft = 0 + getX(10);
		float roomWidth = roomBottom - roomLeft;
		float roomHeight = bottom - roomTop;
		g.drawNinePatch(npRoomBg, roomLeft, roomTop, roomBottom, getY(20) + bottom);

		g.drawImage(imgSign[17], roomLeft + getX(5),
				roomTop + bottom - imgSign[17].getHeight() + getY(10),
				0);

		g.drawImage(imgSign[21], roomLeft + roomBottom
				- imgSign[21].getWidth(), roomTop + bottom
				- imgSign[17].getHeight() - getY(5) + getY(10), 0);

		// Centres the sign button vertically in the space left below the two rows of tiles, which
		// are getY(16) apart.
		g.drawImage(imgSign[12], roomBottom / 2
				- imgSign[12].getWidth() / 2 + getX(5), roomTop
				+ (bottom - (roomTop + imgSign[14].getHeight() * 2 + getY(16)))
				/ 2 + imgSign[14].getHeight() * 2 + getY(16)
				- imgSign[12].getHeight() / 2, 0);

		roomTop += getY(16);
		roomLeft += getX(10);
		roomBottom -= getX(20);

		// The visible window is exactly two tile rows tall, so the third row can only be seen by
		// scrolling.
		iRoomInfoViewH = imgSign[14].getHeight() * 2;

		// Everything drawn until cleanClip is cut to the scroll window.
		g.setClip(0, roomTop, SCREEN_WIDTH, iRoomInfoViewH);

		// iRoomInfoY is the scroll offset, added to every row position. It is passed negated to
		// drawRollBar below.
		float yTitlePos = roomTop + iRoomInfoY;
		float x = roomLeft + getX(40);
		float y = yTitlePos + (getY(4) + bottom);
		float maxValueH = 0 + (getY(4) + bottom);// 最大长度
		float lineH = getY(12);// 行间距
		float maxLinesH = Math.max(2, 3) * lineH;
		float v_x = roomBottom / 3 / 2 + roomLeft;

		g.setColor(0xffa4c5d9);

		int row = 0;
		y += lineH;
		maxValueH += lineH;

		// The grid has 3 rows of 7 days. The day number index reaches col + 1 + 14, which is 21,
		// so imgSignNum must have at least 22 entries.
		for (row = 0; row < 3; row++) {

			for (int col = 0; col < 7; col++) {

				g.drawImage(imgSign[14], x, y - getY(320), 12);
				g.drawImage(imgSign[19], x + imgSign[14].getWidth() / 4,
						y - getY(320) - imgSign[14].getHeight() / 4,
						12);
				g.drawImage(imgSign[6], x + imgSign[14].getWidth() / 4,
						y - getY(320) - imgSign[14].getHeight() / 2 + getY(10),
						12);
				g.drawImage(imgSign[7], x + imgSign[14].getWidth() / 2
						- getX(8), y - getY(320) - imgSign[14].getHeight() / 3
						+ getY(8), 12);

				if (row == 0) {
					g.drawImage(imgSignNum[col + 1], x
							+ imgSign[14].getWidth() / 3,
							y - getY(320) - imgSign[14].getHeight() / 3,
							12);
				} else if (row == 1) {
					g.drawImage(imgSignNum[col + 1 + 7], x
							+ imgSign[14].getWidth() / 3,
							y - getY(320) - imgSign[14].getHeight() / 3,
							12);
				} else if (row == 2) {
					g.drawImage(imgSignNum[col + 1 + 14], x
							+ imgSign[14].getWidth() / 3,
							y - getY(320) - imgSign[14].getHeight() / 3,
							12);
				}

				// Columns advance by one seventh of roomWidth. After each row, x resets to the
				// first column and y moves down by one tile height.
				x += roomWidth / 7;
			}
			x = roomLeft + getX(40);
			y += imgSign[14].getHeight();
			maxValueH += lineH;
		}
		float valueH = getY(4) + y;
		// Sets the scroll limit, which grows by one lineH for each row plus the start offset.
		iRoomInfoMaxH = (int) (getY(4) + maxValueH);
		g.cleanClip();
		g.drawRollBar((int) (roomLeft + roomBottom - getX(6)),
				(int) roomTop, (int) getX(4), iRoomInfoViewH,
				-iRoomInfoY, iRoomInfoViewH, iRoomInfoMaxH);

		g.drawImage(imgSign[24], SCREEN_WIDTH>>1, roomTop - getY(50), 4);
	}

	int iShopPressIdx;

	int iTaskTab;
	int iTaskY, iTaskMaxH;

	/**
	 * Draws the sign-in reward list, with one row per entry up to signPackageListLenth.
	 */
	void drawSignPackage() {
		drawBg();
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);

		float panelTop = getY(74);
		float panelW = SCREEN_WIDTH;
		float panelH = SCREEN_HEIGHT - panelTop;

		g.drawNinePatch(npMenuBg, 0, panelTop, panelW, panelH);
		float tabX = SCREEN_WIDTH - getX(480);
		float tabY = getY(28);
		float tabW = getX(146);
		float tabH = getY(48);

		// Only one tab is drawn. Tab i uses imgSignPackage[2*i] when selected and
		// imgSignPackage[2*i + 1] otherwise.
		for (int i = 0; i < 1; i++) {
			if (i == iTaskTab) {//当前
				g.drawNinePatch(npTabhigh, tabX, tabY-getY(3), tabW, tabH);
				g.drawImage(imgSignPackage[i<<1], tabX + tabW / 2, tabY
						+ tabH / 2, 12);
			} else {
					g.drawNinePatch(npTabNormal, tabX, tabY-getY(3), tabW, tabH);
					g.drawImage(imgSignPackage[(i<<1)+1], tabX + tabW / 2,
							tabY + tabH / 2, 12);
				}
			tabX += getX(16) + tabW;
		}

		float itemX = getX(25), itemY = tabY + tabH + iTaskY, itemW = SCREEN_WIDTH
				- itemX * 2;
		float itemH = getY(88);
		// The full list height is the number of entries times itemH. For example, 5 entries at a
		// row height of 88 give 440. Scrolling is limited against this value.
		iTaskMaxH = (int) (signPackageListLenth * itemH);
		g.setClip(0, getY(76), SCREEN_WIDTH, SCREEN_HEIGHT - getY(124));
		// An empty list shows a message in place of any rows.
		if (signPackageListLenth == 0) {
			g.drawString("没有消息", SCREEN_WIDTH>>1, itemY + getY(10),
					4);
		} else {
			for (int i = 0; i < signPackageListLenth; i++) {
				// signPackageValue is indexed only by row. The title and content arrays are also
				// indexed by iTaskTab.
				String title = signPackageInfo[iTaskTab][i];
				String txt2 = signPackageValue[i];
				String txt3 = signPackageContent[iTaskTab][i];
				g.drawNinePatch(npShopBg, 0, itemY, SCREEN_WIDTH, itemH);

				// The first half of the list gets imgSign[8] and the rest imgSign[9]. With an odd
				// count, the middle row falls in the second half. For example, with 5 rows, rows 0
				// and 1 get imgSign[8].
				if (i < signPackageListLenth / 2)
					g.drawImage(imgSign[8], getX(20) + itemX, getY(42)
							+ itemY, 12);
				else {
					g.drawImage(imgSign[9], getX(20) + itemX, getY(42)
							+ itemY, 12);

				}

				g.setColor(0xffcbe7f9);
				g.setTextSize(getX(28));

				g.drawString(title, getX(74) + itemX, getY(12) + itemY,
						0);
				g.setColor(0xffc9a913);
				g.setTextSize(getX(22));
				g.drawString(txt2, getX(74) + itemX, getY(52) + itemY,
						0);
				g.setColor(0xffc9a913);
				g.setTextSize(getX(20));
				g.drawString(txt3, getX(74) + itemX + getX(180) - getX(20) + getX(10), getY(12)
						+ itemY, 0);
				if (isGetSignPackage(i)) {// 是否完成

					// The finished flags are offset by one, so row i reads index i + 1. The array
					// needs signPackageListLenth + 1 entries per tab. A value of 0 means the
					// reward is still claimable.
					if (iSignPackageTaskFinished[iTaskTab][i + 1] == 0) {
						g.drawNinePatch(npButton0, getX(550) + itemX + getX(10), itemY
										+ getY(22), getX(174), getY(48));
						g.drawImage(imgUi[11], getX(637) + itemX + getX(10), getY(46)
								+ itemY - getY(4), 12);// 领取

						// The pressed highlight is drawn only over a claimable button.
						if (i == iShopPressIdx) {
							g.drawNinePatch(npButton_high, getX(550) + itemX + getX(10),
									itemY + getY(22), getX(174), getY(48));
						}
					} else {
						g.drawImage(imgUi[12], getX(637) + itemX + getX(10), getY(46)
								+ itemY - getY(4), 12);// 已领取
					}
				} else {
					g.drawNinePatch(npButton0_no, getX(550) + itemX + getX(10), itemY
							+ getY(22), getX(174), getY(48));
					g.drawImage(imgUi[31], getX(637) + itemX + getX(10), getY(46)
							+ itemY - getY(4), 12);
				}
				itemY += itemH;
			}
		}
		g.cleanClip();
		g.drawRollBar((int) (SCREEN_WIDTH - getX(20)), (int) getY(76), (int) getX(10),
				(int) (SCREEN_HEIGHT - getY(124)), -iTaskY, (int) (SCREEN_HEIGHT - getY(124)),
				iTaskMaxH);

		// 金币
		drawShopMoney();

		g.setTextSize(getX(24));
	}

	// 每日签到段位换图
	void drawSignPanelCurrNameImg(float x, float y, int anchor) {

		// Picks the tier name image from iSignDayNum, in bands of 3 days up to 15, then up to 30,
		// then up to 90. Counts of 0 or below fall into the first band.
		if (manager.iSignDayNum <= 3) {
			g.drawImage(imgSign[0], x, y, anchor);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 6) {
			g.drawImage(imgSign[29], x, y, anchor);
		} else if (manager.iSignDayNum > 6 && manager.iSignDayNum <= 9) {
			g.drawImage(imgSign[30], x, y, anchor);
		} else if (manager.iSignDayNum > 9 && manager.iSignDayNum <= 12) {
			g.drawImage(imgSign[31], x, y, anchor);
		} else if (manager.iSignDayNum > 12 && manager.iSignDayNum <= 15) {
			g.drawImage(imgSign[32], x, y, anchor);
		} else if (manager.iSignDayNum > 15 && manager.iSignDayNum <= 30) {
			g.drawImage(imgSign[33], x, y, anchor);
		} else if (manager.iSignDayNum > 30 && manager.iSignDayNum <= 90) {
			g.drawImage(imgSign[34], x, y, anchor);
		} else {
			// The last image is shifted left by getX(8) to line it up.
			g.drawImage(imgSign[5], x - getX(8), y, anchor);
		}

	}

	/**
	 * This variant uses bands ending at 3, 7, 14, 21, 40, 60 and 100. Counts above 60 all show
	 * imgSign[5].
	 */
	void drawSignPanelCurrNameImgTwo(float x, float y, int anchor) {

		if (manager.iSignDayNum <= 3) {
			g.drawImage(imgSign[0], x, y, anchor);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 7) {
			g.drawImage(imgSign[1], x, y, anchor);
		} else if (manager.iSignDayNum > 7 && manager.iSignDayNum <= 14) {
			g.drawImage(imgSign[2], x, y, anchor);
		} else if (manager.iSignDayNum > 14 && manager.iSignDayNum <= 21) {
			g.drawImage(imgSign[35], x, y, anchor);
		} else if (manager.iSignDayNum > 21 && manager.iSignDayNum <= 40) {
			// The larger tier images are shifted left by 5 or 10 scaled pixels so they stay
			// aligned.
			g.drawImage(imgSign[3], x - getX(5), y, anchor);

		} else if (manager.iSignDayNum > 40 && manager.iSignDayNum <= 60) {
			g.drawImage(imgSign[4], x - getX(10), y, anchor);

		} else if (manager.iSignDayNum > 60 && manager.iSignDayNum <= 100) {
			g.drawImage(imgSign[5], x - getX(10), y, anchor);

		} else {
			g.drawImage(imgSign[5], x - getX(10), y, anchor);
		}

	}



}
