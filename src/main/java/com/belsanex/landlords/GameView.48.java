package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
	
	boolean bDoubleTest = false;	// 双开测试开关
	boolean bLanderWin = false;	
	int[][] iBuyRecord;
	int iPayIdx;
	
	
	String info;
	String currTopTip;		// 顶部面板上显示的文本
	int iTopTipTime;		// 顶部面板上显示文本的计时
	int iTopWaitTime;		// 出顶部显示消息的时间间隔
		
	short[][] topTipEff;		// 顶部提示效果表
	
	int iEndTime;
	Vector<String> vNote;
	ManagerPlayer manager;
	
	void updateToEnd() {
		iEndTime --;
		if( iEndTime < 0 ) {
			Player p = manager.players[0];
			// The player wins when their side matches the winning side: they are the lander and
			// the lander won, or they are not the lander and the lander lost.
			boolean bWin =  bLanderWin&&p.bLander||!bLanderWin&&!p.bLander;
			
			// 测试时, 双开总是胜利
			if( manager.iRoomIdx == 1 && bDoubleTest) {
				bWin = true;
			}
			
			
			// 每日首胜
			if( bWin && manager.bDayFirstWin  ) {	
				manager.bDayFirstWin = false;
				saveGame();
				initLuckGift();
			// 赢了, 才领地主翻倍
			}else if( manager.iRoomIdx == 0 && manager.iSubRoomIdx>1 && 
				(bLanderWin && p.bLander || !bLanderWin && !p.bLander) 
				// 牌倍>=12才出翻倍
				&& getValue(manager.iCallScore)>=12  ) {
				// Stake for the doubling guess. For example, call score 12 and points 3 give 36
				// for a farmer and 72 for the lander.
				int iCoin = getValue(manager.iCallScore) 
						* getValue(manager.iPoints)
						* ( p.bLander ? 2 : 1 );

				initGuess( iCoin );
			}else {
				initEnd();
			}
		}
	}
	
	// 更新上部提示消息列表
	void updateTopTip() {
		if( vNote.size()<=0  ) return;
		if( iTopTipTime>0 ) return;
		iTopWaitTime ++;
		// A new tip appears only after more than 40 idle updates with no tip showing.
		if( iTopWaitTime<=40 ) return;
		iTopWaitTime = 0;
		// The note is only read here and stays at the head of vNote.
		currTopTip = vNote.elementAt(0);
		iTopTipTime = 80;
		if( topTipEff == null ) {
			topTipEff = new short[2][3];
		}
		resetTopEff( 0 );
		resetTopEff( 1 );
	}
	
	
	void useItem( int iType, int iNum ) {
		// No bounds check is made here, so callers must confirm the count first.
		manager.iItemNum[iType] -= iNum;
		manager.iUseItemNum[iType] += iNum;
	}
	boolean useItem( int iType ) {
		useItem( iType, 1 );
		return true;
	}
	
	void useRandomCard(int iNum) {
		if( iNum == 1 ) {
			if( getValue(manager.iItemNum[7]) >= 1 ) {
				useItem( 7, 1);
				int iCoin = 13888 + getRand(4000);
				String msg = "获得金币"+iCoin;
				addCoin( iCoin );
				addCoinEff( iCoin );
				showTip( msg, 20);
			}else {
				initMsgBox( "贵族卡不足, 请前往商城购买！"
						, "贵族卡不足", 8 );
			}
		}else if( iNum == 10 ) {
			int vipLv = getVipLv();
			// Indexed by VIP level, so the level must be 0 to 8. For example, level 7 pays 8 cards
			// for a ten-draw.
			int[] iPrice = new int[]{10,10,10,10,9,9,9,8,8,};
			int iPrice2buy = iPrice[vipLv];
			if( getValue(manager.iItemNum[7]) >= iPrice2buy ) {
				useItem( 7, iPrice2buy);
				int iCoin = 250000 + getRand(80000);
				String msg = "获得金币"+iCoin;
				addCoin( iCoin );
				addCoinEff( iCoin );
				showTip( msg, 20);
			}else {
				initMsgBox( "贵族卡不足, 请前往商城购买！"
						, "贵族卡不足", 8 );
			}
		}
	}
	
	// 获得VIP奖励
	void vipPayOk() {
		int vipLv = getVipLv();
		if( vipLv > 0 ) {
			// Only paying VIP levels use up a VIP buy count.
			manager.iVipBuyCount --;
		}
		switch( vipLv ) {
		case 0: {
			addItem( 6, 1 );
			addItem( 7, 1);
			info = "金币+4万 、中级门票+1 贵族卡+1";
		} break;
		case 1:
		case 2: {
			addItem( 6, 1 );
			addItem( 7, 1);
			info = "金币+4万 、中级门票+1 贵族卡+1";
		} break;
		case 3: {
			addItem( 6, 1 );
			addItem( 7, 1);
			info = "金币+4万 、中级门票+1 贵族卡+1";
		} break;
		case 4: {
			addItem( 6, 1 );
			addItem( 7, 2);
			info = "金币+4万 、中级门票+1 贵族卡+2";
		} break;
		case 5: {
			addItem( 6, 1 );
			addItem( 7, 3);
			info = "金币+4万 、中级门票+1 贵族卡+3";
		} break;
		case 6:
		case 7:
		case 8: {
			addItem( 6, 1 );
			addItem( 7, 4);
			info = "金币+4万 、中级门票+1 贵族卡+4";
		} break;
		}
		
		iBuyRecord[1][iPayIdx] += 40000;
		addCoin( 40000 );
	}
	
	
}
