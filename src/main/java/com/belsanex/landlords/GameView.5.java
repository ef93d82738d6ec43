package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,Const,  Runnable {
    static int SCREEN_WIDTH;
    static int SCREEN_HEIGHT;
    static boolean bNeedDownload = false;
    int iSnowIdx;
    ImgEff[] snowList;
    long iSnowTime;
    Vector<ImgEff> eff_v;
    final int[] COIN_UP_POS;
    int[] vipValueExp;
    boolean bAutoDownload = true;
    boolean[] bDownloading;
    int[] iDownTryCount;
    ManagerPlayer manager;

    public void addCoins() {
        ImgEff eff = new ImgEff(0);
        eff.f = 0;
        eff.type = 100;
        eff.f = getRand(9);
        eff.x = getRand(SCREEN_WIDTH);
        eff.y = getRand(SCREEN_HEIGHT >> 2);
        // The coin falls at 4 pixels per frame from the top quarter to a stop between half and
        // three quarters of the screen height.
        eff.ey = eff.y + (SCREEN_HEIGHT >> 1) + getRand(SCREEN_HEIGHT >> 2);
        eff.spdy = 4;
        eff_v.add(eff);
    }

    void addDouble(int value) {
        Player player = manager.currPlayer;
        PokerType ptype = new PokerType();
        ptype.value = value;
        ptype.type = 1;
        player.ptDouble.addElement(ptype);
    }

    /**
     * check chooses the temporary list ptDoubleLinkTmp over the kept list ptDoubleLink.
     */
    void addDoubleLink(int value, int len, boolean check) {
        PokerType ptype = new PokerType();
        ptype.type = 8;
        ptype.value = value;
        ptype.len = len;
        if (check) {
            manager.currPlayer.ptDoubleLinkTmp.addElement(ptype);
        } else {
            manager.currPlayer.ptDoubleLink.addElement(ptype);
        }
    }

    /**
     * Any other effect is dropped while resource 1 is still needed and not downloaded.
     */
    public void addEff(int type, int x, int y) {
        // coin and prize effects need no downloaded resources
        if (((type == 100) || (type == 101)
                || (type == 102) || (type == 103))
                || !(bNeedDownload && (!resIsDownOk(1)))) {

        } else {
            return;
        }
        ImgEff eff = new ImgEff(type);
        eff.f = 0;
        switch (eff.type) {
            case 0:
                loadImageEff(type);
                eff.x = SCREEN_WIDTH;
                eff.y = SCREEN_HEIGHT / 3;
                eff.maxF = 16;
                // It crosses the full width in 16 frames.
                eff.spdx = SCREEN_WIDTH / eff.maxF;
                break;
            case 1:
                loadImageEff(type);
                eff.x = SCREEN_WIDTH >> 1;
                eff.y = SCREEN_HEIGHT;
                eff.spdy = SCREEN_HEIGHT / 16;
                break;
            case 2:
                loadImageEff(type);
                eff.x = SCREEN_WIDTH >> 1;
                eff.y = SCREEN_HEIGHT / 3;
                eff.maxF = 20;
                break;
            case 3:
                loadImageEff(type);
                eff.x = SCREEN_WIDTH >> 1;
                eff.y = SCREEN_HEIGHT / 3;
                eff.maxF = 18;
                break;
            case 4:
                loadImageEff(type);
                eff.x = SCREEN_WIDTH >> 1;
                eff.maxF = 20;
                eff.y = 0;
                eff.spdy = SCREEN_HEIGHT / 3 / 4;
                break;
            case 5:
                loadImageEff(type);
                eff.x = SCREEN_WIDTH >> 1;
                eff.y = SCREEN_HEIGHT / 3;
                eff.maxF = 20;
                break;
            case 6:
            case 7:
            case 8:
                eff.x = SCREEN_WIDTH >> 1;
                eff.y = SCREEN_HEIGHT / 3;
                eff.maxF = 26;
                break;
            case 99:
                eff.x = x;
                eff.y = y;
                eff.maxF = 6;
                break;
            case 100:
                loadCoinEff();
                eff.f = getRand(9);
                eff.x = getRand(SCREEN_WIDTH);
                eff.y = getRand(SCREEN_HEIGHT >> 2);
                eff.ey = eff.y + (SCREEN_HEIGHT >> 1) + getRand(SCREEN_HEIGHT >> 2);
                eff.spdy = 4;
                break;
            case 101:
                loadCoinEff();
                eff.f = getRand(9);
                eff.ey = y;
                // f ranges over 0..8 and picks one of three rise heights. The coin starts above y,
                // drifts 16 to 23 pixels left or right, and lives f + 6 frames.
                eff.y = (int) (eff.ey - getY(COIN_UP_POS[eff.f %
                        3]));
                eff.spdx = ((getRand(2) == 0) ? -1 : 1)
                        * (16 + getRand(8));
                eff.x = x + eff.spdx;
                eff.maxF = eff.f + 6;
                break;
            case 102:
                loadCoinEff();
                eff.x = x;
                eff.y = y;
                eff.maxF = 8;
                break;
            case 103:
                loadPrizeEff();
                eff.maxF = 60;
                eff.x = SCREEN_WIDTH / 2;
                eff.y = (int) getY(20);
                break;
        }
        eff_v.add(eff);
    }

    void addItem(int type, int num) {
        manager.iItemNum[type] += num;
        manager.iGetItemNum[type] += num;
    }

    void addLink(int value, int len, boolean check) {
        PokerType ptype = new PokerType();
        ptype.type = 7;
        ptype.value = value;
        ptype.len = len;
        if (check) {
            manager.currPlayer.ptLinkTmp.addElement(ptype);
        } else {
            manager.currPlayer.ptLink.addElement(ptype);
        }
    }

    void addPlane(int value, int len, boolean check) {
        PokerType ptype = new PokerType();
        ptype.type = 9;
        ptype.value = value;
        ptype.len = len;
        if (check) {
            manager.currPlayer.ptPlaneTmp.addElement(ptype);
        } else {
            manager.currPlayer.ptPlane.addElement(ptype);
        }
    }

    void addSingle(int value) {
        Player player = manager.currPlayer;
        PokerType ptype = new PokerType();
        ptype.value = value;
        ptype.type = 0;
        player.ptSingle.addElement(ptype);
    }

    /**
     * Releases one flake every 8 calls until all 50 in snowList are in use.
     */
    void addSnow() {
        ++iSnowTime;
        if ((iSnowTime & 0x7) == 0) {
            if (iSnowIdx < 50) {
                resetSnowPos(snowList[iSnowIdx]);
                ++iSnowIdx;
            }
        }
    }

    /**
     * A paid amount of 5 or less keeps the current iVip. Otherwise the level is the index of the
     * first threshold in vipValueExp above the amount, and iVipScore is capped at 128000.
     */
    int addVipLv() {
        int i;
        int payMoney = getPayMoney();
        if (payMoney > 5) {
            for (i = 0; i < vipValueExp.length; ++i) {
                if (payMoney < vipValueExp[i]) {
                    break;
                }
            }
            // no threshold above the paid amount gives level 0
            if (i >= vipValueExp.length) {
                i = 0;
            }
            if (manager.iVipScore >= 128000) {
                manager.iVipScore = 128000;
            }
            return i;
        } else {
            return (int) manager.iVip;
        }
    }

    /**
     * A loss larger than the current coins is cut to the coin balance, so iCoinWin and the room
     * tally never drop below zero coins.
     */
    void addWinCoin(int n) {
        if (getValue(manager.iCoin) + n < 0) {
            manager.iCoinWin -= getValue(manager.iCoin);
            manager.iRoomCoinNum[getWinRandIdx()][1] -= getValue(manager.iCoin);
        } else {
            manager.iCoinWin += n;
            manager.iRoomCoinNum[getWinRandIdx()][1] += n;
        }
    }

    /**
     * Runs only when the net state is 1. Each of the two resources not yet downloaded or
     * downloading gets 3 tries.
     */
    void autoDownload() {
        if (bAutoDownload && HttpConnection.getNetState() == 1) {
            int k;
            debug("auto download res");
            for (k = 0; k < 2; ++k) {
                if (!bDownloading[k]
                        && !resIsDownOk(k)) {
                    iDownTryCount[k] = 3;
                    download(k);
                }
            }
        } else {
            return;
        }
    }

    /**
     * Turns a bare three into three-with-one or three-with-pair when 2 or 3 hands remain. It
     * attaches the lower of the lowest single and the lowest pair.
     */
    void check3add(Player player) {
        int s, d;
        if (player.pokerType.type == 2
                && player.iHandNum <= 3 && player.iHandNum != 1) {//普通3带
            s = player.ptSingle.size();
            d = player.ptDouble.size();
            int value = 0;
            if (s > 0 && d > 0) {
                if (player.ptSingle.elementAt(0).value > player.ptDouble
                        .elementAt(0).value) {
                    value = 2;
                } else {
                    value = 1;
                }
            } else if (s > 0) {
                value = 1;
            } else if (d > 0) {
                value = 2;
            }
            if (value == 1) {
                player.pokerType.type = 3;
                int[] withv = {player.ptSingle.elementAt(0).value};
                player.pokerType.setWithValues(withv);
            } else if (value == 2) {
                player.pokerType.type = 4;
                int[] withv = {player.ptDouble.elementAt(0).value,
                        player.ptDouble.elementAt(0).value};
                player.pokerType.setWithValues(withv);
            }
        }
    }

    /**
     * Turns a single or a pair into four-with-two when the hand holds exactly one bomb, no rocket
     * and 4 or 5 hands.
     */
    void check4add2(Player player, int mode) {
        if ((player.pokerType.type == 0 || player.pokerType.type == 1)
                && player.iHandNum <= 5 && player.iHandNum > 3) {//四代二
            int z, s, d, i;
            z = player.ptBomb.size();
            s = player.ptSingle.size();
            d = player.ptDouble.size();
            if (z == 1 && player.ptRocket.size() <= 0) {
                int singlev;
                // singlev is the highest rank from 0 to 14 still left in play, and doublev is the
                // highest rank up to 12 with at least two left. Either is 0 when none is found.
                for (i = 14; i >= 0; --i) {
                    if (player.iCardNumLeft[i] > 0) {
                        break;
                    }
                }
                singlev = i >= 0 ? i : 0;
                int doublev;
                for (i = 12; i >= 0; --i) {
                    if (player.iCardNumLeft[i] > 1) {
                        break;
                    }
                }
                doublev = i >= 0 ? i : 0;
                // Stops when the player's top single or top pair is higher than anything left, so
                // that card is not attached to the bomb.
                if ((s > 1 && player.ptSingle.elementAt(s - 1).value > singlev)
                        || (d > 1 && player.ptDouble.elementAt(d - 1).value > doublev)) {
                    return;
                }
                int value = 0;
                if (s >= 2 && d >= 2) {
                    if (player.ptSingle.elementAt(s - 1).value > player.ptDouble.elementAt(d - 1).value) {
                        value = 2;
                    } else {
                        value = 1;
                    }
                } else if (s >= 2) {
                    value = 1;
                } else if (d >= 2) {
                    value = 2;
                }
                if (value != 0) {
                    switch (mode) {
                        default:
                            return;
                        case 0:
                        case 2:
                            break;
                        case 1:
                            // Mode 1 skips the four-with-two while the next player holds 5 cards
                            // or fewer.
                            if (player.nextPlayer.pokerList.size() <= 5) {
                                return;
                            }
                            break;
                    }
                    if (value == 1) {
                        // The kickers are the two lowest singles, or the two lowest pairs with
                        // each value written twice.
                        int[] withv = {player.ptSingle.elementAt(0).value,
                                player.ptSingle.elementAt(1).value};
                        player.pokerType.type = 5;
                        player.pokerType.value = player.ptBomb.elementAt(0).value;
                        player.pokerType.setWithValues(withv);
                    } else {
                        int[] withv = {player.ptDouble.elementAt(0).value,
                                player.ptDouble.elementAt(0).value,
                                player.ptDouble.elementAt(1).value,
                                player.ptDouble.elementAt(1).value};
                        player.pokerType.type = 6;
                        player.pokerType.value = player.ptBomb.elementAt(0).value;
                        player.pokerType.setWithValues(withv);
                    }
                }
            }
        }
    }

    /**
     * Only mode 0 on a first check may answer with a bomb or the rocket. It takes the first bomb
     * in ptBomb whose value beats the given value and falls back to the rocket; without a rocket
     * it returns -1.
     */
    int checkBombtoPost(int value, int mode, boolean isPre, boolean isCheckAgain) {
        int ret = -1;
        if (!isCheckAgain && mode == 0) {
            Player player = manager.currPlayer;
            if (player.ptBomb.size() > 0) {
                for (int i = 0; i < player.ptBomb.size(); ++i) {
                    if (player.ptBomb.elementAt(i).value > value) {
                        value = player.ptBomb.elementAt(i).value;
                        player.pokerType.value = value;
                        player.pokerType.type = 12;
                        return value;
                    }
                }
            }
            if (player.ptRocket.size() > 0) {
                value = player.ptRocket.elementAt(0).value;
                player.pokerType.value = value;
                player.pokerType.type = 13;
                ret = value;
            }
        }
        return ret;
    }

    /**
     * Returns the value of the cards chosen to beat ptype and writes that choice into the current
     * player's pokerType. It returns -1 to pass.
     */
    int checkCardtoPost(PokerType ptype, int mode, boolean isPre,
                        boolean isCheckAgain) {
        int ret = -1;
        int value = ptype.value;
        debug("checktopost:" + value + "," + ptype.type + "," + mode
                + "," + isPre + "," + isCheckAgain);
        Player player = manager.currPlayer;
        switch (ptype.type) {
            case 0:
                ret = checkSingletoPost(value, mode, isPre, isCheckAgain);
                break;
            case 1:
                ret = checkDoubletoPost(value, mode, isPre, isCheckAgain);
                break;
            case 2:
            case 3:
            case 4:
                ret = checkThreetoPost(value, ptype.type, mode, isPre, isCheckAgain);
                break;
            case 5:
            case 6:
                ret = checkFouraddTwotoPost(value, mode, isPre);
                break;
            case 7:
                ret = checkLinktoPost(value, ptype.len, mode, isPre, isCheckAgain);
                break;
            case 8:
                ret = checkDoubleLinktoPost(value, ptype.len, mode, isPre,
                        isCheckAgain);
                break;
            case 9:
            case 10:
            case 11:
                ret = checkPlanetoPost(value, ptype.len,
                        ptype.type, mode, isPre, isCheckAgain);
                break;
            case 12:
                return checkBombtoPost(value, mode, isPre, isCheckAgain);
            // Nothing beats the rocket, so the player always passes.
            case 13:
                return ret;
        }
        // No normal answer was found. The mode sets the weight limit passed to countChgWeight, and
        // only mode 0 then falls back to the smallest bomb or the rocket.
        if (ret < 0) {
            switch (mode) {
                case 0:
                    ret = countChgWeight(ptype, 1000);
                    if (ret >= 0) {
                        return ret;
                    }
                    if (player.ptBomb.size() > 0) {
                        value = player.ptBomb.elementAt(0).value;
                        player.pokerType.value = value;
                        player.pokerType.type = 12;
                        ret = value;
                        return ret;
                    } else if (player.ptRocket.size() > 0) {
                        value = player.ptRocket.elementAt(0).value;
                        player.pokerType.value = value;
                        player.pokerType.type = 13;
                        ret = value;
                        return ret;
                    }
                    break;
                case 1:
                    ret = countChgWeight(ptype, 1000);
                    break;
                case 4:
                    ret = countChgWeight(ptype, 10);
                    break;
                case 5:
                    ret = countChgWeight(ptype, 0);
                    break;
            }
        }
        debug("check bomb "
                + ret + "," + player.iHandNum + "," + player.ptBomb.size()
                + "," + player.ptRocket.size());

        // As a last resort, a bomb or the rocket is played when the hand holds no more than two
        // cards per bomb or rocket. For example, with one bomb and iHandNum 2 the bomb goes out.
        if (ret < 0
                && player.iHandNum <= (player.ptBomb.size()
                + player.ptRocket.size()) << 1) {
            if (player.ptBomb.size() > 0) {
                value = player.ptBomb.elementAt(0).value;
                player.pokerType.value = value;
                player.pokerType.type = 12;
                ret = value;
            } else if (player.ptRocket.size() > 0) {
                value = player.ptRocket.elementAt(0).value;
                player.pokerType.value = value;
                player.pokerType.type = 13;
                ret = value;
            }

        }

        return ret;
    }

    /**
     * Returns the value of the chosen double link, or -1. On a second check it never searches.
     */
    int checkDoubleLinktoPost(int value, int len, int mode, boolean isPre, boolean isCheckAgain) {
        int ret = -1;
        debug("dblink:" + value + "," + len + "," + isCheckAgain + ","
                + manager.currPlayer.ptDoubleLink.size());
        if (!isCheckAgain) {
            Player player = manager.currPlayer;
            // The loop does not stop at a match, so the last link that qualifies sets the result
            // and pokerType.
            for (int i = 0; i < player.ptDoubleLink.size(); ++i) {
                if (player.ptDoubleLink.elementAt(i).value > value
                        && player.ptDoubleLink.elementAt(i).len >= len) {
                    //拆分双顺
                    if (player.ptDoubleLink.elementAt(i).len - len > 0) {
                        int newvalue = player.ptDoubleLink.elementAt(i).value
                                - player.ptDoubleLink.elementAt(i).len + len;
                        // The cut link must still beat the played value, so its top is raised to
                        // at least value + 1.
                        newvalue = newvalue > value ? newvalue : value + 1;
                        int v = player.ptDoubleLink.elementAt(i).value;
                        for (int k = 0; k < player.ptDoubleLink.elementAt(i).len; ++k) {
                            // Keeps the ranks inside (newvalue - len, newvalue] in the link and
                            // re-adds every other rank as a pair.
                            if (!((v - k <= newvalue - len) || (v - k > newvalue))) {
                                continue;
                            }
                            addDouble(v - k);
                        }
                        player.ptDoubleLink.elementAt(i).len = len;
                        player.ptDoubleLink.elementAt(i).value = newvalue;
                    }
                    ret = player.ptDoubleLink.elementAt(i).value;
                    player.pokerType.value = ret;
                    player.pokerType.len = len;
                    player.pokerType.type = 8;
                }
            }
            debug("dblink v:" + ret);
            return ret;
        }
        return ret;
    }

    /**
     * Returns the pair value to play, or -1. On a second check against a pair of 8 or higher it
     * passes at once.
     */
    int checkDoubletoPost(int value, int mode, boolean isPre, boolean isCheckAgain) {
        if (isCheckAgain && value >= 8) {
            return -1;
        }
        // search order: 0 pairs, 1 pairs attached to threes or planes
        int[][] order = {{0, 1}, {1, 0}};
        Player player = manager.currPlayer;
        // isPre searches the free pairs first; otherwise pairs attached to threes and planes are
        // freed first.
        for (int j = 0; j < order[isPre ? 0 : 1].length; ++j) {
            switch (order[isPre ? 0 : 1][j]) {
                case 0:
                    debug("ds " + player.ptDouble.size());
                    for (int i = 0; i < player.ptDouble.size(); ++i) {
                        // Pairs of 11 and 12 are kept back unless the value to beat is high, an
                        // opponent who has shown cards is low on cards, the hand is short or weak,
                        // or mode is 2. Mode 3 always keeps a pair of 12.
                        if (player.ptDouble.elementAt(i).value > value
                                && ((player.ptDouble.elementAt(i).value == 11
                                && (value >= 9 || (player.prePlayer.pokerForViewList.size() > 0 && player.prePlayer.pokerList
                                .size() < 10) || (player.nextPlayer.pokerForViewList
                                .size() > 0 && player.nextPlayer.pokerList
                                .size() < 10)))
                                || (player.ptDouble.elementAt(i).value == 12
                                && mode != 3
                                && (value == 11
                                || (player.prePlayer.pokerForViewList.size() > 0
                                && player.prePlayer.pokerList.size() < 7)
                                || (player.nextPlayer.pokerForViewList.size() > 0
                                && player.nextPlayer.pokerList.size() < 7)))
                                || player.ptDouble.elementAt(i).value < 11
                                || player.iHandNum < 4
                                || player.iHandWeight < 70
                                || mode == 2)) {
                            value = player.ptDouble.elementAt(i).value;
                            player.pokerType.value = value;
                            player.pokerType.type = 1;
                            return value;
                        }
                    }
                    break;
                case 1:
                    for (int i = 0; i < player.ptThree.size(); ++i) {
                        if (player.ptThree.elementAt(i).iWithNum == 2
                                && player.ptThree.elementAt(i).withValues[0] > value) {
                            value = player.ptThree.elementAt(i).withValues[0];
                            // The pair is taken off the three, which becomes a bare three again,
                            // and the pair is returned to ptDouble.
                            player.ptThree.elementAt(i).type = 2;
                            player.pokerType.value = value;
                            player.pokerType.type = 1;
                            addDouble(value);
                            debug("return pos 2," + value);
                            return value;
                        }
                    }
                    for (int i = 0; i < player.ptPlane.size(); ++i) {
                        // A plane that carries more kicker cards than its length carries pairs.
                        // Each pair is stored twice, so pair k sits at withValues[2k].
                        if (player.ptPlane.elementAt(i).iWithNum > player.ptPlane
                                .elementAt(i).len) {
                            for (int k = 0; k < player.ptPlane.elementAt(i).len; ++k) {
                                if (player.ptPlane.elementAt(i).withValues[k << 1] > value) {
                                    value = player.ptPlane.elementAt(i).withValues[k << 1];
                                    player.ptPlane.elementAt(i).type = 9;
                                    for (int m = 0; m < player.ptPlane.elementAt(i).len; ++m) {
                                        addDouble(player.ptPlane.elementAt(i).withValues[m << 1]);
                                    }
                                    player.pokerType.value = value;
                                    player.pokerType.type = 1;
                                    debug("return pos 3," + value);
                                    return value;
                                }
                            }
                        }
                    }
                    break;
            }
        }
        debug("ds2 " + player.ptThree.size());
        // Here the player either plays the largest free pair below the top three, or breaks a
        // three of rank 10 or more. Breaking returns its kicker and splits it into a single plus a
        // pair.
        if (!isCheckAgain && player.ptThree.size() > 0) {//用最大的对子或拆三张
            int end = player.ptThree.size() - 1;
            if (player.ptThree.elementAt(end).value < 12 || mode == 1) {
                if (player.ptDouble.size() > 0
                        && player.ptDouble.elementAt(player.ptDouble.size() - 1).value < player.ptThree
                        .elementAt(end).value
                        && player.ptDouble.elementAt(player.ptDouble.size() - 1).value > value) {
                    value = player.ptDouble.elementAt(player.ptDouble.size() - 1).value;
                    player.pokerType.value = value;
                    player.pokerType.type = 1;
                    return value;
                } else if (player.ptThree.elementAt(end).value > value
                        && player.ptThree.elementAt(end).value >= 10) {
                    value = player.ptThree.elementAt(end).value;
                    if (player.ptThree.elementAt(end).iWithNum == 1) {
                        addSingle(player.ptThree.elementAt(end).withValues[0]);
                    } else if (player.ptThree.elementAt(end).iWithNum == 2) {
                        addDouble(player.ptThree.elementAt(end).withValues[0]);
                    }
                    addSingle(value);
                    addDouble(value);
                    player.ptThree.removeElementAt(end);
                    player.pokerType.value = value;
                    player.pokerType.type = 1;
                    debug("return pos 4," + value);
                    return value;
                }
            }
        }
        // Mode 1 ignores the groupings and takes any raw pair in the ranks up to 12 above the
        // value.
        if (mode == 1) {
            for (int i = value + 1; i < 13; ++i) {
                if (player.iCardNum[i] >= 2) {
                    player.pokerType.value = i;
                    player.pokerType.type = 1;
                    return i;
                }
            }
        }
        debug("return pos 5," + -1);
        return -1;
    }

    int checkFouraddTwotoPost(int value, int mode, boolean isPre) {
        Player player = manager.currPlayer;
        return -1;
    }

    int checkHandCardType(boolean delcard) {
        return checkHandCardType(delcard, 14, 0);
    }

}
