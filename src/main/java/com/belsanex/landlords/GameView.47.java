package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Const, Runnable {

	ManagerPlayer manager;

	String[] strShakeTitle;

	long iLongTime = 0L; // 时间帧
	int iShakeId, iShakeTurnCount, iShakeState;
	int iGetShakeId;
	float iPointW;

	boolean bShaked;
	boolean bOctoberPrized;

	String[][] signPackageInfo;
	int iTaskTab;
	int iTaskY;

	static int[][] iSignPackageTaskFinished;
	int[] signPackageTaskValue;

	int iShopTab, iVipIdx, iVipDir; // iVipDir: 1 下一项 2 上一项 3/4 回弹
	String[][] vipInfo;

	int iTipTime, iTipY;
	boolean bShowTip;

	void updateShake() {
		if (iShakeState == 1) {
			switch (iShakeTurnCount) {
			case 0:
			case 1:
			case 2:
			case 3:
				iShakeId++;
				if (iShakeId >= strShakeTitle.length) {
					iShakeId = 0;
					iShakeTurnCount++;
				}
				break;
			case 4:
				// Stages 0 to 3 step every frame, stage 4 every second frame and stage 5 every
				// third frame. Each stage lasts one full pass over the titles.
				if ((iLongTime & 1) == 0) {
					iShakeId++;
					if (iShakeId >= strShakeTitle.length) {
						iShakeId = 0;
						iShakeTurnCount++;
					}
				}
				break;
			case 5:
				if (iLongTime % 3 == 0) {
					iShakeId++;
					if (iShakeId >= strShakeTitle.length) {
						iShakeId = 0;
						iShakeTurnCount++;
					}
				}
				break;
			case 6:
				if (iLongTime % 4 == 0) {
					// Stage 6 ends early once the wheel reaches the prize entry. The slow stage
					// below then starts from the prize entry and stops at once.
					if (iShakeId == iGetShakeId) {
						iShakeTurnCount++;
						break;
					}
					iShakeId++;
					if (iShakeId >= strShakeTitle.length) {
						iShakeId = 0;
						iShakeTurnCount++;
					}
				}

				break;
			default:

				// The check runs before any step. The wheel stops on the same entry that stage 6
				// stopped on, or on the first matching entry after the slow steps. The prize is
				// granted once, on the switch to state 2.
				if (iShakeId == iGetShakeId) {
					getRotPrize();
					iShakeState = 2;
					iShakeTurnCount = 0;
					return;
				}
				// Every case above ends with a turn count of at most 7 when it hands over, so this
				// modulus is never zero. The count rises on each step, so each step waits longer:
				// 7 frames, then 8, then 9, and so on, until the wheel lands.
				if (iLongTime % iShakeTurnCount == 0) {
					iShakeId++;
					if (iShakeId >= strShakeTitle.length)
						iShakeId = 0;
					iShakeTurnCount++;
				}
				break;
			}

		} else if (iShakeState == 2) {
			// After landing, the result is held for 21 frames before the state is popped and the
			// game is saved.
			iShakeTurnCount++;
			if (iShakeTurnCount > 20) {
				iShakeState = 0;
				iShakeTurnCount = 0;
				bShaked = true;
				popState();

				if (!bOctoberPrized) {
					initOctoberPrize();
				}

				saveGame();
			}

		} else if (iShakeState == 0) {
			iShakeTurnCount++;
			if (iShakeTurnCount > 10) {
				iShakeState = 3;
				iShakeTurnCount = 0;
			}
		} else if (iShakeState == 3) {
			iShakeTurnCount++;
			if (iShakeTurnCount > 120) {
				iShakeTurnCount = 0;
			}
		}
	}

	void updateShop() {
		if (iShopTab == 2) {
			if (iVipDir == 3) {
				// The offset halves each frame to spring back. Once it is within 8 pixels it snaps
				// to zero and the movement ends.
				iTaskY /= 2;
				if (iTaskY >= -8) {
					iTaskY = 0;
					iVipDir = 0;
				}
			} else if (iVipDir == 4) {
				iTaskY /= 2;
				if (iTaskY <= 8) {
					iTaskY = 0;
					iVipDir = 0;
				}
			} else if (iVipDir == 1) {
				if (iVipIdx < vipInfo.length - 1) {
					// Each frame moves at least 8 pixels. When the slide passes one item width
					// plus the gap, the index changes and the offset resets.
					iTaskY = (int) (iTaskY - Math.max(8.0F,
							(iPointW + iTaskY) / 2.0F));
					if (iTaskY <= -(iPointW + getX(16))) {
						iTaskY = 0;
						iVipDir = 0;
						iVipIdx++;
					}
				} else {
					// 已到最后一项，回弹
					iVipDir = 3;
				}
			} else if (iVipDir == 2) {
				if (iVipIdx > 0) {
					iTaskY = (int) (iTaskY + Math.max(8.0F,
							(iPointW - iTaskY) / 2.0F));
					if (iTaskY >= iPointW + getX(16)) {
						iTaskY = 0;
						iVipDir = 0;
						iVipIdx--;
					}
				} else {
					// 已到第一项，回弹
					iVipDir = 4;
				}
			}
		}
	}

	void updateSignTasKData() {
		for (int i = 0; i < signPackageInfo[iTaskTab].length; i++) {
			// Tasks 0 to 2 depend only on sign-in days. Tasks 3 to 6 also need one exact VIP level
			// each. Finished flags are stored one slot higher than the task. -1 marks a task as
			// ready to claim, and a flag already at 1 is never reset.
			if (i == 0 || i == 1 || i == 2) {
				if (manager.iSignDayNum >= signPackageTaskValue[i]) {
					if (iSignPackageTaskFinished[iTaskTab][i + 1] != 1)
						iSignPackageTaskFinished[iTaskTab][i + 1] = -1;
				}
			} else {
				if (i == 3 && getVipLv() == 1) {
					if (manager.iSignDayNum >= signPackageTaskValue[i]) {
						if (iSignPackageTaskFinished[iTaskTab][i + 1] != 1)
							iSignPackageTaskFinished[iTaskTab][i + 1] = -1;
					}
				} else if (i == 4 && getVipLv() == 3) {
					if (manager.iSignDayNum >= signPackageTaskValue[i]) {
						if (iSignPackageTaskFinished[iTaskTab][i + 1] != 1)
							iSignPackageTaskFinished[iTaskTab][i + 1] = -1;
					}
				} else if (i == 5 && getVipLv() == 5) {
					if (manager.iSignDayNum >= signPackageTaskValue[i]) {
						if (iSignPackageTaskFinished[iTaskTab][i + 1] != 1)
							iSignPackageTaskFinished[iTaskTab][i + 1] = -1;
					}
				} else if (i == 6 && getVipLv() == 6) {
					if (manager.iSignDayNum >= signPackageTaskValue[i]) {
						if (iSignPackageTaskFinished[iTaskTab][i + 1] != 1)
							iSignPackageTaskFinished[iTaskTab][i + 1] = -1;
					}
				}
			}
		}

		return;
	}

	void updateTasKData(boolean bFirman) {

		setTaskData(26, 1, 0);

		setTaskData(27, 1, 0);

		if (bFirman) {
			setTaskData(2, 1, 1);
			cleanTaskData(3, 0, 1);
		} else {
			cleanTaskData(2, 0, 1);

			setTaskData(3, 1, 1);
		}

		// Everything below counts only in room 0.
		if (manager.iRoomIdx != 0)
			return;

		setTaskData(0, 1, 0);

		setTaskData(1, 1, 0);

		setTaskData(2, 1, 0);

		setTaskData(3, 1, 0);

		setTaskData(4, 1, 0);
		if (bFirman) {
			setTaskData(5, 1, 0);

			setTaskData(6, 1, 0);

			cleanTaskData(7, 0, 0);
			cleanTaskData(8, 0, 0);

			setTaskData(9, 1, 0);

			setTaskData(10, 1, 0);
		} else {
			setTaskData(7, 1, 0);

			setTaskData(8, 1, 0);

			cleanTaskData(9, 0, 0);
			cleanTaskData(10, 0, 0);
		}
	}

	/** 按提示序号为当前玩家选出一手牌，返回主牌点数，没有可出的牌返回 -1 */
	int updateTip(int tipIdx) {
		Player currPlayer = manager.currPlayer;
		// 0: 自由出牌 1: 跟上家 2: 跟下家
		int iFollow;
		// The previous player's cards are checked first, so their hand is the one to beat when
		// both neighbours have cards showing.
		if (currPlayer.prePlayer.pokerForViewList.size() > 0) {
			iFollow = 1;
		} else if (currPlayer.nextPlayer.pokerForViewList.size() > 0) {
			iFollow = 2;
		} else {
			iFollow = 0;
		}
		int value;
		if (iFollow == 0) {
			// 依次轮询单张、对子、三张、顺子、连对
			int singleEnd = currPlayer.ptSingle.size();
			int doubleEnd = singleEnd + currPlayer.ptDouble.size();
			int threeEnd = doubleEnd + currPlayer.ptThree.size();
			int linkEnd = threeEnd + currPlayer.ptLink.size();
			int doubleLinkEnd = linkEnd + currPlayer.ptDoubleLink.size();
			if (tipIdx < singleEnd) {
				value = currPlayer.ptSingle.elementAt(tipIdx).value;
				currPlayer.pokerType.value = value;
				currPlayer.pokerType.type = 0;
			} else if (tipIdx < doubleEnd) {
				value = currPlayer.ptDouble.elementAt(tipIdx - singleEnd).value;
				currPlayer.pokerType.value = value;
				currPlayer.pokerType.type = 1;
			} else if (tipIdx < threeEnd) {
				value = currPlayer.ptThree.elementAt(tipIdx - doubleEnd).value;
				currPlayer.pokerType.value = value;
				currPlayer.pokerType.type = 2;
			} else if (tipIdx < linkEnd) {
				value = currPlayer.ptLink.elementAt(tipIdx - threeEnd).value;
				currPlayer.pokerType.value = value;
				currPlayer.pokerType.len = currPlayer.ptLink
						.elementAt(tipIdx - threeEnd).len;
				currPlayer.pokerType.type = 7;
			} else if (tipIdx < doubleLinkEnd) {
				value = currPlayer.ptDoubleLink.elementAt(tipIdx - linkEnd).value;
				currPlayer.pokerType.value = value;
				currPlayer.pokerType.len = currPlayer.ptDoubleLink
						.elementAt(tipIdx - linkEnd).len;
				currPlayer.pokerType.type = 8;
			} else {
				value = -1;
			}
		} else {
			int[] candidates = new int[15];
			int[] kickers = new int[15];
			int lastValue = currPlayer.prePlayer.pokerType.value;
			int lastType = currPlayer.prePlayer.pokerType.type;
			int len = currPlayer.prePlayer.pokerType.len;
			if (iFollow == 2) {
				lastValue = currPlayer.nextPlayer.pokerType.value;
				lastType = currPlayer.nextPlayer.pokerType.type;
				len = currPlayer.nextPlayer.pokerType.len;
			}
			switch (lastType) {
			case 0: { // 单张
				int count = 0;
				for (int k = 0; k < currPlayer.ptSingle.size(); k++) {
					if (currPlayer.ptSingle.elementAt(k).value > lastValue) {
						candidates[count++] = currPlayer.ptSingle.elementAt(k).value;
					}
				}
				for (int k = lastValue + 1; k < 15; k++) {
					if (currPlayer.iCardNum[k] != 0) {
						int j;
						for (j = 0; j < count && k != candidates[j]; j++) {
						}
						if (j == count) {
							candidates[count++] = k;
						}
					}
				}
				if (count > 0) {
					// Tip indices cycle through the candidates, so repeated tips wrap back to the
					// first one.
					value = candidates[tipIdx % count];
					currPlayer.pokerType.value = value;
					currPlayer.pokerType.type = 0;
					return value;
				}
				value = -1;
				break;
			}
			case 1: { // 对子
				int count = 0;
				for (int k = 0; k < currPlayer.ptDouble.size(); k++) {
					if (currPlayer.ptDouble.elementAt(k).value > lastValue) {
						candidates[count++] = currPlayer.ptDouble.elementAt(k).value;
					}
				}
				for (int k = lastValue + 1; k < 15; k++) {
					if (currPlayer.iCardNum[k] > 1) {
						int j;
						for (j = 0; j < count && k != candidates[j]; j++) {
						}
						if (j == count) {
							candidates[count++] = k;
						}
					}
				}
				if (count > 0) {
					value = candidates[tipIdx % count];
					currPlayer.pokerType.value = value;
					currPlayer.pokerType.type = 1;
					return value;
				}
				value = -1;
				break;
			}
			case 2: { // 三张
				int count = 0;
				for (int k = lastValue + 1; k < 15; k++) {
					if (currPlayer.iCardNum[k] == 3) {
						candidates[count++] = k;
					}
				}
				if (count > 0) {
					value = candidates[tipIdx % count];
					currPlayer.pokerType.value = value;
					currPlayer.pokerType.type = 2;
					return value;
				}
				value = -1;
				break;
			}
			case 3: { // 三带一
				int count = 0;
				for (int k = lastValue + 1; k < 15; k++) {
					if (currPlayer.iCardNum[k] == 3) {
						candidates[count++] = k;
					}
				}
				if (count > 0) {
					// 带牌先取单张，再取对子
					int kickCount = 0;
					for (int k = 0; k < 15; k++) {
						if (currPlayer.iCardNum[k] == 1) {
							kickers[kickCount++] = k;
						}
					}
					for (int k = 0; k < 15; k++) {
						if (currPlayer.iCardNum[k] == 2) {
							kickers[kickCount++] = k;
						}
					}
					if (kickCount > 0) {
						// Each tip index picks one pair of triple and kicker. For example, with
						// count 2 and kickCount 3, tipIdx 4 gives n 4, which picks triple
						// candidates[1] with kicker kickers[1]. Larger indices wrap around.
						int n = tipIdx % (count * kickCount);
						value = candidates[n / kickCount];
						int[] withValues = { kickers[n % kickCount] };
						currPlayer.pokerType.value = value;
						currPlayer.pokerType.setWithValues(withValues);
						currPlayer.pokerType.type = 3;
						return value;
					}
				}
				value = -1;
				break;
			}
			case 4: { // 三带二
				int count = 0;
				for (int k = lastValue + 1; k < 15; k++) {
					if (currPlayer.iCardNum[k] == 3) {
						candidates[count++] = k;
					}
				}
				if (count > 0) {
					// 带牌先取对子，再取三张
					int kickCount = 0;
					for (int k = 0; k < 15; k++) {
						if (currPlayer.iCardNum[k] == 2) {
							kickers[kickCount++] = k;
						}
					}
					for (int k = 0; k < 15; k++) {
						if (currPlayer.iCardNum[k] == 3) {
							kickers[kickCount++] = k;
						}
					}
					if (kickCount > 1) {
						// The kicker list holds every pair and every triple, so the chosen triple
						// is in it too. Only kickCount - 1 kickers are offered per triple, and
						// when the chosen kicker is the triple's own rank, the next entry
						// (wrapping) is taken instead.
						int n = tipIdx % ((kickCount - 1) * count);
						value = candidates[n / (kickCount - 1)];
						int pair;
						if (kickers[n % (kickCount - 1)] == value) {
							pair = kickers[(n % (kickCount - 1) + 1) % kickCount];
						} else {
							pair = kickers[n % (kickCount - 1)];
						}
						int[] withValues = { pair, pair };
						currPlayer.pokerType.value = value;
						currPlayer.pokerType.setWithValues(withValues);
						currPlayer.pokerType.type = 4;
						return value;
					}
				}
				value = -1;
				break;
			}
			case 7: { // 顺子
				// 依次记录连续段的长度和最大点数
				int[] runs = new int[4];
				// A straight of length len that tops at lastValue starts at lastValue - len + 1,
				// so a straight that beats it can start no lower than one above that. Point 11 is
				// the highest rank a straight may reach.
				int low = lastValue - len + 2;
				int runIdx = 0;
				int runLen = 0;
				for (int k = 11; k >= low; k--) {
					if (currPlayer.iCardNum[k] > 0) {
						runLen++;
					} else if (runLen >= len) {
						runs[runIdx++] = runLen;
						// The gap is at k, so this run covers k+1 to k+runLen, and its top is k +
						// runLen.
						runs[runIdx++] = runLen + k;
						runLen = 0;
					} else {
						runLen = 0;
					}
				}
				if (runLen >= len) {
					runs[runIdx++] = runLen;
					// A run still open at the end reaches down to low, so its top is low + runLen
					// - 1.
					runs[runIdx++] = low + runLen - 1;
				}
				// A run of length r offers r - len + 1 tops. For example, a run of 7 with len 5
				// gives 3. Only the first two recorded runs are offered, starting with the
				// highest.
				int options1 = runs[0] > 0 ? runs[0] - len + 1 : 0;
				int options2 = runs[2] > 0 ? runs[2] - len + 1 : 0;
				if (options1 > 0) {
					int n = tipIdx % (options2 + options1);
					if (n < options1) {
						value = runs[1] - n;
					} else {
						value = runs[3] - (n - options1);
					}
					currPlayer.pokerType.value = value;
					currPlayer.pokerType.len = len;
					currPlayer.pokerType.type = 7;
					break;
				}
				value = -1;
				break;
			}
			case 8: // 连对
				value = -1;
				if (lastValue < 11) {
					for (int top = lastValue + 1; top <= 11; top++) {
						// The inner loop walks down from top and needs a pair at every rank from
						// top down to top-len+1. The loop keeps going after a match, so the
						// highest top that qualifies is the one kept.
						for (int k = 0; k < len
								&& currPlayer.iCardNum[top - k] > 1; k++) {
							if (k == len - 1) {
								currPlayer.pokerType.value = top;
								currPlayer.pokerType.len = k + 1;
								currPlayer.pokerType.type = 8;
								value = top;
							}
						}
					}
				}
				break;
			case 9: // 飞机
				value = -1;
				if (lastValue < 11) {
					for (int top = lastValue + 1; top <= 11; top++) {
						for (int k = 0; k < len
								&& currPlayer.iCardNum[top - k] > 2; k++) {
							if (k == len - 1) {
								currPlayer.pokerType.value = top;
								currPlayer.pokerType.len = k + 1;
								currPlayer.pokerType.type = 9;
								value = top;
							}
						}
					}
				}
				break;
			case 10: // 飞机带单张
				value = -1;
				// Each triple in the plane needs one single, so the hand must hold at least 4
				// cards per triple; len 2 needs 8 cards.
				if (lastValue < 11 && currPlayer.pokerList.size() >= len << 2) {
					for (int top = lastValue + 1; top <= 11; top++) {
						for (int k = 0; k < len
								&& currPlayer.iCardNum[top - k] > 2; k++) {
							if (k == len - 1) {
								currPlayer.pokerType.value = top;
								currPlayer.pokerType.len = len;
								currPlayer.pokerType.type = 10;
								int[] withValues = new int[currPlayer.pokerType.len];
								int withCount = 0;
								for (int c = 0; c < 15 && withCount < len; c++) {
									if (currPlayer.iCardNum[c] > 0
											&& (c > top || c < top - k || currPlayer.iCardNum[c] == 4)) {
										withValues[withCount++] = c;
									}
								}
								currPlayer.pokerType.setWithValues(withValues);
								value = top;
							}
						}
					}
				}
				break;
			case 11: // 飞机带对子
				value = -1;
				// Each triple in the plane needs one pair, so the hand must hold at least 5 cards
				// per triple.
				if (lastValue < 11 && currPlayer.pokerList.size() >= len * 5) {
					for (int top = lastValue + 1; top <= 11; top++) {
						for (int k = 0; k < len
								&& currPlayer.iCardNum[top - k] > 2; k++) {
							if (k == len - 1) {
								int[] withValues = new int[len << 1];
								int withCount = 0;
								for (int c = 0; c < 15 && withCount < len << 1; c++) {
									if (currPlayer.iCardNum[c] > 1
											&& (c > top || c < top - k)) {
										withValues[withCount++] = c;
										withValues[withCount++] = c;
									}
								}
								// The plane is offered only when enough pairs outside its ranks
								// were found.
								if (withCount == len << 1) {
									currPlayer.pokerType.setWithValues(withValues);
									currPlayer.pokerType.value = top;
									currPlayer.pokerType.len = k + 1;
									currPlayer.pokerType.type = 11;
									value = top;
								}
							}
						}
					}
				}
				break;
			case 12: { // 炸弹
				int count = 0;
				for (int k = lastValue + 1; k < 13; k++) {
					if (currPlayer.iCardNum[k] == 4) {
						candidates[count++] = k;
					}
				}
				if (currPlayer.ptRocket.size() > 0) {
					// 14 marks the rocket in the candidate list and is reported as type 13, not as
					// a bomb.
					candidates[count++] = 14;
				}
				if (count > 0) {
					if (candidates[tipIdx % count] == 14) {
						currPlayer.pokerType.value = 14;
						currPlayer.pokerType.type = 13;
						return 14;
					}
					value = candidates[tipIdx % count];
					currPlayer.pokerType.value = value;
					currPlayer.pokerType.type = 12;
					return value;
				}
				return -1;
			}
			case 13: // 王炸
				return -1;
			default:
				value = -1;
				break;
			}
			// 压不过时用炸弹或王炸
			if (value < 0 && currPlayer.ptBomb.size() > 0) {
				value = currPlayer.ptBomb.elementAt(0).value;
				currPlayer.pokerType.value = value;
				currPlayer.pokerType.type = 12;
			} else if (value < 0 && currPlayer.ptRocket.size() > 0) {
				currPlayer.pokerType.value = 14;
				currPlayer.pokerType.type = 13;
				value = 14;
			} else if (value < 0) {
				for (int k = 0; k < 13; k++) {
					if (currPlayer.iCardNum[k] == 4) {
						currPlayer.pokerType.value = k;
						currPlayer.pokerType.type = 12;
						return k;
					}
				}
				return value;
			}
		}
		return value;
	}

	void updateTipBox() {
		iTipTime--;
		if (iTipTime <= 0) {
			bShowTip = false;
			iTipTime = 0;
			iTipY = 0;
		} else if (iTipTime < 4) {
			// The box slides in 12 pixels per frame up to 48. In its last three frames it halves
			// back toward zero.
			iTipY /= 2;
		} else if (iTipY < 48) {
			iTipY += 12;
			if (iTipY > 48) {
				iTipY = 48;
			}
		}
	}

}
