package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
	static int iTaskFinished[][];
	int iFestPressIdx;
	int iTouchX;
	int iTouchY;
	static boolean bGetPrize[];
	boolean bCPUCoop = false;
	boolean bCPUCheat = false;
	boolean bTaskMove;

	int iShopPressIdx;

	int taskValue_1_5[];
	int iTaskFinished_1_5[];
	int iSuccTask[];
	int taskValue[][];
	int iFestivalDetailsPressIdx;
	String iFestivalTaskName[];
	int iSerFestivalTaskGetCoins[];
	int iSerFestivalTaskGetScores[];
	int iSerFestivalTaskGetSuccScores[];
	int iSerFestivalTaskGetVips[];
	int iSerFestivalTaskFee[];
	int iFestTaskPressIdx[];
	int iTaskTab;

	int isDefaultFestivalGet[];
	int isDefaultFestivalFinished[];
	int isFestivalFinished[];

	int iTopTab;
	boolean binTop[];

	UIButton btnTop;
	int iTopPrizeCoin;

	UIButton btnBack;
	ManagerPlayer manager;

	void touchUpTask() {
		int i;


		btnBack.bHighLight = false;
		bTaskMove = false;
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			initMenu();
		} else {
			if (iShopPressIdx == -1)
				return;
			else if (1 == iTaskTab) {
				if (iShopPressIdx == 0 || iShopPressIdx == 1
						|| iShopPressIdx == 2) {
					// A fixed festival reward pays only when it was granted (get flag 1) and not
					// yet claimed (finished flag 0).
					if (isDefaultFestivalGet[iShopPressIdx] != 1
							|| isDefaultFestivalFinished[iShopPressIdx] != 0)
						return;
					switch (iShopPressIdx) {
					case 0:
						addCoin(2000);
						manager.iSuccScore += 100;
						addCoinEff(2000);
						showTip("奖励： 2000 金币100成就值", 20);
						break;
					case 1:
						addItem(7, 1);
						manager.iSuccScore += 200;
						showTip("奖励： 1 张贵族卡200成就值", 20);
						break;
					case 2:
						addCoin(5000);
						manager.iSuccScore += 100;
						addCoinEff(5000);
						showTip("奖励： 5000 金币100成就值", 20);
						break;
					}
					// Marking the row claimed and saving right after the reward keeps it from
					// being paid again after a restart.
					isDefaultFestivalFinished[iShopPressIdx] = 1;
					iShopPressIdx = -1;
					saveGame();
					return;
				}
				iShopPressIdx -= 3;
				// Indices 0-2 are fixed festival rows, so server festival tasks are stored from 0;
				// subtracting 3 maps the pressed row onto those arrays.
				if (isFestivalTaskInvalid(iFestTaskPressIdx[iShopPressIdx])) {
					if (isFestivalTaskFinished(iShopPressIdx)) {
						if (isFestivalFinished[iShopPressIdx] == 0) {
							// A reward is granted locally when the task has no fee or the sid
							// parses to 0; otherwise the claim goes through request 20 instead. A
							// non-numeric sid makes parseInt throw here.
							if (iSerFestivalTaskFee[iShopPressIdx] == 0 || Integer.parseInt(manager.sid) == 0) {
								// The finished flag is set before any reward is added, so a
								// repeated tap on the same row falls through the check above and
								// pays nothing twice.
								isFestivalFinished[iShopPressIdx] = 1;
								manager.iCoinPrize += iSerFestivalTaskGetCoins[iShopPressIdx];
								addCoin(iSerFestivalTaskGetCoins[iShopPressIdx]);
								addCoinEff(iSerFestivalTaskGetCoins[iShopPressIdx]);
								manager.iScore += iSerFestivalTaskGetScores[iShopPressIdx] ;
								manager.iSuccScore += iSerFestivalTaskGetSuccScores[iShopPressIdx] ;
								manager.iVipScore += iSerFestivalTaskGetVips[iShopPressIdx] ;
								manager.iVip = addVipLv();
								i = iShopPressIdx;
								showTip("已获得"+iFestivalTaskName[i] + strGetTaskGift() +"的所有奖励", 20);
								saveGame();
								iShopPressIdx = -1;
								return;
							} else {
								// The pressed festival slot is stored for the HTTP request, since
								// iShopPressIdx is not reset on this path.
								iFestPressIdx = iFestTaskPressIdx[iShopPressIdx] ;
								startHttp(20, true);
							}
						}
					} else {
						initFestivalDetails();
						iFestivalDetailsPressIdx = iShopPressIdx;
						iShopPressIdx = -1;
						return;
					}
				}
			} else {
				if (iShopPressIdx == 0 || iShopPressIdx == 1) {
					// Each task uses two slots: even index holds the coin value, odd index the
					// claimed flag. Row 1 reads coins at 2 and its flag at 3.
					if (iTaskFinished_1_5[iShopPressIdx * 2 + 1] == 0) {
						iTaskFinished_1_5[iShopPressIdx * 2 + 1] = 1;
						manager.iCoinPrize += taskValue_1_5[iShopPressIdx << 1];
						addCoin(taskValue_1_5[iShopPressIdx << 1]);
						addCoinEff(taskValue_1_5[iShopPressIdx << 1]);
						manager.iSuccScore += iSuccTask[iShopPressIdx];
						i = iShopPressIdx;
						showTip("奖励： " + taskValue_1_5[i * 2] + " 金币" + iSuccTask[i] + "成就分",
								20);
						saveGame();
						iShopPressIdx = -1;
					}
					return;
				}
				// The first two rows are the 1-5 tasks, so the rest of the tab starts at row 0
				// after subtracting 2; iSuccTask is still indexed with +2 to keep one shared
				// table.
				iShopPressIdx -= 2;
				if (iTaskFinished[iTaskTab][iShopPressIdx * 2 + 1] == 0) {
					iTaskFinished[iTaskTab][iShopPressIdx * 2 + 1] = 1;
					manager.iCoinPrize += taskValue[iTaskTab][iShopPressIdx << 1];
					addCoin(taskValue[iTaskTab][iShopPressIdx << 1]);
					addCoinEff(taskValue[iTaskTab][iShopPressIdx << 1]);
					manager.iSuccScore += iSuccTask[iShopPressIdx + 2];
					i = iShopPressIdx + 2;
					showTip("奖励： " + taskValue[iTaskTab][iShopPressIdx << 1] + " 金币"
							+ iSuccTask[i] + "成就分", 20);
					saveGame();
					iShopPressIdx = -1;
				}
				return;
			}
		}
	}

	void touchUpTop() {
		bTaskMove = false;
		if (btnBack.bHighLight) {
			btnBack.bHighLight = false;
			this.popState();
			return;
		}
		if (btnTop.bHighLight) {
			// The top-list prize pays only when the player is ranked in this tab and has not
			// claimed it; the flag is set and saved before coins are added.
			if (binTop[iTopTab] && !bGetPrize[iTopTab]) {
				bGetPrize[iTopTab] = true;
				this.saveGame();
				this.manager.iCoinPrize += iTopPrizeCoin;
				this.addCoin(iTopPrizeCoin);
				this.addCoinEff(iTopPrizeCoin);
				this.showTip("获得" + iTopPrizeCoin + "金币", 0x14);
			}
			btnTop.bHighLight = false;
		}
	}

	void touchUpToplist() {
		bTaskMove = false;
		btnBack.bHighLight = false;
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			popState();
		}
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {

	}

	void updateCPU() {
		int iCardRelation;
		Player currPlayer;

		currPlayer = manager.currPlayer;
		if (currPlayer.pokerType == null)
			currPlayer.pokerType = new PokerType();
		// A zero hand weight means the hand has not been organized yet, so it is rebuilt before
		// any decision reads the weight or grouped lists.
		if (currPlayer.iHandWeight == 0)
			organizePoker();
		// 1 means the previous player made the last play, 2 means the next player did, 0 means
		// this player leads a fresh round.
		iCardRelation = 0;
		if (currPlayer.prePlayer.pokerForViewList.size() > 0)
			iCardRelation = 1;
		else if (currPlayer.nextPlayer.pokerForViewList.size() > 0)
			iCardRelation = 2;
		// The CPU picks a strategy by where the lander sits: after the lander, before the lander,
		// or being the lander itself.
		if (currPlayer.prePlayer.bLander)
			updateCPUOther(iCardRelation);
		else if (currPlayer.nextPlayer.bLander)
			updateCPUDoor(iCardRelation);
		else
			updateCPULander(iCardRelation);
		// The turn always passes on, whether or not the chosen strategy posted cards.
		passToNext();
	}

	void updateCPUDoor(int iCardRelation) {
		int iCheat, iPostCard, i, j;
		Player currPlayer;

		currPlayer = manager.currPlayer;
		iCheat = 0;
		debug("door start,"+currPlayer.iHandWeight);
		// skip the turn when the last play is a rocket, or a bomb that cannot be beaten
		if (iCardRelation == 1) {
			// Type 13 is never answered; type 12 is answered only when a rocket is held or the
			// highest bomb outranks it. The last bomb element is taken as the strongest.
			if (currPlayer.prePlayer.pokerType.type != 13
					&& (currPlayer.prePlayer.pokerType.type != 12
							|| currPlayer.ptRocket.size() != 0 || (currPlayer.ptBomb
								.size() > 0
								&& (currPlayer.ptBomb.elementAt(
										currPlayer.ptBomb.size() - 1).value > currPlayer.prePlayer.pokerType.value))))
				iCheat = 1;
		} else if (iCardRelation == 2) {
			if (currPlayer.nextPlayer.pokerType.type != 13
					&& (currPlayer.nextPlayer.pokerType.type != 12
							|| currPlayer.ptRocket.size() != 0 || (currPlayer.ptBomb
								.size() > 0
								&& (currPlayer.ptBomb.elementAt(
										currPlayer.ptBomb.size() - 1).value > currPlayer.nextPlayer.pokerType.value))))
				iCheat = 1;
		} else
			iCheat = 1;
		if (iCheat != 0) {
			iPostCard = updateCPUWhileLander1(iCardRelation);
			// With the lander on one card and no follow-up available, this player stays silent
			// against a previous player's non-single play rather than continuing.
			if (manager.lander.pokerList.size() == 1 && iPostCard < 0
					&& iCardRelation == 1
					&& currPlayer.prePlayer.pokerType.type != 0)
				return;
			if (iPostCard < 0) {
				switch (iCardRelation) {
				case 0:
					checkHandCardtoPost(true);
					break;
				case 1:
					if (currPlayer.prePlayer.pokerType.type != 12
							&& currPlayer.prePlayer.pokerType.type != 13) {
						iPostCard = checkHandCardType(false);
						// A bomb or rocket is used when the hand classification, a short hand,
						// several bombs, or cheat mode against a human non-lander favours it, and
						// only when one of cards 13 and 14 is gone or the next player holds other
						// than 2-3 cards.
						if ((iPostCard > 1
								|| iPostCard > 0
								&& currPlayer.iHandNum <= 2
								|| iPostCard > 0
								&& currPlayer.ptBomb.size()
										+ currPlayer.ptRocket.size() > 1 || bCPUCheat
								&& !manager.players[0].bLander
								&& iPostCard > 0)
								&& (currPlayer.iCardNumLeft[13] <= 0
										|| currPlayer.iCardNumLeft[14] <= 0
										|| currPlayer.nextPlayer.pokerList
												.size() < 2 || currPlayer.nextPlayer.pokerList
										.size() > 3)) {
							if (currPlayer.ptBomb.size() > 0)
								copyPokerType(currPlayer.pokerType,
										currPlayer.ptBomb.elementAt(0));
							else if (currPlayer.ptRocket.size() > 0)
								copyPokerType(currPlayer.pokerType,
										currPlayer.ptRocket.elementAt(0));
						}
					}
					if (iPostCard < 0
							&& currPlayer.nextPlayer.pokerForViewList.size() > 0) {
						if (currPlayer.nextPlayer.pokerList.size() == 1
								&& currPlayer.prePlayer.pokerType.type == 0
								&& currPlayer.prePlayer.pokerType.value <= 10)
							iPostCard = checkCardtoPost(
									currPlayer.prePlayer.pokerType, 4, true,
									false);
						else
							iPostCard = checkCardtoPost(
									currPlayer.prePlayer.pokerType, 3, true,
									true);
						// Spending a card above rank 7 against a pair or longer play is dropped
						// when not cooperating and the hand is still long and strong.
						if (iPostCard > 7
								&& !bCPUCoop
								&& currPlayer.prePlayer.pokerType.type >= 2
								&& currPlayer.iHandNum > 3
								&& currPlayer.iHandWeight > 100)
							iPostCard = -1;
						if (iPostCard >= 0
								&& currPlayer.prePlayer.pokerType.type == 0) {
							// The chosen single is removed temporarily and the hand reorganized to
							// see what is left; it is restored below before the final pick.
							currPlayer.iCardNum[iPostCard]--;
							organizePoker();
							checkHandCardtoPost(false);
							// If what remains has a lower single and the chosen card is above 10,
							// that lower single is played instead when it still beats the previous
							// card; otherwise the choice is recomputed.
							if (currPlayer.pokerType.type == 0
									&& currPlayer.pokerType.value < iPostCard
									&& iPostCard > 10) {
								if (currPlayer.pokerType.value > currPlayer.prePlayer.pokerType.value) {
									i = currPlayer.pokerType.value;
									j = 1;
								} else {
									i = -1;
									j = 0;
								}
							} else {
								i = iPostCard;
								j = 0;
							}
							// Restoring the card before organizePoker keeps the counts and grouped
							// lists consistent with the real hand.
							currPlayer.iCardNum[iPostCard]++;
							organizePoker();
							if (j == 0)
								iPostCard = checkCardtoPost(
										currPlayer.prePlayer.pokerType, 3,
										true, true);
							else
								iPostCard = i;
						}
					} else {
						if (currPlayer.nextPlayer.pokerList.size() == 1
								&& currPlayer.prePlayer.pokerType.type == 0
								&& currPlayer.prePlayer.pokerType.value <= 10)
							iPostCard = checkCardtoPost(
									currPlayer.prePlayer.pokerType, 1, true,
									false);
						else if (currPlayer.prePlayer.pokerType.type <= 4) {
							iPostCard = checkCardtoPost(
									currPlayer.prePlayer.pokerType, 3,
									currPlayer.prePlayer.pokerType.type == 0,
									true);
							if (currPlayer.prePlayer.pokerType.type >= 2
									&& iPostCard > 7)
								iPostCard = -1;
						}
						if (iPostCard < 0
								&& currPlayer.prePlayer.pokerType.type == 0
								&& currPlayer.prePlayer.pokerType.value < 8)
							iPostCard = checkCardtoPost(
									currPlayer.prePlayer.pokerType, 5, true,
									false);
						if (iPostCard >= 0
								&& currPlayer.prePlayer.pokerType.type == 0) {
							currPlayer.iCardNum[iPostCard]--;
							organizePoker();
							checkHandCardtoPost(false);
							if (currPlayer.pokerType.type == 0
									&& currPlayer.pokerType.value < iPostCard
									&& iPostCard > 10) {
								if (currPlayer.pokerType.value > currPlayer.prePlayer.pokerType.value) {
									i = currPlayer.pokerType.value;
									j = 1;
								} else {
									i = -1;
									j = 0;
								}
							} else {
								i = iPostCard;
								j = 0;
							}
							currPlayer.iCardNum[iPostCard]++;
							organizePoker();
							if (j == 0)
								iPostCard = checkCardtoPost(
										currPlayer.prePlayer.pokerType, 3,
										true, true);
							else
								iPostCard = i;
						}
						// With exactly one pair making up the whole two-card hand, one card of the
						// pair is played as a single when it beats the previous single.
						if (iPostCard < 0 && currPlayer.ptDouble.size() == 1
								&& currPlayer.pokerList.size() == 2
								&& currPlayer.prePlayer.pokerType.type == 0
								&& currPlayer.prePlayer.pokerList.size() > 2
								&& (currPlayer.ptDouble.elementAt(0).value > currPlayer.prePlayer.pokerType.value)) {
							iPostCard = currPlayer.ptDouble.elementAt(0).value;
							currPlayer.pokerType.value = iPostCard;
							currPlayer.pokerType.type = 0;
						}
					}
					if (iPostCard < 0
							&& checkHandCardType(false) == -2)
						iPostCard = checkCardtoPost(
								currPlayer.prePlayer.pokerType, 2, false, false);
					// A classification of 2 means the hand can be finished with a bomb or rocket,
					// so the strongest bomb is played, or the rocket when no bomb exists.
					if (iPostCard < 0 && checkHandCardType(false) == 2) {
						if (currPlayer.ptBomb.size() > 0)
							copyPokerType(currPlayer.pokerType, currPlayer.ptBomb
									.elementAt(currPlayer.ptBomb.size() - 1));
						else
							copyPokerType(currPlayer.pokerType, currPlayer.ptRocket.elementAt(0));
						iPostCard = currPlayer.pokerType.value;
					}
					// Result -3 means the check already placed a beating single or pair in
					// pokerType, so its value becomes the posted card.
					if (iPostCard < 0 && currPlayer.prePlayer.pokerType.type <= 1
							&& checkHandCardType(false,
									currPlayer.prePlayer.pokerType.type,
									currPlayer.prePlayer.pokerType.value) == -3)
						iPostCard = currPlayer.pokerType.value;
					break;
				case 2:
					if (currPlayer.nextPlayer.pokerType.type != 12
							&& currPlayer.nextPlayer.pokerType.type != 13) {
						iPostCard = checkHandCardType(false);
						if ((iPostCard > 1
								|| iPostCard > 0
								&& currPlayer.iHandNum <= 2
								|| iPostCard > 0
								&& currPlayer.ptBomb.size()
										+ currPlayer.ptRocket.size() > 1 || bCPUCheat
								&& !manager.players[0].bLander
								&& iPostCard > 0)
								&& (currPlayer.iCardNumLeft[13] <= 0
										|| currPlayer.iCardNumLeft[14] <= 0
										|| currPlayer.nextPlayer.pokerList
												.size() < 2 || currPlayer.nextPlayer.pokerList
										.size() > 3)) {
							if (currPlayer.ptBomb.size() > 0)
								copyPokerType(currPlayer.pokerType,
										currPlayer.ptBomb.elementAt(0));
							else
								copyPokerType(currPlayer.pokerType,
										currPlayer.ptRocket.elementAt(0));
						}
					}
					// In coop mode the next player is the teammate's partner target, so lighter
					// answers are tried first, the smallest one only while that hand is below 8
					// cards.
					if (iPostCard < 0 && bCPUCoop) {
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 1, false, false);
						if (iPostCard < 0 && currPlayer.nextPlayer.pokerList.size() < 8)
							iPostCard = checkCardtoPost(
									currPlayer.nextPlayer.pokerType, 0, false,
									false);
					}
					if (iPostCard < 0)
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 3, true, false);
					// Each later fallback is allowed only as the next player's hand shrinks, so
					// stronger cards are spent only when the opponent is closer to finishing.
					if (iPostCard < 0 && currPlayer.nextPlayer.pokerList.size() < 12)
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 2, true, false);
					if (iPostCard < 0 && currPlayer.nextPlayer.pokerList.size() < 10)
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 5, false,
								false);
					if (iPostCard < 0 && currPlayer.nextPlayer.pokerList.size() < 8)
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 4, true, false);
					if (iPostCard < 0 && currPlayer.nextPlayer.pokerList.size() < 5)
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType,
								currPlayer.iHandWeight >= 30 ? 1 : 0, true,
								false);
					if (iPostCard < 0 && currPlayer.nextPlayer.pokerType.type == 0
							&& (currPlayer.nextPlayer.pokerType.value <= 7))
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 1, true, false);
					if (iPostCard < 0
							&& currPlayer.nextPlayer.pokerType.type == 0)
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 4, true, false);
					if (iPostCard < 0
							&& currPlayer.ptDouble.size() == 1
							&& currPlayer.pokerList.size() == 2
							&& currPlayer.nextPlayer.pokerType.type == 0
							&& (currPlayer.ptDouble.elementAt(0).value > currPlayer.nextPlayer.pokerType.value)) {
						iPostCard = currPlayer.ptDouble.elementAt(0).value;
						currPlayer.pokerType.value = iPostCard;
						currPlayer.pokerType.type = 0;
					}
					// When the next player is on one card and neither this player nor the previous
					// one has posted yet, a bomb or the rocket is played if it beats their last
					// play.
					if (iPostCard < 0
							&& currPlayer.nextPlayer.pokerList.size() == 1
							&& currPlayer.iPostCount == 0
							&& currPlayer.prePlayer.iPostCount == 0
							&& (currPlayer.ptBomb.size() > 0 || currPlayer.ptRocket
									.size() > 0))
						if (currPlayer.ptBomb.size() > 0
								&& (currPlayer.nextPlayer.pokerType.type < 12 || (currPlayer.nextPlayer.pokerType.type == 12 && currPlayer.nextPlayer.pokerType.value < currPlayer.ptBomb.elementAt(currPlayer.ptBomb.size() - 1).value))) {
							iPostCard = currPlayer.ptBomb.elementAt(
									currPlayer.ptBomb.size() - 1).value;
							copyPokerType(currPlayer.pokerType, currPlayer.ptBomb.elementAt(currPlayer.ptBomb.size() - 1));
						} else if (currPlayer.ptRocket.size() > 0) {
							copyPokerType(currPlayer.pokerType, currPlayer.ptRocket.elementAt(0));
							// 14 is used as the posted value for the rocket; any non-negative
							// value only signals that a play was chosen.
							iPostCard = 14;
						}
					if (iPostCard < 0
							&& currPlayer.nextPlayer.pokerType.type <= 1
							&& checkHandCardType(false,
									currPlayer.nextPlayer.pokerType.type,
									currPlayer.nextPlayer.pokerType.value) == -3)
						iPostCard = currPlayer.pokerType.value;
					break;
				}
			}
			// A negative result means pass; a play posts pokerType after checkWingValue adjusts
			// its attached cards.
			if (iPostCard >= 0) {
				checkWingValue(currPlayer);
				postCPUPoker(currPlayer.pokerType);
			}
			debug("door over");
		}
	}

}
