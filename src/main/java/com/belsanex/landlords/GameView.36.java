package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.imageCache.AsyncImageLoader;
import com.belsanex.imageCache.ImageCallBack;
import com.belsanex.sound.GameSoundPool;
import com.belsanex.sound.SoundBackGround;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {
    static int                                SCREEN_WIDTH, SCREEN_HEIGHT;
    CGraphics                                 g                                   = null;
    static boolean                            bShow2Coin                          = false;

    static float                       iVolumn                             = 1f;
    static boolean                            bSoundOn                            = true;
    boolean                                   bAutoDownload                       = true;
    boolean                                   bRefreshTop                         = false;
    boolean                                   bErrorloadCoin                      = false;
    boolean                                   bNeedUpdate                         = false;
    long                                      iSaveTime;
    int                                       iNoSdTipNum;
    String                                    loadImei;

    static int                                iExitState;
    static int                                iExitScore;
    static int                                iExitCoin;


    private static int mYear, mMonth, mDay, mHour, mMinute;
    static long startTime;

    static final String         SdCardDir;
    static String fileName;

    private static int mSignYear, mSignMonth, mSignDay;
    static int[][]                            iSignPackageTaskFinished;
    private static int mGetVipYear, mGetVipMonth, mGetVipDay;
    static boolean                            bUseSystemHead;
    private static int mChargesYear, mChargesMonth, mChargesDay;

    NinePatch                                 npRoomBg;
    NinePatch                                 npRoomItemBg;
    int                                       iRotOpen;
    int[]                                     iRotPr;
    int                                       iChargeOpen;
    int                                       iChargePr;
    int                                       iLoginOpen;
    int                                       iLoginPr;
    int                                       iShowNotice;
    int                                       iShakeCount;
    int                                       iShakePay;
    boolean                                   bShaked;
    boolean                                   bOctoberPrized;
    int[][]                                   iDoubleRoom;
    String                                    strRoomTitle;
    String                                    strRoomRules;
    boolean                                   bAgreeProtocol;
    UIButton                                  btnConfirm;
    boolean                                   iSignBagShow;
    boolean                                   bShowTip;
    boolean[]                                 bBookBuy;
    boolean                                   bPrizeItemOpen;
    int[]                                     shopPrice;
    int[][]                                   iBuyRecord;
    boolean                                   bLimitPayMoney;
    int                                       iPayTotalMoney;
    int                                       iPayCount;
    int                                       iPayFailedCount;
    byte                                      iOpenCoinLimit;
    boolean                                   bShowCoinLimit;
    boolean                                   bFestivalTaskStart;
    int[][]                                   iFestivalTaskValue;
    int                                       iFestivalTaskNum;
    int                                       iTaskY;
    boolean                                   bTaskMove;
    int                                       iTaskMaxH;
    int[]                                     isDefaultFestivalGet;
    int[]                                     isDefaultFestivalFinished;
    int[]                                     isFestivalFinished;
    int                                       iChargesTotalTime;
    int                                       iSaveCharges;
    int[][]                                   iUserPayCount;

    /**
     * Writes the whole save record as one fixed sequence with no field tags, so a loader must read
     * every field in exactly this order and type; inserting, removing or reordering any write
     * shifts every later field.
     */
    boolean saveGame(DataOutputStream dos) {
        try {
            dos.writeUTF(manager.sid);
            dos.writeFloat(iVolumn);
            dos.writeBoolean(bSoundOn);
            dos.writeInt(mYear);
            dos.writeInt(mMonth);
            dos.writeInt(mDay);
            dos.writeLong(startTime);
            dos.writeUTF(manager.players[0].name);
            dos.writeInt(manager.players[0].iHeadIdx);
            dos.writeInt(getValue(manager.players[0].iGameNum));
            dos.writeInt(getValue(manager.players[0].iWinNum));
            dos.writeInt(getValue(manager.iScore));
            // The coin field is written as getValue of the stored coin minus 10, unlike the
            // neighbouring fields which pass the stored value straight to getValue; a reader must
            // undo exactly this arithmetic.
            dos.writeInt(getValue(manager.iCoin - 10));

            dos.writeLong(manager.iVip);
            dos.writeLong(manager.iDoubleScore);
            dos.writeLong(manager.iLighting);
            dos.writeLong(manager.iTreasure);

            dos.writeInt(manager.iFreeCoinNum);
            dos.writeInt(manager.iGetPrizeDay);
            for (int i = 0; i < 3; i++) {
                dos.writeByte(manager.iPrizeValue[i]);
            }
            // 写入任务完成信息
            for (int i = 0; i < iTaskFinished.length; i++)
                for (int j = 0; j < iTaskFinished[i].length; j++)
                    dos.writeInt(iTaskFinished[i][j]);
            for (int i = 0; i < 4; i++)
                dos.writeBoolean(bGetPrize[i]);
            dos.writeInt(iExitState);
            dos.writeInt(iExitScore);
            dos.writeInt(iExitCoin);
            dos.writeFloat(GameSoundPool.iVolume);
            // A null head URL is written as an empty string because writeUTF needs a non-null
            // value.
            dos.writeUTF(manager.players[0].imgUrl == null ? "" : manager.players[0].imgUrl);
            dos.writeBoolean(bUseSystemHead);
            dos.writeInt(manager.iRandWin);
            dos.writeInt(manager.iRandLose);
            dos.writeInt(manager.iPrizeNum);
            dos.writeInt(manager.iPrizeCoin);
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 7; j++) {
                    dos.writeInt(iBuyRecord[i][j]);
                }
            }
            dos.writeBoolean(bAutoDownload);
            dos.writeInt(manager.iDoubleMax);
            dos.writeInt(manager.iDoubleCoinMax);
            dos.writeInt(manager.iDoublePlayCount);
            dos.writeInt(manager.iWinSetFee);
            dos.writeInt(manager.iLostSetFee);
            dos.writeInt(getValue(roomValues[1][0]));
            dos.writeInt(getValue(manager.iDoubleStart));
            dos.writeBoolean(manager.bGetCoinSrc);
            dos.writeInt(manager.iCoinSrc);
            debug("save iCoinSrc =" +  manager.iCoinSrc);
            
            dos.writeInt(manager.iCoinWin);
            debug("save iCoinWin =" +  manager.iCoinWin);
            
            dos.writeInt(manager.iCoinPrize);
            debug("save iCoinPrize =" +  manager.iCoinPrize);
            
            dos.writeInt(manager.iCoinRoomPrize);
            debug("save iCoinRoomPrize =" +  manager.iCoinRoomPrize);
            
            // Falls back to GameActivity.IMEI when no loadImei is held.
            dos.writeUTF(loadImei != null ? loadImei : GameActivity.IMEI);
            dos.writeByte(manager.players[0].iSex);
            for (int i = 0; i < iTaskFinished_1_5.length; i++)
                dos.writeInt(iTaskFinished_1_5[i]);
            // This string field stores 4000 instead of the live coin value whenever bErrorloadCoin
            // is set.
            dos.writeUTF(stringFromJNI(""+(bErrorloadCoin? 4000 :getValue(manager.iCoin) )));
            dos.writeBoolean(bBookBuy[0]);
            dos.writeInt(iBuyRecord[0][7]);
            dos.writeInt(iBuyRecord[1][7]);
            dos.writeBoolean(bGetPrize[4]);
            dos.writeLong(manager.iRecordPoker);
            // Before writing, item counts 0 to 5 above 99 are clamped down to 99 in memory as well
            // as in the file, so saving also changes the live state.
            for (int i = 0; i < 6; i++) {
                if (getValue(manager.iItemNum[i]) > 99) {
                    manager.iItemNum[i] = setValue(99);
                }
                dos.writeInt(manager.iItemNum[i]);
                dos.writeInt(manager.iUseItemNum[i]);
                dos.writeInt(manager.iGetItemNum[i]);
            }
            // Indices 8 to 13 of both iBuyRecord rows go here, interleaved row 0 then row 1 for
            // each index; index 7 was written separately just above.
            for (int i = 8; i < 14; i++) {           
                dos.writeInt(iBuyRecord[0][i]);
                dos.writeInt(iBuyRecord[1][i]);
            }
            dos.writeBoolean(bPrizeItemOpen);
            dos.writeBoolean(bShow2Coin);
            for (int i = 0; i < 5; i++) {
                dos.writeInt(manager.iRandWins[i][0]);
                dos.writeInt(manager.iRandWins[i][1]);
            }
            for (int i = 0; i < 6; i++) {           
               dos.writeInt(manager.iDayUseItem[i]);
            }
           // iRandWins is written a second time here over its full length, after the first five
           // pairs above; both copies must be read back in this order.
           for (int i = 0; i < manager.iRandWins.length; i++) {
                dos.writeInt(manager.iRandWins[i][0]);
                dos.writeInt(manager.iRandWins[i][1]);
            }
            for (int i = 0; i < manager.iRoomCoinNum.length; i++) {
                dos.writeInt(manager.iRoomCoinNum[i][0]);
                dos.writeInt(manager.iRoomCoinNum[i][1]);
            }
            for (int i = 0; i < 2; i++) {
                dos.writeInt(iDoubleRoom[i][0]);
                dos.writeInt(iDoubleRoom[i][1]);
            }
            dos.writeByte(iOpenCoinLimit);
            dos.writeBoolean(bShowCoinLimit);
            dos.writeInt(iPayCount);
            dos.writeInt(iPayFailedCount);
            dos.writeBoolean(bFirstGetPrize);
            //转盘
            dos.writeInt(iRotOpen);
            for (int i = 0; i < iRotPr.length; i++) {
                dos.writeInt(iRotPr[i]);
            }
            //首冲
            dos.writeInt(iChargeOpen);
            dos.writeInt(iChargePr);
            //登录有礼
            dos.writeInt(iLoginOpen);
            dos.writeInt(iLoginPr);
            dos.writeInt(iShowNotice);
            dos.writeInt(iShakeCount);
            dos.writeInt(iShakePay);
            for (int i = 0; i < iUserPayCount.length; i++) {
                dos.writeInt(iUserPayCount[i][0]);
                dos.writeInt(iUserPayCount[i][1]);
            }
            dos.writeLong(iSaveTime);
            dos.writeInt(iNoSdTipNum);
            dos.writeInt(manager.iVipBuyCount);
            for (int i = 0; i < 7; i++) {
                dos.writeInt(manager.iSignValue[i]);
            }
            //签到数据
            dos.writeInt(mSignYear);
            dos.writeInt(mSignMonth);
            dos.writeInt(mSignDay);
            dos.writeBoolean(manager.btnSignOn);
            dos.writeBoolean(iSignBagShow);
            dos.writeInt(manager.iSignDayNum);
            dos.writeInt(manager.iSuccScore);
            
            for (int i = 0; i < iSignPackageTaskFinished.length; i++) {
                for (int j = 0; j < iSignPackageTaskFinished[i].length; j++) {
                    dos.writeInt(iSignPackageTaskFinished[i][j]);
                }
            }
            dos.writeInt(iFestivalTaskNum);
            // The festival task values are written only while the event is running and the array
            // is non-empty, yet iFestivalTaskNum is always written just before. The reader must
            // check the same condition to know whether 27 ints per task follow. Each row must hold
            // at least 27 entries and there must be at least iFestivalTaskNum rows.
            if (bFestivalTaskStart && iFestivalTaskValue != null && iFestivalTaskValue.length != 0) {
                 for (int i = 0; i < iFestivalTaskNum; i++) {
                     for (int j = 0; j < 27; j++) {
                         dos.writeInt(iFestivalTaskValue[i][j]);
                    }
                }
            }
            for (int i = 0; i < isFestivalFinished.length; i++) {
                dos.writeInt(isFestivalFinished[i]);
            }
            
            dos.writeBoolean(manager.bShowProtocol);
            // This int is present only when bLimitPayMoney is true, so the reader has to know that
            // flag's value before it gets here.
            if (bLimitPayMoney) {
                dos.writeInt(iPayTotalMoney);
            }
           
            
            dos.writeInt(mGetVipYear);
            dos.writeInt(mGetVipMonth);
            dos.writeInt(mGetVipDay);
            for (int i = 0; i < 3; i++) {
                dos.writeInt(isDefaultFestivalGet[i]);
                dos.writeInt(isDefaultFestivalFinished[i]);
                
            }
            dos.writeInt(iChargesTotalTime);
            dos.writeInt(mChargesYear);
            dos.writeInt(mChargesMonth);
            dos.writeInt(mChargesDay);
            dos.writeInt(iSaveCharges);
            dos.writeBoolean(manager.bEnterGameOnce);
            dos.writeInt(mHour);
            dos.writeInt(mMinute);
            dos.writeBoolean(manager.bRepeatPay);
            // Writes iBuyRecord indices 7 up to shopPrice.length for both rows. This overlaps the
            // entries already written at 7 and at 8 to 13, so the rows must hold at least
            // shopPrice.length entries.
            for (int i = 0; i < 2; i++) {
                for (int j = 7; j < shopPrice.length; j++) {
                    dos.writeInt(iBuyRecord[i][j]);
                }
            }
            // Item indices 6 to 15 are clamped to 99 and written the same way as the first six, so
            // the item arrays need at least 16 entries.
            for (int i = 6; i < 16; i++) {
                if (getValue(manager.iItemNum[i]) > 99) {
                    manager.iItemNum[i] = setValue(99);
                }
                dos.writeInt(manager.iItemNum[i]);
                dos.writeInt(manager.iUseItemNum[i]);
                dos.writeInt(manager.iGetItemNum[i]);
            }
            dos.writeLong(manager.iVipScore);
            dos.writeInt(manager.iVipMoney);
            dos.writeBoolean(manager.bFirstEnterGame);
            dos.writeBoolean(manager.bDayFirstWin);
            dos.writeBoolean(bShaked);
            dos.writeBoolean(bOctoberPrized);
            
            
        } catch(Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Stores only the bNeedUpdate flag, in the file named fileName plus "v1.0". It prefers
     * external storage when it is mounted and uses app-private storage when creating the file
     * there fails.
     */
    void saveGameUpdate() {
        try {
            FileOutputStream file = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = new File(SdCardDir);
                if (!sdCardDir.exists())
                    sdCardDir.mkdirs();
                // SdCardDir is concatenated directly with the file name, so it must end with a
                // path separator.
                File sdCardFile = new File(SdCardDir+ fileName+"v1.0");
                if (!sdCardFile.exists()) {
                    if (sdCardFile.createNewFile())
                        file = new FileOutputStream(sdCardFile);
                    else
                        file = ctx.openFileOutput(fileName+"v1.0", Context.MODE_PRIVATE);
                } else
                    file = new FileOutputStream(sdCardFile);
            } else{
                file = ctx.openFileOutput(fileName+"v1.0", Context.MODE_PRIVATE);
            }
            DataOutputStream dos = new DataOutputStream(file);
            dos.writeBoolean(bNeedUpdate);
            dos.close();
            file.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    Context                                   ctx;

    ManagerPlayer                             manager;

    // =========游戏数据==============
    int                                       iPlayState;

    int                                       iPlayingWait;

    int[][]                                   roomValues;
  

    /**
     * Stores a copy of the played type, not the caller's object, in the player's ptPre or ptNext
     * history. It also subtracts each played card from the player's per-value count of cards still
     * unplayed.
     */
    void savePoker(Player user, PokerType pt, Vector<Poker> vPokers, boolean bPre) {

        PokerType npt = new PokerType();
        npt.type = pt.type;
        npt.value = pt.value;
        npt.len = pt.len;

        npt.iWithNum = pt.iWithNum;
        npt.setWithValues(pt.withValues);
        if (bPre) {
            user.ptPre.addElement(npt);
        } else {
            user.ptNext.addElement(npt);
        }

        for (int i = 0; i < vPokers.size(); i++) {
            Poker poker = (Poker) vPokers.elementAt(i);
            // Poker.value indexes iCardNumLeft directly, so it must lie within that array's range.
            user.iCardNumLeft[poker.value]--;
        }
        
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    // 下载头像
    NinePatch        npButton0;
    Bitmap[]                    imgUi;
    String[]                    imgFeeUrl;
    Bitmap[]                    imgFeeHead;
    
    public void setFeeHeadUrl(String url, int nIdx) {
        System.out.println("player setHeadUrl = " + url);
        imgFeeUrl[nIdx] = url;
        // A null URL clears the head image for that slot instead of starting a load.
        if (imgFeeUrl[nIdx] == null)
            imgFeeHead[nIdx] = null;
        else {
            // A cached drawable is returned right away and set below, while an uncached one
            // arrives later through the callback, possibly on another thread.
            Drawable cacheImage = AsyncImageLoader.getInstence().loadDrawable(imgFeeUrl[nIdx], nIdx, new ImageCallBack() {
                @Override
                public void imageLoaded(Drawable d, int idx, String url) {
                    System.out.println("imageLoaded setHeadUrl callback");

                    if (d != null) {
                        BitmapDrawable drawable = (BitmapDrawable) d;
                        imgFeeHead[idx] = drawable.getBitmap();
                    }
                }

                @Override
                public void imageLoadedFailed(int idx, String url) {
                    imgFeeHead[idx] = null;
                }
            });
            if (cacheImage != null) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) cacheImage;
                imgFeeHead[nIdx] = bitmapDrawable.getBitmap();

            }
        }
    }

    /** 按当前礼品任务统计玩家打出的牌型次数 */
    void setPrizeValue() {
        Player currPlayer = manager.currPlayer;
        // Counts only for a player whose type is 1. Each prize task index is tied to one hand type
        // code, and any other index counts nothing.
        if (currPlayer.type == 1) {
            switch (iPrizeTaskIdx) {
            case 0:
                if (currPlayer.pokerType.type == 13)
                    iPrizeTaskValue[iPrizeTaskIdx]++;
                break;
            case 1:
                if (currPlayer.pokerType.type == 12)
                    iPrizeTaskValue[iPrizeTaskIdx]++;
                break;
            case 2:
                if (currPlayer.pokerType.type == 8)
                    iPrizeTaskValue[iPrizeTaskIdx]++;
                break;
            case 3:
                if (currPlayer.pokerType.type == 7)
                    iPrizeTaskValue[iPrizeTaskIdx]++;
                break;
            case 4:
                if (currPlayer.pokerType.type == 9)
                    iPrizeTaskValue[iPrizeTaskIdx]++;
                break;
            case 5:
                if (currPlayer.pokerType.type == 2)
                    iPrizeTaskValue[iPrizeTaskIdx]++;
                break;
            case 6:
                if (currPlayer.pokerType.type == 1)
                    iPrizeTaskValue[iPrizeTaskIdx]++;
                break;
            default:
                break;
            }
        }
    }

    void setRoomInfo(String title, String rules) {
        strRoomTitle = title;
        strRoomRules = rules;
    }

    static int[][]                            iTaskFinished;
    int[]                                     iTaskFinished_1_5;

    String[][]           taskInfo;
    int[][]              taskValue;

    static boolean[]                          bGetPrize;

 
    // 礼品顺序
    int                                       iPrizeTaskIdx;
    int[]                                     iPrizeTaskValue;

    // ==============================================

    // 提示信息显示
    int                                       iTipTime;
    String                                    tipMsg;
    static String                             strProtocol;

    
    void setSeedTime() {
        iLostTime = System.currentTimeMillis();
    }
    
    /** 设置当前任务状态 */
    void setTaskData(int _iType, int _iValue, int _iDay) {
        // A slot at even index 2*type holds progress, and -1 there means the task is done. The
        // goal is read from taskValue at the odd index 2*type+1; for example, type 2 uses progress
        // slot 4 and goal slot 5.
        if (iTaskFinished[_iDay][(_iType << 1)] != -1) {
            if (iTaskFinished[_iDay][(_iType << 1)] + _iValue >= taskValue[_iDay][(_iType << 1) + 1]) {
                iTaskFinished[_iDay][(_iType << 1)] = -1;
                // Tasks for day index 1 are completed without showing a tip.
                if (_iDay != 1)
                    showTip(("任务【" + taskInfo[_iDay][_iType] + "】完成"), 20);
            } else {
                iTaskFinished[_iDay][(_iType << 1)] += _iValue;
            }
        }
    }

    void setTreasureTime() {
        setSeedTime();
        // Resets the seed time so the 300000 treasure count is measured from now.
        manager.iTreasure = 300000;
    }

    void setVolumn(float iVac, int iType) {
        // Clamps the volume into the 0 to 1 range before applying it. Type 0 sets the background
        // music volume and any other type sets the sound effects volume.
        if (iVac > 1f) {
            iVac = 1f;
        } else if (iVac < 0f) {
            iVac = 0f;
        }

        if (iType == 0) {
            iVolumn = iVac;
            SoundBackGround.setVolumn(iVolumn);
        } else{
            GameSoundPool.iVolume = iVac;
        }
    }

    void setWaiting() {
        iPlayState = 1;
        iPlayingWait = 20;
    }

    long                                      iLostTime;
    String                                    netErr;

    void showNetErr() {
        // The toast and the dialog below are posted to the UI thread because this view may call
        // them from its worker thread.
        GameActivity.instance.runOnUiThread(new Runnable() {
            public void run() {
                GameActivity.instance.showToast(netErr);
            }
        });
    }

    ProgressDialog      netDialog;
    String              strNetWait;

    public void showNetView(String strInfo) {
        strNetWait = strInfo;
        GameActivity.instance.runOnUiThread(new Runnable() {
            public void run() {
                // One dialog is created lazily and reused, and it cannot be cancelled by the user,
                // so code elsewhere must dismiss it.
                if (netDialog == null) {
                    netDialog = new ProgressDialog(ctx);
                }
                netDialog.setCancelable(false);
                netDialog.setMessage(strNetWait);
                netDialog.show();
            }
        });
    }
    boolean                     bFirstGetPrize;

   

    byte                      iNoteState;

    float               iNoteH;
    int                         iNoteY;
    int                         iNoteSpd;

    void showNote() {
        iNoteState = 1;
        iNoteH = getY(80);
        iNoteSpd = 2;
        iNoteY = 0;
        bTaskMove = false;
        bRefreshTop = false;

        startHttp(3,false);
    }
    
    NinePatch                   npBack2;
    UIButton btnBack;
    
    void showProtocol() {
        g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0x88000000);
        btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
        btnBack.draw(g);
        
        float y=getY(74), x;
        float w=SCREEN_WIDTH-getX(20), h=SCREEN_HEIGHT-y-getY(48);
        x=0+getX(10);
        g.drawNinePatch(npRoomBg, x, y, w, h);
        
        // The confirm button is centred, using a quarter of the screen width from 3/8 to 5/8; the
        // label and checkbox are placed 100 scaled units to its right.
        btnConfirm.setRect(SCREEN_WIDTH * 3 / 8, y + h-getY(8)-npButton0.getHeight(), SCREEN_WIDTH >> 2, npButton0.getHeight());
        btnConfirm.draw(g);
        g.setColor(0xffffffff);
        g.setTextSize(getX(30));
        g.drawString("接受本协议",(SCREEN_WIDTH * 3 / 8+(SCREEN_WIDTH >> 2)+getX(100)),y + h-getY(8)-npButton0.getHeight(), 0);
        g.setTextSize(getX(20));
        
        if (bAgreeProtocol) {
            // When agreed, the check mark image 78 is drawn over the empty box image 79.
            g.drawImage(imgUi[79], SCREEN_WIDTH * 3 / 8+(SCREEN_WIDTH >> 2)+getX(100)-getX(30), y + h-getY(8)-npButton0.getHeight()+getY(10), 0);
            g.drawImage(imgUi[78], SCREEN_WIDTH * 3 / 8+(SCREEN_WIDTH >> 2)+getX(100)-getX(30), y + h-getY(8)-npButton0.getHeight()+getY(10), 0);
        } else {
            g.drawImage(imgUi[79], SCREEN_WIDTH * 3 / 8+(SCREEN_WIDTH >> 2)+getX(100)-getX(30), y + h-getY(8)-npButton0.getHeight()+getY(10), 0);
        }
        y += getY(20);
        x+=getX(10);
        w-=getX(20);
        g.drawNinePatch(npRoomItemBg, x, y, w, h-getY(100));

        
        // iTaskY is the scroll offset, so it is negative or zero when the text is scrolled up,
        // matching the -iTaskY passed to the roll bar.
        y += iTaskY;
        g.setClip(getX(10),getY(74+10)+getY(15), SCREEN_WIDTH,SCREEN_HEIGHT-getY(152+76)); 
       
        
        g.setColor(0xffffffff);
        
        
        g.drawTextArea(strProtocol, 0, (x+getX(10)), y + getY(10),(int)w, Integer.MAX_VALUE);
        g.drawTextArea(strProtocol, 0, (x+getX(10)) , y + getY(10),(int)w, Integer.MAX_VALUE);
        // The scroll limit is the height of the laid-out text plus a 144 scaled margin, and it
        // comes from the last drawTextArea call.
        iTaskMaxH = g.iLines * g.iLineHeight;
        iTaskMaxH += (int) getY(144);
    
        g.cleanClip();
        g.drawRollBar((int)(SCREEN_WIDTH-getX(20)), (int)(getY(74+10)), (int)(getX(10)), (int)(SCREEN_HEIGHT-getY(76+46)), -iTaskY,(int) (SCREEN_HEIGHT -getY(152)) , iTaskMaxH);
        g.setTextSize(getX(24));
    }
    
    void showTip(String msg, int iSeconds) {
        debug("show tip:"+msg) ;
        tipMsg = msg;
        // The timer is twice the number of seconds, which implies it counts down in half-second
        // steps; 20 seconds gives 40.
        iTipTime = (iSeconds << 1);
        bShowTip = true;
    }
}
