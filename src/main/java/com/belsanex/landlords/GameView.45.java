package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {

	boolean bCPUCoop = false;
	boolean bCPUCheat = false;
	
	ManagerPlayer manager;
	
	void updateCPUOther(int i) {
		Player player = manager.currPlayer;
		int postdown = -10;
		debug("other "+i+","+player.iHandWeight);

		// Give up without playing when the player to answer is holding a rocket (type 13), or a
		// bomb (type 12) that this hand can't top: it has no rocket and no bomb, or its last
		// bomb's value is not above that bomb's value.
		if (  ( i == 1 && 
				(player.prePlayer.pokerType.type == 13
				|| ( player.prePlayer.pokerType.type == 12
				&& player.ptRocket.size() == 0 
				&& (player.ptBomb.size() <= 0 || player.ptBomb.elementAt( player.ptBomb.size() - 1).value <= player.prePlayer.pokerType.value) )
				)
			) || ( i == 2 && 
					(player.nextPlayer.pokerType.type == 13  
					|| ( player.nextPlayer.pokerType.type == 12
					&& player.ptRocket.size() == 0 
					&& (player.ptBomb.size() <= 0 || player.ptBomb.elementAt( player.ptBomb.size() - 1).value <= player.nextPlayer.pokerType.value) )
					)
				)
			) {
			return;
		}
	
		// Endgame pass first: when the lander is down to one card this may choose a play and
		// return its value; a negative result means nothing was chosen.
		postdown = updateCPUWhileLander1(i);

		// With the lander on one card and nothing chosen, turn 2 passes outright and skips the
		// heuristics below.
		if (manager.lander.pokerList.size() == 1 && postdown < 0 && i == 2 ) {
			return;
		}
		
		if (postdown < 0)
		switch(i) {
		case 0:
		{
			int first = 0;
			// Find the lowest rank held; the scan ends at 15 when iCardNum is all zero.
			for (first = 0;first<15;first++) {
				if (player.iCardNum[first] > 0) break;
			}
				// The next player has one card left and this hand's lowest rank is below 4, so
				// lead a bomb, a rocket, or once (guarded by bGive1) the lowest single.
				if (player.nextPlayer.pokerList.size()==1 && 
					first < 4 && player.iHandNum > 1 ) {
					if (player.ptBomb.size() > 0 ) {
						copyPokerType(player.pokerType , player.ptBomb.elementAt(0));
						postdown = player.pokerType.value;
					} else if (player.ptRocket.size() > 0) {
						copyPokerType(player.pokerType , player.ptRocket.elementAt(0));
						postdown = player.pokerType.value;
					} else if (!player.bGive1) {
						for (first = 0;first < 15 ;first++) {
							if (player.iCardNum[first] > 0) {
								player.pokerType.type = 0;
								player.pokerType.value = first ;
								player.bGive1 = true;
								postdown = first;
								break;
							}
						}
					}
				} else {
					checkHandCardtoPost(true);
				}
		}
			break;
		case 1:
			// A bomb or rocket on the table rules out the "can finish" check.
			if (! (player.prePlayer.pokerType.type == 13 
					|| player.prePlayer.pokerType.type == 12) ) {
				postdown = checkHandCardType(false);
				// Bomb only when checkHandCardType reports a strong enough hand, the hand is
				// short, two or more bombs/rockets are held, or cheat mode is on and player 0 is
				// not the lander.
				if (postdown > 1 || 
						( postdown > 0 && player.iHandNum <= 2 ) ||
						( postdown > 0 && player.ptBomb.size() + player.ptRocket.size() > 1 ) ||
						( bCPUCheat && ! manager.players[0].bLander && postdown > 0) 
						) {
					// When iCardNumLeft[13] or [14] is not above zero, or the previous play is
					// outside 2..3 cards, the first bomb is copied, else the first rocket; that
					// else branch assumes ptRocket is not empty.
					if (player.iCardNumLeft[13] <= 0 || player.iCardNumLeft[14] <= 0 ||
							 player.prePlayer.pokerList.size() < 2 || player.prePlayer.pokerList.size() > 3
						) { 
						if (player.ptBomb.size() > 0 ) {
							copyPokerType(player.pokerType,player.ptBomb.elementAt(0));
						} else 
							copyPokerType(player.pokerType,player.ptRocket.elementAt(0));
					}
				} else if (player.nextPlayer.pokerList.size()==1) {
					int first = -1;
					int last = -1;
					// This reuses the parameter i as the loop index; i is not read again after
					// this point.
					for (i = 0;i < 15; i++) {
						if (first < 0 && player.iCardNum[i] > 0)
							first = i;
						if (player.iCardNum[i] == 4)
							last = i;
					}
					// A rocket with no four-of-a-kind counts as rank 14, so the check below yields
					// type 13.
					if (last < 0 && player.ptRocket.size() > 0) last = 14;
					if (first  < 4 && last >= 0) {
						if (last < 14) {
							player.pokerType.value = last;
							player.pokerType.type = 12 ;
						} else {
							player.pokerType.type = 13;
							player.pokerType.value = last;
						}
						postdown = last;
					}
				 
				}
			}

			// The next player has one card left and the highest card held has value below 3, so
			// spend a rocket or the first bomb to take control.
			if (postdown < 0 &&
					player.nextPlayer.pokerList.size()==1 && 
					player.pokerList.elementAt(player.pokerList.size() - 1).value < 3 && player.iHandNum > 1
					) {
				if (player.ptRocket.size() > 0) {
					postdown = 14;player.pokerType.type = 13; player.pokerType.value = 14; 
				} else
				if (player.ptBomb.size() > 0 ) {
					postdown = player.ptBomb.elementAt(0).value;player.pokerType.type = 12; player.pokerType.value = postdown; 
				} 
			
				// Let one low single (value below 7) through, only once, by returning without
				// posting.
				if (player.prePlayer.pokerType.type == 0 &&
						player.prePlayer.pokerType.value < 7 &&
						!player.bGive1) {
					player.bGive1 = true;
					return;
				}
				if (postdown  < 0) {
				postdown = checkCardtoPost(player.prePlayer.pokerType , 0, false , false);
				// Rather than beat a low single cheaply, answer with this hand's first card when
				// its value is above 10.
				if (postdown >= 0 && 
						player.prePlayer.pokerType.type == 0 &&
						postdown < player.pokerList.elementAt(0).value && 
						player.pokerList.elementAt(0).value > 10) {
					postdown = player.pokerList.elementAt(0).value;
					player.pokerType.value = postdown;
					player.pokerType.type = 0;
				}
				}
				// Ends case 1 here, so the fallback search below is skipped.
				break;
			}
			
			
			if (bCPUCoop && postdown < 0) { 
				postdown = checkCardtoPost(player.prePlayer.pokerType , 1, false , false);
				if (postdown < 0 && player.prePlayer.pokerList.size() <  8) {
					postdown = checkCardtoPost(player.prePlayer.pokerType , 0, false , false);
				} 
			}
		
			// Fallback searches by strategy code, each tried only when the previous play had fewer
			// cards than its threshold (12, 10, 6, 4) and nothing was found yet.
			if (postdown < 0) postdown = checkCardtoPost(player.prePlayer.pokerType , 3, false , false);
			if (postdown < 0 && player.prePlayer.pokerList.size() < 12)  postdown = checkCardtoPost(player.prePlayer.pokerType , 2, false , false);
			if (postdown < 0 && player.prePlayer.pokerList.size() <  10) {
				postdown = checkCardtoPost(player.prePlayer.pokerType , 5, false , false);
			}
			if (postdown < 0 && player.prePlayer.pokerList.size() <  6) 
				postdown = checkCardtoPost(player.prePlayer.pokerType , 4, false , false);
				
			if (postdown < 0 && player.prePlayer.pokerList.size() <  4) 
					postdown = checkCardtoPost(player.prePlayer.pokerType , (player.iHandWeight < 20 ? 0 : 1), false , false);
			
			// Holding exactly one pair as the whole two-card hand, answer a single with one card
			// of the pair when the next player has more than two cards.
			if (postdown < 0 && 
					player.ptDouble.size() == 1 &&  player.pokerList.size() == 2 
					&&  player.prePlayer.pokerType.type == 0 
					&& player.nextPlayer.pokerList.size() > 2 
					&& player.ptDouble.elementAt(0).value > player.prePlayer.pokerType.value
					) {
				postdown = player.ptDouble.elementAt(0).value;
				player.pokerType.value = postdown;
				player.pokerType.type = 0;
		
			}
			
			// The previous play is a single card and neither this player nor the next has posted
			// yet: use the highest bomb when it beats what is on the table, else the rocket.
			if (postdown < 0 && player.prePlayer.pokerList.size() ==  1 
					&& player.iPostCount == 0		&& player.nextPlayer.iPostCount ==0	
				) { 
				if (player.ptBomb.size() > 0 &&
						(player.prePlayer.pokerType.type < 12 || 	
						( player.prePlayer.pokerType.type == 12 &&  player.prePlayer.pokerType.value <  player.ptBomb.elementAt(player.ptBomb.size() - 1).value) 				
					)) {
						
					postdown = player.ptBomb.elementAt(player.ptBomb.size() - 1).value;
					copyPokerType(player.pokerType , player.ptBomb.elementAt(player.ptBomb.size() - 1));
				} else if (player.ptRocket.size() > 0 ) {
					copyPokerType(player.pokerType , player.ptRocket.elementAt(0));
					postdown = 14;
				}
			}

			// A result of -3 means checkHandCardType already set pokerType to a play over the
			// given type and value, so postdown takes that value.
			if (postdown < 0 && player.prePlayer.pokerType.type <= 1 &&
					checkHandCardType(false,player.prePlayer.pokerType.type, player.prePlayer.pokerType.value) == 
					-3
					) {
				postdown = player.pokerType.value;
			}
			break;
		case 2:
			if (! (player.nextPlayer.pokerType.type == 13 
					|| player.nextPlayer.pokerType.type == 12) ) {
				postdown = checkHandCardType(false);
				if (postdown > 1 || 
						( postdown > 0 && player.iHandNum <= 2 ) ||
						( postdown > 0 && player.ptBomb.size() + player.ptRocket.size() > 1 ) ||
						( bCPUCheat && ! manager.players[0].bLander && postdown > 0) 
						
						) {
					
					if (player.iCardNumLeft[13] <= 0 || player.iCardNumLeft[14] <= 0 ||
							 player.prePlayer.pokerList.size() < 2 || player.prePlayer.pokerList.size() > 3
						) {
						if (player.ptBomb.size() > 0 ) {
							copyPokerType(player.pokerType,player.ptBomb.elementAt(0));
						} else if (player.ptRocket.size() > 0 ){
							copyPokerType(player.pokerType,player.ptRocket.elementAt(0));
						} 
					}
				}
			}

			// Without co-op, the next player holding one card and this hand's highest card having
			// value below 3 means a rocket or bomb is spent.
			if (!bCPUCoop && postdown < 0 && 
					player.nextPlayer.pokerList.size()==1 && 
					player.pokerList.elementAt(player.pokerList.size() - 1).value < 3 && player.iHandNum > 1
					&& (player.ptBomb.size() > 0||player.ptRocket.size() > 0)) {
				if (player.ptRocket.size() > 0) {
					postdown = 14;player.pokerType.type = 13; player.pokerType.value = 14; 
				} else {
					postdown = player.ptBomb.elementAt(0).value;player.pokerType.type = 12; player.pokerType.value = postdown; 
				}
				break;
			} else {
				if (postdown < 0) {
					// When bCanWin holds with under 4 hand groups, or in roughly 80% of cases when
					// the next player led a single below 10, try strategy 3.
					if ( (player.bCanWin && player.iHandNum < 4) || ( 	player.nextPlayer.pokerType.type == 0 
							&& player.nextPlayer.pokerType.value < 10 
							&& getRand(100) < 80) ) {
						postdown = checkCardtoPost(player.nextPlayer.pokerType , 3, false , false);
					}	
				}
			}
			
				if (postdown < 0 &&
					player.ptDouble.size() == 1 &&  player.pokerList.size() == 2 
					&&  player.nextPlayer.pokerType.type == 0 
					&& player.nextPlayer.pokerList.size() > 8 
					&& player.ptDouble.elementAt(0).value > 9
				&& player.ptDouble.elementAt(0).value > player.nextPlayer.pokerType.value
				) {
					postdown = player.ptDouble.elementAt(0).value;
					player.pokerType.value = postdown;
					player.pokerType.type = 0;
			} else {			
				if (postdown < 0 && checkHandCardType(false) == -2) {
					postdown = checkCardtoPost(player.nextPlayer.pokerType , 2, false , false);
				}
			}

			// A result of 2 from checkHandCardType means the hand can finish after a bomb; the
			// else branch assumes a rocket is held.
			if (postdown < 0 && checkHandCardType(false) == 2) {
				if (player.ptBomb.size() > 0 ) {
					copyPokerType(player.pokerType , player.ptBomb.elementAt(player.ptBomb.size() - 1));
				} else {
					copyPokerType(player.pokerType , player.ptRocket.elementAt(0));
				}
				postdown = player.pokerType.value;
			}
			
			if (postdown < 0 && player.nextPlayer.pokerType.type <= 1 &&
					checkHandCardType(false,player.nextPlayer.pokerType.type, player.nextPlayer.pokerType.value)
					== -3) {
				postdown = player.pokerType.value;
			}
			break;
		}
		debug("other over");
		// A non-negative postdown means pokerType holds the chosen play.
		if (postdown >= 0) {
			checkWingValue(player);
			postCPUPoker(player.pokerType);
		}
	}

	/**
	 * Returns the value to play when the lander has at most one card and the current player is not
	 * the lander, or -1 when nothing is chosen.
	 */
	int updateCPUWhileLander1(int turn) {
		if (manager.lander.pokerList.size() > 1) return -1;
		if (manager.currPlayer == manager.lander) return -1;
		Player CPU = manager.currPlayer;
		int first = 0,last = 14;
		// Highest rank still left outside this hand; it falls back to 0 when iCardNumLeft is all
		// zero.
		while (last >= 0) {
			if (CPU.iCardNumLeft[last] > 0) break;
			last --;
		}
		if (last < 0) last = 0;
		// Count the singles from the end of ptSingle that are above every card still out; the
		// count stops at the first single that is not.
		first = CPU.ptSingle.size() - 1;
		int handpos = 0;
		while (first >= 0) {
			if (CPU.ptSingle.elementAt(first).value > last )
				handpos ++;
			else
			break;
			 first --;
		}
		
			if (turn == 0) {
				// Every single but at most one is sure to win, so lead a group rather than a lone
				// low single.
				if (CPU.ptSingle.size() <= handpos + 1) {
					if (CPU.ptDouble.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptDouble.elementAt(0));
					} else if (CPU.ptThree.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptThree.elementAt(0));
					} else if (CPU.ptBomb.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1));
					} else if (CPU.ptRocket.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptRocket.elementAt(0));
					} else if (CPU.ptLink.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptLink.elementAt(0));
					} else if (CPU.ptDoubleLink.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptDoubleLink.elementAt(0));
					} else if (CPU.ptPlane.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptPlane.elementAt(0));
					} else if (CPU.ptSingle.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptSingle.elementAt(CPU.ptSingle.size() - 1));
					} 
					// Return 1 unless the copied type is 14.
					if (CPU.pokerType.type != 14 ) {
						return 1;
					}
				} else {
					if (CPU.nextPlayer.bLander) {
						if (CPU.ptDouble.size() > 0) {
							copyPokerType(CPU.pokerType, CPU.ptDouble.elementAt(0));
							return 1;
						}
						if (CPU.ptSingle.size() > 0) {
							copyPokerType(CPU.pokerType, CPU.ptSingle.elementAt(CPU.ptSingle.size() - 1));
							return 1;
						}
					}
				}
			} else {
				// On a follow the rocket comes first, then the highest bomb, but only if it beats
				// a bomb on the table.
				if ( CPU.ptSingle.size() <= handpos + 1 && CPU.ptRocket.size() > 0) {
					copyPokerType(CPU.pokerType, CPU.ptRocket.elementAt(0));return 14    ;
				}
				if ( CPU.ptSingle.size() <= handpos + 1 && CPU.ptBomb.size() > 0) {
						if (turn == 1 &&  CPU.prePlayer.pokerType.type != 13
								&& ( CPU.prePlayer.pokerType.type != 12
								|| CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1).value > CPU.prePlayer.pokerType.value)
							) {
							first = CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1).value;
							copyPokerType(CPU.pokerType, CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1));
							return first;
						}
						if (turn == 2 && CPU.nextPlayer.pokerType.type != 13
								&& ( CPU.nextPlayer.pokerType.type != 12
								|| CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1).value > CPU.nextPlayer.pokerType.value)
							) {
							first = CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1).value;
							copyPokerType(CPU.pokerType, CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1));
							return first;
						}
				} else {
					// Every single is sure to win, so answer with strategy 2.
					if (CPU.ptSingle.size() <= handpos) {
					first = checkCardtoPost(turn == 1 ? CPU.prePlayer.pokerType : CPU.nextPlayer.pokerType , 2, false , false);
					return first;
					} else {//单牌多
						if (checkHandCardType(false) > 0) {
						    if (CPU.ptBomb.size() > 0)	{
				    			copyPokerType(CPU.pokerType, CPU.ptBomb.elementAt(0));
				    			return CPU.pokerType.value;
				    		}
							else {
								copyPokerType(CPU.pokerType, CPU.ptRocket.elementAt(0));
				    			return CPU.pokerType.value;
					
							}	
						}
					}
				}
			}
			return -1;
	}	
}
