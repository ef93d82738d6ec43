package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.HashMap;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {

    static int SCREEN_WIDTH;// 屏幕宽度
    static int[][] iSignPackageTaskFinished;
    static boolean bUseSystemHead;
    static String strUserAgreement;
    String netErr;
    boolean bOpenScoreRoom = true;
    boolean bOpenEncrypt = true;
    CGraphics g = null;
    byte iGameState = 15;
    boolean bRefreshTop = false;
    boolean bCoinErr = false;
    boolean bNeedUpdate = false;
    private int top;

    boolean bLimitOpenRoomFee;

    long iCurrTimeFromSer;
    int iRoomIdx;
    String strNote;
    Vector<String> noteList;
    int iNoteIdx;
    int iNoteTipTime;
    long iNoteCurrTime;

    int iRotOpen;
    int[] iRotPr;
    int iChargeOpen;
    int iChargePr;
    int iLoginOpen;
    int iLoginPr;
    int iShowNotice;
    String strNotice;
    boolean bShowNotice;
    int iShakePay;

    int[][] iDoubleRoom;
    String strRoomTitle;

    Top[] listRoomTop;
    int[] iSignGetCoin;
    int signPackageListLenth;
    String[] signPackageName;
    int[] iConditionSignDays;
    int[] iConditionScoreMin;
    int[] iConditionScoreMax;
    int[] iConditionVipMin;
    int[] iConditionVipMax;
    int[] iPrizeScore;
    int[] iPrizeCoin;
    int iPrizeNum;
    int[] iPrizeSuccScore;
    int[] iPrizeVipScore;
    int[][] iPrizeItemOne;
    int[][] iPrizeItemTwo;
    int[] iPrizeFee;
    String[][] signPackageInfo;
    String[] signPackageValue;
    int[] signPackageTaskCoin;
    String[][] signPackageContent;
    int[] iSignPackPressIdx;
    int iShopPressIdx;
    String info;
    String[] taskInfo_1_5;

    int[] iTaskFinished_1_5;
    int[][] iFestivalTaskTempValue;
    int[][] iFestivalTaskValue;
    int[][] iFestivalCondiValue;
    int[][] iSerFestivalTaskValue;
    String[] showFeeTel;
    int[] chargeMoney;
    int showFeeNum;
    String[] showFeeName;

    // 下载人脸的URL
    String[] showFeeUrl;
    String[] imgFeeUrl;
    Bitmap[] imgFeeHead;

    boolean bFestivalTaskOn;
    int iFestivalTaskNum;
    String[] iFestivalTaskName;
    int[] iBuyContentItemLen;
    int[][] iBuyContentItemOne;
    int[][] iBuyContentItemTwo;
    int[] iUseContentItemLen;
    int[][] iUseContentItemOne;
    int[][] iUseContentItemTwo;
    int[][] iGetContentItemOne;
    int[][] iGetContentItemTwo;
    int iGetContentItemLen;
    String[] serFestivalStartTakeTime;
    String[] serFestivalEndTakeTime;
    String[] serFestivalStartTaskTime;
    String[] serFestivalEndTaskTime;
    HashMap<Integer, Long> hashMap;
    int[] iSerFestivalTaskGetCoins;
    int[] iSerFestivalTaskGetScores;
    int[] iSerFestivalTaskGetSuccScores;
    int[] iSerFestivalTaskGetVips;
    int[] iSerFestivalTaskFee;
    int[] iFestTaskPressIdx;
    int iTaskTab;

    int[] isFestivalFinished;
    int condiNum;
    boolean[] binTop;
    Top[][] listTop;
    int iTopPrizeCoin;
    int iHelpVer;
    Bitmap[] imgHead;
    byte iSelectIdx;
    int iBagCharges;
    int iChargesTotalTime;
    int iSaveCharges;
    Vector<CMsg> msgList;
    int iMsgPos;
    int iMsgSize;

    int iTopIdx;
    Vector<String> vNote;

    ManagerPlayer manager;

    void parseCmd(String str, int pid) {
        debug("parsecmd " + str);
        str = bOpenEncrypt && pid != 2 ? StringUtils.decrypt(str) : str;
        try {
            Json p = new Json(str);
            int cmd = pid == -1 ? p.getInt("pid") : pid;
            int r = p.getInt("r");
            int i, n, m;
            String sid = p.getString("sid");
            String msg = p.getString("msg");

            JSONArray list2;
            JSONArray list = p.getJSONArray("rpwl2");
            for (i = 0; i < list.length() && i < manager.iRandWins.length; i++) {
                JSONObject a = (JSONObject) list.getJSONObject(i);
                int x = a.getInt("pct");
                int y = a.getInt("plt");
                if (x > 0) {
                    manager.iRandWins[i][0]=x;
                }
                if (y > 0) {
                    manager.iRandWins[i][1]=y;
                }
            }
            saveGame();
            if (r == 99) {
                bCoinErr = true;
                initMsgBox("您的账号存在异常，暂不支持游戏。", "账号异常", 6);
                saveGame();
                return;
            } else if (r == 100) {
                bNeedUpdate = true;
                saveGameUpdate();
                initMsgBox("您的游戏版本过低，请升级游戏最新版本进行游戏。", "游戏版本过低", 0);
                return;
            }

            manager.sid =
                    sid == null || sid.length() <= 0 ?
                            manager.sid :
                            sid;

            netErr = msg;
            switch (cmd) {
                case 0:// 排行榜
                    if (r == 0) {
                        iTopPrizeCoin = p.getInt("v");
                        list = p.getJSONArray("list");
                        listTop[iTopIdx] = null;
                        listTop[iTopIdx] = new Top[list.length()];
                        for (i = 0; i < list.length(); i++) {

                            listTop[iTopIdx][i] = new Top();

                            JSONObject a = (JSONObject) list.getJSONObject(i);
                            Json p2 = new Json(a.toString());

                            listTop[iTopIdx][i].sid = p2.getString("id");
                            listTop[iTopIdx][i].name = p2.getString("pn");
                            listTop[iTopIdx][i].top = p2.getInt("rk");
                            if (i == 0) {
                                binTop[iTopIdx] = listTop[iTopIdx][i].top <= 20;
                            }
                            listTop[iTopIdx][i].iHeadIdx = p2.getInt("hid");
                            listTop[iTopIdx][i].value1 = p2.getInt("v1");
                            listTop[iTopIdx][i].value2 = p2.getInt("v2");
                            listTop[iTopIdx][i].iLighting = p2.getLong("lg");
                            listTop[iTopIdx][i].imgUrl =
                                    p2.getString("url");
                            listTop[iTopIdx][i].setHeadUrl(listTop[iTopIdx][i].imgUrl);

                        }
                        if (iTopIdx == 3) showTip("100局以上，可参加胜率榜排名", 20);
                        else showTip("排行榜前20名，每天都可领取奖励", 20);
                        // 获取概率参数
                        manager.iRandWin = p.getInt("pct");
                        manager.iRandLose = p.getInt("plt");
                        manager.iPrizeNum = p.getInt("ggc");
                        manager.iPrizeCoin = p.getInt("ggn");
                        // 获取场次规则设置
                        manager.iWinSetFee = p.getInt("wg");
                        manager.iLostSetFee = p.getInt("lg");
                        saveGame();
                    } else {
                        showNetErr();
                    }

                    break;

                case 1:// 刷新房间数据
                    if (r == 0) {
                        list = p.getJSONArray("cg");
                        manager.iFightNum = p.getInt("num");
                        manager.iTop = p.getInt("top");
                        manager.iWinNum = p.getInt("wn");
                        if (bRefreshTop) {
                            listRoomTop = null;
                            list2 = p.getJSONArray("tl");
                            listRoomTop = new Top[list2.length()];
                            for (i = 0; i < list2.length(); i++) {

                                listRoomTop[i] = new Top();

                                JSONObject a = (JSONObject) list2.getJSONObject(i);
                                Json p2 = new Json(a.toString());
                                listRoomTop[i].sid = p2.getString("id");
                                listRoomTop[i].name = p2.getString("pn");
                                listRoomTop[i].top = p2.getInt("rk");
                                listRoomTop[i].value1 = p2.getInt("v1");
                            }
                        }
                        saveGame();
                        vNote.clear();
                        for (i = 0; i < list.length(); i++) {
                            String s = list.getString(i);
                            vNote.add(s);
                        }
                        manager.iRandWin = p.getInt("pct");
                        manager.iRandLose = p.getInt("plt");
                        manager.iPrizeNum = p.getInt("ggc");
                        manager.iPrizeCoin = p.getInt("ggn");
                        manager.iWinSetFee = p.getInt("wg");
                        manager.iLostSetFee = p.getInt("lg");
                        list2 = p.getJSONArray("drp");
                        for (i = 0; i < list2.length() && i < iDoubleRoom.length; i++) {
                            JSONObject a = (JSONObject) list2.getJSONObject(i);
                            new Json(a.toString());
                            if (a.getInt("dbg") > 0) {
                                iDoubleRoom[i][0] = setValue(a.getInt("dbg"));
                            }
                            if (a.getInt("dbpg") > 0) {
                                iDoubleRoom[i][2] = setValue(a.getInt("dbpg"));
                            }
                        }
                        if (iGameState == 17 && manager.iRoomIdx == 1) {
                            manager.iDoubleWinCoin = iDoubleRoom[manager.iSubRoomIdx][2];
                            manager.iDoubleFee = iDoubleRoom[manager.iSubRoomIdx][0];
                            strRoomTitle = "报名费：" + getValue(iDoubleRoom[manager.iSubRoomIdx][0])
                                    + "金币\n金币要求：" + getValue(manager.iPoints);
                        }
                        saveGame();
                    } else {
                        if (manager.iRoomIdx == 2) {
                            initMsgBox(msg, "提示", 4);
                        }
                        netErr = msg;
                    }
                    break;

                case 2:// 修改头像
                    if (r == 0) {

                        String url = p.getString("url");
                        if (iSelectIdx >= 0) manager.players[0].iHeadIdx = iSelectIdx;
                        manager.players[0].imgHead = GameActivity.instance.headImage;
                        manager.players[0].setHeadUrl(url);

                        bUseSystemHead = GameActivity.instance.headImage == null;
                        if (bUseSystemHead) {
                        } else {
                            if (iTaskFinished_1_5[2] != -1) {
                                iTaskFinished_1_5[2] = -1;
                                showTip("任务【" + taskInfo_1_5[1] + "】完成", 20);
                            }
                        }
                        saveGame();
                        netErr = "头像更新成功！";

                    } else {
                        netErr = msg;
                    }
                    break;

                case 3:// 获取通告
                    if (r == 0) {
                        list = p.getJSONArray("list");
                        iNoteCurrTime = p.getLong("time");
                        if (list.length() > 0) {
                            strNote = "";
                            noteList.clear();
                            iNoteTipTime = 0;
                            iNoteIdx = 0;
                        }
                        for (i = 0; i < list.length(); i++) {
                            String s = list.getString(i);
                            strNote += s + "\n";
                            noteList.add(s);
                        }
                    }
                    break;
                case 4:// 获取房间信息
                    if (r == 0) {
                        setRoomInfo(p.getString("info"),
                                p.getString("rl") + "\n话费券领取时间：30天");
                        iCurrTimeFromSer = p.getLong("cdt");
                        manager.iFee = setValue(p.getInt("fee"));
                        manager.iRoomTypeId = p.getInt("tid");
                        manager.iRoomId = p.getInt("rmid");
                        manager.iWinNum = p.getInt("wn");
                        manager.iTop = p.getInt("top");

                        list = p.getJSONArray("list");
                        listRoomTop = null;
                        listRoomTop = new Top[list.length()];
                        for (i = 0; i < list.length(); i++) {

                            listRoomTop[i] = new Top();

                            JSONObject a = (JSONObject) list.getJSONObject(i);
                            Json p2 = new Json(a.toString());
                            listRoomTop[i].sid = p2.getString("id");
                            listRoomTop[i].name = p2.getString("pn");
                            listRoomTop[i].top = p2.getInt("rk");
                            listRoomTop[i].value1 = p2.getInt("v1");
                        }
                        initRoomInfo();
                    } else {
                        showNetErr();
                    }
                    break;
                case 5:// 报名
                    if (r == 0) {
                        manager.iRoomId = p.getInt("rmid");
                        manager.iFightNum = p.getInt("num");
                        manager.iWinNum = p.getInt("wn");
                        manager.iTop = p.getInt("top");
                        manager.iFee = p.getInt("fee");
                        bLimitOpenRoomFee = false;
                        if (getValue(manager.iItemNum[5]) > 0) {
                            manager.iItemNum[5]--;
                        } else {
                            addCoin(-manager.iFee);
                        }
                        saveGame();

                        manager.enterRoom();
                        initReady(true);
                    } else if (r == 1) {
                        initMsgBox(msg, "提示", 3);
                    } else {
                        netErr = msg;
                        showNetErr();
                    }
                    break;
                case 6:// 开始新一局
                    if (r == 0) {
                        manager.iRoundId = p.getInt("roundid");
                        manager.iFightNum = p.getInt("num");
                        manager.iWinNum = p.getInt("wn");
                        manager.iTop = p.getInt("top");
                        bLimitOpenRoomFee = false;
                        initCallCent();
                    } else {
                        showNetErr();
                    }
                    break;
                case 7:// 获取排名列表
                    if (r == 0) {
                        list = p.getJSONArray("list");
                        manager.currMsg.topList.clear();
                        for (i = 0; i < list.length(); i++) {
                            Top top = new Top();
                            JSONObject a = (JSONObject) list.getJSONObject(i);
                            Json p2 = new Json(a.toString());
                            top.sid = p2.getString("id");
                            top.name = p2.getString("pn");
                            top.top = p2.getInt("rk");
                            top.value1 = p2.getInt("v1");
                            manager.currMsg.topList.add(top);
                        }
                    } else {
                        showNetErr();
                    }
                    break;

                case 8:// 获取话费余额
                    if (r == 0) {
                        iBagCharges = p.getInt("tc");
                        if (iChargesTotalTime == 0) {
                            iChargesTotalTime = 30;
                        }
                        iSaveCharges = iBagCharges;
                        saveGame();
                    } else {
                        showNetErr();
                    }
                    break;
                case 9:// 用户协议
                    if (r == 0) {
                        strUserAgreement = p.getString("info");
                        GameActivity.instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GameActivity.instance.showUserAgreeDialog(strUserAgreement);
                            }
                        });
                    } else {
                        showNetErr();
                    }
                    break;
                case 10:// 兑换话费
                    if (r == 0) {
                        iBagCharges = p.getInt("tc");
                        GameActivity.instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GameActivity.instance.hideExchangeView();
                            }
                        });
                        initMsgBox(msg, "兑换成功", 0);
                    } else {
                        showNetErr();
                    }
                    break;
                case 11:// 消息列表
                    if (r == 0) {
                        iMsgSize = p.getInt("size");
                        list = p.getJSONArray("list");
                        if (iMsgPos == 0) {
                            msgList.clear();
                        }
                        for (i = 0; i < list.length(); i++) {
                            JSONObject a = (JSONObject) list.getJSONObject(i);
                            Json p2 = new Json(a.toString());
                            CMsg msg3 = new CMsg();
                            msg3.id = p2.getInt("id");
                            msg3.type = p2.getInt("type");
                            msg3.info = p2.getString("info");
                            msg3.time = p2.getString("ts");
                            msg3.roomid = p2.getInt("rmid");
                            int w = msg3.type == 1 ? (int) (SCREEN_WIDTH - getX(50))
                                    : (int) (SCREEN_WIDTH - getX(75) - getX(110));
                            msg3.h =
                                    (int) (g.getTextHeight(msg3.info, w, Integer.MAX_VALUE)
                                            + getY(20) + g.iLineHeight);
                            msgList.add(msg3);
                        }
                    } else {
                        showNetErr();
                    }

                    break;
                case 12:// 活动配置
                    if (r == 0) {
                        iRotOpen = p.getInt("ro");
                        list = p.getJSONArray("rpr");
                        for (i = 0; i < list.length() && i < iRotPr.length; i++) {
                            iRotPr[i] = list.getInt(i);
                        }
                        if (iRotOpen != 1) iShakePay = 0;
                        iChargeOpen = p.getInt("cp");
                        iChargePr = p.getInt("cpr");
                        iLoginOpen = p.getInt("lp");
                        iLoginPr = p.getInt("lpr");
                        iShowNotice = p.getInt("ao");
                        strNotice = p.getString("atip");
                        if (bShowNotice) {
                            if (iShowNotice == 1 && strNotice.length() > 0) {
                                bShowNotice = false;
                                initMsgBox(strNotice, "活动公告", 0);
                            }
                        }
                    }
                    break;
                case 13:// 帮助版本
                    if (r == 0) {
                        i = p.getInt("vh");
                        if (i != iHelpVer) {
                            iHelpVer = i;
                        }
                    }
                    break;
                case 14:// 领取道具
                    if (r == 0) {
                        i = p.getInt("c");
                        int t = p.getInt("type");

                        String s = "";
                        switch (t) {
                            case 3:
                                addCoin(i);
                                s = "获得金币";

                                break;
                            case 4:
                                if (getValue(manager.iItemNum[0]) <= 99) {
                                    manager.iItemNum[0] += i;
                                    manager.iGetItemNum[0] += i;
                                    s = "获得小金币罐";
                                } else {
                                    s = "小金币罐已满，请消耗后再领取!";
                                }
                                break;
                            case 5:
                                if (getValue(manager.iItemNum[1]) <= 99) {
                                    manager.iItemNum[1] += i;
                                    manager.iGetItemNum[1] += i;
                                    s = "获得大金币罐";
                                } else {
                                    s = "大金币罐已满，请消耗后再领取！";
                                }
                                break;
                            case 6:
                                if (getValue(manager.iItemNum[2]) <= 99) {
                                    manager.iItemNum[2] += i;
                                    manager.iGetItemNum[2] += i;
                                    s = "获得积分卡";
                                } else {
                                    s = "积分卡已满，请消耗后再领取！";
                                }
                                break;
                            case 7:
                                if (getValue(manager.iItemNum[4]) <= 99) {
                                    manager.iItemNum[4] += i;
                                    manager.iGetItemNum[4] += i;
                                    s = "获得翻翻房门票" + i + "张";
                                } else {
                                    s = "翻翻房门票已满，请消耗后再领取！";
                                }
                                break;
                            case 8:
                                if (getValue(manager.iItemNum[5]) <= 99) {
                                    manager.iItemNum[5] += i;
                                    manager.iGetItemNum[5] += i;
                                    s = "获得话费房门票" + i + "张";
                                } else {
                                    s = "话费房门票已满，请消耗后在领取";

                                }
                                break;
                            case 9:
                                manager.iLighting += i * 24L * 3600 * 1000;
                                s = "获得闪光" + i + "天";
                                break;
                            case 10:
                                manager.iDoubleScore += i * 24L * 3600 * 1000;
                                s = "获得双倍积分" + i + "天";
                                break;
                            case 11:
                                if (getValue(manager.iScore) < 0) {
                                    manager.iScore = setValue(0);
                                }
                                s = "获得负分清零道具";
                                break;
                            case 12:
                                if (manager.iVip <= 0) manager.iPrizeValue[2] += 2;
                                manager.iVip += i * 24L * 3600 * 1000;
                                s = "获得VIP道具" + i + "天";
                                break;
                            case 13:
                                if (bOpenScoreRoom) {
                                    manager.iItemNum[3] += i;
                                    s = "获得记牌器" + i + "天";
                                } else {
                                    manager.iItemNum[0] += i;
                                    s = "获得记牌器" + i + "天";
                                }
                                break;

                            case 16:
                                manager.iVipScore += i;
                                s = "获得VIP经验" + i;
                                manager.iVip = addVipLv();
                                break;
                        }
                        saveGame();
                        if (i >= 0) {
                            showTip(s, 20);
                            manager.currMsg.type = 1;
                        }
                    } else {
                        showNetErr();
                    }
                    break;
                case 15:// 任务列表
                    if (r == 0) {
                        list = p.getJSONArray("rl");
                        debug("sign object-----" + list.toString());
                        signPackageListLenth = list.length();
                        int quota = p.getInt("cibr");
                        int toadd = p.getInt("ciar");
                        debug(quota + "   " + toadd);
                        for (i = 0; i < 7; i++) {
                            iSignGetCoin[i] = quota;
                            quota += toadd;
                        }
                        saveGame();

                        if (signPackageName == null || signPackageName.length != signPackageListLenth
                                || signPackageName.length == 0) {
                            signPackageName = null;
                            signPackageName =
                                    new String[signPackageListLenth];
                        }

                        // 条件
                        if (iConditionVipMin == null || iConditionVipMin.length != signPackageListLenth
                                || iConditionVipMin.length == 0) {
                            iConditionVipMin = null;
                            iConditionVipMax = null;
                            iConditionVipMin = new int[signPackageListLenth];
                            iConditionVipMax = new int[signPackageListLenth];
                        }

                        if (iConditionScoreMin == null || iConditionScoreMin.length != signPackageListLenth
                                || iConditionScoreMin.length == 0) {
                            iConditionScoreMin = null;
                            iConditionScoreMax = null;
                            iConditionScoreMin = new int[signPackageListLenth];
                            iConditionScoreMax = new int[signPackageListLenth];
                        }

                        if (iConditionSignDays == null || iConditionSignDays.length != signPackageListLenth
                                || iConditionSignDays.length == 0) {
                            iConditionSignDays = null;
                            iConditionSignDays = new int[signPackageListLenth];
                        }

                        // 奖励
                        if (iPrizeCoin == null || iPrizeCoin.length != signPackageListLenth
                                || iPrizeCoin.length == 0) {
                            iPrizeCoin = null;
                            iPrizeScore = null;
                            iPrizeCoin = new int[signPackageListLenth];
                            iPrizeScore = new int[signPackageListLenth];
                        }

                        if (iPrizeSuccScore == null || iPrizeSuccScore.length != signPackageListLenth
                                || iPrizeSuccScore.length == 0) {
                            iPrizeSuccScore = null;
                            iPrizeVipScore = null;
                            iPrizeSuccScore = new int[signPackageListLenth];
                            iPrizeVipScore = new int[signPackageListLenth];
                        }

                        if (iPrizeItemOne == null || iPrizeItemOne.length != signPackageListLenth
                                || iPrizeItemOne.length == 0) {
                            iPrizeItemOne = null;
                            iPrizeItemTwo = null;
                            iPrizeItemOne = new int[signPackageListLenth][10];
                            iPrizeItemTwo = new int[signPackageListLenth][10];
                        }

                        if (iPrizeFee == null || iPrizeFee.length != signPackageListLenth
                                || iPrizeFee.length == 0) {
                            iPrizeFee = null;
                            iPrizeFee = new int[signPackageListLenth];
                        }

                        if (iSignPackPressIdx == null || iSignPackPressIdx.length != signPackageListLenth
                                || iSignPackPressIdx.length == 0) {
                            iSignPackPressIdx = null;
                            iSignPackPressIdx = new int[signPackageListLenth];
                        }

                        if (signPackageValue == null || signPackageValue.length != signPackageListLenth
                                || signPackageValue.length == 0) {
                            signPackageValue = null;
                            signPackageValue = new String[signPackageListLenth];
                        }

                        for (i = 0; i < list.length(); i++) {
                            Json p2 = new Json(list.get(i).toString());
                            String s = p2.getString("n");
                            signPackageName[i] = s;

                            signPackageInfo[0][i] = s;
                            iSignPackPressIdx[i] = p2.getInt("id");

                            String c = p2.getString("c");
                            Json p3 = new Json(c);
                            if (!p3.isNull("vip")) {
                                String[] strVip = p3.getString("vip").split("-");
                                if (strVip.length == 2) {
                                    if (strVip[0] != null && !"".equals(strVip[0].trim())) {
                                        iConditionVipMin[i] = Integer.parseInt(strVip[0]);
                                    } else {
                                        iConditionVipMin[i] = -1;
                                    }

                                    if (strVip[1] != null && !"".equals(strVip[1].trim())) {
                                        iConditionVipMax[i] = Integer.parseInt(strVip[1]);
                                    } else {
                                        iConditionVipMax[i] = -1;
                                    }

                                } else {
                                    if (strVip[0] != null && !"".equals(strVip[0].trim())) {
                                        iConditionVipMin[i] = Integer.parseInt(strVip[0]);
                                    } else {
                                        iConditionVipMin[i] = -1;
                                    }
                                    iConditionVipMax[i] = -1;
                                }
                            }

                            if (!p3.isNull("i")) {
                                String[] strScore = p3.getString("i").split("-");
                                if (strScore.length == 2) {
                                    if (strScore[0] != null && !"".equals(strScore[0].trim())) {
                                        iConditionScoreMin[i] = Integer.parseInt(strScore[0]);
                                    } else {
                                        iConditionScoreMin[i] = -1;
                                    }
                                    if (strScore[1] != null && !"".equals(strScore[1].trim())) {
                                        iConditionScoreMax[i] = Integer.parseInt(strScore[1]);
                                    } else {
                                        iConditionScoreMax[i] = -1;
                                    }
                                } else {
                                    if (strScore[0] != null && !"".equals(strScore[0].trim())) {
                                        iConditionScoreMin[i] = Integer.parseInt(strScore[0]);
                                    } else {
                                        iConditionScoreMin[i] = -1;
                                    }
                                    iConditionScoreMax[i] = -1;
                                }
                            }
                            iConditionSignDays[i] = p3.getInt("d");


                            String r1 = p2.getString("r");

                            Json p4 = new Json(r1);


                            iPrizeCoin[i] = p4.getInt("g");
                            iPrizeScore[i] = p4.getInt("i");
                            iPrizeSuccScore[i] = p4.getInt("ai");
                            iPrizeVipScore[i] = p4.getInt("vi");
                            iPrizeFee[i] = p4.getInt("hf");

                            if (!p4.isNull("p")) {
                                String[] strItem = p4.getString("p").split("\\|");
                                for (int i2 = 0; i2 < strItem.length && i2 < iPrizeItemOne[i].length; i2++) {

                                    String[] tempP4String = strItem[i2].split("-");
                                    iPrizeItemOne[i][i2] = Integer.parseInt(tempP4String[0]);
                                    iPrizeItemTwo[i][i2] = Integer.parseInt(tempP4String[1]);
                                }
                            }

                            signPackageValue[i] =
                                    "" +
                                            (iPrizeCoin[i] == 0 ?
                                                    ""
                                                            :
                                                            ("金币" + iPrizeCoin[i] + " ")) + (iPrizeScore[i] == 0 ?
                                    ""
                                            :
                                            ("积分" + iPrizeScore[i] + " ")) + (iPrizeSuccScore[i] == 0 ?
                                    ""
                                            :
                                            ("成就" + iPrizeSuccScore[i] + " ")) + (iPrizeVipScore[i] == 0 ?
                                    ""
                                            :
                                            (iPrizeVipScore[i] + "点VIP经验" + " "));

                            StringBuffer infoBuffer = new StringBuffer();
                            if (iConditionSignDays[i] > 0) {
                                infoBuffer.append("登陆:" + iConditionSignDays[i] + "天");
                            }
                            if (iConditionVipMin[i] > 0 && iConditionVipMax[i] > 0) {
                                infoBuffer.append(", VIP:" + iConditionVipMin[i] + " - " + iConditionVipMax[i]);
                            } else if (iConditionVipMin[i] > 0) {
                                infoBuffer.append(", VIP:" + iConditionVipMin[i] + "或以上");
                            } else if (iConditionVipMax[i] > 0) {
                                infoBuffer.append(", VIP:" + iConditionVipMax[i] + "或以下");
                            }

                            if (iConditionScoreMin[i] > 0 && iConditionScoreMax[i] > 0) {
                                infoBuffer.append(", 积分:" + iConditionScoreMin[i] + " - " + iConditionScoreMax[i]);
                            } else if (iConditionScoreMin[i] > 0) {
                                infoBuffer.append(", 积分:" + iConditionScoreMin[i] + "或以上");
                            } else if (iConditionScoreMax[i] > 0) {
                                infoBuffer.append(", 积分:" + iConditionScoreMax[i] + "或以下");
                            }

                            signPackageContent[0][i] = infoBuffer.toString();

                            signPackageTaskCoin[i] = iPrizeCoin[i];
                        }
                    }
                    break;
                case 16://获取节日任务

                    if (r == 0) {
                        list2 = p.getJSONArray("trl");
                        condiNum = 1;
                        int quota = p.getInt("cibr");
                        int toadd = p.getInt("ciar");
                        debug(quota + "   " + toadd);
                        for (i = 0; i < 7; i++) {
                            iSignGetCoin[i] = quota;
                            quota += toadd;
                        }
                        saveGame();
                        if(list2 == null || list2.length() == 0) return;
                        {
                            if (list2 != null && list2.length() != 0) {
                                bFestivalTaskOn = true;
                                iFestivalTaskNum = list2.length();
                            }
                            if(iFestivalTaskTempValue == null){
                                if(iFestivalTaskValue != null &&
                                        iFestivalTaskValue.length != 0){

                                    iFestivalTaskTempValue = new int[iFestivalTaskNum][27];

                                    for (int a = 0; a < iFestivalTaskNum && a < iFestivalTaskValue.length; a++) {
                                        for (int b = 0; b < 27; b++) {
                                            iFestivalTaskTempValue[a][b] =
                                                    iFestivalTaskValue[a][b];
                                        }
                                    }

                                }
                            }

                            if (iFestivalCondiValue == null
                                    || iFestivalCondiValue.length != iFestivalTaskNum) {
                                if (iFestivalCondiValue == null) {

                                    iFestivalCondiValue = new int[iFestivalTaskNum][27];
                                }

                                if (iFestivalTaskName == null) {

                                    iFestivalTaskName =
                                            new String[iFestivalTaskNum];
                                }

                                if (serFestivalStartTakeTime == null) {
                                    serFestivalStartTakeTime =
                                            new String[iFestivalTaskNum];
                                    serFestivalEndTakeTime =
                                            new String[iFestivalTaskNum];
                                    serFestivalStartTaskTime =
                                            new String[iFestivalTaskNum];
                                    serFestivalEndTaskTime =
                                            new String[iFestivalTaskNum];
                                }

                                if (iSerFestivalTaskGetCoins == null) {
                                    iSerFestivalTaskGetCoins =
                                            new int[iFestivalTaskNum];
                                    iSerFestivalTaskGetScores =
                                            new int[iFestivalTaskNum];
                                    iSerFestivalTaskGetSuccScores =
                                            new int[iFestivalTaskNum];
                                    iSerFestivalTaskGetVips =
                                            new int[iFestivalTaskNum];
                                    iSerFestivalTaskFee =
                                            new int[iFestivalTaskNum];
                                }

                                if (iSerFestivalTaskValue == null) {

                                    iSerFestivalTaskValue =
                                            new int[iFestivalTaskNum][27];
                                }
                                if (iGetContentItemOne == null) {

                                    iGetContentItemOne =
                                            new int[iFestivalTaskNum][100];
                                    iGetContentItemTwo =
                                            new int[iFestivalTaskNum][100];

                                    iUseContentItemLen =
                                            new int[10];
                                    iUseContentItemOne =
                                            new int[iFestivalTaskNum][100];
                                    iUseContentItemTwo =
                                            new int[iFestivalTaskNum][100];

                                    iBuyContentItemLen =
                                            new int[10];
                                    iBuyContentItemOne =
                                            new int[iFestivalTaskNum][100];

                                    iBuyContentItemTwo =
                                            new int[iFestivalTaskNum][100];
                                }

                                if (iFestTaskPressIdx == null) {

                                    iFestTaskPressIdx =
                                            new int[iFestivalTaskNum];
                                    for (n = 0; n < list2.length(); n++) {

                                        Json p2 =
                                                new Json(list2.get(n).toString());
                                        iFestTaskPressIdx[n] = p2.getInt("id");
                                    }
                                    int maxId = 0;
                                    for (n = 0; n < iFestTaskPressIdx.length; n++) {
                                        for (m = 0; m < iFestTaskPressIdx.length; m++) {
                                            if (iFestTaskPressIdx[n] > iFestTaskPressIdx[m]
                                                    && maxId < iFestTaskPressIdx[m]) {
                                                maxId = iFestTaskPressIdx[n];
                                            }
                                        }
                                    }
                                }

                                if (iFestivalTaskValue == null) {
                                    iFestivalTaskValue = new int[iFestivalTaskNum][27];
                                    if(iFestivalTaskTempValue != null){
                                        for (int a = 0; a < iFestivalTaskNum && a < iFestivalTaskTempValue.length; a++) {
                                            for (int b = 0; b < 27; b++) {
                                                iFestivalTaskValue[a][b] =
                                                        iFestivalTaskTempValue[a][b];
                                            }
                                        }
                                    }
                                }
                            }
                            debug("sign object-----" + list2.toString());
                            for (n = 0; n < list2.length(); n++) {

                                Json p2 =
                                        new Json(list2.get(n).toString());
                                String s = p2.getString("n");
                                iFestivalTaskName[n] = s;

                                String t = p2.getString("tt");
                                String[] arrTime = t.split("-");
                                long lt0 = Long.parseLong(arrTime[0]);
                                long lt1 = Long.parseLong(arrTime[1]);
                                String takeT0 = myTimeStr(lt0);
                                String takeT1 = myTimeStr(lt1);
                                serFestivalStartTakeTime[n] = takeT0;
                                serFestivalEndTakeTime[n] = takeT1;

                                String tt = p2.getString("et");
                                String[] eTime = tt.split("-");
                                long et0 = Long.parseLong(eTime[0]);
                                long et1 = Long.parseLong(eTime[1]);
                                hashMap.put(iFestTaskPressIdx[n], et1);

                                String lastTaskT0 = myTimeStr(et0);
                                String lastTaskT1 = myTimeStr(et1);

                                serFestivalStartTaskTime[n] = lastTaskT0;
                                serFestivalEndTaskTime[n] = lastTaskT1;
                                String r2 = p2.getString("c");
                                Json p4 = new Json(r2);
                                iSerFestivalTaskValue[n][0] = p4.getInt("ryf");
                                iSerFestivalTaskValue[n][1] = p4.getInt("zjf");
                                iSerFestivalTaskValue[n][2] = p4.getInt("fff");
                                iSerFestivalTaskValue[n][3] = p4.getInt("hff");
                                iSerFestivalTaskValue[n][4] = p4.getInt("gjfff_jb");
                                iSerFestivalTaskValue[n][5] = p4.getInt("gjfff_jf");
                                iSerFestivalTaskValue[n][6] = p4.getInt("qd");
                                iSerFestivalTaskValue[n][7] = p4.getInt("ff");
                                iSerFestivalTaskValue[n][8] = p4.getInt("vip");
                                iSerFestivalTaskValue[n][9] = p4.getInt("ryf_w");
                                iSerFestivalTaskValue[n][10] = p4.getInt("zjf_w");
                                iSerFestivalTaskValue[n][11] = p4.getInt("fff_w");
                                iSerFestivalTaskValue[n][12] = p4.getInt("hff_w");
                                iSerFestivalTaskValue[n][13] = p4.getInt("gjfff_jb_w");
                                iSerFestivalTaskValue[n][14] = p4.getInt("gjfff_jf_w");
                                iSerFestivalTaskValue[n][15] = p4.getInt("ryf_l");
                                iSerFestivalTaskValue[n][16] = p4.getInt("zjf_l");
                                iSerFestivalTaskValue[n][17] = p4.getInt("fff_l");
                                iSerFestivalTaskValue[n][18] = p4.getInt("hff_l");
                                iSerFestivalTaskValue[n][19] = p4.getInt("gjfff_jb_l");
                                iSerFestivalTaskValue[n][20] = p4.getInt("gjfff_jf_l");
                                iSerFestivalTaskValue[n][21] = p4.getInt("cf");
                                iSerFestivalTaskValue[n][22] = p4.getInt("jb_w");
                                iSerFestivalTaskValue[n][23] = p4.getInt("jb_l");
                                iSerFestivalTaskValue[n][24] = p4.getInt("jf_w");
                                iSerFestivalTaskValue[n][25] = p4.getInt("jf");
                                iSerFestivalTaskValue[n][26] = p4.getInt("jb");

                                getFestivalCondiValue(n);

                                String a = p4.getString("gmdj");
                                if (!p4.isNull("gmdj")) {
                                    String[] strItem = a.split("\\|");
                                    if (n < iBuyContentItemLen.length) {
                                        iBuyContentItemLen[n] = strItem.length;
                                    }
                                    for (int i2 = 0; i2 < strItem.length && i2 < iBuyContentItemOne[n].length; i2++) {

                                        String[] tempP4String = strItem[i2].split("-");
                                        iBuyContentItemOne[n][i2] = Integer.parseInt(tempP4String[0]);
                                        iBuyContentItemTwo[n][i2] = Integer.parseInt(tempP4String[1]);
                                    }
                                }

                                String b = p4.getString("sydj");
                                if (!p4.isNull("sydj")) {
                                    String[] strItem = b.split("\\|");
                                    if (n < iUseContentItemLen.length) {
                                        iUseContentItemLen[n] = strItem.length;
                                    }
                                    for (int i2 = 0; i2 < strItem.length && i2 < iUseContentItemOne[n].length; i2++) {

                                        String[] tempP4String = strItem[i2].split("-");
                                        iUseContentItemOne[n][i2] = Integer.parseInt(tempP4String[0]);
                                        iUseContentItemTwo[n][i2] = Integer.parseInt(tempP4String[1]);
                                    }
                                }

                                String r1 = p2.getString("r");

                                Json p5 = new Json(r1);
                                iSerFestivalTaskGetCoins[n] =
                                        p5.getInt("g");
                                iSerFestivalTaskGetScores[n] =
                                        p5.getInt("i");
                                iSerFestivalTaskGetSuccScores[n] =
                                        p5.getInt("ai");
                                iSerFestivalTaskGetVips[n] =
                                        p5.getInt("vi");
                                iSerFestivalTaskFee[n] =
                                        p5.getInt("hf");

                                String g = p5.getString("p");

                                if (!p5.isNull("p")) {
                                    String[] strItem = g.split("\\|");
                                    iGetContentItemLen = strItem.length;
                                    for (int i2 = 0; i2 < strItem.length && i2 < iGetContentItemOne[n].length; i2++) {

                                        String[] tempP4String = strItem[i2].split("-");
                                        iGetContentItemOne[n][i2] = Integer.parseInt(tempP4String[0]);
                                        iGetContentItemTwo[n][i2] = Integer.parseInt(tempP4String[1]);
                                    }
                                }
                            }
                            saveGame();
                        }
                    }
                    break;
                case 17:// 刷新节日任务

                    if (r == 0) {
                        list2 = p.getJSONArray("trl");
                        condiNum = 1;
                        if (list2 != null && list2.length() != 0) {
                            bFestivalTaskOn = true;
                            iFestivalTaskNum = list2.length();
                            if (iFestivalTaskTempValue == null || iFestivalTaskTempValue.length == 0) {

                                iFestivalTaskTempValue = new int[iFestivalTaskNum][27];
                            }
                            for (int a = 0; a < iFestivalTaskNum && a < iFestivalTaskTempValue.length
                                    && a < iFestivalTaskValue.length; a++) {
                                for (int b = 0; b < 27; b++) {
                                    iFestivalTaskTempValue[a][b] =
                                            iFestivalTaskValue[a][b];
                                }
                            }
                        }

                        if (iFestivalCondiValue == null
                                || iFestivalCondiValue.length != iFestivalTaskNum) {
                            if (iFestivalCondiValue == null) {

                                iFestivalCondiValue = new int[iFestivalTaskNum][27];
                            }

                            if (iFestivalTaskName == null) {

                                iFestivalTaskName =
                                        new String[iFestivalTaskNum];
                            }

                            if (serFestivalStartTakeTime == null) {
                                serFestivalStartTakeTime =
                                        new String[iFestivalTaskNum];
                                serFestivalEndTakeTime =
                                        new String[iFestivalTaskNum];
                                serFestivalStartTaskTime =
                                        new String[iFestivalTaskNum];
                                serFestivalEndTaskTime =
                                        new String[iFestivalTaskNum];
                            }

                            if (iSerFestivalTaskGetCoins == null) {
                                iSerFestivalTaskGetCoins =
                                        new int[iFestivalTaskNum];
                                iSerFestivalTaskGetScores =
                                        new int[iFestivalTaskNum];
                                iSerFestivalTaskGetSuccScores =
                                        new int[iFestivalTaskNum];
                                iSerFestivalTaskGetVips =
                                        new int[iFestivalTaskNum];
                                iSerFestivalTaskFee =
                                        new int[iFestivalTaskNum];
                            }

                            if (iSerFestivalTaskValue == null) {

                                iSerFestivalTaskValue =
                                        new int[iFestivalTaskNum][27];
                            }
                            if (iGetContentItemOne == null) {

                                iGetContentItemOne =
                                        new int[iFestivalTaskNum][100];
                                iGetContentItemTwo =
                                        new int[iFestivalTaskNum][100];

                                iUseContentItemLen =
                                        new int[10];
                                iUseContentItemOne =
                                        new int[iFestivalTaskNum][100];
                                iUseContentItemTwo =
                                        new int[iFestivalTaskNum][100];

                                iBuyContentItemLen =
                                        new int[10];
                                iBuyContentItemOne =
                                        new int[iFestivalTaskNum][100];

                                iBuyContentItemTwo =
                                        new int[iFestivalTaskNum][100];
                            }

                            if (iFestTaskPressIdx == null) {

                                iFestTaskPressIdx =
                                        new int[iFestivalTaskNum];
                                for (n = 0; n < list2.length(); n++) {

                                    Json p2 =
                                            new Json(list2.get(n).toString());
                                    iFestTaskPressIdx[n] = p2.getInt("id");
                                }
                                int maxId = 0;
                                for (n = 0; n < iFestTaskPressIdx.length; n++) {
                                    for (m = 0; m < iFestTaskPressIdx.length; m++) {
                                        if (iFestTaskPressIdx[n] > iFestTaskPressIdx[m]
                                                && maxId < iFestTaskPressIdx[m]) {
                                            maxId = iFestTaskPressIdx[n];
                                        }
                                    }
                                }
                            }
                        }

                        iFestivalTaskValue = null;
                        iFestivalTaskValue = new int[iFestivalTaskNum][27];
                        if (iFestivalTaskValue != null) {
                            for (int a = 0; a < iFestivalTaskNum && a < iFestivalTaskTempValue.length; a++) {
                                for (int b = 0; b < 27; b++) {
                                    iFestivalTaskValue[a][b] =
                                            iFestivalTaskTempValue[a][b];
                                }
                            }
                        }
                        debug("sign object-----" + list2.toString());
                        for (n = 0; n < list2.length(); n++) {

                            Json p2 =
                                    new Json(list2.get(n).toString());
                            String s = p2.getString("n");
                            iFestivalTaskName[n] = s;

                            String t = p2.getString("tt");
                            String[] arrTime = t.split("-");
                            long lt0 = Long.parseLong(arrTime[0]);
                            long lt1 = Long.parseLong(arrTime[1]);
                            String takeT0 = myTimeStr(lt0);
                            String takeT1 = myTimeStr(lt1);
                            serFestivalStartTakeTime[n] = takeT0;
                            serFestivalEndTakeTime[n] = takeT1;

                            String tt = p2.getString("et");
                            String[] eTime = tt.split("-");
                            long et0 = Long.parseLong(eTime[0]);
                            long et1 = Long.parseLong(eTime[1]);
                            hashMap.put(iFestTaskPressIdx[n], et1);

                            String lastTaskT0 = myTimeStr(et0);
                            String lastTaskT1 = myTimeStr(et1);

                            serFestivalStartTaskTime[n] = lastTaskT0;
                            serFestivalEndTaskTime[n] = lastTaskT1;
                            String r2 = p2.getString("c");
                            Json p4 = new Json(r2);
                            iSerFestivalTaskValue[n][0] = p4.getInt("ryf");
                            iSerFestivalTaskValue[n][1] = p4.getInt("zjf");
                            iSerFestivalTaskValue[n][2] = p4.getInt("fff");
                            iSerFestivalTaskValue[n][3] = p4.getInt("hff");
                            iSerFestivalTaskValue[n][4] = p4.getInt("gjfff_jb");
                            iSerFestivalTaskValue[n][5] = p4.getInt("gjfff_jf");
                            iSerFestivalTaskValue[n][6] = p4.getInt("qd");
                            iSerFestivalTaskValue[n][7] = p4.getInt("ff");
                            iSerFestivalTaskValue[n][8] = p4.getInt("vip");
                            iSerFestivalTaskValue[n][9] = p4.getInt("ryf_w");
                            iSerFestivalTaskValue[n][10] = p4.getInt("zjf_w");
                            iSerFestivalTaskValue[n][11] = p4.getInt("fff_w");
                            iSerFestivalTaskValue[n][12] = p4.getInt("hff_w");
                            iSerFestivalTaskValue[n][13] = p4.getInt("gjfff_jb_w");
                            iSerFestivalTaskValue[n][14] = p4.getInt("gjfff_jf_w");
                            iSerFestivalTaskValue[n][15] = p4.getInt("ryf_l");
                            iSerFestivalTaskValue[n][16] = p4.getInt("zjf_l");
                            iSerFestivalTaskValue[n][17] = p4.getInt("fff_l");
                            iSerFestivalTaskValue[n][18] = p4.getInt("hff_l");
                            iSerFestivalTaskValue[n][19] = p4.getInt("gjfff_jb_l");
                            iSerFestivalTaskValue[n][20] = p4.getInt("gjfff_jf_l");
                            iSerFestivalTaskValue[n][21] = p4.getInt("cf");
                            iSerFestivalTaskValue[n][22] = p4.getInt("jb_w");
                            iSerFestivalTaskValue[n][23] = p4.getInt("jb_l");
                            iSerFestivalTaskValue[n][24] = p4.getInt("jf_w");
                            iSerFestivalTaskValue[n][25] = p4.getInt("jf");
                            iSerFestivalTaskValue[n][26] = p4.getInt("jb");

                            getFestivalCondiValue(n);

                            String a = p4.getString("gmdj");
                            if (!p4.isNull("gmdj")) {
                                String[] strItem = a.split("\\|");
                                if (n < iBuyContentItemLen.length) {
                                    iBuyContentItemLen[n] = strItem.length;
                                }
                                for (int i2 = 0; i2 < strItem.length && i2 < iBuyContentItemOne[n].length; i2++) {

                                    String[] tempP4String = strItem[i2].split("-");
                                    iBuyContentItemOne[n][i2] = Integer.parseInt(tempP4String[0]);
                                    iBuyContentItemTwo[n][i2] = Integer.parseInt(tempP4String[1]);
                                }
                            }

                            String b = p4.getString("sydj");
                            if (!p4.isNull("sydj")) {
                                String[] strItem = b.split("\\|");
                                if (n < iUseContentItemLen.length) {
                                    iUseContentItemLen[n] = strItem.length;
                                }
                                for (int i2 = 0; i2 < strItem.length && i2 < iUseContentItemOne[n].length; i2++) {

                                    String[] tempP4String = strItem[i2].split("-");
                                    iUseContentItemOne[n][i2] = Integer.parseInt(tempP4String[0]);
                                    iUseContentItemTwo[n][i2] = Integer.parseInt(tempP4String[1]);
                                }
                            }

                            String r1 = p2.getString("r");

                            Json p5 = new Json(r1);
                            iSerFestivalTaskGetCoins[n] =
                                    p5.getInt("g");
                            iSerFestivalTaskGetScores[n] =
                                    p5.getInt("i");
                            iSerFestivalTaskGetSuccScores[n] =
                                    p5.getInt("ai");
                            iSerFestivalTaskGetVips[n] =
                                    p5.getInt("vi");
                            iSerFestivalTaskFee[n] =
                                    p5.getInt("hf");

                            String g = p5.getString("p");

                            if (!p5.isNull("p")) {
                                String[] strItem = g.split("\\|");
                                iGetContentItemLen = strItem.length;
                                for (int i2 = 0; i2 < strItem.length && i2 < iGetContentItemOne[n].length; i2++) {

                                    String[] tempP4String = strItem[i2].split("-");
                                    iGetContentItemOne[n][i2] = Integer.parseInt(tempP4String[0]);
                                    iGetContentItemTwo[n][i2] = Integer.parseInt(tempP4String[1]);
                                }
                            }
                        }
                        if (bFestivalTaskOn) {
                            for (int idx = 0; idx < iFestivalTaskNum; idx++) {
                                if (isFestivalTaskInvalid(iFestTaskPressIdx[idx])) {
                                    iFestivalTaskValue[idx][8] = (int) manager.iVip;
                                    iFestivalTaskValue[idx][25] = getValue(manager.iScore);
                                    iFestivalTaskValue[idx][26] = getValue(manager.iCoin);
                                }
                            }
                        }

                        saveGame();
                    }
                    break;


                case 18:// 获取话费查对数据
                    if (r == 0) {

                        list = p.getJSONArray("list");
                        showFeeNum = list.length();
                        if (showFeeTel == null || showFeeTel.length != showFeeNum) {
                            showFeeTel = new String[list.length()];
                            chargeMoney = new int[list.length()];
                            showFeeName = new String[list.length()];
                            showFeeUrl = new String[list.length()];
                            imgFeeHead = new Bitmap[list.length()];
                            imgFeeUrl = new String[list.length()];
                        }
                        for (i = 0; i < list.length(); i++) {
                            Json p2 = new Json(list.get(i).toString());
                            String s = p2.getString("tp");
                            chargeMoney[i] = p2.getInt("m");
                            showFeeTel[i] = s;
                            showFeeName[i] = p2.getString("pn");
                            showFeeUrl[i] = p2.getString("iu");
                            setFeeHeadUrl(showFeeUrl[i], i);
                        }
                    }
                    break;


                case 19:// 领取任务奖励

                    if (r == 0) {
                        iSignPackageTaskFinished[iTaskTab][iShopPressIdx +
                                1] = 1;// 更改相应的任务完成状态
                        manager.iCoinPrize += signPackageTaskCoin[iShopPressIdx];
                        addCoin(signPackageTaskCoin[iShopPressIdx]);
                        addCoinEff(signPackageTaskCoin[iShopPressIdx]);
                        if (iPrizeFee[iShopPressIdx] > 0) {
                            iChargesTotalTime = 30;
                            saveGame();
                        }
                        manager.iScore += iPrizeScore[iShopPressIdx];
                        manager.iSuccScore += iPrizeSuccScore[iShopPressIdx];
                        manager.iVipScore += iPrizeVipScore[iShopPressIdx];
                        showTip("奖励： " + signPackageTaskCoin[iShopPressIdx] + "金币" +
                                " 积分:" + iPrizeScore[iShopPressIdx] + " vip经验:" +
                                iPrizeVipScore[iShopPressIdx] +
                                (iPrizeFee[iShopPressIdx] == 0 ?
                                        ""
                                        :
                                        "话费券" + iPrizeFee[iShopPressIdx] / 100 + "." +
                                                iPrizeFee[iShopPressIdx] % 100 + ".00元")
                                , 20);
                        manager.iVip = addVipLv();
                        saveGame();
                        iShopPressIdx = -1;
                    }
                    break;


                case 20:// 领取节日任务奖励
                    if (r == 0) {
                        isFestivalFinished[iShopPressIdx] = 1;// 更改相应的任务完成状态
                        manager.iCoinPrize += iSerFestivalTaskGetCoins[iShopPressIdx];
                        addCoin(iSerFestivalTaskGetCoins[iShopPressIdx]);
                        addCoinEff(iSerFestivalTaskGetCoins[iShopPressIdx]);
                        showTip("奖励： " + iSerFestivalTaskGetCoins[iShopPressIdx] + " 金币", 20);
                        manager.iScore += iSerFestivalTaskGetScores[iShopPressIdx];
                        manager.iSuccScore += iSerFestivalTaskGetSuccScores[iShopPressIdx];
                        manager.iVipScore += iSerFestivalTaskGetVips[iShopPressIdx];

                        manager.iVip = addVipLv();
                        saveGame();
                        iShopPressIdx = -1;
                    }
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
