package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const,Runnable {

	static Bitmap[] imgGame;
	Bitmap[] imgUi;
	Bitmap landerPokerBg;
	
	NinePatch npBack, npOption, npInfoBg;
	UIButton btnGameBack, btnOption, btnReady;
	UIButton btnCall[], btnGrab[], btnPlaying[];

	String strPrizeTask[], strItem[][];
	int iPrizeTaskIdx, iPrizeItemIdx;
	boolean bPrizeTaskFinished, bOpenScoreRoom = true;

	ManagerPlayer manager;
	int iCallState, iCallWaitTime, 
		   landerPokerOffx;

	static int SCREEN_WIDTH, SCREEN_HEIGHT;
	int  iRoomIdx;

	CGraphics g = null;

	void drawMain(int iState){
		int iBgIdx;
		
			// Room 2 maps to background 1 and room 1 to background 2; every other room, including
			// 3 and 4, uses background 0.
			if(manager.iRoomIdx == 2)
		    	iBgIdx = 1;
			else if(manager.iRoomIdx == 1)
				iBgIdx = 2;
			else
				iBgIdx = 0;
			drawBg(iBgIdx);

		float fBtnWidth = getX(120), fBtnHeight = getY(60);
		float fOffX = getX(4);
		float fHeadSize = getX(74);
		
		// 背景
		float fBaseX = (SCREEN_WIDTH - landerPokerBg.getWidth()) / 2.0F;
		
		g.drawImage(landerPokerBg, fBaseX, 0, 0);

		// 返回按钮
		btnGameBack.setRect(fBaseX+getX(36), getY(3), npBack.getWidth(), npBack.getHeight());
		btnGameBack.draw(g);
		
		// 选项按钮
		btnOption.setRect(fBaseX +  landerPokerBg.getWidth() - npOption.getWidth() - getX(20), getY(3),
				npOption.getWidth(), npOption.getHeight());
		btnOption.draw(g);
		
			// 叫分数
			float fDrawX = SCREEN_WIDTH/2 - imgGame[46].getWidth()*3/2 - imgGame[170].getWidth() - 5.0F*fOffX;
			g.drawImage(imgGame[170], fDrawX, getY(16), 0);
			if(getValue(manager.iCallScore) > 0){
				g.drawNumber(55, "" + getValue(manager.iCallScore), 10, fDrawX+imgGame[170].getWidth()/2, getY(18), 0);
			}
			// 得分
				fDrawX = SCREEN_WIDTH/2 + imgGame[46].getWidth()*3/2 + 5.0F*fOffX;
				g.drawImage(imgGame[171], fDrawX, getY(16), 0);
				// Room 4 shows live points only when bOpenScoreRoom is set. Room 1 shows a fixed 1
				// for sub-room 2, a fixed 4 for sub-room 3 and 0 otherwise, whichever way the flag
				// is set. Every other room shows getValue(manager.iPoints).
				if(bOpenScoreRoom){
					if(manager.iRoomIdx == 4){
						g.drawNumber(55, "" + getValue(manager.iPoints), 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
					}
					else if(manager.iRoomIdx == 1){
						if(manager.iSubRoomIdx == 2){
							g.drawNumber(55, "" + 1, 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
						}else if(manager.iSubRoomIdx == 3){
							g.drawNumber(55, "" + 4, 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
						}else//隐藏得分
							g.drawNumber(55, (manager.iRoomIdx == 1)?"" + 0:"" + getValue(manager.iPoints), 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
					}
					else{
						g.drawNumber(55, (manager.iRoomIdx == 1)?"" + 0:"" + getValue(manager.iPoints), 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
					}
				}
				else{
					if(manager.iRoomIdx == 1){
						if(manager.iSubRoomIdx == 2){
							g.drawNumber(55, "" + 1, 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
						}else if(manager.iSubRoomIdx == 3){
							g.drawNumber(55, "" + 4, 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
						}else//隐藏得分
							g.drawNumber(55, (manager.iRoomIdx == 1)?"" + 0:"" + getValue(manager.iPoints), 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
					}
					else
						g.drawNumber(55, "" + getValue(manager.iPoints), 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
				}

		// The doubled-coin readout appears only in room 1, and not for sub-rooms 2 and 3, the ones
		// that show a fixed score above.
		if(manager.iRoomIdx == 1){
			//加倍数
			if(manager.iSubRoomIdx == 2 || manager.iSubRoomIdx == 3){
				 
			}
			else{
			g.drawImage(imgGame[172], SCREEN_WIDTH/2 - getX(12), landerPokerBg.getHeight() + getY(4), 1);
			g.drawNumber(55, "" + getValue(manager.iDoubleWinCoin), 10, SCREEN_WIDTH/2 - getX(8), landerPokerBg.getHeight() + getY(4), 0);
	
			}
		}
		else if(manager.iRoomIdx == 2){// 胜场信息
			int nExpectedEndX, nNumberEndX;
			int iFightNumX, iTopX, iWinNumX, nY;
			Bitmap nFightNumBg = imgUi[43];
			Bitmap nTopBg = imgUi[41];
			Bitmap nWinNumBg = imgUi[42];
			
			iFightNumX = (int)(SCREEN_WIDTH/2 - getX(164));
			nY = (int)(landerPokerBg.getHeight() + getY(12));
			
			g.drawImage( nFightNumBg, iFightNumX, nY, 8);
			// drawNumber returns an end position that is added to the number's start position to
			// place the trailing icon imgUi[40] just past the digits; the same pattern places the
			// icon after the win count.
			nExpectedEndX = (int)g.drawNumber(55, "" + manager.iFightNum, 10, nFightNumBg.getWidth() + iFightNumX + getX(4) , nY, 8);
			g.drawImage( imgUi[40], nExpectedEndX + (nFightNumBg.getWidth() + iFightNumX + getX(8)), nY, 8 );
			
			iTopX = SCREEN_WIDTH/2;
			g.drawImage( nTopBg, iTopX, nY, 9);
			g.drawNumber(55, "" + manager.iTop, 10, iTopX + getX(4), nY, 8);
			
			iWinNumX = (int)(iTopX + getX(90));
			g.drawImage( nWinNumBg, iWinNumX, nY, 8);
			nNumberEndX = (int)g.drawNumber(55, "" + manager.iWinNum, 10, nWinNumBg.getWidth() + iWinNumX + getX(4), nY, 8);
			g.drawImage( imgUi[40], nNumberEndX + (nWinNumBg.getWidth() + iWinNumX + getX(8)), nY, 8 );

		}

		// 底牌
		fDrawX = SCREEN_WIDTH/2 - imgGame[46].getWidth()*3/2 - fOffX;
		// Indices 51 to 53 of manager.pokers are read as the three bottom cards; they are drawn
		// face up only once iState reaches 3 or more, and as card backs before that.
		for(int i = 51; i < 54; i++){
			int iCardIdx = manager.pokers[i];
			if(iState >= 3){
				drawLanderPoker(iCardIdx, fDrawX, getY(10), false);
			}else
				g.drawImage(imgGame[46], fDrawX, getY(10), 0);

			// The step uses the width of imgGame[2] plus fOffX, while the start position is worked
			// from imgGame[46], so the three slots line up only while those images share a width.
			fDrawX += imgGame[2].getWidth() + fOffX;
		}		
		
		// 绘制三只玩家
		// 左边玩家

			float fX = getX(38);
			float fY = getY(70);
			float fNameSize = getY(28);
			Player pLeftPlayer = manager.players[2];
			drawHead(pLeftPlayer.iHeadIdx, pLeftPlayer.imgHead, fX, fY, fHeadSize, fHeadSize);
			
			g.setColor(0xffffffff);
			g.drawString(pLeftPlayer.name, fHeadSize/2+  fX  - getX(30), fY - getY(10) - fNameSize, 6);
			drawiScorePanel(pLeftPlayer.iMachineScore, 2);
			drawiSuccImg(pLeftPlayer.iMachineSuccScore ,fX + getX(10), fY - getY(15));
			
			if(iState == 0){
				g.drawImage(imgGame[19], fX+fHeadSize + getX(10), fY + getY(10), 0);
				g.drawImage(imgGame[pLeftPlayer.bLander ? 1 : 0], fX - getX(25), fY, 0);
				// 绘制扑克牌
				float poker_width = SCREEN_WIDTH/2 - fX - fHeadSize - 2.0F*getX(8);
				float start_X = getX(52);
				// The card step is the smaller of the fixed overlap (start_X - getX(30)) and the
				// space left in the row divided by the card count minus one. With a 400-pixel row,
				// a start_X of 52 and 17 cards, the row allows (400 - 52) / 16 = 21, so a wider
				// fixed overlap would give way to 21. The divisor here is pokerList.size() - 1
				// with no lower bound.
				int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / (pLeftPlayer.pokerList.size() - 1)));
				
				// The recomputed poker_width is the span the row actually covers. It is not read
				// again on the left side, because the left row starts at a fixed x and grows to
				// the right.
				poker_width = start_X + (pLeftPlayer.pokerList.size() -1 ) * iScaleWidth ;				
				
				fDrawX = fX+fHeadSize + getX(10);
				
				for(int i = 0; i < pLeftPlayer.pokerList.size(); i++){
					Poker p = pLeftPlayer.pokerList.elementAt(i);
					drawDeskPoker(p, fDrawX, fY + getY(35));
					fDrawX += iScaleWidth;
				}						
			}
			else{
				g.drawImage(imgGame[6], fX + getX(2), fY+fHeadSize+getY(5), 0);
				if(iState == 1){				
						// While a call countdown runs (iCallState 101 to 103), the normal card
						// count is hidden and a separate number is drawn a few pixels higher. A
						// winner always shows 0 cards.
						if(iCallState < 101)
							g.drawNumber(65, "" + (pLeftPlayer.bWin ? 0 : pLeftPlayer.pokerList.size()), 10,
									fX + getX(2)  + imgGame[6].getWidth(), fY+fHeadSize + getY(10), 0);
					
				}
				else
					g.drawNumber(65, "" + (pLeftPlayer.bWin ? 0 : pLeftPlayer.pokerList.size()), 10,
							fX + getX(2)  + imgGame[6].getWidth(), fY+fHeadSize + getY(10), 0);
				
				if(iState == 1){
					if(iCallState == 101 || iCallState == 102){
						g.drawNumber(65, "" + 0, 10, fX  + getX(2) + imgGame[6].getWidth(), fY+fHeadSize + getY(5), 0);
					}
					else if(iCallState == 103){
						// In call state 103 the shown count climbs with iCallWaitTime but never
						// goes past the cards actually held, which reads as cards being dealt out
						// one by one.
						int iTime = Math.min(iCallWaitTime, pLeftPlayer.pokerList.size());
						 g.drawNumber(65, "" + iTime, 10, fX  + getX(2) + imgGame[6].getWidth(), fY+fHeadSize + getY(5), 0);
					}
	
						if(pLeftPlayer.iCallState == 2){
							g.drawImage(imgGame[21], fX+fHeadSize + getX(10), fY + getY(10), 0);
						}else if(pLeftPlayer.iCallState == 5){
							g.drawImage(imgGame[22], fX+fHeadSize + getX(10), fY + getY(10), 0);
						}					
				}
				else if(iState == 2){
					// During grabbing, a player's earlier call result stays visible only while
					// that player is not the one to act and has not yet grabbed (iGrabState 0);
					// once the player grabs, the grab result image replaces it.
					if(pLeftPlayer != manager.currPlayer && pLeftPlayer.iGrabState == 0){
						if(pLeftPlayer.iCallState == 2){
							g.drawImage(imgGame[21], fX+fHeadSize + getX(10), fY + getY(10), 0);	
						}else if(pLeftPlayer.iCallState == 5){
							g.drawImage(imgGame[22], fX+fHeadSize + getX(10), fY + getY(10), 0);
						}
					}
			
					if(pLeftPlayer.iGrabState == 2){
						g.drawImage(imgGame[23], fX+fHeadSize + getX(10), fY + getY(10), 0);					
					}else if(pLeftPlayer.iGrabState == 3){
						g.drawImage(imgGame[24], fX+fHeadSize + getX(10), fY + getY(10), 0);						
					}
				}else if(iState == 3){
					g.drawImage(imgGame[pLeftPlayer.bLander ? 1 : 0], fX - getX(25), fY, 0);
					// 最后一手牌						
					if(pLeftPlayer.bPostPoker && pLeftPlayer.pokerType!=null && pLeftPlayer != manager.currPlayer){
							if(pLeftPlayer.pokerType.type == 14){
								g.drawImage(imgGame[11], fX+fHeadSize + getX(10), fY + getY(10), 0);						
							}else{
								// 绘制扑克牌
								float poker_width = SCREEN_WIDTH/2 - fX - fHeadSize - 2.0F*getX(8);
								float start_X = getX(52);
								// Math.max(1, ...) keeps the divisor at 1 or more when the last
								// hand holds a single card; the row then has only one card and the
								// step is never used.
								int int_max_size = Math.max(1, pLeftPlayer.pokerForViewList.size() - 1);
								int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / int_max_size));
								
								poker_width = start_X + (pLeftPlayer.pokerForViewList.size() -1 ) * iScaleWidth ;				
								
								fDrawX = fX+fHeadSize + getX(10);
								for(int i = 0; i < pLeftPlayer.pokerForViewList.size(); i++){
									Poker p = pLeftPlayer.pokerForViewList.elementAt(i);
									drawDeskPoker(p, fDrawX, fY + getY(35));
									fDrawX += iScaleWidth;
								}		
							}
					}										
				}
				else if(iState == 11){
					g.drawImage(imgGame[pLeftPlayer.bLander ? 1 : 0], fX - getX(25), fY, 0);
					// 绘制扑克牌
					float poker_width = SCREEN_WIDTH/2 - fX - fHeadSize - 2.0F*getX(8);
					float start_X = getX(52);
					int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / (pLeftPlayer.pokerList.size() - 1)));
					
					poker_width = start_X + (pLeftPlayer.pokerList.size() -1 ) * iScaleWidth ;				
					
					fDrawX = fX+fHeadSize + getX(10);
					
					for(int i = 0; i < pLeftPlayer.pokerList.size(); i++){
						Poker p = pLeftPlayer.pokerList.elementAt(i);
						drawDeskPoker(p, fDrawX, fY + getY(35));
						fDrawX += iScaleWidth;
					}												
				}
			}
			
			// 右边玩家

			fX = SCREEN_WIDTH - getX(38);
			fY = getY(70);
			fNameSize = getY(28);
			Player pRightPlayer = manager.players[1];
			drawHead(pRightPlayer.iHeadIdx, pRightPlayer.imgHead, fX  - fHeadSize, fY +  fNameSize, fHeadSize, fHeadSize);
		
			g.setColor(0xffffffff);
			g.drawString(pRightPlayer.name, fX  - fHeadSize/2  - getX(30), fY - getY(10) - getY(8), 6);
			drawiScorePanel(pRightPlayer.iMachineScore, 1);
			drawiSuccImg(pRightPlayer.iMachineSuccScore , fX  - fHeadSize + getX(10), fY + getY(8));
			
			if(iState == 0){
				g.drawImage(imgGame[19], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);
				g.drawImage(imgGame[pRightPlayer.bLander ? 1 : 0], fX + getX(3), fY + fNameSize, 0, 0);
				// 绘制扑克牌
				float poker_width = fX - SCREEN_WIDTH/2 - fHeadSize - 2.0F*getX(8);
				float start_X = getX(52);
				int int_max_size = Math.max(1, pRightPlayer.pokerList.size() - 1);
				int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / int_max_size));
				
				poker_width = start_X + (pRightPlayer.pokerList.size() -1 ) * iScaleWidth ;				
				
				// The right player's row is right-aligned: it starts poker_width to the left of
				// the head, so it ends next to the head whatever the card count. This is why
				// poker_width is recomputed from the real step just before this line.
				fDrawX = fX  - fHeadSize - 10.0F - poker_width;
				
				for(int i = 0; i < pRightPlayer.pokerList.size(); i++){
					Poker p = pRightPlayer.pokerList.elementAt(i);
					drawDeskPoker(p, fDrawX, fY + fNameSize + getY(35));
					fDrawX += iScaleWidth;
				}						
			}
			else{
				g.drawImage(imgGame[6], fX  - fHeadSize + getX(2), fY + fHeadSize+getY(5) + fNameSize, 0);
				if(iState == 1){				
					if(iCallState < 101)
						g.drawNumber(65, "" + (pRightPlayer.bWin ? 0 : pRightPlayer.pokerList.size()), 10,
								fX  - fHeadSize + getX(2)  + imgGame[6].getWidth(), fY + fHeadSize + getY(6) + fNameSize, 0);
				}
				else
					g.drawNumber(65, "" + (pRightPlayer.bWin ? 0 : pRightPlayer.pokerList.size()), 10,
							fX  - fHeadSize + getX(2)  + imgGame[6].getWidth(), fY + fHeadSize + getY(6) + fNameSize, 0);
				
				if(iState == 1){
					if(iCallState == 101 || iCallState == 102){
						g.drawNumber(65, "" + 0, 10, fX  - fHeadSize + getX(2) + imgGame[6].getWidth(), fY + fHeadSize + getY(10) + fNameSize, 0);
					}
					else if(iCallState == 103){
						int iTime = Math.min(iCallWaitTime, pRightPlayer.pokerList.size());
						 g.drawNumber(65, "" + iTime, 10, fX  - fHeadSize + getX(2) + imgGame[6].getWidth(), fY + fHeadSize + getY(10) + fNameSize, 0);
					}
	
					if(pRightPlayer.iCallState == 2){
						g.drawImage(imgGame[21], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);
					}else if(pRightPlayer.iCallState == 5){
						g.drawImage(imgGame[22], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);
					}					
				}
				else if(iState == 2){
					if(pRightPlayer != manager.currPlayer && pRightPlayer.iGrabState == 0){
						if(pRightPlayer.iCallState == 2){
							g.drawImage(imgGame[21], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);
						}else if(pRightPlayer.iCallState == 5){
							g.drawImage(imgGame[22], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);
						}
					}
			
					if(pRightPlayer.iGrabState == 2){
						g.drawImage(imgGame[23], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);					
					}else if(pRightPlayer.iGrabState == 3){
						g.drawImage(imgGame[24], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);						
					}
				}else if(iState == 3){
					g.drawImage(imgGame[pRightPlayer.bLander ? 1 : 0], fX + getX(3), fY + fNameSize, 0);
					// 绘制扑克牌
					if(pRightPlayer.bPostPoker && pRightPlayer.pokerType!=null && pRightPlayer != manager.currPlayer){
							if(pRightPlayer.pokerType.type == 14){
								g.drawImage(imgGame[11], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);						
							}
							else{
							float poker_width = fX - SCREEN_WIDTH/2 - fHeadSize - 2.0F*getX(8);
							float start_X = getX(52);
							int int_max_size = Math.max(1, pRightPlayer.pokerForViewList.size() - 1);
							int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / int_max_size));
							
							poker_width = start_X + (pRightPlayer.pokerForViewList.size() -1 ) * iScaleWidth ;				
							
							fDrawX = fX  - fHeadSize - getX(10) - poker_width;
							for(int i = 0; i < pRightPlayer.pokerForViewList.size(); i++){
								Poker p = pRightPlayer.pokerForViewList.elementAt(i);
								drawDeskPoker(p, fDrawX, fY + fNameSize + getY(35));
								fDrawX += iScaleWidth;
							}	
							}
					}										
				}else if(iState == 11){
					g.drawImage(imgGame[pRightPlayer.bLander ? 1 : 0], fX + getX(3), fY + fNameSize, 0, 0);
					// 绘制扑克牌
					float poker_width = fX - SCREEN_WIDTH/2 - fHeadSize - 2.0F*getX(8);
					float start_X = getX(52);
					int int_max_size = Math.max(1, pRightPlayer.pokerList.size() - 1);
					int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / int_max_size));
					
					poker_width = start_X + (pRightPlayer.pokerList.size() -1 ) * iScaleWidth ;				
					
					fDrawX = fX  - fHeadSize - 10.0F - poker_width;
					
					for(int i = 0; i < pRightPlayer.pokerList.size(); i++){
						Poker p = pRightPlayer.pokerList.elementAt(i);
						drawDeskPoker(p, fDrawX, fY + fNameSize + getY(35));
						fDrawX += iScaleWidth;
					}	
				}
			}					
			
		// 绘制自己的
			fX = getX(38);
			fY = SCREEN_HEIGHT - getY(234);
			fNameSize = getY(48);

			Player pCurrPlayer = manager.players[0];
			drawHead(pCurrPlayer.iHeadIdx, pCurrPlayer.imgHead, fX , fY, fHeadSize, fHeadSize);
			
			g.setColor(0xffffffff);
			// Names longer than three characters scroll within a box about three name-glyphs wide.
			// Shorter names are drawn statically, and fNameSize shrinks to the 28-unit height used
			// for the other players.
			if(pCurrPlayer.name.length() > 3)
				drawScrollString(pCurrPlayer.name, 
						fHeadSize/2+  fX -  getX(70), fY - getY(10) - fNameSize,  getX(24) * 3.0F + getX(10), fY - getY(10) - fNameSize);
			else{
				fNameSize = getY(28);
				g.drawString(pCurrPlayer.name, fHeadSize/2 + fX -  getX(30), fY - getY(10) - fNameSize, 6);				
			}					
			// The local player's panel shows manager.iScore passed through getValue, while the
			// other seats pass their iMachineScore as it is.
			drawiScorePanel(getValue(manager.iScore), 0);
			drawiSuccImg(manager.iSuccScore, fX + getX(20), fY - getY(12));
			
			// 地主
			if(iState == 3){	
				g.drawImage(imgGame[pCurrPlayer.bLander ? 1 : 0], fX - getX(25), fY, 0, 0);
			}
			
			if(iState == 0){
				// The ready button is centred on a 124-unit width but given a 144-unit rectangle,
				// so it sits slightly right of true centre.
				btnReady.setRect((SCREEN_WIDTH - getX(124))/2.0F, fY, getX(144), getY(58));
				btnReady.draw(g);
		
				// 绘制扑克牌
				if(pCurrPlayer.pokerList.size() > 0){
					float poker_width = SCREEN_WIDTH - 2.0F*getX(10);
					int iPokerWidth = imgGame[8].getWidth();
					// The hand is centred using its true width: (count - 1) steps plus one full
					// card. With a 60-pixel card, a 30-pixel step and 10 cards, that is 9 × 30 +
					// 60 = 330 pixels, so it starts at (SCREEN_WIDTH - 330) / 2. This branch runs
					// only when the hand is not empty.
					int int_min_size = Math.min((int)(imgGame[8].getWidth() - getX(30)),
							(int)((poker_width - iPokerWidth) / (pCurrPlayer.pokerList.size() - 1)));
					float fUsePokerMaxWidth = (pCurrPlayer.pokerList.size() - 1)*int_min_size + iPokerWidth;
					fDrawX = (SCREEN_WIDTH -  fUsePokerMaxWidth )/2.0F;
					float fDrawY = SCREEN_HEIGHT - getY(8) - imgGame[8].getHeight();
					for(int i = 0; i< pCurrPlayer.pokerList.size(); i++){
						Poker p = pCurrPlayer.pokerList.elementAt(i);
						// Card state 0 is drawn resting, state 1 raised by getY(12) as selected,
						// and state 2 raised by landerPokerOffx. Any other state is skipped, but
						// its slot is still advanced.
						if(p.state ==  0){
							drawPoker(p, fDrawX, fDrawY, iPokerWidth, imgGame[8].getHeight());
						}
						else if(p.state ==  1){
							// 选中
							drawPoker(p, fDrawX, fDrawY - getY(12), iPokerWidth, imgGame[8].getHeight());
						}
						else if(p.state == 2){
							drawPoker(p, fDrawX, fDrawY - landerPokerOffx, iPokerWidth, imgGame[8].getHeight());
						}						
						fDrawX += int_min_size;
					}
				}										
			}
			else{
				// 按钮
				float fBtnOffX = getX(10), fBtnOffY = getY(10);
				float fBtnSpaceX = getX(6), fBtnSpaceY = getY(5);
				
				if(iState == 1){// 叫地主				
					if( iCallState < 101 ){
						if(pCurrPlayer.iCallState == 1){
							// The button row width counts the buttons, the gaps between them and
							// one fBtnSpaceX margin on each side; each button is then shifted by
							// fBtnSpaceX from the running x.
							float fBtnsWidth = 2.0F * fBtnWidth + 1.0F * fBtnOffX + 2.0F * fBtnSpaceX;
							float fBtnsHeight = fBtnOffY + fBtnHeight;
							fDrawX = (SCREEN_WIDTH - fBtnsWidth)/2.0F;
							for(int i = 0; i < 2; i++){
								btnCall[i].setRect(fBtnSpaceX+fDrawX, fBtnSpaceY + fY, fBtnWidth, fBtnHeight);
								btnCall[i].draw(g);						
								fDrawX += fBtnOffX + fBtnWidth;
							}							
						}else if(pCurrPlayer.iCallState == 2){
							g.drawImage( imgGame[21], SCREEN_WIDTH>>1, fY, 4 );
						}else if(pCurrPlayer.iCallState == 5){
							g.drawImage( imgGame[22], SCREEN_WIDTH>>1, fY, 4 );
						}		
					}
				}
				else if(iState == 2){// 抢地主
					if(pCurrPlayer != manager.currPlayer && pCurrPlayer.iGrabState == 0){
						if(pCurrPlayer.iCallState == 2){
							g.drawImage( imgGame[21], SCREEN_WIDTH>>1, fY, 4 );
						}else if(pCurrPlayer.iCallState == 5){
							g.drawImage( imgGame[22], SCREEN_WIDTH>>1, fY, 4 );
						}	
					}
					if(pCurrPlayer.iGrabState == 1){
						float fBtnsWidth = 2.0F * fBtnWidth + 1.0F * fBtnOffX + 2.0F * fBtnSpaceX;
						float fBtnsHeight = fBtnOffY + fBtnHeight;
						fDrawX = (SCREEN_WIDTH - fBtnsWidth)/2.0F;
						for(int i = 0; i < 2; i++){
							btnGrab[i].setRect(fBtnSpaceX+fDrawX, fBtnSpaceY + fY, fBtnWidth, fBtnHeight);
							btnGrab[i].draw(g);						
							fDrawX += fBtnOffX + fBtnWidth;
						}							
					}else if(pCurrPlayer.iGrabState == 2){
						g.drawImage(imgGame[23], SCREEN_WIDTH>>1, fY, 4);					
					}else if(pCurrPlayer.iGrabState == 3){
						g.drawImage(imgGame[24], SCREEN_WIDTH>>1, fY, 4);						
					}
					
				}
				else if(iState == 3){
					// Only the player to act gets the four play buttons; otherwise the last hand
					// this player posted is shown in the same place.
					if(pCurrPlayer== manager.currPlayer){
					float fBtnsWidth = 4.0F * fBtnWidth + 3.0F * fBtnOffX + 2.0F * fBtnSpaceX;
					float fBtnsHeight = fBtnOffY + fBtnHeight;
					fDrawX = (SCREEN_WIDTH - fBtnsWidth)/2.0F;
					for(int i = 0; i < 4; i++){
						btnPlaying[i].setRect(fBtnSpaceX+fDrawX, fBtnSpaceY + fY, fBtnWidth, fBtnHeight);
						btnPlaying[i].draw(g);						
						fDrawX += fBtnOffX + fBtnWidth;
					}		
					}else {
						if(pCurrPlayer.bPostPoker && pCurrPlayer.pokerType!=null && pCurrPlayer.pokerType.type == 14){
							g.drawImage(imgGame[11], SCREEN_WIDTH >> 1, fY, 4);						
						}else{
							// 绘制扑克牌
							float poker_width = SCREEN_WIDTH - 2.0F * getX(122);
							float start_X = getX(52);
							// The divisor here is the view list size minus one, with no Math.max
							// as in the side-seat layouts.
							int int_max_size = pCurrPlayer.pokerForViewList.size() - 1;
							int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / int_max_size));
							
							poker_width = start_X + (pCurrPlayer.pokerForViewList.size() -1 ) * iScaleWidth ;				
							
							fDrawX = (SCREEN_WIDTH - poker_width)/2.0F;
							for(int i = 0; i < pCurrPlayer.pokerForViewList.size(); i++){
								Poker p = pCurrPlayer.pokerForViewList.elementAt(i);
								drawDeskPoker(p, fDrawX, fY);
								fDrawX += iScaleWidth;
							}		
						}
					}
					
				}
				else if(iState == 11){
					// 绘制扑克牌
					float poker_width = SCREEN_WIDTH - 2.0F * getX(122);
					float start_X = getX(52);
					int int_max_size = pCurrPlayer.pokerForViewList.size() - 1;
					int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / int_max_size));
					
					poker_width = start_X + (pCurrPlayer.pokerForViewList.size() -1 ) * iScaleWidth ;				
					
					fDrawX = (SCREEN_WIDTH-  poker_width)/2.0F;
					for(int i = 0; i < pCurrPlayer.pokerForViewList.size(); i++){
						Poker p = pCurrPlayer.pokerForViewList.elementAt(i);
						drawDeskPoker(p, fDrawX, fY);
						fDrawX += iScaleWidth;
					}					
					
				}
			}
			
			if(iState != 0){
							
				// 绘制扑克牌
				int int_PokerSIze = pCurrPlayer.pokerList.size();
				// While the call countdown is in state 103, only the first iCallWaitTime cards of
				// the hand are laid out and drawn, and centring uses that reduced count, so the
				// row grows from the middle as cards arrive.
				if(iState == 1 && iCallState == 103){
					int_PokerSIze = Math.min(iCallWaitTime, pCurrPlayer.pokerList.size());
				}
				if(int_PokerSIze > 0){
					float poker_width = SCREEN_WIDTH - 2.0F*getX(10);
					int iPokerWidth = imgGame[8].getWidth();
					int int_min_size = Math.min((int)(imgGame[8].getWidth() - getX(30)),
							(int)((poker_width - iPokerWidth) / (int_PokerSIze - 1)));
					fDrawX = ((float) SCREEN_WIDTH - ((int_PokerSIze - 1)*int_min_size + iPokerWidth))/2.0F;
					float fDrawY = SCREEN_HEIGHT - getY(8) - imgGame[8].getHeight();
					if(iState == 1){
						// In state 1, cards are drawn only before the countdown (iCallState below
						// 101) or during state 103; in states 101 and 102 the hand is hidden.
						if(iCallState == 103 || iCallState < 101){
							for(int i = 0; i< int_PokerSIze; i++){
								Poker p = pCurrPlayer.pokerList.elementAt(i);
								drawPoker(p, fDrawX, fDrawY, iPokerWidth, imgGame[8].getHeight());
								fDrawX += int_min_size;
							}
						}
					}
					else{
						// Outside the call phase, the loop runs over the whole hand even though
						// int_PokerSIze was used for the layout; in these states the two are
						// equal.
						for(int i = 0; i< pCurrPlayer.pokerList.size(); i++){
							Poker p = pCurrPlayer.pokerList.elementAt(i);
							if(p.state ==  0){
								drawPoker(p, fDrawX, fDrawY, iPokerWidth, imgGame[8].getHeight());
							}
							else if(p.state ==  1){
								// 选中
								drawPoker(p, fDrawX, fDrawY - getY(12), iPokerWidth, imgGame[8].getHeight());
							}
							else if(p.state == 2){ 
								drawPoker(p, fDrawX, fDrawY - landerPokerOffx, iPokerWidth, imgGame[8].getHeight());
							}						
							fDrawX += int_min_size;
						}
					}
				}										
			}		
			
			if(iState != 0 && manager.iRoomIdx == 3){
				
					// The prize task panel is shown only in room 3 after the ready screen, and
					// only when a task index is set (0 or above). A finished task shows one line
					// naming the item earned; an open task shows the task text and, below it, the
					// reward item.
					if(iPrizeTaskIdx >= 0){
						int iDrawX = SCREEN_WIDTH/2;
						int iDrawY = (int) (landerPokerBg.getHeight() + getY(4));
						int iBgWidth = (int) getX(300);
						int iBgHight = (int) (getY(30));
					
					if(bPrizeTaskFinished){
						g.setColor(0xff5dc5e9);
						g.drawNinePatch(npInfoBg, iDrawX - iBgWidth/2,iDrawY, iBgWidth, iBgHight);
						g.drawString("已获得【" + strItem[iPrizeItemIdx][0] + "】x1", iDrawX, iDrawY + getY(2), 4);
						
					}else{
						g.setColor(0xff5dc5e9);
						g.drawNinePatch(npInfoBg, iDrawX - iBgWidth/2,iDrawY, iBgWidth, iBgHight);
						g.drawString(strPrizeTask[iPrizeTaskIdx], iDrawX, iDrawY + getY(2), 4);
						
						iDrawY += iBgHight + getY(4);
						
						g.drawNinePatch(npInfoBg, iDrawX - iBgWidth/2,iDrawY, iBgWidth, iBgHight);
						g.drawString("奖励【" + strItem[iPrizeItemIdx][0] + "】x1", iDrawX, iDrawY + getY(2), 4);
						
					}
					
				}	
			}
			// The card record is drawn last so it layers over everything painted above it.
			drawRecordPoker();
	}

}
