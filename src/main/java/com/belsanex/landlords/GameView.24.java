package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable{

	ManagerPlayer manager;
	CGraphics g = null;
	
	int iMsgState;
	boolean bShowMsgBox;
	
	Bitmap[] imgLevelTop;
	
	static Bitmap imgiScore[];
	
	
	/**
	 * Draws up to five level icons for iCount. Each tier of imgLevelTop (0 to 3) covers a range,
	 * and the icon count grows within that range. Spacing always uses the width of imgLevelTop[0].
	 * Counts of 10 or less, including zero and negative, draw one icon shifted right by getX(20).
	 */
	void drawiSuccImg(int iCount, float fX, float fY){
		if (iCount <= 10){
			g.drawImage(imgLevelTop[0], fX + getX(20), fY, 12);
		} else if (iCount > 10 && iCount <= 40){
			g.drawImage(imgLevelTop[0], fX, fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth(), fY, 12);
		} else if (iCount > 40 && iCount <= 90){
			g.drawImage(imgLevelTop[0], fX, fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);	
		} else if(iCount > 90 && iCount <= 150){
			g.drawImage(imgLevelTop[0], fX, fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		}else if(iCount > 150 && iCount <= 250){
			g.drawImage(imgLevelTop[0], fX, fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		} 
		
		else if(iCount > 250 && iCount <= 500){
			g.drawImage(imgLevelTop[1], fX, fY, 12);
		} else if(iCount > 500 && iCount <= 1000){
			g.drawImage(imgLevelTop[1], fX, fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 1000 && iCount <= 2000){
			g.drawImage(imgLevelTop[1], fX, fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 2000 && iCount <= 5000){
			g.drawImage(imgLevelTop[1], fX, fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		}  else if(iCount > 5000 && iCount <= 10000){
			g.drawImage(imgLevelTop[1], fX, fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		}
		
		
		else if(iCount > 10000 && iCount <= 20000){
			g.drawImage(imgLevelTop[2], fX, fY, 12);
		} else if(iCount > 20000 && iCount <= 50000){
			g.drawImage(imgLevelTop[2], fX, fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 50000 && iCount <= 100000){
			g.drawImage(imgLevelTop[2], fX, fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 100000 && iCount <= 200000){
			g.drawImage(imgLevelTop[2], fX, fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		}  else if(iCount > 200000 && iCount <= 500000){
			g.drawImage(imgLevelTop[2], fX, fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		}
		
		
		
		
		else if(iCount > 500000 && iCount <= 1000000){
			g.drawImage(imgLevelTop[3], fX, fY, 12);
		} else if(iCount > 1000000 && iCount <= 2000000){
			g.drawImage(imgLevelTop[3], fX, fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 2000000 && iCount <= 5000000){
			g.drawImage(imgLevelTop[3], fX, fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 5000000 && iCount <= 10000000){
			g.drawImage(imgLevelTop[3], fX, fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 10000000){
			g.drawImage(imgLevelTop[3], fX, fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		}
	}
	
	
	
	
	/**
	 * Draws a frame (imgiScore 0 to 5) chosen by score band, then a title badge (6 to 28) over it
	 * at the same spot. A score of 0 or less gets frame 0 with badge 6.
	 */
	void drawiScoreTitle(int iScore, float fX, float fY){
		if (iScore < 4000){
			g.drawImage(imgiScore[0], fX, fY, 0);
			if (iScore <= 0){
				g.drawImage(imgiScore[6], fX, fY, 0);
			} else if (iScore >= 1 && iScore < 100){
				g.drawImage(imgiScore[7], fX, fY, 0);
			} else if (iScore >= 100 && iScore < 200){
				g.drawImage(imgiScore[8], fX, fY, 0);
			} else if (iScore >= 200 && iScore < 400){
				g.drawImage(imgiScore[9], fX, fY, 0);
			} else if (iScore >= 400 && iScore < 600){
				g.drawImage(imgiScore[10], fX, fY, 0);
			} else if (iScore >= 600 && iScore < 1000){
				g.drawImage(imgiScore[11], fX, fY, 0);
			} else if (iScore >= 1000 && iScore < 2000){
				g.drawImage(imgiScore[12], fX, fY, 0);
			} else if (iScore >= 2000 && iScore < 4000){
				g.drawImage(imgiScore[13], fX, fY, 0);
			}
		} else if (iScore >= 4000 && iScore < 50000){
			g.drawImage(imgiScore[1], fX, fY, 0);
			if (iScore >= 4000 && iScore < 6000){
				g.drawImage(imgiScore[14], fX, fY, 0);
			}else if (iScore >= 6000 && iScore < 10000){
				g.drawImage(imgiScore[15], fX, fY, 0);
			}else if (iScore >= 10000 && iScore < 20000){
				g.drawImage(imgiScore[16], fX, fY, 0);
			}else if (iScore >= 20000 && iScore < 50000){
				g.drawImage(imgiScore[17], fX, fY, 0);
			}
		} else if (iScore >= 50000 && iScore < 1000000){
			g.drawImage(imgiScore[2], fX, fY, 0);
			if (iScore >= 50000 && iScore < 100000){
				g.drawImage(imgiScore[18], fX, fY, 0);
			}else if (iScore >= 100000 && iScore < 200000){
				g.drawImage(imgiScore[19], fX, fY, 0);
			}else if (iScore >= 200000 && iScore < 500000){
				g.drawImage(imgiScore[20], fX, fY, 0);
			}else if (iScore >= 500000 && iScore < 1000000){
				g.drawImage(imgiScore[21], fX, fY, 0);
			}
		} else if (iScore >= 1000000 && iScore < 20000000){
			g.drawImage(imgiScore[3], fX, fY, 0);
			if (iScore >= 1000000 && iScore < 2000000){
				g.drawImage(imgiScore[22], fX, fY, 0);
			}else if (iScore >= 2000000 && iScore < 5000000){
				g.drawImage(imgiScore[23], fX, fY, 0);
			}else if (iScore >= 5000000 && iScore < 10000000){
				g.drawImage(imgiScore[24], fX, fY, 0);
			}else if (iScore >= 10000000 && iScore < 20000000){
				g.drawImage(imgiScore[25], fX, fY, 0);
			}
		} else if (iScore >= 20000000 && iScore < 100000000){
			g.drawImage(imgiScore[4], fX, fY, 0);
			if (iScore >= 20000000 && iScore < 50000000){
				g.drawImage(imgiScore[26], fX, fY, 0);
			}else if (iScore >= 50000000 && iScore < 100000000){
				g.drawImage(imgiScore[27], fX, fY, 0);
			}
		}else if (iScore >= 100000000){
			g.drawImage(imgiScore[5], fX, fY, 0);
			if (iScore >= 100000000){
				g.drawImage(imgiScore[28], fX, fY, 0);
			}
		}
	}
	

	int[][] iCoinRoom;
	int[][] iBuyRecord;
	
	/**
	 * Sums row 1 of iBuyRecord over as many columns as row 0 has, so row 1 must be at least that
	 * long.
	 */
	int getBuyCoin(){
		int iCoin = 0;
		for (int i = 0; i < iBuyRecord[0].length; ++ i){
			iCoin += iBuyRecord[1][i];
		}
		return iCoin;
	}
	
	
	/**
	 * Play count and iDoubleCoinMax change only when iSubRoomIdx is 0. iRoomCoinNum is updated on
	 * every entry, and getWinRandIdx is called separately for each of its two updates. The win
	 * streak and stake then reset to iDoubleStart before saving.
	 */
	void enterDoubleRoom(){
		if (manager.iSubRoomIdx == 0){
			manager.iDoublePlayCount ++;
			manager.iDoubleCoinMax -= getValue(manager.iDoubleFee);
		}
		manager.iRoomCoinNum[getWinRandIdx()][0]++;
		manager.iRoomCoinNum[getWinRandIdx()][1] -= getValue(manager.iDoubleFee);
		manager.iDoubleWinNum = 0;
		manager.iDoubleWinCoin = manager.iDoubleStart;
		saveGame();
	}
	
	int iPrizeItemIdx;
	int iPrizeGetItemIdx;
	/**
	 * Adds the prize item to both the owned count and the received count, and keeps its index in
	 * iPrizeGetItemIdx before saving.
	 */
	void finishedPrizeTask(){
		manager.iItemNum[iPrizeItemIdx]++;
		manager.iGetItemNum[iPrizeItemIdx]++;
		iPrizeGetItemIdx = iPrizeItemIdx;
		saveGame();
	}
	
	
	boolean bUseCard;
	
	int[][] iUserPayCount;
	
	
	//摇摇乐
	boolean bRub;
	void enterRub(){
		if (bRub){
			Player player = manager.currPlayer;
			
			// Triggers only with at least 10 cards, at least one card of value 13 and a 25% roll.
			// bRub is cleared only when initRub runs, so a failed check allows another attempt on
			// a later call.
			if (player.pokerList.size() < 10){
				return;
			}
			
			int num = manager.numberOfPokerList(player.pokerList, 13);
			if (num < 1){
				return;
			}
			if (getRand(100) < 25){
				initRub();
			}else{
				return;
			}
			bRub = false;
		}
		
	}
	
	Bitmap imgRub[];
	
	/**
	 * resumeTimeDown and popState undo the rub state. Releasing imgRub lets its bitmaps be
	 * collected. organizePoker then rebuilds the hand's patterns.
	 */
	void exitRub(){
		resumeTimeDown();
		popState();
		imgRub = null;
		organizePoker();
	}
	
	/**
	 * Pools the hands of players 1 and 2, then deals one hand back by pattern. iLanderIdx is the
	 * player whose hand is emptied and refilled. When player 0 holds the role, it is whichever of
	 * 1 and 2 has the lower iHandWeight.
	 */
	void exchangeCard(){	//交换牌
		int iLanderIdx = 1;
		int iFarmerIdx;
		if (manager.players[0].bLander){
			if (manager.players[1].iHandWeight > manager.players[2].iHandWeight){
				iLanderIdx = 2;
			}else{
				iLanderIdx = 1;
			}
		}else if (manager.players[1].bLander){
			iLanderIdx = 1;
		}else{
			iLanderIdx = 2;
		}
		
		if (iLanderIdx == 1){
			iFarmerIdx = 2;
		}else{
			iFarmerIdx = 1;
		}
		
		final Vector<Poker> listFarmerDis = manager.players[iLanderIdx].pokerList;
		final Vector<Poker> listFarmer = manager.players[iFarmerIdx].pokerList;
		
		for (int i = 0; i < listFarmerDis.size(); i ++){
			listFarmer.addElement(listFarmerDis.elementAt(i));
		}
		listFarmerDis.clear();
		manager.sortPoker(listFarmer);
		
		
		// Target size of the refilled hand: 20 when that player holds the lander role, otherwise
		// 17.
		int iExchangeNum = 17;
		if (manager.players[iLanderIdx].bLander){
			iExchangeNum = 20;
		}
		
		// After sorting, element 0 is the lowest card, so the six lowest cards go to the refilled
		// hand first.
		for (int i = 0; i < 6; ++i ){
			getCard(listFarmerDis, listFarmer, listFarmer.elementAt(0).value, 1);
		}
		iExchangeNum -= 6;
		// organizePoker works on currPlayer, so currPlayer is switched to the pooled hand to
		// rebuild its pattern lists, then restored.
		Player memPlayer = manager.currPlayer;
		manager.currPlayer = manager.players[iFarmerIdx];
		organizePoker();
		manager.currPlayer = memPlayer;
		if (manager.players[iFarmerIdx].ptBomb.size() > 0){
			// Only the last bomb in ptBomb moves, four cards.
			getCard(listFarmerDis, listFarmer, manager.players[iFarmerIdx].ptBomb.elementAt(manager.players[iFarmerIdx].ptBomb.size() - 1).value, 4);
			iExchangeNum -= 4;
		}
		if (manager.players[iFarmerIdx].ptLink.size() > 0){
			// The straight is clipped to the cards still owed. Cards are taken downward from its
			// top value.
			int len = Math.min(iExchangeNum, manager.players[iFarmerIdx].ptLink.elementAt(manager.players[iFarmerIdx].ptLink.size() - 1).len);
			int start = manager.players[iFarmerIdx].ptLink.elementAt(manager.players[iFarmerIdx].ptLink.size() - 1).value;
			for (int i = 0; i < len; ++i){
				getCard(listFarmerDis, listFarmer, start - i, 1);
			}
			iExchangeNum -= len;
		}
		
		if (manager.players[iFarmerIdx].ptThree.size() > 0){
			for (int i = manager.players[iFarmerIdx].ptThree.size() - 1; i >= 0; -- i){
				// Threes stop once fewer than 5 cards are owed. A three plus its attached cards
				// could otherwise overshoot the target.
				if (iExchangeNum < 5){
					break;
				}
				getCard(listFarmerDis, listFarmer, manager.players[iFarmerIdx].ptThree.elementAt(i).value, 3);
				iExchangeNum -= 3;
				for (int j = 0; j < manager.players[iFarmerIdx].ptThree.elementAt(i).iWithNum; ++ j){
					getCard(listFarmerDis, listFarmer, manager.players[iFarmerIdx].ptThree.elementAt(i).withValues[j], 1);
					iExchangeNum --;
				}
			}
		}
		if (iExchangeNum >= 2){
			if (manager.players[iFarmerIdx].ptDouble.size() > 0){
				for (int i = manager.players[iFarmerIdx].ptDouble.size() - 1; i >= 0; -- i){
					if (iExchangeNum < 2){
						break;
					}
					getCard(listFarmerDis, listFarmer, manager.players[iFarmerIdx].ptDouble.elementAt(i).value, 2);
					iExchangeNum -= 2;
				}
			}
		}
		
		// Any cards still owed are picked at random from the pooled hand. After this, the refilled
		// hand holds exactly iExchangeNum cards as first set.
		for (int i = 0; i < iExchangeNum; ++i){
			getCard(listFarmerDis, listFarmer, listFarmer.elementAt(getRand(listFarmer.size() - 1)).value, 1);		
		}
		manager.sortPoker(listFarmerDis);
		
		// Both hands are reorganized with currPlayer switched in turn, then the original
		// currPlayer is restored.
		memPlayer = manager.currPlayer;
		manager.currPlayer = manager.players[iFarmerIdx];
		organizePoker();
		
		manager.currPlayer = manager.players[iLanderIdx];
		organizePoker();
		
		manager.currPlayer = memPlayer;
		return;
	}
	
	
	
	
	void exitMsgBox(){
		resumeTimeDown();
		bShowMsgBox = false;
		switch (iMsgState) {
		// State 1 opens shop page 0 and records one more prompt in iUserPayCount[0][1].
		case 1:
			initShop(0);
			iUserPayCount[0][1] ++;
			saveGame();
			break;
		// State 5 uses up one free grant, pays iPrizeCoin and enters the coin room at the first
		// room's points.
		case 5:
			manager.iFreeCoinNum --;
			manager.iCoinRoomPrize += manager.iPrizeCoin;
			addCoin(manager.iPrizeCoin);
			manager.iPoints = iCoinRoom[0][0];
			manager.enterRoom();
			initReady(true);
			break;
		case 11:
			// bUseCard is cleared before useRandomCard so the card is used only once. This case
			// ends in default, which does nothing.
			if (bUseCard){
				bUseCard = false;
				useRandomCard(1);
			}
		default:
			break;
		}
	}
	
	
	int findBestType(boolean bHasBomb, boolean bHasPlane, boolean bHasDLink, boolean bHasThree, boolean bHasDouble){
		// Rebuilds the temporary pattern lists from the chosen groups. Each chosen group zeroes
		// its values in iCardNumTmp so later passes cannot reuse those cards. Bombs, planes and
		// double straights are taken before threes and pairs.
		clearPTTmp();
		Player player = manager.currPlayer;
		PokerType ptTmp;
		
		if (bHasBomb){	//记炸弹
			for (int i = 0; i < player.ptBomb.size(); ++ i){
				ptTmp = new PokerType();
				ptTmp.type = 12;
				ptTmp.value = player.ptBomb.elementAt(i).value;
				player.ptBombTmp.addElement(ptTmp);
				player.iCardNumTmp[ptTmp.value] = 0;
			}
		}
		if (bHasPlane){	//记飞机
			for (int i = 0; i < player.ptPlane.size(); ++ i){
				addPlane(player.ptPlane.elementAt(i).value, player.ptPlane.elementAt(i).len, true);
				for (int j = 0; j < player.ptPlane.elementAt(i).len; ++ j){
					player.iCardNumTmp[player.ptPlane.elementAt(i).value - j] = 0;
				}
			}
		}
		if (bHasDLink){	//记两顺
			for (int i = 0; i < player.ptDoubleLink.size(); ++ i){
				addDoubleLink(player.ptDoubleLink.elementAt(i).value, player.ptDoubleLink.elementAt(i).len, true);
				for (int j = 0; j < player.ptDoubleLink.elementAt(i).len; ++ j){
					player.iCardNumTmp[player.ptDoubleLink.elementAt(i).value - j] = 0;
				}
			}
		}
		if (bHasThree){	//记三条
			for (int i = 0; i < player.ptThree.size(); ++ i){
				ptTmp = new PokerType();
				ptTmp.type = 2;
				ptTmp.value = player.ptThree.elementAt(i).value;
				player.ptThreeTmp.addElement(ptTmp);
				player.iCardNumTmp[ptTmp.value] = 0;
			}
		}
		if (bHasDouble){	//记对
			for (int i = 0; i < player.ptDouble.size(); ++ i){
				ptTmp = new PokerType();
				ptTmp.type = 1;
				ptTmp.value = player.ptDouble.elementAt(i).value;
				player.ptDoubleTmp.addElement(ptTmp);
				player.iCardNumTmp[ptTmp.value] = 0;
			}
		}
		
		int iSingle = 0;
		// Greedy scan for straights over the first 12 card values. Each run of five available
		// values becomes a straight and is taken out of iCardNumTmp, and i = -1 restarts the scan
		// from value 0. With two of each of values 0 to 4, this yields two separate straights from
		// 0 to 4.
		for (int i = 0; i < 12; ++ i){
			if (player.iCardNumTmp[i] > 0){
				iSingle ++;
				if (iSingle == 5){
					addLink(i, iSingle, true);
					for (int j = 0; j < iSingle; ++j){
						player.iCardNumTmp[i - j] --;
					}
					iSingle = 0;
					i = -1;
				}
			}else{
				iSingle = 0;
			}
		}
		if (player.ptLinkTmp.size() > 0){
			// Extends each straight upward one value at a time while the next value is still
			// available. A straight ending at 4 and a free 5 becomes one of length 6 ending at 5.
			for (int i = 5; i < 12; ++ i){
				for (int j = 0; j < player.ptLinkTmp.size(); ++ j){
					if (player.iCardNumTmp[i] > 0 && player.ptLinkTmp.elementAt(j).value + 1 == i){
						player.ptLinkTmp.elementAt(j).value = i;
						++player.ptLinkTmp.elementAt(j).len;
						player.iCardNumTmp[i] --;
					}
				}
			}
			// Joins neighbouring straights where one ends right below where the next starts. value
			// is the top card, so value - len is the card just under the straight. i-- rechecks
			// the merged entry against the new neighbour.
			for (int i = 0; i < player.ptLinkTmp.size() - 1; ++ i){
				if (player.ptLinkTmp.elementAt(i).value == player.ptLinkTmp.elementAt(i + 1).value - player.ptLinkTmp.elementAt(i + 1).len){
					player.ptLinkTmp.elementAt(i).value = player.ptLinkTmp.elementAt(i + 1).value;
					player.ptLinkTmp.elementAt(i).len += player.ptLinkTmp.elementAt(i + 1).len;
					player.ptLinkTmp.removeElementAt(i + 1);
					i --;
				}
			}
		}
		
		
		
		if (player.ptLinkTmp.size() > 1){
			for (int i = 0; i < player.ptLinkTmp.size() - 1; ++ i){
				for (int j = i + 1; j < player.ptLinkTmp.size(); ++ j){
					if (player.ptLinkTmp.elementAt(i).value == player.ptLinkTmp.elementAt(j).value
							&& player.ptLinkTmp.elementAt(i).len == player.ptLinkTmp.elementAt(j).len){
						// Two equal straights with the same top card and length merge into one
						// double straight (type 8). j is removed before i because j > i, so index
						// i still points at the right entry. Setting i and j to 100 ends both
						// loops, so at most one pair merges per call.
						PokerType t = new PokerType();
						t.type = 8;
						t.value = player.ptLinkTmp.elementAt(i).value;
						t.len = player.ptLinkTmp.elementAt(i).len;
						player.ptDoubleLinkTmp.addElement(t);
						player.ptLinkTmp.removeElementAt(j);
						player.ptLinkTmp.removeElementAt(i);
						i = 100;
						j = 100;
					}
				}
			}
		}
		organizeRestPoker(true);
		// The result is the weight of the arrangement just built. Callers can try different flag
		// sets and compare the results.
		return getPokerWeight();
	}
}
