package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.downloader.FileManager;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Vector;

/** 游戏内容视图类 */
@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
    static int SCREEN_HEIGHT;
    static int SCREEN_WIDTH;
    /** 每日数据重置的日期 */
    private static int mYear;
    private static int mMonth;
    private static int mDay;
    private static int mHour;
    private static int mMinute;
    static long startTime;
    static long endTime;
    /** SD卡存档目录 */
    static final String SdCardDir;
    /** 游戏存档名 */
    static String fileName;
    /** 签到日期 */
    private static int mSignYear;
    private static int mSignMonth;
    private static int mSignDay;
    /** 领取VIP金币日期 */
    private static int mGetVipYear;
    private static int mGetVipMonth;
    private static int mGetVipDay;
    static int[][] iTaskFinished;
    static boolean[] bGetPrize;
    static final String[][] SOUND_NAME;
    /** 充值日期 */
    private static int mChargesYear;
    private static int mChargesMonth;
    private static int mChargesDay;
    /** 兑换话费时间 */
    private static int mExchangeFeeYear;
    private static int mExchangeFeeMonth;
    private static int mExchangeFeeDay;
    private static int mExchangeFeeHour;
    private static int mExchangeFeeMinute;
    Thread netThread;
    Thread thread;
    short[][] topTipEff;
    int iTest = 0;
    CGraphics g = null;
    long iLongTime = 0L;
    int iPressedKey = 0;
    final long[] resSize;
    int[] iDownloadIdx;
    File[] downFile;
    long iCurrTimeFromSer;
    long iSaveTime;
    boolean bHaveSdCard;
    int[] iMenuTip;
    int iShakeCount;
    boolean bShaked;
    boolean bOctoberPrized;
    String[] imgEffResName;
    boolean iSignMysteryGetCoin;
    boolean bLimitPayMoney;
    int iPayTotalMoney;
    boolean bGetVipGold;
    String[] taskInfo_1_5;
    int[] iTaskFinished_1_5;
    String[][] taskInfo;
    long iTimeDownM;
    boolean bStopTime;
    /** 游戏界面控制按钮数组 */
    UIButton[] btnPlaying;
    int iRubPokerNum;
    int[] rubPoker;
    int iPlayingWait;
    int iPlayState;
    String currTopTip;
    Vector<Poker> selectV;
    int iChargesTotalTime;
    Vector<String> vNote;
    String httpUrl;
    String httpRequestString;
    int iNetCode;
    Thread imgThread;
    Context ctx;
    ManagerPlayer manager;
    boolean bGameRunning;

    /** 提示出顺子：先找连对，再找单顺 */
    boolean pushStraight(Vector<Poker> vector) {
        boolean found = true;
        if (vector.size() >= 6) {
            int[] values = new int[16];
            int[] counts = new int[16];
            int[] groupNums = new int[5];
            int pokerListNum = manager.getPokerListNum(vector, values, counts, groupNums);
            // A double straight is tried only when groupNums[0] is 0. It needs at least 3 distinct
            // values in a hand of 6 or more cards.
            if (groupNums[0] == 0 && pokerListNum >= 3) {
                for (int i = 0; i <= pokerListNum - 3; i++) {
                    // For each start index, the longest run is tried first, so the hint picks the
                    // earliest start with the longest length found there.
                    for (int len = pokerListNum; len >= 3; len--) {
                        if (isDoubleStraight(values, counts, i, len)) {
                            for (int k = i; k < i + len; k++) {
                                // The second argument is the number of cards posted per value: 2
                                // for a double straight, 1 for a single straight.
                                postOneCardToSend(values[k], 2);
                            }
                            return found;
                        }
                    }
                }
            }
        }
        if (vector.size() >= 5) {
            int[] values = new int[16];
            int[] counts = new int[16];
            int[] groupNums = new int[5];
            int pokerListNum = manager.getPokerListNum(vector, values, counts, groupNums);
            if (pokerListNum >= 5) {
                for (int i = 0; i <= pokerListNum - 5; i++) {
                    for (int len = pokerListNum; len >= 5; len--) {
                        if (isStraight(values, i, len)) {
                            for (int k = i; k < i + len; k++) {
                                postOneCardToSend(values[k], 1);
                            }
                            return found;
                        }
                    }
                }
            }
        }
        return false;
    }

    void reSelectPoker() {
        Player currPlayer = manager.currPlayer;
        for (int i = 0; i < currPlayer.pokerList.size(); i++) {
            currPlayer.pokerList.elementAt(i).state = 0;
        }
        currPlayer.pokerForViewList.removeAllElements();
        btnPlaying[1].bEnble = false;
        btnPlaying[3].bEnble = false;
    }

    void recordExchangeFeeNum() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        // The server time is split on "-", so changeTimeYearMD must return at least year and
        // month; otherwise indexing or parseInt throws.
        String[] dateParts = changeTimeYearMD(iCurrTimeFromSer).split("-");
        int serverYear = dateParts[0] != null ? Integer.parseInt(dateParts[0]) : 0;
        int serverMonth = dateParts[1] != null ? Integer.parseInt(dateParts[1]) : 0;
        // The counter is incremented before the month check, so every call counts an exchange even
        // when the limit is not updated.
        manager.iExchangeFeeNum++;
        // The limit is set only when the server's year and month match the stored exchange date,
        // that is, inside the same month. VIP levels outside 1 to 8 leave the limit unchanged.
        if (serverYear == mExchangeFeeYear && serverMonth == mExchangeFeeMonth) {
            // 按VIP等级设定兑换次数上限
            if (getVipLv() != 1 && getVipLv() != 2) {
                if (getVipLv() != 3 && getVipLv() != 4 && getVipLv() != 5) {
                    if (getVipLv() == 6) {
                        manager.iExchangeFeeLimitNum = 3;
                    } else if (getVipLv() == 7 || getVipLv() == 8) {
                        manager.iExchangeFeeLimitNum = 10;
                    }
                } else {
                    manager.iExchangeFeeLimitNum = 2;
                }
            } else {
                manager.iExchangeFeeLimitNum = 1;
            }
        }
        mExchangeFeeYear = year;
        mExchangeFeeMonth = month;
        mExchangeFeeDay = day;
        mExchangeFeeHour = hour;
        mExchangeFeeMinute = minute;
        saveGame();
    }

    void removeTopTip() {
        if (currTopTip != null) {
            // Clearing the current tip also removes the head of vNote, which keeps the queue and
            // the shown tip in step.
            if (vNote.size() > 0) {
                vNote.removeElementAt(0);
            }
            currTopTip = null;
        }
    }

    /** 0:声音资源 1:特效图片资源 */
    boolean resIdxIsOut(int i) {
        // Index 0 is done once every sound in the three SOUND_NAME groups has been fetched; index
        // 1 is done once every effect image has been fetched. Any other index returns false.
        return i == 0 ? iDownloadIdx[i] >= SOUND_NAME[0].length + SOUND_NAME[1].length + SOUND_NAME[2].length
                : i == 1 && iDownloadIdx[i] >= imgEffResName.length;
    }

    boolean resIsDownOk(int i) {
        // The download counts as complete once the local file size reaches the expected size.
        return FileManager.getInstance().getFileSize(downFile[i]) >= resSize[i];
    }

    void resetChargesDataForDay() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        // Calendar months are 0-based, so 1 is added here; the other day-reset methods store the
        // raw 0-based month, so their stored dates are not comparable with these.
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        // Runs only when today is strictly later than the stored charge date, so calling it twice
        // on one day changes nothing; saveGame still runs every time.
        if (year > mChargesYear || year == mChargesYear && month > mChargesMonth
                || year == mChargesYear && month == mChargesMonth && day > mChargesDay) {
            if (iChargesTotalTime > 0) {
                // A carried total above 30 is cleared before the day arithmetic, so it starts from
                // 0.
                if (iChargesTotalTime > 30) {
                    iChargesTotalTime = 0;
                }
                if (mChargesDay != 0) {
                    if (month > mChargesMonth) {
                        // Only a one-month step where today's day is not past the last charge day
                        // is carried over; any larger gap resets the running total to 0.
                        if (day <= mChargesDay && month - mChargesMonth <= 1) {
                            if (month != 1 && month != 3 && month != 5 && month != 7 && month != 8 && month != 10
                                    && month != 12) {
                                // Months other than 1,3,5,7,8,10,12 count as 31-day gaps here,
                                // with an extra +1 added back; the others use 30. Example: last
                                // charge on day 28, today day 2 of a non-listed month, gives total
                                // + 1 - (31 - 28 + 2) = total - 4.
                                iChargesTotalTime = iChargesTotalTime + 1 - (31 - mChargesDay + day);
                            } else {
                                iChargesTotalTime -= 30 - mChargesDay + day;
                            }
                        } else {
                            iChargesTotalTime = 0;
                        }
                    } else {
                        // Same month, so the number of elapsed days is subtracted directly.
                        // Example: last day 10, today 14, total drops by 4.
                        iChargesTotalTime -= day - mChargesDay;
                    }
                }
            } else {
                iChargesTotalTime = 0;
            }
            mChargesYear = year;
            mChargesMonth = month;
            mChargesDay = day;
        }
        saveGame();
    }

    void resetGameDataForDay() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        // Lexicographic year, month, day comparison: a clock set backwards never triggers the
        // daily reset.
        if (year > mYear || year == mYear && month > mMonth || year == mYear && month == mMonth && day > mDay) {
            manager.bFirstEnterGame = true;
            manager.bDayFirstWin = true;
            bShaked = false;
            bOctoberPrized = false;
            manager.iPrizeValue[0] = 1;
            manager.iPrizeValue[1] = 1;
            manager.iPrizeValue[2] = getShakeNum(getVipLv());
            iShakeCount = 1;
            if (bLimitPayMoney) {
                iPayTotalMoney = 0;
            }
            // Any gap other than exactly one day resets the consecutive prize day to 1. A month
            // change also counts as a gap, because day 1 is never mDay + 1 there.
            if (day != mDay + 1) {
                manager.iGetPrizeDay = 1;
            }
            manager.iFreeCoinNum = manager.iPrizeNum;
            for (int i = 0; i < bGetPrize.length; i++) {
                bGetPrize[i] = false;
            }
            for (int i = 0; i < manager.iDayUseItem.length; i++) {
                manager.iDayUseItem[i] = 0;
            }
            mYear = year;
            mMonth = month;
            mDay = day;
            mHour = hour;
            mMinute = minute;
        }
        // 扣除离线期间已流逝的道具时效
        startTime = System.currentTimeMillis();
        if (manager.iDoubleScore > 0L) {
            manager.iDoubleScore = Math.max(0L, manager.iDoubleScore - (startTime - endTime));
        }
        if (manager.iLighting > 0L) {
            manager.iLighting = Math.max(0L, manager.iLighting - (startTime - endTime));
        }
        if (manager.iRecordPoker > 0L) {
            manager.iRecordPoker = Math.max(0L, manager.iRecordPoker - (startTime - endTime));
        }
        endTime = startTime;
        saveGame();
    }

    void resetMenuTip() {
        for (int i = 0; i < 6; i++) {
            iMenuTip[i] = 0;
        }
        if (!manager.btnSignOn) {
            iMenuTip[0] = 1;
        }
        for (int i = 0; i < taskInfo[0].length + taskInfo_1_5.length; i++) {
            // Indexes 0 and 1 read from iTaskFinished_1_5. From index 2 on, the index is shifted
            // by 2 into iTaskFinished[0].
            if (i != 0 && i != 1) {
                int taskIdx = i - 2;
                // Each task uses two slots in iTaskFinished: [2k] equal to -1 marks it finished
                // and [2k+1] equal to 0 marks the prize unclaimed. One such task lights the task
                // tip and stops the scan.
                if (iTaskFinished[0][taskIdx << 1] == -1 && iTaskFinished[0][taskIdx * 2 + 1] == 0) {
                    iMenuTip[2] = 1;
                    return;
                }
            } else if (iTaskFinished_1_5[i << 1] == -1 && iTaskFinished_1_5[i * 2 + 1] == 0) {
                iMenuTip[2] = 1;
                return;
            }
        }
    }

    void resetPlayerBtn() {
        boolean enabled = false;
        Player player = manager.players[0];
        selectV.removeAllElements();
        for (int i = 0; i < player.pokerList.size(); i++) {
            Poker poker = player.pokerList.elementAt(i);
            if (poker.state == 1) {
                selectV.add(poker);
            }
        }
        // 0:自由出牌 1:需压上家 2:需压下家
        int i;
        // The previous player's shown cards take priority over the next player's when deciding
        // which hand must be beaten.
        if (player.prePlayer.pokerForViewList.size() > 0) {
            i = 1;
        } else if (player.nextPlayer.pokerForViewList.size() > 0) {
            i = 2;
        } else {
            i = 0;
        }
        if (i == 0) {
            // Type 14 is treated as an unplayable selection, so the play button stays disabled for
            // it.
            if (manager.checkPokerType(selectV).type != 14) {
                btnPlaying[3].bEnble = true;
            } else {
                btnPlaying[3].bEnble = false;
            }
        } else {
            PokerType type = manager.checkPokerType(selectV);
            if (type.type != 14) {
                if (isBigType(type, i == 1 ? player.prePlayer.pokerType : player.nextPlayer.pokerType)) {
                    btnPlaying[3].bEnble = true;
                } else {
                    btnPlaying[3].bEnble = false;
                }
            } else {
                btnPlaying[3].bEnble = false;
            }
        }
        // The second button is enabled whenever at least one card is selected.
        btnPlaying[1].bEnble = selectV.size() > 0 ? true : enabled;
    }

    void resetRubPoker() {
        int i = 0;
        iRubPokerNum = 0;
        Player currPlayer = manager.currPlayer;
        for (; i < 13; i++) {
            // Fills slots 0 to 12 with 2, 6, 10 … 50 (4*i + 2), and slot 13 with 52.
            rubPoker[i] = (i << 2) + 2;
        }
        rubPoker[13] = 52;
    }

    void resetSignDataForDay() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        if (year > mSignYear || year == mSignYear && month > mSignMonth
                || year == mSignYear && month == mSignMonth && day > mSignDay) {
            manager.iSignDayOn = true;
            manager.btnSignOn = false;
            iSignMysteryGetCoin = true;
            manager.iSignDayNum++;
            mSignYear = year;
            mSignMonth = month;
            mSignDay = day;
        }
        saveGame();
    }

    void resetSnowPos(ImgEff eff) {
        eff.x = getRand(SCREEN_WIDTH);
        eff.y = 0;
        int rand = getRand(8);
        // Horizontal speed is a random magnitude 0 to 7 with a random sign; vertical speed ranges
        // from 4 to 11.
        eff.spdx = (getRand(8) < 4 ? 1 : -1) * rand;
        eff.spdy = getRand(8) + 4;
    }

    void resetSuperBuyCount() {
        // Super-buy count is twice the VIP level.
        manager.iVipBuyCount = getVipLv() * 2;
    }

    void resetTopEff(int i) {
        float baseY = SCREEN_HEIGHT - getY(278);
        int stringWidth = g.stringWidth(currTopTip);
        // Computes (SCREEN_WIDTH - stringWidth) / 2, because subtraction binds tighter than >>.
        // Example: width 480, text 200 gives 140.
        int startX = SCREEN_WIDTH - stringWidth >> 1;
        topTipEff[i][1] = (short) (int) (baseY + getRand((int) getY(24)));
        topTipEff[i][2] = 0;
        if (i == 0) {
            // Effect 0 starts left of the text; other indexes start right of its end.
            topTipEff[i][0] = (short) (startX - getRand((int) getX(16)));
        } else {
            topTipEff[i][0] = (short) (stringWidth + startX + getRand((int) getX(12)));
        }
    }

    void resetWaiting() {
        iPlayState = 0;
        iPlayingWait = 0;
    }

    void resetgetVipGoldDataForDay() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        if (year > mGetVipYear || year == mGetVipYear && month > mGetVipMonth
                || year == mGetVipYear && month == mGetVipMonth && day > mGetVipDay) {
            bGetVipGold = true;
            mGetVipYear = year;
            mGetVipMonth = month;
            mGetVipDay = day;
        }
        saveGame();
    }

    void resumeTimeDown() {
        if (manager.currPlayer != null) {
            bStopTime = false;
            // Shifts the start time back by the remaining countdown so the timer resumes from
            // where it stopped.
            manager.currPlayer.iTimeDownStart = System.currentTimeMillis() - iTimeDownM;
        }
    }

    @Override
    public void run() {
        // The same run method serves three threads and branches on which thread is executing it.
        if (Thread.currentThread() == thread) {
            // 游戏主循环，每帧至少50毫秒
            while (bGameRunning) {
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Frame counter, incremented once per loop.
                    iLongTime = 1L + iLongTime;
                    updateGame();
                    draw();
                    // Key input is cleared after each frame, so a press is handled by exactly one
                    // update.
                    iPressedKey = 0;
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    // Sleeps only for the rest of a 50 ms frame. A frame measured at 0 ms does not
                    // sleep at all.
                    if (elapsed > 0L && elapsed < 50L) {
                        Thread.sleep(50L - elapsed);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        if (Thread.currentThread() == netThread) {
            runHttp();
        } else if (Thread.currentThread() == imgThread) {
            // 上传头像
            String baseUrl = "http://landlords.example:8180/games-landlords";
            if (iTest == 1) {
                baseUrl = "http://landlords-test.example:8280/games-landlords";
            } else if (iTest == 2) {
                baseUrl = "http://192.168.0.150:8080/games-landlords";
            } else if (iTest == 3) {
                baseUrl = "http://192.168.10.122/games-landlords";
            }
            iNetCode = httpConnect(new StringBuilder(String.valueOf(baseUrl)).append("/landlords/updateImg").toString(),
                    GameActivity.instance.headImage);
        }
    }

    void runHttp() {
        debug("run http");
        iNetCode = httpConnect(httpUrl, httpRequestString);
    }

    /** 存档：先写SD卡，再写应用私有目录 */
    void saveGame() {
        debug("save game");
        // In any test mode the save is written to a separate file name.
        if (iTest != 0) {
            fileName = "sys_test";
        }
        iSaveTime = System.currentTimeMillis();
        try {
            if (Environment.getExternalStorageState().equals("mounted")) {
                File dir = new File(SdCardDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File saveFile = new File(new StringBuilder(String.valueOf(SdCardDir)).append(fileName).toString());
                FileOutputStream out;
                // If createNewFile fails, the stream is null; the IOException catch then skips the
                // SD copy.
                if (!saveFile.exists()) {
                    boolean created = saveFile.createNewFile();
                    out = null;
                    if (created) {
                        out = new FileOutputStream(saveFile);
                    }
                } else {
                    out = new FileOutputStream(saveFile);
                }
                DataOutputStream dataOut = new DataOutputStream(out);
                saveGame(dataOut);
                dataOut.close();
                out.close();
            }
        } catch (IOException e) {
            // The storage warning is shown only for IOException and only when bHaveSdCard is set.
            if (bHaveSdCard) {
                initMsgBox("\u5b58\u6863\u5931\u8d25\uff0c\u4e3a\u4fdd\u8bc1\u60a8\u6b63\u5e38\u6e38\u620f\uff0c\u8bf7\u6e05\u7406SD\u5361\uff0c\u4fdd\u8bc1\u6e38\u620f\u6570\u636e\u6b63\u5e38\u5b58\u50a8\uff01",
                        "\u8b66\u544a", 0);
            }
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The private-storage copy is always written, even if the SD card write failed or the card
        // is absent.
        try {
            FileOutputStream out = ctx.openFileOutput(fileName, 0);
            DataOutputStream dataOut = new DataOutputStream(out);
            saveGame(dataOut);
            dataOut.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
