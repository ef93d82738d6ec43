package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
    /**
     * Static, so its value is shared by every GameView instance.
     */
    static boolean bShow2Coin = false;

    Bitmap[] imgSubRoom;
    byte iOpenCoinLimit;
    int iTouchX;
    int iTouchY;
    static int[][] iSignPackageTaskFinished;
    boolean bSuperPrizeHigh;
    boolean bFreeOne;
    boolean bUseShopCard;
    int[] iSignGetCoin;
    int iSignPressIdx;
    boolean btnSignDwon;
    int[][] iCoinRoom;
    int[][] iDoubleRoom;
    int[][] iScoreRoom;
    String[][] strItem;
    boolean iSignBagShow;
    boolean btnSignMysteryBagDwon;
    boolean iSignGetMysteryTouchDown;
    int iTaskY;
    boolean bTaskMove;
    boolean bRefreshTop = false;
    boolean bShaked;
    boolean bOpenScoreRoom = true;
    boolean bGetVipGold;
    boolean bBuyFromShop = false;
    int iPayIdx;
    int iTaskTab;
    int[] iSignPackPressIdx;
    int[] iPrizeScore;
    int[] iPrizeSuccScore;
    int[] iPrizeVipScore;
    int[] iPrizeFee;

    int[] signPackageTaskCoin;
    int iRoomIdx;
    int iShopPressIdx;
    int iShopTab;
    boolean bSignAutoPush;
    float iPointW;

    int[] coinidx0, coinidx1, coinidx2, coinidx3, coinidx4;
    UIButton btnClose;
    UIButton btnBack;
    boolean bOctoberPrized;
    int iChargesTotalTime;
    int iVipDir;


    ManagerPlayer manager;

    void touchUpShop() {

        if (btnBack.bHighLight) {
            btnBack.bHighLight = false;
            initMenu();
        } else {
            switch (iShopTab) {
                case 0:
                    if (iShopPressIdx >= 0) {
                        int[] iCoinIdx = coinidx1;
                        if (manager.iVip < 1)
                            iCoinIdx = coinidx2;
                        if (bShow2Coin)
                            iCoinIdx = coinidx0;
                        iCoinIdx = bOpenScoreRoom ? coinidx1 : manager.iVip < 1 ? coinidx4 : coinidx3;
                        iPayIdx = iCoinIdx[iShopPressIdx];
                        // Items 3 and 5 are VIP-only. A non-VIP gets a message instead of a
                        // purchase, and iPayIdx is still set.
                        if (iShopPressIdx == 3 && manager.iVip < 1) {
                            initMsgBox("贵族卡是贵族(VIP)道具，您目前还不能使用。赶快变身VIP贵族吧！", "VIP贵族", 0);
                        } else if (iShopPressIdx == 5 && manager.iVip < 1) {
                            initMsgBox("豪华贵族礼包是贵族(VIP)专享，您目前还不能使用。赶快变身VIP吧！", "豪华贵族礼包", 0);
                        } else {
                            if (iShopPressIdx == 5)
                                bBuyFromShop = true;
                            pay(true);
                        }
                        iShopPressIdx = -1;
                    }
                    break;
                case 1:
                    if (iShopPressIdx >= 0 && iShopPressIdx < 5) {
                        byte[] iCoinIdx = {3, 4, 6};
                        byte[] iCoinLimitIdx = {3, 4, 6};
                        // When iOpenCoinLimit is 2 the limit table picks the pay index. Both
                        // tables hold three entries.
                        iPayIdx = (iOpenCoinLimit == 2 ? iCoinLimitIdx : iCoinIdx)[iShopPressIdx];
                        pay(true);
                        iShopPressIdx = -1;
                    }
                    break;
                case 2:
                    if (iShopPressIdx == 0) {
                        iShopTab = 0;
                        iTaskY = 0;
                        iShopPressIdx = -1;
                        return;
                    }
                    if (iShopPressIdx == 1) {
                        if (manager.iVip > 0) {
                            resetgetVipGoldDataForDay();
                            if (bGetVipGold) {
                                getVipGold();
                            } else {
                                initMsgBox("亲爱的用户，今天您已经领取过金币了，明天再接再厉，勇创佳绩！", "", 0);
                            }
                        } else if (manager.iVip <= 0) {
                            initMsgBox("亲爱的用户，你还不是VIP，赶快变身VIP贵族吧！", "", 0);
                        }
                        iShopPressIdx = -1;
                    }
                    // iTaskY is the drag offset on the VIP tab. Within a quarter of iPointW the
                    // page snaps back (direction 3 or 4).
                    if (iTaskY < 0) {
                        if (iTaskY > -iPointW / 4)
                            iVipDir = 3;
                        else {
                            // A drag past a quarter of iPointW turns the page. Returning here
                            // skips the reset of iShopPressIdx below.
                            iVipDir = 1;
                            return;
                        }
                    } else if (iTaskY > 0) {
                        if (iTaskY < iPointW / 4)
                            iVipDir = 4;
                        else {
                            iVipDir = 2;
                            return;
                        }
                    }
                    break;
            }
            // Every tab falls through to here, so a press is never carried into the next touch.
            iShopPressIdx = -1;
        }

    }

    void touchUpSign() {
        if (btnClose.bHighLight) {
            btnClose.bHighLight = false;
            popState();
            // An auto-pushed sign screen chains on: shake first, then the October prize once shake
            // is done.
            if (bSignAutoPush) {
                if (!bShaked)
                    initShake();
                else if (!bOctoberPrized)
                    initOctoberPrize();
            }
            // Closing always saves, so sign state changed on this screen is kept.
            saveGame();
        } else {
            if (btnSignDwon) {
                btnSignDwon = false;
                resetSignDataForDay();
                // When the seventh sign value is 1, the mystery bag is handled instead of the
                // normal coin sign.
                if (manager.iSignValue[6] == 1) {
                    if (iSignBagShow)
                        showTip(touchSignMysteryBag(), 20);
                    else
                        showTip("明天签到抽取神秘大礼包", 20);
                } else if (iSignGetCoin[0] == 0) {
                    // When iSignGetCoin[0] is 0, signing still counts while sign-day is on, but no
                    // coin tip is shown.
                    if (manager.iSignDayOn) {
                        initMsgBox("亲爱的用户，当前签到系统因更新暂时关闭，停止发放奖励，但我们将保留您的签到次数。具体开启时间等官方通知。感谢您的支持和鼓励。", "系统消息", 0);
                        getSign();
                    }
                } else {
                    showTip(getSign(), 20);
                }
                // After a sign on an auto-pushed screen, the screen closes and the same chain as
                // the close button runs.
                if (manager.iSignDayOn && bSignAutoPush) {
                    popState();
                    if (!bShaked)
                        initShake();
                    else if (!bOctoberPrized)
                        initOctoberPrize();
                }
            }
            if (btnSignMysteryBagDwon) {
                resetSignDataForDay();
                btnSignMysteryBagDwon = false;
                showTip(touchSignMysteryBag(), 20);
            }
            // The flag is cleared only after the package screen has been opened.
            if (iSignGetMysteryTouchDown) {
                initSignPackage();
                iSignGetMysteryTouchDown = false;
            }
        }

    }

    void touchUpSignPackage() {
        btnBack.bHighLight = false;
        bTaskMove = false;
        // Back is decided by a hit test at the touch-up point, not by the highlight flag cleared
        // above.
        if (btnBack.isPressed(iTouchX, iTouchY)) {
            popState();
        } else {
            if (iShopPressIdx != -1) {
                //领取
                if (isGetSignPackage(iShopPressIdx)) {
                    // A reward is granted locally only when it carries no phone credit or when sid
                    // parses to 0. Otherwise it goes through HTTP request 19. parseInt throws
                    // NumberFormatException if sid is not numeric.
                    if (iPrizeFee[iShopPressIdx] == 0 || Integer.parseInt(manager.sid) == 0) {
                        // The finished-flag column is iShopPressIdx + 1, one column past the press
                        // index. Keep this offset in step with isGetSignPackage and whatever reads
                        // this table.
                        iSignPackageTaskFinished[iTaskTab][iShopPressIdx + 1] = 1;
                        //领取金币
                        manager.iCoinPrize += signPackageTaskCoin[iShopPressIdx];
                        addCoin(signPackageTaskCoin[iShopPressIdx]);
                        addCoinEff(signPackageTaskCoin[iShopPressIdx]);
                        int iFeeCoin = iPrizeFee[iShopPressIdx];
                        // Only a reward with phone credit sets iChargesTotalTime to 30 and saves
                        // at once. A second, unconditional save follows at the end of the block.
                        if (iFeeCoin > 0) {
                            iChargesTotalTime = 30;
                            saveGame();
                        }
                        manager.iScore += iPrizeScore[iShopPressIdx];
                        manager.iSuccScore += iPrizeSuccScore[iShopPressIdx];
                        manager.iVipScore += iPrizeVipScore[iShopPressIdx];
                        showTip("奖励： " + signPackageTaskCoin[iShopPressIdx] + "金币" + " 积分:"
                                + iPrizeScore[iShopPressIdx] + " vip经验:" + iPrizeVipScore[iShopPressIdx]
                                + (iPrizeFee[iShopPressIdx] == 0 ? "" : "话费券" + iPrizeFee[iShopPressIdx] / 100 + "." + iPrizeFee[iShopPressIdx] % 100 + ".00元"), 20);
                        // The VIP level is recomputed after iVipScore has been raised, so this
                        // must stay below the score additions.
                        manager.iVip = addVipLv();
                        saveGame();
                        iShopPressIdx = -1;
                    } else
                    //领取话费信息
                    {
                        // The paid path keeps iShopPressIdx set and copies its mapped index into
                        // iSignPressIdx for the request.
                        iSignPressIdx = iSignPackPressIdx[iShopPressIdx];
                        startHttp(19, false);
                    }
                }
            }
        }
    }

    void touchUpSubRoom() {
        // Room tables are chosen by room type: coin by default, double for type 1, and score for
        // type 4 when score rooms are open.
        int[][] iRomm = iCoinRoom;
        if (manager.iRoomIdx == 1)
            iRomm = iDoubleRoom;
        if (bOpenScoreRoom)
            if (manager.iRoomIdx == 4)
                iRomm = iScoreRoom;
        if (btnClose.bHighLight) {
            btnClose.bHighLight = false;
            popState();
            imgSubRoom = null;
        }
        if (iRoomIdx >= 0) {
            if (manager.iRoomIdx == 0) {
                manager.iSubRoomIdx = iRoomIdx;
                // In the beginner coin room, a player below 200 coins with free grants left is
                // offered free coins instead of entry.
                if (iRoomIdx == 0 && getValue(manager.iCoin) < 200 && manager.iFreeCoinNum > 0) {
                    initMsgBox("您身上的金币已不足" + manager.iPrizeCoin
                            + "，系统免费赠送您" + manager.iPrizeCoin + "金币，每天" + manager.iPrizeNum + "次，剩余" + manager.iFreeCoinNum + "次 或点击“充值”获得35000金币，资费6元", "金币不足", 5);
                    iRoomIdx = -1;
                } else if (getValue(manager.iCoin) >= getValue(iRomm[iRoomIdx][1])) {
                    // Only rooms 0 to 2 have an upper coin cap (column 2). A richer player is sent
                    // to a higher room.
                    if (iRoomIdx < 3 && getValue(manager.iCoin) > getValue(iRomm[iRoomIdx][2])) {
                        initMsgBox("您的金币数已超过本房间的限制，点击确定您将进入适合您的高级房间！", null, 0);
                        iRoomIdx = -1;
                    } else {
                        manager.enterRoom();
                        initReady(true);
                        manager.iPoints = iRomm[iRoomIdx][0];
                        iRoomIdx = -1;
                    }
                } else {
                    if (iRoomIdx > 0) {
                        // Entry cards map to items starting at 5, so room 1 uses item 5, room 2
                        // uses item 6, and so on. A card lets a player below the entry coins play
                        // once.
                        if (getValue(manager.iItemNum[5 + iRoomIdx - 1]) > 0) {//扣除
                            manager.enterRoom();
                            initReady(true);
                            manager.iPoints = iRomm[iRoomIdx][0];//底分
                            showTip("消耗" + strItem[5 + iRoomIdx - 1][0] + "1张", 20);
                            useItem(5 + iRoomIdx - 1);
                            bUseShopCard = true;
                            bFreeOne = true;
                            saveGame();
                            iRoomIdx = -1;
                            return;
                        }
                    }
                    // With neither enough coins nor a card, the lucky gift offer is shown.
                    initLuckGift();
                    iRoomIdx = -1;
                }
            } else if (manager.iRoomIdx == 1) {
                // In double rooms, column 2 serves as both the starting multiplier and the minimum
                // score.
                manager.iDoubleFee = iRomm[iRoomIdx][0];//准入金币
                manager.iDoubleStart = iRomm[iRoomIdx][2];//起始倍数
                manager.iPoints = iRomm[iRoomIdx][1];   //底分
                manager.iScoreMin = iRomm[iRoomIdx][2];  //最低积分

                manager.iSubRoomIdx = iRoomIdx;
                if (manager.iSubRoomIdx == 0 && (getValue(manager.iItemNum[5]) > 0 || getValue(manager.iCoin) >= getValue(manager.iPoints))) {//新手
                    bRefreshTop = false;
                    // In the beginner double room, a card is used instead of the ticket fee, and
                    // only when one is held.
                    if (getValue(manager.iItemNum[5]) > 0) {
                        useItem(5);
                        saveGame();
                    } else
                        addCoin(-getValue(manager.iDoubleFee));//扣除门票
                    enterDoubleRoom();
                    manager.enterRoom();
                    initReady(true);
                    initCallCent();
                    iRoomIdx = -1;
                } else if (manager.iSubRoomIdx == 1 && getValue(manager.iCoin) >= getValue(manager.iPoints)) {//初级
                    bRefreshTop = false;
                    addCoin(-getValue(manager.iDoubleFee));//扣除门票
                    enterDoubleRoom();
                    manager.enterRoom();
                    initReady(true);
                    initCallCent();
                    iRoomIdx = -1;
                } else if (manager.iSubRoomIdx == 2 && getValue(manager.iCoin) >= getValue(manager.iPoints) && getValue(manager.iScore) >= getValue(manager.iScoreMin)) {//中级
                    bRefreshTop = false;
                    // Mid and high double rooms restart the win streak and the score tally on
                    // entry.
                    manager.players[0].iConWinNum = 0;//重新计算连胜
                    manager.iScoreWin = 0;//重新计算积分
                    addCoin(-getValue(manager.iDoubleFee));//扣除
                    enterDoubleRoom();
                    manager.enterRoom();
                    initReady(true);
                    initCallCent();
                    iRoomIdx = -1;
                } else if (manager.iSubRoomIdx == 3 && getValue(manager.iCoin) >= getValue(manager.iPoints) && getValue(manager.iScore) >= getValue(manager.iScoreMin)) {//高级
                    bRefreshTop = false;
                    manager.players[0].iConWinNum = 0;//重新计算连胜
                    manager.iScoreWin = 0;//重新计算积分
                    addCoin(-getValue(manager.iDoubleFee));//扣除
                    enterDoubleRoom();
                    manager.enterRoom();
                    initReady(true);
                    initCallCent();
                    iRoomIdx = -1;
                } else {
                    // Mid and high rooms report which requirement failed, checking score before
                    // coins. Lower rooms show the lucky gift offer.
                    if (manager.iSubRoomIdx == 2 || manager.iSubRoomIdx == 3) {//中高级
                        if (getValue(manager.iScore) < getValue(manager.iScoreMin)) //最低积分不够
                            initMsgBox("请用到其他房间赚足积分后进入该场！", "积分不足", 0);
                        else if (getValue(manager.iCoin) < getValue(manager.iPoints))//金币不够
                            initMsgBox("您还需" + (getValue(manager.iPoints) - getValue(manager.iCoin)) + "金币就能进入该场,可充值补足金币！", "积分不足", 8);

                        iRoomIdx = -1;
                    } else {
                        initLuckGift();
                    }

                    iRoomIdx = -1;
                }
            } else if (bOpenScoreRoom) {
                if (manager.iRoomIdx == 4) {
                    manager.iSubRoomIdx = iRoomIdx;
                    // The beginner score room refuses only a negative score.
                    if (iRoomIdx == 0 && getValue(manager.iScore) < 0) {//新手
                        initMsgBox("您身上的积分已不足！", "积分不足", 0);
                        iRoomIdx = -1;
                    } else if (getValue(manager.iScore) >= getValue(iRomm[iRoomIdx][1])) {
                        manager.enterRoom();
                        initReady(true);
                        manager.iPoints = iRomm[iRoomIdx][0];
                        iRoomIdx = -1;
                    } else {
                        initMsgBox("积分不足，无法进入该场！", "积分不足", 0);
                        iRoomIdx = -1;
                    }
                }
            }


        }
    }

    void touchUpSuperGift() {
        if (btnClose.bHighLight) {
            btnClose.bHighLight = false;
            popState();
        } else {
            if (bSuperPrizeHigh) {
                bSuperPrizeHigh = false;
                // The super gift always pays index 23 and clears bBuyFromShop so it is not counted
                // as a shop purchase.
                iPayIdx = 23;
                bBuyFromShop = false;
                pay(true);
            }
        }
    }

}
