package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.sdk.api.pay.IPaymentResultListener;
import com.belsanex.downloader.FileDownloader;
import com.belsanex.sound.GameSoundPool;
import java.io.File;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

/**
 * ViewConstructor is suppressed because this view does not offer the standard (Context,
 * AttributeSet) constructors, so it can only be created from code and not inflated from an XML
 * layout.
 */
@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {

	private boolean bDrawProc;
	/**
	 * This static final has no initializer here, so a static initializer must assign it exactly
	 * once or the class will not compile.
	 */
	static final String SdCardDir;
	static String fileName;

	/**
	 * These date and time fields are static, so every GameView instance shares one copy and they
	 * keep their values while the class stays loaded.
	 */
	private static int mYear;
	private static int mMonth;
	private static int mDay;
	private static int mHour;
	private static int mMinute;
	static long startTime;
	static long endTime;

	private static int mSignYear;
	private static int mSignMonth;
	private static int mSignDay;
	/**
	 * Static arrays start as null and must be allocated before any element is read or written.
	 */
	static int[][] iSignPackageTaskFinished;

	private static int mGetVipYear;
	private static int mGetVipMonth;
	private static int mGetVipDay;

	static int[][] iTaskFinished;

	static boolean[] bGetPrize;

	static String[] strTop;
	static String strProtocol;
	static String strHelp;
	static String strBook;

	static Bitmap[] imgiScore;
	static Bitmap[] imgGame;
	static NinePatch npPokerSelect;

	static final String[][] SOUND_NAME;

	static boolean bUseSystemHead;

	private static int mChargesYear;
	private static int mChargesMonth;
	private static int mChargesDay;

	private static int mExchangeFeeYear;
	private static int mExchangeFeeMonth;
	private static int mExchangeFeeDay;
	private static int mExchangeFeeHour;
	private static int mExchangeFeeMinute;

	static String[] STR_URLS;
	static String strUserAgreement;

	float aw;
	float ah;
	int af;
	float sw;
	float sh;

	int currCmd;
	String httpResponseString;
	String netErr;
	Thread netThread;
	Thread thread;

	String strMsg;
	String strMsgTitle;

	int iTouchDownX;
	int iTouchDownY;
	int iTouchX;
	int iTouchY;

	float iPointX;
	float iPointY;
	float iPointW;
	float iPointH;
	float iPointOx;
	float iPointOy;

	int iNoteY;
	int iNoteSpd;
	float iNoteH;
	float iNoteMaxH;
	float iNoteViewH;

	int iGuessState;
	int iShowGuess;
	long iLostTime;
	int iSignPressIdx;
	int iFestPressIdx;
	int iFestivalDetailsPressIdx;

	short[][] topTipEff;
	Vector<Top> toplist;

	/**
	 * Field initializers like these run before the constructor body, so any assignment in the
	 * constructor overrides them.
	 */
	boolean bFree = false;
	boolean bGuessTest = false;
	boolean bDoubleTest = false;
	int iTest = 0;
	int iVipMaxNum = 8;
	boolean bNineVersion = true;
	boolean bOpenScoreRoom = true;
	boolean bBuyCoinFromShop = false;
	boolean bBuyFromShop = false;
	boolean bOpenEncrypt = true;
	boolean bMobilePay = true;
	CGraphics g = null;
	Paint mPaint = null;
	boolean bCPUFool = false;
	boolean bCPUCoop = false;
	boolean bCPUCheat = false;
	/**
	 * iGameState is a byte, so every state value stored in it must fit in -128..127.
	 */
	byte iGameState = 15;
	boolean bLanderWin = false;
	long iLongTime = 0L;
	boolean bAutoDownload = true;
	int iPressedKey = 0;
	boolean bRefreshTop = false;
	Handler handler = null;
	boolean bCoinErr = false;
	boolean bErrorloadCoin = false;
	boolean bNeedUpdate = false;

	/**
	 * This blank final instance field, like the other finals without an initializer, must be
	 * assigned in every constructor path before the constructor returns.
	 */
	public final String BASE_DIR;

	final String[] strSoundEff;

	final long[] resSize;

	boolean[] bDownloading;
	String[] strOldResName;

	int[] iDownTryCount;

	private Handler downHandler;
	FileDownloader[] loader;

	int[] iDownloadIdx;
	String[] downDir;
	File[] downFile;

	private int top;
	private byte[] iStateStack;

	/**
	 * TEXT_SIZE and the other blank finals cannot be changed after construction, so anything
	 * derived from screen size has to be known inside the constructor.
	 */
	final int TEXT_SIZE;

	final int TEXT_TITLE_SIZE;

	int TEXT_OFFSET;
	final int RUN_TIME;
	final int RUN_PRE;
	boolean bPlayerPost;

	/**
	 * 是否限制开放能量瓶房间
	 */
	boolean bLimitOpenRoomFee;

	long iCurrTimeFromSer;
	long iSaveTime;

	boolean bHaveSdCard;
	boolean bDeletedBelsanexFile;
	String saveCoinMd5;

	int iNoSdTipNum;

	String loadImei;

	int iProcValue;

	final byte PROGRESS_MAX;
	int[] imgLoadId;
	Bitmap[] imgLoad;

	Bitmap imglogo;
	int iLogoFrame;

	NinePatch npButton0;
	NinePatch npButton0_no;
	NinePatch npButton_high;

	/***********************************/
	/*********** 数字图片 ********************/
	/***********************************/

	Bitmap[] imgTime;
	int[] imgTimeId;

	/***********************************/
	/*********** 主菜单 ****************/
	/***********************************/
	Bitmap imgBg;
	Bitmap imgFastStart;

	Bitmap imgStart; // 开始游戏
	Bitmap[] imgMenu;

	int[] iMenuTip;
	int[] imgMenuId;

	Bitmap[] imgUi;

	int[] imgUiId;
	/**
	 * The ROOM_ and NINE_ constants are instance finals, not static ones, so each instance holds
	 * its own copy and they cannot be used as switch case labels unless the constructor makes them
	 * compile-time constants.
	 */
	final int ROOM_NUM;
	final byte ROOM_COIN;
	final byte ROOM_DOUBLE;
	final byte ROOM_FEE;
	final byte ROOM_PRIZE;
	final byte ROOM_SCORE;

	int[][] roomValues;
	/******************** 9-Patch **************************************/
	NinePatch[] imgNine;

	final byte NINE_ROOM_TOP;
	final byte NINE_SHOP_VIP;
	final byte NINE_MSGBOX_BG;
	final byte NINE_FONTBG;
	final byte NINE_OPTION_BG;
	final byte NINE_OPTION_SOUND;
	final byte NINE_OPTION_M_EFFECT;

	int[] imgNineId;

	/******************** 房间 *************************************/
	Bitmap[] imgRoom;
	int[] imgRoomId;

	int iRoomIdx;

	NinePatch npMenuBg;
	NinePatch npStartBg;
	NinePatch npNoteBg;
	NinePatch npRoomHigh;
	NinePatch npRoomBg;
	NinePatch npRoomItemBg;
	NinePatch npMenuInfoBg;

	UIButton btnStart;
	UIButton btnFastStart;
	UIButton btnDownload;
	UIButton btnMore;
	UIButton btnMore1;
	UIButton btnMore2;

	int iMenuCursor;
	int iMenuState;
	boolean bShowPrizeTip;

	final byte NOTE_NULL;
	final byte NOTE_SHOW;
	final byte NOTE_HIDE;
	String strNote;
	Vector<String> noteList;

	byte iNoteState;
	int iNoteIdx;
	int iNoteTipTime;
	long iNoteCurrTime;

	int iRoomX;
	int iRoomMaxW;
	int iRoomViewW;

	byte[] imgRoomIdIdx;

	boolean bUpdateNote;
	int iPreNoteIdx;
	int iUpdateNoteOffY;

	int hostIdx;

	/********** super prize gift **************************/
	Bitmap[] imgSuperGift;
	int[] imgSuperGiftId;
	boolean bSuperPrizeHigh;
	boolean bInitLuckGiftFromEnd;

	/********** luck prize gift **************************/
	Bitmap[] imgLuckGift;
	int[] imgLuckGiftId;
	boolean bLuckPrizeHigh;

	/********** october prize gift **************************/
	Bitmap[] imgOctoberPrize;
	int[] imgOctoberPrizeId;
	boolean bOctoberPrizeHigh;

	final byte SNOW_NUM;
	int iSnowIdx;
	ImgEff[] snowList;
	long iSnowTime;

	int iRotOpen;
	int[] iRotPr;

	int iChargeOpen;
	int iChargePr;

	int iLoginOpen;
	int iLoginPr;

	boolean bFreeOne;
	boolean bUseShopCard;

	int iShowNotice;
	String strNotice;
	boolean bShowNotice;

	int iRoomInfoY;
	int iRoomInfoViewH;
	int iRoomInfoMaxH;

	int iSoundMoveIdx;

	int iStringTipTime;
	int iUpdateStringOffX;
	int iUpdateStringOffY;
	boolean bUpdateString;

	// 摇一摇次数
	int iShakeCount;
	// 是否弹出摇一摇
	int iShakePay;
	// 摇机
	int iShakeId;
	// 底图转轮次
	int iShakeTurnCount;
	// 摇机图片索引号
	byte[][] iShakeIdx;
	// 择取哪一张摇机图片
	byte[] iShakeImgId;
	int iGetShakeId;
	// 摇一摇title
	String[] strShakeTitle;
	// 摇机控件
	Bitmap[] imgShake;
	final byte SS_PRESS; // 选择摇机
	final byte SS_TURN; // 摇机转轮
	final byte SS_GET; // 领奖
	final byte SS_AUTO; // 自动滚动
	// 摇机状态
	int iShakeState;
	// 摇机，图片id
	int[] imgShakeId;
	// 是否摇一摇过
	boolean bShaked;
	// 十月奖励中奖
	boolean bOctoberPrized;

	Bitmap[] imgSubRoom;
	NinePatch npRoomSubBg;
	NinePatch npRoomSubItemBg;
	NinePatch npRoomSubBg_high;
	int[] imgSubRoomId;
	int[][] iCoinRoom;
	int[][] iDoubleRoom;
	int[][] iScoreRoom;
	byte[][] iSubRoomLvIdx;
	byte[][][] iSubRoomIcon;

	String strRoomTitle;
	String strRoomRules;
	Top[] listRoomTop;
	UIButton btnEnterRoom;

	byte[] imgEffStart;
	Vector<ImgEff> eff_v;

	int iShopPressIdx;

	int iVipIdx;
	String vipInfo[][];
	int[][] iBuyRecord;

	int iVipDir;

	String[] defaultInfoM;
	String[] defaultInfo1;
	String[] defaultInfo2;

	final int[] COIN_UP_POS;
	int iCoinEffNum;

	int iMsgState;
	UIButton btnMsgLeft, btnMsgRight;

	boolean bShowMsgBox;

	boolean bUseCard;

	Bitmap[] imgSign;

	int[] imgSignId;
	Bitmap[] imgSignNum;
	int[] imgSignNumId;

	// 签到领取时双日累计金币
	int[] iSignGetCoin;
	boolean btnSignDwon;
	/**
	 * 是否显示神秘大奖
	 */
	boolean iSignBagShow;
	boolean btnSignMysteryBagDwon;
	boolean iSignMysteryGetCoin;
	/**
	 * 神秘礼包领取时候抖动
	 */
	boolean iSignGetMysteryTouchDown;
	/**
	 * 自动跳转到签到界面
	 */
	boolean bSignAutoPush;

	/**
	 * 签到周期列表长度
	 */
	int signPackageListLenth;
	/**
	 * 签到周期命名
	 */
	String[] signPackageName;

	/**
	 * 获取物品条件
	 */
	int[] iConditionSignDays;
	int[] iConditionScoreMin;
	int[] iConditionScoreMax;
	int[] iConditionVipMin;
	int[] iConditionVipMax;

	/**
	 * 奖品
	 */
	int[] iPrizeScore;
	int[] iPrizeCoin;

	/**
	 * 奖品 [ 奖品选择，可选物品数，战力成功率，vip成功率]
	 */
	int iPrizeType;
	int iPrizeNum;
	int[] iPrizeSuccScore;
	int[] iPrizeVipScore;

	int[][] iPrizeItemOne;
	int[][] iPrizeItemTwo;
	/**
	 * 话费
	 */
	int[] iPrizeFee;

	/**
	 * 自定义签到显示
	 */
	String[][] signPackageInfo;
	String[] signPackageValue;
	int[] signPackageTaskValue;
	int[] signPackageTaskCoin;
	float[] signPackageTaskCharges;

	/**
	 * 自定义签到任务
	 */
	String[][] signPackageContent;

	Bitmap[] imgSignPackage;
	int[] imgSignPackageId;

	int[] iSignPackNum;
	int[] iSignPackPressIdx;

	Bitmap[] imgPrize;
	int[] imgPrizeId;
	UIButton btnClose;

	NinePatch npClose, npCloseHigh;
	UIButton[] btnPrize;

	final int MSG_FRAME;

	boolean bFirstGetPrize;

	boolean bShowTip;
	int iTipTime;
	final int TIP_TIME;
	String tipMsg;
	int iTipY;
	String[] strBookRoomInfo;
	boolean[] bBookBuy;
	boolean bPrizeItemOpen;

	/** 切换选项卡 */
	int iShopTab;

	NinePatch npTabhigh;
	NinePatch npTabNormal;

	NinePatch npShopBg, npMoneyBg;
	NinePatch npVipProBg, npVipPro;

	Bitmap[] imgShop;
	int[] imgShopId;

	String[] shopTitle;

	// shop-item

	final byte PAY_COIN_2;
	final byte PAY_COIN_4;
	final byte PAY_COIN_8;
	final byte PAY_LIGHT;

	final byte PAY_RECORDS;

	final byte PAY_DOUBLE_SCORE;
	final byte PAY_CLEAR_SCORE;
	final byte PAY_VIP;
	final byte PAY_BOOK;

	final byte PAY_DOUBLE_COIN_4;
	final byte PAY_DOUBLE_COIN_16;

	final byte PAY_DOUBLE_RETRY_4;
	final byte PAY_DOUBLE_RETRY_24;
	final byte PAY_OPEN_PRIZE_ROOM;

	final byte PAY_SUPER_GOOD;
	final byte PAY_RANDOM_CARD;
	final byte PAY_MYSTERIOUS_GIFT;
	final byte PAY_OPEN_SCORE_ROOM;

	final byte PAY_COIN_10;
	final byte PAY_COIN_20;

	final byte PAY_OCT_PRIZE;
	final byte PAY_LUCK_GIFT;
	final byte PAY_SUPER_GIFT;

	String[] shopInfo;
	int[] shopPrice;
	int shopPriceOfCoin;

	final byte VIP_MAX_FONT_NUM;

	int[] coinidx0;
	int[] coinidx1;
	int[] coinidx2;
	int[] coinidx3;
	int[] coinidx4;

	final int VIP_FONT_SIZE;

	int iPayIdx;
	IPaymentResultListener payListener;
	String info;

	byte iOpenCoinLimit;
	boolean bShowCoinLimit;
	boolean bInitiativePay;

	// 是否开启金币付费限制
	boolean bLimitPayMoney;
	// 当天付费最大限制点数
	int iPayMoneyMax;
	// 当天充值总额
	int iPayTotalMoney;
	// 当天充值次数
	int iPayCount;
	// 支付连续失败次数
	int iPayFailedCount;

	int[] vipValueExp;

	// itemType
	final byte ITEM_TYPE_RECORDS;
	final byte ITEM_TYPE_COIN_1;
	final byte ITEM_TYPE_COIN_2;
	final byte ITEM_TYPE_CARD;
	final byte ITEM_TYPE_COIN_3;
	final byte ITEM_TYPE_DOUBLE_1;
	final byte ITEM_TYPE_DOUBLE_2;
	final byte ITEM_TYPE_FEE_CARD;
	final byte ITEM_TYPE_DOUBLE_RETRY;

	boolean bGetVipGold;

	Bitmap[] imgTask;
	int[] imgTaskId;
	String[] taskInfo_1_5;
	int[] taskValue_1_5;
	int[] iTaskFinished_1_5;
	int[] iSuccTask;
	String[][] taskInfo;
	int[][] taskValue;

	boolean bFestivalTaskStart;
	int[][] iFestivalTaskTempValue;
	int[][] iFestivalTaskValue;
	int[][] iFestivalCondiValue;
	String[] iFestivalCondiStr;
	int[][] iSerFestivalTaskValue;
	String[] showFeeTel;
	int[] chargeMoney;
	int showFeeNum;
	String[] showFeeName;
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
	int[][] iGetContentItem;
	int[][] iGetContentItemOne;
	int[][] iGetContentItemTwo;
	int iGetContentItemLen;
	String[] contentItemName;
	int[] contentItemNum;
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
	int iTaskY;
	boolean bTaskMove;
	int iTaskMaxH;

	int[] isDefaultFestivalGet;
	int[] isDefaultFestivalFinished;
	int[] isFestivalFinished;
	int condiNum;

	int iTopTab;
	int iTopY;
	boolean bTopMove;
	boolean[] binTop;
	Top[][] listTop;
	UIButton btnTop;
	int iTopPrizeCoin;
	Bitmap[] imgTop;
	int[] imgTopId;

	Bitmap[] imgLevelTop;
	int[] imgLevelTopId;

	Bitmap[] imgHelp;
	int[] imgHelpId;
	int iHelpVer;
	String strDrawHelp;
	boolean bShowHelpTitle;

	/************** 设置 ********************/
	NinePatch npSound;

	String STR_SOUND[];

	Bitmap[] imgHead;
	Bitmap landerPokerBg;
	int[] imgiScoreId;
	int[] imgGameId;
	int[] imgHeadId;
	long iTimeDownM;
	boolean bStopTime;
	NinePatch npOption;
	NinePatch npOption_high;
	NinePatch npBack;
	NinePatch npBack_high;
	NinePatch npBack2;
	NinePatch npBack2_high;
	UIButton btnBack;
	UIButton btnGameBack;
	UIButton btnOption;
	UIButton btnReady;
	UIButton[] btnCall;
	UIButton[] btnGrab;
	UIButton[] btnPlaying;
	NinePatch npInfoBg;

	final int PLAYER_POKER_OFFSET_X;

	GameSoundPool soundPool;
	byte iSoundSex;
	String[] strPrizeTask;
	String[][] strItem;
	int iPrizeTaskIdx;
	int iPrizeItemIdx;
	int iPrizeGetItemIdx;
	boolean bPrizeTaskFinished;
	int[] iPrizeTaskValue;

	final byte ACTION_SHUFFLE;
	final byte ACTION_SHUFFLE_0;
	final byte ACTION_SHUFFLE_1;
	final byte ACTION_SHUFFLE_2;
	final byte ACTION_NUM_0;
	final byte ACTION_NUM_1;
	final byte ACTION_NUM_2;
	float[][] iEff;
	final byte EFF_X;
	final byte EFF_Y;
	final byte EFF_EX;
	final byte EFF_EY;
	final byte EFF_SX;
	final byte EFF_SPD;
	final byte EFF_ATT_NUM;
	int iCallWaitTime;
	int iCallState;
	float shuff_spd;
	long iTimeDownStart;
	int TIME_DOWN_COUNT;
	byte[] iPokerPostNum;
	boolean bCallDouble;
	int iGrabWaitTime;
	int iGrabState;
	NinePatch npLine;
	Bitmap[] imgRub;
	int[] imgRubId;
	int iRubFrame;
	int iRubState;
	int[] iRubBgColor;
	final byte RUB_IN;
	final byte RUB_HAND_IN;
	final byte RUB_POKER_TOP_IN;
	final byte RUB_POKER_BOTTOM_IN;
	final byte RUB_HAND_CLOSE;
	final byte RUB_SELECT;
	final byte RUB_CHANGE;
	final byte RUB_GET;
	int iRubPokerNum;
	int[] rubPoker;
	ImgEff[] rubLineEff;
	final byte MAX_LINE_EFF;
	boolean bRub;
	int iRubIdx;
	int iRubHandy;
	int iRubSpdy;
	final int WAIT_TIME;

	/************************************/
	/*********** 游戏结束 ***************/
	/************************************/
	int landerPokerOffx;

	int iPlayingWait;

	int iPlayState;

	/**
	 * The screen size is static and shared, so a second view would overwrite the values the first
	 * one relies on.
	 */
	static int SCREEN_WIDTH;

	static int SCREEN_HEIGHT;

	static final String URL_WANGDONG_HOST = "http://192.168.0.101:8080/games-landlords";
	static final String URL_LOCAL_HOST = "http://192.168.0.150:8080/games-landlords";
	static final String URL_LOCAL_HOST_WANGDONG = "http://192.168.0.101:8080/games-landlords";
	static final String URL_LOCAL_HOST_WONIU = "http://203.0.113.25:8080/games-landlords";
	static final String URL_LOCAL_HOST_JIANGYUE = "http://192.168.10.122/games-landlords";
	static final String URL_TEST_HOST = "http://game-test.example:8280/games-landlords";
	static final String URL_HOST = "http://game-server.example:8180/games-landlords";
	/**
	 * URL_RES is built from URL_HOST at compile time, so changing URL_HOST also moves the resource
	 * path.
	 */
	static final String URL_RES = URL_HOST + "/res/";
	// ==========================
	// 测试服务器
	// ==========================
	static final String URL_TEST_RES = "http://game-test.example:8280/games-landlords/res/";

	/**
	 * APP_VER is a display string that is kept separately from INT_APP_VER, so a version bump must
	 * update both.
	 */
	static final String APP_VER = "v1.0";

	static final byte PLIDX_BACKGROUND = 0;
	static final byte PLIDX_POSTCARD = 1;
	static final byte PLIDX_CARD_EFF = 2;
	static final byte RES_POSTCARD = 100;

	boolean bShowFlashing;

	boolean bAgreeProtocol;
	boolean bProtocolDown;
	UIButton btnConfirm;

	static boolean bNeedDownload = false;

	int[] imgEffsId;

	String[] imgEffResName;
	byte[] imgEffSize;

	Bitmap[][] imgEffs;

	Bitmap[] imgEffCoins;
	int[] imgEffCoinsId;

	Bitmap[] imgEffPrizeItem;
	int[] imgEffPrizeItemId;

	static int iExitState;
	static int iLoadExitState;
	static int iExitScore;
	static int iExitCoin;
	float BTN_HEIGHT;
	float MENU_HEIGHT;
	float MENU_ICON_W;
	float IN_GAME_OPTION_WIDTH;// 右上角设置的width
	float IN_GAME_OPTION_HEIGHT;// 右上角设置的height

	/**
	 * NET_CODE_NULL is -1 rather than 0. A field left at Java's default of 0 therefore reads as
	 * NET_CODE_ERROR, not as "no result yet", unless it is set to NET_CODE_NULL first.
	 */
	static final byte NET_CODE_OK = 1;
	static final byte NET_CODE_IMG_OK = 2;
	static final byte NET_CODE_NULL = -1;
	static final byte NET_CODE_ERROR = 0;
	static final byte NET_CODE_IMG_ERR = 3;

	/**
	 * Command codes are bytes and must stay unique. CMD_TOP_LIST is 0, so an int such as currCmd
	 * that was never assigned equals CMD_TOP_LIST, not CMD_NULL.
	 */
	static final byte CMD_UPDATE_INFO = 1;
	static final byte CMD_UPDATE_HEAD = 2;
	static final byte CMD_NOTE = 3;
	static final byte CMD_ROOM_INFO = 4;
	static final byte CMD_JOIN_FEE_ROOM = 5;
	static final byte CMD_START_GAME = 6;
	static final byte CMD_TOP_LIST_ROOM = 7;
	static final byte CMD_BAG = 8;
	static final byte CMD_USER_AGREEMENT = 9;
	static final byte CMD_EXCHANGE_FEE = 10;
	static final byte CMD_MSG_LIST = 11;
	static final byte CMD_NOTICE = 12;
	static final byte CMD_HELP = 13;
	static final byte CMD_GET_GOLD = 14;
	static final byte CMD_SIGN = 15;
	static final byte CMD_SIGN_CONFIG = 16;
	static final byte CMD_FESTICAL_TASK = 17;
	static final byte CMD_MSG_SHOWFEE = 18;
	static final byte CMD_MSG_SIGN_GET_FEE = 19;
	static final byte CMD_MSG_TASK_GET_FEE = 20;
	static final byte CMD_TOP_LIST = 0;
	static final byte CMD_NULL = -1;

	/**
	 * RESPONSE_OK is 0 and the error codes are nonzero. RESPONSE_COIN_ERR (99) and
	 * RESPONSE_NEED_UPDATE (100) still fit in a byte, but any new code above 127 would not.
	 */
	static final byte RESPONSE_FEE_TIME_END = 1;
	static final byte RESPONSE_OK = 0;
	static final byte RESPONSE_ERR = 8;
	static final byte RESPONSE_COIN_ERR = 99;
	static final byte RESPONSE_NEED_UPDATE = 100;
	/**
	 * The numeric version is independent of the APP_VER string, so nothing here keeps the two
	 * consistent.
	 */
	static final int INT_APP_VER =  1902;

	/**
	 * APP_CHANNEL and APP_CUSTOMER are not final, so their values can be replaced at runtime and
	 * every instance sees the change.
	 */
	static String APP_CHANNEL = "CMCC_GC";// 渠道号
	static String APP_CUSTOMER = "BELSANEX";// 用户标识（厂商标识）

	/************************************** 测试 ****************************************/
	static boolean bShow2Coin = false;// 是否显示金币支付（测试用）
	/**
	 * These debug switches are static and mutable, so flipping one affects every view in the
	 * process.
	 */
	static boolean bDebug = true;// 是否显示网络等错误信息（测试用）
	static boolean bShowMoreGame = true;
	static boolean bShowAbout = true;
	/**
	 * 随机数
	 */
	static Random random = null;

	/**
	 * The volume starts at full scale, 1.0f. It is static, so it persists across view instances.
	 */
	static float iVolumn = 1.0f;
	static boolean bSoundOn = true;

}
