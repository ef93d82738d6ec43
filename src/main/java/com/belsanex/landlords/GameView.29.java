package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.Drawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.landlords.quanmin.R;
import com.belsanex.sound.GameSoundPool;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
    static int SCREEN_HEIGHT;
    static int SCREEN_WIDTH;
    static Bitmap[] imgiScore;
    static Bitmap[] imgGame;
    static NinePatch npPokerSelect;
    static boolean bUseSystemHead;

    // sign panel animation
    int af;
    float ah;
    float aw;
    float sh;
    float sw;

    int iRoomInfoY;

    Vector<Top> toplist;
    byte iGameState = 15;

    NinePatch npButton0;
    NinePatch npButton_high;

    Bitmap[] imgUi;
    int iRoomIdx;
    NinePatch npMenuBg;
    UIButton btnStart;

    Bitmap[] imgSuperGift;
    int[] imgSuperGiftId;

    int iShakeTurnCount;
    Bitmap[] imgShake;
    int[] imgShakeId;
    int iShakeState;

    Bitmap[] imgSubRoom;
    NinePatch npRoomSubBg;
    NinePatch npRoomSubItemBg;
    NinePatch npRoomSubBg_high;
    int[] imgSubRoomId;

    Bitmap[] imgSign;
    int[] imgSignId;
    Bitmap[] imgSignNum;
    int[] imgSignNumId;
    Bitmap[] imgSignPackage;
    int[] imgSignPackageId;

    UIButton btnClose;
    NinePatch npClose;
    NinePatch npCloseHigh;

    int iShopTab;
    NinePatch npTabhigh;
    NinePatch npTabNormal;
    NinePatch npShopBg;
    NinePatch npMoneyBg;
    NinePatch npVipProBg;
    NinePatch npVipPro;
    Bitmap[] imgShop;
    int[] imgShopId;
    String[][] vipInfo;
    int iShopPressIdx;
    int iVipIdx;

    Bitmap[] imgTask;
    int[] imgTaskId;
    int iTaskTab;
    int iTaskY;
    boolean bTaskMove;
    int iVipDir;

    int[] imgiScoreId;
    GameSoundPool soundPool;

    float[][] iEff;
    int iCallState;

    // RUB
    int iRubHandy;
    int iRubIdx;
    int iRubSpdy;
    NinePatch npLine;
    Bitmap[] imgRub;
    int[] imgRubId;
    int iRubFrame;
    int iRubState;
    ImgEff[] rubLineEff;

    int iEndTime;
    UIButton btnYes;
    UIButton btnCancel;
    UIButton btnTakeCoin;
    byte iPreHeadIdx;
    byte iSelectIdx;
    Context ctx;
    ManagerPlayer manager;

    void initRub() {
        // -1 means no card is picked yet.
        iRubIdx = -1;
        stopTimeDown();
        // Resources load lazily on first use and are kept for later screens, here and in the other
        // init methods.
        if (imgRub == null) {
            imgRub = new Bitmap[imgRubId.length];
            for (int i = 0; i < imgRubId.length; i++)
                imgRub[i] = loadImage(imgRubId[i]);
        }
        if (npLine == null) {
            npLine = loadNinePatch(R.drawable.line);
        }
        // The line effects are built only once. They lay out 7 slots of width w with 8 gaps
        // across, and 2 rows of height h plus the image height with 4 vertical gaps.
        if (rubLineEff == null) {
            float w = getX(52), h = getY(74);
            float scrdx = (SCREEN_WIDTH - w * 7) / 8;
            float scrdy = (SCREEN_HEIGHT - h * 2 - imgRub[0].getHeight()) / 4;
            rubLineEff = new ImgEff[16];
            for (int i = 0; i < 16; i++) {
                rubLineEff[i] = new ImgEff(0);
                // Each line starts off the right edge, between one and two screen widths out, at a
                // random row inside the middle band.
                rubLineEff[i].ex = SCREEN_WIDTH + getRand(SCREEN_WIDTH); // 随机
                rubLineEff[i].ey = (int) (scrdy + h + getRand((int) (scrdy * 2 + imgRub[0].getHeight())));
                rubLineEff[i].x = rubLineEff[i].ex;
                rubLineEff[i].y = rubLineEff[i].ey;
                rubLineEff[i].w = (int) (getX(48) + getRand(128));
                rubLineEff[i].spdx = (int) (getX(32) + getRand(32));
            }
        }
        iRubState = 0;
        iRubFrame = 0;
        // The hand starts half its image height below the bottom of the screen.
        iRubHandy = SCREEN_HEIGHT + imgRub[0].getHeight() / 2;
        iRubSpdy = 4;
        // The cards are reset before the state is pushed, so the first frame of state 24 sees
        // fresh cards.
        resetRubPoker();
        pushState((byte) 24);
    }

    void initScoreText() {
        if (imgiScore == null) {
            imgiScore = new Bitmap[imgiScoreId.length];
            for (int i = 0; i < imgiScoreId.length; i++) {
                imgiScore[i] = loadImage(imgiScoreId[i]);
            }
        }
    }

    void initSelectHead() {
        loadBackRes();
        loadHeadRes();
        if (npMoneyBg == null) {
            npMenuBg = loadNinePatch(R.drawable.money_bg);
        }
        // With the system head, both indices start at the player's current head. Otherwise -1
        // means none is chosen.
        if (bUseSystemHead) {
            iSelectIdx = manager.players[0].iHeadIdx;
            iPreHeadIdx = manager.players[0].iHeadIdx;
        } else {
            iSelectIdx = -1;
            iPreHeadIdx = -1;
        }
        pushState((byte) 13);
        System.out.println("initSelectHead");
    }

    void initShake() {
        iShakeState = 0;
        iShakeTurnCount = 0;
        if (imgShake == null) {
            imgShake = new Bitmap[imgShakeId.length];
            for (int i = 0; i < imgShakeId.length; i++)
                imgShake[i] = loadImage(imgShakeId[i]);
        }
        if (npRoomSubBg == null) {
            npRoomSubBg = loadNinePatch(R.drawable.rbg);
        }
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (btnTakeCoin == null) {
            btnTakeCoin = new UIButton();
            btnTakeCoin.setBackGroundImage(npButton0);
            btnTakeCoin.setHighImage(npButton_high);
        }
        if (btnStart == null) {
            btnStart = new UIButton();
            btnStart.setBackGroundImage(npButton0);
            btnStart.setHighImage(npButton_high);
        }
        // The title is set on every call, not only on creation, so it is restored if btnStart was
        // retitled elsewhere.
        btnStart.imgTitle = imgUi[63];
        loadCloseRes();
        pushState((byte) 25);
    }

    void initShop(int iShopTab) {
        // -1 means no item is pressed.
        iShopPressIdx = -1;
        this.iShopTab = iShopTab;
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
        if (npVipProBg == null) {
            npVipProBg = loadNinePatch(R.drawable.npvipbg);
            npVipPro = loadNinePatch(R.drawable.npvippro);
        }
        if (npMoneyBg == null) {
            npMoneyBg = loadNinePatch(R.drawable.money_bg);
        }
        // Scrolling restarts from the top each time the shop opens.
        bTaskMove = false;
        iTaskY = 0;

        iVipIdx = getVipLv();
        // Clamps the VIP level so it stays a valid row of vipInfo.
        if (iVipIdx > vipInfo.length - 1) {
            iVipIdx = vipInfo.length - 1;
        }
        pushState((byte) 6);
    }

    void initShuffle(byte state) {
        iCallState = state;
        if (iEff == null) {
            iEff = new float[17][6];
        }
        switch (state) {
            case 102:

                // The 17 cards leave 16 gaps. offx is the smaller of (card width minus getX(30))
                // and the spare width shared over 16 gaps, so the spread never overflows s.
                // Example: width 800, getX(150)=150, card 100, getX(30)=30 gives s=500 and
                // offx=min(70, 400/16=25)=25. The span is 100+16*25=500, so x starts at
                // (800-500)/2=150.
                float s = SCREEN_WIDTH - getX(150) * 2;
                int disX = imgGame[166].getWidth();
                int offx = (int) Math.min((imgGame[166].getWidth() - getX(30)), (s - disX) / 16);
                float x = (SCREEN_WIDTH - (disX + offx * 16)) / 2f;
                float y = getY(108);
                float y2 = (SCREEN_WIDTH - imgGame[166].getWidth()) / 2;

                for (int i = 0; i < 17; i++) {
                    iEff[i][0] = x;
                    iEff[i][2] = y2;
                    // Index 5 holds a quarter of the distance from the start x to the target.
                    iEff[i][5] = (iEff[i][2] - iEff[i][0]) / 4;
                    x += offx;
                }

                break;
            case 103:
                y = getY(108);
                x = (SCREEN_WIDTH - imgGame[166].getWidth()) / 2;

                // The two side entries start beside the centre card and head to getX(138) from
                // each edge. Index 4 keeps the start and index 5 is half the distance. Entry 2
                // moves down from below the centre card toward the bottom, less the height of
                // imgGame[8].
                iEff[0][0] = x - imgGame[167].getWidth() - getX(16);
                iEff[0][1] = y;
                iEff[0][4] = iEff[0][0];
                iEff[0][2] = getX(138);
                iEff[0][5] = (iEff[0][2] - iEff[0][0]) / 2;
                iEff[1][0] = x + imgGame[166].getWidth() + getX(16);
                iEff[1][1] = y;
                iEff[1][4] = iEff[1][0];
                iEff[1][2] = SCREEN_WIDTH - getX(138) - imgGame[167].getWidth();
                iEff[1][5] = (iEff[1][2] - iEff[1][0]) / 2;

                iEff[2][0] = x;
                iEff[2][1] = y + imgGame[166].getHeight();
                iEff[2][4] = iEff[2][1];
                iEff[2][3] = SCREEN_HEIGHT - imgGame[8].getHeight();
                iEff[2][5] = (iEff[2][3] - iEff[2][1]) / 2;
                playSound(2, 7, 2);

                break;
            default:
                break;
        }
    }

    void initSign() {
        loadCloseRes();
        if (imgSign == null) {
            imgSign = new Bitmap[imgSignId.length];
            for (int i = 0; i < imgSignId.length; i++) {
                imgSign[i] = loadImage(imgSignId[i]);
            }
        }
        if (imgSignNum == null) {
            imgSignNum = new Bitmap[imgSignNumId.length];
            for (int i = 0; i < imgSignNumId.length; i++) {
                imgSignNum[i] = loadImage(imgSignNumId[i]);
            }
        }
        // sw and sh are the target panel size. aw, ah and af restart at zero so the panel
        // animation replays on every open.
        sw = SCREEN_WIDTH - getX(20);
        sh = SCREEN_HEIGHT - getY(60) - getY(70);
        aw = 0;
        ah = 0;
        af = 0;
        pushState((byte) 26);
        startHttp(15, false);
    }

    void initSignPackage() {
        iShopPressIdx = -1;
        iTaskTab = 0;
        iTaskY = 0;
        pushState((byte) 27);
        loadBackRes();
        if (npTabhigh == null) {
            npTabhigh = loadNinePatch(R.drawable.tab0);
            npTabNormal = loadNinePatch(R.drawable.tab0_1);
            npShopBg = loadNinePatch(R.drawable.shopbg);
        }
        if (imgSignPackage == null) {
            imgSignPackage = new Bitmap[imgSignPackageId.length];
            for (int i = 0; i < imgSignPackageId.length; i++) {
                imgSignPackage[i] = loadImage(imgSignPackageId[i]);
            }
        }
        if (npMoneyBg == null) {
            npMoneyBg = loadNinePatch(R.drawable.money_bg);
        }
        iVipDir = 0;
    }

    void initSound() {
        if (soundPool == null) {
            soundPool = new GameSoundPool();
            soundPool.loadSound(ctx, "p1.mp3", 100, 0);
        }
    }

    void initSubRoom() { // 进入房间二级菜单
        if (npRoomSubBg == null) {
            npRoomSubBg = loadNinePatch(R.drawable.rbg);
        }
        if (npRoomSubItemBg == null) {
            npRoomSubItemBg = loadNinePatch(R.drawable.ritembg);
        }
        if (npRoomSubBg_high == null) {
            npRoomSubBg_high = loadNinePatch(R.drawable.ritembg_high);
        }
        if (imgSubRoom == null) {
            imgSubRoom = new Bitmap[imgSubRoomId.length];
            for (int i = 0; i < imgSubRoomId.length; i++) {
                imgSubRoom[i] = loadImage(imgSubRoomId[i]);
            }
        }
        if (npClose == null) {
            npClose = loadNinePatch(com.cdgl.game.qwgl.R.drawable.egame_sdk_progress_loading_style);
            npCloseHigh = loadNinePatch(com.cdgl.game.qwgl.R.drawable.event_tittle);
        }
        if (btnClose == null) {
            btnClose = new UIButton();
            btnClose.setBackGroundImage(npClose);
            btnClose.setHighImage(npCloseHigh);
        }
        // -1 means no room is selected yet.
        iRoomIdx = -1;
        pushState((byte) 22);
    }

    void initSuperGift() {
        loadCloseRes();
        if (imgSuperGift == null) {
            imgSuperGift = new Bitmap[imgSuperGiftId.length];
            for (int i = 0; i < imgSuperGiftId.length; i++) {
                imgSuperGift[i] = loadImage(imgSuperGiftId[i]);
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
        pushState((byte) 32);
    }

    void initTask() {
        iShopPressIdx = -1;
        iTaskTab = 0;
        iTaskY = 0;
        // Sets the state directly instead of calling pushState.
        iGameState = 7;

        loadBackRes();
        if (npTabhigh == null) {
            npTabhigh = loadNinePatch(R.drawable.tab0);
            npTabNormal = loadNinePatch(R.drawable.tab0_1);
            npShopBg = loadNinePatch(R.drawable.shopbg);
        }
        if (imgTask == null) {
            imgTask = new Bitmap[imgTaskId.length];
            for (int i = 0; i < imgTaskId.length; i++) {
                imgTask[i] = loadImage(imgTaskId[i]);
            }
        }
        if (npMoneyBg == null) {
            npMoneyBg = loadNinePatch(R.drawable.money_bg);
        }
        getContentItemNum();
        iVipDir = 0;
        startHttp(17, false);
    }

    void initToEnd() {
        iGameState = 11;
        // 5*8 ticks before the end screen.
        iEndTime = 5 * 8;
    }

    void initTop() {
        initMsgBox("敬请期待！", "", 0);
    }

    void initToplist() {
        bTaskMove = false;
        iRoomInfoY = 0;
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (npTabhigh == null) {
            npTabhigh = loadNinePatch(R.drawable.tab0);
            npTabNormal = loadNinePatch(R.drawable.tab0_1);
            npShopBg = loadNinePatch(R.drawable.shopbg);
        }
        pushState((byte) 20);
        // The list is shared with currMsg, not copied. It is fetched only when empty, so a list
        // loaded earlier is shown again without a request.
        toplist = manager.currMsg.topList;
        if (manager.currMsg.topList.size() == 0) {
            startHttp(7, true);
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
    }

    /**
     * Caps the carried coins by VIP level 1 to 8; any other level has no cap and returns true.
     * Over the cap, it shows the message, clamps the coins to the cap and returns false. Coins are
     * kept encoded, so they are compared through getValue and written back through setValue.
     */
    boolean isAddCoin() {
        boolean bAdd = true;
        if (getVipLv() == 1 || getVipLv() == 2) {
            if (getValue(manager.iCoin) > 600000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(600000);
            }
        } else if (getVipLv() == 3) {
            if (getValue(manager.iCoin) > 1000000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(1000000);
            }
        } else if (getVipLv() == 4) {
            if (getValue(manager.iCoin) > 2000000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(2000000);
            }
        } else if (getVipLv() == 5) {
            if (getValue(manager.iCoin) > 3000000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(3000000);
            }
        } else if (getVipLv() == 6) {
            if (getValue(manager.iCoin) > 10000000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(10000000);
            }
        } else if (getVipLv() == 7) {
            if (getValue(manager.iCoin) > 50000000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(50000000);
            }
        } else if (getVipLv() == 8) {
            if (getValue(manager.iCoin) > 500000000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(500000000);
            }
        }
        return bAdd;
    }

    /**
     * Type 13 beats everything and is tested on t1 first, so if both hands are type 13, t1 wins.
     * Type 12 beats any hand that is not type 12. Otherwise only the same type with a strictly
     * higher value wins, and type 14 never does. Equal values, or different types outside these
     * cases, return false.
     */
    boolean isBigType(PokerType t1, PokerType t2) {
        if (t1.type == 13) {
            return true;
        } else if (t2.type == 13) {
            return false;
        } else if (t1.type == 12 && t2.type != 12) {
            return true;
        } else if (t1.type != 14 && t1.type == t2.type && t1.value > t2.value) {
            switch (t1.type) {
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    // straights only compare at equal length
                    return t1.len == t2.len;
                default:
                    return true;
            }
        }
        return false;
    }

    /**
     * True whenever iTreasure is zero or negative, not only exactly zero.
     */
    boolean isCanGetTreasure() {
        return manager.iTreasure <= 0L;
    }

    /**
     * Needs isStraight to hold over the range, then every count from start to start+length-1 must
     * be at least 2. Counts must be indexed like values, and the range must fit inside counts.
     */
    boolean isDoubleStraight(int[] values, int[] counts, int start, int length) {
        if (!isStraight(values, start, length)) {
            return false;
        }
        for (int i = start; i < start + length; i++) {
            if (counts[i] < 2) {
                return false;
            }
        }
        return true;
    }

}
