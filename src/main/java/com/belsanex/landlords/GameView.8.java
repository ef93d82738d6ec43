package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.downloader.FileService;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Const, Runnable {

	ManagerPlayer manager;

	byte iNoteState;

	boolean[] bDownloading;

	Vector<String> vNote;

	int checkSingletoPost(int iValue, int iVillagerPostType,
			boolean isFightSoil, boolean isFirstHand) {
		int iRet = -1;

		Player currPlayer = manager.currPlayer;

		// 先打牌再争地主
		if (isFirstHand) {
			// On the first hand, a single of 10 or more is answered only when the hand has at most
			// 3 cards and weight at most 80.
			if (iValue >= 10) {
				if (currPlayer.iHandNum > 3 || currPlayer.iHandWeight > 80) {
					return -1;
				}
			}
		}

		// With iVillagerPostType 3, count the cards below index 12; more than 3 of them means the
		// big cards are held back and nothing is played.
		if (iValue >= 11 && iVillagerPostType == 3) {
			int iKing = currPlayer.iHandNum - currPlayer.iCardNum[12]
					- currPlayer.iCardNum[13] - currPlayer.iCardNum[14];
			if (iKing > 3) {
				return -1;
			}
		}

		if (!isFightSoil) {// 带牌
			// 最小的3
			for (int i = 0; i < currPlayer.ptThree.size(); i++) {
				if (currPlayer.ptThree.elementAt(i).iWithNum == 1
						&& (currPlayer.ptThree.elementAt(i).withValues[0] > iValue)) {
					iRet = currPlayer.ptThree.elementAt(i).withValues[0];
					currPlayer.ptThree.elementAt(i).type = 2;
					currPlayer.pokerType.value = iRet;
					currPlayer.pokerType.type = 0;
					addSingle(iRet);
					return iRet;
				}
			}
			// 最小的飞机
			for (int i = 0; i < currPlayer.ptPlane.size(); i++) {
				// Only planes with exactly one single per triple qualify; planes carrying pairs
				// are skipped.
				if (currPlayer.ptPlane.elementAt(i).iWithNum == currPlayer.ptPlane
						.elementAt(i).len) {
					for (int j = 0; j < currPlayer.ptPlane.elementAt(i).len; j++) {
						if (currPlayer.ptPlane.elementAt(i).withValues[j] > iValue) {
							iRet = currPlayer.ptPlane.elementAt(i).withValues[j];
							currPlayer.ptPlane.elementAt(i).type = 9;
							for (int k = 0; k < currPlayer.ptPlane.elementAt(i).len; k++) {
								addSingle(currPlayer.ptPlane.elementAt(i).withValues[k]);
							}
							currPlayer.pokerType.value = iRet;
							currPlayer.pokerType.type = 0;
							return iRet;
						}
					}
				}
			}

			// 单牌
			for (int i = 0; i < currPlayer.ptSingle.size(); i++) {
				// A single above 12 is played only when the card to beat is already at least 12,
				// or when the hand is small (under 4) or weak (weight under 50); otherwise big
				// singles are kept back.
				if (currPlayer.ptSingle.elementAt(i).value > iValue
						&& ((currPlayer.ptSingle.elementAt(i).value > 12 && iValue >= 12)
								|| (currPlayer.ptSingle.elementAt(i).value <= 12
										|| currPlayer.iHandNum < 4 || currPlayer.iHandWeight < 50))) {
					iRet = currPlayer.ptSingle.elementAt(i).value;
					currPlayer.pokerType.value = iRet;
					currPlayer.pokerType.type = 0;

					return iRet;
				}
			}
		}

		if (isFightSoil) {// 争地主
			iRet = -1;
			// 单牌，从大到小找，后面检测拆牌
			for (int i = currPlayer.ptSingle.size() - 1; i >= 0; i--) {
				if (currPlayer.ptSingle.elementAt(i).value > iValue
						&& ((currPlayer.ptSingle.elementAt(i).value > 12 && iValue >= 12)
								|| (currPlayer.ptSingle.elementAt(i).value <= 12
										|| currPlayer.iHandNum < 4
										|| currPlayer.iHandWeight < 50 || iVillagerPostType == 2))) {
					iRet = currPlayer.ptSingle.elementAt(i).value;
					currPlayer.pokerType.value = iRet;
					currPlayer.pokerType.type = 0;
					break;
				}
			}

			// 单牌太小时拆对子或三张
			if (iRet < 8 && iRet >= 0) {
				int iDouble = currPlayer.ptDouble.size() - 1;
				if (iDouble >= 0) {
					if (currPlayer.ptDouble.elementAt(iDouble).value > 8) {
						addSingle(currPlayer.ptDouble.elementAt(iDouble).value);
						addSingle(currPlayer.ptDouble.elementAt(iDouble).value);
						iRet = currPlayer.ptDouble.elementAt(iDouble).value;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 0;
						currPlayer.ptDouble.removeElementAt(iDouble);
						debug("对子拆单牌");
					}
					// Once any pair exists this returns, even when the top pair is 8 or less and
					// nothing was split, so the triple branch below is then never tried.
					return iRet;
				}
				int iThree = currPlayer.ptThree.size() - 1;
				if (iThree >= 0) {
					if (currPlayer.ptThree.elementAt(iThree).value > 10) {
						addSingle(currPlayer.ptThree.elementAt(iThree).value);
						addDouble(currPlayer.ptThree.elementAt(iThree).value);
						iRet = currPlayer.ptThree.elementAt(iThree).value;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 0;
						if (currPlayer.ptThree.elementAt(iThree).iWithNum == 1) {
							addSingle(currPlayer.ptThree.elementAt(iThree).withValues[0]);
						} else if (currPlayer.ptThree.elementAt(iThree).iWithNum == 2) {
							addDouble(currPlayer.ptThree.elementAt(iThree).withValues[0]);
						}
						currPlayer.ptThree.removeElementAt(iThree);
						debug("3张拆");
					}
					return iRet;
				}
			}
			// 最小的3
			if (iRet < 0) {
				for (int i = 0; i < currPlayer.ptThree.size(); i++) {
					if (currPlayer.ptThree.elementAt(i).iWithNum == 1
							&& (currPlayer.ptThree.elementAt(i).withValues[0] > iValue)) {
						iRet = currPlayer.ptThree.elementAt(i).withValues[0];
						currPlayer.ptThree.elementAt(i).type = 2;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 0;
						addSingle(iRet);
						return iRet;
					}
				}
			}
		}

		// Last resort: split the largest pair, or else the largest triple, but only if it is above
		// 10 and beats iValue.
		if (iRet < 0
				&& (iVillagerPostType == 0
						|| iVillagerPostType == 1
						|| iVillagerPostType == 4 || currPlayer.iHandNum < 3)) {
			if (currPlayer.ptDouble.size() > 0
					&& currPlayer.ptDouble.elementAt(currPlayer.ptDouble.size() - 1).value > 10
					&& currPlayer.ptDouble
							.elementAt(currPlayer.ptDouble.size() - 1).value > iValue) {// 拆对子打
				iRet = currPlayer.ptDouble.elementAt(currPlayer.ptDouble.size() - 1).value;
				currPlayer.ptDouble.removeElementAt(currPlayer.ptDouble.size() - 1);
				addSingle(iRet);
				addSingle(iRet);
				currPlayer.pokerType.value = iRet;
				currPlayer.pokerType.type = 0;
			} else if (currPlayer.ptThree.size() > 0
					&& currPlayer.ptThree.elementAt(currPlayer.ptThree.size() - 1).value > 10
					&& currPlayer.ptThree
							.elementAt(currPlayer.ptThree.size() - 1).value > iValue) {// 拆三张打
				iRet = currPlayer.ptThree.elementAt(currPlayer.ptThree.size() - 1).value;
				currPlayer.ptThree.removeElementAt(currPlayer.ptThree.size() - 1);
				addSingle(iRet);
				addDouble(iRet);
				currPlayer.pokerType.value = iRet;
				currPlayer.pokerType.type = 0;
			}
		}

		return iRet;
	}

	int checkThreetoPost(int iValue, int iPostType, int iVillagerPostType,
			boolean isFightSoil, boolean isFirstHand) {
		int iRet = -1;
		Player currPlayer = manager.currPlayer;
		int i, j;

		// 先打牌再争地主
		if (isFirstHand) {
			// On the first hand, a triple of 6 or more is never answered.
			if (iValue >= 6) {
				return iRet;
			}
		}

		// 拆飞机
		if (iVillagerPostType != 2
				&& iVillagerPostType != 3) {
			for (i = 0; i < currPlayer.ptThree.size(); i++) {
				if (currPlayer.ptThree.elementAt(i).value > iValue)
					break;
			}
			if (i == currPlayer.ptThree.size()) {// 无match三张，加入修改飞机提供三张
				for (i = 0; i < currPlayer.ptPlane.size(); i++) {
					if (currPlayer.ptPlane.elementAt(i).value > iValue) {
						// 争地主的时候不拆大飞机
						if (isFirstHand && currPlayer.ptPlane.elementAt(i).value >= 9) {
							return iRet;
						}
						for (j = 0; j < currPlayer.ptPlane.elementAt(i).len; j++) {
							PokerType type = new PokerType();
							// The plane's value is its highest triple. Example: value 7, len 3
							// gives triples 5, 6, 7.
							type.value = currPlayer.ptPlane.elementAt(i).value
									- currPlayer.ptPlane.elementAt(i).len + 1
									+ j;
							switch (currPlayer.ptPlane.elementAt(i).type) {
							case 9:
								type.type = 2;
								break;
							case 10:
								type.type = 3;
								int[] iValues1 = { 1 };
								iValues1[0] = currPlayer.ptPlane.elementAt(i).withValues[j];
								type.setWithValues(iValues1);
								break;
							case 11:
								type.type = 4;
								int[] iValues2 = { 1, 1 };
								iValues2[0] = currPlayer.ptPlane.elementAt(i).withValues[j];
								iValues2[1] = iValues2[0];
								type.setWithValues(iValues2);
								break;
							}
							currPlayer.ptThree.addElement(type);
						}
						// Removing inside the forward loop shifts the next plane into slot i, and
						// that plane is then skipped.
						currPlayer.ptPlane.removeElementAt(i);
					}
				}
			}
		}

		// 最小的三张
		for (i = 0; i < currPlayer.ptThree.size(); i++) {
			if (currPlayer.ptThree.elementAt(i).value > iValue) {
				// A triple of value 12 is kept back for villager types other than 0 and 1 while
				// the hand has more than 3 cards; this ends the search.
				if (currPlayer.ptThree.elementAt(i).value == 12
						&& iVillagerPostType != 1
						&& iVillagerPostType != 0
						&& currPlayer.iHandNum > 3) {
					break;
				}
				switch (iPostType) {
				case 2:
					iRet = currPlayer.ptThree.elementAt(i).value;
					currPlayer.pokerType.value = iRet;
					currPlayer.pokerType.type = 2;
					return iRet;
				case 3: {
					if (currPlayer.ptThree.elementAt(i).iWithNum == 1) {
						iRet = currPlayer.ptThree.elementAt(i).value;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 3;
						currPlayer.pokerType
								.setWithValues(currPlayer.ptThree.elementAt(i).withValues);
						return iRet;
					} else if (currPlayer.ptThree.elementAt(i).iWithNum == 2) {
						// A triple that carries a pair can still go out as three-plus-one, using
						// the smallest single when it is 10 or less, or else one card of its own
						// pair.
						if (currPlayer.ptSingle.size() > 0
								&& currPlayer.ptSingle.elementAt(0).value <= 10) {
							iRet = currPlayer.ptThree.elementAt(i).value;
							currPlayer.pokerType.value = iRet;
							currPlayer.pokerType.type = 3;
							int[] iValues = { currPlayer.ptSingle.elementAt(0).value };
							currPlayer.pokerType.setWithValues(iValues);
							return iRet;
						}
						iRet = currPlayer.ptThree.elementAt(i).value;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 3;
						int[] iValues = { currPlayer.ptThree.elementAt(i).withValues[0] };
						currPlayer.pokerType.setWithValues(iValues);
						return iRet;
					} else {
						if (currPlayer.ptSingle.size() > 0
								&& currPlayer.ptSingle.elementAt(0).value <= 12) {
							iRet = currPlayer.ptThree.elementAt(i).value;
							currPlayer.pokerType.value = iRet;
							currPlayer.pokerType.type = 3;
							int[] iValues = { currPlayer.ptSingle.elementAt(0).value };
							currPlayer.pokerType.setWithValues(iValues);
							return iRet;
						}
					}
				}
					break;
				case 4: {
					if (currPlayer.ptThree.elementAt(i).iWithNum == 2) {
						iRet = currPlayer.ptThree.elementAt(i).value;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 4;
						currPlayer.pokerType
								.setWithValues(currPlayer.ptThree.elementAt(i).withValues);
						return iRet;
					} else if (currPlayer.ptThree.elementAt(i).iWithNum == 1
							&& currPlayer.ptDouble.size() > 0
							&& currPlayer.ptDouble.elementAt(0).value <= 10) {
						iRet = currPlayer.ptThree.elementAt(i).value;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 4;
						int[] iValues = { currPlayer.ptDouble.elementAt(0).value,
								currPlayer.ptDouble.elementAt(0).value };
						currPlayer.pokerType.setWithValues(iValues);
						return iRet;
					}
				}
					break;
				}

			}
		}

		// For villager types 0 and 1, a triple is built straight from card counts for values above
		// iValue up to 12, and the wing is taken from the loose cards.
		if (iVillagerPostType == 1
				|| iVillagerPostType == 0) {
			for (i = iValue + 1; i < 13; i++) {
				if (currPlayer.iCardNum[i] > 2) {
					currPlayer.pokerType.value = i;
					currPlayer.pokerType.type = iPostType;
					switch (iPostType) {
					case 2:
						currPlayer.pokerType.iWithNum = 0;
						return i;
					case 3: {
						currPlayer.pokerType.iWithNum = 1;
						if (currPlayer.ptSingle.size() > 0
								&& currPlayer.ptSingle.elementAt(0).value <= 10) {
							int[] iValues = { currPlayer.ptSingle.elementAt(0).value };
							currPlayer.pokerType.setWithValues(iValues);
							return i;
						}
						// The first card held exactly once is used as the kicker. This may be the
						// triple's own value only if that count is 1, which cannot happen because
						// the count is above 2.
						for (j = 0; j < 15; j++) {
							if (currPlayer.iCardNum[j] == 1) {
								int[] iValues = { j };
								currPlayer.pokerType.setWithValues(iValues);
								return i;
							}
						}
						for (j = 0; j < 15; j++) {
							if (currPlayer.iCardNum[j] > 0 && j != i) {
								int[] iValues = { j };
								currPlayer.pokerType.setWithValues(iValues);
								return i;
							}
						}
					}
						break;
					case 4: {
						currPlayer.pokerType.iWithNum = 2;
						if (currPlayer.ptDouble.size() > 0
								&& currPlayer.ptDouble.elementAt(0).value <= 10
								&& currPlayer.ptDouble.elementAt(0).value != i) {
							int[] iValues = { currPlayer.ptDouble.elementAt(0).value,
									currPlayer.ptDouble.elementAt(0).value };
							currPlayer.pokerType.setWithValues(iValues);
							return i;
						}
						for (j = 0; j < 15; j++) {
							if (currPlayer.iCardNum[j] == 2) {
								int[] iValues = { j, j };
								currPlayer.pokerType.setWithValues(iValues);
								return i;
							}
						}
						// This fallback excludes the triple's own value; the scan at 368 looks
						// only for counts equal to 2, so it can never pick the triple itself.
						for (j = 0; j < 15; j++) {
							if (currPlayer.iCardNum[j] > 1 && j != i) {
								int[] iValues = { j, j };
								currPlayer.pokerType.setWithValues(iValues);
								return i;
							}
						}
					}
						break;
					}
				}
			}
		}

		return -1;
	}

	/**
	 * Swaps the chosen kicker for a smaller wing taken from the first plane or the first triple,
	 * so the lowest loose card goes out first. Types 10 and 11 overwrite only the last wing slots.
	 */
	void checkWingValue(Player player) {
		switch (player.pokerType.type) {
		case 3:
			if (player.ptPlane.size() > 0
					&& player.ptPlane.elementAt(0).iWithNum == player.ptPlane
					.elementAt(0).len
					&& (player.ptPlane.elementAt(0).withValues[0] < player.pokerType.withValues[0])) {
				player.pokerType.withValues[0] = player.ptPlane
						.elementAt(0).withValues[0];
			} else if (player.ptThree.size() > 0
					&& player.pokerType.value > player.ptThree
					.elementAt(0).value
					&& player.ptThree.elementAt(0).iWithNum == 1
					&& (player.pokerType.withValues[0] > player.ptThree
					.elementAt(0).withValues[0])) {
				player.pokerType.withValues[0] = player.ptThree
						.elementAt(0).withValues[0];
			}
			break;
		case 4:
			if (player.ptPlane.size() > 0
					&& player.ptPlane.elementAt(0).iWithNum == player.ptPlane
					.elementAt(0).len * 2
					&& (player.ptPlane.elementAt(0).withValues[0] < player.pokerType.withValues[0])) {
				player.pokerType.withValues[0] = player.ptPlane
						.elementAt(0).withValues[0];
				player.pokerType.withValues[1] = player.ptPlane
						.elementAt(0).withValues[1];
			} else if (player.ptThree.size() > 0
					&& player.pokerType.value > player.ptThree
					.elementAt(0).value
					&& player.ptThree.elementAt(0).iWithNum == 2
					&& (player.pokerType.withValues[0] > player.ptThree
					.elementAt(0).withValues[0])) {
				player.pokerType.withValues[0] = player.ptThree
						.elementAt(0).withValues[0];
				player.pokerType.withValues[1] = player.ptThree
						.elementAt(0).withValues[1];
			}
			break;
		case 10:
			if (player.ptThree.size() > 0
					&& player.ptThree.elementAt(0).iWithNum == 1
					&& (player.pokerType.withValues[0] > player.ptThree
					.elementAt(0).withValues[0])) {
				// The last wing slot is iWithNum - 1; this assumes iWithNum is at least 1 here.
				player.pokerType.withValues[player.pokerType.iWithNum - 1] = player.ptThree
						.elementAt(0).withValues[0];
			}
			break;
		case 11:
			if (player.ptThree.size() > 0
					&& player.ptThree.elementAt(0).iWithNum == 2
					&& (player.pokerType.withValues[0] > player.ptThree
					.elementAt(0).withValues[0])) {
				player.pokerType.withValues[player.pokerType.iWithNum - 1] = player.ptThree
						.elementAt(0).withValues[0];
				player.pokerType.withValues[player.pokerType.iWithNum - 2] = player.ptThree
						.elementAt(0).withValues[1];
			}
			break;
		}
	}

	void cleanTaskData(int iType, int iCount, int taskIndex) {
		// Bit shift: entry 2*iType holds the count. A value of -1 marks the task as closed, and it
		// is never overwritten.
		if (iTaskFinished[taskIndex][iType << 1] != -1) {
			iTaskFinished[taskIndex][iType << 1] = iCount;
		}
	}

	void clearNote() {
		// Notes are cleared only while iNoteState is 1.
		if (iNoteState == 1) {
			vNote.clear();
		}
	}

	void clearPT() {
		Player currPlayer = manager.currPlayer;
		currPlayer.ptRocket.clear();
		currPlayer.ptBomb.clear();
		currPlayer.ptThree.clear();
		currPlayer.ptDouble.clear();
		currPlayer.ptSingle.clear();
		currPlayer.ptPlane.clear();
		currPlayer.ptDoubleLink.clear();
		currPlayer.ptLink.clear();
	}

	void clearPTTmp() {
		Player currPlayer = manager.currPlayer;
		currPlayer.ptRocketTmp.clear();
		currPlayer.ptBombTmp.clear();
		currPlayer.ptThreeTmp.clear();
		currPlayer.ptDoubleTmp.clear();
		currPlayer.ptSingleTmp.clear();
		currPlayer.ptPlaneTmp.clear();
		currPlayer.ptDoubleLinkTmp.clear();
		currPlayer.ptLinkTmp.clear();
		// The working copy of the card counts starts equal to the real counts, for all 15 values.
		for (int i = 0; i < 15; i++) {
			currPlayer.iCardNumTmp[i] = currPlayer.iCardNum[i];
		}
	}

	void closeDownloadDb() {
		// The database is closed only when neither download slot is active.
		if (!bDownloading[0] && !bDownloading[1]) {
			FileService.closeDb();
		}
	}

	void closeFeeRoom() {
		if (manager.iFightNum > 0) {
			initReady(false);
		} else {
			initMenu();
			startHttp(4, true);
		}
	}

	void closeHttp() {

	}

	/**
	 * The wing values are passed along through setWithValues; whether they are copied depends on
	 * PokerType.
	 */
	void copyPokerType(PokerType dst, PokerType src) {
		dst.len = src.len;
		dst.value = src.value;
		dst.type = src.type;
		dst.setWithValues(src.withValues);
	}

	static int[][] iTaskFinished;

}
