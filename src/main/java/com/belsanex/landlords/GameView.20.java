package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

// Drawing code for the sign-in panel (prize coin text, fee text and prize images by day)
// and the falling-snow effect.
@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable{
	
	static int SCREEN_WIDTH;
	static int SCREEN_HEIGHT;
	
	
	CGraphics g = null;
	Bitmap[] imgUi;
	int iSnowIdx;
	
	ManagerPlayer manager;
	Bitmap[] imgSign;
	int[] iPrizeCoin,iPrizeFee;
	ImgEff[] snowList;
	
	
	/**
	 * Shows the coin and fee prize for the current sign-in tier. Tiers end at days 3, 6, 9, 12,
	 * 15, 30 and 90 and map to indexes 0 to 6, so both prize arrays need at least 7 entries. A
	 * coin value of 0 draws an empty line instead of "金币0".
	 */
	void drawSignPanelCurrStr(float dx, float dy, int xPos) {
		// Only iPrizeCoin is checked, so iPrizeFee must be filled whenever iPrizeCoin is.
		if(iPrizeCoin==null)return;
		if (manager.iSignDayNum <= 3) {
			g.drawString(iPrizeCoin[0] == 0 ? "" : "金币" + iPrizeCoin[0], dx, dy, xPos);
			// The fee is stored in hundredths and shown as a float, so 150 prints as 1.5 and 100
			// prints as 1.0.
			g.drawString("话费券" + iPrizeFee[0] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 6) {
			g.drawString(iPrizeCoin[1] == 0 ? "" : "金币" + iPrizeCoin[1], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[1] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 6 && manager.iSignDayNum <= 9) {
			g.drawString(iPrizeCoin[2] == 0 ? "" : "金币" + iPrizeCoin[2], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[2] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 9 && manager.iSignDayNum <= 12) {
			g.drawString(iPrizeCoin[3] == 0 ? "" : "金币" + iPrizeCoin[3], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[3] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 12 && manager.iSignDayNum <= 15) {
			g.drawString(iPrizeCoin[4] == 0 ? "" : "金币" + iPrizeCoin[4], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[4] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 15 && manager.iSignDayNum <= 30) {
			g.drawString(iPrizeCoin[5] == 0 ? "" : "金币" + iPrizeCoin[5], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[5] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 30 && manager.iSignDayNum <= 90) {
			g.drawString(iPrizeCoin[6] == 0 ? "" : "金币" + iPrizeCoin[6], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[6] / 100F + "元", dx, dy + getY(30), xPos);
		} else {
			// Past day 90 the current tier has no prize entry, so a single line is drawn, moved
			// down 10 units to sit between the two usual rows.
			g.drawString("无限金币等你拿!", dx, dy + getY(10), xPos);
		}
	}
	
	/**
	 * Coin-only variant with its own tier ends at days 3, 7, 14, 21, 40, 60 and 100. These must
	 * stay in step with drawSignPanelNextNameImgTwo and drawSignPanelNextStrTwo, which split days
	 * the same way.
	 */
	void drawSignPanelCurrStrTwo(float dx, float dy, int xPos) {
		if(iPrizeCoin==null)return;
		
		if (manager.iSignDayNum <= 3) {
			g.drawString(iPrizeCoin[0] == 0 ? "" : "金币" + iPrizeCoin[0], dx, dy, xPos);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 7) {
			g.drawString(iPrizeCoin[1] == 0 ? "" : "金币" + iPrizeCoin[1], dx, dy, xPos);
		} else if (manager.iSignDayNum > 7 && manager.iSignDayNum <= 14) {
			g.drawString(iPrizeCoin[2] == 0 ? "" : "金币" + iPrizeCoin[2], dx, dy, xPos);
		} else if (manager.iSignDayNum > 14 && manager.iSignDayNum <= 21) {
			g.drawString(iPrizeCoin[3] == 0 ? "" : "金币" + iPrizeCoin[3], dx, dy, xPos);
		} else if (manager.iSignDayNum > 21 && manager.iSignDayNum <= 40) {
			g.drawString(iPrizeCoin[4] == 0 ? "" : "金币" + iPrizeCoin[4], dx, dy, xPos);
		} else if (manager.iSignDayNum > 40 && manager.iSignDayNum <= 60) {
			g.drawString(iPrizeCoin[5] == 0 ? "" : "金币" + iPrizeCoin[5], dx, dy, xPos);
		} else if (manager.iSignDayNum > 60 && manager.iSignDayNum <= 100) {
			g.drawString(iPrizeCoin[6] == 0 ? "" : "金币" + iPrizeCoin[6], dx, dy, xPos);
		} else {
			g.drawString("无限金币等你拿!", dx, dy + getY(10), xPos);
		}
	}
	
		
	/**
	 * Picks the next-tier title image. Days 1 to 30 use imgSign[29] to [34]. Later days fall back
	 * to imgSign[5], shifted left by 12 scaled units.
	 */
	void drawSignPanelNextNameImg(float dx, float dy, int xPos) {
		if (manager.iSignDayNum <= 3) {
			g.drawImage(imgSign[29], dx, dy, xPos);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 6) {
			g.drawImage(imgSign[30], dx, dy, xPos);
		} else if (manager.iSignDayNum > 6 && manager.iSignDayNum <= 9) {
			g.drawImage(imgSign[31], dx, dy, xPos);
		} else if (manager.iSignDayNum > 9 && manager.iSignDayNum <= 12) {
			g.drawImage(imgSign[32], dx, dy, xPos);
		} else if (manager.iSignDayNum > 12 && manager.iSignDayNum <= 15) {
			g.drawImage(imgSign[33], dx, dy, xPos);
		} else if (manager.iSignDayNum > 15 && manager.iSignDayNum <= 30) {
			g.drawImage(imgSign[34], dx, dy, xPos);
		} else {
			g.drawImage(imgSign[5], dx - getX(12), dy, xPos);
		}
	}
	
	/**
	 * The image for the second tier scheme. Its indexes are not in order, with 35 used for days 8
	 * to 14. The x shifts keep the wider images lined up.
	 */
	void drawSignPanelNextNameImgTwo(float dx, float dy, int xPos) {
		
		if (manager.iSignDayNum <= 3) {
			g.drawImage(imgSign[1], dx, dy, xPos);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 7) {
			g.drawImage(imgSign[2], dx, dy, xPos);
		} else if (manager.iSignDayNum > 7 && manager.iSignDayNum <= 14) {
			g.drawImage(imgSign[35], dx, dy, xPos);
		}else if (manager.iSignDayNum > 14 && manager.iSignDayNum <= 21) {
			g.drawImage(imgSign[3], dx-getX(5), dy, xPos);
		}else if (manager.iSignDayNum > 21 && manager.iSignDayNum <= 40) {
			g.drawImage(imgSign[4], dx-getX(10), dy, xPos);
		}else if (manager.iSignDayNum > 40 && manager.iSignDayNum <= 60) {
			g.drawImage(imgSign[5], dx-getX(10), dy, xPos);
		}else if (manager.iSignDayNum > 60 && manager.iSignDayNum <= 100) {
			g.drawImage(imgSign[5], dx-getX(10), dy, xPos);
		}else {
			g.drawImage(imgSign[5], dx - getX(12), dy, xPos);
		}
	}
	
	/**
	 * Shows the prize of the tier after the current one, so it reads index n+1 and needs the same
	 * 7 entries. Past day 30 there is no next tier and a "more to come" message is drawn on two
	 * lines.
	 */
	void drawSignPanelNextStr(float dx, float dy, int xPos) {
		if(iPrizeCoin==null||iPrizeCoin.length==0)return;
		
		if (manager.iSignDayNum <= 3) {
			g.drawString(iPrizeCoin[1] == 0 ? "" : "金币" + iPrizeCoin[1], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[1] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 6) {
			g.drawString(iPrizeCoin[2] == 0 ? "" : "金币" + iPrizeCoin[2], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[2] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 6 && manager.iSignDayNum <= 9) {
			g.drawString(iPrizeCoin[3] == 0 ? "" : "金币" + iPrizeCoin[3], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[3] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 9 && manager.iSignDayNum <= 12) {
			g.drawString(iPrizeCoin[4] == 0 ? "" : "金币" + iPrizeCoin[4], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[4] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 12 && manager.iSignDayNum <= 15) {
			g.drawString(iPrizeCoin[5] == 0 ? "" : "金币" + iPrizeCoin[5], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[5] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 15 && manager.iSignDayNum <= 30) {
			g.drawString(iPrizeCoin[6] == 0 ? "" : "金币" + iPrizeCoin[6], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[6] / 100F + "元", dx, dy + getY(30), xPos);
		} else {
			g.drawString("后期礼包,", dx, dy, xPos);
			g.drawString("敬请期待！", dx, dy + getY(30), xPos);
		}
	}
	
	/**
	 * The next-tier coins for the second tier scheme. It stops at day 60, one tier earlier than
	 * drawSignPanelCurrStrTwo, because index 6 is the last prize.
	 */
	void drawSignPanelNextStrTwo(float dx, float dy, int xPos) {
		if(iPrizeCoin==null)return;
		if (manager.iSignDayNum <= 3) {
			g.drawString(iPrizeCoin[1] == 0 ? "" : "金币" + iPrizeCoin[1], dx, dy, xPos);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 7) {
			g.drawString(iPrizeCoin[2] == 0 ? "" : "金币" + iPrizeCoin[2], dx, dy, xPos);
		} else if (manager.iSignDayNum > 7 && manager.iSignDayNum <= 14) {
			g.drawString(iPrizeCoin[3] == 0 ? "" : "金币" + iPrizeCoin[3], dx, dy, xPos);
		} else if (manager.iSignDayNum > 14 && manager.iSignDayNum <= 21) {
			g.drawString(iPrizeCoin[4] == 0 ? "" : "金币" + iPrizeCoin[4], dx, dy, xPos);
		} else if (manager.iSignDayNum > 21 && manager.iSignDayNum <= 40) {
			g.drawString(iPrizeCoin[5] == 0 ? "" : "金币" + iPrizeCoin[5], dx, dy, xPos);
		} else if (manager.iSignDayNum > 40 && manager.iSignDayNum <= 60) {
			g.drawString(iPrizeCoin[6] == 0 ? "" : "金币" + iPrizeCoin[6], dx, dy, xPos);
		}  else {
			g.drawString("后期礼包,", dx, dy, xPos);
			g.drawString("敬请期待！", dx, dy + getY(30), xPos);
		}
	}
	
	void drawSnow() {
		// The pool of 50 flakes is created lazily on the first draw, each with a random type from
		// getRand(4) that picks its image.
		if (snowList == null) {
			snowList = new ImgEff[50];
			for (int i = 0; i < 50; i++) {
				snowList[i] = new ImgEff(getRand(4));
			}
		}

		// Only the first iSnowIdx flakes are drawn and moved; addSnow() raises the count over
		// frames so snow builds up instead of all 50 appearing at once.
		for (int i = 0; i < iSnowIdx; i++) {
			ImgEff obj = snowList[i];
			// Flake images sit at imgUi[65] onward, one per type, so the types from getRand(4)
			// must stay within that run of the array.
			g.drawImage(imgUi[obj.type + 65], obj.x, obj.y, 12);
			obj.x = obj.x + obj.spdx;
			obj.y = obj.y + obj.spdy;

			// Flakes that leave the screen start over
			if (obj.x < 0 || obj.x > SCREEN_WIDTH || obj.y > SCREEN_HEIGHT) {
				resetSnowPos(obj);
			}
		}
		addSnow();
	}
}
