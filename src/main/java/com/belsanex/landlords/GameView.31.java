package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Const, Runnable {

	static boolean bNeedDownload = false;
	static int iExitState;
	static int iLoadExitState;
	static int iExitScore;
	static int iExitCoin;

	byte iGameState = 15;

	Bitmap[] imgTime;
	int[] imgTimeId;

	int[][] roomValues;

	NinePatch imgNine[];
	int[] imgNineId;

	int iRoomIdx;

	int[] imgEffsId;
	String[] imgEffResName;
	byte[] imgEffSize;
	byte[] imgEffStart;
	Bitmap[][] imgEffs;
	Bitmap[] imgEffPrizeItem;
	int[] imgEffPrizeItemId;

	boolean bShowMsgBox;

	byte iOpenCoinLimit;

	ManagerPlayer manager;

	boolean bGameRunning;

	/**
	 * Each effect is loaded once. A non-null entry means the effect was already requested, even if
	 * its bitmaps are still null.
	 */
	void loadImageEff(int iIdx) {
		if (imgEffs[iIdx] != null) {
			return;
		}

		imgEffs[iIdx] = new Bitmap[imgEffSize[iIdx]];

		if (!bNeedDownload || iIdx == 102 || iIdx == 101 || iIdx == 102) {
			for (int i = 0; i < imgEffSize[iIdx]; i++) {
				// imgEffStart gives this effect's first frame in the shared id and name tables,
				// and imgEffSize gives its frame count.
				imgEffs[iIdx][i] = loadImage(imgEffsId[i + imgEffStart[iIdx]]);
			}
		}

		else {
			// downloaded effects are read from the sd card once available
			if (!resIsDownOk(1)) {
				// The frame array stays allocated here with null entries, so later calls return
				// early.
				return;
			}

			for (int i = 0; i < imgEffSize[iIdx]; i++) {
				imgEffs[iIdx][i] = loadImage(Uri
						.parse("file:///sdcard/belsanex/landloards/img/"
								+ imgEffResName[i + imgEffStart[iIdx]]));

			}
		}

	}

	/**
	 * Returns null if the bitmap has no usable nine-patch chunk.
	 */
	NinePatch loadNinePatch(int resId) {
		Bitmap bm = loadImage(resId);
		NinePatch one = null;
		try {
			one = new NinePatch(bm, bm.getNinePatchChunk(), null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return one;
	}

	void loadNineRes() {
		if (imgNine != null) {
			return;
		}
		imgNine = new NinePatch[imgNineId.length];
		for (int i = 0; i < imgNineId.length; i++) {
			imgNine[i] = loadNinePatch(imgNineId[i]);
		}
	}

	void loadPrizeEff() {
		if (imgEffPrizeItem != null) {
			return;
		}

		imgEffPrizeItem = new Bitmap[imgEffPrizeItemId.length];

		for (int i = 0; i < imgEffPrizeItemId.length; i++) {
			imgEffPrizeItem[i] = loadImage(imgEffPrizeItemId[i]);
		}
	}

	void loadTimeRes() {
		if (imgTime != null) {
			return;
		}
		imgTime = new Bitmap[imgTimeId.length];
		for (int i = 0; i < imgTimeId.length; i++) {
			imgTime[i] = loadImage(imgTimeId[i]);
		}
	}

	/**
	 * Picks wings for the plane at index, taking the lowest cards first. A plane of len threes
	 * needs len singles (type 10) or len pairs (type 11). If there are too few cards even counting
	 * each pair as two, it stays bare as type 9.
	 */
	void matchWingtoPlane(int index) {
		Player playerTmp = manager.currPlayer;
		int iSingleSize = playerTmp.ptSingleTmp.size();
		int iDoubleSize = playerTmp.ptDoubleTmp.size();
		int iSingleNum = 0, iDoubleNum = 0;
		for (int i = 0; i < iSingleSize; i++) {
			if (playerTmp.ptSingleTmp.elementAt(i).value < 10) {
				iSingleNum++;
			} else {
				break;
			}
		}
		for (int i = 0; i < iDoubleSize; i++) {
			// The cutoff for pairs here is 7, lower than the cutoff of 10 used for singles.
			if (playerTmp.ptDoubleTmp.elementAt(i).value < 7) {
				iDoubleNum++;
			} else {
				break;
			}
		}

		int iSize = playerTmp.ptPlaneTmp.elementAt(index).len;
		int[] iArr = new int[iSize];
		// Pair wings take two slots each. For example, a plane of length 2 with pairs fills iVal
		// with 4 values.
		int[] iVal = new int[iSize << 1];
		playerTmp.ptPlaneTmp.elementAt(index).type = 10;

		if (iSingleNum >= iSize) {
			for (int i = 0; i < iSize; i++) {
				iArr[i] = playerTmp.ptSingleTmp.elementAt(0).value;
				playerTmp.ptSingleTmp.removeElementAt(0);
			}
		} else if (iDoubleNum >= iSize) {
			for (int i = 0; i < iSize; i++) {
				iVal[i << 1] = playerTmp.ptDoubleTmp.elementAt(0).value;
				iVal[(i << 1) + 1] = playerTmp.ptDoubleTmp.elementAt(0).value;
				playerTmp.ptDoubleTmp.removeElementAt(0);
			}
			playerTmp.ptPlaneTmp.elementAt(index).type = 11;
		} else if (iSingleSize < iSize) {

			if (iDoubleSize >= iSize) {
				for (int i = 0; i < iSize; i++) {
					iVal[i << 1] = playerTmp.ptDoubleTmp.elementAt(0).value;
					iVal[(i << 1) + 1] = playerTmp.ptDoubleTmp.elementAt(0).value;
					playerTmp.ptDoubleTmp.removeElementAt(0);
				}
				playerTmp.ptPlaneTmp.elementAt(index).type = 11;
			} else {
				if ((iDoubleSize << 1) + iSingleSize < iSize) {
					playerTmp.ptPlaneTmp.elementAt(index).type = 9;
					return;
				} else {
					int i = 0;

					for (i = 0; i < iSingleNum; i++) {
						iArr[i] = playerTmp.ptSingleTmp.elementAt(0).value;
						playerTmp.ptSingleTmp.removeElementAt(0);
					}
					while (i < iSize && iDoubleNum < 0) {
						iArr[i] = playerTmp.ptDoubleTmp.elementAt(0).value;
						if (i + 1 >= iSize) {
							// the unused half of the pair goes back to the singles, kept sorted
							int iI = 0;
							while (iI < playerTmp.ptSingleTmp.size()) {
								if (playerTmp.ptSingleTmp.elementAt(iI).value <= playerTmp.ptDoubleTmp
										.elementAt(0).value) {
									iI++;
								} else {
									break;
								}
							}

							PokerType ptTmp = new PokerType();
							ptTmp.type = 0;
							ptTmp.value = playerTmp.ptDoubleTmp.elementAt(0).value;
							playerTmp.ptSingleTmp.insertElementAt(ptTmp, iI);

						} else {
							iArr[i + 1] = playerTmp.ptDoubleTmp.elementAt(0).value;
						}
						i += 2;
						playerTmp.ptDoubleTmp.removeElementAt(0);
					}
				}
			}
		} else {
			for (int i = 0; i < iSize; i++) {
				iArr[i] = playerTmp.ptSingleTmp.elementAt(0).value;
				playerTmp.ptSingleTmp.removeElementAt(0);
			}
		}

		// Type 11 reads its values from iVal and every other type from iArr, so the chosen array
		// must match the type set above.
		if (playerTmp.ptPlaneTmp.elementAt(index).type == 11) {
			playerTmp.ptPlaneTmp.elementAt(index).setWithValues(iVal);
		} else {
			playerTmp.ptPlaneTmp.elementAt(index).setWithValues(iArr);
		}

	}

	/**
	 * Picks the wing for the three at index. The order of preference is a single below 10, then a
	 * pair below 10, then any single, then any pair. If neither a single nor a pair exists, the
	 * three stays bare as type 2.
	 */
	void matchWingtoThree(int index) {
		Player playerTmp = manager.currPlayer;
		int iSingleSize = playerTmp.ptSingleTmp.size();
		int iDoubleSize = playerTmp.ptDoubleTmp.size();
		int iSingleNum = 0, iDoubleNum = 0;
		int[] iArr = new int[1], iVal = new int[2];
		// The counts stop at the first value of 10 or more, which relies on the lists being sorted
		// ascending.
		for (int i = 0; i < iSingleSize; i++) {
			if (playerTmp.ptSingleTmp.elementAt(i).value < 10) {
				iSingleNum++;
			} else {
				break;
			}
		}
		for (int i = 0; i < iDoubleSize; i++) {
			if (playerTmp.ptDoubleTmp.elementAt(i).value < 10) {
				iDoubleNum++;
			} else {
				break;
			}
		}
		playerTmp.ptThreeTmp.elementAt(index).type = 3;

		if (iSingleNum > 0) {
			iArr[0] = playerTmp.ptSingleTmp.elementAt(0).value;
			playerTmp.ptSingleTmp.removeElementAt(0);
			playerTmp.ptThreeTmp.elementAt(index).setWithValues(iArr);
		} else if (iDoubleNum > 0) {
			iVal[0] = playerTmp.ptDoubleTmp.elementAt(0).value;
			iVal[1] = iVal[0];
			playerTmp.ptDoubleTmp.removeElementAt(0);
			playerTmp.ptThreeTmp.elementAt(index).type = 4;
			playerTmp.ptThreeTmp.elementAt(index).setWithValues(iVal);

		}

		else if (iSingleSize > 0) {
			iArr[0] = playerTmp.ptSingleTmp.elementAt(0).value;
			playerTmp.ptSingleTmp.removeElementAt(0);
			playerTmp.ptThreeTmp.elementAt(index).setWithValues(iArr);
		} else if (iDoubleSize > 0) {
			iVal[0] = playerTmp.ptDoubleTmp.elementAt(0).value;
			iVal[1] = iVal[0];
			playerTmp.ptDoubleTmp.removeElementAt(0);
			playerTmp.ptThreeTmp.elementAt(index).type = 4;
			playerTmp.ptThreeTmp.elementAt(index).setWithValues(iVal);

		}

		else {
			playerTmp.ptThreeTmp.elementAt(index).type = 2;
		}
	}

	/**
	 * Back and Home are always consumed. Each game state decides where they lead.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {

			// An open user info panel or message box is closed first, before any state handling.
			if (GameActivity.bShowUserInfo) {
				GameActivity.instance.hideUserInfo();
				GameActivity.instance.hideExchangeView();
				return true;
			}

			if (bShowMsgBox) {
				exitMsgBox();
				return true;
			}

			switch (iGameState) {
			case 0:
			case 7:
			case 17:
				initMenu();
				break;

			case 14:
			case 26:
				popState();
				break;

			case 1:
			case 2:
			case 3:
			case 11:
				if (manager.iRoomIdx == 0
						|| manager.iRoomIdx == 2
						|| manager.iRoomIdx == 3
						|| manager.iRoomIdx == 4) {
					String sMsg = "您已开始游戏，退出后将扣除一定的金币和积分！您确定要退出游戏吗？";
					initMsgBox(sMsg, "提示", 2);
				} else if (manager.iRoomIdx == 1) {
					String sMsg = "您已开始游戏，退出后奖金清零。您确定要退出游戏吗？";
					initMsgBox(sMsg, "提示", 2);
				}
				break;

			case 5:
			case 8:
			case 9:
			case 10:
			case 16:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
				popState();
				break;

			case 6:
				popState();

				break;

			case 13:
				popState();
				GameActivity.instance.showUserInfo();
				break;

			case 4:
			case 15:
				// The app finishes only when the SDK confirms the exit. bGameRunning is cleared
				// first so the game loop stops.
				SFCommonSDKInterface.onExit(GameActivity.instance,
						new SFGameExitListener() {

							@Override
							public void onGameExit(boolean bSuc) {
								if (bSuc) {
									bGameRunning = false;
									GameActivity.instance.finish();
								}
							}
						});

				break;
			}

			return true;
		}
		return true;
	}

	/**
	 * When the app leaves a running game, the exit penalty is worked out and saved. onResume
	 * applies it when the loaded exit state differs from iExitState.
	 */
	public void onPause() {
		System.out.println("onpause gameview");
		switch (iGameState) {
		case 1:
		case 2:
		case 3:
		case 11:
			// Falls through on purpose, so a running game also records the penalty.
			stopTimeDown();
			// falls through to record the penalty for leaving a running game

		case 14:
			iExitState = 1;
			// The score penalty is 3, doubled for the lander.
			iExitScore = 3 * (manager.players[0].bLander ? 2 : 1);
			if (manager.iRoomIdx == 0) {
				int[] iSubRoomCoin = { 100, 600, 1200, 6000 };
				iExitCoin = iSubRoomCoin[manager.iSubRoomIdx];
				// Room 0 base coins come from the sub-room. For example, sub-room 1 with a lander,
				// call score 3 and 2 points gives 600 + 3*2*2 + 2*3 = 618.
				iExitCoin += getValue(manager.iCallScore)
						* (manager.players[0].bLander ? 2 : 1)
						* getValue(manager.iPoints) + getValue(manager.iPoints)
						* 3;
			} else {
				iExitCoin = roomValues[manager.iRoomIdx][2];
				iExitCoin += getValue(manager.iCallScore)
						* (manager.players[0].bLander ? 2 : 1)
						* getValue(manager.iPoints) + getValue(manager.iPoints)
						* 3;
			}

			// Room 1 never charges an exit penalty.
			if (manager.iRoomIdx == 1) {
				iExitScore = 0;
				iExitCoin = 0;
			}
			break;
		}
		saveGame();
	}

	public void onResume() {
		setSeedTime();
		loadGame();

		// The starting coin source is set only once, taken as current coins minus bought coins.
		if (!manager.bGetCoinSrc) {
			manager.bGetCoinSrc = true;
			manager.iCoinSrc = getValue(manager.iCoin) - getBuyCoin();
		}

		// The penalty is applied once and then zeroed, so it cannot be charged twice.
		if (iLoadExitState != iExitState) {

			addWinCoin(-iExitCoin);
			addCoin(-iExitCoin);
			manager.iScore -= iExitScore;
			manager.iRocketBombNum = 1;

			iExitScore = 0;
			iExitCoin = 0;
		}

		// A value of 0 means the limit is still undecided. Rich players, paying players and VIP
		// players get 2, and everyone else gets 1.
		if (iOpenCoinLimit == 0) {
			if (getValue(manager.iCoin) > 50000 || getPayMoney() > 0
					|| manager.iVip > 0) {
				iOpenCoinLimit = 2;
			} else {
				iOpenCoinLimit = 1;
			}
		}

		// The countdown restarts only in the states that stopped it in onPause.
		switch (iGameState) {
		case 1:
		case 2:
		case 3:
		case 11:
			resumeTimeDown();
		}

		loadGameUpdate();

		resetGameDataForDay();

		getbtnSignOn();

		if (bNeedDownload) {
			autoDownload();
		}
	}

	int iTouchDownX, iTouchDownY;
	int iTouchX, iTouchY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			// Returning false lets the user info view handle the touch.
			if (GameActivity.bShowUserInfo) {

				return false;
			}

			int actionCode = event.getAction();
			iTouchX = (int) event.getX();
			iTouchY = (int) event.getY();
			switch (actionCode) {
			case MotionEvent.ACTION_DOWN:
				iTouchDownX = iTouchX;
				iTouchDownY = iTouchY;
				touchDown();
				break;
			case MotionEvent.ACTION_MOVE:
				touchMove();

				break;
			case MotionEvent.ACTION_UP:
				touchUp();
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}

	/**
	 * Builds the current player's best split of the hand. Every combination of keeping or breaking
	 * up bombs, planes, double links, threes and pairs is scored by findBestType, and the lowest
	 * hand weight wins. On a tie, the first combination found is kept.
	 */
	void organizePoker() {
		Player playerTmp = manager.currPlayer;
		int iSize = playerTmp.pokerList.size();
		int i, j, k, h;
		int iBomb;
		int iPlane;
		int iThree;
		int iDoubleLink;
		int iDouble;
		int iBombOut = 0;
		int iHandWeightOut = 100000;
		int iHandWeightBest = 0;
		int iPlaneOut = 0, iDoubleLinkOut = 0, iThreeOut = 0, iDoubleOut = 0;
		// iCardNum is indexed by card value 0..14 and holds how many of each value are in the
		// hand. It is rebuilt from pokerList on every call.
		for (k = 0; k < 15; k++) {
			playerTmp.iCardNum[k] = 0;
		}
		for (k = 0; k < iSize; k++) {
			playerTmp.iCardNum[playerTmp.pokerList.elementAt(k).value]++;
		}

		// The loop below only needs the group lists to tell it whether each kind exists. They are
		// cleared again before the best result is copied back.
		clearPT();

		organizeRestPoker(false);

		// Each flag is 1 only if that kind of group exists, so kinds that are absent are never
		// tried both ways.
		iBomb = playerTmp.ptBomb.size() > 0 ? 1 : 0;
		iPlane = playerTmp.ptPlane.size() > 0 ? 1 : 0;
		iThree = playerTmp.ptThree.size() > 0 ? 1 : 0;
		iDoubleLink = playerTmp.ptDoubleLink.size() > 0 ? 1 : 0;
		iDouble = playerTmp.ptDouble.size() > 0 ? 1 : 0;

		// try every combination of keeping or breaking each kind of group
		for (j = 0; j <= iBomb; j++) {
			for (i = 0; i <= iPlane; i++) {
				for (k = 0; k <= iDoubleLink; k++) {
					for (h = 0; h <= iThree; h++) {
						for (int m = 0; m <= iDouble; m++) {
							int iHandWeight = findBestType(j == 1, i == 1,
									k == 1, h == 1, m == 1);

							if (iHandWeight < iHandWeightOut) {
								iPlaneOut = i;
								iDoubleLinkOut = k;
								iThreeOut = h;
								iDoubleOut = m;

								iHandWeightOut = iHandWeight;
								iHandWeightBest = iHandWeight;
								iBombOut = j;
							}

						}
					}
				}
			}
		}

		// rebuild the temporary groups for the best combination
		findBestType(iBombOut == 1, iPlaneOut == 1,
				iDoubleLinkOut == 1, iThreeOut == 1, iDoubleOut == 1);
		debug("rocket " + playerTmp.ptRocket.size() + ","
				+ playerTmp.ptRocketTmp.size());

		// findBestType has just refilled the Tmp lists for the winning combination. The real lists
		// are cleared so they hold only that result.
		clearPT();

		playerTmp.ptRocket.addAll(playerTmp.ptRocketTmp);
		playerTmp.ptBomb.addAll(playerTmp.ptBombTmp);
		playerTmp.ptThree.addAll(playerTmp.ptThreeTmp);
		playerTmp.ptDouble.addAll(playerTmp.ptDoubleTmp);
		playerTmp.ptSingle.addAll(playerTmp.ptSingleTmp);

		playerTmp.ptPlane.addAll(playerTmp.ptPlaneTmp);
		playerTmp.ptDoubleLink.addAll(playerTmp.ptDoubleLinkTmp);
		playerTmp.ptLink.addAll(playerTmp.ptLinkTmp);

		playerTmp.iHandWeight = iHandWeightBest;
		playerTmp.iHandNum = playerTmp.ptRocket.size()
				+ playerTmp.ptBomb.size() + playerTmp.ptThree.size()
				+ playerTmp.ptDouble.size() + playerTmp.ptSingle.size()
				+ playerTmp.ptPlane.size() + playerTmp.ptDoubleLink.size()
				+ playerTmp.ptLink.size();

		// Win chance is judged only on a 17-card hand, with a weight under 150 counting as
		// winnable. Other hand sizes leave bCanWin unchanged.
		if (playerTmp.pokerList.size() == 17) {
			if (iHandWeightBest < 150) {
				playerTmp.bCanWin = true;
			} else {
				playerTmp.bCanWin = false;
			}
		}

		debug(playerTmp.ptRocket.size() + "个火箭，" + playerTmp.ptBomb.size()
				+ "个炸弹，" + playerTmp.ptThree.size() + "个3带，"
				+ playerTmp.ptDouble.size() + "个对子，"
				+ playerTmp.ptSingle.size() + "个单牌，"
				+ playerTmp.ptPlane.size() + "个飞机，"
				+ playerTmp.ptDoubleLink.size() + "个双顺，"
				+ playerTmp.ptLink.size() + "个顺子，点数：" + playerTmp.iHandWeight);

	}

	/**
	 * Splits the counts in iCardNum, or iCardNumTmp when bTmp is set, into groups. Count 1 gives a
	 * single (type 0), 2 a pair (1), 3 a three (2) and 4 a bomb (12). Results go to the Tmp lists
	 * only when bTmp is set.
	 */
	void organizeRestPoker(boolean bTmp) {
		Player playerTmp = manager.currPlayer;
		int[] iCardTmp = bTmp ? playerTmp.iCardNumTmp : playerTmp.iCardNum;
		int iNum = 15;
		// Values 13 and 14 held together form a rocket. iNum drops to 13 so those two cards are
		// not also listed as singles.
		if (iCardTmp[13] > 0 && iCardTmp[14] > 0) {
			iNum = 13;

			PokerType pt = new PokerType();
			pt.type = 13;
			pt.value = 14;
			if (bTmp) {
				playerTmp.ptRocketTmp.addElement(pt);
			} else {
				playerTmp.ptRocket.addElement(pt);
			}

			debug("有火箭 " + playerTmp.ptRocket.size() + ","
					+ playerTmp.ptRocketTmp.size());
		}

		// Values rise with i, so every list is filled in ascending order. The wing matchers depend
		// on this order.
		for (int i = 0; i < iNum; i++) {
			if (iCardTmp[i] > 0) {
				PokerType pt = new PokerType();
				switch (iCardTmp[i]) {
				case 1:
					pt.type = 0;
					pt.value = i;
					if (bTmp) {
						playerTmp.ptSingleTmp.addElement(pt);
					} else {
						playerTmp.ptSingle.addElement(pt);
					}

					break;
				case 2:
					pt.type = 1;
					pt.value = i;
					if (bTmp) {
						playerTmp.ptDoubleTmp.addElement(pt);
					} else {
						playerTmp.ptDouble.addElement(pt);
					}

					break;
				case 3:
					pt.type = 2;
					pt.value = i;
					if (bTmp) {
						playerTmp.ptThreeTmp.addElement(pt);
					} else {
						playerTmp.ptThree.addElement(pt);
					}

					break;
				case 4:
					pt.type = 12;
					pt.value = i;
					if (bTmp) {
						playerTmp.ptBombTmp.addElement(pt);
					} else {
						playerTmp.ptBomb.addElement(pt);
					}

					break;
				}
			}
		}

		// Planes and double links are found after the basic groups exist. The pairs and threes
		// they use are then removed from the plain lists.
		hasPlane(bTmp);

		hasDoubleLink(bTmp);
		delDblFromDb(bTmp);
		delPlaneFromThree(bTmp);

	}
}
