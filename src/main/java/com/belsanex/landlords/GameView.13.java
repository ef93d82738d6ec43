package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
	static Bitmap[] imgGame;// 游戏中使用的图片
	CGraphics g = null;

	static int SCREEN_WIDTH; // 屏幕的宽度
	static int SCREEN_HEIGHT; // 屏幕的高度
	static NinePatch npPokerSelect;//MsgBox
	//load logo
	Bitmap[] imgLoad;
	int iLogoFrame;
	private byte[] iStateStack;
	
	private int top;
	//UI
	Bitmap[] imgUi;
	NinePatch npMenuBg;
	Bitmap[] imgLuckGift;
	UIButton btnClose;
	NinePatch npClose;
	NinePatch npTabhigh;
	NinePatch npTabNormal;
	int iTaskTab;
	int iTaskY;
	int iTaskMaxH;
	//level
	Bitmap[] imgLevelTop;
	
	Bitmap[] imgHelp;
	String strDrawHelp;
	boolean bShowHelpTitle;
	NinePatch npBack2;
	UIButton btnBack;
	
	NinePatch npMsgBox;
	Player pInfo;
	ManagerPlayer manager;
	Bitmap imglogo;
	void drawHelp(){
		drawBg();
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);
		float tx, ty, tw, th;
		ty = getY(74);
		tw = SCREEN_WIDTH;
		th = SCREEN_HEIGHT - ty;
		g.drawNinePatch(npMenuBg, 0, ty, tw, th);
		tx = SCREEN_WIDTH - getX(480);
		ty = getY(28);
		tw = getX(146);
		th = getY(48);
		if(bShowHelpTitle){
			if(iTaskTab == 0){
				g.drawNinePatch(npTabhigh, tx, ty, tw, th);
				g.drawImage(imgHelp[0], tx + tw / 2, ty + th / 2, 12);
			}else{
				g.drawNinePatch(npTabNormal, tx, ty, tw, th);
				g.drawImage(imgHelp[1], tx + tw / 2, ty + th / 2, 12);
			}
			tx += tw + getX(16);
		}
		// The tab x value set above is dropped here. Text always starts at a fixed left margin,
		// whether or not the title tab is shown.
		tx = getX(25);
		ty = getY(102);
		// iTaskY is a scroll offset that is zero or negative, so content moves up as it grows more
		// negative. The roll bar is given -iTaskY as its position.
		ty += iTaskY;
		tw = SCREEN_WIDTH - 2 * tx;
		th = getY(88);
		// The clip starts at y 84, below the tab row, so scrolled text never paints over the back
		// button or the tabs.
		g.setClip(0, getY(84), SCREEN_WIDTH, SCREEN_HEIGHT - getY(84));
		g.setColor(0xFFFFFFFF);
		g.drawTextArea(strDrawHelp, 0, tx, ty, (int)tw, Integer.MAX_VALUE);
		// The text height comes out of the draw call itself, so the scroll limit always matches
		// the last frame drawn. Before the first draw it still holds its earlier value.
		iTaskMaxH = g.iLines * g.iLineHeight;
		g.cleanClip();
		g.drawRollBar((int)(SCREEN_WIDTH - getX(20)), (int)getY(84), (int)getX(10), (int)(SCREEN_HEIGHT - getY(122)), -iTaskY, (int)(SCREEN_HEIGHT - getY(152)), iTaskMaxH);
	}
	void drawInfo() {
		float  tx, ty, tw, th, halfa, halfb; // 各种缓冲变量
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		tw = getX(580);
		th = getY(300);
		halfa = (SCREEN_WIDTH - tw) / 2;
		halfb = (SCREEN_HEIGHT - th) / 2;
		tx = getX(160);
		g.drawNinePatch(npMsgBox, halfa, halfb, tw, th);
		// The close button straddles the box's top-right corner, offset 28 left of the right edge
		// and 24 above the top.
		btnClose.setRect(halfa + tw - getX(28), halfb - getY(24), npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);

		// tx is reused here as a 160-unit square head size, centred vertically inside the box of
		// height th. It is overwritten right after.
		drawHead(pInfo.iHeadIdx, pInfo.imgHead, halfa + getX(36), halfb + (th - tx) / 2, tx, tx);
		tx = halfa + getX(216);
		ty = halfb + getY(44);
		g.setColor(0xFF924914);
		// These are imgUi indices for the five row icons. The switch below relies on their order:
		// name, coin, score, win/loss, rate.
		int[] idx = {6, 7, 8, 14, 13};
		String str = null;
		for(int i = 0; i < idx.length; i++){
			g.drawImage(imgUi[idx[i]], tx, ty + getY(4), 0);
			switch(i){
			case 0:			
				str = pInfo.name;
				break;
			case 1:
				str = "" + getValue(manager.iCoin);
				break;
			case 2:
				str = "" + getValue(manager.iScore);
				break;
			case 3:
				// The loss count subtracts one more game when the state below the top of the stack
				// is nonzero. This keeps a game still in progress from counting as a loss. It
				// needs top >= 1, or the index is -1.
				str = getValue(pInfo.iWinNum) + "胜" + (getValue(pInfo.iGameNum) - getValue(pInfo.iWinNum) - ((iStateStack[top - 1] == 0) ? 0 : 1)) + "负";
				break;
			case 4:
				// The same in-progress adjustment is applied to the divisor, which is clamped to
				// at least 1 so no games played gives 0% instead of dividing by zero. For example,
				// 3 wins in 7 games gives 42.857..., which is stored as 4286 and shown as
				// "42.86%".
				float rate = 100.0F * getValue(pInfo.iWinNum) / Math.max(1, getValue(pInfo.iGameNum) - ((iStateStack[top - 1] == 0) ? 0 : 1));
				int tt = (Math.round(rate * 100));
				// 保留两位小数
				double divnum = tt / 100.0;
				str = divnum + "%";
				break;
			}
			g.setColor(0xFF924914);
			g.drawString(str, imgUi[idx[i]].getWidth() + tx + getX(8), ty + getY(3), 0);
			ty += getY(40);
		}
	}
	//绘制地主牌的方法
	void drawLanderPoker (int number, float lpx, float lpy, boolean bright){
		g.drawImage(imgGame[2], lpx, lpy, 0);// 牌背景
		// Values 52 and 53 are handled before the bit split. Past 51 the shift would give bb = 13
		// and run beyond the 13 rank glyphs.
		if(number == 52){
			//大王卡牌
			g.drawImage(imgGame[41], lpx + imgGame[2].getWidth()/2, lpy + imgGame[2].getHeight()/2, 12);
		}else if(number == 53){
			//小王卡牌
			g.drawImage(imgGame[42], lpx + imgGame[2].getWidth()/2, lpy + imgGame[2].getHeight()/2, 12);
		}else{
			// Cards 0 to 51 pack the suit pattern into the low two bits and the rank into the
			// remaining bits, so 13 ranks times 4 give 52 values. For example, 29 gives aa = 1 and
			// bb = 7.
			int aa = number & 3; // 确定卡牌外型
			int bb = number >> 2; // 确定卡牌的值
			// Patterns 1 and 3 take their rank glyph from the set starting at 135, and 0 and 2
			// from the set starting at 148. Each set needs 13 entries, one per bb value from 0 to
			// 12.
			if (aa == 1 || aa == 3) { // 绘制卡牌点数
				g.drawImage(imgGame[bb + 135], lpx + getX(1), lpy + getY(3), 0);
			} else {
				g.drawImage(imgGame[bb + 148], lpx + getX(1), lpy + getY(3), 0);
			}
			g.drawImage(imgGame[aa + 161], lpx + imgGame[2].getWidth(), lpy + imgGame[2].getHeight() - getY(4), 3);
		}
		
	}
	//绘制等级的图片
	void drawLevelTopImg (int max, float imgx, float imgy) {
		// Every tier tile is spaced by the width of imgLevelTop[0], so all four tier images are
		// assumed to share its width. A max of 10 or less, including zero or negative, gets a
		// single pearl shifted right by 20.
		if (max <= 10) { // 1个珍珠
			g.drawImage(imgLevelTop[0], imgx + getX(20), imgy, 12);
		} else if (max > 10 && max <= 40) { // 2个珍珠
			g.drawImage(imgLevelTop[0], imgx, imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 40 && max <= 90) { // 3个珍珠
			g.drawImage(imgLevelTop[0], imgx, imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 90 && max <= 150) { // 4个珍珠
			g.drawImage(imgLevelTop[0], imgx, imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 150 && max <= 250) { // 5个珍珠
			g.drawImage(imgLevelTop[0], imgx, imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 250 && max <= 500) { // 1个贝壳
			g.drawImage(imgLevelTop[1], imgx, imgy, 12);
		} else if (max > 500 && max <= 1000) { // 2个贝壳
			g.drawImage(imgLevelTop[1], imgx, imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 1000 && max <= 2000) { // 3个贝壳
			g.drawImage(imgLevelTop[1], imgx, imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 2000 && max <= 5000) { //4个贝壳
			g.drawImage(imgLevelTop[1], imgx, imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 5000 && max <= 10000) { // 5个贝壳
			g.drawImage(imgLevelTop[1], imgx, imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 10000 && max <= 20000) { // 1个金冠
			g.drawImage(imgLevelTop[2], imgx, imgy, 12);
		} else if (max > 20000 && max <= 50000) { // 2个金冠
			g.drawImage(imgLevelTop[2], imgx, imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 50000 && max <= 100000) { // 3个金冠
			g.drawImage(imgLevelTop[2], imgx, imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 100000 && max <= 200000) { // 4个金冠
			g.drawImage(imgLevelTop[2], imgx, imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 200000 && max <= 500000) { // 5个金冠
			g.drawImage(imgLevelTop[2], imgx, imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 500000 && max <= 1000000) { // 1个玉珠
			g.drawImage(imgLevelTop[3], imgx, imgy, 12);
		} else if (max > 1000000 && max <= 2000000) { // 2个玉珠
			g.drawImage(imgLevelTop[3], imgx, imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 2000000 && max <= 5000000) { // 3个玉珠
			g.drawImage(imgLevelTop[3], imgx, imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 5000000 && max <= 10000000) { // 4个玉珠
			g.drawImage(imgLevelTop[3], imgx, imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 10000000) { // 5个玉珠
			g.drawImage(imgLevelTop[3], imgx, imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		}
	}
	//加载界面的绘制
	void drawLogo() {
		int drawLogox = SCREEN_WIDTH / 3;//x轴坐标
		int drawLogoy = SCREEN_HEIGHT * 5 / 8;//y轴坐标
		float cutX = drawLogox - (imgLoad[1].getWidth() / 2);//裁剪区域的起始x
		drawLogoBg(); // 绘制标志的背景
		// Once the frame count passes 32, nothing is drawn but the background.
		if (iLogoFrame <= 32) {
			// The empty bar is drawn first and the filled bar second, clipped on top of it.
			// Reversing them would hide the progress.
			g.drawImage(imgLoad[1], drawLogox, drawLogoy + imgLoad[0].getHeight(), 4);
			// The clip width grows linearly with the frame number to reveal the filled bar. For
			// example, frame 16 shows half of imgLoad[1]'s width. The Math.min call is redundant
			// under the enclosing check, but it keeps the width within bounds.
			g.setClip(cutX, drawLogoy, (imgLoad[1].getWidth() * Math.min(32, iLogoFrame) / 32), SCREEN_HEIGHT - drawLogoy);// 按帧数裁剪进度条
			g.drawImage(imgLoad[2], drawLogox, drawLogoy + imgLoad[0].getHeight(), 4);
			g.cleanClip();
			g.drawImage(imgLoad[0], drawLogox, drawLogoy, 4);
		}
	}
	void drawLogoBg(){
		float rate, wrate;
		// The logo is scaled to the full screen height while keeping its aspect ratio. For
		// example, a 1024x768 image on a 480-high screen is drawn 640 wide and centred, so it can
		// crop or letterbox horizontally.
		rate = imglogo.getWidth();
		wrate= imglogo.getHeight();
		rate *= SCREEN_HEIGHT;
		rate /= wrate;
		g.drawImageRect(imglogo, SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, rate, SCREEN_HEIGHT, 12);
	}
	void drawLuckGift(){
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		g.drawImage(imgLuckGift[0], SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, 12);
		// The close button is placed at the gift image's top-right inner corner, inset 30 from the
		// right and 20 from the top, measured from the centred image.
		btnClose.setRect(SCREEN_WIDTH / 2 + imgLuckGift[0].getWidth()/ 2 - npClose.getWidth() - getX(30), SCREEN_HEIGHT / 2 - imgLuckGift[0].getHeight() / 2 + getY(20), npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);
	}
}
