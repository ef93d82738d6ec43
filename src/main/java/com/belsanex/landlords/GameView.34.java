package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.sound.GameSoundPool;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Const, Runnable {
	Context ctx; // 上下文

	static boolean bNeedDownload = false;
	boolean bOpenScoreRoom = true;

	// 商店
	static boolean bSoundOn = true;
	boolean bBuyCoinFromShop = false;
	boolean bBuyFromShop = false;
	boolean[] bBookBuy;
	int[] shopPrice;
	int shopPriceOfCoin;
	int[][] iBuyRecord;
	// 转盘
	int iRotOpen;
	// 充值
	int iChargeOpen;
	int iChargePr;
	// 摇一摇
	int iShakeCount;
	int iShakePay;

	static final String[][] SOUND_NAME;

	static final String SdCardDir;
	GameSoundPool soundPool;

	// 游戏
	ManagerPlayer manager;

	boolean bPrizeItemOpen;

	int iPayIdx;
	String info;
	boolean bLimitPayMoney;
	int iPayTotalMoney;
	boolean bInitiativePay;
	// 节日任务
	boolean bFestivalTaskStart;
	int[][] iFestivalTaskValue;
	boolean bFestivalTaskOn;
	int iFestivalTaskNum;
	int[] iFestTaskPressIdx;

	int[] isDefaultFestivalGet;
	int[][] iUserPayCount;
	boolean bOctoberPrized;

	void payOk() {
		if (bInitiativePay) {
			iUserPayCount[2][0] += 1;
		} else {
			iUserPayCount[2][1] += 1;
		}
		info = "";
		int iVipPrv = getVipLv();
		switch (iPayIdx) {
		case 0:
		case 1:
		case 2:
			int[] iCoinArr = { 10000, 35000, 64000 };
			bBuyCoinFromShop = true;
			if (iPayIdx == 0)
				manager.iVipMoney += 2;
			if (iPayIdx == 1)
				manager.iVipMoney += 6;
			if (iPayIdx == 2)
				manager.iVipMoney += 8;
			if (bLimitPayMoney) {
				if (iPayIdx == 0)
					iPayTotalMoney += 2;
				if (iPayIdx == 1) {
					iPayTotalMoney += 6;
					isDefaultFestivalGet[0] = 1;
				}
				if (iPayIdx == 2)
					iPayTotalMoney += 8;
			}
			if (iChargeOpen == 1) {
				iBuyRecord[1][iPayIdx] += iCoinArr[iPayIdx] + iCoinArr[iPayIdx]
						* iChargePr / 100;
				addCoin(iCoinArr[iPayIdx] + iCoinArr[iPayIdx] * iChargePr / 100);
			} else {
				iBuyRecord[1][iPayIdx] += iCoinArr[iPayIdx];
				addCoin(iCoinArr[iPayIdx]);
			}
			if (bFestivalTaskStart && bFestivalTaskOn) {
				if (iPayIdx == 0)
					for (int i = 0; i < iFestivalTaskNum; i++) {
						if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
							iFestivalTaskValue[i][7] += 2;
						}
					}
				if (iPayIdx == 1)
					for (int i = 0; i < iFestivalTaskNum; i++) {
						if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
							iFestivalTaskValue[i][7] += 6;
						}
					}
				if (iPayIdx == 2)
					for (int i = 0; i < iFestivalTaskNum; i++) {
						if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
							iFestivalTaskValue[i][7] += 8;
						}
					}
			}
			break;
		case 3:
			addCoin(-shopPriceOfCoin);
			manager.iLighting += 604800000L;
			info = "闪光剩余时间："
					+ (1L + manager.iLighting) / 86400000L + "天";
			break;
		case 4:
			addCoin(-shopPriceOfCoin);
			manager.iRecordPoker += 604800000L;
			info = "记牌器剩余时间："
					+ (1L + manager.iRecordPoker) / 86400000L + "天";
			break;
		case 5:
			manager.iVipMoney += 8;
			if (bLimitPayMoney)
				iPayTotalMoney += 8;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 8;
					}
				}
			}
			manager.iDoubleScore += 604800000L;
			info = "双倍积分剩余时间："
					+ (1L + manager.iDoubleScore) / 86400000L + "天";
			break;
		case 6:
			manager.iVipMoney += 6;
			if (bLimitPayMoney)
				iPayTotalMoney += 6;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 6;
					}
				}
			}
			isDefaultFestivalGet[2] = 1;
			if (getValue(manager.iScore) < 0)
				manager.iScore = setValue(0);
			info = "负分已清零！";
			break;
		case 7:
			if (bLimitPayMoney)
				iPayTotalMoney += 8;
			if (manager.iVip <= 0)
				manager.iPrizeValue[2] += 2;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 8;
					}
				}
			}
			manager.iVip += 604800000L;
			info = "VIP道具剩余时间："
					+ (1L + manager.iVip) / 86400000L + "天";
			break;
		case 8:
			if (bLimitPayMoney)
				iPayTotalMoney += 8;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 8;
					}
				}
			}
			bBookBuy[0] = true;
			break;
		case 9:
			manager.iVipMoney += 4;
			if (bLimitPayMoney)
				iPayTotalMoney += 4;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 4;
					}
				}
			}
			iBuyRecord[1][iPayIdx] += 48000;
			bBuyCoinFromShop = true;
			addCoin(48000);
			break;
		case 10:
			manager.iVipMoney += 16;
			if (bLimitPayMoney)
				iPayTotalMoney += 16;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 16;
					}
				}
			}
			iBuyRecord[1][iPayIdx] += 192000;
			bBuyCoinFromShop = true;
			addCoin(192000);
			break;
		case 11:
		case 12:
			if (11 == iPayIdx)
				manager.iVipMoney += 4;
			if (12 == iPayIdx)
				manager.iVipMoney += 24;
			if (bLimitPayMoney) {
				if (11 == iPayIdx)
					iPayTotalMoney += 4;
				if (12 == iPayIdx)
					iPayTotalMoney += 24;
			}
			if (bFestivalTaskStart && bFestivalTaskOn) {
				if (11 == iPayIdx)
					for (int i = 0; i < iFestivalTaskNum; i++) {
						if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
							iFestivalTaskValue[i][7] += 4;
						}
					}
				if (12 == iPayIdx)
					for (int i = 0; i < iFestivalTaskNum; i++) {
						if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
							iFestivalTaskValue[i][7] += 24;
						}
					}
			}
			break;
		case 13:
			manager.iVipMoney += 20;
			if (bLimitPayMoney)
				iPayTotalMoney += 20;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 20;
					}
				}
			}
			iBuyRecord[1][iPayIdx] += 120000;
			bPrizeItemOpen = true;
			bBuyCoinFromShop = true;
			addCoin(120000);
			break;
		case 14:
			manager.iVipMoney += 4;
			if (bLimitPayMoney)
				iPayTotalMoney += 4;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 4;
					}
				}
			}
			iBuyRecord[1][iPayIdx] += 50000;
			manager.iDoubleScore += 604800000L;
			manager.iLighting += 604800000L;
			manager.iRecordPoker += 604800000L;
			if (getValue(manager.iScore) < 0)
				manager.iScore = setValue(0);
			bBuyCoinFromShop = true;
			addCoin(50000);
			break;
		case 15:
			manager.iVipMoney += 4;
			if (bLimitPayMoney)
				iPayTotalMoney += 4;
			if (bOpenScoreRoom) {
				if (getValue(manager.iItemNum[7]) == 99) {
					info = "贵族卡已满，请消耗后再购买！";
				} else {
					addItem(7, 1);
					info = "贵族卡+1";
				}
			} else {
				if (getValue(manager.iItemNum[2]) == 99) {
					info = "贵族卡已满，请消耗后再购买！";
				} else {
					addItem(7, 1);
					info = "贵族卡+1";
				}
			}
			break;
		case 16:
			manager.iVipMoney += 8;
			if (bLimitPayMoney)
				iPayTotalMoney += 8;
			isDefaultFestivalGet[1] = 1;
			bBuyCoinFromShop = true;
			vipPayOk();
			break;
		case 17:
			iBuyRecord[1][iPayIdx] += 75000;
			bBuyCoinFromShop = true;
			manager.iVipMoney += 10;
			if (bLimitPayMoney && iPayIdx == 17)
				iPayTotalMoney += 10;
			if (bFestivalTaskStart && bFestivalTaskOn && iPayIdx == 17) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 10;
					}
				}
			}
			addCoin(75000);
			break;
		case 18:
			iBuyRecord[1][iPayIdx] += 180000;
			bBuyCoinFromShop = true;
			manager.iVipMoney += 20;
			if (bLimitPayMoney && iPayIdx == 18)
				iPayTotalMoney += 20;
			if (bFestivalTaskStart && bFestivalTaskOn && iPayIdx == 18) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 20;
					}
				}
			}
			addCoin(180000);
			break;
		case 19:
			manager.iVipMoney += 20;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 20;
					}
				}
			}
			manager.iScore += 4000;
			manager.bRepeatPay = false;
			initSubRoom();
			break;
		case 20:
			bOctoberPrized = true;
			manager.iVipMoney += 20;
			iPayTotalMoney += 20;
			getVipLv();
			addCoin(50 * 10000);
			addCoinEff(50 * 10000);
			bPrizeItemOpen = true;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 6;
					}
				}
			}
			if (getValue(manager.iScore) < 0)
				manager.iScore = setValue(0);
			popState();
			break;
		case 22:
			manager.iVipMoney += 16;
			iPayTotalMoney += 16;
			getVipLv();
			addCoin(20 * 10000);
			addCoinEff(20 * 10000);
			manager.iLighting += 604800000L;
			manager.iRecordPoker += 604800000L;
			++manager.iItemNum[3];
			info = "幸运大礼包";
			popState();
			break;
		case 23:
			addItem(7, 10 * 2);
			manager.iVipMoney += 20;
			iPayTotalMoney += 20;
			info = "豪华贵族礼包";
			if (bBuyFromShop)
				break;
			popState();
			break;
		}

		iBuyRecord[0][iPayIdx] += shopPrice[iPayIdx];

		if (iRotOpen == 1) {
			iShakePay += shopPrice[iPayIdx];
			if (iShakePay >= 4) {
				iShakeCount += iShakePay / 4;
				iShakePay %= 4;
			}
		}
		int iVipCurLv = getVipLv();
		if (iVipCurLv > iVipPrv && iPayIdx != 23) {
		}
		manager.iVip = getVipLv();
		if (iPayIdx == 20 && manager.iVip < 1) {
			manager.iVip = 1;
		}
		if (bFestivalTaskOn) {
			for (int i = 0; i < iFestivalTaskNum; i++) {
				if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
					iFestivalTaskValue[i][8] = getVipLv();
				}
			}
		}
		if (iVipCurLv == iVipPrv + 1) {
			resetSuperBuyCount();
			manager.iPrizeValue[2] += getShakeNum(iVipCurLv)
					- getShakeNum(iVipPrv);
		}
		saveGame();
		showTip(info + "购买成功！", 20);
		switch (iPayIdx) {
		case 9:
		case 10:
			initMenu();
			break;
		case 11:
		case 12:
			initCallCent();
			break;
		}
	}

	boolean payVip(boolean bInitiative) {
		iPayIdx = 16;
		if (getVipLv() <= 0) {
			pay(bInitiative);
			return true;
		} else {
			if (manager.iVipBuyCount > 0) {
				pay(bInitiative);
			} else {
				showTip("今日次数已用光", 20);
				return false;
			}
		}
		return true;
	}

	void playSound(int i, int j) {
		playSound(i, j, 1);
	}

	void playSound(int i, int j, int k) {
		if (!bSoundOn)
			return;
		int resID = 0;
		if (bNeedDownload) {
			if (resIsDownOk(0)) {
				resID = soundPool.loadSound(SdCardDir + "sound/" + SOUND_NAME[i][j],
						SOUND_NAME[0].length * i + j, k);
			} else
				return;
		} else {
			resID = soundPool.loadSound(ctx, SOUND_NAME[i][j],
					SOUND_NAME[0].length * i + j, k);
		}
		soundPool.soundPool
				.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
						GameView.this.soundPool.play(sampleId);
					}
				});
		if (-1 == resID)
			soundPool.play(k, 0);
	}

	void postCPUPoker(PokerType pType) {
		debug("post cpu " + pType.value + "," + pType.type + "," + pType.len);
		switch (pType.type) {
		case 0: {
			postOneCard(pType.value);
		}
			break;
		case 1:
			postOneCard(pType.value);
			postOneCard(pType.value);
			break;
		case 2:
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);
			break;
		case 3:
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);

			postOneCard(pType.withValues[0]);
			break;
		case 4:
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);

			postOneCard(pType.withValues[0]);
			postOneCard(pType.withValues[0]);
			break;
		case 5:
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);

			postOneCard(pType.withValues[0]);
			postOneCard(pType.withValues[1]);
			break;
		case 6:
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);

			postOneCard(pType.withValues[0]);
			postOneCard(pType.withValues[0]);
			postOneCard(pType.withValues[2]);
			postOneCard(pType.withValues[2]);
			break;
		case 7:
			// 从最大值起向下连续出牌
			for (int k = pType.value; k >= pType.value - pType.len + 1; --k)
				postOneCard(k);
			break;
		case 8:
			for (int k = pType.value; k >= pType.value - pType.len + 1; --k) {
				postOneCard(k);
				postOneCard(k);
			}
			break;
		case 9:
			for (int k = pType.value; k >= pType.value - pType.len + 1; --k) {
				postOneCard(k);
				postOneCard(k);
				postOneCard(k);
			}
			break;
		case 10:
			for (int k = pType.value; k >= pType.value - pType.len + 1; --k) {
				postOneCard(k);
				postOneCard(k);
				postOneCard(k);
			}
			for (int k = 0; k < pType.iWithNum; ++k) {
				postOneCard(pType.withValues[k]);
			}
			break;
		case 11:
			for (int k = pType.value; k >= pType.value - pType.len + 1; --k) {
				postOneCard(k);
				postOneCard(k);
				postOneCard(k);
			}
			for (int k = 0; k < pType.iWithNum; ++k) {
				postOneCard(pType.withValues[k]);
				postOneCard(pType.withValues[k]);
			}
			break;
		case 12:
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);
			break;
		case 13:
			postOneCard(14);
			postOneCard(13);
			break;
		}
	}

	void postOneCard(int v) {
		Player cpu = manager.currPlayer;
		debug("post card " + v);
		for (int k = 0; k < cpu.pokerList.size(); ++k) {
			if (cpu.pokerList.elementAt(k).value == v) {
				cpu.pokerForViewList.add(cpu.pokerList.elementAt(k));
				cpu.pokerList.removeElementAt(k);
				break;
			}
		}
	}

	void postOneCardToSend(int v, int iLen) {
		int iTotalLen = iLen;
		Player player = manager.players[0];
		for (int k = 0; k < player.pokerList.size(); ++k) {
			if (player.pokerList.elementAt(k).value == v) {
				player.pokerList.elementAt(k).state = 1;
				if (--iTotalLen <= 0)
					break;
			}
		}
	}

}
