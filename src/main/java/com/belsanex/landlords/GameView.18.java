package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
    static boolean bShow2Coin = false;
    static NinePatch npPokerSelect;
    static int SCREEN_HEIGHT, SCREEN_WIDTH;
    float iPointW;
    boolean bOpenScoreRoom = true;
    CGraphics g = null;
    byte iGameState = 15;
    long iLongTime = 0;
    NinePatch npButton0, npButton_high;
    Bitmap[] imgUi;
    NinePatch npMenuBg;
    int iShakeId;
    int iShakeTurnCount;
    byte[][] iShakeIdx;
    byte[] iShakeImgId;
    Bitmap[] imgShake;
    int iShakeState;
    NinePatch npRoomSubBg;
    UIButton btnClose;
    NinePatch npClose;
    int iShopTab;
    NinePatch npTabhigh, npTabNormal, npShopBg, npMoneyBg, npVipProBg, npVipPro;
    Bitmap[] imgShop;
    String[] shopTitle, shopInfo;
    int[] shopPrice;
    int shopPriceOfCoin;
    String[][] vipInfo;
    int iShopPressIdx;
    int iVipIdx;
    int[] coinidx0, coinidx1, coinidx2, coinidx3, coinidx4;
    byte iOpenCoinLimit;
    int[] vipValueExp;
    int iTaskY, iTaskMaxH;
    NinePatch npBack2;
    UIButton btnBack, btnTakeCoin;

    ManagerPlayer manager;

    void drawShake() {
        final int[] colors = new int[10];
        colors[1] = 0x10000000;
        colors[2] = 0x00200000;
        colors[3] = 0x30000000;
        colors[4] = 0x40000000;
        colors[5] = 0x50000000;
        colors[6] = 0x60000000;
        colors[7] = 0x66000000;
        colors[8] = 0x66000000;
        colors[9] = 0x00660000;
        float shakeW = getX(740);
        float shakeH = getY(440);
        float baseX = (SCREEN_WIDTH - shakeW) / 2.0f;
        float baseY = (SCREEN_HEIGHT - shakeH) / 2.0f + getY(10);
        g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
        g.drawNinePatch(npRoomSubBg, baseX, baseY, shakeW, shakeH);
        btnClose.setRect(baseX + shakeW - getX(28), baseY - getY(24), npClose.getWidth(), npClose.getHeight());
        btnClose.draw(g);
        g.drawImage(imgShake[13], shakeW / 2.0f + baseX, 2, 4);
        // The cell pitch is the image width plus an 8-unit gap. The grid is 4 columns by 3 rows,
        // so pokerW spans four cells.
        int btnSize = (int) getX(8) + imgShake[5].getWidth();
        int pokerW = btnSize * 4;
        // The frame index cycles through 8, 9 and 10 and changes every two ticks of iLongTime. For
        // example, iLongTime 6 gives 6 >> 1 = 3, and 3 % 3 = 0, so frame 8 is used.
        g.drawImageRect(imgShake[(int) (8 + (iLongTime >> 1) % 3)], getX(46) + baseX, SCREEN_HEIGHT / 2, imgShake[8].getWidth(), getY(320), 8);
        g.drawImageRect(imgShake[(int) (8 + (iLongTime >> 1) % 3)], getX(46) + baseX + pokerW + imgShake[8].getWidth(), SCREEN_HEIGHT / 2, imgShake[8].getWidth(), getY(320), 8);
        float startX = getX(46) + baseX + imgShake[8].getWidth();
        // This centers the three rows vertically on the screen.
        float startY = (SCREEN_HEIGHT - btnSize * 3) / 2;
        g.setTextSize(getX(18));
        if (iShakeState == 3) {
            for (int y = 0; y < 3; y++) {
                for (int x = 0; x < 4; x++) {
                    byte idx = iShakeIdx[y][x];
                    // A value of -1 in iShakeIdx marks an empty cell, which is neither drawn nor
                    // shaded.
                    if (idx == -1) {
                        continue;
                    }
                    g.drawImage(imgShake[iShakeImgId[idx]], btnSize / 2 + startX + x * btnSize, btnSize / 2 + startY + y * btnSize, 12);
                    if (iShakeTurnCount < 30) {
                        // While fewer than 30 turns have run, alternate cells are dimmed. The
                        // phase flips every 4 ticks, so neighbouring indices blink out of step.
                        if ((idx + ((iLongTime >> 2) & 1)) % 2 == 0) {
                            g.setColor(0x60000000);
                            g.fillRect(x * btnSize + startX + btnSize / 2 - imgShake[iShakeImgId[idx]].getWidth() / 2, y * btnSize + startY + btnSize / 2 - imgShake[iShakeImgId[idx]].getHeight() / 2, imgShake[iShakeImgId[idx]].getWidth(), imgShake[iShakeImgId[idx]].getHeight());
                        }
                    } else {
                        // After 30 turns the shade cycles through the colors table. Entry 0 is
                        // left at 0, so at that step the cell gets a fully transparent fill.
                        g.setColor(colors[(int) ((iLongTime >> 1) + idx) % 10]);
                        g.fillRect(x * btnSize + startX + btnSize / 2 - imgShake[iShakeImgId[idx]].getWidth() / 2, y * btnSize + startY + btnSize / 2 - imgShake[iShakeImgId[idx]].getHeight() / 2, imgShake[iShakeImgId[idx]].getWidth(), imgShake[iShakeImgId[idx]].getHeight());
                    }
                    // The color is reset to opaque black so later text and shapes do not inherit
                    // the shade.
                    g.setColor(0xff000000);
                }
            }
        } else {
            for (int y = 0; y < 3; y++) {
                for (int x = 0; x < 4; x++) {
                    byte idx = iShakeIdx[y][x];
                    if (idx == -1) {
                        continue;
                    }
                    g.drawImage(imgShake[iShakeImgId[idx]], btnSize / 2 + startX + x * btnSize, btnSize / 2 + startY + y * btnSize, 12);
                    // Only the cell whose index equals iShakeId stays bright. Every other cell is
                    // always dimmed.
                    if (iShakeId == idx) {
                        // In state 2 the chosen cell is dimmed on even turn counts, so it flashes
                        // once per turn.
                        if (iShakeState == 2 && (iShakeTurnCount & 1) == 0) {
                            g.setColor(0x66000000);
                            g.fillRect(x * btnSize + startX + btnSize / 2 - imgShake[iShakeImgId[idx]].getWidth() / 2, y * btnSize + startY + btnSize / 2 - imgShake[iShakeImgId[idx]].getHeight() / 2, imgShake[iShakeImgId[idx]].getWidth(), imgShake[iShakeImgId[idx]].getHeight());
                        }
                    } else {
                        g.setColor(0x66000000);
                        g.fillRect(x * btnSize + startX + btnSize / 2 - imgShake[iShakeImgId[idx]].getWidth() / 2, y * btnSize + startY + btnSize / 2 - imgShake[iShakeImgId[idx]].getHeight() / 2, imgShake[iShakeImgId[idx]].getWidth(), imgShake[iShakeImgId[idx]].getHeight());
                    }
                    g.setColor(0xff000000);
                }
            }
        }
        g.setTextSize(getX(24));
        float strX = getX(46) + baseX + pokerW + imgShake[8].getWidth();
        // This is the width left to the right of the grid. The take-coin button is centered in it.
        int iPrompetW = (int) (SCREEN_WIDTH - strX - baseX);
        g.setTextSize(getX(24));
        btnTakeCoin.setRect(strX + iPrompetW / 2 - getX(72), SCREEN_HEIGHT * 2 / 3 - getY(36), getX(144), getY(58));
        btnTakeCoin.imgTitle = imgUi[70];
        btnTakeCoin.draw(g);
    }

    void drawShop() {
        drawBg();
        btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
        btnBack.draw(g);
        float y = getY(74);
        float width = SCREEN_WIDTH;
        float height = SCREEN_HEIGHT - y;
        g.drawNinePatch(npMenuBg, 0, y, width, height);

        float dx = SCREEN_WIDTH - getX(480);
        float dy = getY(28);
        float dw = getX(146);
        float dh = getY(48);
        for (int i = 0; i < 3; i++) {
            if (i == iShopTab) {
                g.drawNinePatch(npTabhigh, dx, dy - getY(3), dw, dh);
                // Each tab has two images. The even index (i << 1) is shown when selected and the
                // odd one otherwise. For example, tab 1 uses image 2 when active and image 3 when
                // not.
                g.drawImage(imgShop[i << 1], dw / 2 + dx, dh / 2 + dy, 12);
            } else {
                g.drawNinePatch(npTabNormal, dx, dy - getY(3), dw, dh);
                g.drawImage(imgShop[(i << 1) + 1], dw / 2 + dx, dh / 2 + dy, 12);
            }
            dx += getX(16) + dw;
        }

        final float marginX = getX(25);
        float boxy = dy + dh;

        float px = marginX;
        float py = boxy;
        float pw = SCREEN_WIDTH - 2 * marginX;
        float ph = getY(88);
        // The clip keeps the scrolled rows out of the header and the money bar. It must be cleared
        // before drawShopMoney, or the bar would be clipped away.
        g.setClip(0, getY(76), SCREEN_WIDTH, SCREEN_HEIGHT - getY(124));
        switch (iShopTab) {
            case 0:
                // iTaskY shifts the list vertically. iTaskMaxH, set below, gives the full content
                // height against which that offset is measured.
                py += iTaskY;
                int[] coinidx = coinidx1;
                if (manager.iVip < 1) {
                    coinidx = coinidx2;
                }
                if (bShow2Coin) {
                    coinidx = coinidx0;
                }
                // This branch sets the list that is drawn: coinidx1 when bOpenScoreRoom is true,
                // otherwise coinidx4 below VIP 1 and coinidx3 from VIP 1 up.
                if (bOpenScoreRoom) {
                    coinidx = coinidx1;
                } else {
                    if (manager.iVip < 1) {
                        coinidx = coinidx4;
                    } else {
                        coinidx = coinidx3;
                    }
                }

                // There is an extra 40 units below the last row so it can scroll fully into view.
                iTaskMaxH = (int) (coinidx.length * ph + getY(40));
                for (int i = 0; i < coinidx.length; i++) {
                    g.drawNinePatch(npShopBg, 0, py, SCREEN_WIDTH, ph);
                    //Title
                    g.setColor(0xffffd82c);
                    g.setTextSize(getX(24));
                    g.drawString(shopTitle[coinidx[i]], px + getX(34), py + getY(12), 0);
                    g.setColor(0xffaababe);
                    // The coin label is drawn on the first row only.
                    if (i == 0) {
                        g.drawString("金币", px + getX(108), py + getY(12), 0);
                    }
                    //Info
                    g.setColor(0xff5baec9);
                    if (i == 4 && manager.iVip >= 1) {
                        g.drawString(shopInfo[coinidx[i]], px + getX(34), py + getY(44), 0);
                    } else {
                        g.drawString(shopInfo[coinidx[i]], px + getX(34), py + getY(44), 0);
                    }
                    //Price
                    g.setColor(0xffffd82c);
                    // These prices are written into the shared shopPrice array, not into a local
                    // copy. The new values stay for every later reader of shopPrice, not just this
                    // frame.
                    if (!bOpenScoreRoom) {
                        if (i == 1) {
                            if (manager.iVip < 1) {
                                shopPrice[coinidx[i]] = 6;
                            } else {
                                shopPrice[coinidx[i]] = 2;
                            }
                        }
                        if (i == 2) {
                            shopPrice[coinidx[i]] = 6;
                        }
                    }
                    g.drawString(shopPrice[coinidx[i]] + ".00元", px + getX(400), py + getY(32), 0);

                    //Button
                    g.drawNinePatch(npButton0, px + getX(550), py + getY(22), getX(174), getY(48));
                    g.drawImage(imgUi[1], px + getX(637), py + getY(46) - getY(4), 12);
                    // The highlight is drawn over the button of the pressed row only.
                    if (i == iShopPressIdx) {
                        g.drawNinePatch(npButton_high, px + getX(550), py + getY(22), getX(174), getY(48));
                    }

                    py += ph;
                }
                break;
            case 1:
                coinidx = new int[]{3, 4, 6};
                int[] priceidx = new int[]{3, 4, 6};
                if (iOpenCoinLimit != 2) {
                    coinidx = priceidx;
                }
                iTaskMaxH = (int) (coinidx.length * ph);
                for (int i = 0; i < coinidx.length; i++) {
                    g.drawNinePatch(npShopBg, 0, py, SCREEN_WIDTH, ph);
                    //Title
                    g.setColor(0xffffd82c);
                    g.drawString(shopTitle[coinidx[i]], px + getX(34), py + getY(12), 0);

                    //Info
                    g.setColor(0xff5baec9);
                    g.drawString(shopInfo[coinidx[i]], px + getX(34), py + getY(44), 0);

                    //Price
                    g.setColor(0xffffd82c);
                    // The first two rows are priced in coins (shopPriceOfCoin). The rest are
                    // priced in yuan from shopPrice.
                    if (i == 0 || i == 1) {
                        g.drawString("金币  " + shopPriceOfCoin, px + getX(400) - getX(50), py + getY(32), 0);
                    } else {
                        g.drawString(shopPrice[coinidx[i]] + ".00元", px + getX(400), py + getY(32), 0);
                    }

                    //Button
                    g.drawNinePatch(npButton0, px + getX(550), py + getY(22), getX(174), getY(48));
                    g.drawImage(imgUi[1], px + getX(637), py + getY(46) - getY(4), 12);
                    if (i == iShopPressIdx) {
                        g.drawNinePatch(npButton_high, px + getX(550), py + getY(22), getX(174), getY(48));
                    }

                    py += ph;
                }
                break;
            case 2:
                int vip = (int) manager.iVip;
                ph += getY(20);
                g.drawNinePatch(npShopBg, 0, py, SCREEN_WIDTH, ph);
                g.drawImage(imgUi[71], px + getX(8), py + ph / 2, 8);

                g.setColor(0xffffd82c);
                g.setTextSize(getX(24));
                g.drawString("当前VIP等级:VIP" + vip, px + imgUi[68].getWidth() + getX(42) + 30, py + getY(12), 0);
                g.setColor(0xff4ac5e8);
                // VIP 8 is the top level. For it no next-level amount is shown, so vipValueExp is
                // read only for levels below 8.
                if (vip == 8) {
                    g.drawString("您已是顶级VIP", px + imgUi[68].getWidth() + getX(42) + 30, py + getY(44), 0);
                } else {
                    // The remaining amount is the threshold for the current level minus what has
                    // been paid. For example, a threshold of 30 with 10 paid shows 20.
                    g.drawString("再充值" + (vipValueExp[vip] - getPayMoney()) + ".00元升级VIP" + (vip + 1), px + imgUi[68].getWidth() + getX(42) + 30, py + getY(44), 0);
                }

                g.drawNinePatch(npVipProBg, px + getX(8) + imgUi[71].getWidth() + getX(10), py + getY(44) + getY(40), px + getX(8) + imgUi[71].getWidth() + getX(150), getY(20));
                if (manager.iVip == 8) {
                    g.drawNinePatch(npVipPro, px + getX(8) + imgUi[71].getWidth() + getX(10), py + getY(44) + getY(40), px + getX(8) + imgUi[71].getWidth() + getX(150) + getX(10), getY(20));
                } else {
                    // The bar fill is proportional to iVipScore out of 127900. A score of 63950
                    // fills half of the full bar width, and VIP 8 always gets the full bar above.
                    g.drawNinePatch(npVipPro, px + getX(8) + imgUi[71].getWidth() + getX(10), py + getY(44) + getY(40), (px + getX(8) + imgUi[71].getWidth() + getX(150)) * manager.iVipScore / 127900.0f, getY(20));
                }
                g.setColor(0xffffd82c);
                g.drawString("VIP" + vip, px + getX(8) + getX(10), py + getY(44) + getY(35), 0);

                g.setColor(0xff4ac5e8);
                g.drawNinePatch(npButton0, px + getX(550) - getX(200), py + getY(22), getX(174), npButton0.getHeight());
                g.drawImage(imgUi[82], px + getX(637) - getX(200), py + getY(22) + imgUi[82].getHeight() / 2 + getY(5), 12);
                // In this tab, press index 1 is the left button and press index 0 is the right
                // one.
                if (1 == iShopPressIdx) {
                    g.drawNinePatch(npButton_high, px + getX(550) - getX(200), py + getY(22), getX(174), npButton0.getHeight());
                }
                g.drawNinePatch(npButton0, px + getX(550), py + getY(22), getX(174), npButton0.getHeight());
                g.drawImage(imgUi[2], px + getX(637), py + getY(22) + imgUi[2].getHeight() / 2 + getY(5), 12);
                if (iShopPressIdx == 0) {
                    g.drawNinePatch(npButton_high, px + getX(550), py + getY(22), getX(174), npButton0.getHeight());
                }

                py += ph;
                // The VIP detail cards take all the height below the header row.
                ph = SCREEN_HEIGHT - py;
                // The text size is kept at 12 or more so card text stays readable on small
                // screens.
                float sh = Math.max(12, getX(16));
                g.setTextSize(sh);
                g.drawNinePatch(npShopBg, 0, py, SCREEN_WIDTH, ph);

                pw = 22 * sh + getX(64);
                // The card height allows nine text lines plus 54 units of padding.
                float itemH = g.iCharHeight * 9 + 54;
                // The scroll extent is one card pitch, the card width plus a 16-unit gap, per VIP
                // entry.
                iTaskMaxH = (int) ((pw + getX(16)) * vipInfo.length);
                iPointW = pw;
                // Here iTaskY is used as a horizontal offset, so the cards slide sideways.
                px = (SCREEN_WIDTH - pw) / 2 + iTaskY;
                // center the VIP items vertically in the remaining area
                py = (ph - itemH) / 2 + py;

                // The current card is drawn with up to two neighbours on each side. The index
                // checks keep them inside vipInfo.
                drawVipItem(iVipIdx, px, py);
                if (iVipIdx - 1 >= 0) {
                    drawVipItem(iVipIdx - 1, px - (pw + getX(16)), py);
                    if (iVipIdx - 2 >= 0) {
                        drawVipItem(iVipIdx - 2, px - (pw + getX(16)) * 2, py);
                    }
                }
                if (iVipIdx + 1 < vipInfo.length) {
                    drawVipItem(iVipIdx + 1, px + (pw + getX(16)), py);
                    if (iVipIdx + 2 < vipInfo.length) {
                        drawVipItem(iVipIdx + 2, px + (pw + getX(16)) * 2, py);
                    }
                }
                break;
        }
        g.cleanClip();
        drawShopMoney();
    }


    void drawShopMoney() {
        float y = SCREEN_HEIGHT - getY(48);
        g.drawNinePatch(npMoneyBg, 0, y, SCREEN_WIDTH, getY(48));
        g.drawImage(imgUi[7], getX(36), y + getY(8), 0);
        g.setColor(0xffffd82c);
        g.drawString(getValue(manager.iCoin) + "", getX(41) + imgUi[7].getWidth(), y + getY(8), 0);
        // State 27 shows a two-line notice instead of the single line shown in other states.
        if (iGameState == 27) {
            g.setColor(0xffffff00);
            g.setTextSize(16);
            g.drawString("统一的公告和提醒：如果发现玩家有利用bug或其他漏洞增加金币", getX(41) + imgUi[7].getWidth() + getX(100), y, 0);
            g.drawString("和vip等级，有权不对该玩家发放任何奖励，并封闭该玩家账号。", getX(41) + imgUi[7].getWidth() + getX(100), y + getY(22), 0);
        } else {
            g.drawString("客服电话：10000000000", getX(41) + imgUi[7].getWidth() + getX(300), y + getY(5), 0);
        }
    }
}
