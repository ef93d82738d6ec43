package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable
{
	static int                      SCREEN_WIDTH, SCREEN_HEIGHT; 	// 屏幕宽度和高度
	
	boolean                         bDoubleTest = false;
    boolean                               bOpenScoreRoom = true;
    CGraphics                       g           = null;
    boolean                                 bLanderWin = false;
    ManagerPlayer manager;
    int TEXT_OFFSET;

    NinePatch npMsgBox;
    static NinePatch npPokerSelect;
    UIButton btnAgain, btnYes, btnClose, btnTakeCoin, btnRebirth;
    NinePatch npEndTop;
    NinePatch npButton0;
    NinePatch npClose;

    Bitmap[] imgUi;
    Bitmap[] imgEnd ;

    void drawEnd() {
        Player player=manager.players[0];
        // A player wins when their side matches the winning side: as landlord when bLanderWin is
        // true, as a farmer when it is false.
        boolean isWin=(bLanderWin&&player.bLander)||(!bLanderWin&&!player.bLander);
        // In room 1 the bDoubleTest flag forces a win whatever the outcome, so the win-only
        // buttons and texts below can be shown.
        if(manager.iRoomIdx==1&&bDoubleTest){
            isWin=true;
        }
        g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);

        //绘制提示信息框
        float w1=getX(600);
        float h1=getY(328);
        float x1=(SCREEN_WIDTH-w1)/2;
        float y1=getY(100);
        g.drawNinePatch(npMsgBox, x1, y1, w1, h1);

        //地主 农民
        if(player.bLander) {
            // imgEnd[0] and imgEnd[1] are the landlord's win and lose images. Farmers use
            // imgEnd[3] on a landlord win (their loss) and imgEnd[2] on a landlord loss (their
            // win).
            g.drawImage(imgEnd[0+(bLanderWin?0:1)], SCREEN_WIDTH>>1, y1+ getY(12), 4);
        } else {
            g.drawImage(imgEnd[2+(bLanderWin?1:0)], SCREEN_WIDTH>>1, y1+ getY(12), 4);
        }

        if(manager.iRoomIdx==0
                ||manager.iRoomIdx==2
                ||manager.iRoomIdx==3
                ||manager.iRoomIdx==4) {

            btnClose.setRect(x1+w1-getX(28), y1-getY(24), npClose.getWidth(), npClose.getHeight());
            btnClose.draw(g);

            float leftX = x1+getX(34);
            float leftY = y1+getY(85);
            float subWidth=imgEnd[5].getWidth();
            g.drawImage(imgEnd[5], leftX, leftY, 0);
            g.setColor(0xFF16909B);
            g.drawString(""+getValue(manager.iCallScore), leftX+getX(48)+getX(76)/2, leftY+(imgEnd[5].getHeight()-getY(24))/2-getY(TEXT_OFFSET), 4);
            leftY+=getY(38);

            float h2=getY(30);
            // Three background strips are drawn, and only the middle one is labelled with the base
            // bet.
            for(int i=0;i<3;i++) {
                g.setColor(0xFFDBD5B7);
                g.fillRect(leftX, leftY, subWidth, h2);
                g.fillRect(leftX+subWidth+getX(10), leftY, getX(360), h2);

                if(i==1) {
                    g.setColor(0xFF924914);
                    g.drawString("底注    "+getValue(manager.iPoints), leftX+subWidth/2, leftY+(h2-getY(24))/2-getY(TEXT_OFFSET), 4);
                }

                leftY+=h2+getY(10);
            }

            leftX += (imgEnd[5].getWidth()+getX(10));
            float w3=getX(120);
            float h3=getY(30);
            for(int c=0;c<3;c++) {
                // leftY is reset for each column so that all three columns start at the same
                // height. It does not follow the y1 of the box.
                leftY=getY(185);
                g.drawImage(imgUi[6+c], leftX+w3/2, leftY, 4);
                leftY+=getY(38);

                for(int i=0;i<3;i++) {
                    String szBid="";
                    if(c==0) {
                        szBid=manager.players[i].name;
                        g.setColor(0xFF924914);
                    } else if(c==1) {
                        boolean bWin = bLanderWin;
                        if(bOpenScoreRoom) {
                            // Room 4 shows 0 in this column whatever the outcome.
                            if(manager.iRoomIdx==4) {
                                if(manager.players[i].bLander) {
                                    if(bWin) {
                                        szBid="0";
                                    } else {
                                        szBid="0";
                                    }
                                } else {
                                    if(bWin) {
                                        szBid="0";
                                    } else {
                                        szBid="0";
                                    }
                                }
                                g.setColor(0xFF924914);
                            } else {
                                if(manager.players[i].bLander) {
                                    if(bWin) {
                                        // The landlord settles against both farmers, so the
                                        // landlord's amount is twice a farmer's. With call score 3
                                        // and base 100, the landlord shows ±600 and each farmer
                                        // shows ∓300.
                                        szBid="+"+(getValue(manager.iCallScore)*getValue(manager.iPoints)*2);
                                    } else {
                                        szBid="-"+(getValue(manager.iCallScore)*getValue(manager.iPoints)*2);
                                    }
                                } else {
                                    if(bWin) {
                                        szBid="-"+(getValue(manager.iCallScore)*getValue(manager.iPoints));
                                    } else {
                                        szBid="+"+(getValue(manager.iCallScore)*getValue(manager.iPoints));
                                    }
                                }
                                g.setColor(0xFF924914);
                            }
                        } else {
                            if(manager.players[i].bLander) {
                                if(bWin) {
                                    szBid="+"+(getValue(manager.iCallScore)*getValue(manager.iPoints)*2);
                                } else {
                                    szBid="-"+(getValue(manager.iCallScore)*getValue(manager.iPoints)*2);
                                }
                            } else {
                                if(bWin) {
                                    szBid="-"+(getValue(manager.iCallScore)*getValue(manager.iPoints));
                                } else {
                                    szBid="+"+(getValue(manager.iCallScore)*getValue(manager.iPoints));
                                }
                            }
                            g.setColor(0xFF924914);
                        }
                    } else if(c==2) {
                        boolean bWin = bLanderWin;
                        if(bOpenScoreRoom) {
                            if(manager.iRoomIdx==4) {
                                if(manager.players[i].bLander) {
                                    if(bWin) {
                                        // Column 2 doubles once more when iDoubleScore is above 0.
                                        // Only room 4 (in score-room mode) multiplies by the base
                                        // points. The other rooms use call score × role factor ×
                                        // double factor. Example: landlord, call 3, doubled, gives
                                        // 2*3*2 = 12.
                                        szBid="+"+(1*(manager.players[i].bLander?2:1)*getValue(manager.iPoints)*getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1));
                                    } else {
                                        szBid="-"+(1*(manager.players[i].bLander?2:1)*getValue(manager.iPoints)*getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1));
                                    }
                                } else {
                                    if(bWin) {
                                        szBid="-"+(1*(manager.players[i].bLander?2:1)*getValue(manager.iPoints)*getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1));
                                    } else {
                                        szBid="+"+(1*(manager.players[i].bLander?2:1)*getValue(manager.iPoints)*getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1));
                                    }
                                }
                                g.setColor(0xFF924914);
                            } else {
                                if(manager.players[i].bLander) {
                                    if(bWin) {
                                        szBid="+"+(1*(manager.players[i].bLander?2:1)*getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1));
                                    } else {
                                        szBid="-"+(1*(manager.players[i].bLander?2:1)*getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1));
                                    }
                                } else {
                                    if(bWin) {
                                        szBid="-"+(1*(manager.players[i].bLander?2:1)*getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1));
                                    } else {
                                        szBid="+"+(1*(manager.players[i].bLander?2:1)*getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1));
                                    }
                                }
                                g.setColor(0xFF924914);
                            }
                        } else {
                            if(manager.players[i].bLander) {
                                if(bWin) {
                                    szBid="+"+(1*(manager.players[i].bLander?2:1)*getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1));
                                } else {
                                    szBid="-"+(1*(manager.players[i].bLander?2:1)*getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1));
                                }
                            } else {
                                if(bWin) {
                                    szBid="-"+(1*(manager.players[i].bLander?2:1)*getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1));
                                } else {
                                    szBid="+"+(1*(manager.players[i].bLander?2:1)*getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1));
                                }
                            }
                            g.setColor(0xFF924914);
                        }
                    }

                    // Every row of every column steps down by h3 plus a gap of 10, the same
                    // spacing as the background strips drawn earlier.
                    g.drawString(szBid, leftX+w3/2+getX(20), leftY+i*(h3+getY(10))+h3/2-getY(TEXT_OFFSET), 12);
                }

                leftX+=w3;
            }

            // This block recomputes the box geometry because x1 and y1 were only used for the box
            // itself. The coin and score line sits just below the box height.
            w1=getX(600);
            h1=getY(328);
            x1=(SCREEN_WIDTH-w1)/2+getX(34);
            y1=h1+getY(20);
            g.drawImage(imgUi[7], x1, y1, 0);
            g.drawString(""+getValue(manager.iCoin), x1+imgUi[7].getWidth()+getX(8), y1, 0);

            x1+=getX(210);
            g.drawImage(imgUi[8], x1, y1, 0);
            g.drawString(""+getValue(manager.iScore), x1+imgUi[8].getWidth()+getX(8), y1, 0);

            // 再来一局
            btnAgain.setRect(getX(510), getY(351), getX(154), getY(48));
            if(manager.iRoomIdx==0) {
                btnAgain.imgTitle=imgEnd[6];
            } else if(manager.iRoomIdx==2) {
                btnAgain.imgTitle=imgUi[44];

                //绘制排名信息
                String szInfo="您在本轮比赛中暂时排名：第  "+manager.iTop+" 名。系统在每天 12、18、24点结算每轮最终名次。在每个结算周期中，您可以通过反复挑战来获得该轮的最好成绩。";
                int strWidth=(int)(g.stringWidth(szInfo)+getX(80));
                g.setColor(0xFFFFFFFF);
                g.drawNinePatch(npEndTop,(SCREEN_WIDTH-strWidth)>>1, getY(4), strWidth, npEndTop.getHeight());
                // In room 2 the ranking notice scrolls inside a top banner. The banner is sized to
                // the measured text width plus 80 scaled pixels.
                drawScrollString(szInfo, getX(5), getY(8),SCREEN_WIDTH*2,getY(24)+getY(5));
            }
            btnAgain.draw(g);
            
        } else if(manager.iRoomIdx==1) {
            // Sub-rooms 2 and 3 of room 1 show the keep-score offer. The other sub-rooms show the
            // prize-doubling challenge.
            if(manager.iSubRoomIdx==2||manager.iSubRoomIdx==3) {
                btnClose.setRect(x1+w1-getX(28), y1-getY(24), npClose.getWidth(), npClose.getHeight());
                btnClose.draw(g);

                x1=SCREEN_WIDTH/2-getX(68);
                y1 = y1+getY(106);
                w1=getX(288);
                float h5=getY(30);
                // 保留积分所需的金币
                if(manager.iSubRoomIdx==2) {
                    // Coin cost to keep the score grows with the square of the win streak. For
                    // sub-room 2 and three straight wins it is 3*3*20000 = 180000. Sub-room 3 uses
                    // ten times that rate.
                    manager.ibuyScoreCoin = manager.players[0].iConWinNum*manager.players[0].iConWinNum*20000;
                } else {
                    manager.ibuyScoreCoin = manager.players[0].iConWinNum*manager.players[0].iConWinNum*200000;
                }
                if(!isWin){
                    // With no double wins there is nothing to keep, so the losing text offers no
                    // coin purchase.
                    if(manager.iDoubleWinNum==0){
                        g.setTextSize(getX(30));
                        g.setColor(0xFFC9A913);
                        g.drawString("真可惜！下次再来赢取更多积分吧？", x1-getX(150), y1+h5/2-getY(TEXT_OFFSET), 0);
                        g.setTextSize(getX(20));

                    }else{
                        g.setTextSize(getX(30));
                        g.setColor(0xFFC9A913);
                        g.drawString("真可惜，用"+manager.ibuyScoreCoin+"金币保留赢得的积分?", x1-getX(200), y1+h5/2-getY(TEXT_OFFSET), 0);
                        g.setTextSize(getX(20));

                    }
                }else{
                    g.setTextSize(getX(30));
                    g.setColor(0xFFC9A913);
                    g.drawString("恭喜你！继续翻翻，还是拿分走人？", x1-getX(150), y1+h5/2-getY(TEXT_OFFSET), 0);
                    g.setTextSize(getX(20));
                }
                float startX2=getX(60);
                if(isWin) {
                    // The button row is anchored to a 330-high box centred on the screen, not to
                    // the message box at y1. getY is used for the height on purpose, to match the
                    // box's vertical size.
                    w1=getY(330);
                    y1=(SCREEN_HEIGHT-w1)/2;
                    btnAgain.setRect((SCREEN_WIDTH-getX(154))/2-getX(150), y1+w1-getY(68), getX(154), getY(48));
                    btnAgain.imgTitle=imgEnd[6];
                    btnAgain.draw(g);
                    btnYes.setRect((SCREEN_WIDTH-getX(154))/2+getX(150), w1+y1-getY(68), getX(154), getY(48));
                    btnYes.imgTitle=imgUi[5];
                    btnYes.draw(g);
                } else {
                    w1=getY(330);
                    y1=(SCREEN_HEIGHT-w1)/2;
                    x1=(SCREEN_WIDTH-getX(288))/2+getX(56);
                    btnYes.setRect((SCREEN_WIDTH-getX(154))/2, w1+y1-npButton0.getHeight()/2-getY(10), getX(154), getY(48));
                    btnYes.imgTitle=imgUi[5];
                    btnYes.draw(g);
                }
            }else{
                // Losing shows a close button. On a win the player must pick continue or take the
                // coins.
                if(!isWin) {
                    btnClose.setRect(x1+w1-getX(28), y1-getY(24), npClose.getWidth(), npClose.getHeight());
                    btnClose.draw(g);
                }

                x1=SCREEN_WIDTH/2-getX(68);
                float y2 = y1+getY(106);
                float w2=getX(288);
                float h2=getY(30);
                g.setColor(0xFF412008);
                g.drawString("历史最高奖金", x1, y2+h2/2-getY(TEXT_OFFSET), 9);
                g.setColor(0xFFDED7B5);
                g.fillRect(x1+getX(10), y2, w2, h2);
                g.setColor(0xFF944910);
                g.drawString(""+manager.iDoubleMax, x1+getX(20), y2+h2/2-getY(TEXT_OFFSET), 8);

                y2+=h2+getY(20);
                g.setColor(0xFF412008);
                g.drawString("当前累积奖金", x1, y2+h2/2-getY(TEXT_OFFSET), 9);
                g.setColor(0xFFDED7B5);
                g.fillRect(x1+getX(10), y2, w2, h2);
                g.setColor(0xFF944910);
                // The running prize shows only on a win. On a loss it is shown as 0.
                g.drawString((isWin?getValue(manager.iDoubleWinCoin):0)+"", x1+getX(20), y2+h2/2-getY(TEXT_OFFSET), 8);

                float startX2=getX(60);
                y2+=h2+getY(20);
                if(isWin) {
                    g.drawString("您是否继续挑战翻倍奖金？", x1+w2/2, y2+h2/2, 12);
                    h2=getY(330);
                    y2=(SCREEN_HEIGHT-h2)/2;
                    btnAgain.setRect((SCREEN_WIDTH-getX(154))/2, y2+h2-npButton0.getHeight()/2-getY(10), getX(154), npButton0.getHeight());
                    btnAgain.imgTitle=imgEnd[6];
                    btnAgain.draw(g);
                } else if(getVipLv()>0) {
                    if(manager.iSubRoomIdx==0) {
                        g.drawString("复活:贵族卡x1(剩"+getValue(manager.iItemNum[7])+"张)", x1-getX(145), y2+h2/2-getY(TEXT_OFFSET), 8);
                    } else if(manager.iSubRoomIdx==1) {
                        g.drawString("复活:贵族卡x2(剩"+getValue(manager.iItemNum[7])+"张)", x1-getX(145), y2+h2/2-getY(TEXT_OFFSET), 8);
                    }
                    btnTakeCoin.setRect(x1+w2-startX2-getX(170)+getX(100), y2+(h2-npButton0.getHeight())/2, getX(154), npButton0.getHeight());
                    btnTakeCoin.imgTitle=imgUi[1];
                    btnTakeCoin.draw(g);
                } else {
                    g.drawString("很遗憾，您闯关失败了，再接再励哦！", x1+w2/2, y2+h2/2, 12);
                }

                if(!isWin) {
                    w1=getY(330);
                    y1=(SCREEN_HEIGHT-w1)/2;
                    x1=(SCREEN_WIDTH-w2)/2+getX(56);
                    if(getVipLv()>0) {
                        btnAgain.setRect(x1-getX(150), y1+w1-npButton0.getHeight()/2-getY(10), getX(154), npButton0.getHeight());
                        btnAgain.imgTitle=imgEnd[9];
                        btnAgain.draw(g);
                        // 复活
                        btnRebirth.setRect(SCREEN_WIDTH-x1-getX(154)+getX(150), w1+y1-npButton0.getHeight()/2-getY(10), getX(154), npButton0.getHeight());
                        btnRebirth.imgTitle=imgEnd[8];
                        btnRebirth.draw(g);
                    } else {
                        btnAgain.setRect((SCREEN_WIDTH-getX(154))/2-getX(150), w1+y1-npButton0.getHeight()/2-getY(10), getX(154), npButton0.getHeight());
                        btnAgain.imgTitle=imgEnd[9];
                        btnAgain.draw(g);
                        // A zero rect hides the revive button so that touches cannot hit its old
                        // position from an earlier frame.
                        btnRebirth.setRect(0, 0, 0, 0);
                    }
                } else {
                    btnTakeCoin.setRect(x1+getX(154), y2+h2/2-getY(TEXT_OFFSET), getX(154), npButton0.getHeight());
                    btnTakeCoin.imgTitle=imgUi[33];
                    btnTakeCoin.draw(g);
                    // In sub-room 0 the challenge stops after 8 double wins. The again button gets
                    // a zero rect so it cannot be pressed, although it was already drawn this
                    // frame.
                    if(manager.iSubRoomIdx==0&&manager.iDoubleWinNum>=8) {
                        btnAgain.setRect(0, 0, 0, 0);
                    }
                }
            }
        }
    }

}
