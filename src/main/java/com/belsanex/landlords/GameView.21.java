package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Calendar;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Const, Runnable {

	static int SCREEN_HEIGHT;
	static int SCREEN_WIDTH;

	CGraphics g = null;
	ManagerPlayer manager;

	// 图片
	Bitmap[] imgTime;
	Bitmap[] imgUi;
	Bitmap[] imgRoom;
	Bitmap[] imgSuperGift;
	Bitmap[] imgSubRoom;
	Bitmap[] imgTask;


	// 图片缩放
	static NinePatch npPokerSelect;
	NinePatch npButton0;
	NinePatch npButton0_no;
	NinePatch npButton_high;
	NinePatch npMenuBg;
	NinePatch npRoomSubBg;
	NinePatch npRoomSubItemBg;
	NinePatch npRoomSubBg_high;
	NinePatch npClose;
	NinePatch npTabhigh;
	NinePatch npTabNormal;
	NinePatch npShopBg;
	NinePatch npBack2;//返回按钮

	boolean bOpenScoreRoom = true;

	/** 通用控件 **/
	UIButton btnClose;
	UIButton btnBack;

	/*************************************** 子房间 ******************************************************/
	int iRoomIdx;
	int[][] iCoinRoom;
	int[][] iDoubleRoom;
	int[][] iScoreRoom;
	byte[][] iSubRoomLvIdx;
	// 没有的图标写-1
	byte[][][] iSubRoomIcon;

	int iShopPressIdx;

	void drawSubRoom() {
		byte[] img = new byte[] { 7, 8 };// 房间图标index
		float xBound = getX(16), yBound = getY(10);
		// The local copy shadows the field, so choosing the double or score table here never
		// changes this.iCoinRoom.
		int[][] iCoinRoom = this.iCoinRoom;
		if (manager.iRoomIdx == 1)
			iCoinRoom = iDoubleRoom;
		// 积分房界面显示规则
		if (bOpenScoreRoom&&manager.iRoomIdx==4) {
			iCoinRoom = iScoreRoom;
		}
		float ww = SCREEN_WIDTH - getX(20), hh = SCREEN_HEIGHT - getY(68);
		float xx = (SCREEN_WIDTH - ww) / 2f, yy = (SCREEN_HEIGHT - hh) / 2f;
		// Two items fit across the panel; five horizontal bounds are removed first. With ww = 1000
		// and xBound = 16 each item is (1000 - 80) / 2 = 460 wide.
		float width = (ww - xBound * 3 - xBound * 2) / 2;
		// Two item rows fit vertically after three bounds and a getY(76) header are removed.
		float height = (hh - yBound * 3 - getY(76)) / 2;
		// 显示子菜单
		g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0x66000000);
		g.setColor(0xff000000);
		g.drawNinePatch(npRoomSubBg, xx, yy, ww, hh);

		btnClose.setRect(SCREEN_WIDTH - npClose.getWidth(), yy - getY(22),//房间的关闭按钮
				npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);
		if (bOpenScoreRoom) {
			if (manager.iRoomIdx == 4) {
				g.drawImage(imgRoom[11], SCREEN_WIDTH >> 1, yy, 12);
			} else {
				// img has only two entries, so outside the score room branch manager.iRoomIdx must
				// be 0 or 1 here.
				g.drawImage(imgRoom[img[manager.iRoomIdx]], SCREEN_WIDTH >> 1, yy, 12);
			}
		} else {
			g.drawImage(imgRoom[img[manager.iRoomIdx]], SCREEN_WIDTH >> 1, yy, 12);
		}

		//房间内容
		float x = xx + xBound;
		float y = yy + yBound + getY(44);
		String[] room = { "\u5e95\u6ce8", "\u62a5\u540d\u8d39" };
		String[] ba = { "2\u767e~1\u4e07\u91d1\u5e01", "6\u5343~8\u4e07\u91d1\u5e01", "5\u4e07~25\u4e07\u91d1\u5e01", "20\u4e07\u91d1\u5e01\u4ee5\u4e0a" };
//显示各个子房间的内容
		for (int i = 0; i < iCoinRoom.length; i++) {
			g.drawNinePatch(npRoomSubItemBg, x, y, width, height);
			int icon = iSubRoomLvIdx[manager.iRoomIdx][i];
			g.drawImage(imgSubRoom[icon], x + getX(30), y + getY(20), 0);
			g.setColor(0xffd8e4d8);
			if (bOpenScoreRoom) {
				if (manager.iRoomIdx == 4) {
					g.drawString("\u5e95\u6ce8", x + getX(16), y + getY(80)
							+ (height - getY(96)) / 2, 8);
				} else
					g.drawString(room[manager.iRoomIdx], x + getX(16), y + getY(80)
							+ (height - getY(96)) / 2, 8);
			} else {
				g.drawString(room[manager.iRoomIdx], x + getX(16), y + getY(80)
						+ (height - getY(96)) / 2, 8);
			}
			if (bOpenScoreRoom) {
				if (manager.iRoomIdx == 4) {
					g.drawNumber(imgUi, 51,
							"" + getValue(iCoinRoom[i][0]), 10, x + getX(16)
									+ getX(24) * 3, y + getY(80)
									+ (height - getY(96)) / 2, 0x08);
				} else
					if(i == 3 && manager.iRoomIdx == 1){g.drawNumber(imgUi, 51,
							"20", 10, x + getX(16)
							+ getX(24) * 3, y + getY(80)
							+ (height - getY(96)) / 2, 0x08);
					g.drawString("\u4e07", x + getX(16) + getX(24) * 3+getX(50), y + getY(80)
							+ (height - getY(96)) / 2, 8);
					}
					else{
						g.drawNumber(imgUi, 51,
								"" + getValue(iCoinRoom[i][0]), 10, x + getX(16)
								+ getX(24) * 3, y + getY(80)
								+ (height - getY(96)) / 2, 0x08);}
			} else {
				if(i == 3 && manager.iRoomIdx == 1){
					g.drawNumber(imgUi, 51,
							"20", 10, x + getX(16)
							+ getX(24) * 3, y + getY(80)
							+ (height - getY(96)) / 2, 0x08);
					g.drawString("\u4e07", x + getX(16) + getX(24) * 3+getX(50), y + getY(80)
							+ (height - getY(96)) / 2, 8);
					}
					else{
						g.drawNumber(imgUi, 51,
								"" + getValue(iCoinRoom[i][0]), 10, x + getX(16)
								+ getX(24) * 3, y + getY(80)
								+ (height - getY(96)) / 2, 0x08);}
			}

			// Only room 0 takes its right-hand text from the fixed ba strings; the other rooms
			// build it from column 1 or 2 of the room table.
			if (manager.iRoomIdx == 0) {
				g.drawString(ba[i], x + width - getX(16), y + getY(80)
						+ (height - getY(96)) / 2, 9);
			} else {
				if (bOpenScoreRoom) {
					if (manager.iRoomIdx == 4) {
						g.drawString(getCoinString(getValue(iCoinRoom[i][2]))
										+ "\u79ef\u5206\u4ee5\u4e0a", x + width - getX(16), y + getY(80)
										+ (height - getY(96)) / 2, 9);
					} else if (i != 2 && i != 3) {
						g.drawString(getCoinString(getValue(iCoinRoom[i][1]))
										+ "\u91d1\u5e01\u4ee5\u4e0a", x + width - getX(16), y + getY(80)
										+ (height - getY(96)) / 2, 9);
					} else {
						g.drawString(getCoinString(getValue(iCoinRoom[i][2]))
										+ "\u79ef\u5206\u4ee5\u4e0a", x + width - getX(16), y + getY(80)
										+ (height - getY(96)) / 2, 9);
					}
				} else {
					if (i != 2 && i != 3) {
						g.drawString(getCoinString(getValue(iCoinRoom[i][1]))
										+ "\u91d1\u5e01\u4ee5\u4e0a", x + width - getX(16), y + getY(80)
										+ (height - getY(96)) / 2, 9);
					} else {
						g.drawString(getCoinString(getValue(iCoinRoom[i][2]))
										+ "\u79ef\u5206\u4ee5\u4e0a", x + width - getX(16), y + getY(80)
										+ (height - getY(96)) / 2, 9);
					}
				}
			}
			// 选中
			if (this.iRoomIdx == i) {
				g.drawNinePatch(npRoomSubBg_high, x, y, width, height);
			}
			// 显示图标
			if (bOpenScoreRoom) {
				if (manager.iRoomIdx != 4) {
					float tx = x + width - getX(16);
					// Icons are placed from the right edge toward the left, getX(52) apart; a -1
					// entry is skipped and takes no space.
					for (int j = 0; j < iSubRoomIcon[manager.iRoomIdx][i].length; j++) {
						byte iBn = iSubRoomIcon[manager.iRoomIdx][i][j];
						if (iBn != -1) {
							float yyy = 0;
							// In room 1 the second icon is drawn getY(30) lower than the others.
							if (j == 1 && manager.iRoomIdx == 1) {
								yyy = getY(30);
							}
							g.drawImage(imgSubRoom[iBn], tx, y - getY(8)
									+ yyy, 1);
							tx -= getX(52);
						}
					}
				}
			} else {
				float tx = x + width - getX(16);
				for (int j = 0; j < iSubRoomIcon[manager.iRoomIdx][i].length; j++) {
					byte iBn = iSubRoomIcon[manager.iRoomIdx][i][j];
					if (iBn != -1) {
						float yyy = 0;
						if (j == 1 && manager.iRoomIdx == 1) {
							yyy = getY(30);
						}
						g.drawImage(imgSubRoom[iBn], tx, y - getY(8) + yyy, 1);
						tx -= getX(52);
					}
				}
			}
			x += width + xBound;
			// Items are laid out two per row: after each odd index x goes back to the left edge
			// and y moves down one item height plus half a bound. With four rooms this gives a 2x2
			// grid.
			if ((1 & i) == 1) {
				x = xx + xBound;
				y += height + yBound / 2;
			}
		}
		g.drawString("\u95ee\u9898\u70ed\u7ebf:12345678900", xx + ww - getX(280), yy + getY(8),
				0);
	}

	void drawSuperGift() {
		// 背景
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		g.drawImage(imgSuperGift[0], SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, 12);
		// The close button is placed inside the top-right corner of the centred gift image,
		// getX(30) in from the right edge and getY(20) down from the top.
		btnClose.setRect(SCREEN_WIDTH / 2 + imgSuperGift[0].getWidth() / 2
				- npClose.getWidth() - getX(30), SCREEN_HEIGHT / 2
				- imgSuperGift[0].getHeight() / 2 + getY(20), npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);

	}
	int[] iSuccTask;
	// 节日活动数目
	int iFestivalTaskNum;
	String[] iFestivalTaskName;
	/**
	 * 限时活动起始时间
	 */
	String[] serFestivalStartTaskTime;
	/**
	 * 限时活动截止时间
	 */
	String[] serFestivalEndTaskTime;

	int[] iTaskFinished_1_5;
	String[] taskInfo_1_5;
	int[] taskValue_1_5;

	int[] iFestTaskPressIdx;

	static int[][] iTaskFinished;
	String[][] taskInfo;
	int[][] taskValue;

	int iTaskTab;
	int iTaskY;
	int iTaskMaxH;

	// 默认任务
	String[] defaultInfoM;
	String[] defaultInfo1;
	int[] isDefaultFestivalGet;
	int[] isDefaultFestivalFinished;
	int[] isFestivalFinished;

	void drawTask() {

		// 背景
		drawBg();
		btnBack.setRect(0,0,npBack2.getWidth(),npBack2.getHeight());
		btnBack.draw(g);
		float y = getY(74), width = SCREEN_WIDTH, height = SCREEN_HEIGHT - y;

		g.drawNinePatch(npMenuBg, 0, y, width, height);
		width = getX(146);
		height = getY(48);
		float x = SCREEN_WIDTH - getX(480), yy = getY(28);// 设置选项卡
		for (int i = 0; i < 2; i++) {// 选项卡
			if (i == iTaskTab) {// 选中
				g.drawNinePatch(npTabhigh, x - getX(50), yy - getY(3), width,
						height);
				g.drawImage(imgTask[(i << 1)], x + width / 2 - getX(50), yy+height/2, 12);
			} else {
				g.drawNinePatch(npTabNormal, x - getX(50), yy - getY(3), width,
						height);
				g.drawImage(imgTask[(i << 1) + 1], x + width / 2 - getX(50), yy+height/2, 12);
			}
			x += getX(16) + width;
		}

		float xx = getX(25), yyy = yy + height + iTaskY;// 详细数据
		width = SCREEN_WIDTH - xx * 2;
		height = getY(88);
		// The festival tab adds three fixed default rows before the server tasks, so both the
		// scroll height and the loop count use iFestivalTaskNum + 3.
		int iTempTaskNum = iFestivalTaskNum;
		// 节日活动页多出三条默认任务
		if (iTaskTab == 1) {
			iTaskMaxH = (int) ((iTempTaskNum + 3) * height);
		} else {
			// The scroll height for tab 0 counts only taskInfo rows, not the two tiered rows that
			// are drawn on top of them.
			iTaskMaxH = (int) (taskInfo[iTaskTab].length * height);
		}
		// Rows are clipped to the list area so rows scrolled by iTaskY do not draw over the tab
		// bar; cleanClip must run before the scroll bar and money are drawn.
		g.setClip(0, getY(76), SCREEN_WIDTH, SCREEN_HEIGHT - getY(124));
		switch (iTaskTab) {
		case 0:
			// Tab 0 puts the two tiered tasks from the _1_5 arrays first, then the tab's regular
			// tasks shifted by 2. iSuccTask must cover every row, since it is indexed by i.
			for (int i = 0; i < taskInfo[iTaskTab].length + taskInfo_1_5.length; i++) {
				String desc;
				String info;
				// 阶梯任务
				if (i == 0 || i == 1) {
					desc = taskInfo_1_5[i];
					// taskValue arrays hold two ints per task: [2j] is the reward and [2j+1] is
					// the target count shown as "progress/target".
					info = "\u5956\u52b1\uff1a " + taskValue_1_5[(i << 1)]	+ " \u91d1\u5e01";
				} else {
					desc = taskInfo[iTaskTab][i - 2];
					info = "\u5956\u52b1\uff1a " + taskValue[iTaskTab][((i - 2) << 1)] + " \u91d1\u5e01";
				}
				String scount = iSuccTask[i] + "\u6210\u5c31\u5206";
				g.setTextSize(getX(24));
				g.drawNinePatch(npShopBg, 0, yyy, SCREEN_WIDTH, height);
				g.setColor(0xffcbe7f9);
				g.drawString(desc, xx + getX(34), yyy + getY(12), 0);
				g.setColor(0xffc9a913);
				g.drawString(info + "\u3001", xx + getX(34), yyy + getY(44), 0);
				g.drawString(scount, xx + getX(34) + getX(180),yyy + getY(44), 0);
				if (i != 0&&i != 1) {
					int j = i - 2;
					// iTaskFinished holds two ints per task: [2j] == -1 means the task is done,
					// otherwise it is the progress so far; [2j+1] == 0 means the reward has not
					// been claimed yet, so the claim button is shown.
					if (iTaskFinished[iTaskTab][(j << 1)] == -1) {//任务完成
						if (iTaskFinished[iTaskTab][((j) << 1) + 1] == 0) {
							g.drawNinePatch(npButton0, xx + getX(550), yyy
									+ getY(22), getX(174), getY(48));
							g.drawImage(imgUi[11], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
							// iShopPressIdx is compared with j, the index after the 2 is taken
							// off, so a press on a tiered row and a press on a regular row with
							// the same j both light up.
							if (j == iShopPressIdx) {
								g.drawNinePatch(npButton_high, xx + getX(550),
										yyy + getY(22), getX(174), getY(48));
							}
						} else {
							g.drawImage(imgUi[12], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
						}
					} else {

						g.setColor(0xffc9a913);
						g.drawString(iTaskFinished[iTaskTab][(j << 1)] + "/"
								+ taskValue[iTaskTab][((j) << 1) + 1], xx
								+ getX(637), yyy + getY(28), 4);
					}
				}else if(i == 0 || i == 1){
					int j=i;
					if (iTaskFinished_1_5[(j << 1)] == -1) {//任务完成
						if (iTaskFinished_1_5[((j) << 1) + 1] == 0) {
							g.drawNinePatch(npButton0, xx + getX(550), yyy
									+ getY(22), getX(174), getY(48));
							g.drawImage(imgUi[11], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
							if (j == iShopPressIdx) {
								g.drawNinePatch(npButton_high, xx + getX(550),
										yyy + getY(22), getX(174), getY(48));
							}
						} else {
							g.drawImage(imgUi[12], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
						}
					} else {

						g.setColor(0xffc9a913);
						g.drawString(iTaskFinished_1_5[(j << 1)] + "/"
								+ taskValue_1_5[(j << 1) + 1], xx
								+ getX(637), yyy + getY(28), 4);
					}
				}
				yyy += height;
			}
			break;
		// 节日活动内容
		case 1:	
			String[] type = {":\u91d1\u5e01", ":\u79ef\u5206", ":\u6210\u5c31\u5206", ":\u4e2a\u9053\u5177",":VIP\u7ecf\u9a8c" };
			for (int i = 0; i < iTempTaskNum+3; i++) {
				if (i == 0 ||i == 1||i == 2) {
					g.drawNinePatch(npShopBg, 0, yyy, SCREEN_WIDTH, height);
					g.setColor(0xffcbe7f9);
					g.setTextSize(getX(28));
					g.drawString(defaultInfoM[i], xx + getX(15), yyy + getY(12) + getY(20) - getY(20), 0);
					g.setTextSize(getX(24));
					g.setColor(0xffc9a913 );
					g.drawString(defaultInfo1[i], xx + getX(15), yyy + getY(12) + getY(20) + getY(20), 0);
						
					g.setTextSize(getX(24));
					if (isDefaultFestivalGet[i] == 1) {// 任务完成
						if (isDefaultFestivalFinished[i] == 0) {
							g.drawNinePatch(npButton0, xx + getX(550), yyy
									+ getY(22), getX(174), getY(48));
							g.drawImage(imgUi[11], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
						} else {
							g.drawImage(imgUi[12], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
						}
					} else {
						g.drawNinePatch(npButton0_no, xx + getX(550), yyy
								+ getY(22), getX(174), getY(48));
						g.drawImage(imgUi[31], xx + getX(637),
								yyy + getY(46) - getY(4), 12);
					}
					yyy += height;
				} else {
					g.drawNinePatch(npShopBg, 0, yyy, SCREEN_WIDTH, height);
					g.setColor(0xffcbe7f9);
					g.setTextSize(getX(30));
					// Server festival tasks start after the three default rows, so they are
					// indexed from i - 3.
					int bIndex = i - 3;
					g.drawString(iFestivalTaskName[bIndex], xx + getX(15), yyy
							+ getY(12) + getY(20), 0);
					// The start and end times are drawn only when a start time exists; a null end
					// time beside a non-null start would be passed to drawString.
					if (serFestivalStartTaskTime[bIndex] != null) {
						g.setColor(0xffc9a913);
						g.setTextSize(getX(24));
						// 本期时间
						g.drawString("\u8d77\u59cb\u65f6\u95f4:", xx + getX(15) + getX(180), yyy
								+ getY(12) + getY(20), 0);
						g.drawString(serFestivalStartTaskTime[bIndex], xx+ getX(15)+ getX(280), yyy + getY(12), 0);// 开始时间
						g.drawString(serFestivalEndTaskTime[bIndex], xx+ getX(15)+ getX(280), yyy + getY(12) + getY(20)+ getY(20), 0);// 截止时间
					}
					g.setTextSize(getX(24));
					// When isFestivalTaskInvalid returns false, the row shows imgUi[77] and no
					// button, and the finished and claim checks are skipped.
					if (!isFestivalTaskInvalid(iFestTaskPressIdx[bIndex])) {
						g.drawImage(imgUi[77], xx + getX(637),
								yyy + getY(46) - getY(4), 12);
					} else {
						if (isFestivalTaskFinished(bIndex)) {// 任务完成
							if (isFestivalFinished[bIndex] != 1) {
								g.drawNinePatch(npButton0, xx + getX(550), yyy
										+ getY(22), getX(174), getY(48));
								g.drawImage(imgUi[11], xx + getX(637),
										yyy + getY(46) - getY(4), 12);
								if (bIndex == iShopPressIdx) {
									g.drawNinePatch(npButton_high, xx
											+ getX(550), yyy + getY(22),
											getX(174), getY(48));
								}
							} else {
								g.drawImage(imgUi[12], xx + getX(637),
										yyy + getY(46) - getY(4), 12);
							}
						} else {
							g.drawNinePatch(npButton0, xx + getX(550), yyy
									+ getY(22), getX(174), getY(48));
							g.drawImage(imgUi[76], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
						}
					}
					yyy += height;
				}
			}

			break;
		}

		g.cleanClip();
		// The offset is passed as -iTaskY because scrolling down makes iTaskY negative.
		g.drawRollBar((int) (SCREEN_WIDTH - getX(20)), (int) getY(76),
				(int) getX(10), (int) (SCREEN_HEIGHT - getY(124)), -iTaskY,
				(int) (SCREEN_HEIGHT - getY(124)), iTaskMaxH);

		drawShopMoney();
	}

	void drawTime() {
		Calendar now = Calendar.getInstance();
		int mins = now.get(Calendar.MINUTE);
		String minut;
		if (mins > 9) {
			minut = "" + now.get(Calendar.MINUTE);
		} else {
			minut = "0" + now.get(Calendar.MINUTE);
		}

		// Digits are drawn with imgTime[0..9], indexed by char minus '0'; imgTime[10] is the colon
		// and imgTime[11] the clock frame, so the array needs at least 12 images.
		int w = imgTime[0].getWidth();// 绘制时间
		float x = SCREEN_WIDTH - imgTime[11].getWidth() - getX(5);
		float y = getY(5);

		g.drawImage(imgTime[11], x, y, 0);
		String h;
		// Hours and minutes are padded to two digits so the clock always draws four digit images
		// and keeps a fixed width.
		if (now.get(Calendar.HOUR_OF_DAY) > 9) {
			h = "" + now.get(Calendar.HOUR_OF_DAY);
		} else {
			h = "0" + now.get(Calendar.HOUR_OF_DAY);
		}
		x += getX(40);
		y += getY(4);
		for (int i = 0; i < h.length(); i++) {
			int a = h.charAt(i) - '0';
			g.drawImage(imgTime[a], x, y, 0);
			x += w;
		}
		// The colon shows only for the first 500 ms of each second, so it blinks once per second
		// if the view redraws often enough; its slot is skipped either way so the minutes never
		// shift.
		if (now.get(Calendar.MILLISECOND) < 500)// 冒号每秒闪烁半秒
			g.drawImage(imgTime[10], x, y, 0);
		x += w;
		for (int i = 0; i < minut.length(); i++) {
			int a = minut.charAt(i) - '0';
			g.drawImage(imgTime[a], x, y, 0);
			x += w;
		}

	}




}
