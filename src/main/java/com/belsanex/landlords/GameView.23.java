package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Vector;

@SuppressLint("ViewConstructor") 
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable, Const{
	
	static int SCREEN_WIDTH, SCREEN_HEIGHT;
	CGraphics g = null;
	private int top;
	ManagerPlayer manager;
	Bitmap[] imgUi;
	static Bitmap[] imgiScore;
	NinePatch[] imgNine;
	NinePatch npRoomBg, npRoomItemBg, npShopBg;	//大厅列表背景
	int iRoomInfoY, iRoomInfoMaxH, iRoomInfoViewH;	//显示列表Y，最多列像素，滚动条可显示高度
	UIButton btnBack;	//返回按钮
	NinePatch npBack2;	//某些界面返回按钮用ninepatch
	String vipInfo[][];
	
	Vector<Top> toplist;	//排行榜
	
	/**
	 * Draws the ranking list as a scrollable table: a title row, then one row per entry, shifted
	 * by the scroll offset iRoomInfoY.
	 */
	void drawToplist(){
		g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0xcc000000);
		int i;
		int cols = 3;	//标题列数
		
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);
		//中框
		float x = 0;
		float y = getY(74);
		float w = SCREEN_WIDTH - getX(20);
		float h = SCREEN_HEIGHT - y - getY(48);
		x += getX(10);
		g.drawNinePatch(npRoomBg, x, y, w, h);
		y += getY(16);
		float ry = y;
		w -= getX(20);	//padding
		x += getX(10);
		// iRoomInfoY is the scroll offset; it is added to the row position here and negated for
		// the scroll bar, so scrolling down makes it zero or negative.
		y += iRoomInfoY;
		float sumH = 0;
		// Row height is one text line plus getY(12) padding. For example, a 30px line and 12px
		// padding give 42px rows.
		float avgH = g.iLineHeight + getY(12);
		int count = toplist.size()+1;
		// The visible list area is the frame height minus getY(32) padding and minus the title
		// row, which stays fixed above the scrolling rows.
		iRoomInfoViewH = (int) (h-getY(32)-avgH);
		//列表背景
		g.drawNinePatch(npRoomItemBg, x, ry, w, avgH+iRoomInfoViewH);
		
		float minH = Math.max(2, count) * avgH; 
		// Each of the three columns is w/cols wide, and px, px2 and px3 are their centres. For
		// example, w = 600 gives 200px columns centred at x+100, x+300 and x+500.
		float dx = w / cols / 2;
		float px = x + dx;
		float px2 = px + w/cols;
		float px3 = px2 + w/cols;
		
		//列表标题
		g.setColor(0xfff0f5f7);
		
		g.drawString("排名", px, ry + avgH/2f , 12);
		// The nickname title is shifted left by getX(24) and drawn with anchor 8 rather than 12,
		// so it does not line up exactly with the centred names below it.
		g.drawString("昵称", px2 - getX(24), ry + avgH/2f , 8);
		g.drawString("胜利次数", px3, ry + avgH/2f , 12);
		
		y += avgH;
		
		// The clip starts below the title row, so rows scrolled upward are hidden instead of being
		// drawn over the titles.
		g.setClip(0, ry + avgH, SCREEN_WIDTH, iRoomInfoViewH);
		g.setColor(0xffa4c5d9);
		for(i=0; i<toplist.size(); i++){
			Top top = toplist.elementAt(i);
			// Null entries are skipped without adding height, so they leave no gap and do not
			// count toward the scroll range.
			if(top==null) continue;
			
			// The current player's own row is drawn in the highlight colour; all other rows use
			// the default list colour.
			int color = top.sid.equals(manager.sid) ? 0xffffe930: 0xffa4c5d9;
			g.setColor(color);
			g.drawNinePatch(npShopBg, x+getX(2), y, w-getX(4), avgH);
			
			g.drawString("No."+top.top, px, y + avgH/2f -getY(2), 12);
			g.drawString(top.name, px2, y + avgH/2f -getY(2), 12);
			g.drawString(top.value1+"", px3, y + avgH/2f -getY(2), 12);
			
			y += avgH;
			sumH += avgH;
		}

		// The total content height is recomputed on every draw, so the scroll range follows the
		// list size without separate bookkeeping.
		iRoomInfoMaxH = (int) sumH;
		
		// The clip must be cleared before the scroll bar is drawn, because the bar lies partly
		// outside the row area.
		g.cleanClip();
		//滚动条
		g.drawRollBar((int) (x+w-getX(6)), (int) (ry+avgH), (int) getX(4), iRoomInfoViewH, 
				-iRoomInfoY, iRoomInfoViewH, iRoomInfoMaxH);
		
	}

	//绘制宝藏
	void drawTreasure(boolean zb){
		// The treasure icon is anchored getX(68) from the right edge and getY(220) above the
		// bottom.
		float x = SCREEN_WIDTH - getX(68);
		float y = SCREEN_HEIGHT - getY(220);
		
		//图标
		g.drawImage(imgUi[isCanGetTreasure() ? 21 : 16], x, y, 0);
		
		//文字
		g.setColor(0xffd56c1d);
		// The timer text is centred on the width of image 16 even when image 21 is shown, so both
		// icons are expected to share a width.
		g.drawString(getTreasureTime(zb), x + imgUi[16].getWidth()/2, y - getY(27), 4); 
	}
	
	//绘制vip特权条目
	void drawVipItem(int level, float x, float y){
		// Text size has a floor of 12 so item lines stay readable on small screens.
		float size = Math.max(12, getX(16));
		g.setTextSize(size);
		
		// The panel width fits 22 characters at the current size plus getX(64) margin. For
		// example, size 16 gives 352 + getX(64).
		float bgw = 22*size + getX(64);
		// The height allows nine text lines plus a fixed 54px that is not scaled by getY; entries
		// beyond nine lines overflow the panel.
		float bgh = (9 * g.iCharHeight) + 54;
		
		g.drawNinePatch(imgNine[1], x, y, bgw, bgh);
		
		//文字
		g.setColor(0xfff0f8fc);
		
		float ty = y + getY(70);
		
		// level is zero-based: it indexes vipInfo directly and is shown as level+1 in the title.
		for(int i=0; i<vipInfo[level].length; i++){
			g.drawImageRect(imgUi[72], x + getX(32), ty + g.iCharHeight/2, size-4, size-4, 8);
			g.drawString(vipInfo[level][i], x + getX(52), ty, 0);
			ty += g.iCharHeight;
		}
		
		// The text size is left at getX(24) when this method returns, so later draws inherit it.
		g.setTextSize(getX(24));	
		g.setColor(0xffaeff00);
		g.drawString("★ VIP" + (level+1) + "特权", x + bgw/2, y + getY(54)/2, 12); 
	}
	
	
	//绘制积分
	void drawiScorePanel(int iScore, int index){
		// index picks the seat. 0 is the player, drawn bottom-left; 1 is the top-right seat, whose
		// badge is drawn leftward from x; 2 is the top-left seat. Any other value draws nothing.
		switch(index){
		case 0://自己
			float x = getX(38);
			float y = SCREEN_HEIGHT - getY(234) - getY(20);
			// Each branch draws a tier frame (imgiScore 0–5) and then a rank mark inside it
			// (imgiScore 6–28), so the array needs at least 29 entries. Tier bounds are 4000,
			// 50000, 1000000, 20000000 and 100000000. For example, 150000 gives frame 2 and mark
			// 19.
			if(iScore<4000){
				//段位底图
				g.drawImage(imgiScore[0], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				//具体
				if(iScore<=0)	g.drawImage(imgiScore[6], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=1&&iScore<100)	g.drawImage(imgiScore[7], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=100&&iScore<200)	g.drawImage(imgiScore[8], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=200&&iScore<400)	g.drawImage(imgiScore[9], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=400&&iScore<600)	g.drawImage(imgiScore[10], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=600&&iScore<1000)	g.drawImage(imgiScore[11], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=1000&&iScore<2000)	g.drawImage(imgiScore[12], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=2000&&iScore<4000)	g.drawImage(imgiScore[13], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}
			else if(iScore>=4000&&iScore<50000){
				g.drawImage(imgiScore[1], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=4000&&iScore<6000)	g.drawImage(imgiScore[14], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=6000&&iScore<10000)	g.drawImage(imgiScore[15], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=10000&&iScore<20000)	g.drawImage(imgiScore[16], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=20000&&iScore<50000)	g.drawImage(imgiScore[17], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=50000&&iScore<1000000){
				g.drawImage(imgiScore[2], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=50000&&iScore<100000)	g.drawImage(imgiScore[18], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=100000&&iScore<200000)	g.drawImage(imgiScore[19], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=200000&&iScore<500000)	g.drawImage(imgiScore[20], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=500000&&iScore<1000000)	g.drawImage(imgiScore[21], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=1000000&&iScore<20000000){
				g.drawImage(imgiScore[3], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=1000000&&iScore<2000000)	g.drawImage(imgiScore[22], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=2000000&&iScore<5000000)	g.drawImage(imgiScore[23], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=5000000&&iScore<10000000)	g.drawImage(imgiScore[24], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=10000000&&iScore<20000000)	g.drawImage(imgiScore[25], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=20000000&&iScore<100000000){
				g.drawImage(imgiScore[4], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=20000000&&iScore<50000000)	g.drawImage(imgiScore[26], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=50000000&&iScore<100000000)	g.drawImage(imgiScore[27], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=100000000){
				g.drawImage(imgiScore[5], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=100000000)	g.drawImage(imgiScore[28], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}
			break;
		case 1:
			// x and y are reused from case 0, since the declarations in a switch share one scope.
			x = SCREEN_WIDTH - getX(38);
			y = getY(70);
			if(iScore<4000){
				g.drawImage(imgiScore[0], x-getX(74)/2f, y-getY(10)-getY(30), 0);
				//具体
				if(iScore<=0)	g.drawImage(imgiScore[6], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=1&&iScore<100)	g.drawImage(imgiScore[7], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=100&&iScore<200)	g.drawImage(imgiScore[8], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=200&&iScore<400)	g.drawImage(imgiScore[9], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=400&&iScore<600)	g.drawImage(imgiScore[10], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=600&&iScore<1000)	g.drawImage(imgiScore[11], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=1000&&iScore<2000)	g.drawImage(imgiScore[12], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=2000&&iScore<4000)	g.drawImage(imgiScore[13], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}
			else if(iScore>=4000&&iScore<50000){
				g.drawImage(imgiScore[1], x-getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=4000&&iScore<6000)	g.drawImage(imgiScore[14], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=6000&&iScore<10000)	g.drawImage(imgiScore[15], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=10000&&iScore<20000)	g.drawImage(imgiScore[16], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=20000&&iScore<50000)	g.drawImage(imgiScore[17], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=50000&&iScore<1000000){
				g.drawImage(imgiScore[2], x-getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=50000&&iScore<100000)	g.drawImage(imgiScore[18], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=100000&&iScore<200000)	g.drawImage(imgiScore[19], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=200000&&iScore<500000)	g.drawImage(imgiScore[20], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=500000&&iScore<1000000)	g.drawImage(imgiScore[21], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=1000000&&iScore<20000000){
				g.drawImage(imgiScore[3], x-getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=1000000&&iScore<2000000)	g.drawImage(imgiScore[22], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=2000000&&iScore<5000000)	g.drawImage(imgiScore[23], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=5000000&&iScore<10000000)	g.drawImage(imgiScore[24], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=10000000&&iScore<20000000)	g.drawImage(imgiScore[25], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=20000000&&iScore<100000000){
				g.drawImage(imgiScore[4], x-getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=20000000&&iScore<50000000)	g.drawImage(imgiScore[26], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=50000000&&iScore<100000000)	g.drawImage(imgiScore[27], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=100000000){
				g.drawImage(imgiScore[5], x-getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=100000000)	g.drawImage(imgiScore[28], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}
			break;
		case 2:
			x = getX(38);
			y = getY(70) - getY(20);
			if(iScore<4000){
				g.drawImage(imgiScore[0], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				//具体
				if(iScore<=0)	g.drawImage(imgiScore[6], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=1&&iScore<100)	g.drawImage(imgiScore[7], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=100&&iScore<200)	g.drawImage(imgiScore[8], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=200&&iScore<400)	g.drawImage(imgiScore[9], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=400&&iScore<600)	g.drawImage(imgiScore[10], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=600&&iScore<1000)	g.drawImage(imgiScore[11], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=1000&&iScore<2000)	g.drawImage(imgiScore[12], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=2000&&iScore<4000)	g.drawImage(imgiScore[13], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}
			else if(iScore>=4000&&iScore<50000){
				g.drawImage(imgiScore[1], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=4000&&iScore<6000)	g.drawImage(imgiScore[14], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=6000&&iScore<10000)	g.drawImage(imgiScore[15], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=10000&&iScore<20000)	g.drawImage(imgiScore[16], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=20000&&iScore<50000)	g.drawImage(imgiScore[17], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=50000&&iScore<1000000){
				g.drawImage(imgiScore[2], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=50000&&iScore<100000)	g.drawImage(imgiScore[18], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=100000&&iScore<200000)	g.drawImage(imgiScore[19], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=200000&&iScore<500000)	g.drawImage(imgiScore[20], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=500000&&iScore<1000000)	g.drawImage(imgiScore[21], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=1000000&&iScore<20000000){
				g.drawImage(imgiScore[3], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=1000000&&iScore<2000000)	g.drawImage(imgiScore[22], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=2000000&&iScore<5000000)	g.drawImage(imgiScore[23], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=5000000&&iScore<10000000)	g.drawImage(imgiScore[24], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=10000000&&iScore<20000000)	g.drawImage(imgiScore[25], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=20000000&&iScore<100000000){
				g.drawImage(imgiScore[4], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=20000000&&iScore<50000000)	g.drawImage(imgiScore[26], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=50000000&&iScore<100000000)	g.drawImage(imgiScore[27], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=100000000){
				g.drawImage(imgiScore[5], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=100000000)	g.drawImage(imgiScore[28], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}
			break;
		}
	}
}
