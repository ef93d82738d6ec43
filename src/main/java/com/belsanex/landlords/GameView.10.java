package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable, Const {
    // ================= 变量定义 =================
    static Bitmap imgGame[];
    static int SCREEN_WIDTH;

    CGraphics g = null;

    String strItem[][];

    Vector<ImgEff> eff_v;

    Bitmap imgEffs[][], imgEffCoins[], imgEffPrizeItem[];

    NinePatch npMsgBox;

    int iPrizeGetItemIdx;

    // ================= 通用函数 =================
    public void drawEff() {
        // size() is read on every pass, so effects appended by addEff during the loop are drawn in
        // the same pass.
        for (int i = 0; i < eff_v.size(); ++i) {
            ImgEff eff = eff_v.elementAt(i);
            switch (eff.type) {
                case 103:
                    // 没有获得道具时停止绘制其余特效
                    if (iPrizeGetItemIdx == -1) return;

                    // 文字框
                    if (eff.f > 2) {
                        int iWidth, iHeight, iX, iY;

                        iWidth = SCREEN_WIDTH >> 1;
                        iHeight = (int) getY(120);
                        // Precedence makes this (SCREEN_WIDTH - iWidth) >> 1, which centres the
                        // box horizontally. For example, 480 wide with a 240 box gives iX = 120.
                        iX = SCREEN_WIDTH - iWidth >> 1;
                        iY = (int) (eff.y + imgEffPrizeItem[1].getHeight() - getY(48));
                        switch (eff.f) {
                            case 0:
                            case 1:
                                iWidth = iWidth >> 3;
                                iX = SCREEN_WIDTH - iWidth >> 1;
                                g.drawNinePatch(npMsgBox, iX, iY, iWidth, iHeight);
                                break;
                            case 2:
                            case 3:
                                iWidth = iWidth >> 2;
                                iX = SCREEN_WIDTH - iWidth >> 1;
                                g.drawNinePatch(npMsgBox, iX, iY, iWidth, iHeight);
                                break;
                            case 4:
                            case 5:
                                iWidth = iWidth >> 1;
                                iX = SCREEN_WIDTH - iWidth >> 1;
                                g.drawNinePatch(npMsgBox, iX, iY, iWidth, iHeight);
                                break;
                            case 6:
                            case 7:
                                // Seven eighths of the half-screen width, the last step before the
                                // full-size box.
                                iWidth = (iWidth >> 3) * 7;
                                iX = SCREEN_WIDTH - iWidth >> 1;
                                g.drawNinePatch(npMsgBox, iX, iY, iWidth, iHeight);
                                break;
                            default:
                                g.drawNinePatch(npMsgBox, iX, iY, iWidth, iHeight);
                                g.setColor(0xff412008);
                                g.drawString("\u83b7\u5f97\u3010" + strItem[iPrizeGetItemIdx][0] + "\u3011x1", SCREEN_WIDTH >> 1, iY + getY(72), 12);
                                break;
                        }

                        // 道具
                        g.drawImage(imgEffPrizeItem[Math.min(1, eff.f >> 1)], eff.x, eff.y, 4);
                    }

                    // 光圈
                    g.drawImage(imgEffPrizeItem[(eff.f >> 1) % 3 + 2], eff.x, eff.y, 4);
                    break;
                case 100:// 黄金
                    // Gold advances one frame per tick, while coins at 89 advance every two ticks
                    // over the same 9 images.
                    g.drawImage(imgEffCoins[eff.f % 9], eff.x, eff.y, 12);
                    break;
                case 101:// 金币
                    g.drawImage(imgEffCoins[(eff.f >> 1) % 9], eff.x, eff.y, 12);
                    break;
                case 102:// 钻石
                    // Diamonds use images 9 to 12, after the 9 coin images.
                    g.drawImage(imgEffCoins[(eff.f >> 1) % 4 + 9], eff.x, eff.y, 12);
                    break;
                case 0:// 左中右
                    g.drawImage(imgEffs[eff.type][(eff.f >> 1) % 3], eff.x, eff.y, 12);
                    if ((eff.f % 3) == 0)// 星星
                        addEff(99, (int) (eff.x + getX(140)), eff.y);
                    break;
                case 1:// 灯和猫
                    g.drawImage(imgEffs[eff.type][(eff.f >> 1) % 3], eff.x, eff.y, 12);
                    break;
                case 2: {
                    // 火焰
                    g.drawImage(imgEffs[eff.type][(eff.f >> 1) % 3], eff.x, eff.y, 12);

                    // 牛 逐渐从屏幕下方出现
                    g.drawImage(imgEffs[eff.type][Math.min(eff.f >> 1, 9) + 3], eff.x, eff.y + getY(36), 6);

                    // 铁烙
                    g.drawImage(imgEffs[eff.type][13], eff.x, eff.y, 4);
                }
                break;
                case 3: {
                    // 火焰
                    g.drawImage(imgEffs[eff.type][(eff.f >> 1) % 3], eff.x, eff.y, 12);

                    // 地主 逐渐从屏幕下方出现
                    g.drawImage(imgEffs[eff.type][Math.min(eff.f >> 1, 7) + 3], eff.x, eff.y + getY(36), 6);

                    // 铁烙
                    g.drawImage(imgEffs[eff.type][11], eff.x, eff.y + getY(8), 4);
                }
                break;
                case 4:// 农民
                    g.drawImage(imgEffs[eff.type][(eff.f >> 1) % 10], eff.x, eff.y, 12);
                    break;
                case 5: {
                    // 炸弹爆炸
                    g.drawImage(imgEffs[eff.type][(eff.f >> 1) % 9], eff.x, eff.y, 12);

                    // 响雷
                    g.drawImage(imgEffs[eff.type][9], eff.x, eff.y + imgEffs[eff.type][0].getHeight() / 2, 6);
                }
                break;
                case 99:
                    // maxF must be non-zero, or the modulo throws ArithmeticException.
                    g.drawImage(imgEffs[0][eff.f % eff.maxF + 3], eff.x, eff.y, 12);
                    break;
                case 6:
                case 7:
                case 8: {
                    int iNum = 0;
                    switch (eff.type) {
                        case 6: // 身份
                            iNum = 177;
                            break;
                        case 7: // 胜利
                            iNum = 178;
                            break;
                        case 8: // 失败
                            iNum = 179;
                            break;
                    }

                    int ifWidth = imgGame[iNum].getWidth();
                    int ifHeight = imgGame[iNum].getHeight();
                    int paintAlpha = 0xff; // 画笔透明度 0~255 255为全不透明

                    // For f = 0 the size is 3x and alpha is 0. For f = 3 the size is 15/8 and
                    // alpha is 191. From f = 4 on, the original size is drawn fully opaque.
                    if (eff.f < 4) {    // 从大到小 3倍大 变成 原大小
                        ifWidth *= 3 * (8 - eff.f); // 最大为 原始大小 * 3 * 8 / 8
                        ifWidth /= 8;

                        ifHeight *= 3 * (8 - eff.f); // 最大为 原始大小 * 3 * 8 / 8
                        ifHeight /= 8;

                        paintAlpha = 0xff * eff.f; // 最大为 0xff * 3 / 4

                        paintAlpha /= 4;
                    }

                    // The paint is shared, so alpha is restored at 174 to keep later draws from
                    // being faded.
                    g.p.setAlpha(paintAlpha);

                    g.drawImageRect(imgGame[iNum], eff.x, eff.y, ifWidth, ifHeight, 12);

                    g.p.setAlpha(0xff);
                }

            }
        }
    }
}
