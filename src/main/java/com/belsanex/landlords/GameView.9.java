package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.downloader.FileManager;
import java.io.File;
import java.text.DecimalFormat;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
        Const, Runnable {

    static Bitmap[] imgGame;
    static int SCREEN_WIDTH;
    static int SCREEN_HEIGHT;
    boolean bOpenScoreRoom = true;
    CGraphics g = null;
    String[] strOldResName;
    File[] downFile;

    NinePatch npButton0;
    NinePatch npButton0_no;
    NinePatch npButton_high;
    Bitmap imgBg;

    Bitmap[] imgUi;
    Bitmap[] imgRoom;
    NinePatch npMenuBg;

    // 爆炸图片
    Vector<ImgEff> eff_v;
    Bitmap[] imgEffCoins;

    String[] strBookRoomInfo;
    boolean[] bBookBuy;

    NinePatch npTabhigh;
    // 商店相关素材
    NinePatch npShopBg;
    int[] shopPrice;
    int iShopPressIdx;
    int iTaskY;
    int iTaskMaxH;
    NinePatch npBack2;
    UIButton btnBack;
    UIButton btnReady;

    String[][] strItem;
    float[][] iEff;
    int iCallWaitTime;
    int iCallState;
    Bitmap[] imgBag;
    int iBagCharges;
    int iChargesTotalTime;
    ManagerPlayer manager;

    boolean bCallDouble;

    /**
     * Tries to answer a single (type 0) or pair (type 1) of value pt.value with the current
     * player's hand, and returns the card value chosen, or -1. The hand is reordered on the way
     * but ends with the same card values; only pokerType is set, and only when the weight test
     * passes.
     */
    int countChgWeight(PokerType pt, int iWeightNeed) {
        int iChg = -1;

        debug("count chg " + pt.type + "," + iWeightNeed);

        // Every other type skips this block, so the method returns -1 without touching the hand.
        if (pt.type == 0 || pt.type == 1) {

            Player player = manager.currPlayer;
            int iWeightOrs = player.iHandWeight;
            int iWeight2 = iWeightOrs;
            byte value = 0;

            if (pt.type == 0) {
                // 单牌

                boolean b2 = false;
                boolean b1 = false;

                // The scan relies on pokerList being sorted by value from high to low. It stops at
                // the first card that does not beat pt.value, so value ends as the smallest card
                // that still beats it.
                for (int i = 0; i < player.pokerList.size(); i++) {
                    if (player.pokerList.elementAt(i).value > pt.value) {
                        value = player.pokerList.elementAt(i).value;
                        if (value == 12) {
                            b2 = true; // 有2
                        } else if (value == 11) {
                            b1 = true; // 有1
                        }

                    } else {
                        break;
                    }
                }

                // value stays 0 when no card beats pt.value, so a card of value 0 can never be
                // picked here.
                if (value > 0) {
                    // A 12 is preferred over an 11, and both over the smallest winning card, even
                    // though the loop found a lower one.
                    if (b2) {
                        value = 12;
                    } else if (b1) {
                        value = 11;
                    }

                    byte chgColor = 0;
                    // 去掉这张牌

                    for (int i = 0; i < player.pokerList.size(); i++) {
                        if (player.pokerList.elementAt(i).value == value) {
                            chgColor = player.pokerList.elementAt(i).color;
                            player.pokerList.removeElementAt(i);
                            break;
                        }
                    }

                    // 更新权重
                    organizePoker();
                    iWeight2 = player.iHandWeight;

                    // 重新加入

                    int i2;
                    // Finds the first position whose value is not above the card's, so putting the
                    // card there keeps the high to low order.
                    for (i2 = 0; i2 < player.pokerList.size(); i2++) {
                        if (player.pokerList.elementAt(i2).value <= value) {
                            break;
                        }
                    }
                    if (i2 != player.pokerList.size()) {
                        // value << 2 rebuilds the index with color bits 0. The saved color is then
                        // set on the color field, but idx keeps color bits 0.
                        Poker pk = new Poker(value << 2);
                        pk.color = chgColor;
                        player.pokerList.insertElementAt(pk, i2);

                    } else {
                        Poker pk = new Poker(value << 2);
                        pk.color = chgColor;
                        player.pokerList.addElement(pk);
                    }

                    iChg = value;

                } else {
                    // 10000 is larger than any normal weight gap, so the check below fails and -1
                    // is returned.
                    iWeight2 = 10000;
                }

            } else if (pt.type == 1) {

                boolean b2 = false;
                boolean b1 = false;

                for (int j = 0; j < player.pokerList.size(); j++) {
                    if (player.pokerList.elementAt(j).value > pt.value
                            && player.iCardNum[player.pokerList.elementAt(j).value] > 1) {
                        debug("break " + player.pokerList.elementAt(j).value);
                        value = player.pokerList.elementAt(j).value;

                        if (value == 12) {
                            b2 = true;
                        } else if (value == 11) {
                            b1 = true;
                        }

                    } else {
                        break;
                    }
                }

                if (value > 0) {
                    if (b2) {
                        value = 12;
                    } else if (b1) {
                        value = 11;
                    }

                    byte[] chgColor = new byte[2];
                    // 去掉这两张牌

                    int ii = 0;
                    // Scans from the end and takes out the first two cards of the chosen value it
                    // meets, keeping both colors.
                    for (int j = player.pokerList.size() - 1; j >= 0
                            && ii < 2; j--) {
                        if (player.pokerList.elementAt(j).value == value) {
                            chgColor[ii] = player.pokerList.elementAt(j).color;
                            ii++;
                            player.pokerList.removeElementAt(j);
                        }
                    }

                    // 更新权重
                    organizePoker();
                    iWeight2 = player.iHandWeight;

                    // 重新加入

                    int i2;
                    for (i2 = 0; i2 < player.pokerList.size(); i2++) {
                        if (player.pokerList.elementAt(i2).value <= value) {
                            break;
                        }
                    }

                    if (i2 != player.pokerList.size()) {
                        Poker pk = new Poker(value << 2);
                        pk.color = chgColor[0];
                        player.pokerList.insertElementAt(pk, i2);
                        // Both cards go in at i2, so the second one ends up in front of the first.
                        // They share a value, so the order still holds.
                        pk = new Poker(value << 2);
                        pk.color = chgColor[1];
                        player.pokerList.insertElementAt(pk, i2);

                    } else {
                        Poker pk = new Poker(value << 2);
                        pk.color = chgColor[0];
                        player.pokerList.addElement(pk);
                        pk = new Poker(value << 2);
                        pk.color = chgColor[1];
                        player.pokerList.addElement(pk);
                    }

                    iChg = value;

                } else {
                    iWeight2 = 10000;
                }

            } else {

                // 无需换炸弹类型
                if (iWeightNeed > 1000 && updateTip(0) >= 0) {
                    if (player.pokerType.type != 13
                            && player.pokerType.type != 12) {
                        return player.pokerType.value;
                    }
                    return -1;
                }
                iWeight2 = 10000;
            }

            // The play is accepted only if the weight rises by at most iWeightNeed. For example,
            // with weight 30 before and 45 after, a need of 20 accepts (15 <= 20) and a need of 10
            // rejects.
            if (iWeight2 - iWeightOrs <= iWeightNeed) {
                player.pokerType.type = pt.type;
                player.pokerType.value = iChg;
            } else {
                // A rejected play leaves pokerType as it was.
                iChg = -1;
            }

        }

        return iChg;

    }

    /**
     * For each double link (run of pairs) ending at value and len long, removes every single pair
     * whose value falls in that range. With value 9 and len 3, pairs 7, 8 and 9 are dropped. bTmp
     * picks the Tmp lists.
     */
    void delDblFromDb(boolean bTmp) {

        Vector<PokerType> vtDoubleLink;

        if (bTmp) {
            vtDoubleLink = manager.currPlayer.ptDoubleLinkTmp;
        } else {
            vtDoubleLink = manager.currPlayer.ptDoubleLink;
        }

        // Iterates backward, so removing items during the loop never skips an element.
        for (int i = vtDoubleLink.size() - 1; i >= 0; i--) {
            int iEndCut = vtDoubleLink.elementAt(i).value;
            int iBeginCut = iEndCut - vtDoubleLink.elementAt(i).len + 1;

            Vector<PokerType> vtDouble;

            if (bTmp) {
                vtDouble = manager.currPlayer.ptDoubleTmp;
            } else {
                vtDouble = manager.currPlayer.ptDouble;
            }

            int iSz = vtDouble.size();
            for (int j = iSz - 1; j >= 0; j--) {

                if (vtDouble.elementAt(j).value <= iEndCut
                        && vtDouble.elementAt(j).value >= iBeginCut) {

                    vtDouble.removeElementAt(j);
                }
            }
        }
    }

    /**
     * Same as delDblFromDb, but removes the threes covered by each plane.
     */
    void delPlaneFromThree(boolean bTmp) {

        Vector<PokerType> vtPlane;

        if (bTmp) {
            vtPlane = manager.currPlayer.ptPlaneTmp;
        } else {
            vtPlane = manager.currPlayer.ptPlane;
        }

        for (int i = vtPlane.size() - 1; i >= 0; i--) {
            int iEndCut = vtPlane.elementAt(i).value;
            int iBeginCut = iEndCut - vtPlane.elementAt(i).len + 1;

            Vector<PokerType> vtThree;

            if (bTmp) {
                vtThree = manager.currPlayer.ptThreeTmp;
            } else {
                vtThree = manager.currPlayer.ptThree;
            }

            int iSz = vtThree.size();
            for (int j = iSz - 1; j >= 0; j--) {

                if (vtThree.elementAt(j).value <= iEndCut
                        && vtThree.elementAt(j).value >= iBeginCut) {

                    vtThree.removeElementAt(j);
                }
            }
        }
    }

    /**
     * Deletes each file in strOldResName under the folder downFile[1]. It does nothing if that
     * folder is missing.
     */
    void deleteOldRes() {

        File destFile = downFile[1];

        if (destFile.exists()) {

            for (int i = 0; i < strOldResName.length; i++) {

                destFile = new File(downFile[1], strOldResName[i]);

                FileManager.deleteFile(destFile);
            }
        }

    }

    /**
     * Bag screen. Row 0 is the charge item and rows 1 onward map to strItem[i-1]. imgBag must
     * therefore hold strItem.length + 2 images.
     */
    void drawBag() {

        // 画个背景
        drawBg();
        btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
        btnBack.draw(g);

        float x = 0;
        float y = getY(74);
        float w = SCREEN_WIDTH;
        float h = SCREEN_HEIGHT - y;
        g.drawNinePatch(npMenuBg, x, y, w, h);

        x = SCREEN_WIDTH - getX(480);
        y = getY(28);
        w = getX(146);
        h = getY(48);
        g.drawNinePatch(npTabhigh, x, y - getY(3), w, h);
        g.drawImage(imgBag[0], x + w / 2, y + h / 2, 12);

        x = getX(25);
        // iTaskY is the scroll offset, usually zero or negative, and it moves every row.
        y += h + iTaskY;
        w = SCREEN_WIDTH - 2 * x;
        h = getY(88);

        // The total list height is passed to the scroll bar below, with one row per item plus the
        // charge row.
        iTaskMaxH = (int) ((strItem.length + 1) * h);

        g.setClip(0, getY(76), SCREEN_WIDTH, SCREEN_HEIGHT
                - getY(124));
        for (int i = 0; i < strItem.length + 1; i++) {

            g.drawNinePatch(npShopBg, 0, y, SCREEN_WIDTH, h);
            g.drawImage(imgBag[i + 1], x, y + h / 2, 8);

            if (i == 0) {
                g.setColor(0xffffffff);
                g.setTextSize(getX(36));

                DecimalFormat fm = new DecimalFormat("#.#");

                // iBagCharges is stored in tenths. For example, 125 shows as 12.5.
                g.drawString("数量：" + fm.format(iBagCharges / 10.0f),
                        x + imgBag[1].getWidth() + getX(25), y + getY(10), 0);
                g.setTextSize(getX(24));
                g.drawString("敬请期待", x + imgBag[1].getWidth()
                        + getX(25), y + getY(10) + getY(38), 0);

                if (iChargesTotalTime > 0 && iBagCharges > 0) {
                    g.drawString("有效期为：" + iChargesTotalTime + "天",
                            x + imgBag[1].getWidth() + getX(25) + getX(300),
                            y + getY(10), 0);
                }

                // The use button is enabled only at 500 or more, which is 50.0 as displayed.
                if (iBagCharges >= 500) {
                    // 可使用
                    g.drawNinePatch(npButton0,
                            SCREEN_WIDTH - x - getX(110), y + getY(22),
                            getX(110), getY(48));
                    g.drawImage(imgUi[36], SCREEN_WIDTH - x - getX(55),
                            y + getY(46) - getY(4), 12);
                } else {

                    g.drawNinePatch(npButton0_no, SCREEN_WIDTH - x
                            - getX(110), y + getY(22), getX(110), getY(48));

                    g.drawImage(imgUi[37], SCREEN_WIDTH - x - getX(55),
                            y + getY(46) - getY(4), 12);
                }

            } else {

                int ii = i - 1;

                g.setColor(0xffffffff);
                g.setTextSize(getX(36));
                g.drawString("数量："
                        + getValue(manager.iItemNum[ii]), x
                        + imgBag[1].getWidth() + getX(25), y + getY(10), 0);
                g.setTextSize(getX(24));
                g.drawString(strItem[ii][1],
                        x + imgBag[1].getWidth() + getX(25), y + getY(10)
                                + getY(38), 0);

                if (bOpenScoreRoom) {

                    // Items 4 to 6 never get a use button.
                    if (ii == 4 || ii == 5 || ii == 6) {

                    } else {
                        // 可使用
                        if (getValue(manager.iItemNum[ii]) > 0) {

                            g.drawNinePatch(npButton0, SCREEN_WIDTH - x
                                    - getX(110), y + getY(22), getX(110),
                                    getY(48));

                            g.drawImage(imgUi[36], SCREEN_WIDTH - x
                                    - getX(55), y + getY(46) - getY(4), 12);
                        } else {

                            g.drawNinePatch(npButton0_no, SCREEN_WIDTH
                                    - x - getX(110), y + getY(22), getX(110),
                                    getY(48));

                            g.drawImage(imgUi[37], SCREEN_WIDTH - x
                                    - getX(55), y + getY(46) - getY(4), 12);
                        }

                    }
                } else if (ii == 0 || ii == 2) {
                    // 只有 1 和 3 可用

                    if (getValue(manager.iItemNum[ii]) > 0) {

                        g.drawNinePatch(npButton0, SCREEN_WIDTH - x
                                - getX(110), y + getY(22), getX(110),
                                getY(48));

                        g.drawImage(imgUi[36], SCREEN_WIDTH - x
                                - getX(55), y + getY(46) - getY(4), 12);
                    } else {

                        g.drawNinePatch(npButton0_no, SCREEN_WIDTH - x
                                - getX(110), y + getY(22), getX(110),
                                getY(48));

                        g.drawImage(imgUi[37], SCREEN_WIDTH - x
                                - getX(55), y + getY(46) - getY(4), 12);
                    }
                }
            }

            // The press highlight is drawn over row iShopPressIdx, with row 0 being the charge
            // row.
            if (i == iShopPressIdx) {
                g.drawNinePatch(npButton_high, SCREEN_WIDTH - x
                        - getX(110), y + getY(22), getX(110), getY(48));
            }

            y += h;
        }
        g.cleanClip();

        g.drawRollBar((int) (SCREEN_WIDTH - getX(20)), (int) getY(76),
                (int) getX(10), (int) (SCREEN_HEIGHT - getY(124)), -iTaskY,
                (int) (SCREEN_HEIGHT - getY(124)), iTaskMaxH);

        drawShopMoney();
    }

    void drawBg() {
        g.drawImageRect(imgBg, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0);
    }

    void drawBg(int type) {
        g.drawImageRect(imgBg, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0);

        g.drawImage(imgUi[48], SCREEN_WIDTH >> 1, SCREEN_HEIGHT / 3, 12);
    }

    /**
     * Draws a single room entry. The loop runs once, so index 0 alone is used from strBookRoomInfo
     * and bBookBuy.
     */
    void drawBookRoom() {
        // 画个背景
        drawBg();
        btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
        btnBack.draw(g);

        float x = 0;
        float y = getY(74);
        float w = SCREEN_WIDTH;
        float h = SCREEN_HEIGHT - y;
        g.drawNinePatch(npMenuBg, x, y, w, h);

        x = SCREEN_WIDTH - getX(480);
        y = getY(28);
        w = getX(146);
        h = getY(48);

        g.drawImage(imgRoom[12], SCREEN_WIDTH >> 1, getY(3), 4);

        x = getX(25);
        y += h;
        w = SCREEN_WIDTH - 2 * x;
        h = getY(88);

        for (int i = 0; i < 1; i++) {

            g.drawNinePatch(npShopBg, 0, y, SCREEN_WIDTH, h);
            g.setColor(0xffffd82c);

            g.drawImage(imgUi[47], x, y + h / 2, 8);

            g.setColor(0xff5baec9);

            g.drawTextArea(strBookRoomInfo[i], 0, x + getX(10)
                    + imgUi[47].getWidth(), y + getY(16), (int) getX(200),
                    (int) getY(52));

            if (!bBookBuy[i]) {

                g.setColor(0xffffd82c);
                // shopPrice is in tenths. Appending "0" after the float prints two decimals. For
                // example, 15 shows as 1.50.
                g.drawString(
                        (shopPrice[7] / 10.0f) + "0元 限免", x + getX(400),
                        y + getY(32), 0);
            }

            g.drawNinePatch(npButton0, x + getX(550),
                    y + getY(22), getX(174), getY(48));

            g.drawImage(imgUi[bBookBuy[i] ? 46 : 1],
                    getX(637) + x,
                    y + getY(46) - getY(4), 12);

            if (i == iShopPressIdx) {
                g.drawNinePatch(npButton_high, x + getX(550),
                        y + getY(22), getX(174), getY(48));
            }

            y += h;
        }

        drawShopMoney();

    }

    void drawCallCent() {

        // State 101 means coins slide in, with one more coin each tick up to 17. 102 draws the
        // coins at the iEff x positions. 103 shows one coin, the figures and the double button.
        if (101 == iCallState) {
            // 金币进场

            float fStartX = SCREEN_WIDTH - getX(150) * 2;
            int iGoldWidth = imgGame[166].getWidth();
            // The step is limited so 17 coins fit inside the width minus two 150 margins. Line 562
            // then centers the row: 16 steps plus one coin width.
            int iStep = Math.min(
                    (int) (imgGame[166].getWidth() - getX(30)),
                    (int) ((fStartX - iGoldWidth) / 16));

            fStartX = (SCREEN_WIDTH - iGoldWidth - 16 * iStep) / 2.0f;
            float fStartY = getY(108);

            int iWaitTime2 = Math.min(iCallWaitTime, 17);

            for (int i = 0; i < iWaitTime2; i++) {
                g.drawImage(imgGame[166], fStartX, fStartY, 0);
                fStartX += iStep;
            }

        } else if (iCallState == 102) {

            // 金币爆炸

            float fStartX = SCREEN_WIDTH - getX(150) * 2;
            int iGoldWidth = imgGame[166].getWidth();
            int iStep = Math.min(
                    (int) (imgGame[166].getWidth() - getX(30)),
                    (int) ((fStartX - iGoldWidth) / 16));

            fStartX = iStep * 16 + iGoldWidth;
            float fStartY = getY(108);

            for (int i = 0; i < 17; i++) {
                g.drawImage(imgGame[166], iEff[i][0], fStartY, 0);
            }

        } else if (iCallState == 103) {

            float fStartX = (SCREEN_WIDTH - imgGame[166].getWidth()) / 2;
            float fStartY = getY(108);

            g.drawImage(imgGame[166], fStartX, fStartY, 0);

            // 人和卡牌

            for (int i = 0; i < 3; i++) {
                g.drawImage(imgGame[((i == 2) ? 168 : 167)],
                        iEff[i][0], iEff[i][1], 0);
            }

            int iCnt = Math.min(iCallWaitTime, manager.players[0].pokerList
                    .size());

            // The title image depends on iCnt, which is the lower of iCallWaitTime and the player
            // 0 hand size. Above 15 the title is not changed and the button is not drawn.
            if (iCnt <= 5) {
                btnReady.imgTitle = imgGame[174];
            } else if (iCnt <= 10) {
                btnReady.imgTitle = imgGame[175];
            } else if (iCnt <= 15) {
                btnReady.imgTitle = imgGame[176];
            }

            if (iCnt <= 15 && bCallDouble) {
                btnReady.draw(g);
            }
        }

        if (iCallState < 101) {
            drawPlayerTimeDown();
        }

    }

    public void drawCoins() {
        for (int i = 0; i < eff_v.size(); i++) {

            ImgEff effImg = eff_v.elementAt(i);

            switch (effImg.type) {
            case 100:
                g.drawImage(imgEffCoins[effImg.f % 9], effImg.x, effImg.y, 12);
                break;

            }

        }
    }

    /**
     * An id of 52 or 53 is a joker face. Other ids use the low 2 bits for suit and the rest for
     * rank. For example, 29 gives rank 7 and suit 1, which is red. A negative id draws nothing.
     */
    void drawDeskPoker(int id, float x, float y) {

        int idx_color;
        int idx_value;

        float w = getX(52);
        float h = getY(74);

        if (id >= 0) {

            g.drawImageRect(imgGame[8], x, y, w, h, 0);

            if (id == 52) {
                g.drawImageRect(imgGame[39], x, y, w, h, 0);
            } else if (id == 53) {
                g.drawImageRect(imgGame[40], x, y, w, h, 0);
            } else {

                g.drawImageRect(imgGame[8], x, y, w, h, 0);

                idx_color = (int) (id & 0x3);
                idx_value = (int) (id >> 2);

                // 首位数字
                if (idx_color == 1 || idx_color == 3) {
                    // 红色
                    g.drawImage(imgGame[idx_value + 109],
                            getX(4) + x, getY(2) + y, 0);
                } else {
                    g.drawImage(imgGame[idx_value + 122],
                            getX(4) + x, getY(2) + y, 0);
                }

                // 颜色
                g.drawImage(imgGame[idx_color + 105], getX(4)
                        + x, imgGame[109].getHeight() + y + getY(3), 0);

                // Ranks 8 to 10 draw the picture faces imgGame[36..38] anchored at the bottom
                // right. All other ranks draw a centered suit pip.
                if (idx_value < 8 || idx_value >= 11) {
                    // 小图
                    g.drawImage(imgGame[101 + idx_color], x + w
                            / 2, y + h / 2, 4);
                } else {
                    // JQK
                    g.drawImage(imgGame[36 + idx_value - 8], x + w,
                            y + h, 3);
                }
            }
        }
    }

    void drawDeskPoker(Poker poker, float x, float y) {

        int idx_color;
        int idx_value;

        float w = getX(52);
        float h = getY(74);

        g.drawImageRect(imgGame[8], x, y, w, h, 0);

        // A joker is detected either by value 13 or 14 or by idx 52 or 53.
        if (poker.value == 13 || poker.idx == 52) {
            g.drawImageRect(imgGame[39], x, y, w, h, 0);

        } else if (poker.value == 14 || poker.idx == 53) {
            g.drawImageRect(imgGame[40], x, y, w, h, 0);
        } else {

            g.drawImageRect(imgGame[8], x, y, w, h, 0);

            int id = poker.idx;

            idx_color = (int) (id & 0x3);
            idx_value = (int) (id >> 2);

            // 首位数字
            if (idx_color == 1 || idx_color == 3) {
                // 红色
                g.drawImage(imgGame[idx_value + 109],
                        getX(4) + x, getY(2) + y, 0);
            } else {
                g.drawImage(imgGame[idx_value + 122],
                        getX(4) + x, getY(2) + y, 0);
            }

            // 颜色
            g.drawImage(imgGame[idx_color + 105], getX(4) + x,
                    imgGame[109].getHeight() + y + getY(3), 0);

            if (idx_value < 8 || idx_value >= 11) {
                // 小图
                g.drawImage(imgGame[101 + idx_color], x + w / 2, y + h
                        / 2, 4);
            } else {
                // JQK
                g.drawImage(imgGame[36 + idx_value - 8], x + w, y + h, 3);
            }

        }

    }

}
