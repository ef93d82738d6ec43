package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.landlords.quanmin.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements
        SurfaceHolder.Callback, Const, Runnable {

    static String APP_CHANNEL = "CMCC_GC";
    static boolean bNeedDownload = false;
    static Bitmap[] imgiScore;
    private static int mSignDay;

    private static int mSignMonth;

    private static int mSignYear;

    static final String SdCardDir;

    boolean bDoubleTest = false;
    boolean bOpenEncrypt = true;
    byte iGameState = 15;
    boolean bLanderWin = false;
    boolean bPlayerPost;// 玩家是否已出牌标志
    int iShopPressIdx;// 商店商品页面选中项目
    Bitmap[] imgShop;
    int[] vipValueExp;
    int iTaskY;
    /**
     * VIP level comes from the paid amount only once it reaches 6; below that the stored
     * manager.iVip is used. Level is the index of the first threshold above the amount, so with
     * thresholds {10,50,...} an amount of 30 gives level 1.
     */
    int getVipLv() {
        int exp = getPayMoney();
        int lv;
        if (exp >= 6) {
            lv = -1;
            for (int i = 0; i < vipValueExp.length; i++) {
                if (exp < vipValueExp[i]) {
                    lv = i;
                    break;
                }
            }
            // An amount at or above every threshold gives level 8, whatever the length of
            // vipValueExp.
            if (lv == -1)
                lv = 8;
        } else {
            lv = (int) manager.iVip;
        }
        return lv;
    }
    /**
     * Flattens room and sub-room into one index: room 0 gives 0..3 from the sub-room, room 1 gives
     * 4 plus the sub-room, rooms 2 and 3 give 6 and 7. Any other room gives 0.
     */
    int getWinRandIdx() {
        int idx = 0;
        if (manager.iRoomIdx == 0) {
            idx = manager.iSubRoomIdx;
        } else if (manager.iRoomIdx == 1) {
            idx = manager.iSubRoomIdx + 4;
        } else if (manager.iRoomIdx == 2) {
            idx = 6;
        } else if (manager.iRoomIdx == 3) {
            idx = 7;
        }
        return idx;
    }

    /**
     * Signing is allowed only when today is strictly after the stored sign date, compared year,
     * then month, then day. Calendar.MONTH is zero-based, so the stored month must use the same
     * base.
     */
    void getbtnSignOn() {
        boolean canSign = false;
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH);
        int curDay = c.get(Calendar.DAY_OF_MONTH);
        if (curYear > mSignYear) {
            canSign = true;
        } else if (curYear == mSignYear && curMonth > mSignMonth) {
            canSign = true;
        } else if (curYear == mSignYear && curMonth == mSignMonth
                && curDay > mSignDay) {
            canSign = true;
        }
        // Signing turns the sign button state off, and the bag popup shows only when the seventh
        // sign slot holds 1. The game is saved either way.
        if (canSign) {
            manager.btnSignOn = false;
            if (manager.iSignValue[6] == 1) {
                this.iSignBagShow = true;
            }
        }
        saveGame();
    }
    /**
     * Picks the score panel by range: below 4000, then 4000, 50000, 1000000, 20000000 and
     * 100000000 as lower bounds. Negative scores fall into the first panel.
     */
    int getiScorePanel(int iScore) {
        int img = 0;
        if (iScore < 4000) {
            img = R.drawable.iscore0;
        } else if (iScore >= 4000 && iScore < 50000) {
            img = R.drawable.iscore1;
        } else if (iScore >= 50000 && iScore < 1000000) {
            img = R.drawable.iscore2;
        } else if (iScore >= 1000000 && iScore < 20000000) {
            img = R.drawable.iscore3;
        } else if (iScore >= 20000000 && iScore < 100000000) {
            img = R.drawable.iscore4;
        } else if (iScore >= 100000000) {
            img = R.drawable.iscore5;
        }
        return img;
    }
    /**
     * Maps the decoded score to one of imgiScore[6..28]; the outer bands match getiScorePanel and
     * each splits into finer steps. A value of 0 or less gives index 6, and 150 gives index 8.
     * imgiScore must hold at least 29 entries.
     */
    Bitmap getiScoreText(int currScore) {
        Bitmap img = null;
        if (getValue(currScore) < 4000) {
            if (getValue(currScore) <= 0) {
                img = imgiScore[6];
            } else if (getValue(currScore) >= 1 && getValue(currScore) < 100) {
                img = imgiScore[7];
            } else if (getValue(currScore) >= 100 && getValue(currScore) < 200) {
                img = imgiScore[8];
            } else if (getValue(currScore) >= 200 && getValue(currScore) < 400) {
                img = imgiScore[9];
            } else if (getValue(currScore) >= 400 && getValue(currScore) < 600) {
                img = imgiScore[10];
            } else if (getValue(currScore) >= 600 && getValue(currScore) < 1000) {
                img = imgiScore[11];
            } else if (getValue(currScore) >= 1000
                    && getValue(currScore) < 2000) {
                img = imgiScore[12];
            } else if (getValue(currScore) >= 2000
                    && getValue(currScore) < 4000) {
                img = imgiScore[13];
            }

        } else if (getValue(currScore) >= 4000
                && getValue(currScore) < 50000) {
            if (getValue(currScore) >= 4000
                    && getValue(currScore) < 6000) {
                img = imgiScore[14];
            } else if (getValue(currScore) >= 6000
                    && getValue(currScore) < 10000) {
                img = imgiScore[15];
            } else if (getValue(currScore) >= 10000
                    && getValue(currScore) < 20000) {
                img = imgiScore[16];
            } else if (getValue(currScore) >= 20000
                    && getValue(currScore) < 50000) {
                img = imgiScore[17];
            }
        } else if (getValue(currScore) >= 50000
                && getValue(currScore) < 1000000) {
            if (getValue(currScore) >= 50000
                    && getValue(currScore) < 100000) {
                img = imgiScore[18];
            } else if (getValue(currScore) >= 100000
                    && getValue(currScore) < 200000) {
                img = imgiScore[19];
            } else if (getValue(currScore) >= 200000
                    && getValue(currScore) < 500000) {
                img = imgiScore[20];
            } else if (getValue(currScore) >= 500000
                    && getValue(currScore) < 1000000) {
                img = imgiScore[21];
            }
        } else if (getValue(currScore) >= 1000000
                && getValue(currScore) < 20000000) {
            if (getValue(currScore) >= 1000000
                    && getValue(currScore) < 2000000) {
                img = imgiScore[22];
            } else if (getValue(currScore) >= 2000000
                    && getValue(currScore) < 5000000) {
                img = imgiScore[23];
            } else if (getValue(currScore) >= 5000000
                    && getValue(currScore) < 10000000) {
                img = imgiScore[24];
            } else if (getValue(currScore) >= 10000000
                    && getValue(currScore) < 20000000) {
                img = imgiScore[25];
            }
        } else if (getValue(currScore) >= 20000000
                && getValue(currScore) < 100000000) {
            if (getValue(currScore) >= 20000000
                    && getValue(currScore) < 50000000) {
                img = imgiScore[26];
            } else if (getValue(currScore) >= 50000000
                    && getValue(currScore) < 100000000) {
                img = imgiScore[27];
            }
        } else if (getValue(currScore) >= 100000000
                && getValue(currScore) >= 100000000) {
            img = imgiScore[28];
        }
        return img;
    }

    /**
     * Finds runs of at least three consecutive pairs in the pair list, which must be sorted by
     * value. Values of 12 and above never extend a run. Each run is reported by its highest value
     * and its length, so pairs 3,4,5 give addDoubleLink(5, 3).
     */
    void hasDoubleLink(boolean isComputer) {
        Vector<PokerType> pt;
        if (isComputer)
            pt = manager.currPlayer.ptDoubleTmp;
        else
            pt = manager.currPlayer.ptDouble;
        // Fewer than three pairs can never form a run.
        if (pt.size() < 3) {
            return;
        }
        int iValueTmp = 0;
        int iNum = 0;
        for (int i = 0; i < pt.size() - 1; i++) {
            if (pt.elementAt(i).value + 1 == pt.elementAt(i + 1).value
                    && pt.elementAt(i + 1).value < 12) {
                iNum++;
                iValueTmp = pt.elementAt(i + 1).value;
            } else {
                // A break in the sequence closes the current run; it is kept only if it covers
                // three or more pairs.
                if (iNum >= 2) {
                    addDoubleLink(iValueTmp, iNum + 1, isComputer);
                }
                iNum = 0;
            }
        }
        // Flushes a run that reaches the end of the list, since the loop only closes runs on a
        // break.
        if (iNum >= 2) {
            addDoubleLink(iValueTmp, iNum + 1, isComputer);
        }
    }

    /**
     * Looks for straights of five or more ranks held in iCardNum indices 0..11; index 12 and above
     * never takes part. number counts adjacent held pairs, so a run of ranks 2..6 gives number 4
     * and is reported as addLink(6, 5).
     */
    void hasLink() {
        Player p = manager.currPlayer;
        int value = 0;
        int number = 0;
        for (int i = 0; i < 11; i++) {
            if (p.iCardNum[i] > 0 && p.iCardNum[i + 1] > 0) {
                number++;
                value = i + 1;
            } else {
                if (number >= 4) {
                    // Converts the count of adjacent pairs into the count of ranks before
                    // reporting the straight.
                    number++;
                    addLink(value, number, false);
                }
                number = 0;
            }
        }
        if (number >= 4) {
            number++;
            addLink(value, number, false);
        }
    }

    /**
     * Same scan as hasDoubleLink over triples, but two consecutive triples already make a plane,
     * so 7,8 gives addPlane(8, 2).
     */
    void hasPlane(boolean isComputer) {
        Vector<PokerType> pt;
        if (isComputer)
            pt = manager.currPlayer.ptThreeTmp;
        else
            pt = manager.currPlayer.ptThree;
        if (pt.size() < 2) {
            return;
        }
        int iValueTmp = 0;
        int iNum = 0;
        for (int i = 0; i < pt.size() - 1; i++) {
            if (pt.elementAt(i).value + 1 == pt.elementAt(i + 1).value
                    && pt.elementAt(i + 1).value < 12) {
                iNum++;
                iValueTmp = pt.elementAt(i + 1).value;
            } else {
                if (iNum >= 1) {
                    addPlane(iValueTmp, iNum + 1, isComputer);
                }
                iNum = 0;
            }
        }
        if (iNum >= 1) {
            addPlane(iValueTmp, iNum + 1, isComputer);
        }
    }

    void hideNote() {
        iNoteState = 2;
        // Hiding moves a quarter of the note height per step, so it takes four steps to close.
        iNoteSpd = (int) (iNoteH / 4);
    }
    /**
     * Uploads the head image as a JPEG body at quality 70, with the player data in headers; hc
     * tells the server whether an image follows. Returns 2 when the request ran, whether or not
     * the reply was 200, and 3 when no connection could be made or an I/O error occurred. An OK
     * reply is parsed as command 2.
     */
    int httpConnect(String userName, Bitmap bit) {
        netErr = NET_INFO[0];
        int result = 2;
        debug("httpConnect img");
        HttpURLConnection conn = HttpConnection.connect(userName);
        debug("http:" + conn);
        InputStreamReader is = null;
        DataOutputStream os = null;
        if (conn != null) {
            try {
                conn.setReadTimeout(60 * 1000);
                conn.setConnectTimeout(10 * 1000);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type",
                        "application/json; charset=UTF-8");
                conn.setRequestProperty("sid", manager.sid);
                conn.setRequestProperty("nm", manager.players[0].name);
                conn.setRequestProperty("hid", "" + manager.players[0].iHeadIdx);
                conn.setRequestProperty("hc", bit == null ? "0" : "1");
                conn.setRequestProperty("v", "v1.0");
                conn.setRequestProperty("cc", APP_CHANNEL);
                String imei = GameActivity.IMEI;
                conn.setRequestProperty("imei", imei);
                String strUid = "" + getUid();
                conn.setRequestProperty("uid", strUid);
                os = new DataOutputStream(conn.getOutputStream());
                if (bit != null) {
                    bit.compress(Bitmap.CompressFormat.JPEG, 70, os);
                }
                // The body is flushed even when no image is sent, so the request still goes out
                // with an empty body.
                os.flush();
                int code = conn.getResponseCode();
                debug("response-------" + code);
                if (code == HttpURLConnection.HTTP_OK) {
                    is = new InputStreamReader(conn.getInputStream());
                    BufferedReader reader = new BufferedReader(is);
                    StringBuffer buffer = new StringBuffer();
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                    }
                    parseCmd(buffer.toString(), 2);
                }
            } catch (IOException e) {
                e.printStackTrace();
                result = 3;
            } finally {
                // One IOException while closing skips the remaining closes in this block.
                try {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (os != null) {
                        os.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            netErr = NET_INFO[1];
            result = 3;
        }
        return result;
    }

    /**
     * Sends a JSON command and returns 1 only on HTTP 200 with the reply parsed; any other code, a
     * missing connection or an I/O error returns 0.
     */
    int httpConnect(String userName, String post) {
        int result = 0;
        debug("httpConnect");
        HttpURLConnection conn = HttpConnection.connect(userName);
        debug("http:" + conn);
        InputStreamReader is = null;
        DataOutputStream os = null;
        if (conn != null) {
            try {
                conn.setReadTimeout(45 * 1000);
                conn.setConnectTimeout(10 * 1000);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type",
                        "application/json; charset=UTF-8");
                // With encryption on, the body itself is replaced by the encrypted text; otherwise
                // the plain body is sent with a digest header md.
                if (bOpenEncrypt) {
                    post = StringUtils.encrypt(post);
                } else {
                    String md = stringFromJNI(post);
                    conn.setRequestProperty("md", md);
                }
                debug("http post:" + post);
                os = new DataOutputStream(conn.getOutputStream());
                os.write(post.getBytes("utf-8"));
                os.flush();
                // Kept in a field so callers can tell a refused request from a network failure
                // after result 0.
                iResponseCode = conn.getResponseCode();
                debug("response-------" + iResponseCode);
                if (iResponseCode == HttpURLConnection.HTTP_OK) {
                    is = new InputStreamReader(conn.getInputStream());
                    BufferedReader reader = new BufferedReader(is);
                    StringBuffer buffer = new StringBuffer();
                    String tmp;
                    while ((tmp = reader.readLine()) != null) {
                        buffer.append(tmp);
                    }
                    String server = buffer.toString();
                    // commands 15 to 20 are parsed with their own id
                    if (currCmd == 15
                            || currCmd == 16
                            || currCmd == 17
                            || currCmd == 18
                            || currCmd == 19
                            || currCmd == 20) {
                        parseCmd(server, currCmd);
                    } else {
                        parseCmd(server, -1);
                    }
                    bHttpConnecting = false;
                    result = 1;
                } else {
                    result = 0;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // An I/O failure resets the retry counter.
                retryCount = 0;
                debug("IOException httpConnect");
                result = 0;
            } finally {
                try {
                    // Cleared here as well, so a failed request never leaves the connecting flag
                    // set.
                    bHttpConnecting = false;
                    if (conn != null) {
                        conn.disconnect();
                    }
                    closeHttp();
                    if (os != null) {
                        os.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            result = 0;
            netErr = NET_INFO[1];
        }
        return result;
    }

    /**
     * Lazily loads the bag art once and keeps it across visits; the tab nine-patches are loaded
     * together, so a non-null npTabhigh implies the other two exist.
     */
    void initBag() {
        iShopPressIdx = -1;
        iTaskY = 0;
        loadBackRes();
        resetChargesDataForDay();
        if (npTabhigh == null) {
            npTabhigh = loadNinePatch(R.drawable.tab0);
            npTabNormal = loadNinePatch(R.drawable.tab0_1);
            npShopBg = loadNinePatch(R.drawable.shopbg);
        }
        if (imgBag == null) {
            imgBag = new Bitmap[imgBagId.length];
            for (int i = 0; i < imgBagId.length; i++) {
                imgBag[i] = loadImage(imgBagId[i]);
            }
        }
        if (npMoneyBg == null) {
            npMoneyBg = loadNinePatch(R.drawable.money_bg);
        }
        iBagCharges = 0;
        // State 18 is pushed only after all resources are loaded, so drawing the bag never sees
        // null images.
        pushState((byte) 18);
    }

    void initBookRoom() {
        iShopPressIdx = -1;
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
        // State 21 is pushed after the shop art is ready.
        pushState((byte) 21);
    }
    // 初始化叫地主时的变量
    void initCallCent() {
        for (int i = 0; i < 3; i++) {
            manager.players[i].reset();
        }
        setSeedTime();
        resetState();// 初始化默认参数
        // Play buttons stay disabled until bidding hands control to the player.
        for (int i = 0; i < 4; i++) {
            btnPlaying[i].bEnble = false;
        }
        initShuffle((byte) 100);
        initSound();
        initPrizeTask();
        Player p = manager.players[0];
        if (bLanderWin && p.bLander || bLanderWin || p.bLander) {
        }
        if (manager.iRoomIdx == 1 && bDoubleTest) {
        }

        if (iPokerPostNum == null) {
            iPokerPostNum = new byte[15];
        }
        // The count of played cards per rank is cleared every deal; the array is created once with
        // 15 slots.
        for (int i = 0; i < iPokerPostNum.length; i++) {
            iPokerPostNum[i] = 0;
        }
        bCallDouble = false;
        // Doubling is offered only in room 0 sub-rooms above 0; the rub rule only in room 0
        // sub-room 3.
        if (manager.iRoomIdx == 0 && manager.iSubRoomIdx > 0)
            bCallDouble = true;
        bRub = false;
        if (manager.iRoomIdx == 0 && manager.iSubRoomIdx == 3)
            bRub = true;
        // The bid score is stored through setValue, matching the getValue reads used for scores
        // elsewhere.
        manager.iCallScore = setValue(3);
        iGameState = 1;
        resumeTimeDown();
        bPlayerPost = false;
    }

    /**
     * downFile is built once from SdCardDir and the first two downDir entries, so downDir must
     * have at least two entries. Old resources are deleted only when a download is pending.
     */
    void initDownFile() {
        if (downFile == null) {
            downFile = new File[2];
            for (int i = 0; i < 2; i++) {
                downFile[i] = new File(SdCardDir + downDir[i]);
            }
        }
        if (bNeedDownload) {
            deleteOldRes();
        }
    }

    String[] downDir;
    File[] downFile;
    byte iNoteState;
    float iNoteH;
    int iNoteSpd;
    NinePatch npTabhigh;
    NinePatch npTabNormal;
    NinePatch npShopBg;
    boolean iSignBagShow;
    UIButton[] btnPlaying;
    int currCmd;
    NinePatch npMoneyBg;
    boolean bCallDouble, bRub;
    String[] NET_INFO;
    int retryCount;
    int iResponseCode;
    int[] imgShopId;
    boolean bHttpConnecting;
    ManagerPlayer manager;
    String netErr;

    byte[] iPokerPostNum;
    Bitmap[] imgBag;
    int[] imgBagId;
    int iBagCharges;
}
