package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Vector;

//类说明：游戏的视图类，管理游戏中显示的内容
@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements
		SurfaceHolder.Callback, Const, Runnable {

	boolean bCPUCheat = false;

	ManagerPlayer manager;				//管理所有玩家对象

	//检查当前玩家手中各手牌的重要程度，并据此决定出牌
	//参数说明：bFirstCheck：是否先出牌；iPreType：上家的牌型；iPreValue：上家的牌值
	//返回值说明：先出牌时返回1或-1；否则返回2、1、-2、-3或-1
	int checkHandCardType(boolean bFirstCheck, 
						  int iPreType,
						  int iPreValue) {
		boolean bFollowingRemain = false;
		int iMinCardValue, i, j;
		Vector<PokerType> vecTemp = new Vector<PokerType>();
		int iTypeNum = 0;		//已检查的手数，也是标记数组的下标
		int iImportant = 0;		//重要
		int iRemain;

		Player player = manager.currPlayer;
		// There is one flag word per hand. iTypeNum indexes it, so all type lists together must
		// hold no more than iHandNum entries.
		int[] pbImportant = new int[player.iHandNum];

		// Looking at opponents' cards is enabled only when bCPUCheat is set and either this player
		// or player 0 is the lander.
		boolean bCheat = bCPUCheat
				&& (manager.players[0].bLander || player.bLander);

		//剩余牌中有牌的最大面值
		for (i = 14; i >= 0 && player.iCardNumLeft[i] <= 0; i--)
			;
		iMinCardValue = i;

		//检查单牌
		for (i = player.ptSingle.size() - 1; i >= 0; i--) {
			// Flag bits used below: 1 is important, 2 is playable when opponents are short, 4 and
			// 8 mark high hands, 0x10 is non-important, 0x20 is above the highest outside card,
			// and 0x40 is at bomb level.
			if (player.ptSingle.elementAt(i).value > iMinCardValue) {//单牌大于iMinCardValue
				pbImportant[iTypeNum] |= 0x20;
				bFollowingRemain = true; //后面的牌有可能成为非重要牌
			}
			if (player.ptSingle.elementAt(i).value >= iMinCardValue) {
				pbImportant[iTypeNum] |= 1; //标记为重要
				pbImportant[iTypeNum] |= 4;
				pbImportant[iTypeNum] |= 8;
				iImportant++;
			} else if (bFollowingRemain == true) { //单牌已经有大的了
				pbImportant[iTypeNum] |= 0x10; //标记为非重要
				if (player.ptSingle.elementAt(i).value > 10)
					pbImportant[iTypeNum] |= 4;
			}

			PokerType temp=new PokerType();
			vecTemp.addElement((PokerType) player.ptSingle.elementAt(i));
			iTypeNum++;
		}

		//检查对牌
		if (iTypeNum < player.iHandNum) {//不是全单牌
			bFollowingRemain = false;
			// Pairs and triples scan only up to index 12, so indexes 13 and 14 cannot form them.
			for (i = 12; i >= 0 && player.iCardNumLeft[i] <= 1; i--)
				;
			iMinCardValue = i;
			if (bCheat && iMinCardValue > 0) {
				for (i = 12; i >= 0
						&& player.prePlayer.iCardNum[i] <= 1; i--)
					;
				for (j = 12; j >= 0
						&& player.nextPlayer.iCardNum[j] <= 1; j--)
					;
				iMinCardValue = Math.max(i, j);
			}
			for (i = player.ptDouble.size() - 1; i >= 0; i--) {
				if (player.ptDouble.elementAt(i).value > iMinCardValue) {
					pbImportant[iTypeNum] |= 0x20;
					bFollowingRemain = true;
				}
				if (player.ptDouble.elementAt(i).value >= iMinCardValue) {//重要
					pbImportant[iTypeNum] |= 1;
					pbImportant[iTypeNum] |= 4;
					pbImportant[iTypeNum] |= 8;
					iImportant++;
				} else if (bFollowingRemain == true) {//非重要
					pbImportant[iTypeNum] |= 0x10;
					if (player.ptDouble.elementAt(i).value >= 10)
						pbImportant[iTypeNum] |= 4;
				}
				PokerType temp=new PokerType();
				vecTemp.addElement((PokerType) player.ptDouble.elementAt(i));
				iTypeNum++;
			}
		}
		// 检查三张
		if (iTypeNum < player.iHandNum) {
			bFollowingRemain = false;
			for (i = 12; i >= 0 && player.iCardNumLeft[i] <= 2; i--)
				;
			iMinCardValue = i;
			if (bCheat && iMinCardValue > 0) {
				for (i = 12; i >= 0
						&& player.prePlayer.iCardNum[i] <= 2; i--)
					;
				for (j = 12; j >= 0
						&& player.nextPlayer.iCardNum[j] <= 2; j--)
					;
				iMinCardValue = Math.max(i, j);
			}
			for (i = player.ptThree.size() - 1; i >= 0; i--) {
				if (player.ptThree.elementAt(i).value > iMinCardValue) {
					pbImportant[iTypeNum] |= 0x20;
					pbImportant[iTypeNum] |= 1; //重要
					iImportant++; //重要
					if (player.ptThree.elementAt(i).value > 10)
						pbImportant[iTypeNum] |= 4;
					if (player.ptThree.elementAt(i).value > 7)
						pbImportant[iTypeNum] |= 8;
					bFollowingRemain = true;
				} else if (bFollowingRemain == true) {
					pbImportant[iTypeNum] |= 0x10;
					if (player.ptThree.elementAt(i).value >= 10)
						pbImportant[iTypeNum] |= 4;
				} else if (player.prePlayer.pokerList.size() < 3
						&& player.nextPlayer.pokerList.size() < 3) {
					pbImportant[iTypeNum] |= 1;
				}
				PokerType temp=new PokerType();
				vecTemp.addElement((PokerType) player.ptThree.elementAt(i));
				iTypeNum++;
			}
		}
		// 检查顺子
		if (iTypeNum < player.iHandNum) {
			for (i = player.ptLink.size() - 1; i >= 0; i--) {
				int iNumMore = 0;
				int iLinkBegin = player.ptLink.elementAt(i).value;
				boolean bLinkPromise = false;
				// The loop scans downward from value 11 and stops above value − len + 2. For
				// example, value 7 and len 5 scan 11 down to 5.
				for (j = 11; j > iLinkBegin
						- player.ptLink.elementAt(i).len + 2; j--) {
					// iNumMore counts an unbroken run of values still out. A gap resets it unless
					// the run already reached len, in which case the link can be beaten.
					if (player.iCardNumLeft[j] > 0) { // 在展开链中的剩余牌数
						iNumMore++;
					} else {	//在展开链中的没牌
						if (iNumMore >= player.ptLink.elementAt(i).len)				// 如果此链有足够的剩余相连
							bLinkPromise = true;
						else
							iNumMore = 0; 		// 此链不够，不要
					}
				}
				if (iNumMore >= player.ptLink.elementAt(i).len)
					bLinkPromise = true;
				// 作弊检查顺子
				if (bCheat && bLinkPromise == true) {
					bLinkPromise = false;
					iNumMore = 0;
					for (j = 11; j > iLinkBegin
							- player.ptLink.elementAt(i).len + 2; j--) {
						if (player.prePlayer.iCardNum[j] > 0) { // 在展开链中的剩余牌数
							iNumMore++;
						} else if (iNumMore >= player.ptLink.elementAt(i).len) {// 如果此链有足够的剩余相连
							bLinkPromise = true;
						} else {
							iNumMore = 0; // 此链不够，不要
						}
					}
					if (iNumMore >= player.ptLink.elementAt(i).len) {
						bLinkPromise = true;
					}
					if (bLinkPromise == false) {
						iNumMore = 0;
						for (j = 11; j > iLinkBegin
								- player.ptLink.elementAt(i).len + 2; j--) {
							if (player.nextPlayer.iCardNum[j] > 0) {
								iNumMore++;
							} else if (iNumMore >= player.ptLink.elementAt(i).len) {
								bLinkPromise = true;
							} else {
								iNumMore = 0;
							}
						}
						if (iNumMore >= player.ptLink.elementAt(i).len) {
							bLinkPromise = true;
						}
					}
				}

				// A link is important when no longer run exists outside, or when both opponents
				// hold fewer visible cards than its length.
				if (bLinkPromise == false
						|| (player.ptLink.elementAt(i).len > player.prePlayer.pokerForViewList
								.size() && player.ptLink.elementAt(i).len > player.nextPlayer.pokerForViewList
								.size())) { // 对方剩余牌不够时，顺子重要
					pbImportant[iTypeNum] |= 1;
					iImportant++;
				}
				if (player.ptLink.elementAt(i).value >= 10) {
					pbImportant[iTypeNum] |= 4;
				}
				PokerType temp=new PokerType();
				vecTemp.addElement((PokerType) player.ptLink.elementAt(i));
				iTypeNum++;
			}
		}
		// 检查连对
		if (iTypeNum < player.iHandNum) {
			for (i = player.ptDoubleLink.size() - 1; i >= 0; i--) {
				int iNumMore = 0;
				int iLinkBegin = player.ptDoubleLink.elementAt(i).value;
				boolean bLinkPromise = false;
				for (j = 11; j > iLinkBegin
						- player.ptDoubleLink.elementAt(i).len + 2; j--) {
					if (player.iCardNumLeft[j] > 1) { // 剩余牌
						iNumMore++;
					} else {
						if (iNumMore >= player.ptDoubleLink.elementAt(i).len) {// 如果此链有足够的剩余相连
							bLinkPromise = true;
						} else {
							iNumMore = 0; //此链不够，不要
						}
					}
				}
				if (iNumMore >= player.ptDoubleLink.elementAt(i).len)
					bLinkPromise = true;

				// 作弊检查连对
				if (bCheat && bLinkPromise == true) {
					bLinkPromise = false;
					iNumMore = 0;
					for (j = 11; j > iLinkBegin
							- player.ptDoubleLink.elementAt(i).len + 2; j--) {
						if (player.prePlayer.iCardNum[j] > 1) { // 剩余牌
							iNumMore++;
						} else {
							if (iNumMore >= player.ptDoubleLink.elementAt(i).len) {// 如果此链有足够的剩余相连
								bLinkPromise = true;
							} else {
								iNumMore = 0; // 此链不够，不要
							}
						}
					}
					if (iNumMore >= player.ptDoubleLink.elementAt(i).len) {
						bLinkPromise = true;
					}
					if (bLinkPromise == false) {
						iNumMore = 0;
						for (j = 11; j > iLinkBegin
								- player.ptDoubleLink.elementAt(i).len + 2; j--) {
							if (player.nextPlayer.iCardNum[j] > 1) { // 剩余牌
								iNumMore++;
							} else {
								if (iNumMore >= player.ptDoubleLink.elementAt(i).len) {// 如果此链有足够的剩余相连
									bLinkPromise = true;
								} else {
									iNumMore = 0; // 此链不够，不要
								}
							}
						}
						if (iNumMore >= player.ptDoubleLink.elementAt(i).len) {
							bLinkPromise = true;
						}
					}
				}

				// A double link needs len×2 cards, so each opponent's visible count is compared
				// with len shifted left by one.
				if (bLinkPromise == false
						|| ((player.ptDoubleLink.elementAt(i).len) << 1) > player.prePlayer.pokerForViewList
								.size()
						&& ((player.ptDoubleLink.elementAt(i).len) << 1) > player.nextPlayer.pokerForViewList
								.size()) {
					pbImportant[iTypeNum] |= 1;
					iImportant++;
				} else {
					pbImportant[iTypeNum] |= 2;
				}

				if (iLinkBegin >= 9)
					pbImportant[iTypeNum] |= 4;
				PokerType temp=new PokerType();
				vecTemp.addElement((PokerType) player.ptDoubleLink.elementAt(i));
				iTypeNum++;
			}
		}
		// 检查飞机
		if (iTypeNum < player.iHandNum) {
			for (i = player.ptPlane.size() - 1; i >= 0; i--) {
				int iNumMore = 0;
				int iLinkBegin = player.ptPlane.elementAt(i).value;
				boolean bLinkPromise = false;
				// Unlike links, a plane scans every value above its own value down to value+1.
				for (j = 11; j > iLinkBegin; j--) {
					if (player.iCardNumLeft[j] > 2) { // 剩余牌
						iNumMore++;
					} else {
						if (iNumMore >= player.ptPlane.elementAt(i).len) {// 如果此链有足够的剩余相连
							bLinkPromise = true;
						} else {
							iNumMore = 0; // 此链不够，不要
						}
					}
				}
				if (iNumMore >= player.ptPlane.elementAt(i).len)
					bLinkPromise = true;
				// 作弊检查飞机
				if (bCheat && bLinkPromise == true) {
					bLinkPromise = false;
					iNumMore = 0;
					for (j = 11; j > iLinkBegin; j--) {
						if (player.prePlayer.iCardNum[j] > 2) { // 剩余牌
							iNumMore++;
						} else {
							if (iNumMore >= player.ptPlane.elementAt(i).len) {// 如果此链有足够的剩余相连
								bLinkPromise = true;
							} else {
								iNumMore = 0; // 此链不够，不要
							}
						}
					}
					if (iNumMore >= player.ptPlane.elementAt(i).len) {
						bLinkPromise = true;
					}
					if (bLinkPromise == false) {
						iNumMore = 0;
						for (j = 11; j > iLinkBegin; j--) {
							if (player.nextPlayer.iCardNum[j] > 2) { // 剩余牌
								iNumMore++;
							} else {
								if (iNumMore >= player.ptPlane.elementAt(i).len) {// 如果此链有足够的剩余相连
									bLinkPromise = true;
								} else {
									iNumMore = 0; // 此链不够，不要
								}
							}
						}
						if (iNumMore >= player.ptPlane.elementAt(i).len) {
							bLinkPromise = true;
						}
					}
				}
				if (bLinkPromise == true) { // 检查张数够否
					// A plane needs len×(3+iWithNum) cards. If neither opponent has that many, it
					// cannot be answered.
					if ((player.ptPlane.elementAt(i).len * (3 + player.ptPlane
							.elementAt(i).iWithNum)) > player.prePlayer.pokerForViewList
							.size()
							&& (player.ptPlane.elementAt(i).len * (3 + player.ptPlane
									.elementAt(i).iWithNum)) > player.nextPlayer.pokerForViewList
									.size()) {			// 对方剩余牌不够
						pbImportant[iTypeNum] |= 1;
						iImportant++;
					} else {
						pbImportant[iTypeNum] |= 2;
					}
				} else {
					pbImportant[iTypeNum] |= 1;
					iImportant++;
				}
				if (player.ptPlane.elementAt(i).value > 8)
					pbImportant[iTypeNum] |= 4;
				PokerType temp=new PokerType();
				vecTemp.addElement((PokerType) player.ptPlane.elementAt(i));
				iTypeNum++;
			}
		}

		// iRemain counts hands not placed in any list above, such as bombs and the rocket.
		iRemain = player.iHandNum - iTypeNum;
		// 检查王炸、炸弹
		int iBombMin = -1;
		if (iTypeNum < player.iHandNum) {
			boolean bHaveRocket = player.iCardNumLeft[13] > 0
					&& player.iCardNumLeft[14] > 0;
			// iBombMin holds the highest outside bomb index. It is set to 14 when this player has
			// both 13 and 14, and stays -1 when no threshold is found.
			for (j = 12; j >= 0; j--)		// 查找炸弹，从大到小
				if (player.iCardNumLeft[j] == 4) {
					iBombMin = j;
					break;
				}
			if (iBombMin >= 0 && bCPUCheat) {	// 作弊检查
				for (i = 12; i >= 0; i--)
					if (player.prePlayer.iCardNum[i] == 4) {
						break;
					}
				for (j = 12; j >= 0; j--)
					if (player.nextPlayer.iCardNum[j] == 4) {
						break;
					}
				iBombMin = i > j ? i : j;
			}
			if (bHaveRocket) {		// 有王炸
				iBombMin = 14;
			}
			// 与最后一次查找到的炸弹位置比较
			for (i = player.ptBomb.size() - 1; i >= 0; i--) {
				if (player.ptBomb.elementAt(i).value > j) {
					pbImportant[iTypeNum] |= 0x20;
					if (player.ptBomb.elementAt(i).value > 11)
						pbImportant[iTypeNum] |= 4; // 大炸弹
					pbImportant[iTypeNum] |= 0x40;
				}
				iTypeNum++;
			}
		}
		if (iTypeNum < player.iHandNum) {
			pbImportant[iTypeNum] |= 0x20;
			pbImportant[iTypeNum] |= 4;
			pbImportant[iTypeNum] |= 0x40;
		}
		
		// This is 1 when the player owns the rocket or a bomb above iBombMin.
		int bHaveTrustRocket = 0;
		
		if (player.ptRocket.size() > 0)
			bHaveTrustRocket = 1;
		else if (player.ptBomb.size() > 0
				&& player.ptBomb.elementAt(player.ptBomb.size() - 1).value > iBombMin)
			bHaveTrustRocket = 1;
		if (bFirstCheck) {	// 先出牌
			// With exactly two hands and an unbeatable bomb or rocket, the bomb or rocket is led
			// first so the last hand follows.
			if (player.iHandNum == 2 && bHaveTrustRocket == 1) {
				if (player.ptRocket.size() > 0) {
					player.pokerType.type = 13;
					player.pokerType.value = 14;
					vecTemp.clear();
					return 1;
				} else if (player.ptBomb.size() > 0
						&& player.ptBomb.elementAt(
								player.ptBomb.size() - 1).value > iBombMin) {
					player.pokerType.type = 12;
					player.pokerType.value = player.ptBomb.elementAt(
							player.ptBomb.size() - 1).value;
					vecTemp.clear();
					return 1;
				}
			}
			// Leading order is as follows: first a low important hand, then a low non-important
			// hand, then a low secondary hand, then a bomb, and finally the lowest important hand.
			for (i = player.iHandNum - 1; i >= 0; i--) {
				if ((pbImportant[i] & 1) != 0
						&& (pbImportant[i] & 4) == 0
						&& (pbImportant[i] & 8) == 0) {
					copyPokerType(player.pokerType, 
							(PokerType) (vecTemp
							.elementAt(i)));
					vecTemp.clear();
					return 1;
				}
			}
			for (i = player.iHandNum - 1; i >= 0; i--) {			// 非重要的牌
				if ((pbImportant[i] & 0x10) == 0)
					continue;
				if ((pbImportant[i] & 4) != 0
						|| (pbImportant[i] & 8) != 0)
					continue;
				// A single or a pair is held back when the lander, or an opponent of the lander,
				// has exactly that many cards left.
				if (((PokerType) vecTemp.elementAt(i)).type == 0)
				{
					if ((player.bLander && (player.nextPlayer.pokerList.size() == 1
							|| player.prePlayer.pokerList.size() == 1))
							|| (!player.bLander && manager.lander.pokerList.size() == 1))
						continue;			// 地主限制
				}
				else if (((PokerType) vecTemp.elementAt(i)).type == 1)
				{
					if ((player.bLander	&& (player.nextPlayer.pokerList.size() == 2
										|| player.prePlayer.pokerList.size() == 2))
							|| (!player.bLander && manager.lander.pokerList.size() == 2))
						continue;			// 地主限制
				}
				// If pokerType already holds a single or pair type, the first entry of vecTemp is
				// led instead of entry i.
				if (player.pokerType.type == 0 || player.pokerType.type == 1)
					copyPokerType(player.pokerType, 
									(PokerType) (vecTemp
									.elementAt(0)));// 当前牌型为0或1时改为出第一手牌
				else
					copyPokerType(player.pokerType, 
									(PokerType) (vecTemp
									.elementAt(i)));
				vecTemp.clear();
				return 1;
			}
			for (i = player.iHandNum - 1; i >= 0; i--) {
				if ((pbImportant[i] & 2) != 0
						&& (pbImportant[i] & 4) == 0
						&& (pbImportant[i] & 8) == 0) {
					copyPokerType(player.pokerType, 
							(PokerType) (vecTemp
									.elementAt(i)));
					vecTemp.clear();
					return 1;
				}
			}
			// 可出炸弹或王炸
			if (iRemain > 1
					&& iBombMin == -1 && player.iHandNum == 2) {
				if (player.ptBomb.size() > 0) {
					copyPokerType(player.pokerType, 
							player.ptBomb
									.elementAt(0));
					vecTemp.clear();
					return 1;
				} else if (player.ptRocket.size() > 0) {
					copyPokerType(player.pokerType, 
							player.ptRocket
									.elementAt(0));
					vecTemp.clear();
					return 1;
				}
			}

			// Hands are counted as follows: each unplaced hand counts twice, each important hand
			// once, plus one spare. For example, with iRemain 1, iImportant 2 and 5 hands, 2+2+1=5
			// ≥ 5, so the lowest important hand is led.
			if (((iRemain << 1) + iImportant + 1 >= player.iHandNum)) {//剩余*2+重要+1>=总手数
				int iMinValue = 100, iMinIndex = -1;
				for (i = player.iHandNum - 1; i >= 0; i--) {
					if ((pbImportant[i] & 1) == 0)
						continue;	// 只在重要牌中找最小的
					if (((PokerType) vecTemp
							.elementAt(i)).value < iMinValue) {
						iMinIndex = i;
						iMinValue = ((PokerType) vecTemp
								.elementAt(i)).value;
					}
				}
				if (iMinIndex >= 0) {
					copyPokerType(player.pokerType, 
									(PokerType) (vecTemp
									.elementAt(iMinIndex)));
					vecTemp.clear();
					return 1;
				}
			}
			vecTemp.clear();
			return -1;
		} else	// 不先出牌
		{
			// When following, if the important hands plus about two turns per unplaced hand cover
			// the whole hand count, the hand is treated as winnable. It returns 2 when a rocket or
			// top bomb backs it, otherwise 1.
			if (iRemain > 0 && iImportant + (((iRemain - 1) << 1) + 2) >= player.iHandNum) { //重要+(剩余-1)*2+2>=总手数
				vecTemp.clear();
				if (!(iRemain > 0 && bHaveTrustRocket == 1))
					return 1;
				else
					return 2;
			}
			// Every hand is placed, all but at most one are important, and no bomb threshold was
			// found, so -2 is returned with no play chosen.
			if (iRemain == 0 && iImportant + 1 >= player.iHandNum && iBombMin < 0) {
				vecTemp.clear();
				return -2;
			}
			// Type 14 as the previous play blocks all splitting attempts.
			if (iPreType != 14) {
				for (i = player.iHandNum - 1; i >= 0; i--) {
					if ((pbImportant[i] & 1) == 0) {// 只看重要牌
						continue;
					}
					if (((PokerType) vecTemp
									.elementAt(i)).type < 1
							|| ((PokerType) vecTemp
									.elementAt(i)).type > 4) {
						continue;
						}
					if (((PokerType) vecTemp
									.elementAt(i)).value <= iPreValue)
						continue;
					
					// 手中剩余的最大单牌和最大对牌
					int iInHandMaxIndex=0,
							iInHandMaxDoubleIndex=0;
					// These hold the highest index still out with at least one card and with at
					// least two cards. They default to 0 when none is found.
					for (j = 14; j >= 0; j--)
						if (player.iCardNumLeft[j] > 0) {
							iInHandMaxIndex = j;
							break;
						}
					for (j = 14; j >= 0; j--)
						if (player.iCardNumLeft[j] > 1) {
							iInHandMaxDoubleIndex = j;
							break;
						}
					// Each case plays only part of a larger hand, as a single or a pair above
					// iPreValue. The hand count gets one extra penalty when the kept remainder or
					// kicker would no longer be the top card. The result is -3 with pokerType
					// already filled in.
					switch (((PokerType) vecTemp
							.elementAt(i)).type) {
					case 1:
						if (iPreType == 0
								&& ((PokerType) vecTemp
										.elementAt(i)).value >= iInHandMaxIndex
								&& (((iRemain << 1) + iImportant + 1) >= player.iHandNum)) {
							player.pokerType.type = 0;// type单个牌
							player.pokerType.value = ((PokerType) vecTemp
									.elementAt(i)).value;
							vecTemp.clear();
							return -3;
						}
						break;
					case 2:
						if (iPreType == 0) {
							if (((PokerType) vecTemp
									.elementAt(i)).value >= iInHandMaxIndex
									&& (((iRemain << 1) + iImportant + 1) >= player.iHandNum)) {
								player.pokerType.type = 0;// type单个牌
								player.pokerType.value = ((PokerType) vecTemp
										.elementAt(i)).value;
								vecTemp.clear();
								return -3;
							}
							break;
						}
						if (iPreType == 1
								&& ((PokerType) vecTemp
										.elementAt(i)).value >= iInHandMaxDoubleIndex
								&& (((iRemain << 1) + iImportant + 1 - (((PokerType) vecTemp
										.elementAt(i)).value >= iInHandMaxIndex ? 0
										: 1)) >= player.iHandNum)) {
							player.pokerType.type = 1;// type对牌
							player.pokerType.value = ((PokerType) vecTemp
									.elementAt(i)).value;
							vecTemp.clear();
							return -3;
						}
						break;
					case 3:
						if (iPreType == 0) {
							if (((PokerType) vecTemp
									.elementAt(i)).value >= iInHandMaxIndex
									&& (((iRemain << 1) + iImportant
											+ 1 - (((PokerType) vecTemp
											.elementAt(i)).withValues[0] >= iInHandMaxIndex ? 0
											: 1)) >= player.iHandNum)) {
								player.pokerType.type = 0;// type单个牌
								player.pokerType.value = ((PokerType) vecTemp
										.elementAt(i)).value;
								vecTemp.clear();
								return -3;
							}
							break;
						}
						if (iPreType == 1
								&& ((PokerType) vecTemp
										.elementAt(i)).value >= iInHandMaxDoubleIndex) {
							// j2 counts the extra hands created by splitting. Each of the main
							// value and the first kicker adds 1 when it is below the current top
							// single.
							int j2 = (((PokerType) vecTemp
									.elementAt(i)).value >= iInHandMaxIndex) ? 0
									: 1;
							if (((PokerType) vecTemp
									.elementAt(i)).withValues[0] < iInHandMaxIndex)
								j2++;
							if (((iRemain << 1)
									+ iImportant + 1 - j2) >= player.iHandNum) {
								player.pokerType.type = 1;// type对牌
								player.pokerType.value = ((PokerType) vecTemp
										.elementAt(i)).value;
								vecTemp.clear();
								return -3;
							}
						}
						break;
					case 4:
						if (iPreType == 0) {
							if (((PokerType) vecTemp
									.elementAt(i)).value >= iInHandMaxIndex
									&& (((iRemain << 1) + iImportant
											+ 1 - (((PokerType) vecTemp
											.elementAt(i)).withValues[0] >= iInHandMaxDoubleIndex ? 0
											: 1)) >= player.iHandNum)) {
								player.pokerType.type = 0;// type单个牌
								player.pokerType.value = ((PokerType) vecTemp
										.elementAt(i)).value;
								vecTemp.clear();
								return -3;
							}
							break;
						}
						if (iPreType == 1
								&& ((PokerType) vecTemp
										.elementAt(i)).value >= iInHandMaxDoubleIndex) {
							int j2 = (((PokerType) vecTemp
									.elementAt(i)).value >= iInHandMaxIndex) ? 0
									: 1;
							if (((PokerType) vecTemp
									.elementAt(i)).withValues[0] < iInHandMaxDoubleIndex)
								j2++;
							if (((iRemain << 1)
									+ iImportant + 1 - j2) >= player.iHandNum) {
								player.pokerType.type = 1;// type对牌
								player.pokerType.value = ((PokerType) vecTemp
										.elementAt(i)).value;
								vecTemp.clear();
								return -3;
							}
						}
						break;
					default:
						break;
					}
				}
			}
			vecTemp.clear();
			return -1;
		}
	}
}
