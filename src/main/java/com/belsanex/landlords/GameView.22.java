package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.text.DecimalFormat;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
    static int SCREEN_HEIGHT;
    static int SCREEN_WIDTH;
    static boolean[] bGetPrize;
    static String[] strTop;
    static Bitmap[] imgiScore;
    static Bitmap[] imgGame;
    String tipMsg;
    short[][] topTipEff;
    CGraphics g = null;
    long iLongTime = 0L;
    private int top;
    Bitmap[] imgUi;
    NinePatch npMenuBg;
    NinePatch npMenuInfoBg;
    boolean bShowTip;
    int iTipY;
    NinePatch npTabhigh;
    NinePatch npTabNormal;
    NinePatch npShopBg;
    int iTaskY;
    int iTaskMaxH;
    int iTopTab;
    boolean[] binTop;
    Top[][] listTop;
    UIButton btnTop;
    Bitmap[] imgTop;
    NinePatch npBack2;
    UIButton btnBack;
    String currTopTip;
    int iTopTipTime;
    int[] tipColor;
    ManagerPlayer manager;

    // Draws the remaining seconds of a countdown; returns 1 while it is still running, else 0.
    int drawTimeDown(long startTime, int seconds, float x, float y) {
        // The remaining time is whole seconds, truncated. Started 12.7 s ago with seconds = 30,
        // 12700 / 1000 = 12, so "18" is shown.
        long currentTimeMillis = System.currentTimeMillis();
        int remaining = (int) (seconds - ((currentTimeMillis - startTime) / 1000));
        // Nothing is drawn while the clock has not moved past startTime, or once the count has
        // gone below zero. A remaining value of exactly 0 is still drawn and still returns 1.
        if (currentTimeMillis <= startTime || remaining < 0) {
            return 0;
        }
        // The frame image goes first so that the digits are painted over it.
        this.g.drawImage(imgGame[169], x, y, 1);
        // The digits are placed 4 units right of x and centred on the frame's vertical middle. The
        // text recomputes the same value as the remaining count above.
        this.g.drawNumber(this.imgUi, 51, "" + (seconds - ((currentTimeMillis - startTime) / 1000)), 10, getX(4) + x, (imgGame[169].getHeight() / 2) + y, 8);
        return 1;
    }

    /**
     * Draws the info box only while bShowTip is set. It then calls updateTipBox once per call, so
     * the tip animation moves by one step per frame drawn.
     */
    void drawTip() {
        if (this.bShowTip) {
            this.g.setColor(-9123108);
            // The box is the screen width minus getX(200), centred by the (SCREEN_WIDTH -
            // boxWidth) / 2 offset below.
            int boxWidth = (int) (SCREEN_WIDTH - getX(200));
            // The box top is 48 px above iTipY, and the text uses the same offset plus getY(4), so
            // the two move together as iTipY changes.
            this.g.drawNinePatch(this.npMenuInfoBg, (SCREEN_WIDTH - boxWidth) / 2, this.iTipY - 48, boxWidth, this.npMenuInfoBg.getHeight());
            this.g.drawString(this.tipMsg, SCREEN_WIDTH >> 1, this.iTipY - 48 + getY(4), 4);
            updateTipBox();
        }
    }

    /**
     * Draws the leaderboard screen in this order: background, back button, panel, the five tabs,
     * then the rows of the selected tab. Later layers paint over earlier ones.
     */
    void drawTop() {
        drawBg();
        this.btnBack.setRect(0.0f, 0.0f, this.npBack2.getWidth(), this.npBack2.getHeight());
        this.btnBack.draw(this.g);
        float panelY = getY(74);
        float panelWidth = SCREEN_WIDTH;
        float panelHeight = SCREEN_HEIGHT - panelY;
        this.g.drawNinePatch(this.npMenuBg, 0.0f, panelY, panelWidth, panelHeight);
        float tabX = SCREEN_WIDTH - getX(545);
        float tabY = getY(28);
        float tabWidth = getX(106);
        float tabHeight = getY(48);
        // There are always five tabs, each getX(4) wider apart than its width. Tab t uses image
        // index 2t+1 when selected and 2t+2 otherwise. For tab 2 that is 5 or 6.
        for (int tab = 0; tab < 5; tab++) {
            if (tab == this.iTopTab) {
                this.g.drawNinePatch(this.npTabhigh, tabX, tabY - getY(3), tabWidth, tabHeight);
                this.g.drawImage(this.imgTop[(tab << 1) + 1], (tabWidth / 2.0f) + tabX, (tabHeight / 2.0f) + tabY, 12);
            } else {
                this.g.drawNinePatch(this.npTabNormal, tabX, tabY - getY(3), tabWidth, tabHeight);
                this.g.drawImage(this.imgTop[(tab << 1) + 2], (tabWidth / 2.0f) + tabX, (tabHeight / 2.0f) + tabY, 12);
            }
            tabX += getX(4) + tabWidth;
        }
        float rowX = getX(25);
        // iTaskY is the scroll offset added to every row; scrolling up makes it negative.
        float rowY = getY(76) + this.iTaskY;
        float rowWidth = SCREEN_WIDTH - 2.0f * rowX;
        float rowHeight = getY(88);
        // A tab with no list yet draws no rows and no scroll bar.
        if (this.listTop[this.iTopTab] != null) {
            // The total list height drives the scroll bar. Ten rows of getY(88) give 10 *
            // getY(88).
            this.iTaskMaxH = (int) (this.listTop[this.iTopTab].length * rowHeight);
            // Rows are clipped to the area below y = getY(76), so scrolled rows never paint over
            // the tabs above.
            this.g.setClip(0.0f, getY(76), SCREEN_WIDTH, SCREEN_HEIGHT - getY(76));
            float headSize = getX(70);
            for (int i = 0; i < this.listTop[this.iTopTab].length; i++) {
                Top top = this.listTop[this.iTopTab][i];
                this.g.drawNinePatch(this.npShopBg, 0.0f, rowY, SCREEN_WIDTH, rowHeight);
                drawHead(top.iHeadIdx, top.imgHead, rowX + getX(8), rowY + getY(8), headSize, headSize);
                if (top.iLighting > 0) {
                    // The highlight cycles through images 22 to 26, changing every two ticks of
                    // iLongTime. At tick 7 that is (7 >> 1) % 5 = 3, giving image 25.
                    this.g.drawImageRect(this.imgUi[((int) ((this.iLongTime >> 1) % 5)) + 22], rowX + getX(8), rowY + getY(8), headSize, headSize, 0);
                }
                // Row 0 shows this entry's own top.top rank and the prize button. The other rows
                // show their list position as the rank.
                if (i == 0) {
                    this.g.setColor(-3348487);
                    this.g.setTextSize(getX(40));
                    this.g.drawString("No." + top.top, getX(120) + rowX + headSize, getY(40) + rowY, 12);
                    // binTop marks a tab the player can claim for. bGetPrize records whether it
                    // was already claimed. Unclaimed enables the button with image 11, claimed
                    // disables it with image 12, and not ranked disables it with image 31.
                    if (this.binTop[this.iTopTab]) {
                        if (!bGetPrize[this.iTopTab]) {
                            this.btnTop.bEnble = true;
                            this.btnTop.imgTitle = this.imgUi[11];
                        } else {
                            this.btnTop.bEnble = false;
                            this.btnTop.imgTitle = this.imgUi[12];
                        }
                    } else {
                        this.btnTop.imgTitle = this.imgUi[31];
                        this.btnTop.bEnble = false;
                    }
                    this.btnTop.setRect(getX(550) + rowX, getY(22) + rowY, getX(174), getY(48));
                    this.btnTop.draw(this.g);
                } else {
                    this.g.setColor(-3348487);
                    this.g.setTextSize(getY(40));
                    this.g.drawString("No." + i, getX(120) + rowX + headSize, getY(40) + rowY, 12);
                }
                this.g.setColor(-3348487);
                this.g.setTextSize(getY(24));
                if (this.iTopTab == 0) {
                    this.g.drawString("\u6635\u79f0\uff1a", getX(380) + rowX, getY(8) + rowY, 1);
                    this.g.drawString(new StringBuilder(String.valueOf(top.name)).toString(), getX(390) + rowX, getY(8) + rowY, 0);
                } else if (this.iTopTab == 4) {
                    // On tab 4, names longer than three characters scroll inside a width of three
                    // glyphs of size getX(24), instead of being drawn in full.
                    if (top.name.length() > 3) {
                        this.g.drawString("\u6635\u79f0\uff1a", getX(380) + rowX, getY(8) + rowY, 1);
                        drawScrollString(top.name, rowX + getX(390), rowY + getY(8), 3.0f * getX(24), rowY + getY(8));
                    } else {
                        this.g.drawString("\u6635\u79f0\uff1a", getX(380) + rowX, getY(8) + rowY, 1);
                        this.g.drawString(new StringBuilder(String.valueOf(top.name)).toString(), getX(390) + rowX, getY(8) + rowY, 0);
                    }
                } else {
                    this.g.drawString("\u6635\u79f0\uff1a", getX(380) + rowX, getY(8) + rowY, 1);
                    this.g.drawString(new StringBuilder(String.valueOf(top.name)).toString(), getX(390) + rowX, getY(8) + rowY, 0);
                }
                this.g.setColor(-3348487);
                if (this.iTopTab == 0) {
                    this.g.drawString(strTop[this.iTopTab], getX(380) + rowX + getX(30), getY(50) + rowY, 1);
                } else {
                    this.g.drawString(strTop[this.iTopTab], getX(380) + rowX, getY(50) + rowY, 1);
                }
                this.g.setColor(-2445043);
                if (this.iTopTab == 0) {
                    // Tab 0 stores value1 in tenths and shows at most one decimal. 125 shows
                    // "12.5", and 120 shows "12".
                    DecimalFormat decimalFormat = new DecimalFormat("#.#");
                    this.g.drawString("" + decimalFormat.format(top.value1 / 10.0f), getX(390) + rowX + getX(30), getY(50) + rowY, 0);
                } else if (this.iTopTab == 4) {
                    // The first row of tab 4 shows the live values from manager rather than the
                    // stored Top entry, so it follows the current player's score.
                    if (i == 0) {
                        this.g.drawString(new StringBuilder(String.valueOf(this.manager.iSuccScore)).toString(), getX(390) + rowX, getY(50) + rowY, 0);
                        // The badge goes getY(40) above the value line, plus getY(15).
                        drawTopOfScorePanel(getValue(this.manager.iScore), 0, getX(390) + rowX + getX(90), getY(50) + rowY + getY(15) - getY(40));
                        drawiSuccImg(this.manager.iSuccScore, getX(390) + rowX + getX(90), getY(50) + rowY + getY(15));
                    } else {
                        this.g.drawString(new StringBuilder(String.valueOf(top.value1)).toString(), getX(390) + rowX, getY(50) + rowY, 0);
                        drawLevelTopImg(top.value1, getX(390) + rowX + getX(100), getY(50) + rowY + getY(15));
                        drawTopOfScorePanel(top.value2, 0, getX(390) + rowX + getX(90), getY(50) + rowY + getY(15) - getY(40));
                    }
                } else {
                    this.g.drawString(new StringBuilder(String.valueOf(top.value1)).toString(), getX(390) + rowX, getY(50) + rowY, 0);
                }
                // Rows stack with no gap, each rowHeight below the previous one.
                rowY += rowHeight;
            }
            // The clip must be cleared before the scroll bar, which sits at the screen edge, and
            // before anything drawn later in the frame.
            this.g.cleanClip();
            // The offset is negated so that the bar position grows as the list scrolls up. The
            // visible height passed is the screen height minus getY(104).
            this.g.drawRollBar((int) (SCREEN_WIDTH - getX(20)), (int) getY(76), (int) getX(10), (int) (SCREEN_HEIGHT - getY(76)), -this.iTaskY, (int) (SCREEN_HEIGHT - getY(104)), this.iTaskMaxH);
        }
    }

    // Draws the rank frame and the level badge that match the given score.
    void drawTopOfScorePanel(int score, int style, float x, float y) {
        // Styles 0, 1 and 2 draw the same images. Any other style draws nothing.
        switch (style) {
            case 0:
                // Zero and negative scores fall into the lowest tier with badge 6.
                if (score < 4000) {
                    this.g.drawImage(imgiScore[0], x - getX(14), y - getY(9), 0);
                    // Ranges are closed below and open above, so a boundary value such as 100
                    // belongs to the higher badge, 8.
                    if (score <= 0) {
                        this.g.drawImage(imgiScore[6], x, y, 0);
                        return;
                    } else if (score >= 1 && score < 100) {
                        this.g.drawImage(imgiScore[7], x, y, 0);
                        return;
                    } else if (score >= 100 && score < 200) {
                        this.g.drawImage(imgiScore[8], x, y, 0);
                        return;
                    } else if (score >= 200 && score < 400) {
                        this.g.drawImage(imgiScore[9], x, y, 0);
                        return;
                    } else if (score >= 400 && score < 600) {
                        this.g.drawImage(imgiScore[10], x, y, 0);
                        return;
                    } else if (score >= 600 && score < 1000) {
                        this.g.drawImage(imgiScore[11], x, y, 0);
                        return;
                    } else if (score >= 1000 && score < 2000) {
                        this.g.drawImage(imgiScore[12], x, y, 0);
                        return;
                    } else if (score >= 2000 && score < 4000) {
                        this.g.drawImage(imgiScore[13], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 4000 && score < 50000) {
                    this.g.drawImage(imgiScore[1], x - getX(14), y - getY(9), 0);
                    if (score >= 4000 && score < 6000) {
                        this.g.drawImage(imgiScore[14], x, y, 0);
                        return;
                    } else if (score >= 6000 && score < 10000) {
                        this.g.drawImage(imgiScore[15], x, y, 0);
                        return;
                    } else if (score >= 10000 && score < 20000) {
                        this.g.drawImage(imgiScore[16], x, y, 0);
                        return;
                    } else if (score >= 20000 && score < 50000) {
                        this.g.drawImage(imgiScore[17], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 50000 && score < 1000000) {
                    this.g.drawImage(imgiScore[2], x - getX(14), y - getY(9), 0);
                    if (score >= 50000 && score < 100000) {
                        this.g.drawImage(imgiScore[18], x, y, 0);
                        return;
                    } else if (score >= 100000 && score < 200000) {
                        this.g.drawImage(imgiScore[19], x, y, 0);
                        return;
                    } else if (score >= 200000 && score < 500000) {
                        this.g.drawImage(imgiScore[20], x, y, 0);
                        return;
                    } else if (score >= 500000 && score < 1000000) {
                        this.g.drawImage(imgiScore[21], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 1000000 && score < 20000000) {
                    this.g.drawImage(imgiScore[3], x - getX(14), y - getY(9), 0);
                    if (score >= 1000000 && score < 2000000) {
                        this.g.drawImage(imgiScore[22], x, y, 0);
                        return;
                    } else if (score >= 2000000 && score < 5000000) {
                        this.g.drawImage(imgiScore[23], x, y, 0);
                        return;
                    } else if (score >= 5000000 && score < 10000000) {
                        this.g.drawImage(imgiScore[24], x, y, 0);
                        return;
                    } else if (score >= 10000000 && score < 20000000) {
                        this.g.drawImage(imgiScore[25], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 20000000 && score < 100000000) {
                    this.g.drawImage(imgiScore[4], x - getX(14), y - getY(9), 0);
                    if (score >= 20000000 && score < 50000000) {
                        this.g.drawImage(imgiScore[26], x, y, 0);
                        return;
                    } else if (score >= 50000000 && score < 100000000) {
                        this.g.drawImage(imgiScore[27], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 100000000) {
                    this.g.drawImage(imgiScore[5], x - getX(14), y - getY(9), 0);
                    if (score >= 100000000) {
                        this.g.drawImage(imgiScore[28], x, y, 0);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                if (score < 4000) {
                    this.g.drawImage(imgiScore[0], x - getX(14), y - getY(9), 0);
                    if (score <= 0) {
                        this.g.drawImage(imgiScore[6], x, y, 0);
                        return;
                    } else if (score >= 1 && score < 100) {
                        this.g.drawImage(imgiScore[7], x, y, 0);
                        return;
                    } else if (score >= 100 && score < 200) {
                        this.g.drawImage(imgiScore[8], x, y, 0);
                        return;
                    } else if (score >= 200 && score < 400) {
                        this.g.drawImage(imgiScore[9], x, y, 0);
                        return;
                    } else if (score >= 400 && score < 600) {
                        this.g.drawImage(imgiScore[10], x, y, 0);
                        return;
                    } else if (score >= 600 && score < 1000) {
                        this.g.drawImage(imgiScore[11], x, y, 0);
                        return;
                    } else if (score >= 1000 && score < 2000) {
                        this.g.drawImage(imgiScore[12], x, y, 0);
                        return;
                    } else if (score >= 2000 && score < 4000) {
                        this.g.drawImage(imgiScore[13], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 4000 && score < 50000) {
                    this.g.drawImage(imgiScore[1], x - getX(14), y - getY(9), 0);
                    if (score >= 4000 && score < 6000) {
                        this.g.drawImage(imgiScore[14], x, y, 0);
                        return;
                    } else if (score >= 6000 && score < 10000) {
                        this.g.drawImage(imgiScore[15], x, y, 0);
                        return;
                    } else if (score >= 10000 && score < 20000) {
                        this.g.drawImage(imgiScore[16], x, y, 0);
                        return;
                    } else if (score >= 20000 && score < 50000) {
                        this.g.drawImage(imgiScore[17], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 50000 && score < 1000000) {
                    this.g.drawImage(imgiScore[2], x - getX(14), y - getY(9), 0);
                    if (score >= 50000 && score < 100000) {
                        this.g.drawImage(imgiScore[18], x, y, 0);
                        return;
                    } else if (score >= 100000 && score < 200000) {
                        this.g.drawImage(imgiScore[19], x, y, 0);
                        return;
                    } else if (score >= 200000 && score < 500000) {
                        this.g.drawImage(imgiScore[20], x, y, 0);
                        return;
                    } else if (score >= 500000 && score < 1000000) {
                        this.g.drawImage(imgiScore[21], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 1000000 && score < 20000000) {
                    this.g.drawImage(imgiScore[3], x - getX(14), y - getY(9), 0);
                    if (score >= 1000000 && score < 2000000) {
                        this.g.drawImage(imgiScore[22], x, y, 0);
                        return;
                    } else if (score >= 2000000 && score < 5000000) {
                        this.g.drawImage(imgiScore[23], x, y, 0);
                        return;
                    } else if (score >= 5000000 && score < 10000000) {
                        this.g.drawImage(imgiScore[24], x, y, 0);
                        return;
                    } else if (score >= 10000000 && score < 20000000) {
                        this.g.drawImage(imgiScore[25], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 20000000 && score < 100000000) {
                    this.g.drawImage(imgiScore[4], x - getX(14), y - getY(9), 0);
                    if (score >= 20000000 && score < 50000000) {
                        this.g.drawImage(imgiScore[26], x, y, 0);
                        return;
                    } else if (score >= 50000000 && score < 100000000) {
                        this.g.drawImage(imgiScore[27], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 100000000) {
                    this.g.drawImage(imgiScore[5], x - getX(14), y - getY(9), 0);
                    if (score >= 100000000) {
                        this.g.drawImage(imgiScore[28], x, y, 0);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 2:
                if (score < 4000) {
                    this.g.drawImage(imgiScore[0], x - getX(14), y - getY(9), 0);
                    if (score <= 0) {
                        this.g.drawImage(imgiScore[6], x, y, 0);
                        return;
                    } else if (score >= 1 && score < 100) {
                        this.g.drawImage(imgiScore[7], x, y, 0);
                        return;
                    } else if (score >= 100 && score < 200) {
                        this.g.drawImage(imgiScore[8], x, y, 0);
                        return;
                    } else if (score >= 200 && score < 400) {
                        this.g.drawImage(imgiScore[9], x, y, 0);
                        return;
                    } else if (score >= 400 && score < 600) {
                        this.g.drawImage(imgiScore[10], x, y, 0);
                        return;
                    } else if (score >= 600 && score < 1000) {
                        this.g.drawImage(imgiScore[11], x, y, 0);
                        return;
                    } else if (score >= 1000 && score < 2000) {
                        this.g.drawImage(imgiScore[12], x, y, 0);
                        return;
                    } else if (score >= 2000 && score < 4000) {
                        this.g.drawImage(imgiScore[13], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 4000 && score < 50000) {
                    this.g.drawImage(imgiScore[1], x - getX(14), y - getY(9), 0);
                    if (score >= 4000 && score < 6000) {
                        this.g.drawImage(imgiScore[14], x, y, 0);
                        return;
                    } else if (score >= 6000 && score < 10000) {
                        this.g.drawImage(imgiScore[15], x, y, 0);
                        return;
                    } else if (score >= 10000 && score < 20000) {
                        this.g.drawImage(imgiScore[16], x, y, 0);
                        return;
                    } else if (score >= 20000 && score < 50000) {
                        this.g.drawImage(imgiScore[17], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 50000 && score < 1000000) {
                    this.g.drawImage(imgiScore[2], x - getX(14), y - getY(9), 0);
                    if (score >= 50000 && score < 100000) {
                        this.g.drawImage(imgiScore[18], x, y, 0);
                        return;
                    } else if (score >= 100000 && score < 200000) {
                        this.g.drawImage(imgiScore[19], x, y, 0);
                        return;
                    } else if (score >= 200000 && score < 500000) {
                        this.g.drawImage(imgiScore[20], x, y, 0);
                        return;
                    } else if (score >= 500000 && score < 1000000) {
                        this.g.drawImage(imgiScore[21], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 1000000 && score < 20000000) {
                    this.g.drawImage(imgiScore[3], x - getX(14), y - getY(9), 0);
                    if (score >= 1000000 && score < 2000000) {
                        this.g.drawImage(imgiScore[22], x, y, 0);
                        return;
                    } else if (score >= 2000000 && score < 5000000) {
                        this.g.drawImage(imgiScore[23], x, y, 0);
                        return;
                    } else if (score >= 5000000 && score < 10000000) {
                        this.g.drawImage(imgiScore[24], x, y, 0);
                        return;
                    } else if (score >= 10000000 && score < 20000000) {
                        this.g.drawImage(imgiScore[25], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 20000000 && score < 100000000) {
                    this.g.drawImage(imgiScore[4], x - getX(14), y - getY(9), 0);
                    if (score >= 20000000 && score < 50000000) {
                        this.g.drawImage(imgiScore[26], x, y, 0);
                        return;
                    } else if (score >= 50000000 && score < 100000000) {
                        this.g.drawImage(imgiScore[27], x, y, 0);
                        return;
                    } else {
                        return;
                    }
                } else if (score >= 100000000) {
                    this.g.drawImage(imgiScore[5], x - getX(14), y - getY(9), 0);
                    if (score >= 100000000) {
                        this.g.drawImage(imgiScore[28], x, y, 0);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Draws the floating tip and counts iTopTipTime down once per call, then removes the tip when
     * the count reaches 0. Nothing happens when there is no text or no time left.
     */
    void drawTopTip() {
        if (this.iTopTipTime <= 0 || this.currTopTip == null) {
            return;
        }
        float y = SCREEN_HEIGHT - getY(278);
        // elapsed counts frames since the tip started from 80. The colour steps through
        // tipColor[0..15] over the first 16 frames and then stays at tipColor[15]. With
        // iTopTipTime = 75 that is tipColor[5].
        int elapsed = 80 - this.iTopTipTime;
        if (elapsed < 16) {
            this.g.setColor(this.tipColor[elapsed]);
        } else {
            this.g.setColor(this.tipColor[15]);
        }
        this.g.drawString(this.currTopTip, SCREEN_WIDTH >> 1, y, 4);
        for (int effect = 0; effect < 2; effect++) {
            // Each of the two effects stores x, y and its frame. The frame is offset by 27, so
            // frames 0 to 3 use images 27 to 30.
            this.g.drawImage(this.imgUi[this.topTipEff[effect][2] + 27], this.topTipEff[effect][0], this.topTipEff[effect][1], 12);
            // Advance the effect frame on every other tick; restart it after the last frame.
            if ((this.iLongTime & 1) < 1 && ++this.topTipEff[effect][2] >= 4) {
                resetTopEff(effect);
            }
        }
        // The count only decreases here, so the tip lasts as many draw calls as its starting time.
        this.iTopTipTime--;
        if (this.iTopTipTime <= 0) {
            removeTopTip();
        }
    }
}
