package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.belsanex.sound.GameSoundPool;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
	static boolean bSoundOn = true;
	boolean bFree = false;

	byte iGameState = 15;

	boolean bPlayerPost;
	boolean bLanderWin = false;

	GameSoundPool soundPool;

	boolean bShowNotBig;
	int tipTime;

	ManagerPlayer manager;

	boolean bFestivalTaskOn;
	int iFestivalTaskNum;
	int[] iFestTaskPressIdx;
	int[][] iFestivalTaskValue;

	void passToNext() {
		this.setWaiting();
		if (this.manager.currPlayer.type == 1) {
			this.bShowNotBig = false;
		}

		Player pNow = this.manager.currPlayer;
		boolean bWin = false;
		pNow.bPostPoker = true;

		if (pNow.pokerForViewList.size() <= 0) {// 不出牌
			if (pNow.pokerType != null)
				pNow.pokerType.type = 14;
			else
				pNow.pokerType = new PokerType();
			this.playSound(pNow.iSex, getRand(4) + 4);
		} else {
			pNow.iPostCount++;
			this.updateRecordPoker(pNow.pokerForViewList);

			this.setPrizeValue();

			if (pNow.pokerList.size() > 0) {
				int iSound = getCardSoundIndex(pNow.pokerType);
				if (bSoundOn) {
					soundPool.play(0, 0);
					if (iSound > 0)
						this.playSound(pNow.iSex, iSound);
				}
			}
		}

		// Bomb types double the score
		if (pNow.pokerType.type == 12
				|| pNow.pokerType.type == 13) {
			manager.iCallScore = setValue(getValue(manager.iCallScore) << 1);
			addEff(6, 0, 0);
		}

		// =======保存出牌记录，便于多提示
		if (pNow.pokerForViewList.size() > 0) {
			this.savePoker(pNow.nextPlayer, pNow.pokerType, pNow.pokerForViewList, true);
			this.savePoker(pNow.prePlayer, pNow.pokerType, pNow.pokerForViewList, false);
		}

		// ======出完牌,游戏结束
		if (pNow.pokerList.size() <= 0) {
			this.bLanderWin = pNow.bLander;
			if (this.bLanderWin) {
				if (pNow.nextPlayer.iPostCount == 0 && pNow.prePlayer.iPostCount == 0) {
					// ===================春天
					manager.iCallScore = setValue(getValue(manager.iCallScore) << 1);
					addEff(5, 0, 0);
					addEff(6, 0, 0);
					this.playSound(2, 9, 2);
					bWin = true;

					if (bFestivalTaskOn)
						for (int i = 0; i < iFestivalTaskNum; i++)
							if (isFestivalTaskInvalid(iFestTaskPressIdx[i]))
								iFestivalTaskValue[i][21]++;

				}
			} else {
				if (manager.lander.iPostCount == 1) {// ===========反春天
					manager.iCallScore = setValue(getValue(manager.iCallScore) << 1);
					addEff(5, 0, 0);
					addEff(6, 0, 0);
					this.playSound(2, 9, 2);
					bWin = true;
				}
			}

			if (!bWin) {
				int iSound = getCardSoundIndex(pNow.pokerType);
				if (bSoundOn) {
					soundPool.play(0, 0);
					if (iSound > 0)
						this.playSound(pNow.iSex, iSound);
				}
			}

			pNow.bWin = true;

			if (pNow.type == 0) {
				for (int i = 0; i < pNow.pokerForViewList.size(); i++)
					pNow.pokerList.add(pNow.pokerForViewList.elementAt(i));
			}

			this.initToEnd();
		} else {// 没出完
			this.manager.pass();
			this.organizePoker();

			if (this.manager.currPlayer.type == 1) {
				tipTime = 0;
				this.enterRub();
				this.checkPlayerPost();
				this.resetPlayerBtn();
			}
			this.bPlayerPost = false;
		}
	}

	int shopPriceOfCoin;
	int[][] iUserPayCount;

	boolean bLimitPayMoney;
	int iPayMoneyMax;
	int iPayTotalMoney, iPayCount, iPayFailedCount;
	int iPayIdx;

	boolean bInitiativePay;
	void pay(boolean bP) {
		int iTempPayIdx = iPayIdx;
		bInitiativePay = bP;
		if (iPayIdx < 3)
			iUserPayCount[1][bP ? 0 : 1]++;

		// Map the shop item index to the SDK pay code; coin purchases are paid from the pocket
		switch (iTempPayIdx) {
		case 1:
			iTempPayIdx = 9;
			break;
		case 3:
		case 4:
			if (manager.iCoin > shopPriceOfCoin)
				payOk();
			else
				initMsgBox("哇，土豪补充点金币吧！", "金币不足", 8);
			return;
		case 6:
			iTempPayIdx = 6;
			break;
		case 13:
			iTempPayIdx = 7;
			break;
		case 14:
			iTempPayIdx = 7;
			break;
		case 15:
			iTempPayIdx = 4;
			break;
		case 16:
			iTempPayIdx = 5;
			break;
		case 17:
			iTempPayIdx = 2;
			break;
		case 18:
			iTempPayIdx = 3;
			break;
		case 19:
			iTempPayIdx = 8;
			break;
		case 20:
			iTempPayIdx = 10;
			break;
		case 22:
			iTempPayIdx = 12;
			break;
		case 23:
			iTempPayIdx = 11;
			break;
		default:
			break;
		}
		iTempPayIdx--;

		saveGame();

		if (bFree) {
			if (bLimitPayMoney && iPayTotalMoney > iPayMoneyMax)
				initMsgBox("哇，土豪出手好阔绰啊，先休息下，明天再购买吧~", "提示",
						0);
			else
				payOk();
		} else if (bLimitPayMoney && iPayTotalMoney > iPayMoneyMax)
			initMsgBox("哇，土豪出手好阔绰啊，先休息下，明天再购买吧~", "提示", 0);

		else {

			iPayCount++;
			SFCommonSDKInterface.pay(GameActivity.instance, "" + iTempPayIdx,
					new SFIPayResultListener() {

						@Override
						public void onCanceled(String arg0) {
							iPayFailedCount++;
							saveGame();
							if (iPayIdx == 1
									|| iPayIdx == 2) {
								if (iGameState != 6)
									GameView.this
											.initShop(0);
							}
						}

						@Override
						public void onFailed(String arg0) {
							iPayFailedCount++;
							saveGame();
						}

						@Override
						public void onSuccess(String arg0) {
							payOk();
						}
					});

		}// end of ## not free pay
	}



}
