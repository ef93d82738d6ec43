package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import java.util.Vector;

/**
 * Surface-backed game screen. The touchUp* handlers below run on finger release; each clears the
 * highlight it acted on so the next frame draws the button unpressed.
 */
@SuppressLint({"ViewConstructor"})
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
    static int SCREEN_HEIGHT = 0;
    static int SCREEN_WIDTH = 0;
    static boolean bNeedDownload = false;
    static boolean bShowMoreGame = true;
    static String strBook;
    int iGuessState;
    float iPointH;
    float iPointOx;
    float iPointW;
    float iPointX;
    float iPointY;
    int iShowGuess;
    int iTouchX;
    int iTouchY;
    ManagerPlayer manager;
    boolean bGuessTest = false;
    boolean bDoubleTest = false;
    boolean bOpenScoreRoom = true;
    byte iGameState = 15;
    boolean bLanderWin = false;
    int iRoomIdx;
    int[][] roomValues;
    UIButton btnDownload;
    UIButton btnMore;
    UIButton btnStart;
    int iMenuCursor;
    int iMenuState;
    boolean bInitLuckGiftFromEnd;
    boolean bLuckPrizeHigh;
    boolean bOctoberPrized = false;
    boolean bShaked;
    int[][] iCoinRoom;
    int[][] iScoreRoom;
    boolean bSignAutoPush;
    UIButton btnClose;
    UIButton[] btnCall;
    boolean[] bBookBuy;
    boolean bPrizeItemOpen;
    int iShopPressIdx;
    int iPayIdx;
    boolean bTaskMove;
    UIButton btnBack;
    UIButton btnGameBack;
    UIButton btnOption;
    UIButton btnReady;
    int iCallWaitTime;
    int iCallState;
    boolean bCallDouble;
    int iGrabWaitTime;
    int iGrabState;
    UIButton[] btnGrab;
    UIButton btnAgain;
    UIButton btnRebirth;
    UIButton btnTakeCoin;
    UIButton btnYes;
    int iGuessStar;
    int[] iGuessPoker;
    int iGuessFrame;
    int iGuessType;
    Vector<CMsg> msgList;
    int[][] iUserPayCount;

    // Releasing on the book room either goes back, opens the book text if slot 0 is owned, or
    // starts a purchase.
    void touchUpBookRoom() {
        if (this.btnBack.bHighLight) {
            this.btnBack.bHighLight = false;
            popState();
        } else if (this.iShopPressIdx == 0) {
            if (this.bBookBuy[this.iShopPressIdx]) {
                initHelp(strBook, false);
            } else {
                // Shop slot indices are offset by 8 to form the pay index, so slot 0 pays with
                // index 8.
                this.iPayIdx = this.iShopPressIdx + 8;
                payOk();
            }
            // Resetting to -1 keeps a later release from acting on the same slot again.
            this.iShopPressIdx = -1;
        }
    }

    // Handles releases while scores are being called. The head area is checked first, and a hit
    // there consumes the touch.
    void touchUpCallCent() {
        if (!touchUpHead()) {
            if (this.iCallState == 103) {
                // The doubling bonus depends on the smaller of the remaining wait time and player
                // 0's hand size. With a wait of 12 and 9 cards, iMax is 9, giving the x3 tier.
                int iMax = Math.min(this.iCallWaitTime, this.manager.players[0].pokerList.size());
                // Above 15 no bonus applies, and the button release falls through to the call
                // buttons below.
                if (iMax <= 15 && this.bCallDouble && this.btnReady.bHighLight) {
                    this.btnReady.bHighLight = false;
                    if (this.btnReady.isPressed(this.iTouchX, this.iTouchY)) {
                        // Clearing bCallDouble allows the bonus only once per call phase.
                        this.bCallDouble = false;
                        // Tiers are tested from the smallest iMax upward, so each value gets
                        // exactly one multiplier: up to 5 gives x5, 6 to 10 gives x3, 11 to 15
                        // gives x2.
                        if (iMax <= 5) {
                            ManagerPlayer managerPlayer = this.manager;
                            managerPlayer.iCallScore = setValue(getValue(managerPlayer.iCallScore) * 5);
                            addEff(8, 0, 0);
                            return;
                        }
                        if (iMax <= 10) {
                            ManagerPlayer managerPlayer2 = this.manager;
                            managerPlayer2.iCallScore = setValue(getValue(managerPlayer2.iCallScore) * 3);
                            addEff(7, 0, 0);
                        } else if (iMax <= 15) {
                            ManagerPlayer managerPlayer3 = this.manager;
                            managerPlayer3.iCallScore = setValue(getValue(managerPlayer3.iCallScore) * 2);
                            addEff(6, 0, 0);
                        }
                        return;
                    }
                }
            }
            this.btnReady.bHighLight = false;
            // The call buttons only respond on the human player's turn, when that player still has
            // to call and the phase is below 101.
            if (this.manager.currPlayer.type == 1 && this.manager.currPlayer.iCallState == 1 && this.iCallState < 101) {
                for (int i = 0; i < 2; i++) {
                    if (this.btnCall[i].bHighLight) {
                        this.btnCall[i].bHighLight = false;
                        if (this.btnCall[i].isPressed(this.iTouchX, this.iTouchY)) {
                            // Button 0 calls 0 and button 1 calls 3. The returned phase replaces
                            // iCallState.
                            this.iCallState = this.manager.callCent(i > 0 ? 3 : 0);
                            // The sound is chosen from the player's call state after callCent has
                            // updated it.
                            playSound(this.manager.currPlayer.iSex, this.manager.currPlayer.iCallState != 2 ? 1 : 0);
                            return;
                        }
                    }
                }
            }
        }
    }

    // Handles releases on the end-of-round screen for every room type.
    void touchUpEnd() {
        Player p = this.manager.players[0];
        boolean bWin = false;
        // Player 0 wins exactly when bLanderWin equals p.bLander: the lander side won and player 0
        // is the lander, or the other side won and player 0 is not.
        if ((!this.bLanderWin || !p.bLander) && (this.bLanderWin || p.bLander)) {
            bWin = false;
        } else {
            bWin = true;
        }
        // With bDoubleTest set, room 1 always counts as a win.
        if (this.manager.iRoomIdx == 1 && this.bDoubleTest) {
            bWin = true;
        }
        if (this.btnClose.bHighLight) {
            this.btnClose.bHighLight = false;
            // Fewer than 5000 coins redirects to the luck gift before any room-specific action.
            // The same check starts each button branch below.
            if (getValue(this.manager.iCoin) < 5000) {
                this.bInitLuckGiftFromEnd = true;
                initLuckGift();
            } else if (this.manager.iRoomIdx == 0 || this.manager.iRoomIdx == 3 || this.manager.iRoomIdx == 4) {
                initReady(false);
            } else if (this.manager.iRoomIdx == 1 && !bWin) {
                initMenu();
            } else if (this.manager.iRoomIdx == 2) {
                closeFeeRoom();
            }
        } else {
            this.btnYes.bHighLight = false;
            // Buying the won score only applies to room 1, sub-rooms 2 and 3.
            if (this.manager.iRoomIdx == 1 && (this.manager.iSubRoomIdx == 2 || this.manager.iSubRoomIdx == 3)) {
                if (this.btnYes.isPressed(this.iTouchX, this.iTouchY)) {
                    if (getValue(this.manager.iCoin) < 5000) {
                        this.bInitLuckGiftFromEnd = true;
                        initLuckGift();
                        return;
                    } else if (bWin) {
                        // On a win the score is credited without charging coins.
                        this.manager.ibuyScoreCoin = 0;
                        ManagerPlayer managerPlayer = this.manager;
                        managerPlayer.iScore = managerPlayer.iScore + this.manager.iScoreWin;
                        initMenu();
                    } else if (this.manager.iDoubleWinNum == 0) {
                        initMenu();
                    } else if (getValue(this.manager.iCoin) > this.manager.ibuyScoreCoin) {
                        addCoin(-this.manager.ibuyScoreCoin);
                        this.manager.ibuyScoreCoin = 0;
                        ManagerPlayer managerPlayer2 = this.manager;
                        managerPlayer2.iScore = managerPlayer2.iScore + this.manager.iScoreWin;
                        initMenu();
                    } else {
                        initMsgBox("金币不足，无法购买本次所赢的积分!", "金币不足", 0);
                    }
                }
            }
            this.btnRebirth.bHighLight = false;
            // Revival is offered only after a loss in room 1. Sub-room 0 costs one card of item 7,
            // sub-room 1 costs two.
            if (!bWin && this.manager.iRoomIdx == 1 && this.btnRebirth.isPressed(this.iTouchX, this.iTouchY)) {
                if (getValue(this.manager.iCoin) < 5000) {
                    this.bInitLuckGiftFromEnd = true;
                    initLuckGift();
                    return;
                } else if (this.manager.iSubRoomIdx == 0) {
                    if (getValue(this.manager.iItemNum[7]) > 0) {
                        useItem(7);
                        showTip("消耗翻翻房贵宾卡1张", 20);
                        initCallCent();
                    } else {
                        initMsgBox("复活需要1张贵族卡,是否购买贵族卡？", "贵族卡不足", 10);
                    }
                    return;
                } else if (this.manager.iSubRoomIdx == 1) {
                    if (getValue(this.manager.iItemNum[7]) >= 2) {
                        useItem(7, 2);
                        showTip("消耗贵族卡2张", 20);
                        initCallCent();
                    } else {
                        initMsgBox("复活需要2张贵族卡," + "您剩" + getValue(this.manager.iItemNum[7]) + "张,是否购买1张贵族卡？", "贵族卡不足", 10);
                    }
                    return;
                }
            }
            this.btnAgain.bHighLight = false;
            if (this.btnAgain.isPressed(this.iTouchX, this.iTouchY)) {
                if (getValue(this.manager.iCoin) < 5000) {
                    this.bInitLuckGiftFromEnd = true;
                    initLuckGift();
                } else {
                    // This can start a round here and still reach the room-specific branch below,
                    // which may start another.
                    if ((this.manager.iSubRoomIdx == 2 || this.manager.iSubRoomIdx == 3) && bWin) {
                        initCallCent();
                    }
                    if (this.manager.iRoomIdx == 3) {
                        if (getValue(this.manager.iCoin) >= getValue(this.roomValues[this.manager.iRoomIdx][1])) {
                            initCallCent();
                        } else {
                            initLuckGift();
                        }
                    } else if (this.manager.iRoomIdx == 0) {
                        if (getValue(this.manager.iCoin) >= getValue(this.iCoinRoom[this.manager.iSubRoomIdx][1])) {
                            // Sub-rooms below 3 also have an upper coin limit in column 2.
                            // Sub-room 3 and above has none.
                            if (this.manager.iSubRoomIdx >= 3 || getValue(this.manager.iCoin) <= getValue(this.iCoinRoom[this.manager.iSubRoomIdx][2])) {
                                initCallCent();
                            } else {
                                initMsgBox("您的金币数已超过本房间的限制，请到更高级的房间游戏！", null, 0);
                            }
                        } else if (getValue(this.manager.iItemNum[7]) > 0) {
                            useItem(7, 1);
                            showTip("消耗贵族卡1张", 20);
                            initCallCent();
                        } else {
                            initLuckGift();
                        }
                    } else if (this.manager.iRoomIdx == 1) {
                        if (bWin) {
                            ManagerPlayer managerPlayer3 = this.manager;
                            ManagerPlayer managerPlayer4 = this.manager;
                            // A win in room 1 doubles the pending prize: 300 becomes 600. The
                            // value set last, setValue(iValue), is the one that stays.
                            int iValue = getValue(this.manager.iDoubleWinCoin) << 1;
                            managerPlayer4.iDoubleWinCoin = iValue;
                            managerPlayer3.iDoubleWinCoin = setValue(iValue);
                            initCallCent();
                        } else if (this.manager.iSubRoomIdx != 0 || (getValue(this.manager.iItemNum[4]) <= 0 && getValue(this.manager.iCoin) < getValue(this.manager.iPoints))) {
                            if (getValue(this.manager.iCoin) < getValue(this.manager.iPoints)) {
                                initLuckGift();
                            } else {
                                addCoin(-getValue(this.manager.iDoubleFee));
                                enterDoubleRoom();
                                initCallCent();
                            }
                        } else {
                            if (getValue(this.manager.iItemNum[4]) > 0) {
                                int[] iArr = this.manager.iItemNum;
                                iArr[4] = iArr[4] - 1;
                            } else {
                                addCoin(-getValue(this.manager.iDoubleFee));
                            }
                            enterDoubleRoom();
                            initCallCent();
                        }
                    } else if (this.manager.iRoomIdx == 2) {
                        closeFeeRoom();
                    } else if (this.bOpenScoreRoom && this.manager.iRoomIdx == 4) {
                        if (getValue(this.manager.iScore) >= getValue(this.iScoreRoom[this.manager.iSubRoomIdx][1])) {
                            initCallCent();
                        } else if (getValue(this.manager.iItemNum[7]) > 0) {
                            useItem(7, 1);
                            showTip("消耗贵族卡1张", 20);
                            initCallCent();
                        } else {
                            initMsgBox("您可去其他房间补足积分！", "积分不足", 0);
                        }
                    }
                }
            } else {
                this.btnTakeCoin.bHighLight = false;
                if (this.manager.iRoomIdx == 1 && this.btnTakeCoin.isPressed(this.iTouchX, this.iTouchY)) {
                    if (bWin) {
                        ManagerPlayer managerPlayer5 = this.manager;
                        // Collecting ends the win streak before the prize is paid out.
                        this.manager.iDoubleWinNum = 0;
                        managerPlayer5.iDoubleWinNum = 0;
                        if (this.manager.iSubRoomIdx == 0) {
                            ManagerPlayer managerPlayer6 = this.manager;
                            // Only sub-room 0 adds the collected prize to iDoubleCoinMax.
                            managerPlayer6.iDoubleCoinMax = getValue(this.manager.iDoubleWinCoin) + managerPlayer6.iDoubleCoinMax;
                        }
                        int[] iArr2 = this.manager.iRoomCoinNum[getWinRandIdx()];
                        // The same prize amount is also recorded in column 1 of a room entry
                        // chosen by getWinRandIdx.
                        iArr2[1] = iArr2[1] + getValue(this.manager.iDoubleWinCoin);
                        addCoinEff(getValue(this.manager.iDoubleWinCoin));
                        addCoin(getValue(this.manager.iDoubleWinCoin));
                        initMenu();
                        return;
                    }
                    // Collecting after a loss goes to the pay flow with index 15 instead.
                    this.iPayIdx = 15;
                    pay(false);
                }
            }
        }
    }


    void touchUpFestivalDetails() {
        if (this.btnClose.bHighLight) {
            this.btnClose.bHighLight = false;
            popState();
        }
    }

    void touchUpGrab() {
        if (!touchUpHead() && this.manager.currPlayer.type == 1 && this.manager.currPlayer.iGrabState == 1) {
            for (int i = 0; i < 2; i++) {
                if (this.btnGrab[i].bHighLight) {
                    this.btnGrab[i].bHighLight = false;
                    boolean bGrab = i > 0;
                    playSound(this.manager.currPlayer.iSex, !bGrab ? 3 : 2);
                    this.iGrabState = this.manager.grabLander(bGrab);
                    if (bGrab) {
                        addEff(6, 0, 0);
                    }
                    this.iGrabWaitTime = 0;
                    return;
                }
            }
        }
    }

    // Handles releases in the high/low guessing game. States 0 and 3 accept input.
    void touchUpGuess() {
        if (this.iGuessState == 0 || this.iGuessState == 3) {
            // Taking the coins requires the release to land on the button, not just a highlight.
            if (this.btnTakeCoin.bHighLight && this.btnTakeCoin.isPressed(this.iTouchX, this.iTouchY)) {
                this.btnTakeCoin.bHighLight = false;
                if (this.manager.iRoomIdx == 0 || this.manager.iRoomIdx == 3) {
                    int iCoin = getValue(this.manager.iGuessWinCoin);
                    addCoinEff(iCoin);
                    // The payout keeps iWinSetFee percent as a fee, rounded down by integer
                    // division. 1000 coins at a fee of 5 pays 950.
                    int iNetCoin = iCoin - ((this.manager.iWinSetFee * iCoin) / 100);
                    addWinCoin(iNetCoin);
                    addCoin(iNetCoin);
                    this.iGuessFrame = 0;
                    this.iGuessState = 5;
                    return;
                }
                return;
            }
            this.btnTakeCoin.bHighLight = false;
            this.iGuessType = -1;
            // The left target at iPointX means guess 0. The right one, offset by one width plus
            // iPointOx, means guess 1. A release elsewhere leaves -1 and nothing happens.
            if (isInRect(this.iTouchX, this.iTouchY, this.iPointX, this.iPointY, this.iPointW, this.iPointH)) {
                this.iGuessType = 0;
            } else if (isInRect(this.iTouchX, this.iTouchY, this.iPointX + this.iPointW + this.iPointOx, this.iPointY, this.iPointW, this.iPointH)) {
                this.iGuessType = 1;
            }
            if (this.iGuessType != -1) {
                this.iGuessState = 4;
                // A card index shifted right by 2 gives one of 13 rank slots. The table maps each
                // slot to a point value, where 3..13 are followed by 1 and 2. Index 20 gives slot
                // 5, which is point 8.
                this.iShowGuess = getRand(52);
                // redraw until the card is not a 7
                int point = new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 1, 2}[this.iShowGuess >> 2];
                // Sevens are redrawn, so every shown card is strictly above or below 7 and a guess
                // can never tie.
                while (point == 7) {
                    this.iShowGuess = getRand(52);
                    point = new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 1, 2}[this.iShowGuess >> 2];
                }
                // The card is stored at the current streak position before the streak is advanced.
                this.iGuessPoker[this.iGuessStar] = this.iShowGuess;
                // bGuessTest makes every guess win.
                if (this.bGuessTest) {
                    this.iGuessFrame = 0;
                    this.iGuessState = 1;
                    this.iGuessStar++;
                    ManagerPlayer managerPlayer = this.manager;
                    ManagerPlayer managerPlayer2 = this.manager;
                    int iValue = getValue(this.manager.iGuessWinCoin) << 1;
                    managerPlayer2.iGuessWinCoin = iValue;
                    managerPlayer.iGuessWinCoin = setValue(iValue);
                } else if ((this.iGuessType == 0 && point > 7) || (this.iGuessType == 1 && point < 7)) {
                    this.iGuessFrame = 0;
                    this.iGuessState = 1;
                    this.iGuessStar++;
                    ManagerPlayer managerPlayer3 = this.manager;
                    ManagerPlayer managerPlayer4 = this.manager;
                    int iValue2 = getValue(this.manager.iGuessWinCoin) << 1;
                    managerPlayer4.iGuessWinCoin = iValue2;
                    managerPlayer3.iGuessWinCoin = setValue(iValue2);
                } else {
                    this.iGuessFrame = 0;
                    // State 2 is the losing result, and the pending coins are left unchanged.
                    this.iGuessState = 2;
                }
            }
        }
    }

    // Returns true when the touch was consumed by the shared top-bar controls, so the callers skip
    // their own handling.
    boolean touchUpHead() {
        float f = (float) SCREEN_HEIGHT;
        float f2 = (float) SCREEN_WIDTH;
        float iSize = getX(74);
        float iX = getX(38);
        // The avatar hit box is a square of getX(74), placed getX(38) from the left and getY(234)
        // above the bottom edge.
        float iY = f - getY(234);
        if (isInRect((float) this.iTouchX, (float) this.iTouchY, iX, iY, iSize, iSize)) {
            initInfo();
            return true;
        } else if (this.btnGameBack.bHighLight) {
            this.btnGameBack.bHighLight = false;
            // Leaving from state 0 goes straight to the menu. Otherwise a confirmation box warns
            // about the penalty, with different text for room 1.
            if (this.iGameState == 0) {
                initMenu();
            } else if (this.manager.iRoomIdx == 0 || this.manager.iRoomIdx == 2 || this.manager.iRoomIdx == 3 || this.manager.iRoomIdx == 4) {
                initMsgBox("您已开始游戏，退出后将扣除一定的金币和积分！您确定要退出游戏吗？", "提示", 2);
            } else if (this.manager.iRoomIdx == 1) {
                initMsgBox("您已开始游戏，退出后奖金清零。您确定要退出游戏吗？", "提示", 2);
            }
            return true;
        } else if (this.btnOption.bHighLight) {
            this.btnOption.bHighLight = false;
            initOption();
            return true;
        } else {
            float iSize2 = getX(80);
            // The treasure area near the right edge only consumes the touch when isCanGetTreasure
            // allows it. Otherwise the touch falls through to the caller.
            if (isInRect((float) this.iTouchX, (float) this.iTouchY, f2 - getX(68), (SCREEN_HEIGHT - getY(220)), iSize2, getY(80)) && isCanGetTreasure()) {
                showTip(getTreasure(), 20);
                return true;
            }
            return false;
        }
    }

    void touchUpHelp() {
        this.btnBack.bHighLight = false;
        this.bTaskMove = false;
        if (this.btnBack.isPressed(this.iTouchX, this.iTouchY)) {
            popState();
        }
    }

    void touchUpInfo() {
        if (this.btnClose.bHighLight) {
            this.btnClose.bHighLight = false;
            // The countdown is resumed before leaving the info screen.
            resumeTimeDown();
            popState();
        }
    }

    void touchUpLuckGift() {
        if (this.btnClose.bHighLight) {
            this.btnClose.bHighLight = false;
            // When the gift screen was opened from the end screen, closing it returns to the menu
            // rather than to the end screen.
            if (this.bInitLuckGiftFromEnd) {
                this.bInitLuckGiftFromEnd = false;
                popState();
                initMenu();
                return;
            }
            popState();
        } else if (this.bLuckPrizeHigh) {
            this.bLuckPrizeHigh = false;
            this.iPayIdx = 22;
            pay(true);
        }
    }

    void touchUpMenu() {
        this.bTaskMove = false;
        if (this.iMenuState == 0) {
            // Start opens the room list, then shows at most one pending popup, checked in order:
            // sign-in, shake, prize.
            if (this.btnStart.bHighLight) {
                this.btnStart.bHighLight = false;
                this.iMenuState = 1;
                if (!this.manager.btnSignOn) {
                    this.bSignAutoPush = true;
                    initSign();
                } else if (!this.bShaked) {
                    initShake();
                } else if (!this.bOctoberPrized) {
                    initOctoberPrize();
                }
                startHttp(16, false);
                return;
            } else if (bNeedDownload && this.btnDownload.bHighLight) {
                this.btnDownload.bHighLight = false;
                initRes();
                return;
            } else if (bShowMoreGame && this.btnMore.bHighLight) {
                this.btnMore.bHighLight = false;
                SFCommonSDKInterface.viewMoreGames(GameActivity.instance);
                return;
            }
        } else if (this.iMenuState == 1) {
            if (this.btnBack.bHighLight) {
                this.btnBack.bHighLight = false;
                this.iMenuState = 0;
                return;
            }
            // Selections 1 and 2 both enter room 1's sub-room list.
            if (this.iRoomIdx == 1) {
                this.manager.iRoomIdx = 1;
                // iRoomIdx is reset after each selection so a later release is not read as a room
                // choice.
                this.iRoomIdx = -1;
                initSubRoom();
                return;
            } else if (this.iRoomIdx == 2) {
                this.manager.iRoomIdx = 1;
                this.iRoomIdx = -1;
                initSubRoom();
                return;
            } else if (this.iRoomIdx == 4) {
                if (this.bOpenScoreRoom) {
                    ManagerPlayer managerPlayer = this.manager;
                    managerPlayer.iRoomIdx = 4;
                    this.iPayIdx = 19;
                    // With bRepeatPay set, the score room first goes through pay index 19 instead
                    // of opening the sub-rooms directly.
                    if (this.manager.bRepeatPay) {
                        pay(true);
                    } else {
                        initSubRoom();
                    }
                    this.iRoomIdx = -1;
                    return;
                }
                initBookRoom();
                this.iRoomIdx = -1;
                return;
            } else if (this.iRoomIdx == 5) {
                initBookRoom();
                this.iRoomIdx = -1;
                return;
            } else if (this.iRoomIdx == 0 || this.iRoomIdx == 3) {
                // Room 3 is locked until bPrizeItemOpen is set, and choosing it starts pay index
                // 13.
                if (this.iRoomIdx == 3 && !this.bPrizeItemOpen) {
                    this.iPayIdx = 13;
                    pay(true);
                    this.iRoomIdx = -1;
                    return;
                }
                if (this.iRoomIdx == 0) {
                    ManagerPlayer managerPlayer2 = this.manager;
                    managerPlayer2.iRoomIdx = 0;
                    this.iRoomIdx = -1;
                    initSubRoom();
                } else if (getValue(this.manager.iCoin) >= getValue(this.roomValues[this.iRoomIdx][1])) {
                    ManagerPlayer managerPlayer3 = this.manager;
                    managerPlayer3.enterRoom();
                    initReady(true);
                    ManagerPlayer managerPlayer4 = this.manager;
                    managerPlayer4.iRoomIdx = this.iRoomIdx;
                    managerPlayer4.iPoints = this.roomValues[this.iRoomIdx][0];
                    this.iRoomIdx = -1;
                    return;
                } else {
                    initLuckGift();
                }
                this.iRoomIdx = -1;
                return;
            } else if (this.iRoomIdx != -1) {
                this.iRoomIdx = -1;
                return;
            }
        }
        // Menu shortcuts run when no room release was handled above. The cursor is cleared
        // afterwards so the shortcut fires once.
        switch (this.iMenuCursor) {
            case 0:
                this.bSignAutoPush = false;
                initSign();
                break;
            case 1:
                initShop(0);
                int[] iArr = this.iUserPayCount[0];
                // Each shop visit from the menu is counted and saved right away.
                iArr[0] = iArr[0] + 1;
                saveGame();
                break;
            case 2:
                initTask();
                break;
            case 3:
                initTop();
                break;
            case 4:
                initBag();
                break;
            case 5:
                initMsg();
                break;
            case 6:
                initScoreText();
                GameActivity.instance.showUserInfo();
                break;
        }
        this.iMenuCursor = -1;
    }

    void touchUpMsg() {
        this.bTaskMove = false;
        this.btnBack.bHighLight = false;
        if (this.btnBack.isPressed(this.iTouchX, this.iTouchY)) {
            popState();
        } else if (this.iShopPressIdx >= 0) {
            // iShopPressIdx must be a valid index into msgList. Type 2 messages open the top list,
            // and all others start request 14.
            this.manager.currMsg = this.msgList.elementAt(this.iShopPressIdx);
            if (this.manager.currMsg.type == 2) {
                initToplist();
            } else {
                startHttp(14, true);
            }
            this.iShopPressIdx = -1;
        }
    }
}
