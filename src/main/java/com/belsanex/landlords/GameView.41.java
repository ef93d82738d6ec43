package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.sound.SoundBackGround;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Const, Runnable {
	int iTouchX, iTouchY;
	static boolean bUseSystemHead; // 使用系统头像
	boolean bNineVersion = true; // 9游版本
	boolean bOpenScoreRoom = true; // 打开积分房
	byte iGameState = 15;// 游戏状态
	static boolean bSoundOn = true;
	static int SCREEN_WIDTH, SCREEN_HEIGHT;
	boolean bGameRunning;

	ManagerPlayer manager;
	static Bitmap[] imgGame;
	Bitmap[] imgUi;
	 
	boolean bAutoDownload = true;// 是不是自动下载资源
	boolean bRefreshTop = false;
	boolean[] bDownloading; // 资源是否正在下载
	int[] iDownTryCount; // 尝试下载资源的次数
	boolean bPlayerPost; // 玩家出过牌
	int iShopPressIdx;

	byte iPreHeadIdx, iSelectIdx;
	String NET_INFO[];

	// ///////按钮//////////////////////////////////////////////////
	UIButton btnStart;
	UIButton btnConfirm, btnClose; // 确定、取消
	UIButton btnEnterRoom; // 进入房间
	UIButton[] btnPlaying; // 游戏中的按钮： 0:不要 1:重选 2:提示 3:出牌
	UIButton[] btnPrize;
	UIButton btnTakeCoin; // 领金币

	UIButton btnMsgLeft, btnMsgRight; // 提示框按钮
	UIButton btnReady; // 准备按钮

	UIButton btnBack; // 返回
	// ///////end//////////////////////////////////////////////////
	boolean bMoveSelect; //playing界面手指滑动标识
	int[][] roomValues, iCoinRoom, iDoubleRoom, iScoreRoom;// 房间信息
	int iMsgState; // 提示信息提示提示那个按钮
	boolean bTaskMove;
	int tipTime;	// 提示次数
 
	int iRubState, iRubIdx, iRubFrame; // 揉牌
	Bitmap[] imgRub; // 揉牌图
	boolean bShowMsgBox; // 显示提示框
	boolean bProtocolDown; // 协议勾选框按下
	boolean bAgreeProtocol; // 同意协议
	Vector<Poker> selectV;
	boolean bOctoberPrized, bUseCard, bUseShopCard;
	int iPayIdx;	//计费点
	boolean bOctoberPrizeHigh;				//中奖高亮
	
	// /////////////////抽奖///////////////////////////
	Bitmap imgShake[];
	int iShakeState;

	int iShakeTurnCount; 	// 抽奖转圈次数
	int iShakeCount;
	int iGetShakeId;//中奖ID

	int[][] iUserPayCount;				// 玩家购买记录
	void touchUpMsgBox() {
		btnMsgRight.bHighLight = false;
		if (btnMsgRight.isPressed(iTouchX, iTouchY)) {
			resumeTimeDown();
			bShowMsgBox = false;
			btnMsgRight.bHighLight = false;
			switch (iMsgState) {
			case 1:
			case 5:
				if (manager.iRoomIdx == 0) {
					if (manager.iSubRoomIdx < 2) {
						iPayIdx = 1;
					} else {
						iPayIdx = 1;
					}
				} else if (manager.iRoomIdx == 1) {
					if (manager.iSubRoomIdx == 0) {
						iPayIdx = 1;
					} else {
						iPayIdx = 1;
					}
				} else {
					iPayIdx = 1;
				}
				pay(false);
				break;
			case 2:
				// 扣除本局的积分和金币
				if ((manager.iRoomIdx == 0)
						|| (manager.iRoomIdx == 2)
						|| (manager.iRoomIdx == 3)
						|| (manager.iRoomIdx == 4)
						|| ((manager.iRoomIdx == 1) && (manager.iSubRoomIdx != 2 && manager.iSubRoomIdx != 3))) {
					// This table is indexed by iSubRoomIdx in room 0, so the sub-room must be 0 to
					// 3.
					int[] bets = {100, 600, 1200, 6000};
					int[][] iDoubleRoom = this.iDoubleRoom;
					int fee = 0;
					if (manager.iRoomIdx == 0) {
						// The called score is doubled when the local player is the landlord, then
						// multiplied by the points. Three times the points plus the room bet is
						// added on top. For example, a call of 2 as landlord with 10 points in
						// sub-room 1 gives 2*2*10 + 30 + 600 = 670.
						fee = getValue(manager.iCallScore)
								* (manager.players[0].bLander ? 2 : 1)
								* getValue(manager.iPoints)
								+ 3 * getValue(manager.iPoints)
								+ bets[manager.iSubRoomIdx];
					}
					else if (manager.iRoomIdx == 1) {
						// In room 1 only sub-rooms 0 and 1 charge a fee. Any other sub-room leaves
						// the fee at 0.
						if (manager.iSubRoomIdx == 0) {
							fee = 3 * getValue(iDoubleRoom[0][0]);
						} else if (manager.iSubRoomIdx == 1) {
							fee = 3 * getValue(iDoubleRoom[1][0]);
						}
					}
					else {
						fee = getValue(manager.iCallScore)
								* (manager.players[0].bLander ? 2 : 1)
								* getValue(manager.iPoints)
								+ 3 * getValue(manager.iPoints)
								+ roomValues[manager.iRoomIdx][2];
					}
					// ////////////判断积分/////////////////////////
					// 更新积分,积分为叫分*3
					manager.iScore -= 3
							* getValue(manager.iCallScore)
							* (manager.players[0].bLander ? 2 : 1);

					// The rocket and bomb count is set back to 1 after a forfeit, so the next hand
					// starts from the base multiplier.
					manager.iRocketBombNum = 1;

					// The same fee is taken from both the win tally and the coin balance, and the
					// score winnings are cleared.
					addWinCoin(-fee);
					addCoin(-fee);
					manager.iScoreWin = 0;
				}
				else if (manager.iRoomIdx == 1 && manager.iSubRoomIdx == 2) {
					// 更新积分,积分为叫分
					manager.iScore -= 1* getValue(manager.iCallScore)
							* (manager.players[0].bLander ? 2 : 1);

				}
				else if (manager.iRoomIdx == 1 && manager.iSubRoomIdx == 3) {
					// 更新积分,积分为叫分*4
					manager.iScore -= 4* getValue(manager.iCallScore)
							* (manager.players[0].bLander ? 2 : 1);
				}
				// ////////////end/////////////////////////
				playSound(2, 6);
				// Every forfeit path, whichever room it came from, ends by going back to the menu.
				initMenu();
				break;
			case 3:
				// bJoin tells the request started next whether this is a join or a plain entry.
				// touchUpRoomInfo sets it to false before the same request.
				manager.bJoin = true;
				startHttp(5, true);
				break;
			case 4:
				startHttp(1, true);
				break;
			case 6:
				bGameRunning = false;
				GameActivity.instance.finish();
				break;
			case 7:
				if (payVip(false)) {
					// The pay counters are stored only when the VIP payment succeeds.
					iUserPayCount[4][1]++;
					saveGame();
				}
				break;
			case 8:
					// When the box was opened from state 25, that state is popped first and its
					// images released, so the shop opens on the state below it.
					if(iGameState == 25)
					{
						popState();
						imgShake = null;
					}
					initShop(0);
					iUserPayCount[0][1]++;
					saveGame();
					break;
				case 10:
					iPayIdx = 15;
					pay(false);
					break;
				case 11:
					useRandomCard(10);
					break;
				case 12:
					iPayIdx = 16; 
					pay(false);
					saveGame();
					break;
			default:
				break;
			}
		} else if (btnMsgLeft.bHighLight) {
			btnMsgLeft.bHighLight = false;
			resumeTimeDown();
			bUseCard = true;
			exitMsgBox();
		} else if (iMsgState == 12 && btnClose.bHighLight) {
			btnClose.bHighLight = false;
			resumeTimeDown();
			exitMsgBox();
		}
	}

	// 十月份奖
	void touchUpOctoberPrize() {
		if (btnClose.bHighLight) {
			btnClose.bHighLight = false;
			popState(); 
		}else if(bOctoberPrizeHigh){
			bOctoberPrizeHigh = false;
			iPayIdx = 20;
			 pay(true);
		}
	}

	void touchUpOption() {
		if (btnClose.bHighLight) {
			btnClose.bHighLight = false;
			resumeTimeDown();
			popState();
		}
		else {
		// 点击声音开关
				float opdX = getX(560);
				float opdY = getY(330);
			 
				// The toggle's hit box begins at the lower right corner of image 17, measured from
				// the centred options panel.
				float startX =  ((SCREEN_WIDTH - opdX)/2 + getX(100)) + imgUi[17].getWidth();	// 最左边
				float startY = ((SCREEN_HEIGHT - opdY)/2 + getY(170)) + imgUi[17].getHeight();	// 获取图片的底边
			 
				if(isInRect(iTouchX, iTouchY, startX, startY, getX(38), getY(36)))
				{
					 
					bSoundOn = !bSoundOn;
					if (!bSoundOn) {
						SoundBackGround.stop();
					} else { 
						SoundBackGround
								.prepareMediaPlayer("1.mp3", GameActivity.instance);
						SoundBackGround.play(true);
					}
				}
		} 
	}

	void touchUpPlaying() {
		if (!touchUpHead()) {
			Player player = manager.players[0];
			int ww = 8;
			int ih = imgGame[8].getHeight();
			int pIdxY = SCREEN_HEIGHT - ww - ih;
			// selectV is rebuilt on every release. Cards that were newly marked and not yet raised
			// go into it. Cards that were marked but already raised are dropped back down.
			selectV.removeAllElements();
			for (int i = 0; i < player.pokerList.size(); i++) {
				Poker poker = player.pokerList.elementAt(i);
				if (poker.bSelect) {
					poker.bSelect = false;
					if (poker.state == 0) {
						selectV.add(poker);
					} else {
						poker.state = 0;
					}
				}
			}
			// Type 14 is first passed to pushStraight. When that returns false, the touched cards
			// are simply raised.
			if (manager.checkPokerType(selectV).type == 14) {
				if (pushStraight(selectV))
					;
				else {
					for (int i = 0; i < selectV.size(); i++) {
						Poker poker = selectV.elementAt(i);
						poker.state = 1;
					}
				}
			} else {
				for (int i = 0; i < selectV.size(); i++) {
					Poker poker = selectV.elementAt(i);
					poker.state = 1;
				}
			}
			// The action buttons react only on the local player's turn. A swipe release clears the
			// highlights without firing any button.
			if (manager.currPlayer.type == 1) {
				resetPlayerBtn();
				if (bMoveSelect) {
					bMoveSelect = false;
						for (int i = 0; i < 4; i++) {
							btnPlaying[i].bHighLight = false;
						}
					return;
				} else {
						for (int i = 0; i < 4; i++) {
							btnPlaying[i].bHighLight = false;
							if (btnPlaying[i].isPressed(iTouchX, iTouchY)) {
								if (btnPlaying[i].bEnble) {
									switch (i) {
									case 0: // 不要
										// Passing gives the player an empty PokerType, so later
										// turns do not compare against an older play.
										player.pokerType = null;
										player.pokerType = new PokerType();
										reSelectPoker();
										passToNext();
										return;
									case 1: // 重选
										reSelectPoker(); 
										return;
									case 2: // 提示
										reSelectPoker();
										try {
											// updateTip cycles through hints using tipTime. A
											// negative index means no hint is left, so the turn
											// passes automatically.
											int index = updateTip(tipTime);
											debug(" updateTip --- "+index+" pt --"+player.pokerType.type);
											if (index >= 0) {
												tipTime++;
												
												tipPlayerPoker();
												btnPlaying[3].bEnble = true;
												btnPlaying[1].bEnble = true;
												return;
											} else {
												passToNext();
												return; 
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
										return;
									case 3: // 出牌
									{
										debug("play post");
										bPlayerPost = true;
										btnPlaying[1].bEnble = false;
										btnPlaying[3].bEnble = false;
										debug("出牌");
										// The raised cards are copied out first and then removed
										// in a second loop, so that pokerList is never changed
										// while it is being walked by index.
										player.pokerForViewList.removeAllElements();
										for (int j = 0; j < player.pokerList.size(); j++) {
											Poker poker = player.pokerList.elementAt(j);
											if (poker.state == 1) {
												player.pokerForViewList.add(poker);
											}
										}
										for (int j = 0; j < player.pokerForViewList
												.size(); j++) {
											Poker poker = player.pokerForViewList
													.elementAt(j);
											player.pokerList.remove(poker);
										}
										PokerType pt = manager
												.checkPokerType(player.pokerForViewList);
										player.pokerType = null;
										player.pokerType = pt;
										// Types 12 and 13 increase the rocket and bomb counter
										// used by the fee formula.
										if (player.pokerType.type == 13||player.pokerType.type == 12) {
											manager.iRocketBombNum++;
										}
										passToNext();
										debug("play post over");
									} 
										return;
									}
								}
								return;
							}
						}
				} 
			} else {
				bMoveSelect = false;
			}
		} else {
			bMoveSelect = false;
		}
	}

	void touchUpPrize() {
		if (!btnClose.bHighLight) {
			for (int i = 0; i < 3; i++) {
				if (btnPrize[i].bHighLight) {
					btnPrize[i].bHighLight = false;
					// A prize with no value left disables its button instead of paying out. Prize
					// 0 sends non-VIP players to the shop.
					if (manager.iPrizeValue[i] > 0) {
						if (i == 0) {
							if (getVipLv() <= 0) {
								popState();
								initShop(2);
								iUserPayCount[0][0]++;
								saveGame();
							} else {
								showTip(getPrize(0), 20);
							}
						}
						else 
						{
							showTip(getPrize(i), 20);
						}
					} else {
						btnPrize[i].bEnble = false;
					}
					break;
				}
			}
		} else {
			btnClose.bHighLight = false;
			popState();
		}
	}

	void touchUpProtocol() {
		bTaskMove = false;
		if (btnBack.bHighLight) {
			btnBack.bHighLight = false;
			// Backing out without agreeing sets the protocol flag again, so the protocol is shown
			// again on the next entry.
			if (!bAgreeProtocol) {
				manager.bShowProtocol = true;
			}
			popState();
		}
		else {
			btnConfirm.bHighLight = false;
			if (btnConfirm.isPressed(iTouchX, iTouchY)) {
				if (bAgreeProtocol) {
					popState();
				} else {
					initMsgBox("请阅读协议后再进入话费房！", "产品协议", 0);
				}
			} else if (bProtocolDown) {
				if (bAgreeProtocol) {
					bAgreeProtocol = false;
				} else {
					bAgreeProtocol = true;
				}
				bProtocolDown = false;
			}
		}
	}

	void touchUpReady() { 
		if (touchUpHead()) {
			btnReady.bHighLight = false;
		} else if (btnReady.bHighLight && btnReady.isPressed(iTouchX, iTouchY)) {
					btnReady.bHighLight = false;
					if (manager.iRoomIdx == 3) {
						if (getValue(manager.iCoin) >= getValue(roomValues[0][1])) {
							initCallCent();
						}else{
							initLuckGift();
						}
					}
					else if (manager.iRoomIdx == 0) {
						int[][] iCoinRoom = this.iCoinRoom;
						if (getValue(manager.iCoin) >= getValue(iCoinRoom[manager.iSubRoomIdx][1])) {
							// Sub-rooms 0 to 2 have a coin ceiling in column 2. Sub-room 3 and
							// above have no ceiling.
							if ((manager.iSubRoomIdx < 3)
									&& (getValue(manager.iCoin) > getValue(iCoinRoom[manager.iSubRoomIdx][2]))) {
								String str = "您的金币数已超过本房间的限制，请到更高级的房间游戏！";
								initMsgBox(str, null, 0);
							} else {
								initCallCent();
							}
						} else  { 
								// A one-time shop card lets the player start a hand despite low
								// coins. It is used up here.
								if(bUseShopCard)
								{
									bUseShopCard = false;
									initCallCent();
								}
								else{
								initLuckGift();
								} 
						}
					}
					else if (manager.iRoomIdx == 1) {
 							initCallCent();
					}
					// 话费房间
					else if (manager.iRoomIdx == 2) {
						if (getValue(manager.iCoin) >= getValue(roomValues[0][1])) {
							JudgeBlackList();
							startHttp(6, true);
						}else {
							initLuckGift();
							} 
					}
					// 积分房
					else if (bOpenScoreRoom) {
						if (manager.iRoomIdx == 4) {
							int[][] iScoreRoom = this.iScoreRoom;
							if (getValue(manager.iScore) >= getValue(iScoreRoom[manager.iSubRoomIdx][1])) {
								initCallCent();
							} else {
								initMsgBox("积分不足！", "积分不足", 0);
							}
						} 
					}
		} else {
			btnReady.bHighLight = false;
		}
	}

	void touchUpRes() {
		btnBack.bHighLight = false;
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			initMenu();
		} else if (isInRect(iTouchX, iTouchY, 0, SCREEN_HEIGHT - getY(88),
				getX(100), getY(88))) {
			bAutoDownload = !bAutoDownload;
			saveGame();
		} else {
			String exter = Environment.getExternalStorageState();
			if ((exter.equals(Environment.MEDIA_MOUNTED))) {
				// Only resources 0 and 1 can be downloaded. iShopPressIdx is reset to -1
				// afterwards, so a later release does not retrigger the download.
				if ((iShopPressIdx == 0 || iShopPressIdx == 1)
						&& resIsDownOk(iShopPressIdx) == false) {
					if (bDownloading[iShopPressIdx] == false) {
						int netType = HttpConnection.getNetState();
						if (netType != 0) {
							// The retry budget is refilled to 3 every time the player manually
							// starts a download.
							iDownTryCount[iShopPressIdx] = 3;
							download(iShopPressIdx);
						} else {
							showTip(NET_INFO[0], 20);
						}
					}
				}
			} else {
				showTip("手机没有挂载SD卡", 20);
			}
			iShopPressIdx = -1;
		}
	}

	void touchUpRoomInfo() {
		bTaskMove = false;
		if (btnBack.bHighLight) {
			btnBack.bHighLight = false;
			popState();
		} else {
			btnEnterRoom.bHighLight = false;
			if (btnEnterRoom.isPressed(iTouchX, iTouchY)) {
				if (manager.iRoomIdx == 1) {
					if (manager.iSubRoomIdx == 0
							&& (getValue(manager.iItemNum[4]) > 0 || getValue(manager.iCoin) >= getValue(manager.iPoints)))
					{
						bRefreshTop = false;
						// In sub-room 0, a type 4 item is used before coins are charged.
						if(getValue(manager.iItemNum[4]) > 0)
						{
							manager.iItemNum[4]--;
							saveGame();
						}else{
							addCoin(-getValue(manager.iDoubleFee));
						}
								enterDoubleRoom();
								manager.enterRoom();
							initReady(true);
							initCallCent(); 	
						}
					 	  else if (getValue(manager.iCoin) >= getValue(manager.iPoints))
					{
						bRefreshTop = false;
						addCoin(-getValue(manager.iDoubleFee));
						enterDoubleRoom();
						manager.enterRoom();
						initReady(true);
						initCallCent();
					}
					else {
						initLuckGift(); 
						}
				}
				// 话费房间
				else if (manager.iRoomIdx == 2) { 

					if (manager.bShowProtocol ){
						manager.bShowProtocol = false;
						initProtocol();
						saveGame();
					}
					else {
						bRefreshTop = false;
						// An unfinished match, with fights left and a room id, is resumed without
						// a new join request.
						if (manager.iFightNum > 0 && manager.iRoomId > 0) {
							manager.enterRoom();
							initReady(true);
							manager.iPoints = roomValues[0][0];
						} else {
							if (getValue(manager.iItemNum[5]) > 0||getValue(manager.iCoin)>=getValue(manager.iFee)) {
								JudgeBlackList();
								manager.bJoin = false;
								startHttp(5, true);
							} else {
								initLuckGift();
							}
						}
					}
				}
			}
		}
	}

	void touchUpRub() {
		Player player = manager.currPlayer;
		if(iRubState == 5)
		{
			float rubW = getX(52);
			float rubH = getY(74);
			 
			// Rub cards are laid out in two rows of seven with equal gaps, so the gap is the
			// leftover width split into eight. For example, a 480-wide screen with 52-wide cards
			// gives (480 - 364) / 8 = 14.5.
			float numset = (SCREEN_WIDTH - 7*rubW)/8;
			float y = (SCREEN_HEIGHT-2*rubH-imgRub[0].getHeight())/4;
			float x = numset;
			// 第一行
			for (int i = 0; i < 7; i++) {
				// A rank the player already holds four of cannot be picked, so it is skipped, but
				// x still advances to keep the columns aligned.
				if (manager.numberOfPokerList(player.pokerList, i) >= 4) {

				} else {
					if (isInRect(iTouchX, iTouchY, x, y, rubW, rubH)) {
						iRubIdx = i;
						// i never passes 6 in the first row, so this exit branch is never taken
						// here. Only the second row can reach index 13.
						if (iRubIdx == 13) {
							exitRub();
							return;
						}
						iRubState = 6;
						iRubFrame = 0;
						return;
					}
				}
				x += rubW + numset;
			}
			// 第二行
			y = SCREEN_HEIGHT - rubH - y;
			x = numset;
			for (int i = 0; i < 7; i++) {
				if (manager.numberOfPokerList(player.pokerList, i + 7) >= 4) {

				} else {
					if (isInRect(iTouchX, iTouchY, x, y, rubW, rubH)) {
						iRubIdx = i + 7;
						if (iRubIdx == 13) {
							exitRub();
							return;
						}
						iRubState = 6;
						iRubFrame = 0;
						return;
					}
				}
				x += rubW + numset;
			}
			// A touch that hits no card leaves the index at -1 and keeps iRubState at 5, so the
			// picker stays open.
			iRubIdx = -1;
		}
	}

	void touchUpSelectHead() {
		if (btnBack.bHighLight) {
			btnBack.bHighLight = false;
			popState();
			GameActivity.instance.showUserInfo();

			if (bUseSystemHead) {
				// A new head image is posted only when the system head is in use and the choice
				// actually changed.
				if (iSelectIdx != iPreHeadIdx) {
					GameActivity.instance.headImage = null;
					startPostImageHttp();
				}
			}

		}
	}

	void touchUpShake() {
		if (iShakeState == 0 || iShakeState == 3) {
			if (btnClose.bHighLight) {
				btnClose.bHighLight = false;
				popState();
				imgShake = null;  

				if (!bOctoberPrized)
					initOctoberPrize();
			} else if (btnStart.bHighLight) {
				btnStart.bHighLight = false;
				popState();
				imgShake = null;
				initShop(0);
				iUserPayCount[0][0]++;
				saveGame();
			} else if (btnTakeCoin.bHighLight) {
				btnTakeCoin.bHighLight = false;
				
				// This version skips the draw counter, so spins are unlimited here.
				if(bNineVersion)
				{
					iGetShakeId = getRotId();
					iShakeState = 1;
					iShakeTurnCount = 0;
				}
				else
				{
					if (iShakeCount > 0) {
						iShakeCount--; 
						iGetShakeId = getRotId();
						iShakeState = 1;
						iShakeTurnCount = 0;
					} else {
						String str = "您的抽奖次数已用完。赶快去商场逛逛吧！\n节日限时大优惠！商场消费满4.00元，即可获得一次抽奖机会！无限累积爽翻天！十万金币等你赢！ ";
						initMsgBox(str, null, 8);
					}
				}
			}
		}
	}
	 
}
