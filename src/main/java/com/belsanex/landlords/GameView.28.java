package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.landlords.quanmin.R;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
        Const, Runnable {

    /**
     * These static fields are shared by every GameView instance, so once loaded they stay loaded
     * for later views.
     */
    static boolean bNeedDownload = false, bShowMoreGame = true;// 是否显示游戏菜单项（下载，更多游戏）
    static Bitmap imgiScore[];
    static Bitmap imgGame[];// 游戏界面图片资源
    static NinePatch npPokerSelect;

    float IN_GAME_OPTION_HEIGHT, IN_GAME_OPTION_WIDTH;
    float MENU_HEIGHT, MENU_ICON_W;
    int af;
    float ah, aw;
    int iRoomInfoY;
    float sh;
    String strMsg, strMsgTitle;// 弹出提示框内容，标题
    float sw;

    boolean bCPUCheat = false;// 首牌作弊标志
    /**
     * The view starts in state 15 until one of the init methods changes it.
     */
    byte iGameState = 15;
    boolean bRefreshTop = false;// 是否更新Top榜
    boolean bPlayerPost;

    NinePatch npButton0, npButton0_no, npButton_high;

    // --------------Menu--------------------//
    Bitmap imgBg, imgStart;
    Bitmap[] imgMenu;
    int[] imgMenuId;
    Bitmap[] imgUi;
    int[] imgUiId;
    Bitmap[] imgRoom;
    int[] imgRoomId;
    int iRoomIdx;
    NinePatch npMenuBg, npStartBg, npNoteBg;
    NinePatch npRoomHigh, npRoomBg, npRoomItemBg, npMenuInfoBg;
    UIButton btnStart, btnDownload, btnMore;
    int iMenuCursor, iMenuState;// 按下菜单项，菜单状态

    Bitmap[] imgLuckGift;
    int[] imgLuckGiftId;
    Bitmap[] imgOctoberPrize;
    int[] imgOctoberPrizeId;
    NinePatch npRoomSubBg;

    // 游戏房间数据
    int[][] iCoinRoom;
    int[][] iDoubleRoom;
    Top[] listRoomTop;// Top榜
    UIButton btnEnterRoom, btnConfirm;

    int iMsgState;
    UIButton btnMsgLeft, btnMsgRight;
    boolean bShowMsgBox;

    Bitmap[] imgPrize;
    int[] imgPrizeId;
    UIButton btnClose;
    NinePatch npClose, npCloseHigh;
    UIButton[] btnPrize;// 特殊奖励按钮

    // ---------------Shop-----------------//
    NinePatch npTabhigh, npTabNormal, npShopBg;
    NinePatch npMoneyBg;
    Bitmap[] imgShop;
    int[] imgShopId;
    int iShopPressIdx;

    Bitmap[] imgLevelTop;
    int[] imgLevelTopId;
    NinePatch npSound;

    // -----------BeforeGame----------------//
    Bitmap landerPokerBg;// 地主牌背景
    int[] imgiScoreId;
    int[] imgGameId;
    NinePatch npOption, npOption_high;
    NinePatch npBack, npBack_high;
    UIButton btnGameBack, btnOption, btnReady;
    UIButton[] btnCall, btnGrab, btnPlaying;
    NinePatch npInfoBg;

    int iPrizeTaskIdx, iPrizeItemIdx, iPrizeGetItemIdx;// 获得奖励任务，物品
    boolean bPrizeTaskFinished;
    int[] iPrizeTaskValue;

    // ------------land Game---------------//
    byte[] iPokerPostNum;
    int landerPokerOffx;
    boolean bShowNotBig;
    int iTopWaitTime;// 显示Top时间
    boolean bMoveSelect;

    NinePatch npMsgBox;
    UIButton btnYes, btnCancel;
    int iChargesTotalTime;

    boolean bHttpConnecting;

    ManagerPlayer manager;


    // --------------------Yes Or No Support--------------------------//

    void initLuckGift() {
        // loadCloseRes must run first, so npClose and npCloseHigh exist when btnClose is built.
        // This method does not load imgUi, so imgUi must already be loaded before btnYes and
        // btnCancel read their titles.
        loadCloseRes();
        if (imgLuckGift == null) {
            imgLuckGift = new Bitmap[imgLuckGiftId.length];
            for (int i = 0; i < imgLuckGiftId.length; i++) {
                imgLuckGift[i] = loadImage(imgLuckGiftId[i]);
            }
        }
        if (btnClose == null) {
            btnClose = new UIButton();
            btnClose.setBackGroundImage(npClose);
            btnClose.setHighImage(npCloseHigh);
        }
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (btnYes == null) {
            btnYes = new UIButton();
            btnYes.setBackGroundImage(npButton0);
            btnYes.setHighImage(npButton_high);
            btnYes.imgTitle = imgUi[5];
        }
        if (btnCancel == null) {
            btnCancel = new UIButton();
            btnCancel.setBackGroundImage(npButton0);
            btnCancel.setHighImage(npButton_high);
            btnCancel.imgTitle = imgUi[3];
        }

        pushState((byte) 31);
    }

    // ---------------------Initial Method----------------------------//

    void initPrizeTask() {


        // Every field is reset before the room check, so rooms other than 3 leave the task indices
        // at -1 and all task values at 0.
        bPrizeTaskFinished = false;
        iPrizeTaskIdx = -1;
        iPrizeItemIdx = -1;
        iPrizeGetItemIdx = -1;
        for (int i = 0; i < iPrizeTaskValue.length; i++) {
            iPrizeTaskValue[i] = 0;
        }
        if (manager.iRoomIdx == 3) {// 只有此房间有奖励任务
            // The & 0x07 keeps the index in 0..7 even if getRand returns a value outside that
            // range.
            iPrizeTaskIdx = getRand(8) & 0x07;
            iPrizeItemIdx = getPrizeItemId();
        }
    }

    void initMenu() {

        // loadButtonRes runs before any button is built, so npButton0 and npButton_high are ready
        // for them. resetState runs before this method pushes any state of its own.
        loadNineRes();
        resetState();
        loadButtonRes();
        if (npRoomHigh == null) {
            npRoomHigh = loadNinePatch(R.drawable.room_high);
        }

        if (npMenuInfoBg == null) {
            npMenuInfoBg = loadNinePatch(R.drawable.ninfobg);
        }

        if (imgMenu == null) {
            imgMenu = new Bitmap[imgMenuId.length];
            for (int i = 0; i < imgMenuId.length; i++) {
                imgMenu[i] = loadImage(imgMenuId[i]);
            }
        }

        if (imgUi == null) {
            imgUi = new Bitmap[imgUiId.length];
            for (int i = 0; i < imgUiId.length; i++) {
                imgUi[i] = loadImage(imgUiId[i]);
            }
        }

        if (imgBg == null) {
            imgBg = loadImage(com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_btn_green_normal);
            imgStart = loadImage(R.drawable.start);
            npMenuBg = loadNinePatch(R.drawable.menu_bg);
            npStartBg = loadNinePatch(R.drawable.start_bg);
        }
        if (btnStart == null) {
            btnStart = new UIButton();
            btnStart.setBackGroundImage(npButton0);
            btnStart.setHighImage(npButton_high);
        }
        btnStart.imgTitle = imgStart;

        // The flag is cleared before saveGame, so the 30 in iChargesTotalTime is saved once and
        // only on the first menu entry.
        if (manager.bEnterGameOnce) {
            manager.bEnterGameOnce = false;
            iChargesTotalTime = 30;
            saveGame();
        }


        loadHeadRes();

        loadBackRes();
        if (npNoteBg == null) {
            npNoteBg = loadNinePatch(R.drawable.note);
        }


        iMenuCursor = -1;
        MENU_HEIGHT = getY(86);
        // This reads imgMenu[0], so it depends on imgMenu having been loaded above.
        MENU_ICON_W = imgMenu[0].getWidth();

        // 加载房间模块资源
        if (imgRoom == null) {
            imgRoom = new Bitmap[imgRoomId.length];
            for (int i = 0; i < imgRoomId.length; i++) {
                imgRoom[i] = loadImage(imgRoomId[i]);
            }
        }

        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (npMsgBox == null) {
            npMsgBox = loadNinePatch(R.drawable.npbox);
        }


        iRoomIdx = -1;
        manager.players[0].setHeadUrl(manager.players[0].imgUrl);

        if (npRoomBg == null) {
            npRoomBg = loadNinePatch(R.drawable.nproombg);
            npRoomItemBg = loadNinePatch(R.drawable.npitembg);
        }
        // The download and more buttons are built only while their static flags are set. imgMenu
        // needs at least 21 entries, because index 20 is read.
        if (bNeedDownload && btnDownload == null) {
            btnDownload = new UIButton();
            btnDownload.setBackGroundImage(npButton0);
            btnDownload.setHighImage(npButton_high);
            btnDownload.imgTitle = imgMenu[13];
        }

        resetMenuTip();

        if (bShowMoreGame && btnMore == null) {
            btnMore = new UIButton();
            btnMore.setBackGroundImage(npButton0);
            btnMore.setHighImage(npButton_high);
            btnMore.imgTitle = imgMenu[20];
        }

        // Menu state 4 is assigned directly here instead of through pushState.
        iGameState = 4;

        // No new request is started while one is still connecting. Menu state 0 sends request 12
        // and any other state sends request 3.
        if (!bHttpConnecting) {
            if (iMenuState == 0) {
                startHttp(12, false);
            } else {
                startHttp(3, false);
            }
        }
    }


    void initMsg() {// 初始化消息提示框
        initMsgBox("敬请期待！", "", 0);
    }

    // 提示框数据初始化
    void initMsgBox(String str, String strTitle, int iMsgIdx) {
        String str1 = str;
        strMsg = str1;
        strMsgTitle = strTitle;
        bShowMsgBox = true;
        iMsgState = iMsgIdx;

        loadButtonRes();
        if (imgUi == null) {
            imgUi = new Bitmap[imgUiId.length];
            for (int i = 0; i < imgUiId.length; i++) {
                imgUi[i] = loadImage(imgUiId[i]);
            }
        }

        loadCloseRes();
        // Both message buttons are created together, so if btnMsgLeft is not null then btnMsgRight
        // is not null either.
        if (btnMsgLeft == null) {
            btnMsgLeft = new UIButton();
            btnMsgLeft.setBackGroundImage(npButton0);
            btnMsgLeft.setHighImage(npButton_high);

            btnMsgRight = new UIButton();
            btnMsgRight.setBackGroundImage(npButton0);
            btnMsgRight.setHighImage(npButton_high);
        }

        if (npRoomSubBg == null) {
            npRoomSubBg = loadNinePatch(R.drawable.rbg);
        }
        if (imgUi == null) {
            imgUi = new Bitmap[imgUiId.length];
            for (int i = 0; i < imgUiId.length; i++) {
                imgUi[i] = loadImage(imgUiId[i]);
            }
        }

        if (npMsgBox == null) {
            npMsgBox = loadNinePatch(R.drawable.npbox);
        }
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }


        // 按提示框类型设置按钮标题
        switch (iMsgIdx) {
            case 0:
            case 6:
                btnMsgRight.imgTitle = imgUi[5];
                break;
            case 1:
                btnMsgLeft.imgTitle = imgUi[63];
                btnMsgRight.imgTitle = imgUi[2];
                break;
            case 2:
                btnMsgLeft.imgTitle = imgUi[3];
                btnMsgRight.imgTitle = imgUi[5];
                break;
            case 3:
                btnMsgLeft.imgTitle = imgUi[3];
                btnMsgRight.imgTitle = imgUi[44];
                break;
            case 4:
                btnMsgLeft.imgTitle = imgUi[3];
                btnMsgRight.imgTitle = imgUi[45];
                break;
            case 5:
                btnMsgLeft.imgTitle = imgUi[62];
                btnMsgRight.imgTitle = imgUi[2];
                break;
            case 7:
                btnMsgRight.imgTitle = imgUi[1];
                break;
            case 8:
                btnMsgLeft.imgTitle = imgUi[3];
                btnMsgRight.imgTitle = imgUi[63];
                break;
            case 10:
                btnMsgLeft.imgTitle = imgUi[3];
                btnMsgRight.imgTitle = imgUi[1];
                break;
            case 11:
                btnMsgRight.imgTitle = imgUi[75];
                btnMsgLeft.imgTitle = imgUi[74];
                break;
            case 12:
                btnMsgRight.imgTitle = imgUi[1];
                break;
            default:
                break;
        }
        // The countdown is stopped every time a message box opens.
        stopTimeDown();
    }

    void initOctoberPrize() {
        // The same order applies here as in initLuckGift: close resources first, and imgUi loaded
        // beforehand.
        loadCloseRes();
        if (imgOctoberPrize == null) {
            imgOctoberPrize = new Bitmap[imgOctoberPrizeId.length];
            for (int i = 0; i < imgOctoberPrizeId.length; i++) {
                imgOctoberPrize[i] = loadImage(imgOctoberPrizeId[i]);
            }
        }
        if (btnClose == null) {
            btnClose = new UIButton();
            btnClose.setBackGroundImage(npClose);
            btnClose.setHighImage(npCloseHigh);
        }
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (btnYes == null) {
            btnYes = new UIButton();
            btnYes.setBackGroundImage(npButton0);
            btnYes.setHighImage(npButton_high);
            btnYes.imgTitle = imgUi[5];
        }
        if (btnCancel == null) {
            btnCancel = new UIButton();
            btnCancel.setBackGroundImage(npButton0);
            btnCancel.setHighImage(npButton_high);
            btnCancel.imgTitle = imgUi[3];
        }
        pushState((byte) 30);
    }


    void initOption() {
        stopTimeDown();
        loadCloseRes();
        if (npSound == null) {
            npSound = loadNinePatch(R.drawable.sound);
        }

        pushState((byte) 10);
    }

    /**
     * When bInitRes is false, imgGame and btnReady must already exist from an earlier call,
     * because the lines after this block use both of them.
     */
    void initReady(boolean bInitRes)// bInitRes 是否重新加载游戏界面图片资源
    {

        if (npInfoBg == null) {
            npInfoBg = loadNinePatch(R.drawable.npinfo);
        }

        iTopWaitTime = 0;
        manager.iCallScore = setValue(0);// 叫分清空
        if (iPokerPostNum == null) {
            // Holds 15 counters, the same 15 indices used by iCardNumLeft. They are zeroed on
            // every round, whether the array is new or reused.
            iPokerPostNum = new byte[15];
        }
        {
            for (int i = 0; i < iPokerPostNum.length; i++) {
                iPokerPostNum[i] = 0;
            }
        }

        if (bInitRes) {// 初始化游戏界面图片资源
            // Progress values 0, 5, 25, 30 and 32 mark the loading stages. Stages whose resource
            // is already cached are passed through without loading.
            setProgress(0);
            if (landerPokerBg == null)
                landerPokerBg = loadImage(R.drawable.lpk_bg);
            if (npPokerSelect == null)
                npPokerSelect = loadNinePatch(R.drawable.pk_select);
            setProgress(5);
            if (imgGame == null) {
                imgGame = new Bitmap[imgGameId.length];
                for (int i = 0; i < imgGameId.length; i++) {
                    imgGame[i] = loadImage(imgGameId[i]);
                }
            }
            if (imgiScore == null) {
                imgiScore = new Bitmap[imgiScoreId.length];
                for (int i = 0; i < imgiScoreId.length; i++) {
                    imgiScore[i] = loadImage(imgiScoreId[i]);
                }
            }
            if (imgLevelTop == null) {
                imgLevelTop = new Bitmap[imgLevelTopId.length];
                for (int i = 0; i < imgLevelTopId.length; i++) {
                    imgLevelTop[i] = loadImage(imgLevelTopId[i]);
                }
            }
            setProgress(25);
            if (npBack == null) {
                npBack = loadNinePatch(com.cdgl.game.qwgl.R.drawable.custom_btn_close);
                npBack_high = loadNinePatch(com.cdgl.game.qwgl.R.drawable.egame_sdk_btn_close_selector);
            }
            // The back button's images are set again even when the button already exists, so it
            // always uses the current npBack pair.
            if (btnGameBack == null)
                btnGameBack = new UIButton();
            btnGameBack.setBackGroundImage(npBack);
            btnGameBack.setHighImage(npBack_high);

            loadHeadRes();
            setProgress(30);
            if (btnOption == null) {
                npOption = loadNinePatch(R.drawable.option);
                npOption_high = loadNinePatch(R.drawable.option_high);
                btnOption = new UIButton();
                btnOption.setBackGroundImage(npOption);
                btnOption.setHighImage(npOption_high);


                btnReady = new UIButton();
                btnReady.setBackGroundImage(npButton0);
                btnReady.setHighImage(npButton_high);
                btnReady.imgTitle = imgGame[7];

                // btnCall, btnGrab and btnPlaying are only filled here and never allocated, so
                // they must already hold at least 2, 2 and 4 slots. imgGame needs at least 25
                // entries: indices 11..18 and 21..24 are read.
                for (int i = 0; i < 2; i++) {
                    btnCall[i] = new UIButton();
                    btnCall[i].setBackGroundImage(npButton0);
                    btnCall[i].setHighImage(npButton_high);
                    btnCall[i].setNoEnbleImage(npButton0_no);
                    btnCall[i].imgTitle = imgGame[i + 21];
                }
                for (int i = 0; i < 2; i++) {
                    btnGrab[i] = new UIButton();
                    btnGrab[i].setBackGroundImage(npButton0);
                    btnGrab[i].setHighImage(npButton_high);
                    btnGrab[i].setNoEnbleImage(npButton0_no);
                    btnGrab[i].imgTitle = imgGame[i + 23];
                }
                for (int i = 0; i < 4; i++) {
                    btnPlaying[i] = new UIButton();
                    btnPlaying[i].setBackGroundImage(npButton0);
                    btnPlaying[i].setHighImage(npButton_high);
                    btnPlaying[i].setNoEnbleImage(npButton0_no);
                    btnPlaying[i].imgTitle = imgGame[i + 11];
                    btnPlaying[i].imgNoEnbleTitle = imgGame[i + 15];
                    btnPlaying[i].bEnble = false;
                }
            }
            setProgress(32);
        }

        // The title is set again on every call, including when bInitRes is false, so the ready
        // button always shows imgGame[7].
        btnReady.imgTitle = imgGame[7];
        IN_GAME_OPTION_WIDTH = getX(90);
        IN_GAME_OPTION_HEIGHT = getY(50);
        iGameState = 0;
        bPlayerPost = false;
    }

    void initPrize() {
        loadCloseRes();
        if (npMsgBox == null) {
            npMsgBox = loadNinePatch(R.drawable.npbox);
        }
        if (imgPrize == null) {
            imgPrize = new Bitmap[imgPrizeId.length];
            for (int i = 0; i < imgPrizeId.length; i++) {
                imgPrize[i] = loadImage(imgPrizeId[i]);
            }
        }
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }

        if (btnPrize == null) {
            btnPrize = new UIButton[3];
            for (int i = 0; i < 3; i++) {
                btnPrize[i] = new UIButton();
                btnPrize[i].setBackGroundImage(npButton0);
                btnPrize[i].setNoEnbleImage(npButton0_no);
                btnPrize[i].setHighImage(npButton_high);
            }
        }

        // The sizes are scaled through getX and getY, for example a width of 560 and a height of
        // 330. The animation counters start from zero so the panel animates from its start.
        sw = getX(560);
        sh = getY(330);
        // 动画参数复位
        aw = 0;
        ah = 0;
        af = 0;
        pushState((byte) 5);
    }

    /**
     * The Top list is marked for refresh each time this screen opens.
     */
    void initProtocol() {
        iRoomInfoY = 0;
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (npTabhigh == null) {
            npTabhigh = loadNinePatch(R.drawable.tab0);
            npTabNormal = loadNinePatch(R.drawable.tab0_1);
            npShopBg = loadNinePatch(R.drawable.shopbg);
        }
        if (btnConfirm == null) {
            btnConfirm = new UIButton();
            btnConfirm.setBackGroundImage(npButton0);
            btnConfirm.setHighImage(npButton_high);
            btnConfirm.imgTitle = imgUi[5];
        }
        if (imgUi == null) {
            imgUi = new Bitmap[imgUiId.length];
            for (int i = 0; i < imgUiId.length; i++) {
                imgUi[i] = loadImage(imgUiId[i]);
            }
        }
        bRefreshTop = true;

        pushState((byte) 29);
    }

    void initRes() {


        iShopPressIdx = -1;

        // The state is pushed before the shop resources load. The press index -1 means no item is
        // pressed.
        pushState((byte) 16);

        loadBackRes();
        if (imgShop == null) {
            imgShop = new Bitmap[imgShopId.length];
            for (int i = 0; i < imgShopId.length; i++) {
                imgShop[i] = loadImage(imgShopId[i]);
            }
        }
        if (npTabhigh == null) {
            npTabhigh = loadNinePatch(R.drawable.tab0);
            npTabNormal = loadNinePatch(R.drawable.tab0_1);
            npShopBg = loadNinePatch(R.drawable.shopbg);
        }
        if (npMoneyBg == null) {
            npMoneyBg = loadNinePatch(R.drawable.money_bg);
        }
    }

    // 初始房间数据
    void initRoomData() {
        iCoinRoom[0][0] = setValue(100);
        iCoinRoom[0][1] = setValue(200);
        iCoinRoom[0][2] = setValue(10000);

        iCoinRoom[1][0] = setValue(500);
        iCoinRoom[1][1] = setValue(6000);
        iCoinRoom[1][2] = setValue(80000);

        iCoinRoom[2][0] = setValue(1000);
        iCoinRoom[2][1] = setValue(50000);
        iCoinRoom[2][2] = setValue(250000);

        iCoinRoom[3][0] = setValue(3000);
        iCoinRoom[3][1] = setValue(200000);


        iDoubleRoom[0][0] = setValue(3000);
        iDoubleRoom[0][1] = setValue(3000);
        iDoubleRoom[0][2] = setValue(6000);

        iDoubleRoom[1][0] = setValue(8000);
        iDoubleRoom[1][1] = setValue(60000);
        iDoubleRoom[1][2] = setValue(16000);
    }

    void initRoomInfo() {
        iRoomInfoY = 0;
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (npTabhigh == null) {
            npTabhigh = loadNinePatch(R.drawable.tab0);
            npTabNormal = loadNinePatch(R.drawable.tab0_1);
            npShopBg = loadNinePatch(R.drawable.shopbg);
        }
        if (btnEnterRoom == null) {
            btnEnterRoom = new UIButton();
            btnEnterRoom.setBackGroundImage(npButton0);
            btnEnterRoom.setHighImage(npButton_high);
            btnEnterRoom.imgTitle = imgUi[32];
        }
        bRefreshTop = true;

        if (manager.iRoomIdx == 1) {// 显示房间Top榜
            // The old list is cleared before the request, so the previous room's Top list is not
            // shown while the new one loads. Only room 1 requests a Top list here.
            listRoomTop = null;
            startHttp(1, false);
        }

        pushState((byte) 17);
    }


    void initPlaying() {
        resetWaiting();// 状态置位
        bShowNotBig = false;
        landerPokerOffx = 12;


        bMoveSelect = false;// 选牌标记还原


        // This flag is set on every call and is never cleared in this method.
        bCPUCheat = true;
        // 统计各玩家未见的剩余牌数
        for (int h = 0; h < 3; h++) {
            for (int i = 0; i < 13; i++) {
                manager.players[h].iCardNumLeft[i] = 4;
            }
            manager.players[h].iCardNumLeft[13] = 1;
            manager.players[h].iCardNumLeft[14] = 1;
            for (int i = 0; i < manager.players[h].pokerList.size(); i++) {
                manager.players[h].iCardNumLeft[manager.players[h].pokerList
                        .elementAt(i).value]--;
            }
        }
        // Sorting has to happen after the counts above are taken and before any swap, so
        // exchangeCard works on organized hands.
        organizePoker();
        if (manager.iPlayerWinNum > 0) {
            manager.iPlayerWinNum = 0;

            // Runs only when iPlayerWinNum was above zero, and clears it first so this happens
            // once per streak. getRand(100) is compared to the first entry of the chosen iRandWins
            // row, so that entry acts as a percent chance; 30 gives a 30 in 100 chance of calling
            // exchangeCard.
            if (getRand(100) < manager.iRandWins[getWinRandIdx()][0]) {
                exchangeCard();
            }
        }


        iGameState = 3;

        updatePrizeTask(false);
    }


}
