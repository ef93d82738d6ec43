package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;
import com.belsanex.a.a.p.APaymentResult;
import com.belsanex.a.a.p.IPaymentResultListener;
import com.belsanex.android.ahelper.APaymentUnity;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.belsanex.downloader.DownloadProgressListener;
import com.belsanex.downloader.FileDownloader;
import com.belsanex.downloader.FileManager;
import com.belsanex.downloader.FileService;
import com.belsanex.imageCache.AsyncImageLoader;
import com.belsanex.imageCache.ImageCallBack;
import com.belsanex.landlords.quanmin.R;
import com.belsanex.sound.GameSoundPool;
import com.belsanex.sound.SoundBackGround;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//类说明：游戏的视图类，管理游戏中显示的内容
/**
 * A single surface view that holds the menus, shop, sign-in, tasks, rooms and table for the whole
 * game. It draws on its own thread, which is why it implements Runnable, and it receives surface
 * lifecycle events through SurfaceHolder.Callback.
 * <p>
 * ViewConstructor is suppressed because this view does not offer the standard (Context,
 * AttributeSet) constructors, so it can only be created from code and not inflated from an XML
 * layout.
 */
@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Const, Runnable {

	private boolean bDrawProc;
	/** SD卡存档目录 */
	/**
	 * This static final has no initializer here; the static initializer below assigns it exactly
	 * once.
	 */
	static final String SdCardDir;
	/** 游戏存档名 */
	static String fileName;

	/** 每日数据重置的日期 */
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

	/** 签到日期 */
	private static int mSignYear;
	private static int mSignMonth;
	private static int mSignDay;
	/**
	 * Static arrays start as null and must be allocated before any element is read or written.
	 */
	static int[][] iSignPackageTaskFinished;

	/** 领取VIP金币日期 */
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
	// 游戏中使用的图片
	// 游戏界面图片资源
	/** 游戏图资*/
	static Bitmap[] imgGame;
	//MsgBox
	// 图片缩放
	/**
	 * This field is static, so it is shared by all views and loaded only once.
	 */
	//卡牌选择框
	// 按钮图片
	static NinePatch npPokerSelect; // 九宫格图片

	static final String[][] SOUND_NAME;

	static boolean bUseSystemHead = false;/** 使用系统头像 */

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

	static String[] STR_URLS;
	static String strUserAgreement;

	// 消息框弹出动画的当前宽高与目标宽高
	float aw;
	float ah;
	// message box animation: frame and current size
	// sign panel animation
	int af;
	float sw;
	float sh;

	int currCmd; // 记录当前命令
	String httpResponseString;
	String netErr; // 网络错误信息
	Thread netThread;
	Thread thread; // 线程

	String strMsg; // 弹出提示框内容，标题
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

	/** 历史记录左上角Y坐标*/
	int iNoteY;
	int iNoteSpd;
	float iNoteH;
	/** 历史记录排成一列的高度*/
	float iNoteMaxH;
	/** 历史记录可显示的高度*/
	float iNoteViewH;

	// 竞猜状态
	// 测牌
	int iGuessState;
	int iShowGuess; //竞猜卡牌开面数量
	long iLostTime;
	int iSignPressIdx;
	int iFestPressIdx;
	int iFestivalDetailsPressIdx;

	short[][] topTipEff; // 顶部提示效果表
	Vector<Top> toplist; //排行榜

	/**
	 * Field initializers like these run before the constructor body, so any assignment in the
	 * constructor overrides them.
	 */
	boolean bFree = false;
	boolean bGuessTest = false;
	//倍场测试
	boolean bDoubleTest = false; // 双开测试开关
	int iTest = 0; //0=release; 1=test
	int iVipMaxNum = 8;
	boolean bNineVersion = true; // 9游版本
	//开启记分场
	/** 开启积分房 */
	boolean bOpenScoreRoom = true; // 打开积分房
	boolean bBuyCoinFromShop = false;
	boolean bBuyFromShop = false;
	boolean bOpenEncrypt = true;
	boolean bMobilePay = true;
	CGraphics g = null;
	Paint mPaint = null;
	boolean bCPUFool = false;
	boolean bCPUCoop = false;
	boolean bCPUCheat = false; // 首牌作弊标志
	//当前游戏状况
	/**
     * The view starts in state 15 until one of the init methods changes it.
     */
	/** 游戏状态*/
	/**
	 * iGameState is a byte, so every state value stored in it must fit in -128..127.
	 */
	byte iGameState = 15; // 当前游戏状态
	boolean bLanderWin = false; //本局牌地主是否胜利 true 地主胜利 false 农民胜利
	long iLongTime = 0L; // 时间帧
	boolean bAutoDownload = true; // 是不是自动下载资源
	int iPressedKey = 0;
	boolean bRefreshTop = false; // 是否更新Top榜
	Handler handler = null;
	boolean bCoinErr = false;
	boolean bErrorloadCoin = false;
	/** 是否版本过低标记*/
	boolean bNeedUpdate = false;

	public final String BASE_DIR = "Sonnenblume";

	//  下载---------------------------------------------------------------------
	// 音效
	final String[] strSoundEff = { "声音效果包", "出牌动画包", "824 KB", "1652 KB" };

	// 资源大小
	final long[] resSize = {823423,1628127};

	/**
	 * There is one flag per resource pack: index 0 is sound and index 1 is images, matching
	 * downDir, loader and iDownloadIdx.
	 */
	boolean[] bDownloading = new boolean[2]; // 资源是否正在下载
	String[] strOldResName = { "bomb0", "bomb1", "bomb2", "bomb3", "bomb4",
			"bomb5", "bomb6", "bomb7", "bomb8", "bomb9", };

	// 重复下载次数（下载失败）------------------------
	int[] iDownTryCount = { 3, 3 }; // 尝试下载资源的次数

	// 下载结果：失败时重试，成功时继续下载下一个资源
	private Handler downHandler = new Handler() {
		// The message carries the pack index under the key "type". what == 1 means a file finished
		// and brings "size"; what == -1 means a failure.
		public void handleMessage(Message msg) {

			Bundle date = msg.getData();
			int iId = date.getInt("type");
			switch (msg.what) {
			case 1: {
				int size = date.getInt("size");

				// A file counts as done only when the received size equals the size the loader
				// reports. If they differ, nothing happens and no retry is started.
				if (size == loader[iId].getFileSize()) {
					debug("res download ok! type = " + iId + " idx="
							+ iDownloadIdx[iId]);
					// A success restores the full three retries, so the retry budget is counted
					// per file and not per pack.
					iDownTryCount[iId] = 3;
					iDownloadIdx[iId]++;
					// The index wraps to 0 when it passes the end. resIsDownOk then decides
					// whether any file is still missing.
					if (resIdxIsOut(iId)) {
						iDownloadIdx[iId] = 0;
					}
					if (!resIsDownOk(iId)) {
						download(iId);
					} else {
						// Once the whole pack is complete, the flag is cleared and the download
						// database is closed.
						bDownloading[iId] = false;
						closeDownloadDb();
					}
				}
			}
				break;
			case -1: {
				// A failure retries the same file until the counter reaches 0. After that the pack
				// is abandoned with its flag cleared, and the index stays where it failed.
				if (iDownTryCount[iId] > 0) {
					iDownTryCount[iId]--;
					download(iId);
				} else {
					bDownloading[iId] = false;
					debug("资源下载失败");
					closeDownloadDb();
				}
			}
				break;
			default:
				break;
			}
		}

	};
	FileDownloader[] loader = new FileDownloader[2];

	int[] iDownloadIdx = new int[2];
	String[] downDir = { "/sound", "/img", };
	File[] downFile = null;

	// 游戏状态索引（栈顶）
	private int top = 0;
	/**
	 * This is a state stack with a fixed depth of 10. top is the next free slot, so pushing more
	 * than 10 states without popping goes past the end.
	 */
	private byte[] iStateStack = new byte[10];

	/**
	 * TEXT_SIZE and the other finals cannot be changed after construction, so anything
	 * derived from screen size has to be known inside the constructor.
	 */
	final int TEXT_SIZE = 24;

	final int TEXT_TITLE_SIZE = 36;

	int TEXT_OFFSET = 3;
	final int RUN_TIME = 50;
	/**
	 * This is 50 / 25 = 2.
	 */
	final int RUN_PRE = RUN_TIME / 25;
	// 玩家是否已出牌标志
	boolean bPlayerPost = false; // 玩家出过牌

	/**
	 * 是否限制开放能量瓶房间
	 */
	boolean bLimitOpenRoomFee = false;

	// 服务器当前时间-------------------------
	long iCurrTimeFromSer = 0;
	long iSaveTime = 0;

	// 有无sdcard
	boolean bHaveSdCard = false;
	// sdcard下是否有雪鱼文件
	boolean bDeletedBelsanexFile = false;
	String saveCoinMd5 = null;

	int iNoSdTipNum = 0;

	// loadimg
	String loadImei = null;

	int iProcValue = 0;

	/**
	 * This is the number of steps the load progress counts to.
	 */
	final byte PROGRESS_MAX = 32;
	int[] imgLoadId = { R.drawable.l0, R.drawable.l1, R.drawable.l2, };
	//load logo
	//资源索引
	Bitmap[] imgLoad = null;

	Bitmap imglogo = null;
	//logo动画帧计数
	// LOGO
	int iLogoFrame = 0;

	//按钮背景图片
	// 下载头像
	NinePatch npButton0 = null; // 九宫格图片
	NinePatch npButton0_no = null;
	NinePatch npButton_high = null;

	// 图片
	/***********************************/
	/*********** 数字图片 ********************/
	/***********************************/

	Bitmap[] imgTime = null;
	int[] imgTimeId = { R.drawable.t0, R.drawable.t1, R.drawable.t2,
			R.drawable.t3, R.drawable.t4, R.drawable.t5, R.drawable.t6,
			R.drawable.t7, R.drawable.t8, R.drawable.t9, R.drawable.t10,
			R.drawable.t11 };

	// --------------Menu--------------------//
	/***********************************/
	/*********** 主菜单 ****************/
	/***********************************/
	Bitmap imgBg = null;
	Bitmap imgFastStart = null;

	// 按钮
	Bitmap imgStart = null; // 开始游戏
	/** 游戏开始界面 */
	// 菜单、界面、房间、头像图片
	Bitmap[] imgMenu = null;

	int[] iMenuTip = new int[6];
	int[] imgMenuId = {
			R.drawable.menu_icon_01, R.drawable.menu_icon_02,
			R.drawable.menu_icon_03,
			R.drawable.menu_icon_04, R.drawable.menu_icon_05,
			R.drawable.menu_icon_06,
			R.drawable.menu_str_01,
			R.drawable.menu_str_02, R.drawable.menu_str_03,
			R.drawable.menu_str_04,
			R.drawable.menu_str_05, R.drawable.menu_str_06,
			
			R.drawable.menu12, R.drawable.menu13,
			R.drawable.menu14, R.drawable.menu15,
			R.drawable.menu16, R.drawable.menu17,
			
			R.drawable.moregame0, R.drawable.moregame1, R.drawable.moregame2,
			R.drawable.about,
			R.drawable.exit,R.drawable.nil,R.drawable.vip,

	};

	//UI
	Bitmap[] imgUi = null; // ui

	int[] imgUiId = { R.drawable.ui0, R.drawable.ui1, R.drawable.ui2, R.drawable.ui3, R.drawable.ui4,
			R.drawable.ui5, R.drawable.ui6, R.drawable.ui7, R.drawable.ui8, R.drawable.ui9, R.drawable.ui10,
			R.drawable.ui11, R.drawable.ui12, R.drawable.ui13, R.drawable.ui14, R.drawable.nil, R.drawable.ui16,
			R.drawable.ui17, R.drawable.ui18, R.drawable.ui19, R.drawable.ui20, R.drawable.ui21, R.drawable.ui22,
			R.drawable.ui23, R.drawable.ui24, R.drawable.ui25, R.drawable.ui26, R.drawable.ui27, R.drawable.ui28,
			R.drawable.ui29, R.drawable.ui30, R.drawable.ui31, R.drawable.ui32, R.drawable.ui33, R.drawable.ui34,
			R.drawable.ui35, R.drawable.ui36, R.drawable.ui37, R.drawable.ui38, R.drawable.ui39, R.drawable.ui40,
			R.drawable.ui41, R.drawable.ui42, R.drawable.ui43, R.drawable.ui44, R.drawable.ui45, R.drawable.ui46,
			R.drawable.ui47, R.drawable.ui48, R.drawable.nil, R.drawable.nil, R.drawable.ui51, R.drawable.ui52,
			R.drawable.ui53, R.drawable.ui54, R.drawable.ui55, R.drawable.ui56, R.drawable.ui57, R.drawable.ui58,
			R.drawable.ui59, R.drawable.ui60, R.drawable.ui61, R.drawable.gc_gamehall,
			R.drawable.ui63, R.drawable.ui64, R.drawable.ui65, R.drawable.ui66, R.drawable.ui67, R.drawable.ui68,
			R.drawable.nil, R.drawable.ui70, R.drawable.ui71, R.drawable.ui72, R.drawable.ui73, R.drawable.ui74,
			R.drawable.ui75, R.drawable.details, R.drawable.uninvalid,
			R.drawable.agree, R.drawable.unagree, R.drawable.protone, R.drawable.prottwo,
			R.drawable.ui82 };
	/**
	 * The ROOM_ and NINE_ constants are instance finals, not static ones, so each instance holds
	 * its own copy and they cannot be used as switch case labels unless the constructor makes them
	 * compile-time constants.
	 */
	final int ROOM_NUM = 6;
	//----------------房间数据---------------------------------------------------
	final byte ROOM_COIN = 0;
	final byte ROOM_DOUBLE = 1;
	final byte ROOM_FEE = 2;
	final byte ROOM_PRIZE = 3;
	final byte ROOM_SCORE = 4;

	/**
	 * There is one row of three values per room type, in the order ROOM_COIN to ROOM_SCORE.
	 */
	//房间数据
	// 房间信息
	int[][] roomValues = {
			{ 100, 200, 20 },
			{ 3000, 3000, 0 },
			{ 500, 30000,  20},
			{ 3000, 240000, 6000 },
			{ 300, 6000,  360},
	};
	/******************** 9-Patch **************************************/
	NinePatch[] imgNine = null;

	/**
	 * The NINE_* values are indices into imgNine and imgNineId and must follow the order of
	 * imgNineId.
	 */
	final byte NINE_ROOM_TOP = 0;
	final byte NINE_SHOP_VIP = 1;
	final byte NINE_MSGBOX_BG = 2;
	final byte NINE_FONTBG = 3;
	final byte NINE_OPTION_BG = 4;
	final byte NINE_OPTION_SOUND = 5;
	final byte NINE_OPTION_M_EFFECT = 6;

	int[] imgNineId = {
			R.drawable.roomtop,
			R.drawable.shopvip,
			R.drawable.msgboxbg,
			R.drawable.fontbg,
			R.drawable.opbg,
			R.drawable.opsound,
			R.drawable.opeff,
	};

	/******************** 房间 *************************************/
	Bitmap[] imgRoom = null;
	int[] imgRoomId = {
			R.drawable.room0, R.drawable.room1, R.drawable.room2,
			R.drawable.room3, R.drawable.room4, R.drawable.room5,
			R.drawable.room6,R.drawable.room11,R.drawable.room12,
			R.drawable.room13,R.drawable.room14,R.drawable.room15,
			R.drawable.room16,R.drawable.room001,R.drawable.room002
	};

	/*************************************** 子房间 ******************************************************/
	/** 房间标号（用于选中）*/
	int iRoomIdx = -1;

	NinePatch npMenuBg = null;
	NinePatch npStartBg = null;
	/** 九宫出现框 */
	NinePatch npNoteBg = null;
	NinePatch npRoomHigh = null;
	NinePatch npRoomBg = null; //大厅列表背景
	NinePatch npRoomItemBg = null;
	NinePatch npMenuInfoBg = null;

	/** 开始游戏、更多游戏 */
	// ///////按钮//////////////////////////////////////////////////
	UIButton btnStart = null;
	UIButton btnFastStart = null;
	UIButton btnDownload = null;
	UIButton btnMore = null;
	UIButton btnMore1 = null;
	UIButton btnMore2 = null;

	//首页焦点位置
	int iMenuCursor = -1; // 按下菜单项，菜单状态
	/** 菜单状态*/
	int iMenuState = 0;
	boolean bShowPrizeTip = false;

	final byte NOTE_NULL = 0;
	final byte NOTE_SHOW = 1;
	final byte NOTE_HIDE = 2;
	String strNote = "欢迎来到这里，你可以战群雄，争荣誉，名扬四海。立即点击开始游戏，进入游戏吧！";
	//------------公告------------------------------------------------------------
	// 提示
	Vector<String> noteList = new Vector<String>();

	byte iNoteState = NOTE_NULL;
	int iNoteIdx = 0;
	int iNoteTipTime = 0;
	long iNoteCurrTime = 0;

	/** 房间列表偏移 */
	/** 房间左上角X坐标*/
	int iRoomX = 0;
	/** 房间排成一排的宽度*/
	int iRoomMaxW = 0;
	/** 房间可显示宽度*/
	int iRoomViewW = 0;

	/**
	 * Six entries, one for each of the ROOM_NUM (6) rooms.
	 */
	byte[] imgRoomIdIdx = {1,2,3,4,5,6};

	boolean bUpdateNote = false;
	int iPreNoteIdx = -1;
	int iUpdateNoteOffY = 0;

	int hostIdx = 0;

	/********** super prize gift **************************/
	Bitmap[] imgSuperGift = null;
	int[] imgSuperGiftId = { R.drawable.supergift };
	boolean bSuperPrizeHigh = false;
	boolean bInitLuckGiftFromEnd = false;

	/********** luck prize gift **************************/
	Bitmap[] imgLuckGift = null;
	int[] imgLuckGiftId = { R.drawable.luck };
	boolean bLuckPrizeHigh = false;

	/********** october prize gift **************************/
	Bitmap[] imgOctoberPrize = null;
	int[] imgOctoberPrizeId = { R.drawable.pbg };
	/** 十月活动高亮 */
	boolean bOctoberPrizeHigh = false; //中奖高亮

	/**
	 * This sets the length used for the snow effect list.
	 */
	final byte SNOW_NUM = 50;
	int iSnowIdx = 0;
	ImgEff[] snowList = null;
	long iSnowTime = 0;

	// 转盘
	int iRotOpen = 1;
	/**
	 * These are ten weights, one per shake prize slot, and they sum to 5*150 + 100 + 50 + 50 + 49
	 * + 1 = 1000. Changing one without rebalancing changes that total.
	 */
	int[] iRotPr = { 150, 150, 150, 150, 150, 100, 50, 50, 49, 1 };

	// 充值
	int iChargeOpen = 0;
	int iChargePr = 30;

	int iLoginOpen = 0;
	int iLoginPr = 500;

	boolean bFreeOne;
	boolean bUseShopCard;

	int iShowNotice = 0;
	String strNotice = "";
	boolean bShowNotice = true;

	int iRoomInfoY; //显示列表Y，最多列像素，滚动条可显示高度
	int iRoomInfoViewH;
	int iRoomInfoMaxH;

	/** 正在调节的音量项 */
	int iSoundMoveIdx;

	int iStringTipTime;
	int iUpdateStringOffX;
	int iUpdateStringOffY;
	// 滚动字符串
	boolean bUpdateString;

	// 摇一摇
	// 摇一摇次数
	int iShakeCount = 1;
	// 是否弹出摇一摇
	int iShakePay = 0;
	// 摇机
	int iShakeId = 0;
	// 底图转轮次
	int iShakeTurnCount = 0; // 抽奖转圈次数
	/**
	 * This is a 3x4 grid of prize slot numbers 0 to 9 that run around the edge. A value of -1
	 * marks the two empty inner cells.
	 */
	// 摇机图片索引号
	byte[][] iShakeIdx = { { 0, 1, 2, 3 }, { 9, -1, -1, 4 }, { 8, 7, 6, 5 } };
	/**
	 * There is one image index per prize slot, in slot order 0 to 9, and the same order is used by
	 * strShakeTitle and iRotPr.
	 */
	// 择取哪一张摇机图片
	byte[] iShakeImgId = { 0, 15, 1, 2, 5, 3, 14, 4, 16, 6 };
	int iGetShakeId; //中奖ID
	// 摇一摇title
	String[] strShakeTitle = { "1000", "闪光1天", "3000", "5000", "记牌器1天",
			"10000", "VIP3天", "20000", "记牌器3天", "100000" };
	// /////////////////抽奖///////////////////////////
	// 摇机控件
	Bitmap[] imgShake = null;
	/**
	 * The SS_* values are the states of the shake sequence. iShakeState holds one of them.
	 */
	final byte SS_PRESS = 0; // 选择摇机
	final byte SS_TURN = 1; // 摇机转轮
	final byte SS_GET = 2; // 领奖
	final byte SS_AUTO = 3; // 自动滚动
	// 摇机状态
	int iShakeState = 0;
	// 摇机，图片id
	int[] imgShakeId = { R.drawable.s0, R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5,
			R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10, R.drawable.s11,
			R.drawable.s12, R.drawable.s13, R.drawable.s14, R.drawable.s15, R.drawable.s16 };
	// 是否摇一摇过
	boolean bShaked = false;
	// 十月奖励中奖
	boolean bOctoberPrized = false;

	Bitmap[] imgSubRoom = null; //记分场图片
	NinePatch npRoomSubBg = null; //场次背景
	NinePatch npRoomSubItemBg = null;
	NinePatch npRoomSubBg_high = null;
	int[] imgSubRoomId = { R.drawable.rsub0, R.drawable.rsub1, R.drawable.rsub2, R.drawable.rsub3,
			R.drawable.rsub4, R.drawable.rsub5, R.drawable.rsub6, R.drawable.rsub7, R.drawable.rsub8,
			R.drawable.rsub9, R.drawable.rsub10 };
	/**
	 * The last row has two values while the others have three, so code that reads the third column
	 * must check the row length.
	 */
	// 游戏房间数据
	int[][] iCoinRoom = { { 100, 200, 10000 }, { 500, 6000, 80000 }, { 1000, 50000, 250000 }, { 3000, 200000 } };
	int[][] iDoubleRoom = { { 3000, 3000, 6000 }, { 8000, 60000, 16000 }, { 21000, 21000, 1100 },
			{ 201000, 201000, 2000 } };
	int[][] iScoreRoom;
	byte[][] iSubRoomLvIdx;
	// 没有的图标写-1
	byte[][][] iSubRoomIcon;

	String strRoomTitle;
	String strRoomRules = null;
	Top[] listRoomTop; // Top榜
	UIButton btnEnterRoom; // 进入房间

	byte[] imgEffStart;
	// 爆炸图片
	// 特效
	Vector<ImgEff> eff_v;

	// 商店商品页面选中项目
	int iShopPressIdx; // 按钮按下的索引

	int iVipIdx;
	String vipInfo[][];
	int[][] iBuyRecord;

	int iVipDir;

	// 默认任务
	String[] defaultInfoM;
	String[] defaultInfo1;
	String[] defaultInfo2;

	final int[] COIN_UP_POS;
	int iCoinEffNum; // 金币效果

	/** 消息框状态 */
	int iMsgState; // 提示信息提示提示那个按钮
	UIButton btnMsgLeft, btnMsgRight; // 提示框按钮

	/** 显示信息框*/
	boolean bShowMsgBox; // 显示提示框

	boolean bUseCard;

	Bitmap[] imgSign;

	int[] imgSignId;
	Bitmap[] imgSignNum;
	int[] imgSignNumId;

	//签到领取的金币值
	// 签到领取时双日累计金币
	int[] iSignGetCoin;
	/** 签到和开红包 */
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
	/** 通用控件 **/
	UIButton btnClose;

	NinePatch npClose, npCloseHigh;
	UIButton[] btnPrize; // 特殊奖励按钮

	final int MSG_FRAME;

	boolean bFirstGetPrize;

	boolean bShowTip;
	// ==============================================
	// 提示信息显示
	int iTipTime;
	final int TIP_TIME;
	String tipMsg;
	int iTipY;
	String[] strBookRoomInfo;
	boolean[] bBookBuy;
	boolean bPrizeItemOpen;

	/** 各个标签 */
	/** 选中项目 */
	/** 切换选项卡 */
	int iShopTab; // iVipDir: 1 下一项 2 上一项 3/4 回弹

	//标签页图片
	// ---------------Shop-----------------//
	NinePatch npTabhigh;
	NinePatch npTabNormal;

	// 商店相关素材
	NinePatch npShopBg, npMoneyBg; //背景图片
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

	int iPayIdx; //计费点
	IPaymentResultListener payListener;
	String info;

	/** 金币限制项目 */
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

	/** 是否购买VIP金币 */
	boolean bGetVipGold;

	Bitmap[] imgTask;
	int[] imgTaskId;
	String[] taskInfo_1_5;
	int[] taskValue_1_5;
	int[] iTaskFinished_1_5;
	int[] iSuccTask;
	String[][] taskInfo;
	int[][] taskValue;

	// 节日任务
	boolean bFestivalTaskStart;
	int[][] iFestivalTaskTempValue;
	int[][] iFestivalTaskValue;
	int[][] iFestivalCondiValue;
	String[] iFestivalCondiStr;
	int[][] iSerFestivalTaskValue;
	String[] showFeeTel;
	int[] chargeMoney;
	int showFeeNum = 0;
	String[] showFeeName;
	// 下载人脸的URL
	String[] showFeeUrl;
	String[] imgFeeUrl;
	Bitmap[] imgFeeHead;
	boolean bFestivalTaskOn; //是否开启任务【节日任务活动可以关闭】
	// 节日活动数目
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
	/**
	 * 限时活动起始时间
	 */
	String[] serFestivalStartTaskTime;
	/**
	 * 限时活动截止时间
	 */
	String[] serFestivalEndTaskTime;
	HashMap<Integer, Long> hashMap;
	int[] iSerFestivalTaskGetCoins;
	int[] iSerFestivalTaskGetScores;
	int[] iSerFestivalTaskGetSuccScores;
	int[] iSerFestivalTaskGetVips;
	int[] iSerFestivalTaskFee;
	int[] iFestTaskPressIdx;
	int iTaskTab;
	// 记录任务下的Y点拖动位移
	/** 列表滚动偏移 */
	/** 任务标签 */
	int iTaskY;
	/** 是否拖动列表 */
	boolean bTaskMove;
	int iTaskMaxH;

	/** 是否接受节日礼包*/
	int[] isDefaultFestivalGet;
	/**是否领取节日礼包*/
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

	//level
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

	Bitmap[] imgHead; // 头像
	// -----------BeforeGame----------------//
	Bitmap landerPokerBg; // 地主牌背景
	int[] imgiScoreId;
	int[] imgGameId;
	int[] imgHeadId;
	long iTimeDownM;
	boolean bStopTime;
	NinePatch npOption;
	NinePatch npOption_high;
	NinePatch npBack;
	NinePatch npBack_high;
	//返回按钮
	NinePatch npBack2; //某些界面返回按钮用ninepatch
	NinePatch npBack2_high;
	//返回按钮
	// 返回
	/** 三个关闭 */
	UIButton btnBack;
	UIButton btnGameBack;
	UIButton btnOption; // 设置按钮
	UIButton btnReady; // 准备按钮
	UIButton[] btnCall;
	UIButton[] btnGrab;
	/** 游戏界面控制按钮数组 */
	/** 操作按钮 */
	UIButton[] btnPlaying; // 游戏中的按钮： 0:不要 1:重选 2:提示 3:出牌
	NinePatch npInfoBg;

	final int PLAYER_POKER_OFFSET_X;

	GameSoundPool soundPool;
	byte iSoundSex;
	String[] strPrizeTask;
	String[][] strItem;
	// 获得奖励任务，物品
	// 礼品顺序
	// 奖励任务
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
	// 发牌
	int iCallWaitTime;
	int iCallState; // 叫分/发牌状态
	float shuff_spd;
	long iTimeDownStart;
	int TIME_DOWN_COUNT;
	// ------------land Game---------------//
	byte[] iPokerPostNum;
	boolean bCallDouble;
	//网络
	//抢地主间隔
	// 抢地主
	int iGrabWaitTime;
	int iGrabState;
	NinePatch npLine;
	// 发牌动画图
	Bitmap[] imgRub; // 揉牌图
	int[] imgRubId;
	int iRubFrame; // 发牌动画帧
	// 发牌动画状态
	// 揉牌
	// 抽牌
	int iRubState;
	int[] iRubBgColor; // 发牌背景色
	final byte RUB_IN;
	final byte RUB_HAND_IN;
	final byte RUB_POKER_TOP_IN;
	final byte RUB_POKER_BOTTOM_IN;
	final byte RUB_HAND_CLOSE;
	final byte RUB_SELECT;
	final byte RUB_CHANGE;
	final byte RUB_GET;
	int iRubPokerNum;
	int[] rubPoker; // 发出的牌
	ImgEff[] rubLineEff; // 发牌横线特效
	final byte MAX_LINE_EFF;
	//摇摇乐
	boolean bRub;
	int iRubIdx; // 选中的牌索引
	// 发牌手Y坐标
	// RUB
	int iRubHandy;
	int iRubSpdy;
	final int WAIT_TIME;

	/************************************/
	/*********** 游戏结束 ***************/
	/************************************/
	int landerPokerOffx;

	// 等待
	int iPlayingWait;

	// =========游戏数据==============
	int iPlayState;

	// 屏幕宽度和高度
	// 屏幕的宽度
	// 屏幕宽度
	/** 屏幕宽*/
	/**
	 * The screen size is static and shared, so a second view would overwrite the values the first
	 * one relies on.
	 */
	static int SCREEN_WIDTH = 0;

	/**
	 * These statics are written by every constructor call, so the most recently created view sets
	 * the screen size that all code reading them sees.
	 */
	// 屏幕的高度
	/** 屏幕高*/
	static int SCREEN_HEIGHT = 0;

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

	boolean bAgreeProtocol; // 同意协议
	/** 用户协议 */
	boolean bProtocolDown; // 协议勾选框按下
	UIButton btnConfirm; // 确定、取消

	/**
     * These static fields are shared by every GameView instance, so once loaded they stay loaded
     * for later views.
     */
	static boolean bNeedDownload = false; // 是否显示游戏菜单项（下载，更多游戏）

	int[] imgEffsId;

	String[] imgEffResName;
	byte[] imgEffSize;

	Bitmap[][] imgEffs; // 特效图

	Bitmap[] imgEffCoins; // 金币特效图
	int[] imgEffCoinsId;

	Bitmap[] imgEffPrizeItem;
	int[] imgEffPrizeItemId;

	static int iExitState;
	static int iLoadExitState;
	static int iExitScore;
	static int iExitCoin;
	float BTN_HEIGHT = 48;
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

	/**
     * Static, so its value is shared by every GameView instance.
     */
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
	 * This is reseeded from the clock each time a view is built, so two views created in the same
	 * millisecond share one random sequence.
	 */
	/**
	 * 随机数
	 */
	static Random random = null;

	// 音量
	/**
	 * The volume starts at full scale, 1.0f. It is static, so it persists across view instances.
	 */
	static float iVolumn = 1.0f;
	// 商店
	static boolean bSoundOn = true;

	boolean bShowNotBig;
	// 顶部面板上显示文本的计时
	// -----------介绍条
	int iTopTipTime; // 提示时间
	// 显示Top时间
	int iTopWaitTime; // 出顶部显示消息的时间间隔
	int[] tipColor;
	int tipTime; // 提示次数
	String currTopTip; // 顶部面板上显示的文本
	/** 移动扑克 */
	// ///////end//////////////////////////////////////////////////
	// -----------选牌控制
	boolean bMoveSelect; //playing界面手指滑动标识
	/**
	 * Vector locks each single call, but iterating while another call modifies it still needs an
	 * outer lock on the vector.
	 */
	Vector<Poker> selectV;
	// -----------结束界面
	int iEndTime;
	//结算界面
	Bitmap[] imgEnd;
	Bitmap[] imgBodyEnd;
	NinePatch npMsgBox; //对话框
	/**
	 * Only the array reference is final; its elements can still be rewritten after construction.
	 */
	final int[] imgEndId;
	final int[] imgBodyEndId;
	//确定按钮 继续游戏 复活选项 领取
	/** 领取金币,开始 */
	UIButton btnAgain, btnCancel, btnYes, btnRebirth, btnTakeCoin; // 领金币
	NinePatch npEndTop; //结算界面顶部
	// --------------猜牌界面
	int iGuessFrame, iGuessStar, iGuessType; //竞猜动画
	//竞猜界面
	int[] iGuessPoker, imgGuessId;
	Bitmap[] imgGuess;
	NinePatch npStarBg; //星级对话框
	ImgEff[] starEff; //星星动画
	/**
	 * These guess states are blank finals, so every constructor must assign each one exactly once.
	 * Because they are per-instance values rather than compile-time constants, they cannot serve
	 * as switch case labels.
	 */
	final byte GUESS_WAIT;
	final byte GUESS_WIN;
	final byte GUESS_LOSE;
	final byte GUESS_END;
	final byte GUESS_GOING;
	final byte GUESS_TAKECOIN;
	final byte GUESS_NULL;
	final byte GUESS_BIG;
	final byte GUESS_SMALL;
	// ----------头像切换
	byte iPreHeadIdx;
	/** 选中头像 */
	byte iSelectIdx;
	boolean bUpdateHead;
	Player pInfo; //信息界面使用的Player

	// ----------背包
	Bitmap[] imgBag;
	int[] imgBagId;
	int iBagCharges;
	/**
	 * This blank final must also be set in every constructor.
	 */
	final int ITEM_MAX_NUM;
	int iChargesTotalTime;
	int iSaveCharges;

	// ----------消息窗口
	Bitmap[] imgMsg;
	int[] imgMsgId;
	int iMsgTab, iMsgY, iMsgPos, iMsgSize;
	Vector<CMsg> msgList;
	final byte MSG_TYPE_SYSTEM;
	final byte MSG_TYPE_FEE_TOP_LIST;
	final byte MSG_TYPE_PRIZE_GOLD;

	// --------------网络连接
	int iCmd, iTopIdx;
	Vector<String> vNote;
	int[][] iUserPayCount; // 玩家购买记录
	final byte USER_GO_SHOP;
	final byte USER_BUY_COIN;
	final byte USER_CONFIRM_BUY;
	final byte UEER_BUY_SUPER_ITEM;
	String[] NET_INFO;

	int retryCount;
	int iResponseCode;
	String httpUrl, httpRequestString;
	int iNetCode;
	// http网络连接中
	boolean bConnecting, bHttpConnecting; //http链接中 等待回应
	// 网络
	ProgressDialog netDialog;
	String strNetWait;

	// -----------------游戏线程
	Context ctx; // 上下文
	Thread imgThread;
	SurfaceHolder sfh;
	//管理所有玩家对象
	//所有数据
	// 游戏
	/** 玩家数据管理类*/
	ManagerPlayer manager; // 管理信息
	boolean bGameRunning;

	static {
		SdCardDir = Environment.getExternalStorageDirectory() + "/belsanex/landloards/";
		fileName = "landlords";
		// 每行一个服务器路径，下标即命令号 CMD_*
		STR_URLS = new String[] { "/landlords/topList", "/landlords/updateInfo", "/landlords/updateImg",
				"/landlords/note", "/landlords/roomInfo", "/landlords/joinFeeRoom", "/landlords/startGame",
				"/landlords/topListRoom", "/landlords/bag", "/landlords/userAgreement", "/landlords/exchangeFee",
				"/landlords/msgList", "/landlords/notice", "/landlords/help", "/landlords/getGold",
				"/landlords/sign", "/landlords/signConfig", "/landlords/festivalTask", "/landlords/msgShowFee",
				"/landlords/signGetFee", "/landlords/taskGetFee" };
		strTop = new String[] { "话费：", "金币：", "胜局：", "胜率：", "成就：" };
		strProtocol = "欢迎使用本游戏。游戏中的金币、道具和积分仅限游戏内使用，不能兑换现金。请妥善保管您的账号，遵守游戏规则，不得利用漏洞或作弊获取利益，否则我们有权收回相关奖励。";
		strHelp = "斗地主由三人游戏，使用一副54张牌，每人17张，留3张底牌给地主。叫分最高者成为地主并获得底牌，地主先出牌，其余两人合作对抗地主。出牌时下家须出同类型且更大的牌，或者不出；炸弹和火箭可以压过其他牌型。先出完手中牌的一方获胜。";
		strBook = "斗地主秘籍：记住已出的大牌，特别是王和2；手中单牌多时尽量组成顺子或飞机；不要轻易拆开炸弹；农民之间要互相配合，上家顶牌、下家走牌。";
		iTaskFinished = new int[2][56];
		iSignPackageTaskFinished = new int[2][8];
		bGetPrize = new boolean[5];
		// 行0男声、行1女声：0不叫 1叫地主 2抢地主 3不抢 4-7不要 8-22单张 23-35对子 36-48三张 49-57牌型；行2音效
		SOUND_NAME = new String[][] {
				{ "m_nocall.mp3", "m_call.mp3", "m_grab.mp3", "m_nograb.mp3", "m_pass0.mp3", "m_pass1.mp3",
						"m_pass2.mp3", "m_pass3.mp3", "m_single0.mp3", "m_single1.mp3", "m_single2.mp3",
						"m_single3.mp3", "m_single4.mp3", "m_single5.mp3", "m_single6.mp3", "m_single7.mp3",
						"m_single8.mp3", "m_single9.mp3", "m_single10.mp3", "m_single11.mp3", "m_single12.mp3",
						"m_single13.mp3", "m_single14.mp3", "m_pair0.mp3", "m_pair1.mp3", "m_pair2.mp3",
						"m_pair3.mp3", "m_pair4.mp3", "m_pair5.mp3", "m_pair6.mp3", "m_pair7.mp3", "m_pair8.mp3",
						"m_pair9.mp3", "m_pair10.mp3", "m_pair11.mp3", "m_pair12.mp3", "m_triple0.mp3",
						"m_triple1.mp3", "m_triple2.mp3", "m_triple3.mp3", "m_triple4.mp3", "m_triple5.mp3",
						"m_triple6.mp3", "m_triple7.mp3", "m_triple8.mp3", "m_triple9.mp3", "m_triple10.mp3",
						"m_triple11.mp3", "m_triple12.mp3", "m_three_one.mp3", "m_three_two.mp3",
						"m_four_two.mp3", "m_four_two_pairs.mp3", "m_straight.mp3", "m_plane.mp3",
						"m_pair_straight.mp3", "m_bomb.mp3", "m_rocket.mp3" },
				{ "w_nocall.mp3", "w_call.mp3", "w_grab.mp3", "w_nograb.mp3", "w_pass0.mp3", "w_pass1.mp3",
						"w_pass2.mp3", "w_pass3.mp3", "w_single0.mp3", "w_single1.mp3", "w_single2.mp3",
						"w_single3.mp3", "w_single4.mp3", "w_single5.mp3", "w_single6.mp3", "w_single7.mp3",
						"w_single8.mp3", "w_single9.mp3", "w_single10.mp3", "w_single11.mp3", "w_single12.mp3",
						"w_single13.mp3", "w_single14.mp3", "w_pair0.mp3", "w_pair1.mp3", "w_pair2.mp3",
						"w_pair3.mp3", "w_pair4.mp3", "w_pair5.mp3", "w_pair6.mp3", "w_pair7.mp3", "w_pair8.mp3",
						"w_pair9.mp3", "w_pair10.mp3", "w_pair11.mp3", "w_pair12.mp3", "w_triple0.mp3",
						"w_triple1.mp3", "w_triple2.mp3", "w_triple3.mp3", "w_triple4.mp3", "w_triple5.mp3",
						"w_triple6.mp3", "w_triple7.mp3", "w_triple8.mp3", "w_triple9.mp3", "w_triple10.mp3",
						"w_triple11.mp3", "w_triple12.mp3", "w_three_one.mp3", "w_three_two.mp3",
						"w_four_two.mp3", "w_four_two_pairs.mp3", "w_straight.mp3", "w_plane.mp3",
						"w_pair_straight.mp3", "w_bomb.mp3", "w_rocket.mp3" },
				{ "win.mp3", "lose.mp3", "bomb.mp3", "plane.mp3", "pair_straight.mp3", "straight.mp3",
						"quit.mp3", "deal.mp3", "rocket.mp3", "spring.mp3" } };
	}

	public GameView(Context context, int width, int height) {
		super(context);

		// Java runs the field initializers further down before this constructor body. Any field
		// given a value both there and here ends up with the value assigned here.
		iScoreRoom = new int[][] { { 1001, 1000, 1000 }, { 1001, 2000, 2000 },
				{ 1002, 5000, 5000 }, { 1002, 21000, 21000 } };
		// There is one row per room type, in the order ROOM_COIN to ROOM_SCORE. The fee and prize
		// rows are empty, so code that indexes them must check the length first.
		iSubRoomLvIdx = new byte[][] { { 0, 1, 2, 3 }, { 0, 3, 0, 3 }, new byte[0],
				new byte[0], { 0, 1, 2, 3 } };
		// This has the same five-row layout as iSubRoomLvIdx, with one icon list per sub-room.
		// Rows 2 and 3 hold only empty lists.
		iSubRoomIcon = new byte[][][] { { { -1 }, { 6 }, { 6, 4 }, { 6, 4, 5 } },
				{ { 7, 9 }, { 7, 9 }, { 8, 10 }, { 8, 10 } },
				{ new byte[0], new byte[0], new byte[0], new byte[0] },
				{ new byte[0], new byte[0], new byte[0], new byte[0] },
				{ { -1 }, { 6 }, { 6, 4 }, { 6, 4, 5 } } };
		bFreeOne = false;
		bUseShopCard = false;
		strRoomTitle = null;
		listRoomTop = null;
		btnEnterRoom = null;
		bShowFlashing = true;
		bAgreeProtocol = false;
		bProtocolDown = false;
		btnConfirm = null;
		// This is indexed with the same flat index as imgEffResName. Both arrays must stay the
		// same length and in the same order.
		imgEffsId = new int[] { R.drawable.nil, R.drawable.nil, R.drawable.plane2, R.drawable.plane3, R.drawable.plane4,
				R.drawable.plane5, R.drawable.plane6, R.drawable.plane7, R.drawable.plane8, R.drawable.nil,
				R.drawable.nil, R.drawable.rocket2, R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil,
				R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil,
				R.drawable.nil, R.drawable.nil, R.drawable.double12,
				R.drawable.double13, R.drawable.nil, R.drawable.nil, R.drawable.nil,
				R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil,
				R.drawable.nil, R.drawable.straight10, R.drawable.straight11, R.drawable.nil, R.drawable.nil,
				R.drawable.nil, R.drawable.nil, R.drawable.bomb4,
				R.drawable.bomb5,
				R.drawable.bomb6,
				R.drawable.bomb7,
				R.drawable.bomb8,
				R.drawable.bomb9,
				R.drawable.bomb10, R.drawable.nil, R.drawable.nil,
				R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil,
				R.drawable.pes8, R.drawable.pes9 };
		// These 59 names form six back-to-back groups: plane 9, rocket 3, double 14, straight 12,
		// bomb 11 and pes 10.
		imgEffResName = new String[] { "plane0", "plane1", "plane2", "plane3", "plane4", "plane5", "plane6", "plane7",
				"plane8", "rocket0", "rocket1", "rocket2", "double0", "double1", "double2", "double3", "double4",
				"double5", "double6", "double7", "double8", "double9", "double10", "double11", "double12", "double13",
				"straight0", "straight1", "straight2", "straight3", "straight4", "straight5", "straight6", "straight7",
				"straight8", "straight9", "straight10", "straight11", "bomb0_v14", "bomb1_v14", "bomb2_v14",
				"bomb3_v14", "bomb4_v14", "bomb5_v14", "bomb6_v14", "bomb7_v14", "bomb8_v14", "bomb9_v14", "bomb10_v14",
				"pes0", "pes1", "pes2", "pes3", "pes4", "pes5", "pes6", "pes7", "pes8", "pes9" };
		// These are frame counts per effect group, in the group order of imgEffResName.
		imgEffSize = new byte[] { 9, 3, 14, 12, 11, 10 };
		// Each start is the running sum of the sizes before it: 0, 0+9=9, 9+3=12, 12+14=26,
		// 26+12=38, 38+11=49. The last group then ends at 49+10=59, which is the name count. If a
		// size changes, every start after it must move too.
		imgEffStart = new byte[] { 0, 9, 12, 26, 38, 49 };
		eff_v = new Vector<>();
		// There is one frame array per effect group, so the outer length must equal
		// imgEffSize.length.
		imgEffs = new Bitmap[6][];
		imgEffCoins = null;
		imgEffCoinsId = new int[] { R.drawable.coin0,
				R.drawable.coin1, R.drawable.coin2,
				R.drawable.coin3, R.drawable.coin4,
				R.drawable.coin5, R.drawable.coin6,
				R.drawable.coin7, R.drawable.coin8,
				R.drawable.coin9, R.drawable.coin10,
				R.drawable.coin11, R.drawable.coin12 };
		imgEffPrizeItem = null;
		imgEffPrizeItemId = new int[] { R.drawable.nil, R.drawable.pe1, R.drawable.pe2, R.drawable.pe3, R.drawable.pe4 };
		// These are three vertical offsets. The last one is negative, so it moves up.
		COIN_UP_POS = new int[] { 24, 10, -6 };
		iCoinEffNum = 0;
		iMsgState = 0;
		btnMsgLeft = null;
		btnMsgRight = null;
		bShowMsgBox = false;
		bUseCard = false;
		imgSign = null;
		imgSignId = new int[] { R.drawable.sign0, R.drawable.sign1, R.drawable.sign2, R.drawable.sign3, R.drawable.sign4,
				R.drawable.sign5, R.drawable.sign6, R.drawable.sign7, R.drawable.sign8, R.drawable.sign9,
				R.drawable.sign10, R.drawable.nil, R.drawable.signbtnon, R.drawable.signbtnoff, R.drawable.sign14,
				R.drawable.sign15, R.drawable.sign16, R.drawable.nil, R.drawable.nil, R.drawable.sign19,
				R.drawable.sign20, R.drawable.nil, R.drawable.nil, R.drawable.sign23, R.drawable.sign24,
				R.drawable.sign25, R.drawable.sign26, R.drawable.sign27, R.drawable.signnext, R.drawable.sign29,
				R.drawable.sign30, R.drawable.sign31, R.drawable.sign32, R.drawable.sign33, R.drawable.sign34,
				R.drawable.sign35 };
		imgSignNum = null;
		imgSignNumId = new int[] { R.drawable.signnum0, R.drawable.signnum1, R.drawable.signnum2, R.drawable.signnum3,
				R.drawable.signnum4, R.drawable.signnum5, R.drawable.signnum6, R.drawable.signnum7, R.drawable.signnum8,
				R.drawable.signnum9, R.drawable.signnum10, R.drawable.signnum11, R.drawable.signnum12,
				R.drawable.signnum13, R.drawable.signnum14, R.drawable.signnum15, R.drawable.signnum16,
				R.drawable.signnum17, R.drawable.signnum18, R.drawable.signnum19, R.drawable.signnum20,
				R.drawable.signnum21 };
		// This gives one coin amount per day of a seven-entry sign-in cycle.
		iSignGetCoin = new int[] { 1000, 1500, 2000, 2500, 3000, 3500, 4000 };
		btnSignDwon = false;
		iSignBagShow = false;
		btnSignMysteryBagDwon = false;
		iSignMysteryGetCoin = false;
		iSignGetMysteryTouchDown = false;
		bSignAutoPush = false;
		signPackageListLenth = 0;
		signPackageName = null;
		iConditionSignDays = null;
		iConditionScoreMin = null;
		iConditionScoreMax = null;
		iConditionVipMin = null;
		iConditionVipMax = null;
		iPrizeScore = null;
		iPrizeCoin = null;
		iPrizeType = 0;
		iPrizeNum = 0;
		iPrizeSuccScore = null;
		iPrizeVipScore = null;
		iPrizeItemOne = null;
		iPrizeItemTwo = null;
		iPrizeFee = null;
		// The first row lines up entry for entry with the seven values in signPackageTaskValue,
		// signPackageTaskCoin, signPackageTaskCharges and signPackageContent[0]. The second row is
		// empty.
		signPackageInfo = new String[][] { { "\u4e09\u5929\u793c\u5305", "7\u5929\u793c\u5305", "\u4e8c\u5468\u793c\u5305",
				"\u4e09\u5468\u793c\u5305", "\u7b7e\u5230\u738b\u793c\u5305", "\u5fe0\u5b9e\u7c89\u4e1d\u793c\u5305",
				"\u795e\u79d8\u7c89\u4e1d\u793c\u5305" }, new String[0] };
		signPackageValue = null;
		// These day thresholds rise (3, 7, 14, 21, 40, 60, 100) and share their index with the
		// other sign-package arrays.
		signPackageTaskValue = new int[] { 3, 7, 14, 21, 40, 60, 100 };
		signPackageTaskCoin = new int[] { 1000, 2000, 4000, 5000, 10, 20, 50 };
		signPackageTaskCharges = new float[] { 0.1F, 0.5F, 10.0F, 5.0F, 10.0F, 20.0F, 50.0F };
		signPackageContent = new String[][] { { "\u8fde\u7eed3\u5929", "\u8fde\u7eed7\u5929", "\u8fde\u7eed14\u5929",
				"\u8fde\u7eed21\u5929\uff0c\u4e14vip1", "\u8fde\u7eed40\u5929\uff0c\u4e14vip3",
				"\u8fde\u7eed60\u5929\uff0c\u4e14vip5", "\u8fde\u7eed100\u5929\uff0c\u4e14vip6" }, new String[0] };
		imgSignPackage = null;
		imgSignPackageId = new int[] { R.drawable.signpackage0, R.drawable.signpackage1 };
		// This has eight entries and alternates between two values.
		iSignPackNum = new int[] { 8, 9, 8, 9, 8, 9, 8, 9 };
		iSignPackPressIdx = null;
		imgPrize = null;
		imgPrizeId = new int[0];
		btnClose = null;
		npClose = null;
		npCloseHigh = null;
		btnPrize = null;
		MSG_FRAME = 8;
		bFirstGetPrize = true;
		bShowTip = false;
		iTipTime = 0;
		TIP_TIME = 20;
		iTipY = 0;
		strBookRoomInfo = new String[] { "\u4e03\u62db\u6597\u5730\u4e3b\n\u62db\u62db\u8d62\u5927\u94b1" };
		bBookBuy = new boolean[1];
		bPrizeItemOpen = false;
		iShopTab = 0;
		npTabhigh = null;
		npTabNormal = null;
		npShopBg = null;
		npMoneyBg = null;
		npVipProBg = null;
		npVipPro = null;
		imgShop = null;
		imgShopId = new int[] { R.drawable.shop0, R.drawable.shop1, R.drawable.shop2, R.drawable.shop3, R.drawable.shop4,
				R.drawable.shop5 };
		// There is one title per shop slot, and a PAY_* constant is used as the index. The array
		// must keep the same length as shopPrice (24) and shopInfo. Slot 8 (PAY_BOOK) has an empty
		// title.
		shopTitle = new String[] { "10000", "35000", "64000", "\u95ea\u5149\uff087\u5929\uff09",
				"\u8bb0\u724c\u5668\uff087\u5929\uff09", "\u53cc\u500d\u79ef\u5206\uff087\u5929\uff09",
				"\u8d1f\u5206\u6e05\u96f6", "VIP\u9053\u5177\uff087\u5929\uff09", "",
				"\u7ffb\u7ffb\u623f4~5\u5173\u9886\u53d6\u5956\u52b1",
				"\u7ffb\u7ffb\u623f6\u5173\u4ee5\u4e0a\u9886\u53d6\u5956\u52b1",
				"\u7ffb\u7ffb\u623f2~4\u5173\u590d\u6d3b\u6311\u6218 ",
				"\u7ffb\u7ffb\u623f5~7\u5173\u590d\u6d3b\u6311\u6218", "\u5956\u54c1\u623f\u5f00\u901a ",
				"\u9996\u5145\u793c\u5305", "\u8d35\u65cf\u5361\uff08VIP\u7279\u6743\uff09", "\u8d35\u65cf\u793c\u5305",
				"75000", "180000", "000", "000", "35000", "000", "\u8c6a\u534e\u8d35\u65cf\u793c\u5305" };
		PAY_COIN_2 = 0;
		PAY_COIN_4 = 1;
		PAY_COIN_8 = 2;
		PAY_LIGHT = 3;
		PAY_RECORDS = 4;
		PAY_DOUBLE_SCORE = 5;
		PAY_CLEAR_SCORE = 6;
		PAY_VIP = 7;
		PAY_BOOK = 8;
		PAY_DOUBLE_COIN_4 = 9;
		PAY_DOUBLE_COIN_16 = 10;
		PAY_DOUBLE_RETRY_4 = 11;
		PAY_DOUBLE_RETRY_24 = 12;
		PAY_OPEN_PRIZE_ROOM = 13;
		PAY_SUPER_GOOD = 14;
		PAY_RANDOM_CARD = 15;
		PAY_MYSTERIOUS_GIFT = 16;
		// The numbering is not in declaration order: PAY_COIN_10 and PAY_COIN_20 take 17 and 18,
		// and PAY_OPEN_SCORE_ROOM takes 19. Index 21 has no constant here.
		PAY_OPEN_SCORE_ROOM = 19;
		PAY_COIN_10 = 17;
		PAY_COIN_20 = 18;
		PAY_OCT_PRIZE = 20;
		PAY_LUCK_GIFT = 22;
		PAY_SUPER_GIFT = 23;
		shopInfo = new String[] { "\uff08\uffe51.00=5000\u91d1\u5e01\uff09", "\u7acb\u5373\u83b7\u5f9735000\u91d1\u5e01",
				"\uff08\uffe51.00=8000\u91d1\u5e01\uff09", "\u6392\u884c\u699c\u4e0a\u5934\u50cf\u95ea\u8000+7\u5929 ",
				"\u67e5\u770b\u51fa\u8fc7\u7684\u724c", "\u53ef\u4e0eVIP\u79ef\u5206\u7ffb\u500d\u53e0\u7528",
				"\u5c06\u73a9\u5bb6\u7684\u8d1f\u5206\u6e05\u96f6", "\u73a9\u5bb6VIP\u65f6\u95f4+7\u5929", "",
				"\u5728\u7ffb\u7ffb\u623f4~5\u5173\u5931\u8d25\u65f6\uff0c\u53ef\u4ee5\u9886\u53d6\u4e00\u7b14\u5956\u91d1\u3002",
				"\u5728\u7ffb\u7ffb\u623f6\u5173\u53ca6\u5173\u4ee5\u4e0a\u5931\u8d25\u65f6\uff0c\u53ef\u4ee5\u9886\u53d6\u4e00\u7b14\u5956\u91d1\u3002 ",
				"\u5728\u7ffb\u7ffb\u623f2~4\u5173\u5931\u8d25\u65f6\uff0c\u53ef\u4ee5\u91cd\u65b0\u6311\u6218\u3002",
				"\u5728\u7ffb\u7ffb\u623f5~7\u5173\u5931\u8d25\u65f6\uff0c\u53ef\u4ee5\u91cd\u65b0\u6311\u6218\u3002",
				"\u73a9\u5bb6\u5f00\u901a\u540e\uff0c\u53ef\u5728\u5956\u54c1\u623f\u5185\u6253\u724c",
				"\u542b5\u4e07\u91d1\u5e01 \u95ea\u5149\u53cc\u500d\u79ef\u5206+7\u5929",
				"\u968f\u673a\u83b7\u53d6\u91d1\u5e01", "4\u4e07\u91d1\u5e01,\u8d35\u65cf\u5361\u4e00\u5f20",
				"\u6398\u91d1\u8d5a\u94b1\u4e50\u7ffb\u5929", "\u6398\u91d1\u8d5a\u94b1\u4e50\u7ffb\u5929",
				"\u7acb\u5373\u83b7\u5f97", "\u7acb\u5373\u83b7\u5f97", "\u7acb\u5373\u83b7\u5f9735000\u91d1\u5e01",
				"\u7acb\u5373\u83b7\u5f97", "\u7acb\u5373\u9886\u53d620\u5f20\u8d35\u65cf\u5361" };
		// There is one price per shop slot, indexed by PAY_* constants. Its length also sizes
		// iBuyRecord.
		shopPrice = new int[] { 2, 6, 6, 0, 0, 2, 6, 1, 8, 4, 16, 4, 24, 20, 4, 4, 8, 10, 20, 16, 8, 6, 16, 30 };
		shopPriceOfCoin = 300000;
		VIP_MAX_FONT_NUM = 22;
		vipInfo = new String[][] { { "\u5f00\u542f\u8d35\u65cf\u5361\u4f7f\u7528\u4e0e\u8d2d\u4e70\u6743\u9650",
				"\u6bcf\u5929\u8d60\u9001\u8d35\u65cf\u7ea2\u52291000\u91d1\u5e01",
				"\u9886\u53d6\u8d35\u65cf\u793c\u5305\u8d60\u9001\u4e2d\u7ea7\u623f\u5165\u573a\u5238x1",
				"\u7ffb\u7ffb\u623f\u53ef\u4f7f\u7528\u8d35\u65cf\u5361\u590d\u6d3b",
				"\u7ffb\u500d\u623f\u53ef\u4ee5\u4f7f\u7528\u8d35\u65cf\u5361\u590d\u6d3b" },
				{ "\u5f00\u542f\u8d35\u65cf\u5361\u5341\u8fde\u53d1\u529f\u80fd",
				"\u6bcf\u5929\u8d60\u9001\u8d35\u65cf\u7ea2\u52292000\u91d1\u5e01",
				"\u5305\u62ecVIP1\u6240\u6709\u529f\u80fd" },
				{ "\u6bcf\u5929\u8d60\u9001\u8d35\u65cf\u7ea2\u52293000\u91d1\u5e01",
				"\u8d35\u65cf\u5361\u5341\u8fde\u53d1\u529f\u80fd", "\u5305\u62ecVIP2\u6240\u6709\u529f\u80fd" },
				{ "\u4f7f\u7528\u8d35\u65cf\u5361\u5341\u8fde\u53d1\u529f\u80fd\u53ef\u5c11\u6d88\u80171\u5f20",
				"\u6bcf\u5929\u8d60\u9001\u8d35\u65cf\u7ea2\u52294000\u91d1\u5e01",
				"\u9886\u53d6\u8d35\u65cf\u793c\u5305\u8d60\u9001\u4e2d\u7ea7\u623f\u5165\u573a\u5238x1\u3001\u8d35\u65cf\u5361x1",
				"\u5305\u62ecVIP3\u6240\u6709\u529f\u80fd" },
				{ "\u6bcf\u5929\u8d60\u9001\u8d35\u65cf\u7ea2\u52296000\u91d1\u5e01",
				"\u9886\u53d6\u8d35\u65cf\u793c\u5305\u8d60\u9001\u4e2d\u7ea7\u623f\u5165\u573a\u5238x1\u3001\u8d35\u65cf\u5361x2",
				"\u5956\u54c1\u623f\u60ca\u559c\u8fde\u8fde", "\u5305\u62ecVIP4\u6240\u6709\u529f\u80fd" },
				{ "\u6bcf\u5929\u8d60\u9001\u8d35\u65cf\u7ea2\u52298000\u91d1\u5e01",
				"\u9886\u53d6\u8d35\u65cf\u793c\u5305\u8d60\u9001\u4e2d\u7ea7\u623f\u5165\u573a\u5238x1\u3001\u8d35\u65cf\u5361x3",
				"\u5956\u54c1\u623f\u60ca\u559c\u8fde\u8fde", "\u5305\u62ecVIP5\u6240\u6709\u529f\u80fd" },
				{ "\u4f7f\u7528\u8d35\u65cf\u5361\u5341\u8fde\u53d1\u529f\u80fd\u53ef\u5c11\u6d88\u80172\u5f20",
				"\u6bcf\u5929\u8d60\u9001\u8d35\u65cf\u7ea2\u522910000\u91d1\u5e01",
				"\u9886\u53d6\u8d35\u65cf\u793c\u5305\u8d60\u9001\u4e2d\u7ea7\u623f\u5165\u573a\u5238x1\u3001\u8d35\u65cf\u5361x3",
				"\u62a2\u5206\u623f\u60ca\u559c\u8fde\u8fde", "\u5305\u62ecVIP6\u6240\u6709\u529f\u80fd" },
				{ "\u6bcf\u5929\u8d60\u9001\u8d35\u65cf\u7ea2\u522920000\u91d1\u5e01",
				"\u5305\u62ecVIP7\u6240\u6709\u529f\u80fd" } };
		// This holds two counters per shop slot. Because it is sized from shopPrice, adding a slot
		// to shopPrice grows it automatically.
		iBuyRecord = new int[2][shopPrice.length];
		iShopPressIdx = -1;
		iVipIdx = 0;
		// These lists hold shop slot indices (PAY_* values) that are offered together. For
		// example, 15 is PAY_RANDOM_CARD and 16 is PAY_MYSTERIOUS_GIFT.
		coinidx0 = new int[] { 1, 15, 16 };
		coinidx1 = new int[] { 1, 17, 18, 15, 16, 23 };
		coinidx2 = new int[] { 1, 17, 18, 15, 16 };
		coinidx3 = new int[] { 1, 15, 16 };
		coinidx4 = new int[] { 1, 16 };
		VIP_FONT_SIZE = 16;
		iPayIdx = 0;
		payListener = new IPaymentResultListener() {

			public void onPaymentCompleted(APaymentResult payResult) {
			}
		};
		info = "";
		bLimitPayMoney = true;
		// This is the cap used when bLimitPayMoney is set. iPayTotalMoney is the running total
		// compared against it.
		iPayMoneyMax = 200;
		iPayTotalMoney = 0;
		iPayCount = 0;
		iPayFailedCount = 0;
		iOpenCoinLimit = 0;
		bShowCoinLimit = true;
		bInitiativePay = true;
		// These are eight rising experience thresholds, one per level. vipInfo has the same eight
		// rows.
		vipValueExp = new int[] { 6, 20, 40, 80, 160, 320, 640, 1280 };
		ITEM_TYPE_RECORDS = 0;
		ITEM_TYPE_COIN_1 = 2;
		ITEM_TYPE_COIN_2 = 6;
		ITEM_TYPE_CARD = 7;
		ITEM_TYPE_COIN_3 = 4;
		ITEM_TYPE_DOUBLE_1 = 5;
		ITEM_TYPE_DOUBLE_2 = 6;
		ITEM_TYPE_FEE_CARD = 7;
		ITEM_TYPE_DOUBLE_RETRY = 8;
		bGetVipGold = false;
		imgTask = null;
		imgTaskId = new int[] { R.drawable.task0, R.drawable.task1, R.drawable.task2, R.drawable.task3 };
		taskInfo_1_5 = new String[] { "\u4fee\u6539\u6635\u79f0", "\u4f7f\u7528\u81ea\u5b9a\u4e49\u5934\u50cf" };
		// These values are pairs, one pair for each of the two taskInfo_1_5 entries.
		// iTaskFinished_1_5 is sized to the four values.
		taskValue_1_5 = new int[] { 500, 1, 500, 1 };
		iTaskFinished_1_5 = new int[4];
		// This has 13 entries.
		iSuccTask = new int[] { 50, 50, 10, 20, 30, 40, 50, 60, 70, 50, 50, 0, 0 };
		taskInfo = new String[][] { { "\u5728\u8d5a\u91d1\u623f\uff0c\u73a91\u5c40",
				"\u5728\u8d5a\u91d1\u623f\uff0c\u73a95\u5c40", "\u5728\u8d5a\u91d1\u623f\uff0c\u73a910\u5c40",
				"\u5728\u8d5a\u91d1\u623f\uff0c\u73a920\u5c40", "\u5728\u8d5a\u91d1\u623f\uff0c\u73a9100\u5c40",
				"\u5728\u8d5a\u91d1\u623f\uff0c\u8d6210\u5c40", "\u5728\u8d5a\u91d1\u623f\uff0c\u8d6250\u5c40",
				"\u5728\u8d5a\u91d1\u623f\uff0c\u8fde\u8f9310\u5c40",
				"\u5728\u8d5a\u91d1\u623f\uff0c\u8fde\u8f9320\u5c40",
				"\u5728\u8d5a\u91d1\u623f\uff0c\u8fde\u8d6210\u5c40",
				"\u5728\u8d5a\u91d1\u623f\uff0c\u8fde\u8d6220\u5c40" },
				{ "\u521d\u7ea7\u573a \u73a910\u5c40", "\u521d\u7ea7\u573a \u73a920\u5c40",
				"\u4efb\u610f\u573a \u8fde\u8d623\u5c40", "\u4efb\u610f\u573a \u8fde\u8f935\u5c40" } };
		// Each row is a flat list of pairs. Row 1 has 8 values, which is four pairs for the four
		// taskInfo[1] entries. Row 0 has 56 values, which is 28 pairs, more than the 11
		// taskInfo[0] strings.
		taskValue = new int[][] { { 80, 1, 160, 5, 240, 10, 320, 20, 800, 100, 360, 10, 900, 50, 300, 10, 400, 20, 420, 10,
				560, 20, 900, 10, 3000, 100, 3375, 50, 1575, 10, 1125, 10, 3000, 10, 10000, 100, 11250, 50, 5250, 10,
				3750, 10, 9000, 10, 30000, 100, 33750, 50, 15750, 10, 11250, 10, 3750, 500, 6000, 1000 },
				{ 100, 10, 200, 20, 300, 3, 500, 5 } };
		bFestivalTaskStart = true;
		iFestivalTaskTempValue = null;
		iFestivalTaskValue = null;
		iFestivalCondiValue = null;
		iFestivalCondiStr = new String[] { "\u4efb\u610f\u623f\u95f4\u5c40\u6570", "\u8d5a\u91d1\u623f\u5c40\u6570",
				"\u7ffb\u7ffb\u623f\u5c40\u6570", "\u8bdd\u8d39\u623f\u5c40\u6570",
				"\u91d1\u5e01\u9ad8\u7ea7\u623f\u5c40\u6570", "\u79ef\u5206\u9ad8\u7ea7\u7ffb\u7ffb\u623f\u5c40\u6570",
				"\u7b7e\u5230\u5929\u6570", "\u4ed8\u8d39\u603b\u6570", "VIP\u7b49\u7ea7",
				"\u4efb\u610f\u623f\u83b7\u80dc\u5c40\u6570", "\u8d5a\u91d1\u623f\u83b7\u80dc\u5c40\u6570",
				"\u7ffb\u7ffb\u623f\u83b7\u80dc\u5c40\u6570", "\u8bdd\u8d39\u623f\u83b7\u80dc\u5c40\u6570",
				"\u91d1\u5e01\u9ad8\u7ea7\u623f\u83b7\u80dc\u5c40\u6570",
				"\u79ef\u5206\u9ad8\u7ea7\u7ffb\u7ffb\u623f\u83b7\u80dc\u5c40\u6570",
				"\u4efb\u610f\u623f\u5931\u8d25\u5c40\u6570", "\u8d5a\u91d1\u623f\u5931\u8d25\u5c40\u6570",
				"\u7ffb\u7ffb\u623f\u5931\u8d25\u5c40\u6570", "\u8bdd\u8d39\u623f\u5931\u8d25\u5c40\u6570",
				"\u91d1\u5e01\u9ad8\u7ea7\u623f\u5931\u8d25\u5c40\u6570",
				"\u79ef\u5206\u9ad8\u7ea7\u7ffb\u7ffb\u623f\u5931\u8d25\u5c40\u6570", "\u6625\u98ce\u5c40\u6570",
				"\u8d62\u91d1\u5e01\u6570\u91cf", "\u8f93\u91d1\u5e01\u6570\u91cf",
				"\u79ef\u5206\u589e\u52a0\u6570\u91cf", "\u79ef\u5206", "\u91d1\u5e01\u6570" };
		iSerFestivalTaskValue = null;
		showFeeTel = null;
		chargeMoney = null;
		showFeeNum = 0;
		showFeeName = null;
		showFeeUrl = null;
		imgFeeUrl = null;
		imgFeeHead = null;
		bFestivalTaskOn = false;
		iFestivalTaskNum = 0;
		iFestivalTaskName = null;
		iBuyContentItemLen = null;
		iBuyContentItemOne = null;
		iBuyContentItemTwo = null;
		iUseContentItemLen = null;
		iUseContentItemOne = null;
		iUseContentItemTwo = null;
		iGetContentItem = null;
		iGetContentItemOne = null;
		iGetContentItemTwo = null;
		iGetContentItemLen = 0;
		// The first entry is the empty string, so item ids start at 1. contentItemNum is sized to
		// match, with 17 slots.
		contentItemName = new String[] { "", "\u91d1\u5e01", "\u8d35\u65cf\u5361", "\u8d35\u65cf\u793c\u5305",
				"\u95ea\u5149", "\u8bb0\u724c\u5668", "\u8d1f\u5206\u6e05\u96f6", "VIP\u7ecf\u9a8c", "\u79ef\u5206",
				"\u6210\u5c31\u503c", "\u8bdd\u8d39\u5238", "\u5c0f\u91d1\u5e01\u7f50", "\u5927\u91d1\u5e01\u7f50",
				"\u79ef\u5206\u5361", "\u7ffb\u7ffb\u623f\u95e8\u7968", "\u8bdd\u8d39\u623f\u95e8\u7968",
				"\u4e2d\u7ea7\u8d5a\u91d1\u623f\u95e8\u7968" };
		// This has one count per contentItemName entry. Both lengths must stay equal.
		contentItemNum = new int[17];
		serFestivalStartTakeTime = null;
		serFestivalEndTakeTime = null;
		serFestivalStartTaskTime = null;
		serFestivalEndTaskTime = null;
		hashMap = new HashMap<>();
		iSerFestivalTaskGetCoins = null;
		iSerFestivalTaskGetScores = null;
		iSerFestivalTaskGetSuccScores = null;
		iSerFestivalTaskGetVips = null;
		iSerFestivalTaskFee = null;
		iFestTaskPressIdx = null;
		iTaskTab = 0;
		iTaskY = 0;
		bTaskMove = false;
		iTaskMaxH = 0;
		iVipDir = 0;
		// These three default entries line up by index with defaultInfo1, defaultInfo2,
		// isDefaultFestivalGet and isDefaultFestivalFinished.
		defaultInfoM = new String[] { "\u606d\u559c\u53d1\u8d22\uff0c\u8ba8\u4e2a\u53e3\u5f69!",
				"\u664b\u5347\u8d35\u65cf\uff0c\u7279\u6743\u5728\u6536!",
				"\u8f6c\u8fd0\u5927\u793c!\u6bcf\u573a\u5fc5\u8d62!" };
		defaultInfo1 = new String[] { "(\u8d2d\u4e7025000\u91d1\u5e01,\u518d\u8d602000\u91d1\u5e01,100\u6210\u5c31\u503c)",
				"(\u8d2d\u4e70\u8d35\u65cf\u793c\u5305,\u8d60\u9001\u8d35\u65cf\u5361x1,200\u6210\u5c31\u503c)",
				"(\u8d2d\u4e70\u8d1f\u5206\u6e05\u96f6\u9053\u5177,\u518d\u8d60\u90015000\u91d1\u5e01,100\u6210\u5c31\u503c)" };
		defaultInfo2 = new String[] { "\u7acb\u5373\u518d\u8d602000\u91d1\u5e01,100\u6210\u5c31\u503c)",
				"\u8d60\u9001\u8d35\u65cf\u5361x1,200\u6210\u5c31\u503c)",
				"\u7acb\u5373\u518d\u8d60\u90015000\u91d1\u5e01,100\u6210\u5c31\u503c)" };
		isDefaultFestivalGet = new int[3];
		isDefaultFestivalFinished = new int[3];
		isFestivalFinished = new int[6];
		condiNum = 1;
		iTopTab = 0;
		iTopY = 0;
		bTopMove = false;
		// This has one flag and one list per leaderboard tab, five in all.
		binTop = new boolean[5];
		listTop = new Top[5][];
		btnTop = null;
		iTopPrizeCoin = 0;
		imgTop = null;
		imgTopId = new int[] { R.drawable.top0, R.drawable.top1, R.drawable.top2, R.drawable.top3, R.drawable.top4,
				R.drawable.top5, R.drawable.top6, R.drawable.top7, R.drawable.top8, R.drawable.top9, R.drawable.top10 };
		imgLevelTop = null;
		imgLevelTopId = new int[] { R.drawable.level0, R.drawable.level1, R.drawable.level2, R.drawable.level3 };
		imgHelp = null;
		imgHelpId = new int[] { R.drawable.help0, R.drawable.help1 };
		iHelpVer = 0;
		strDrawHelp = "";
		bShowHelpTitle = false;
		npSound = null;
		STR_SOUND = new String[] { "\u97f3\u4e50", "\u97f3\u6548" };
		iSoundMoveIdx = -1;
		imgHead = null;
		landerPokerBg = null;
		imgiScoreId = new int[] { R.drawable.iscore0, R.drawable.iscore1, R.drawable.iscore2, R.drawable.iscore3,
				R.drawable.iscore4, R.drawable.iscore5, R.drawable.iscorename0, R.drawable.iscorename1,
				R.drawable.iscorename2, R.drawable.iscorename3, R.drawable.iscorename4, R.drawable.iscorename5,
				R.drawable.iscorename6, R.drawable.iscorename7, R.drawable.iscorename8, R.drawable.iscorename9,
				R.drawable.iscorename10, R.drawable.iscorename11, R.drawable.iscorename12, R.drawable.iscorename13,
				R.drawable.iscorename14, R.drawable.iscorename15, R.drawable.iscorename16, R.drawable.iscorename17,
				R.drawable.iscorename18, R.drawable.iscorename19, R.drawable.iscorename20, R.drawable.iscorename21,
				R.drawable.iscorename22, R.drawable.succscore };
		imgGameId = new int[] { R.drawable.game0, R.drawable.game1,
				R.drawable.game2, R.drawable.nil, R.drawable.nil, R.drawable.nil,
				R.drawable.game6, R.drawable.game7, R.drawable.game8, R.drawable.nil, R.drawable.nil,
				R.drawable.game11, R.drawable.game12,
				R.drawable.game13,
				R.drawable.game14, R.drawable.game15,
				R.drawable.game16, R.drawable.game17,
				R.drawable.game18, R.drawable.game19,
				R.drawable.game20, R.drawable.game21,
				R.drawable.game22, R.drawable.game23,
				R.drawable.game24, R.drawable.game25,
				R.drawable.game26, R.drawable.nil, R.drawable.nil, R.drawable.nil,
				R.drawable.nil, R.drawable.game31, R.drawable.game32, R.drawable.game33, R.drawable.game34,
				R.drawable.game35, R.drawable.game36, R.drawable.game37, R.drawable.game38, R.drawable.game39,
				R.drawable.game40, R.drawable.game41, R.drawable.game42, R.drawable.nil, R.drawable.nil, R.drawable.nil,
				R.drawable.game46, R.drawable.game47, R.drawable.game48, R.drawable.game49, R.drawable.game50,
				R.drawable.game51, R.drawable.game52, R.drawable.game53, R.drawable.game54, R.drawable.game55,
				R.drawable.game56, R.drawable.game57, R.drawable.game58, R.drawable.game59, R.drawable.game60,
				R.drawable.game61, R.drawable.game62, R.drawable.game63, R.drawable.game64, R.drawable.game65,
				R.drawable.game66, R.drawable.game67, R.drawable.game68, R.drawable.game69, R.drawable.game70,
				R.drawable.game71, R.drawable.game72, R.drawable.game73, R.drawable.game74, R.drawable.game75,
				R.drawable.game76, R.drawable.game77, R.drawable.game78, R.drawable.game79, R.drawable.game80,
				R.drawable.game81, R.drawable.game82, R.drawable.game83, R.drawable.game84, R.drawable.game85,
				R.drawable.game86, R.drawable.game87, R.drawable.game88, R.drawable.game89, R.drawable.game90,
				R.drawable.game91, R.drawable.game92, R.drawable.game93, R.drawable.game94, R.drawable.game95,
				R.drawable.game96, R.drawable.game97, R.drawable.game98, R.drawable.game99,
				R.drawable.game100, R.drawable.game27_01,
				R.drawable.game27_02,
				R.drawable.game27_03, R.drawable.game27_04,
				R.drawable.game28_01, R.drawable.game28_02,
				R.drawable.game28_03, R.drawable.game28_04,
				R.drawable.game29_01,
				R.drawable.game29_02,
				R.drawable.game29_03, R.drawable.game29_04,
				R.drawable.game29_05,
				R.drawable.game29_06, R.drawable.game29_07,
				R.drawable.game29_08, R.drawable.game29_09,
				R.drawable.game29_10, R.drawable.game29_11,
				R.drawable.game29_12,
				R.drawable.game29_13, R.drawable.game30_01,
				R.drawable.game30_02,
				R.drawable.game30_03,
				R.drawable.game30_04,
				R.drawable.game30_05, R.drawable.game30_06, R.drawable.game30_07,
				R.drawable.game30_08, R.drawable.game30_09, R.drawable.game30_10, R.drawable.game30_11,
				R.drawable.game30_12, R.drawable.game30_13, R.drawable.game43_01, R.drawable.game43_02,
				R.drawable.game43_03, R.drawable.game43_04, R.drawable.game43_05, R.drawable.game43_06,
				R.drawable.game43_07, R.drawable.game43_08, R.drawable.game43_09, R.drawable.game43_10,
				R.drawable.game43_11, R.drawable.game43_12, R.drawable.game43_13, R.drawable.game44_01,
				R.drawable.game44_02, R.drawable.game44_03, R.drawable.game44_04, R.drawable.game44_05,
				R.drawable.game44_06, R.drawable.game44_07, R.drawable.game44_08, R.drawable.game44_09,
				R.drawable.game44_10, R.drawable.game44_11, R.drawable.game44_12, R.drawable.game44_13,
				R.drawable.game45_01, R.drawable.game45_02, R.drawable.game45_03, R.drawable.game45_04,
				R.drawable.game165, R.drawable.game166,
				R.drawable.game167, R.drawable.game168,
				R.drawable.game169, R.drawable.game170,
				R.drawable.game171, R.drawable.game172,
				R.drawable.game173, R.drawable.game174,
				R.drawable.game175, R.drawable.game176,
				R.drawable.game177, R.drawable.game178,
				R.drawable.game179 };
		imgHeadId = new int[] { R.drawable.head0, R.drawable.head1, R.drawable.head2, R.drawable.head3, R.drawable.head4,
				R.drawable.head5, R.drawable.head6, R.drawable.head7, R.drawable.head8, R.drawable.head9 };
		iTimeDownM = 0L;
		bStopTime = false;
		npOption = null;
		npOption_high = null;
		npBack = null;
		npBack_high = null;
		npBack2 = null;
		npBack2_high = null;
		btnBack = null;
		btnGameBack = null;
		btnOption = null;
		btnReady = null;
		// Buttons are stored in fixed-size slots; the arrays are created here and filled in later.
		btnCall = new UIButton[2];
		btnGrab = new UIButton[2];
		btnPlaying = new UIButton[4];
		npInfoBg = null;
		iStringTipTime = 0;
		iUpdateStringOffX = 0;
		iUpdateStringOffY = 0;
		bUpdateString = false;
		PLAYER_POKER_OFFSET_X = 10;
		soundPool = null;
		iSoundSex = 0;
		strPrizeTask = new String[] { "\u6253\u51fa\u3010\u706b\u7bad\u3011\u5e76\u83b7\u80dc",
				"\u6253\u51fa\u3010\u70b8\u5f39\u3011\u5e76\u83b7\u80dc",
				"\u6253\u51fa\u3010\u8fde\u5bf9\u3011\u5e76\u83b7\u80dc",
				"\u6253\u51fa\u3010\u987a\u5b50\u3011\u5e76\u83b7\u80dc",
				"\u6253\u51fa\u3010\u4e09\u987a\u3011\u5e76\u83b7\u80dc",
				"\u6253\u51fa\u3010\u4e09\u5f20\u3011\u5e76\u83b7\u80dc",
				"\u6253\u51fa\u3010\u4e00\u5bf9\u3011\u5e76\u83b7\u80dc", "\u5e95\u724c\u4e2d\u6709\u30102\u3011" };
		strItem = new String[][] { { "\u5c0f\u91d1\u5e01\u7f50", "\u968f\u673a\u83b7\u5f9710~100\u91d1\u5e01" },
				{ "\u5927\u91d1\u5e01\u7f50", "\u968f\u673a\u83b7\u5f97100~1000\u91d1\u5e01" },
				{ "\u79ef\u5206\u5361", "\u968f\u673a\u83b7\u5f971~5\u79ef\u5206" },
				{ "\u8bb0\u724c\u5668", "\u8bb0\u724c\u5668\u65f6\u95f4+1\u5929" },
				{ "\u7ffb\u7ffb\u623f\u95e8\u7968",
				"\u514d\u8d39\u8fdb\u5165\u521d\u7ea7\u7ffb\u7ffb\u623f\uff0c\u4f18\u5148\u6d88\u8017" },
				{ "\u656c\u8bf7\u671f\u5f85", "\u656c\u8bf7\u671f\u5f85" },
				{ "\u4e2d\u7ea7\u8d5a\u91d1\u623f\u95e8\u7968",
				"\u514d\u8d39\u8fdb\u5165\u4e2d\u7ea7\u8d5a\u91d1\u623f\uff0c\u4f18\u5148\u6d88\u8017" },
				{ "\u8d35\u65cf\u5361(VIP\u7279\u6743)", "\u968f\u673a\u83b7\u5f971\u4e07~1.5\u4e07\u91d1\u5e01" } };
		iPrizeTaskIdx = -1;
		iPrizeItemIdx = -1;
		iPrizeGetItemIdx = -1;
		bPrizeTaskFinished = false;
		// There is one counter for each of the eight strPrizeTask entries.
		iPrizeTaskValue = new int[8];
		ACTION_SHUFFLE = 100;
		ACTION_SHUFFLE_0 = 101;
		ACTION_SHUFFLE_1 = 102;
		ACTION_SHUFFLE_2 = 103;
		ACTION_NUM_0 = 17;
		ACTION_NUM_1 = 4;
		ACTION_NUM_2 = 2;
		// Rows of effect attributes are addressed through the EFF_* indices below. EFF_ATT_NUM (6)
		// is the row width and must be one more than the highest index, EFF_SPD at 5.
		iEff = null;
		EFF_X = 0;
		EFF_Y = 1;
		EFF_EX = 2;
		EFF_EY = 3;
		EFF_SX = 4;
		EFF_SPD = 5;
		EFF_ATT_NUM = 6;
		iCallWaitTime = 0;
		iCallState = -1;
		shuff_spd = 0.0F;
		iTimeDownStart = 0L;
		TIME_DOWN_COUNT = 20;
		iPokerPostNum = null;
		bCallDouble = false;
		iGrabWaitTime = 0;
		iGrabState = -1;
		npLine = null;
		imgRub = null;
		imgRubId = new int[] { R.drawable.rub0, R.drawable.rub1, R.drawable.rub2, R.drawable.rub3, R.drawable.rub4,
				R.drawable.rub5, R.drawable.rub6, R.drawable.rub7, R.drawable.rub8, R.drawable.rub9, R.drawable.rub10,
				R.drawable.rub11, R.drawable.rub12, R.drawable.rub13 };
		iRubFrame = 0;
		iRubState = 0;
		// These are black with an alpha that only rises, from 0x00 through 0x22, 0x44, 0x66, 0x77,
		// 0x99 to 0xAA, so stepping the index darkens the background.
		iRubBgColor = new int[] { 0, 570425344, 1140850688, 1711276032, 1996488704, -1728053248, -1442840576 };
		// The RUB_* values are consecutive states from 0 to 7 and name the steps of the rub
		// sequence in order.
		RUB_IN = 0;
		RUB_HAND_IN = 1;
		RUB_POKER_TOP_IN = 2;
		RUB_POKER_BOTTOM_IN = 3;
		RUB_HAND_CLOSE = 4;
		RUB_SELECT = 5;
		RUB_CHANGE = 6;
		RUB_GET = 7;
		iRubPokerNum = 0;
		// This has 14 slots, the same as the 14 rub frames in imgRubId.
		rubPoker = new int[14];
		rubLineEff = null;
		MAX_LINE_EFF = 16;
		bRub = true;
		WAIT_TIME = 20;
		landerPokerOffx = 0;
		iPlayingWait = 0;
		iPlayState = 0;
		bShowNotBig = false;
		currTopTip = null;
		iTopTipTime = 0;
		iTopWaitTime = 0;
		// All 16 colors share the RGB 0xFFE017. Only the alpha changes, rising from 0x08 to 0xFF,
		// so walking the index fades the tip in.
		tipColor = new int[] { 150986775, 301981719, 587194391, 872407063, 1157619735, 1442832407, 1728045079,
				2013257751, -1996496873, -1711284201, -1426071529, -1140858857, -855646185, -570433513, -285220841,
				-8169 };
		tipTime = 0;
		bMoveSelect = false;
		selectV = new Vector<>();
		iEndTime = 0;
		imgEnd = null;
		imgBodyEnd = null;
		npMsgBox = null;
		imgEndId = new int[] { R.drawable.end0,
				R.drawable.end1,
				R.drawable.end2, R.drawable.end3,
				R.drawable.end4, R.drawable.end5,
				R.drawable.end6, R.drawable.end7,
				R.drawable.end8, R.drawable.end9 };
		imgBodyEndId = new int[0];
		btnYes = null;
		btnAgain = null;
		btnCancel = null;
		btnRebirth = null;
		btnTakeCoin = null;
		npEndTop = null;
		imgGuess = null;
		npStarBg = null;
		imgGuessId = new int[] { R.drawable.guess0, R.drawable.guess1, R.drawable.guess2, R.drawable.guess3,
				R.drawable.guess4, R.drawable.guess5, R.drawable.guess6, R.drawable.guess7, R.drawable.guess8,
				R.drawable.guess9, R.drawable.guess10, R.drawable.guess11, R.drawable.guess12, R.drawable.guess13,
				R.drawable.guess14, R.drawable.guess15, R.drawable.guess16, R.drawable.guess17, R.drawable.guess18,
				R.drawable.guess19 };
		iGuessStar = 0;
		// Six slots, with -1 marking an empty slot.
		iGuessPoker = new int[] { -1, -1, -1, -1, -1, -1 };
		starEff = null;
		iGuessFrame = 0;
		// GUESS_WAIT to GUESS_TAKECOIN are guess states. GUESS_NULL, GUESS_BIG and GUESS_SMALL are
		// the player's choice, where -1 means no choice has been made yet.
		GUESS_WAIT = 0;
		GUESS_WIN = 1;
		GUESS_LOSE = 2;
		GUESS_END = 3;
		GUESS_GOING = 4;
		GUESS_TAKECOIN = 5;
		iGuessType = 0;
		GUESS_NULL = -1;
		GUESS_BIG = 0;
		GUESS_SMALL = 1;
		iPreHeadIdx = -1;
		iSelectIdx = -1;
		bUpdateHead = false;
		pInfo = null;
		imgBag = null;
		imgBagId = new int[] { R.drawable.bag0,
				R.drawable.bag1,
				R.drawable.bag2,
				R.drawable.bag3,
				R.drawable.bag4,
				R.drawable.bag5,
				R.drawable.bag6,
				R.drawable.bag7,
				R.drawable.bag8,
				R.drawable.bag9 };
		iBagCharges = 0;
		ITEM_MAX_NUM = 99;
		iChargesTotalTime = 0;
		iSaveCharges = 0;
		imgMsg = null;
		imgMsgId = new int[] { R.drawable.msg0, R.drawable.msg1, R.drawable.msg2, R.drawable.msg3 };
		iMsgTab = 0;
		iMsgY = 0;
		msgList = new Vector<>();
		iMsgPos = 0;
		iMsgSize = 0;
		MSG_TYPE_SYSTEM = 1;
		MSG_TYPE_FEE_TOP_LIST = 2;
		MSG_TYPE_PRIZE_GOLD = 3;
		iCmd = -1;
		iTopIdx = 0;
		vNote = new Vector<>();
		// There are 16 rows of two counters each. The USER_* values below number the kinds of
		// action being counted.
		iUserPayCount = new int[16][2];
		USER_GO_SHOP = 0;
		USER_BUY_COIN = 1;
		USER_CONFIRM_BUY = 2;
		UEER_BUY_SUPER_ITEM = 4;
		NET_INFO = new String[] { "\u52a0\u8f7d\u5931\u8d25\uff01", "\u52a0\u8f7d\u5931\u8d25\uff01!" };
		// Network requests are attempted this many more times after a failure.
		retryCount = 2;
		iResponseCode = 0;
		httpUrl = "http://shop.example";
		httpRequestString = "";
		iNetCode = -1;
		bConnecting = false;
		bHttpConnecting = false;
		netDialog = null;
		strNetWait = "";
		imgThread = null;

		// The fields above must be set before any of the init calls below, because those calls
		// read them.
		ctx = context;
		SCREEN_WIDTH = width;
		SCREEN_HEIGHT = height;

		handler = new Handler();
		sfh = this.getHolder();
		// Drawing may only begin once the surface callback reports the surface as created.
		// Registering here makes sure this view receives that event.
		sfh.addCallback(this);
		this.setFocusable(true);
		this.setKeepScreenOn(true);

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// The random generator is created before the init calls below so that any of them can draw
		// from it.
		random = new Random(System.currentTimeMillis());

		manager = ManagerPlayer.getInstance();
		getCustomer();

		setTreasureTime();

		// This is set before initDownFile and the other init calls, so that any loop or download
		// started during them sees the game as running.
		bGameRunning = true;
		initDownFile();

		initGameData();

		initLogo();
		
		debug("new gameview");
	}

	public static String MD5(String in) {
		MessageDigest digest = null;
		byte buffer[] = null;
		try {
			digest = MessageDigest.getInstance("MD5");
		}
		catch(Exception e) {
			e.printStackTrace();
			// Returns an empty string instead of throwing when hashing is not available.
			return "";
		}
		try {
			buffer = in.getBytes("UTF-8");
		}
		catch(UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		}
		byte[] input = new byte[buffer.length];
		// Copies the UTF-8 bytes unchanged before hashing.
		for(int i=0;i<buffer.length;i++)
			input[i]=(byte)buffer[i];

		byte[] md5Bytes = digest.digest(input);
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			// Masks to 0..255 and pads one-digit values with "0", so the result is always 32
			// lowercase hex characters.
			int val = md5Bytes[i] & 0xff;
			if (val < 16)
				hexValue.append("0");
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}

	public static String changeTimeYearMD(long sTime) {
		// Shifts the epoch-millisecond value to whole seconds and adds 8 hours, so the fields come
		// out in UTC+8 rather than UTC.
		sTime = sTime / 1000 + 8 * 3600;
		int sec = (int) (sTime % 60);
		sTime /= 60;
		int min = (int) (sTime % 60);
		sTime /= 60;
		int hour = (int) (sTime % 24);
		int day = (int) (sTime / 24);
		// Dividing by 366 can only underestimate the year, so the loop below only ever needs to
		// step forward.
		int year = 1970 + day / 366;
		
		int days;
		boolean isYunNian;
		// step forward year by year until the remaining days fit in the year
		while (true) {
			// Subtracts the days from 1970-01-01 to January 1 of the candidate year. The constants
			// 492, 19 and 4 are the leap-rule counts for 1969 (1969/4, 1969/100, 1969/400), so
			// only leap days after 1970 are counted.
			days = day
					- ((year - 1970) * 365 + (year - 1) / 4 - 492
							- (year - 1) / 100 + 19 + (year - 1) / 400 - 4);
			isYunNian = false;
			if (((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) 
				isYunNian = true;
			if ((!isYunNian && days < 365) || (isYunNian && days < 366))
				break;
			year += 1;
		}
		int MONTH[] = null;
		// The first 59 days are January and February, which are the same in any year, so the
		// common-year table is enough there.
		if (days < 59) 
			MONTH = new int[] { -1, 0, 31, 59, 90, 120, 151, 181, 212,
					243, 273, 304, 334 };
		else {
			if (isYunNian)
				MONTH = new int[] { -1, 0, 31, 60, 91, 121, 152,
						182, 213, 244, 274, 305, 335 };
			else
				MONTH = new int[] { -1, 0, 31, 59, 90, 120, 151,
						181, 212, 243, 273, 304, 334 };
		}
		int month = 1;
		int date = 1;
		// Scans from December backwards and stops at the first month start the day count has
		// reached. days is 0-based, so day 31 gives month 2, date 1.
		for (int i = MONTH.length - 1; i >= 1; i--)
			if (days >= MONTH[i]) {
				month = i;
				date = days - MONTH[i] + 1;
				break;
			}
		
		// Every field is joined with "-", and JudgeBlackList splits on that, so the separator and
		// the field order must stay as they are.
		return year + "-" + month + "-" + date + "-" + hour + "-" + min
				+ "-" + sec ;
	}
	

	public static void debug(String out) {
		if (bDebug)
			System.out.println(out);
	}

	private void download(final int type) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					 // type selects the slot: 0 for sound, 1 for effect image. All per-type arrays
					 // are indexed by it.
					 bDownloading[type]=true;
					String ext="";
					File file= downFile[type];
	                String baseUrl="http://landlords.example:8180/games-landlords/res/";
	                if(iTest!=0)
	                	baseUrl="http://landlords-test.example:8280/games-landlords/res/";
	                baseUrl=serverUrl(baseUrl);
	                if(type ==0)
	                	ext=baseUrl+"sound/"+SOUND_NAME[iDownloadIdx[type]/SOUND_NAME[0].length][iDownloadIdx[type]%SOUND_NAME[0].length];
	                else if(type ==1)
	                	ext=baseUrl+"img/"+imgEffResName[iDownloadIdx[type]];
					loader[type]=null;
					loader[type] = new FileDownloader(ctx, ext, file, 1);
					loader[type].download(new DownloadProgressListener() {
						@Override
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 1;
							msg.getData().putInt("size", size);
		                    msg.getData().putInt("type", type);
							// Progress and failure (what = -1) are sent through downHandler,
							// because this runs on a background thread.
							downHandler.sendMessage(msg);
						}
					});
				} catch (Exception e) {
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putInt("type", type);
					downHandler.sendMessage(msg);
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	private void draw() {
		try {
			// Takes the holder's lock so only one thread draws at a time. The canvas is always
			// posted back in finally once it has been locked.
			synchronized (sfh) {
				Canvas canvas = null;
				try {
					canvas = sfh.lockCanvas();
					if (canvas != null) {
						// CGraphics is created once, on the first canvas available, and its text
						// size is set then.
						if (g == null) {
							g = new CGraphics(canvas, mPaint,
									SCREEN_WIDTH, SCREEN_HEIGHT);											
							g.setTextSize(GameView.getX(24));
							g.g=canvas;
						}
						if (bDrawProc){
							drawProgress();
						}else{							
							drawGame(iGameState);
							if(bShowMsgBox)
								drawMsgBox();
							if(bNeedDownload)
								drawEff();
							else
								drawSEff();
							drawTip();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (canvas != null)
						sfh.unlockCanvasAndPost(canvas);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	private final void drawProgress() {
		drawLogoBg();
		
		if (imgLoad != null) {
		
			int x = SCREEN_WIDTH / 3;
			int y = SCREEN_HEIGHT*5 / 8;
			float x1=x- imgLoad[1].getWidth()/2;
			g.drawImage(imgLoad[1], x, y + imgLoad[0].getHeight()
					+ getY(2), 4);			
			// Clips the fill image to iProcValue/32 of the bar width. At a value of 16 only the
			// left half is drawn.
			g.setClip(x1, y, imgLoad[1].getWidth()* Math.min(32, iProcValue)/ 32, SCREEN_HEIGHT - y);
			g.drawImage(imgLoad[2], x, y + imgLoad[0].getHeight()
					+ getY(2), 4);	
			g.cleanClip();
	
			g.drawImage(imgLoad[0], x, y, 4);
		}
	}

	public static int getRand(int iRange){
		return random.nextInt(iRange);
	}
	
	/**
	 * Coin, score and count fields are stored offset by +1000 via setValue. getValue removes the
	 * offset, so every read and write must go through this pair.
	 */
	public static int getValue(int i){
		return i-1000;
	}

	public static float getX(int x) {
		// Scales from an 800-wide design layout and rounds odd results down to even. On a
		// 1280-wide screen, 25 becomes 40, and 3 becomes 4.8, truncated to 4.
		x = SCREEN_WIDTH * x / 800;
		if ((x & 1) != 0)
			x -= 1;
		return x;
	}

	public static float getY(int y) {
		// Same scaling against a 480-high design layout.
		y = SCREEN_HEIGHT * y / 480;
		if ((y & 1) != 0)
			y -= 1;
		return y;
	}

	static boolean isInRect(float eventX, float eventY, float rx, float ry,
			float rw, float rh) {
		// The rectangle includes its left and top edges but not its right and bottom edges.
		return eventX >= rx && eventX < (rx + rw) && eventY >= ry
				&& eventY < (ry + rh);
	}
	
	/**
	 * Same conversion as changeTimeYearMD but formatted for display. Fields are not zero-padded,
	 * for example "2020-3-5 7:4:9".
	 */
	public static String myTimeStr(long sTime){
		sTime = sTime / 1000 + 8 * 3600;
		int sec = (int) (sTime % 60);
		sTime /= 60;
		int min = (int) (sTime % 60);
		sTime /= 60;
		int hour = (int) (sTime % 24);
		int day = (int) (sTime / 24);
		int year = 1970 + day / 366;
		
		int days;
		boolean isYunNian;
		// step forward year by year until the remaining days fit in the year
		while (true) {
			days = day
					- ((year - 1970) * 365 + (year - 1) / 4 - 492
							- (year - 1) / 100 + 19 + (year - 1) / 400 - 4);
			isYunNian = false;
			if (((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) 
				isYunNian = true;
			if ((!isYunNian && days < 365) || (isYunNian && days < 366))
				break;
			year += 1;
		}
		int MONTH[] = null;
		if (days < 59) 
			MONTH = new int[] { -1, 0, 31, 59, 90, 120, 151, 181, 212,
					243, 273, 304, 334 };
		else {
			if (isYunNian)
				MONTH = new int[] { -1, 0, 31, 60, 91, 121, 152,
						182, 213, 244, 274, 305, 335 };
			else
				MONTH = new int[] { -1, 0, 31, 59, 90, 120, 151,
						181, 212, 243, 273, 304, 334 };
		}
		int month = 1;
		int date = 1;
		for (int i = MONTH.length - 1; i >= 1; i--)
			if (days >= MONTH[i]) {
				month = i;
				date = days - MONTH[i] + 1;
				break;
			}
		
		return year + "-" + month + "-" + date + " " + hour + ":"
				+ min + ":" + sec ;
	}

	private void popState() {
		// Expects a matching pushState before it. Popping at top 0 reads index -1 and throws.
		top--;
		iGameState = iStateStack[top];
		// Coming back to state 4 resets the menu tip.
		if (iGameState == 4) {
			resetMenuTip();
		}
	}

	private void pushState(byte state) {
		// Saves the current state on the stack before switching. top is the next free slot, so
		// iStateStack's length caps how deep states can nest.
		iStateStack[top] = (iGameState);
		iGameState = (state);
		top++;
	}

	private void resetState() {
		top = 0;
	}

	private final void setProgress(int iPercent) {
		// Steps one unit at a time and redraws after each step, so the bar fills visibly even when
		// a call jumps by several units.
		while (iProcValue < iPercent) {
			iProcValue++;				
			bDrawProc = true;
			// The loading images are loaded on the first step, before the first draw that needs
			// them.
			if (iProcValue == 1) {
				if (imgLoad == null) {
					imgLoad = new Bitmap[imgLoadId.length];
					for (int i = 0; i < imgLoadId.length; i++) {
						imgLoad[i] = loadImage(imgLoadId[i]);
					}
				}
				if (imglogo == null) {
					imglogo = loadImage(R.drawable.logo);

				}

				if (imgBg == null) {
					imgBg = loadImage(R.drawable.bg);
					imgStart = loadImage(R.drawable.start);					
					npMenuBg = loadNinePatch(R.drawable.menu_bg);
					npStartBg = loadNinePatch(R.drawable.start_bg);
				}
			}
			draw();
		}
		// 32 is full scale here, matching the clip width in drawProgress. Reaching it ends the
		// progress screen and resets the count for the next load.
		if (iProcValue == 32) {
			bDrawProc = false;
			this.iProcValue = 0;
		}
	}

	public static int setValue(int i){
		return i+1000;
	}
	
	void JudgeBlackList(){
		Calendar calendar = Calendar.getInstance(); 
	    int y = calendar.get(Calendar.YEAR); 
	    int m = calendar.get(Calendar.MONTH); 
	    int d = calendar.get(Calendar.DAY_OF_MONTH); 
	    int h = calendar.get(Calendar.HOUR_OF_DAY); 
	    int min = calendar.get(Calendar.MINUTE);
		// The server time is read in UTC+8, while Calendar uses the device's default zone. The two
		// agree only when the device is set to UTC+8.
		String strMilTime=GameView.changeTimeYearMD(iCurrTimeFromSer);
	    
	    String[] strs= strMilTime.split("-");
	    int year=0, month=0, day=0, hour=0, minute=0;
	    if(strs[0]!=null)
			year= Integer.parseInt(strs[0]);
	    if(strs[1]!=null)
			month= Integer.parseInt(strs[1])-1;
	    if(strs[2]!=null)
			day= Integer.parseInt(strs[2]);
	    if(strs[3]!=null)
			hour= Integer.parseInt(strs[3]);
	    if(strs[4]!=null)
			minute= Integer.parseInt(strs[4]);
	    // The limit is lifted when the server date is today or yesterday within the same month.
	    // Any other gap, including a server date ahead of the device, sets the limit.
	    if(year==y && month ==m && day ==d){
	    	bLimitOpenRoomFee=false;
	    } else if(year==y && month ==m ){
	    	if (d> day){
	    		if((d-day)>1)
	    			bLimitOpenRoomFee=true; 	    		
	    		else
	    			bLimitOpenRoomFee=false;
	    	}else{
	    		bLimitOpenRoomFee=true;
	    	}
	    	
	    }else {
	    	bLimitOpenRoomFee=true;
	    }
			
	}

	/**
	 * Builds the JSON body for request iCmd into httpRequestString. If a JSONException occurs, the
	 * fields already added are still sent.
	 */
	void addCmd(int iCmd) {
		this.iCmd = iCmd;
		httpRequestString = "";
		Json json = new Json();
		try {
			json.put("sid", manager.sid);
			json.put("pid", iCmd);
			JsonArray buyList = new JsonArray();
			for (int i = 0; i < iBuyRecord[0].length; i++) {
				Json item = new Json();
				item.put("idx", i);
				item.put("p", iBuyRecord[0][i]);
				item.put("g", iBuyRecord[1][i]);
				buyList.put(item);
			}
			json.put("ar", buyList);
			JsonArray itemList = new JsonArray();
			for (int i = 0; i < manager.iItemNum.length; i++) {
				Json item = new Json();
				item.put("idx", i);
				item.put("c", getValue(manager.iItemNum[i]));
				item.put("u", manager.iUseItemNum[i]);
				item.put("g", manager.iGetItemNum[i]);
				itemList.put(item);
			}
			json.put("il", itemList);
			json.put("ln", manager.iDoublePlayCount);
			json.put("dcn", manager.iDoubleCoinMax);
			json.put("sc", manager.iCoinSrc);
			json.put("wc", manager.iCoinWin);
			json.put("rc", manager.iCoinRoomPrize);
			json.put("pc", manager.iCoinPrize);
			json.put("bc", getBuyCoin());
			json.put("dwn", manager.iDoubleWinNum);
			json.put("g", getValue(manager.iCoin));
			json.put("pn", manager.players[0].name);
			json.put("payn", iPayCount);
			json.put("payf", iPayFailedCount);
			json.put("dwg", manager.iDoubleMax);
			JsonArray roomCoinList = new JsonArray();
			// Assumes manager.iRoomCoinNum has at least 8 rows and iUserPayCount at least 3.
			for (int i = 0; i < 8; i++) {
				Json item = new Json();
				item.put("idx", i);
				item.put("n", manager.iRoomCoinNum[i][0]);
				item.put("g", manager.iRoomCoinNum[i][1]);
				roomCoinList.put(item);
			}
			json.put("ccl", roomCoinList);
			JsonArray payList = new JsonArray();
			for (int i = 0; i <= 2; i++) {
				Json item = new Json();
				item.put("i", iUserPayCount[i][0]);
				item.put("p", iUserPayCount[i][1]);
				payList.put(item);
			}
			json.put("ppn", payList);
			json.put("nosd", iNoSdTipNum);
			json.put("v", "v1.0");
			json.put("vi", 1902);
			json.put("cc", APP_CHANNEL);
			json.put("cr", APP_CUSTOMER);
			debug("in addCmd APP_CHANNEL APP_CUSTOMER = " + APP_CHANNEL + "---" + APP_CUSTOMER);
			json.put("imei", GameActivity.IMEI);
			json.put("uid", getUid());
			json.put("sid", manager.sid);
			switch (iCmd) {
			case 0: {
				// ranking type sent for each top list index
				int[] topTypes = { 4, 0, 1, 2, 6 };
				// iTopIdx must be between 0 and 4.
				json.put("tp", topTypes[iTopIdx]);
				json.put("hid", manager.players[0].iHeadIdx);
				json.put("s", getValue(manager.iScore));
				json.put("tn", getValue(manager.players[0].iGameNum));
				json.put("wn", getValue(manager.players[0].iWinNum));
				json.put("lg", manager.iLighting);
				json.put("vip", manager.iVip);
				json.put("vig", manager.iVipScore);
				json.put("as", manager.iSuccScore);
				break;
			}
			case 1:
				json.put("hid", manager.players[0].iHeadIdx);
				json.put("s", getValue(manager.iScore));
				json.put("tn", getValue(manager.players[0].iGameNum));
				json.put("wn", getValue(manager.players[0].iWinNum));
				json.put("lg", manager.iLighting);
				json.put("type", manager.iRoomIdx + 1);
				json.put("btop", bRefreshTop);
				json.put("vip", manager.iVip);
				json.put("vig", manager.iVipScore);
				json.put("as", manager.iSuccScore);
				if (manager.iRoomIdx == 2) {
					json.put("rmid", manager.iRoomId);
					json.put("roundid", manager.iRoundId);
					json.put("win", manager.bWin);
					json.put("tid", manager.iRoomTypeId);
				}
				break;
			case 3:
				json.put("time", iNoteCurrTime);
				break;
			case 4:
				json.put("rmt", manager.iRoomIdx + 1);
				break;
			case 5:
				json.put("rmt", manager.iRoomIdx + 1);
				json.put("md", manager.bJoin);
				json.put("rmid", manager.iRoomId);
				json.put("tid", manager.iRoomTypeId);
				if (bLimitOpenRoomFee)
					json.put("bf", bLimitOpenRoomFee);
				else
					json.put("bf", false);
				break;
			case 6:
				json.put("rmid", manager.iRoomId);
				json.put("tid", manager.iRoomTypeId);
				if (bLimitOpenRoomFee)
					json.put("bf", bLimitOpenRoomFee);
				else
					json.put("bf", false);
				break;
			case 7:
				json.put("rmid", manager.currMsg.roomid);
				break;
			case 8:
				json.put("cd", iChargesTotalTime);
				json.put("vip", manager.iVip);
				json.put("vig", manager.iVipScore);
				json.put("as", manager.iSuccScore);
				break;
			case 10:
				json.put("tel", GameActivity.tel0);
				json.put("type", 0);
				break;
			case 11:
				json.put("pos", iMsgPos);
				json.put("len", 10);
				break;
			case 13:
				json.put("vh", iHelpVer);
				break;
			case 14:
				json.put("msgid", manager.currMsg.id);
				break;
			case 19:
				json.put("tid", iSignPressIdx);
				break;
			case 20:
				json.put("tid", iFestPressIdx);
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		httpRequestString = json.toString();
	}

	void addCoin(int iCoin) {
		// Players with any VIP level get limit mode 2, so the 50000 cap below does not apply to
		// them.
		if(getVipLv()>0){
			iOpenCoinLimit=2;
		}
		
		this.manager.iCoin += iCoin;		
		// Clamps a negative balance back to 0, using the stored offset form.
		if(getValue(manager.iCoin)<0)
			this.manager.iCoin=setValue(0);
		if (getValue(this.manager.iCoin) > 50000&& iOpenCoinLimit==1) {
			// The offer dialog appears only once, while bShowCoinLimit is set. The coins are
			// capped at 50000 every time.
			if(bShowCoinLimit){
				bShowCoinLimit=false;
				initMsgBox("您的金币已超过5万上限！\n现在购买贵族礼包，另赠送4万金币，贵族卡一张。关了就没了哦，赶紧购买吧！",
						"贵族礼包",12);
			}			
			manager.iCoin=setValue(50000);
		}

		// Coins from the shop are always committed. Other gains are committed only when isAddCoin
		// allows it. The flag is cleared either way.
		if(bBuyCoinFromShop== false){
			bBuyCoinFromShop = false;
			if(isAddCoin())
				manager.setCoin(manager.iCoin);
		}else{
			bBuyCoinFromShop = false;
			manager.setCoin(manager.iCoin);
		}
	    saveGame();		
	}

	void addCoinEff(int iTotalCoin) {
		int iEff = 15;
		if (iTotalCoin <= 1000)
			iEff = 15;
		else if (iTotalCoin < 5000)
			iEff = 20;
		else if (iTotalCoin < 40000)
			iEff = 25;
		else if (iTotalCoin < 100000)
			iEff = 30;
		else
			iEff = 40;
		// Starts 5 coin effects right away. The remaining iEff - 5 are counted in iCoinEffNum; for
		// example, 3000 coins gives 20, so 15 are left.
		for (int i = 0; i < 5; i++) 
			addEff(100, 0, 0);
		iCoinEffNum = iEff - 5;
	}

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
     * first threshold in vipValueExp above the amount (8 above them all), and iVipScore is capped
     * at 128000.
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
            // no threshold above the paid amount gives the top level, 8, as in getVipLv
            if (i >= vipValueExp.length) {
                i = 8;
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

	//检查当前玩家手中各手牌的重要程度，并据此决定出牌
	//参数说明：bFirstCheck：是否先出牌；iPreType：上家的牌型；iPreValue：上家的牌值
	//返回值说明：先出牌时返回1或-1；否则返回2、1、-2、-3或-1
	int checkHandCardType(boolean bFirstCheck, 
						  int iPreType,
						  int iPreValue) {
		boolean bFollowingRemain = false;
		int iMinCardValue, i, j;
		Vector<PokerType> vecTemp = new Vector<PokerType>();
		int iTypeNum = 0;		//已检查的手数，也是标记数组的下标
		int iImportant = 0;		//重要
		int iRemain;

		Player player = manager.currPlayer;
		// There is one flag word per hand. iTypeNum indexes it, so all type lists together must
		// hold no more than iHandNum entries.
		int[] pbImportant = new int[player.iHandNum];

		// Looking at opponents' cards is enabled only when bCPUCheat is set and either this player
		// or player 0 is the lander.
		boolean bCheat = bCPUCheat
				&& (manager.players[0].bLander || player.bLander);

		//剩余牌中有牌的最大面值
		for (i = 14; i >= 0 && player.iCardNumLeft[i] <= 0; i--)
			;
		iMinCardValue = i;

		//检查单牌
		for (i = player.ptSingle.size() - 1; i >= 0; i--) {
			// Flag bits used below: 1 is important, 2 is playable when opponents are short, 4 and
			// 8 mark high hands, 0x10 is non-important, 0x20 is above the highest outside card,
			// and 0x40 is at bomb level.
			if (player.ptSingle.elementAt(i).value > iMinCardValue) {//单牌大于iMinCardValue
				pbImportant[iTypeNum] |= 0x20;
				bFollowingRemain = true; //后面的牌有可能成为非重要牌
			}
			if (player.ptSingle.elementAt(i).value >= iMinCardValue) {
				pbImportant[iTypeNum] |= 1; //标记为重要
				pbImportant[iTypeNum] |= 4;
				pbImportant[iTypeNum] |= 8;
				iImportant++;
			} else if (bFollowingRemain == true) { //单牌已经有大的了
				pbImportant[iTypeNum] |= 0x10; //标记为非重要
				if (player.ptSingle.elementAt(i).value > 10)
					pbImportant[iTypeNum] |= 4;
			}

			PokerType temp=new PokerType();
			vecTemp.addElement((PokerType) player.ptSingle.elementAt(i));
			iTypeNum++;
		}

		//检查对牌
		if (iTypeNum < player.iHandNum) {//不是全单牌
			bFollowingRemain = false;
			// Pairs and triples scan only up to index 12, so indexes 13 and 14 cannot form them.
			for (i = 12; i >= 0 && player.iCardNumLeft[i] <= 1; i--)
				;
			iMinCardValue = i;
			if (bCheat && iMinCardValue > 0) {
				for (i = 12; i >= 0
						&& player.prePlayer.iCardNum[i] <= 1; i--)
					;
				for (j = 12; j >= 0
						&& player.nextPlayer.iCardNum[j] <= 1; j--)
					;
				iMinCardValue = Math.max(i, j);
			}
			for (i = player.ptDouble.size() - 1; i >= 0; i--) {
				if (player.ptDouble.elementAt(i).value > iMinCardValue) {
					pbImportant[iTypeNum] |= 0x20;
					bFollowingRemain = true;
				}
				if (player.ptDouble.elementAt(i).value >= iMinCardValue) {//重要
					pbImportant[iTypeNum] |= 1;
					pbImportant[iTypeNum] |= 4;
					pbImportant[iTypeNum] |= 8;
					iImportant++;
				} else if (bFollowingRemain == true) {//非重要
					pbImportant[iTypeNum] |= 0x10;
					if (player.ptDouble.elementAt(i).value >= 10)
						pbImportant[iTypeNum] |= 4;
				}
				PokerType temp=new PokerType();
				vecTemp.addElement((PokerType) player.ptDouble.elementAt(i));
				iTypeNum++;
			}
		}
		// 检查三张
		if (iTypeNum < player.iHandNum) {
			bFollowingRemain = false;
			for (i = 12; i >= 0 && player.iCardNumLeft[i] <= 2; i--)
				;
			iMinCardValue = i;
			if (bCheat && iMinCardValue > 0) {
				for (i = 12; i >= 0
						&& player.prePlayer.iCardNum[i] <= 2; i--)
					;
				for (j = 12; j >= 0
						&& player.nextPlayer.iCardNum[j] <= 2; j--)
					;
				iMinCardValue = Math.max(i, j);
			}
			for (i = player.ptThree.size() - 1; i >= 0; i--) {
				if (player.ptThree.elementAt(i).value > iMinCardValue) {
					pbImportant[iTypeNum] |= 0x20;
					pbImportant[iTypeNum] |= 1; //重要
					iImportant++; //重要
					if (player.ptThree.elementAt(i).value > 10)
						pbImportant[iTypeNum] |= 4;
					if (player.ptThree.elementAt(i).value > 7)
						pbImportant[iTypeNum] |= 8;
					bFollowingRemain = true;
				} else if (bFollowingRemain == true) {
					pbImportant[iTypeNum] |= 0x10;
					if (player.ptThree.elementAt(i).value >= 10)
						pbImportant[iTypeNum] |= 4;
				} else if (player.prePlayer.pokerList.size() < 3
						&& player.nextPlayer.pokerList.size() < 3) {
					pbImportant[iTypeNum] |= 1;
				}
				PokerType temp=new PokerType();
				vecTemp.addElement((PokerType) player.ptThree.elementAt(i));
				iTypeNum++;
			}
		}
		// 检查顺子
		if (iTypeNum < player.iHandNum) {
			for (i = player.ptLink.size() - 1; i >= 0; i--) {
				int iNumMore = 0;
				int iLinkBegin = player.ptLink.elementAt(i).value;
				boolean bLinkPromise = false;
				// The loop scans downward from value 11 and stops above value − len + 2. For
				// example, value 7 and len 5 scan 11 down to 5.
				for (j = 11; j > iLinkBegin
						- player.ptLink.elementAt(i).len + 2; j--) {
					// iNumMore counts an unbroken run of values still out. A gap resets it unless
					// the run already reached len, in which case the link can be beaten.
					if (player.iCardNumLeft[j] > 0) { // 在展开链中的剩余牌数
						iNumMore++;
					} else {	//在展开链中的没牌
						if (iNumMore >= player.ptLink.elementAt(i).len)				// 如果此链有足够的剩余相连
							bLinkPromise = true;
						else
							iNumMore = 0; 		// 此链不够，不要
					}
				}
				if (iNumMore >= player.ptLink.elementAt(i).len)
					bLinkPromise = true;
				// 作弊检查顺子
				if (bCheat && bLinkPromise == true) {
					bLinkPromise = false;
					iNumMore = 0;
					for (j = 11; j > iLinkBegin
							- player.ptLink.elementAt(i).len + 2; j--) {
						if (player.prePlayer.iCardNum[j] > 0) { // 在展开链中的剩余牌数
							iNumMore++;
						} else if (iNumMore >= player.ptLink.elementAt(i).len) {// 如果此链有足够的剩余相连
							bLinkPromise = true;
						} else {
							iNumMore = 0; // 此链不够，不要
						}
					}
					if (iNumMore >= player.ptLink.elementAt(i).len) {
						bLinkPromise = true;
					}
					if (bLinkPromise == false) {
						iNumMore = 0;
						for (j = 11; j > iLinkBegin
								- player.ptLink.elementAt(i).len + 2; j--) {
							if (player.nextPlayer.iCardNum[j] > 0) {
								iNumMore++;
							} else if (iNumMore >= player.ptLink.elementAt(i).len) {
								bLinkPromise = true;
							} else {
								iNumMore = 0;
							}
						}
						if (iNumMore >= player.ptLink.elementAt(i).len) {
							bLinkPromise = true;
						}
					}
				}

				// A link is important when no longer run exists outside, or when both opponents
				// hold fewer visible cards than its length.
				if (bLinkPromise == false
						|| (player.ptLink.elementAt(i).len > player.prePlayer.pokerForViewList
								.size() && player.ptLink.elementAt(i).len > player.nextPlayer.pokerForViewList
								.size())) { // 对方剩余牌不够时，顺子重要
					pbImportant[iTypeNum] |= 1;
					iImportant++;
				}
				if (player.ptLink.elementAt(i).value >= 10) {
					pbImportant[iTypeNum] |= 4;
				}
				PokerType temp=new PokerType();
				vecTemp.addElement((PokerType) player.ptLink.elementAt(i));
				iTypeNum++;
			}
		}
		// 检查连对
		if (iTypeNum < player.iHandNum) {
			for (i = player.ptDoubleLink.size() - 1; i >= 0; i--) {
				int iNumMore = 0;
				int iLinkBegin = player.ptDoubleLink.elementAt(i).value;
				boolean bLinkPromise = false;
				for (j = 11; j > iLinkBegin
						- player.ptDoubleLink.elementAt(i).len + 2; j--) {
					if (player.iCardNumLeft[j] > 1) { // 剩余牌
						iNumMore++;
					} else {
						if (iNumMore >= player.ptDoubleLink.elementAt(i).len) {// 如果此链有足够的剩余相连
							bLinkPromise = true;
						} else {
							iNumMore = 0; //此链不够，不要
						}
					}
				}
				if (iNumMore >= player.ptDoubleLink.elementAt(i).len)
					bLinkPromise = true;

				// 作弊检查连对
				if (bCheat && bLinkPromise == true) {
					bLinkPromise = false;
					iNumMore = 0;
					for (j = 11; j > iLinkBegin
							- player.ptDoubleLink.elementAt(i).len + 2; j--) {
						if (player.prePlayer.iCardNum[j] > 1) { // 剩余牌
							iNumMore++;
						} else {
							if (iNumMore >= player.ptDoubleLink.elementAt(i).len) {// 如果此链有足够的剩余相连
								bLinkPromise = true;
							} else {
								iNumMore = 0; // 此链不够，不要
							}
						}
					}
					if (iNumMore >= player.ptDoubleLink.elementAt(i).len) {
						bLinkPromise = true;
					}
					if (bLinkPromise == false) {
						iNumMore = 0;
						for (j = 11; j > iLinkBegin
								- player.ptDoubleLink.elementAt(i).len + 2; j--) {
							if (player.nextPlayer.iCardNum[j] > 1) { // 剩余牌
								iNumMore++;
							} else {
								if (iNumMore >= player.ptDoubleLink.elementAt(i).len) {// 如果此链有足够的剩余相连
									bLinkPromise = true;
								} else {
									iNumMore = 0; // 此链不够，不要
								}
							}
						}
						if (iNumMore >= player.ptDoubleLink.elementAt(i).len) {
							bLinkPromise = true;
						}
					}
				}

				// A double link needs len×2 cards, so each opponent's visible count is compared
				// with len shifted left by one.
				if (bLinkPromise == false
						|| ((player.ptDoubleLink.elementAt(i).len) << 1) > player.prePlayer.pokerForViewList
								.size()
						&& ((player.ptDoubleLink.elementAt(i).len) << 1) > player.nextPlayer.pokerForViewList
								.size()) {
					pbImportant[iTypeNum] |= 1;
					iImportant++;
				} else {
					pbImportant[iTypeNum] |= 2;
				}

				if (iLinkBegin >= 9)
					pbImportant[iTypeNum] |= 4;
				PokerType temp=new PokerType();
				vecTemp.addElement((PokerType) player.ptDoubleLink.elementAt(i));
				iTypeNum++;
			}
		}
		// 检查飞机
		if (iTypeNum < player.iHandNum) {
			for (i = player.ptPlane.size() - 1; i >= 0; i--) {
				int iNumMore = 0;
				int iLinkBegin = player.ptPlane.elementAt(i).value;
				boolean bLinkPromise = false;
				// Unlike links, a plane scans every value above its own value down to value+1.
				for (j = 11; j > iLinkBegin; j--) {
					if (player.iCardNumLeft[j] > 2) { // 剩余牌
						iNumMore++;
					} else {
						if (iNumMore >= player.ptPlane.elementAt(i).len) {// 如果此链有足够的剩余相连
							bLinkPromise = true;
						} else {
							iNumMore = 0; // 此链不够，不要
						}
					}
				}
				if (iNumMore >= player.ptPlane.elementAt(i).len)
					bLinkPromise = true;
				// 作弊检查飞机
				if (bCheat && bLinkPromise == true) {
					bLinkPromise = false;
					iNumMore = 0;
					for (j = 11; j > iLinkBegin; j--) {
						if (player.prePlayer.iCardNum[j] > 2) { // 剩余牌
							iNumMore++;
						} else {
							if (iNumMore >= player.ptPlane.elementAt(i).len) {// 如果此链有足够的剩余相连
								bLinkPromise = true;
							} else {
								iNumMore = 0; // 此链不够，不要
							}
						}
					}
					if (iNumMore >= player.ptPlane.elementAt(i).len) {
						bLinkPromise = true;
					}
					if (bLinkPromise == false) {
						iNumMore = 0;
						for (j = 11; j > iLinkBegin; j--) {
							if (player.nextPlayer.iCardNum[j] > 2) { // 剩余牌
								iNumMore++;
							} else {
								if (iNumMore >= player.ptPlane.elementAt(i).len) {// 如果此链有足够的剩余相连
									bLinkPromise = true;
								} else {
									iNumMore = 0; // 此链不够，不要
								}
							}
						}
						if (iNumMore >= player.ptPlane.elementAt(i).len) {
							bLinkPromise = true;
						}
					}
				}
				if (bLinkPromise == true) { // 检查张数够否
					// A plane needs len×(3+iWithNum) cards. If neither opponent has that many, it
					// cannot be answered.
					if ((player.ptPlane.elementAt(i).len * (3 + player.ptPlane
							.elementAt(i).iWithNum)) > player.prePlayer.pokerForViewList
							.size()
							&& (player.ptPlane.elementAt(i).len * (3 + player.ptPlane
									.elementAt(i).iWithNum)) > player.nextPlayer.pokerForViewList
									.size()) {			// 对方剩余牌不够
						pbImportant[iTypeNum] |= 1;
						iImportant++;
					} else {
						pbImportant[iTypeNum] |= 2;
					}
				} else {
					pbImportant[iTypeNum] |= 1;
					iImportant++;
				}
				if (player.ptPlane.elementAt(i).value > 8)
					pbImportant[iTypeNum] |= 4;
				PokerType temp=new PokerType();
				vecTemp.addElement((PokerType) player.ptPlane.elementAt(i));
				iTypeNum++;
			}
		}

		// iRemain counts hands not placed in any list above, such as bombs and the rocket.
		iRemain = player.iHandNum - iTypeNum;
		// 检查王炸、炸弹
		int iBombMin = -1;
		if (iTypeNum < player.iHandNum) {
			boolean bHaveRocket = player.iCardNumLeft[13] > 0
					&& player.iCardNumLeft[14] > 0;
			// iBombMin holds the highest outside bomb index. It is set to 14 when this player has
			// both 13 and 14, and stays -1 when no threshold is found.
			for (j = 12; j >= 0; j--)		// 查找炸弹，从大到小
				if (player.iCardNumLeft[j] == 4) {
					iBombMin = j;
					break;
				}
			if (iBombMin >= 0 && bCPUCheat) {	// 作弊检查
				for (i = 12; i >= 0; i--)
					if (player.prePlayer.iCardNum[i] == 4) {
						break;
					}
				for (j = 12; j >= 0; j--)
					if (player.nextPlayer.iCardNum[j] == 4) {
						break;
					}
				iBombMin = i > j ? i : j;
			}
			if (bHaveRocket) {		// 有王炸
				iBombMin = 14;
			}
			// 与最后一次查找到的炸弹位置比较
			for (i = player.ptBomb.size() - 1; i >= 0; i--) {
				if (player.ptBomb.elementAt(i).value > j) {
					pbImportant[iTypeNum] |= 0x20;
					if (player.ptBomb.elementAt(i).value > 11)
						pbImportant[iTypeNum] |= 4; // 大炸弹
					pbImportant[iTypeNum] |= 0x40;
				}
				iTypeNum++;
			}
		}
		if (iTypeNum < player.iHandNum) {
			pbImportant[iTypeNum] |= 0x20;
			pbImportant[iTypeNum] |= 4;
			pbImportant[iTypeNum] |= 0x40;
		}
		
		// This is 1 when the player owns the rocket or a bomb above iBombMin.
		int bHaveTrustRocket = 0;
		
		if (player.ptRocket.size() > 0)
			bHaveTrustRocket = 1;
		else if (player.ptBomb.size() > 0
				&& player.ptBomb.elementAt(player.ptBomb.size() - 1).value > iBombMin)
			bHaveTrustRocket = 1;
		if (bFirstCheck) {	// 先出牌
			// With exactly two hands and an unbeatable bomb or rocket, the bomb or rocket is led
			// first so the last hand follows.
			if (player.iHandNum == 2 && bHaveTrustRocket == 1) {
				if (player.ptRocket.size() > 0) {
					player.pokerType.type = 13;
					player.pokerType.value = 14;
					vecTemp.clear();
					return 1;
				} else if (player.ptBomb.size() > 0
						&& player.ptBomb.elementAt(
								player.ptBomb.size() - 1).value > iBombMin) {
					player.pokerType.type = 12;
					player.pokerType.value = player.ptBomb.elementAt(
							player.ptBomb.size() - 1).value;
					vecTemp.clear();
					return 1;
				}
			}
			// Leading order is as follows: first a low important hand, then a low non-important
			// hand, then a low secondary hand, then a bomb, and finally the lowest important hand.
			for (i = player.iHandNum - 1; i >= 0; i--) {
				if ((pbImportant[i] & 1) != 0
						&& (pbImportant[i] & 4) == 0
						&& (pbImportant[i] & 8) == 0) {
					copyPokerType(player.pokerType, 
							(PokerType) (vecTemp
							.elementAt(i)));
					vecTemp.clear();
					return 1;
				}
			}
			for (i = player.iHandNum - 1; i >= 0; i--) {			// 非重要的牌
				if ((pbImportant[i] & 0x10) == 0)
					continue;
				if ((pbImportant[i] & 4) != 0
						|| (pbImportant[i] & 8) != 0)
					continue;
				// A single or a pair is held back when the lander, or an opponent of the lander,
				// has exactly that many cards left.
				if (((PokerType) vecTemp.elementAt(i)).type == 0)
				{
					if ((player.bLander && (player.nextPlayer.pokerList.size() == 1
							|| player.prePlayer.pokerList.size() == 1))
							|| (!player.bLander && manager.lander.pokerList.size() == 1))
						continue;			// 地主限制
				}
				else if (((PokerType) vecTemp.elementAt(i)).type == 1)
				{
					if ((player.bLander	&& (player.nextPlayer.pokerList.size() == 2
										|| player.prePlayer.pokerList.size() == 2))
							|| (!player.bLander && manager.lander.pokerList.size() == 2))
						continue;			// 地主限制
				}
				// If pokerType already holds a single or pair type, the first entry of vecTemp is
				// led instead of entry i.
				if (player.pokerType.type == 0 || player.pokerType.type == 1)
					copyPokerType(player.pokerType, 
									(PokerType) (vecTemp
									.elementAt(0)));// 当前牌型为0或1时改为出第一手牌
				else
					copyPokerType(player.pokerType, 
									(PokerType) (vecTemp
									.elementAt(i)));
				vecTemp.clear();
				return 1;
			}
			for (i = player.iHandNum - 1; i >= 0; i--) {
				if ((pbImportant[i] & 2) != 0
						&& (pbImportant[i] & 4) == 0
						&& (pbImportant[i] & 8) == 0) {
					copyPokerType(player.pokerType, 
							(PokerType) (vecTemp
									.elementAt(i)));
					vecTemp.clear();
					return 1;
				}
			}
			// 可出炸弹或王炸
			if (iRemain > 1
					&& iBombMin == -1 && player.iHandNum == 2) {
				if (player.ptBomb.size() > 0) {
					copyPokerType(player.pokerType, 
							player.ptBomb
									.elementAt(0));
					vecTemp.clear();
					return 1;
				} else if (player.ptRocket.size() > 0) {
					copyPokerType(player.pokerType, 
							player.ptRocket
									.elementAt(0));
					vecTemp.clear();
					return 1;
				}
			}

			// Hands are counted as follows: each unplaced hand counts twice, each important hand
			// once, plus one spare. For example, with iRemain 1, iImportant 2 and 5 hands, 2+2+1=5
			// ≥ 5, so the lowest important hand is led.
			if (((iRemain << 1) + iImportant + 1 >= player.iHandNum)) {//剩余*2+重要+1>=总手数
				int iMinValue = 100, iMinIndex = -1;
				for (i = player.iHandNum - 1; i >= 0; i--) {
					if ((pbImportant[i] & 1) == 0)
						continue;	// 只在重要牌中找最小的
					if (((PokerType) vecTemp
							.elementAt(i)).value < iMinValue) {
						iMinIndex = i;
						iMinValue = ((PokerType) vecTemp
								.elementAt(i)).value;
					}
				}
				if (iMinIndex >= 0) {
					copyPokerType(player.pokerType, 
									(PokerType) (vecTemp
									.elementAt(iMinIndex)));
					vecTemp.clear();
					return 1;
				}
			}
			vecTemp.clear();
			return -1;
		} else	// 不先出牌
		{
			// When following, if the important hands plus about two turns per unplaced hand cover
			// the whole hand count, the hand is treated as winnable. It returns 2 when a rocket or
			// top bomb backs it, otherwise 1.
			if (iRemain > 0 && iImportant + (((iRemain - 1) << 1) + 2) >= player.iHandNum) { //重要+(剩余-1)*2+2>=总手数
				vecTemp.clear();
				if (!(iRemain > 0 && bHaveTrustRocket == 1))
					return 1;
				else
					return 2;
			}
			// Every hand is placed, all but at most one are important, and no bomb threshold was
			// found, so -2 is returned with no play chosen.
			if (iRemain == 0 && iImportant + 1 >= player.iHandNum && iBombMin < 0) {
				vecTemp.clear();
				return -2;
			}
			// Type 14 as the previous play blocks all splitting attempts.
			if (iPreType != 14) {
				for (i = player.iHandNum - 1; i >= 0; i--) {
					if ((pbImportant[i] & 1) == 0) {// 只看重要牌
						continue;
					}
					if (((PokerType) vecTemp
									.elementAt(i)).type < 1
							|| ((PokerType) vecTemp
									.elementAt(i)).type > 4) {
						continue;
						}
					if (((PokerType) vecTemp
									.elementAt(i)).value <= iPreValue)
						continue;
					
					// 手中剩余的最大单牌和最大对牌
					int iInHandMaxIndex=0,
							iInHandMaxDoubleIndex=0;
					// These hold the highest index still out with at least one card and with at
					// least two cards. They default to 0 when none is found.
					for (j = 14; j >= 0; j--)
						if (player.iCardNumLeft[j] > 0) {
							iInHandMaxIndex = j;
							break;
						}
					for (j = 14; j >= 0; j--)
						if (player.iCardNumLeft[j] > 1) {
							iInHandMaxDoubleIndex = j;
							break;
						}
					// Each case plays only part of a larger hand, as a single or a pair above
					// iPreValue. The hand count gets one extra penalty when the kept remainder or
					// kicker would no longer be the top card. The result is -3 with pokerType
					// already filled in.
					switch (((PokerType) vecTemp
							.elementAt(i)).type) {
					case 1:
						if (iPreType == 0
								&& ((PokerType) vecTemp
										.elementAt(i)).value >= iInHandMaxIndex
								&& (((iRemain << 1) + iImportant + 1) >= player.iHandNum)) {
							player.pokerType.type = 0;// type单个牌
							player.pokerType.value = ((PokerType) vecTemp
									.elementAt(i)).value;
							vecTemp.clear();
							return -3;
						}
						break;
					case 2:
						if (iPreType == 0) {
							if (((PokerType) vecTemp
									.elementAt(i)).value >= iInHandMaxIndex
									&& (((iRemain << 1) + iImportant + 1) >= player.iHandNum)) {
								player.pokerType.type = 0;// type单个牌
								player.pokerType.value = ((PokerType) vecTemp
										.elementAt(i)).value;
								vecTemp.clear();
								return -3;
							}
							break;
						}
						if (iPreType == 1
								&& ((PokerType) vecTemp
										.elementAt(i)).value >= iInHandMaxDoubleIndex
								&& (((iRemain << 1) + iImportant + 1 - (((PokerType) vecTemp
										.elementAt(i)).value >= iInHandMaxIndex ? 0
										: 1)) >= player.iHandNum)) {
							player.pokerType.type = 1;// type对牌
							player.pokerType.value = ((PokerType) vecTemp
									.elementAt(i)).value;
							vecTemp.clear();
							return -3;
						}
						break;
					case 3:
						if (iPreType == 0) {
							if (((PokerType) vecTemp
									.elementAt(i)).value >= iInHandMaxIndex
									&& (((iRemain << 1) + iImportant
											+ 1 - (((PokerType) vecTemp
											.elementAt(i)).withValues[0] >= iInHandMaxIndex ? 0
											: 1)) >= player.iHandNum)) {
								player.pokerType.type = 0;// type单个牌
								player.pokerType.value = ((PokerType) vecTemp
										.elementAt(i)).value;
								vecTemp.clear();
								return -3;
							}
							break;
						}
						if (iPreType == 1
								&& ((PokerType) vecTemp
										.elementAt(i)).value >= iInHandMaxDoubleIndex) {
							// j2 counts the extra hands created by splitting. Each of the main
							// value and the first kicker adds 1 when it is below the current top
							// single.
							int j2 = (((PokerType) vecTemp
									.elementAt(i)).value >= iInHandMaxIndex) ? 0
									: 1;
							if (((PokerType) vecTemp
									.elementAt(i)).withValues[0] < iInHandMaxIndex)
								j2++;
							if (((iRemain << 1)
									+ iImportant + 1 - j2) >= player.iHandNum) {
								player.pokerType.type = 1;// type对牌
								player.pokerType.value = ((PokerType) vecTemp
										.elementAt(i)).value;
								vecTemp.clear();
								return -3;
							}
						}
						break;
					case 4:
						if (iPreType == 0) {
							if (((PokerType) vecTemp
									.elementAt(i)).value >= iInHandMaxIndex
									&& (((iRemain << 1) + iImportant
											+ 1 - (((PokerType) vecTemp
											.elementAt(i)).withValues[0] >= iInHandMaxDoubleIndex ? 0
											: 1)) >= player.iHandNum)) {
								player.pokerType.type = 0;// type单个牌
								player.pokerType.value = ((PokerType) vecTemp
										.elementAt(i)).value;
								vecTemp.clear();
								return -3;
							}
							break;
						}
						if (iPreType == 1
								&& ((PokerType) vecTemp
										.elementAt(i)).value >= iInHandMaxDoubleIndex) {
							int j2 = (((PokerType) vecTemp
									.elementAt(i)).value >= iInHandMaxIndex) ? 0
									: 1;
							if (((PokerType) vecTemp
									.elementAt(i)).withValues[0] < iInHandMaxDoubleIndex)
								j2++;
							if (((iRemain << 1)
									+ iImportant + 1 - j2) >= player.iHandNum) {
								player.pokerType.type = 1;// type对牌
								player.pokerType.value = ((PokerType) vecTemp
										.elementAt(i)).value;
								vecTemp.clear();
								return -3;
							}
						}
						break;
					default:
						break;
					}
				}
			}
			vecTemp.clear();
			return -1;
		}
	}

    void checkHandCardtoPost(boolean ret){
        Player cp = manager.currPlayer;
        // 1: previous player is the lander, 2: next player is the lander, 0: current player is the lander
        int nPlayerType;
        if(cp.prePlayer.bLander)
            nPlayerType = 1;
        else if(cp.nextPlayer.bLander)
			nPlayerType = 2;
		else
			nPlayerType = 0;
        // Type 14 is set before the check, so if the check succeeds or no branch below matches,
        // pokerType keeps type 14 going into check3add.
        cp.pokerType.type = 14;
        // The seat-based choice runs only when checkHandCardType(true) is negative.
        if (checkHandCardType(true)<0) {

            switch (nPlayerType) {
                case 0:
                    // This branch needs at least two singles, a highest single of 12 or more, and
                    // both opponents holding more than one card. A wing single from
                    // getSmallSingleFromWing is tried first; the smallest single is the fallback.
                    if (cp.ptSingle.size() > 1 && cp.ptSingle.elementAt(cp.ptSingle.size() - 1).value >= 12 && cp.nextPlayer.pokerList.size() > 1 && cp.prePlayer.pokerList.size() > 1) {
                        if (!getSmallSingleFromWing(cp)) {
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        }
                    } else if (cp.ptDouble.size() > 1 && cp.ptDouble.elementAt(0).value < 7 && cp.ptDouble.elementAt(cp.ptDouble.size() - 1).value >= 10 && cp.nextPlayer.pokerList.size() != 2 && cp.prePlayer.pokerList.size() != 2) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptThree.size() > 0 && cp.ptPlane.size() > 0 && (cp.ptThree.elementAt(0).value <= 10 || cp.ptPlane.elementAt(0).value <= 10)) {
                        if (cp.ptThree.elementAt(0).value < cp.ptPlane.elementAt(0).value) {
                            copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                        } else
                            copyPokerType(cp.pokerType, cp.ptPlane.elementAt(0));
                    } else if (cp.ptPlane.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptPlane.elementAt(0));
                    } else if (cp.ptDoubleLink.size() > 0 && cp.ptDoubleLink.elementAt(0).value <= 8) {
                        copyPokerType(cp.pokerType, cp.ptDoubleLink.elementAt(0));
                    } else if (cp.ptLink.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptLink.elementAt(0));
                    }
                    else if (cp.ptThree.size() > 0 && cp.ptThree.elementAt(0).value <= 10){
                        copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                    } else if (cp.ptSingle.size() > 0 && cp.ptDouble.size() > 0 && (cp.nextPlayer.pokerList.size() > 2 && cp.prePlayer.pokerList.size() > 2)) {
                        if (cp.ptSingle.elementAt(0).value < cp.ptDouble.elementAt(0).value) {
                            if(!getSmallSingleFromWing(cp))
                                copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        } else {
                            copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                        }
                    } else if (cp.ptSingle.size() > 0 && cp.ptSingle.elementAt(0).value <= 11 && cp.nextPlayer.pokerList.size() > 1 && cp.prePlayer.pokerList.size() > 1) {
                        if(!getSmallSingleFromWing(cp)) {
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        }
                    } else if (cp.ptDouble.size() > 0 && cp.ptDouble.elementAt(0).value <= 10 && cp.nextPlayer.pokerList.size() != 2) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptSingle.size() > 0 && (cp.nextPlayer.pokerList.size() == 1 || cp.prePlayer.pokerList.size() == 1)) {
                        // When either opponent holds one card, the second-smallest single is led
                        // if there are at least two singles, otherwise the only one.
                        copyPokerType(cp.pokerType, cp.ptSingle.elementAt(cp.ptSingle.size() > 1 ? 1 : 0));
                    } else if (cp.ptDouble.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptSingle.size() > 0) {
                        if(!getSmallSingleFromWing(cp))
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                    } else if (cp.ptDoubleLink.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptDoubleLink.elementAt(0));
                    } else if (cp.ptThree.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                    } else if (cp.ptBomb.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptBomb.elementAt(0));
                    }else if (cp.ptRocket.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptRocket.elementAt(0));
                    }

                    // This runs after the branch chain whether or not a branch matched. The seat
                    // code 0 tells it which case it is in.
                    check4add2(cp, 0);
                    break;
                case 1:
                    // From here on the lander is the previous player, so only the lander's card
                    // count is checked, not both neighbours.
                    if (cp.ptSingle.size() > 0 && cp.ptSingle.elementAt(0).value <= 7 && manager.lander.pokerList.size() > 1) {
                        if(!getSmallSingleFromWing(cp))
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                    } else if (cp.ptDouble.size() > 0 && cp.ptDouble.elementAt(0).value < 7 && manager.lander.pokerList.size() != 2) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptThree.size() > 0 && cp.ptPlane.size() > 0 && (cp.ptThree.elementAt(0).value <= 10 || cp.ptPlane.elementAt(0).value <= 10)) {
                        if (cp.ptThree.elementAt(0).value < cp.ptPlane.elementAt(0).value) {
                            copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                        } else
                            copyPokerType(cp.pokerType, cp.ptPlane.elementAt(0));
                    } else if (cp.ptPlane.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptPlane.elementAt(0));
                    } else if (cp.ptDoubleLink.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptDoubleLink.elementAt(0));
                    } else if (cp.ptLink.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptLink.elementAt(0));
                    }
                    else if (cp.ptThree.size() > 0 && cp.ptThree.elementAt(0).value <= 10){
                        copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                    } else if (cp.ptSingle.size() > 0 && cp.ptDouble.size() > 0 && (manager.lander.pokerList.size() > 1)) {
                        if (cp.ptSingle.elementAt(0).value < cp.ptDouble.elementAt(0).value) {
                            if(!getSmallSingleFromWing(cp))
                                copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        } else {
                            copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                        }
                    } else if (cp.ptSingle.size() > 0 && cp.ptSingle.elementAt(0).value <= 11 && manager.lander.pokerList.size() > 1) {
                        if(!getSmallSingleFromWing(cp)) {
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        }
                    } else if (cp.ptDouble.size() > 0 && cp.ptDouble.elementAt(0).value <= 10) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptDouble.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptSingle.size() > 0) {
                        if(!getSmallSingleFromWing(cp))
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                    } else if (cp.ptThree.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                    } else if (cp.ptBomb.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptBomb.elementAt(0));
                    }else if (cp.ptRocket.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptRocket.elementAt(0));
                    }

                    check4add2(cp, 1);
                    break;
                case 2:
                    // The lander is the next player here. Singles and pairs come after threes,
                    // planes and links, and the checks use only the next player's count.
                    if (cp.ptThree.size() > 0 && cp.ptPlane.size() > 0 && (cp.ptThree.elementAt(0).value <= 10 || cp.ptPlane.elementAt(0).value <= 10)) {
                        if (cp.ptThree.elementAt(0).value < cp.ptPlane.elementAt(0).value) {
                            copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                        } else
                            copyPokerType(cp.pokerType, cp.ptPlane.elementAt(0));
                    } else if (cp.ptPlane.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptPlane.elementAt(0));
                    } else if (cp.ptDoubleLink.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptDoubleLink.elementAt(0));
                    } else if (cp.ptLink.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptLink.elementAt(0));
                    }
                    else if (cp.ptThree.size() > 0 && cp.ptThree.elementAt(0).value <= 10){
                        copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                    } else if (cp.ptSingle.size() > 0 && cp.ptDouble.size() > 0 && (cp.nextPlayer.pokerList.size() > 2)) {
                        // A single is led only if it is below the smallest pair and above 7.
                        // Otherwise a pair under 10 is led. Failing that, the second single is
                        // led, or the first if there is only one.
                        if (cp.ptSingle.elementAt(0).value < cp.ptDouble.elementAt(0).value&&cp.nextPlayer.pokerList.size() > 1 &&cp.ptSingle.elementAt(0).value>7) {
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        }else if(cp.ptDouble.elementAt(0).value<10) {
                            copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                        }else {
                            if (cp.ptSingle.size() > 1)
                                copyPokerType(cp.pokerType, cp.ptSingle.elementAt(1));
                            else
                                copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        }
                    } else if (cp.ptDouble.size() > 0 && cp.ptDouble.elementAt(0).value <= 11 && cp.nextPlayer.pokerList.size() != 2) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptSingle.size() > 0 && cp.ptSingle.elementAt(0).value <= 12 && cp.nextPlayer.pokerList.size() > 1) {
                        // When the next player holds three cards or fewer and the highest single
                        // is below 12, the highest single is led instead of a low one.
                        if (cp.nextPlayer.pokerList.size() <= 3 && cp.ptSingle.elementAt(cp.ptSingle.size() - 1).value < 12) {
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(cp.ptSingle.size() - 1));
                        } else {
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(cp.ptSingle.size() > 2 ? 1 : 0));
                        }
                    } else if (cp.ptDouble.size() > 0 && cp.nextPlayer.pokerList.size() != 2) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptSingle.size() > 0 && cp.nextPlayer.pokerList.size() > 1) {
                        copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                    } else if (cp.ptThree.size() > 0)    {
                        copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                    }else if (cp.ptSingle.size() > 0) {
                        // This is reached only when the next player holds a single card, so the
                        // highest single is led.
                        copyPokerType(cp.pokerType, cp.ptSingle.elementAt(cp.ptSingle.size()-1));
                    } else if (cp.ptDouble.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptBomb.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptBomb.elementAt(0));
                    }else if (cp.ptRocket.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptRocket.elementAt(0));
                    }

                    check4add2(cp, 2);
                    break;
            }

        }
        // check3add runs on every path. ret only decides whether the result is posted.
        check3add(cp);

        // With ret false, pokerType is filled in but nothing is posted.
        if (ret) {
            checkWingValue(cp);
            postCPUPoker(cp.pokerType);
        }

}
    /**
     * This returns the top value of the chosen link, or -1 if none fits. On success cp.pokerType
     * is set to type 7 with the given length.
     */
    int checkLinktoPost(int chk_value,int value_len,int max_len,boolean ext_24,boolean ret) {
        Player cp = manager.currPlayer;
        int value = -1;
        debug("checklink:"+chk_value+","+value_len);
        // An exact-length link above chk_value is preferred and returned at once, leaving ptLink
        // unchanged.
        for (int x = 0; x < cp.ptLink.size(); x++)
            if (cp.ptLink.elementAt(x).value > chk_value&&cp.ptLink.elementAt(x).len==value_len) {
                value = cp.ptLink.elementAt(x).value;
                cp.pokerType.value = value;
                cp.pokerType.len = value_len;
                cp.pokerType.type = 7;
                return value;
            }
        // Longer links are cut only when ret is false and max_len is 0.
        if(!ret) {
            for (int x = 0; x < cp.ptLink.size(); x++)
                if (cp.ptLink.elementAt(x).value > chk_value && cp.ptLink.elementAt(x).len > value_len && max_len == 0) {
                    // When at least 5 cards would remain, the top value_len cards become a new
                    // link with the same top value, and the old link is shortened from the top.
                    // Example: value 14, len 10, value_len 5 gives a new link of 14/5 and leaves
                    // 9/5.
                    if (cp.ptLink.elementAt(x).len - value_len >= 5) {
                        PokerType po = new PokerType();

                        po.type = 7;
                        po.value = cp.ptLink.elementAt(x).value;
                        po.len = value_len;
                        cp.ptLink.addElement(po);
                        cp.ptLink.elementAt(x).value -= value_len;
                        cp.ptLink.elementAt(x).len -= value_len;
                        value = po.value;
                        cp.pokerType.value = value;
                        cp.pokerType.len = value_len;
                        cp.pokerType.type = 7;
                        return value;
                    } else {
                        // Otherwise the cards outside the chosen window go back to the singles
                        // through addSingle. The link is rewritten to start at chk_value + 1. This
                        // path does not return, so the loop goes on and later links may also be
                        // cut; the last one cut sets the returned value.
                        int loop = cp.ptLink.elementAt(x).value - chk_value - 1;
                        for (int i = 0; i < cp.ptLink.elementAt(x).len; i++) {
                            int nv = cp.ptLink.elementAt(x).value - i;
                            if (i < loop || i >= loop + value_len) {
                                addSingle(nv);
                            }
                        }
                        cp.ptLink.elementAt(x).value = chk_value + 1;
                        cp.ptLink.elementAt(x).len = value_len;
                        value = chk_value + 1;
                        cp.pokerType.value = value;
                        cp.pokerType.len = value_len;
                        cp.pokerType.type = 7;
                    }
                }

        }
        return value;
    }
    /**
     * The result is the top value of the plane used, or -1 if none fits. With ext true it returns
     * -1 without looking at the hand.
     */
    int checkPlanetoPost(int nValue,int nLen ,int flag,int Type,boolean ret,boolean ext){
        if(ext)
            return -1;
        Player cp = manager.currPlayer;
        for (int x = 0;x<cp.ptPlane.size() ; x++){
            if(cp.ptPlane.elementAt(x).value>nValue&&cp.ptPlane.elementAt(x).len>=nLen){
                int nv = -1;
                debug("checkPlanetoPost single size = "+cp.ptSingle.size()+"  ptDouble size = "+cp.ptDouble.size()+" len="+nLen+"type="+flag);
                // For flag 11 there must be at least nLen pairs, and for flag 10 at least nLen
                // singles. This is what keeps the wing loops below within range.
                if((cp.ptPlane.elementAt(x).type>flag||cp.ptPlane.elementAt(x).type>=flag)&&(flag!=11||(cp.ptDouble.size()>=nLen))&&(flag!=10||(cp.ptSingle.size()>=nLen))) {
                    // When the plane is longer than needed, each three outside the kept window is
                    // moved back into ptThree, tagged with the current flag.
                    if(cp.ptPlane.elementAt(x).len-nLen>0){
                        int loop = cp.ptPlane.elementAt(x).value-nValue-1;
                        // loop is raised so the kept window of nLen threes does not run past the
                        // low end of the plane.
                        if(loop<cp.ptPlane.elementAt(x).value-cp.ptPlane.elementAt(x).len+nLen)
                            loop = cp.ptPlane.elementAt(x).value-cp.ptPlane.elementAt(x).len+nLen;
                        for(int i=0;i<cp.ptPlane.elementAt(x).len;i++){
                            int nv2 = cp.ptPlane.elementAt(x).value-i;
                                if(i<loop||i>=loop+nLen) {
                                    PokerType po2 = new PokerType();
                                    po2.type = flag;
                                    po2.value = nv2;
                                    cp.ptThree.addElement(po2);
                                }
                        }
                        // The plane is narrowed to nLen in place, so ptPlane changes even when ret
                        // is false.
                        cp.ptPlane.elementAt(x).len = nLen;
                        cp.ptPlane.elementAt(x).value = loop;
                    }

                    nv = cp.ptPlane.elementAt(x).value;
                    cp.pokerType.value = nv;
                    cp.pokerType.len = nLen;
                    cp.pokerType.type = flag;
                    // Flag 9 carries no wings. Flag 10 takes the nLen last singles and flag 11 the
                    // nLen last pairs as wings.
                    if(flag == 9){
                        debug("POKER_STYLE_STRAIGHT_THREE");
                        cp.pokerType.setWithValues(null);
                    }
                    else if(flag == 10){
                        debug("POKER_STYLE_STRAIGHT_THREE_WITH_SINGLE");
                        int values[] = new int[nLen];
                        for(int i=0;i<nLen;i++)
                            values[i] = cp.ptSingle.elementAt(cp.ptSingle.size()-1-i).value;
                        cp.pokerType.setWithValues(values);
                    }else if(flag == 11){
                        int values[] = new int[nLen];
                        for(int i=0;i<nLen;i++)
                            values[i] = cp.ptDouble.elementAt(cp.ptDouble.size()-1-i).value;
                        cp.pokerType.setWithValues(values);
                    }
                    return nv;
                }
            }
        }
        return -1;
    }

    int checkPlayerPost(){
        int result = 0;
        Player cp = manager.currPlayer;
        // This is 1 if the previous player has cards on show, 2 if only the next player does, and
        // 0 if neither does.
        int type = cp.prePlayer.pokerForViewList.size()>0?1:cp.nextPlayer.pokerForViewList.size()>0?2:0;
        // When no one else has cards on show, buttons 0 to 3 are all disabled.
        if(type == 0){
            btnPlaying[0].bEnble = false;
            btnPlaying[1].bEnble = false;
            btnPlaying[2].bEnble = false;
            btnPlaying[3].bEnble = false;
        }else{
            btnPlaying[0].bEnble = true;
            btnPlaying[2].bEnble = true;
            // bShowNotBig is set when updateTip(0) is negative. It is never cleared here.
            if(updateTip(0)<0){
                bShowNotBig = true;
            }
        }
        // result is never changed, so this always returns 0.
        return result;
    }

	int checkSingletoPost(int iValue, int iVillagerPostType,
			boolean isFightSoil, boolean isFirstHand) {
		int iRet = -1;

		Player currPlayer = manager.currPlayer;

		// 先打牌再争地主
		if (isFirstHand) {
			// On the first hand, a single of 10 or more is answered only when the hand has at most
			// 3 cards and weight at most 80.
			if (iValue >= 10) {
				if (currPlayer.iHandNum > 3 || currPlayer.iHandWeight > 80) {
					return -1;
				}
			}
		}

		// With iVillagerPostType 3, count the cards below index 12; more than 3 of them means the
		// big cards are held back and nothing is played.
		if (iValue >= 11 && iVillagerPostType == 3) {
			int iKing = currPlayer.iHandNum - currPlayer.iCardNum[12]
					- currPlayer.iCardNum[13] - currPlayer.iCardNum[14];
			if (iKing > 3) {
				return -1;
			}
		}

		if (!isFightSoil) {// 带牌
			// 最小的3
			for (int i = 0; i < currPlayer.ptThree.size(); i++) {
				if (currPlayer.ptThree.elementAt(i).iWithNum == 1
						&& (currPlayer.ptThree.elementAt(i).withValues[0] > iValue)) {
					iRet = currPlayer.ptThree.elementAt(i).withValues[0];
					currPlayer.ptThree.elementAt(i).type = 2;
					currPlayer.pokerType.value = iRet;
					currPlayer.pokerType.type = 0;
					addSingle(iRet);
					return iRet;
				}
			}
			// 最小的飞机
			for (int i = 0; i < currPlayer.ptPlane.size(); i++) {
				// Only planes with exactly one single per triple qualify; planes carrying pairs
				// are skipped.
				if (currPlayer.ptPlane.elementAt(i).iWithNum == currPlayer.ptPlane
						.elementAt(i).len) {
					for (int j = 0; j < currPlayer.ptPlane.elementAt(i).len; j++) {
						if (currPlayer.ptPlane.elementAt(i).withValues[j] > iValue) {
							iRet = currPlayer.ptPlane.elementAt(i).withValues[j];
							currPlayer.ptPlane.elementAt(i).type = 9;
							for (int k = 0; k < currPlayer.ptPlane.elementAt(i).len; k++) {
								addSingle(currPlayer.ptPlane.elementAt(i).withValues[k]);
							}
							currPlayer.pokerType.value = iRet;
							currPlayer.pokerType.type = 0;
							return iRet;
						}
					}
				}
			}

			// 单牌
			for (int i = 0; i < currPlayer.ptSingle.size(); i++) {
				// A single above 12 is played only when the card to beat is already at least 12,
				// or when the hand is small (under 4) or weak (weight under 50); otherwise big
				// singles are kept back.
				if (currPlayer.ptSingle.elementAt(i).value > iValue
						&& ((currPlayer.ptSingle.elementAt(i).value > 12 && iValue >= 12)
								|| (currPlayer.ptSingle.elementAt(i).value <= 12
										|| currPlayer.iHandNum < 4 || currPlayer.iHandWeight < 50))) {
					iRet = currPlayer.ptSingle.elementAt(i).value;
					currPlayer.pokerType.value = iRet;
					currPlayer.pokerType.type = 0;

					return iRet;
				}
			}
		}

		if (isFightSoil) {// 争地主
			iRet = -1;
			// 单牌，从大到小找，后面检测拆牌
			for (int i = currPlayer.ptSingle.size() - 1; i >= 0; i--) {
				if (currPlayer.ptSingle.elementAt(i).value > iValue
						&& ((currPlayer.ptSingle.elementAt(i).value > 12 && iValue >= 12)
								|| (currPlayer.ptSingle.elementAt(i).value <= 12
										|| currPlayer.iHandNum < 4
										|| currPlayer.iHandWeight < 50 || iVillagerPostType == 2))) {
					iRet = currPlayer.ptSingle.elementAt(i).value;
					currPlayer.pokerType.value = iRet;
					currPlayer.pokerType.type = 0;
					break;
				}
			}

			// 单牌太小时拆对子或三张
			if (iRet < 8 && iRet >= 0) {
				int iDouble = currPlayer.ptDouble.size() - 1;
				if (iDouble >= 0) {
					if (currPlayer.ptDouble.elementAt(iDouble).value > 8) {
						addSingle(currPlayer.ptDouble.elementAt(iDouble).value);
						addSingle(currPlayer.ptDouble.elementAt(iDouble).value);
						iRet = currPlayer.ptDouble.elementAt(iDouble).value;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 0;
						currPlayer.ptDouble.removeElementAt(iDouble);
						debug("对子拆单牌");
					}
					// Once any pair exists this returns, even when the top pair is 8 or less and
					// nothing was split, so the triple branch below is then never tried.
					return iRet;
				}
				int iThree = currPlayer.ptThree.size() - 1;
				if (iThree >= 0) {
					if (currPlayer.ptThree.elementAt(iThree).value > 10) {
						addSingle(currPlayer.ptThree.elementAt(iThree).value);
						addDouble(currPlayer.ptThree.elementAt(iThree).value);
						iRet = currPlayer.ptThree.elementAt(iThree).value;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 0;
						if (currPlayer.ptThree.elementAt(iThree).iWithNum == 1) {
							addSingle(currPlayer.ptThree.elementAt(iThree).withValues[0]);
						} else if (currPlayer.ptThree.elementAt(iThree).iWithNum == 2) {
							addDouble(currPlayer.ptThree.elementAt(iThree).withValues[0]);
						}
						currPlayer.ptThree.removeElementAt(iThree);
						debug("3张拆");
					}
					return iRet;
				}
			}
			// 最小的3
			if (iRet < 0) {
				for (int i = 0; i < currPlayer.ptThree.size(); i++) {
					if (currPlayer.ptThree.elementAt(i).iWithNum == 1
							&& (currPlayer.ptThree.elementAt(i).withValues[0] > iValue)) {
						iRet = currPlayer.ptThree.elementAt(i).withValues[0];
						currPlayer.ptThree.elementAt(i).type = 2;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 0;
						addSingle(iRet);
						return iRet;
					}
				}
			}
		}

		// Last resort: split the largest pair, or else the largest triple, but only if it is above
		// 10 and beats iValue.
		if (iRet < 0
				&& (iVillagerPostType == 0
						|| iVillagerPostType == 1
						|| iVillagerPostType == 4 || currPlayer.iHandNum < 3)) {
			if (currPlayer.ptDouble.size() > 0
					&& currPlayer.ptDouble.elementAt(currPlayer.ptDouble.size() - 1).value > 10
					&& currPlayer.ptDouble
							.elementAt(currPlayer.ptDouble.size() - 1).value > iValue) {// 拆对子打
				iRet = currPlayer.ptDouble.elementAt(currPlayer.ptDouble.size() - 1).value;
				currPlayer.ptDouble.removeElementAt(currPlayer.ptDouble.size() - 1);
				addSingle(iRet);
				addSingle(iRet);
				currPlayer.pokerType.value = iRet;
				currPlayer.pokerType.type = 0;
			} else if (currPlayer.ptThree.size() > 0
					&& currPlayer.ptThree.elementAt(currPlayer.ptThree.size() - 1).value > 10
					&& currPlayer.ptThree
							.elementAt(currPlayer.ptThree.size() - 1).value > iValue) {// 拆三张打
				iRet = currPlayer.ptThree.elementAt(currPlayer.ptThree.size() - 1).value;
				currPlayer.ptThree.removeElementAt(currPlayer.ptThree.size() - 1);
				addSingle(iRet);
				addDouble(iRet);
				currPlayer.pokerType.value = iRet;
				currPlayer.pokerType.type = 0;
			}
		}

		return iRet;
	}

	int checkThreetoPost(int iValue, int iPostType, int iVillagerPostType,
			boolean isFightSoil, boolean isFirstHand) {
		int iRet = -1;
		Player currPlayer = manager.currPlayer;
		int i, j;

		// 先打牌再争地主
		if (isFirstHand) {
			// On the first hand, a triple of 6 or more is never answered.
			if (iValue >= 6) {
				return iRet;
			}
		}

		// 拆飞机
		if (iVillagerPostType != 2
				&& iVillagerPostType != 3) {
			for (i = 0; i < currPlayer.ptThree.size(); i++) {
				if (currPlayer.ptThree.elementAt(i).value > iValue)
					break;
			}
			if (i == currPlayer.ptThree.size()) {// 无match三张，加入修改飞机提供三张
				for (i = 0; i < currPlayer.ptPlane.size(); i++) {
					if (currPlayer.ptPlane.elementAt(i).value > iValue) {
						// 争地主的时候不拆大飞机
						if (isFirstHand && currPlayer.ptPlane.elementAt(i).value >= 9) {
							return iRet;
						}
						for (j = 0; j < currPlayer.ptPlane.elementAt(i).len; j++) {
							PokerType type = new PokerType();
							// The plane's value is its highest triple. Example: value 7, len 3
							// gives triples 5, 6, 7.
							type.value = currPlayer.ptPlane.elementAt(i).value
									- currPlayer.ptPlane.elementAt(i).len + 1
									+ j;
							switch (currPlayer.ptPlane.elementAt(i).type) {
							case 9:
								type.type = 2;
								break;
							case 10:
								type.type = 3;
								int[] iValues1 = { 1 };
								iValues1[0] = currPlayer.ptPlane.elementAt(i).withValues[j];
								type.setWithValues(iValues1);
								break;
							case 11:
								type.type = 4;
								int[] iValues2 = { 1, 1 };
								iValues2[0] = currPlayer.ptPlane.elementAt(i).withValues[j];
								iValues2[1] = iValues2[0];
								type.setWithValues(iValues2);
								break;
							}
							currPlayer.ptThree.addElement(type);
						}
						// Removing inside the forward loop shifts the next plane into slot i, and
						// that plane is then skipped.
						currPlayer.ptPlane.removeElementAt(i);
					}
				}
			}
		}

		// 最小的三张
		for (i = 0; i < currPlayer.ptThree.size(); i++) {
			if (currPlayer.ptThree.elementAt(i).value > iValue) {
				// A triple of value 12 is kept back for villager types other than 0 and 1 while
				// the hand has more than 3 cards; this ends the search.
				if (currPlayer.ptThree.elementAt(i).value == 12
						&& iVillagerPostType != 1
						&& iVillagerPostType != 0
						&& currPlayer.iHandNum > 3) {
					break;
				}
				switch (iPostType) {
				case 2:
					iRet = currPlayer.ptThree.elementAt(i).value;
					currPlayer.pokerType.value = iRet;
					currPlayer.pokerType.type = 2;
					return iRet;
				case 3: {
					if (currPlayer.ptThree.elementAt(i).iWithNum == 1) {
						iRet = currPlayer.ptThree.elementAt(i).value;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 3;
						currPlayer.pokerType
								.setWithValues(currPlayer.ptThree.elementAt(i).withValues);
						return iRet;
					} else if (currPlayer.ptThree.elementAt(i).iWithNum == 2) {
						// A triple that carries a pair can still go out as three-plus-one, using
						// the smallest single when it is 10 or less, or else one card of its own
						// pair.
						if (currPlayer.ptSingle.size() > 0
								&& currPlayer.ptSingle.elementAt(0).value <= 10) {
							iRet = currPlayer.ptThree.elementAt(i).value;
							currPlayer.pokerType.value = iRet;
							currPlayer.pokerType.type = 3;
							int[] iValues = { currPlayer.ptSingle.elementAt(0).value };
							currPlayer.pokerType.setWithValues(iValues);
							return iRet;
						}
						iRet = currPlayer.ptThree.elementAt(i).value;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 3;
						int[] iValues = { currPlayer.ptThree.elementAt(i).withValues[0] };
						currPlayer.pokerType.setWithValues(iValues);
						return iRet;
					} else {
						if (currPlayer.ptSingle.size() > 0
								&& currPlayer.ptSingle.elementAt(0).value <= 12) {
							iRet = currPlayer.ptThree.elementAt(i).value;
							currPlayer.pokerType.value = iRet;
							currPlayer.pokerType.type = 3;
							int[] iValues = { currPlayer.ptSingle.elementAt(0).value };
							currPlayer.pokerType.setWithValues(iValues);
							return iRet;
						}
					}
				}
					break;
				case 4: {
					if (currPlayer.ptThree.elementAt(i).iWithNum == 2) {
						iRet = currPlayer.ptThree.elementAt(i).value;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 4;
						currPlayer.pokerType
								.setWithValues(currPlayer.ptThree.elementAt(i).withValues);
						return iRet;
					} else if (currPlayer.ptThree.elementAt(i).iWithNum == 1
							&& currPlayer.ptDouble.size() > 0
							&& currPlayer.ptDouble.elementAt(0).value <= 10) {
						iRet = currPlayer.ptThree.elementAt(i).value;
						currPlayer.pokerType.value = iRet;
						currPlayer.pokerType.type = 4;
						int[] iValues = { currPlayer.ptDouble.elementAt(0).value,
								currPlayer.ptDouble.elementAt(0).value };
						currPlayer.pokerType.setWithValues(iValues);
						return iRet;
					}
				}
					break;
				}

			}
		}

		// For villager types 0 and 1, a triple is built straight from card counts for values above
		// iValue up to 12, and the wing is taken from the loose cards.
		if (iVillagerPostType == 1
				|| iVillagerPostType == 0) {
			for (i = iValue + 1; i < 13; i++) {
				if (currPlayer.iCardNum[i] > 2) {
					currPlayer.pokerType.value = i;
					currPlayer.pokerType.type = iPostType;
					switch (iPostType) {
					case 2:
						currPlayer.pokerType.iWithNum = 0;
						return i;
					case 3: {
						currPlayer.pokerType.iWithNum = 1;
						if (currPlayer.ptSingle.size() > 0
								&& currPlayer.ptSingle.elementAt(0).value <= 10) {
							int[] iValues = { currPlayer.ptSingle.elementAt(0).value };
							currPlayer.pokerType.setWithValues(iValues);
							return i;
						}
						// The first card held exactly once is used as the kicker. This may be the
						// triple's own value only if that count is 1, which cannot happen because
						// the count is above 2.
						for (j = 0; j < 15; j++) {
							if (currPlayer.iCardNum[j] == 1) {
								int[] iValues = { j };
								currPlayer.pokerType.setWithValues(iValues);
								return i;
							}
						}
						for (j = 0; j < 15; j++) {
							if (currPlayer.iCardNum[j] > 0 && j != i) {
								int[] iValues = { j };
								currPlayer.pokerType.setWithValues(iValues);
								return i;
							}
						}
					}
						break;
					case 4: {
						currPlayer.pokerType.iWithNum = 2;
						if (currPlayer.ptDouble.size() > 0
								&& currPlayer.ptDouble.elementAt(0).value <= 10
								&& currPlayer.ptDouble.elementAt(0).value != i) {
							int[] iValues = { currPlayer.ptDouble.elementAt(0).value,
									currPlayer.ptDouble.elementAt(0).value };
							currPlayer.pokerType.setWithValues(iValues);
							return i;
						}
						for (j = 0; j < 15; j++) {
							if (currPlayer.iCardNum[j] == 2) {
								int[] iValues = { j, j };
								currPlayer.pokerType.setWithValues(iValues);
								return i;
							}
						}
						// This fallback excludes the triple's own value; the scan at 368 looks
						// only for counts equal to 2, so it can never pick the triple itself.
						for (j = 0; j < 15; j++) {
							if (currPlayer.iCardNum[j] > 1 && j != i) {
								int[] iValues = { j, j };
								currPlayer.pokerType.setWithValues(iValues);
								return i;
							}
						}
					}
						break;
					}
				}
			}
		}

		return -1;
	}

	/**
	 * Swaps the chosen kicker for a smaller wing taken from the first plane or the first triple,
	 * so the lowest loose card goes out first. Types 10 and 11 overwrite only the last wing slots.
	 */
	void checkWingValue(Player player) {
		switch (player.pokerType.type) {
		case 3:
			if (player.ptPlane.size() > 0
					&& player.ptPlane.elementAt(0).iWithNum == player.ptPlane
					.elementAt(0).len
					&& (player.ptPlane.elementAt(0).withValues[0] < player.pokerType.withValues[0])) {
				player.pokerType.withValues[0] = player.ptPlane
						.elementAt(0).withValues[0];
			} else if (player.ptThree.size() > 0
					&& player.pokerType.value > player.ptThree
					.elementAt(0).value
					&& player.ptThree.elementAt(0).iWithNum == 1
					&& (player.pokerType.withValues[0] > player.ptThree
					.elementAt(0).withValues[0])) {
				player.pokerType.withValues[0] = player.ptThree
						.elementAt(0).withValues[0];
			}
			break;
		case 4:
			if (player.ptPlane.size() > 0
					&& player.ptPlane.elementAt(0).iWithNum == player.ptPlane
					.elementAt(0).len * 2
					&& (player.ptPlane.elementAt(0).withValues[0] < player.pokerType.withValues[0])) {
				player.pokerType.withValues[0] = player.ptPlane
						.elementAt(0).withValues[0];
				player.pokerType.withValues[1] = player.ptPlane
						.elementAt(0).withValues[1];
			} else if (player.ptThree.size() > 0
					&& player.pokerType.value > player.ptThree
					.elementAt(0).value
					&& player.ptThree.elementAt(0).iWithNum == 2
					&& (player.pokerType.withValues[0] > player.ptThree
					.elementAt(0).withValues[0])) {
				player.pokerType.withValues[0] = player.ptThree
						.elementAt(0).withValues[0];
				player.pokerType.withValues[1] = player.ptThree
						.elementAt(0).withValues[1];
			}
			break;
		case 10:
			if (player.ptThree.size() > 0
					&& player.ptThree.elementAt(0).iWithNum == 1
					&& (player.pokerType.withValues[0] > player.ptThree
					.elementAt(0).withValues[0])) {
				// The last wing slot is iWithNum - 1; this assumes iWithNum is at least 1 here.
				player.pokerType.withValues[player.pokerType.iWithNum - 1] = player.ptThree
						.elementAt(0).withValues[0];
			}
			break;
		case 11:
			if (player.ptThree.size() > 0
					&& player.ptThree.elementAt(0).iWithNum == 2
					&& (player.pokerType.withValues[0] > player.ptThree
					.elementAt(0).withValues[0])) {
				player.pokerType.withValues[player.pokerType.iWithNum - 1] = player.ptThree
						.elementAt(0).withValues[0];
				player.pokerType.withValues[player.pokerType.iWithNum - 2] = player.ptThree
						.elementAt(0).withValues[1];
			}
			break;
		}
	}

	void cleanTaskData(int iType, int iCount, int taskIndex) {
		// Bit shift: entry 2*iType holds the count. A value of -1 marks the task as closed, and it
		// is never overwritten.
		if (iTaskFinished[taskIndex][iType << 1] != -1) {
			iTaskFinished[taskIndex][iType << 1] = iCount;
		}
	}

	void clearNote() {
		// Notes are cleared only while iNoteState is 1.
		if (iNoteState == 1) {
			vNote.clear();
		}
	}

	void clearPT() {
		Player currPlayer = manager.currPlayer;
		currPlayer.ptRocket.clear();
		currPlayer.ptBomb.clear();
		currPlayer.ptThree.clear();
		currPlayer.ptDouble.clear();
		currPlayer.ptSingle.clear();
		currPlayer.ptPlane.clear();
		currPlayer.ptDoubleLink.clear();
		currPlayer.ptLink.clear();
	}

	void clearPTTmp() {
		Player currPlayer = manager.currPlayer;
		currPlayer.ptRocketTmp.clear();
		currPlayer.ptBombTmp.clear();
		currPlayer.ptThreeTmp.clear();
		currPlayer.ptDoubleTmp.clear();
		currPlayer.ptSingleTmp.clear();
		currPlayer.ptPlaneTmp.clear();
		currPlayer.ptDoubleLinkTmp.clear();
		currPlayer.ptLinkTmp.clear();
		// The working copy of the card counts starts equal to the real counts, for all 15 values.
		for (int i = 0; i < 15; i++) {
			currPlayer.iCardNumTmp[i] = currPlayer.iCardNum[i];
		}
	}

	void closeDownloadDb() {
		// The database is closed only when neither download slot is active.
		if (!bDownloading[0] && !bDownloading[1]) {
			FileService.closeDb();
		}
	}

	void closeFeeRoom() {
		if (manager.iFightNum > 0) {
			initReady(false);
		} else {
			initMenu();
			startHttp(4, true);
		}
	}

	void closeHttp() {

	}

	/**
	 * The wing values are passed along through setWithValues; whether they are copied depends on
	 * PokerType.
	 */
	void copyPokerType(PokerType dst, PokerType src) {
		dst.len = src.len;
		dst.value = src.value;
		dst.type = src.type;
		dst.setWithValues(src.withValues);
	}

    /**
     * Tries to answer a single (type 0) or pair (type 1) of value pt.value with the current
     * player's hand, and returns the card value chosen, or -1. The hand is reordered on the way
     * but ends with the same card values; only pokerType is set, and only when the weight test
     * passes.
     */
    int countChgWeight(PokerType pt, int iWeightNeed) {
        int iChg = -1;

        debug("count chg " + pt.type + "," + iWeightNeed);

        // Every other type skips this block, so the method returns -1 without touching the hand.
        if (pt.type == 0 || pt.type == 1) {

            Player player = manager.currPlayer;
            int iWeightOrs = player.iHandWeight;
            int iWeight2 = iWeightOrs;
            byte value = 0;

            if (pt.type == 0) {
                // 单牌

                boolean b2 = false;
                boolean b1 = false;

                // The scan relies on pokerList being sorted by value from high to low. It stops at
                // the first card that does not beat pt.value, so value ends as the smallest card
                // that still beats it.
                for (int i = 0; i < player.pokerList.size(); i++) {
                    if (player.pokerList.elementAt(i).value > pt.value) {
                        value = player.pokerList.elementAt(i).value;
                        if (value == 12) {
                            b2 = true; // 有2
                        } else if (value == 11) {
                            b1 = true; // 有1
                        }

                    } else {
                        break;
                    }
                }

                // value stays 0 when no card beats pt.value, so a card of value 0 can never be
                // picked here.
                if (value > 0) {
                    // A 12 is preferred over an 11, and both over the smallest winning card, even
                    // though the loop found a lower one.
                    if (b2) {
                        value = 12;
                    } else if (b1) {
                        value = 11;
                    }

                    byte chgColor = 0;
                    // 去掉这张牌

                    for (int i = 0; i < player.pokerList.size(); i++) {
                        if (player.pokerList.elementAt(i).value == value) {
                            chgColor = player.pokerList.elementAt(i).color;
                            player.pokerList.removeElementAt(i);
                            break;
                        }
                    }

                    // 更新权重
                    organizePoker();
                    iWeight2 = player.iHandWeight;

                    // 重新加入

                    int i2;
                    // Finds the first position whose value is not above the card's, so putting the
                    // card there keeps the high to low order.
                    for (i2 = 0; i2 < player.pokerList.size(); i2++) {
                        if (player.pokerList.elementAt(i2).value <= value) {
                            break;
                        }
                    }
                    if (i2 != player.pokerList.size()) {
                        // value << 2 rebuilds the index with color bits 0. The saved color is then
                        // set on the color field, but idx keeps color bits 0.
                        Poker pk = new Poker(value << 2);
                        pk.color = chgColor;
                        player.pokerList.insertElementAt(pk, i2);

                    } else {
                        Poker pk = new Poker(value << 2);
                        pk.color = chgColor;
                        player.pokerList.addElement(pk);
                    }

                    iChg = value;

                } else {
                    // 10000 is larger than any normal weight gap, so the check below fails and -1
                    // is returned.
                    iWeight2 = 10000;
                }

            } else if (pt.type == 1) {

                boolean b2 = false;
                boolean b1 = false;

                for (int j = 0; j < player.pokerList.size(); j++) {
                    if (player.pokerList.elementAt(j).value > pt.value
                            && player.iCardNum[player.pokerList.elementAt(j).value] > 1) {
                        debug("break " + player.pokerList.elementAt(j).value);
                        value = player.pokerList.elementAt(j).value;

                        if (value == 12) {
                            b2 = true;
                        } else if (value == 11) {
                            b1 = true;
                        }

                    } else {
                        break;
                    }
                }

                if (value > 0) {
                    if (b2) {
                        value = 12;
                    } else if (b1) {
                        value = 11;
                    }

                    byte[] chgColor = new byte[2];
                    // 去掉这两张牌

                    int ii = 0;
                    // Scans from the end and takes out the first two cards of the chosen value it
                    // meets, keeping both colors.
                    for (int j = player.pokerList.size() - 1; j >= 0
                            && ii < 2; j--) {
                        if (player.pokerList.elementAt(j).value == value) {
                            chgColor[ii] = player.pokerList.elementAt(j).color;
                            ii++;
                            player.pokerList.removeElementAt(j);
                        }
                    }

                    // 更新权重
                    organizePoker();
                    iWeight2 = player.iHandWeight;

                    // 重新加入

                    int i2;
                    for (i2 = 0; i2 < player.pokerList.size(); i2++) {
                        if (player.pokerList.elementAt(i2).value <= value) {
                            break;
                        }
                    }

                    if (i2 != player.pokerList.size()) {
                        Poker pk = new Poker(value << 2);
                        pk.color = chgColor[0];
                        player.pokerList.insertElementAt(pk, i2);
                        // Both cards go in at i2, so the second one ends up in front of the first.
                        // They share a value, so the order still holds.
                        pk = new Poker(value << 2);
                        pk.color = chgColor[1];
                        player.pokerList.insertElementAt(pk, i2);

                    } else {
                        Poker pk = new Poker(value << 2);
                        pk.color = chgColor[0];
                        player.pokerList.addElement(pk);
                        pk = new Poker(value << 2);
                        pk.color = chgColor[1];
                        player.pokerList.addElement(pk);
                    }

                    iChg = value;

                } else {
                    iWeight2 = 10000;
                }

            } else {

                // 无需换炸弹类型
                if (iWeightNeed > 1000 && updateTip(0) >= 0) {
                    if (player.pokerType.type != 13
                            && player.pokerType.type != 12) {
                        return player.pokerType.value;
                    }
                    return -1;
                }
                iWeight2 = 10000;
            }

            // The play is accepted only if the weight rises by at most iWeightNeed. For example,
            // with weight 30 before and 45 after, a need of 20 accepts (15 <= 20) and a need of 10
            // rejects.
            if (iWeight2 - iWeightOrs <= iWeightNeed) {
                player.pokerType.type = pt.type;
                player.pokerType.value = iChg;
            } else {
                // A rejected play leaves pokerType as it was.
                iChg = -1;
            }

        }

        return iChg;

    }

    /**
     * For each double link (run of pairs) ending at value and len long, removes every single pair
     * whose value falls in that range. With value 9 and len 3, pairs 7, 8 and 9 are dropped. bTmp
     * picks the Tmp lists.
     */
    void delDblFromDb(boolean bTmp) {

        Vector<PokerType> vtDoubleLink;

        if (bTmp) {
            vtDoubleLink = manager.currPlayer.ptDoubleLinkTmp;
        } else {
            vtDoubleLink = manager.currPlayer.ptDoubleLink;
        }

        // Iterates backward, so removing items during the loop never skips an element.
        for (int i = vtDoubleLink.size() - 1; i >= 0; i--) {
            int iEndCut = vtDoubleLink.elementAt(i).value;
            int iBeginCut = iEndCut - vtDoubleLink.elementAt(i).len + 1;

            Vector<PokerType> vtDouble;

            if (bTmp) {
                vtDouble = manager.currPlayer.ptDoubleTmp;
            } else {
                vtDouble = manager.currPlayer.ptDouble;
            }

            int iSz = vtDouble.size();
            for (int j = iSz - 1; j >= 0; j--) {

                if (vtDouble.elementAt(j).value <= iEndCut
                        && vtDouble.elementAt(j).value >= iBeginCut) {

                    vtDouble.removeElementAt(j);
                }
            }
        }
    }

    /**
     * Same as delDblFromDb, but removes the threes covered by each plane.
     */
    void delPlaneFromThree(boolean bTmp) {

        Vector<PokerType> vtPlane;

        if (bTmp) {
            vtPlane = manager.currPlayer.ptPlaneTmp;
        } else {
            vtPlane = manager.currPlayer.ptPlane;
        }

        for (int i = vtPlane.size() - 1; i >= 0; i--) {
            int iEndCut = vtPlane.elementAt(i).value;
            int iBeginCut = iEndCut - vtPlane.elementAt(i).len + 1;

            Vector<PokerType> vtThree;

            if (bTmp) {
                vtThree = manager.currPlayer.ptThreeTmp;
            } else {
                vtThree = manager.currPlayer.ptThree;
            }

            int iSz = vtThree.size();
            for (int j = iSz - 1; j >= 0; j--) {

                if (vtThree.elementAt(j).value <= iEndCut
                        && vtThree.elementAt(j).value >= iBeginCut) {

                    vtThree.removeElementAt(j);
                }
            }
        }
    }

    /**
     * Deletes each file in strOldResName under the folder downFile[1]. It does nothing if that
     * folder is missing.
     */
    void deleteOldRes() {

        File destFile = downFile[1];

        if (destFile.exists()) {

            for (int i = 0; i < strOldResName.length; i++) {

                destFile = new File(downFile[1], strOldResName[i]);

                FileManager.deleteFile(destFile);
            }
        }

    }

    /**
     * Bag screen. Row 0 is the charge item and rows 1 onward map to strItem[i-1]. imgBag must
     * therefore hold strItem.length + 2 images.
     */
    void drawBag() {

        // 画个背景
        drawBg();
        btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
        btnBack.draw(g);

        float x = 0;
        float y = getY(74);
        float w = SCREEN_WIDTH;
        float h = SCREEN_HEIGHT - y;
        g.drawNinePatch(npMenuBg, x, y, w, h);

        x = SCREEN_WIDTH - getX(480);
        y = getY(28);
        w = getX(146);
        h = getY(48);
        g.drawNinePatch(npTabhigh, x, y - getY(3), w, h);
        g.drawImage(imgBag[0], x + w / 2, y + h / 2, 12);

        x = getX(25);
        // iTaskY is the scroll offset, usually zero or negative, and it moves every row.
        y += h + iTaskY;
        w = SCREEN_WIDTH - 2 * x;
        h = getY(88);

        // The total list height is passed to the scroll bar below, with one row per item plus the
        // charge row.
        iTaskMaxH = (int) ((strItem.length + 1) * h);

        g.setClip(0, getY(76), SCREEN_WIDTH, SCREEN_HEIGHT
                - getY(124));
        for (int i = 0; i < strItem.length + 1; i++) {

            g.drawNinePatch(npShopBg, 0, y, SCREEN_WIDTH, h);
            g.drawImage(imgBag[i + 1], x, y + h / 2, 8);

            if (i == 0) {
                g.setColor(0xffffffff);
                g.setTextSize(getX(36));

                DecimalFormat fm = new DecimalFormat("#.#");

                // iBagCharges is stored in tenths. For example, 125 shows as 12.5.
                g.drawString("数量：" + fm.format(iBagCharges / 10.0f),
                        x + imgBag[1].getWidth() + getX(25), y + getY(10), 0);
                g.setTextSize(getX(24));
                g.drawString("敬请期待", x + imgBag[1].getWidth()
                        + getX(25), y + getY(10) + getY(38), 0);

                if (iChargesTotalTime > 0 && iBagCharges > 0) {
                    g.drawString("有效期为：" + iChargesTotalTime + "天",
                            x + imgBag[1].getWidth() + getX(25) + getX(300),
                            y + getY(10), 0);
                }

                // The use button is enabled only at 500 or more, which is 50.0 as displayed.
                if (iBagCharges >= 500) {
                    // 可使用
                    g.drawNinePatch(npButton0,
                            SCREEN_WIDTH - x - getX(110), y + getY(22),
                            getX(110), getY(48));
                    g.drawImage(imgUi[36], SCREEN_WIDTH - x - getX(55),
                            y + getY(46) - getY(4), 12);
                } else {

                    g.drawNinePatch(npButton0_no, SCREEN_WIDTH - x
                            - getX(110), y + getY(22), getX(110), getY(48));

                    g.drawImage(imgUi[37], SCREEN_WIDTH - x - getX(55),
                            y + getY(46) - getY(4), 12);
                }

            } else {

                int ii = i - 1;

                g.setColor(0xffffffff);
                g.setTextSize(getX(36));
                g.drawString("数量："
                        + getValue(manager.iItemNum[ii]), x
                        + imgBag[1].getWidth() + getX(25), y + getY(10), 0);
                g.setTextSize(getX(24));
                g.drawString(strItem[ii][1],
                        x + imgBag[1].getWidth() + getX(25), y + getY(10)
                                + getY(38), 0);

                if (bOpenScoreRoom) {

                    // Items 4 to 6 never get a use button.
                    if (ii == 4 || ii == 5 || ii == 6) {

                    } else {
                        // 可使用
                        if (getValue(manager.iItemNum[ii]) > 0) {

                            g.drawNinePatch(npButton0, SCREEN_WIDTH - x
                                    - getX(110), y + getY(22), getX(110),
                                    getY(48));

                            g.drawImage(imgUi[36], SCREEN_WIDTH - x
                                    - getX(55), y + getY(46) - getY(4), 12);
                        } else {

                            g.drawNinePatch(npButton0_no, SCREEN_WIDTH
                                    - x - getX(110), y + getY(22), getX(110),
                                    getY(48));

                            g.drawImage(imgUi[37], SCREEN_WIDTH - x
                                    - getX(55), y + getY(46) - getY(4), 12);
                        }

                    }
                } else if (ii == 0 || ii == 2) {
                    // 只有 1 和 3 可用

                    if (getValue(manager.iItemNum[ii]) > 0) {

                        g.drawNinePatch(npButton0, SCREEN_WIDTH - x
                                - getX(110), y + getY(22), getX(110),
                                getY(48));

                        g.drawImage(imgUi[36], SCREEN_WIDTH - x
                                - getX(55), y + getY(46) - getY(4), 12);
                    } else {

                        g.drawNinePatch(npButton0_no, SCREEN_WIDTH - x
                                - getX(110), y + getY(22), getX(110),
                                getY(48));

                        g.drawImage(imgUi[37], SCREEN_WIDTH - x
                                - getX(55), y + getY(46) - getY(4), 12);
                    }
                }
            }

            // The press highlight is drawn over row iShopPressIdx, with row 0 being the charge
            // row.
            if (i == iShopPressIdx) {
                g.drawNinePatch(npButton_high, SCREEN_WIDTH - x
                        - getX(110), y + getY(22), getX(110), getY(48));
            }

            y += h;
        }
        g.cleanClip();

        g.drawRollBar((int) (SCREEN_WIDTH - getX(20)), (int) getY(76),
                (int) getX(10), (int) (SCREEN_HEIGHT - getY(124)), -iTaskY,
                (int) (SCREEN_HEIGHT - getY(124)), iTaskMaxH);

        drawShopMoney();
    }

    void drawBg() {
        g.drawImageRect(imgBg, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0);
    }

    void drawBg(int type) {
        g.drawImageRect(imgBg, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0);

        g.drawImage(imgUi[48], SCREEN_WIDTH >> 1, SCREEN_HEIGHT / 3, 12);
    }

    /**
     * Draws a single room entry. The loop runs once, so index 0 alone is used from strBookRoomInfo
     * and bBookBuy.
     */
    void drawBookRoom() {
        // 画个背景
        drawBg();
        btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
        btnBack.draw(g);

        float x = 0;
        float y = getY(74);
        float w = SCREEN_WIDTH;
        float h = SCREEN_HEIGHT - y;
        g.drawNinePatch(npMenuBg, x, y, w, h);

        x = SCREEN_WIDTH - getX(480);
        y = getY(28);
        w = getX(146);
        h = getY(48);

        g.drawImage(imgRoom[12], SCREEN_WIDTH >> 1, getY(3), 4);

        x = getX(25);
        y += h;
        w = SCREEN_WIDTH - 2 * x;
        h = getY(88);

        for (int i = 0; i < 1; i++) {

            g.drawNinePatch(npShopBg, 0, y, SCREEN_WIDTH, h);
            g.setColor(0xffffd82c);

            g.drawImage(imgUi[47], x, y + h / 2, 8);

            g.setColor(0xff5baec9);

            g.drawTextArea(strBookRoomInfo[i], 0, x + getX(10)
                    + imgUi[47].getWidth(), y + getY(16), (int) getX(200),
                    (int) getY(52));

            if (!bBookBuy[i]) {

                g.setColor(0xffffd82c);
                // shopPrice is in tenths. Appending "0" after the float prints two decimals. For
                // example, 15 shows as 1.50.
                g.drawString(
                        (shopPrice[7] / 10.0f) + "0元 限免", x + getX(400),
                        y + getY(32), 0);
            }

            g.drawNinePatch(npButton0, x + getX(550),
                    y + getY(22), getX(174), getY(48));

            g.drawImage(imgUi[bBookBuy[i] ? 46 : 1],
                    getX(637) + x,
                    y + getY(46) - getY(4), 12);

            if (i == iShopPressIdx) {
                g.drawNinePatch(npButton_high, x + getX(550),
                        y + getY(22), getX(174), getY(48));
            }

            y += h;
        }

        drawShopMoney();

    }

    void drawCallCent() {

        // State 101 means coins slide in, with one more coin each tick up to 17. 102 draws the
        // coins at the iEff x positions. 103 shows one coin, the figures and the double button.
        if (101 == iCallState) {
            // 金币进场

            float fStartX = SCREEN_WIDTH - getX(150) * 2;
            int iGoldWidth = imgGame[166].getWidth();
            // The step is limited so 17 coins fit inside the width minus two 150 margins. Line 562
            // then centers the row: 16 steps plus one coin width.
            int iStep = Math.min(
                    (int) (imgGame[166].getWidth() - getX(30)),
                    (int) ((fStartX - iGoldWidth) / 16));

            fStartX = (SCREEN_WIDTH - iGoldWidth - 16 * iStep) / 2.0f;
            float fStartY = getY(108);

            int iWaitTime2 = Math.min(iCallWaitTime, 17);

            for (int i = 0; i < iWaitTime2; i++) {
                g.drawImage(imgGame[166], fStartX, fStartY, 0);
                fStartX += iStep;
            }

        } else if (iCallState == 102) {

            // 金币爆炸

            float fStartX = SCREEN_WIDTH - getX(150) * 2;
            int iGoldWidth = imgGame[166].getWidth();
            int iStep = Math.min(
                    (int) (imgGame[166].getWidth() - getX(30)),
                    (int) ((fStartX - iGoldWidth) / 16));

            fStartX = iStep * 16 + iGoldWidth;
            float fStartY = getY(108);

            for (int i = 0; i < 17; i++) {
                g.drawImage(imgGame[166], iEff[i][0], fStartY, 0);
            }

        } else if (iCallState == 103) {

            float fStartX = (SCREEN_WIDTH - imgGame[166].getWidth()) / 2;
            float fStartY = getY(108);

            g.drawImage(imgGame[166], fStartX, fStartY, 0);

            // 人和卡牌

            for (int i = 0; i < 3; i++) {
                g.drawImage(imgGame[((i == 2) ? 168 : 167)],
                        iEff[i][0], iEff[i][1], 0);
            }

            int iCnt = Math.min(iCallWaitTime, manager.players[0].pokerList
                    .size());

            // The title image depends on iCnt, which is the lower of iCallWaitTime and the player
            // 0 hand size. Above 15 the title is not changed and the button is not drawn.
            if (iCnt <= 5) {
                btnReady.imgTitle = imgGame[174];
            } else if (iCnt <= 10) {
                btnReady.imgTitle = imgGame[175];
            } else if (iCnt <= 15) {
                btnReady.imgTitle = imgGame[176];
            }

            if (iCnt <= 15 && bCallDouble) {
                btnReady.draw(g);
            }
        }

        if (iCallState < 101) {
            drawPlayerTimeDown();
        }

    }

    public void drawCoins() {
        for (int i = 0; i < eff_v.size(); i++) {

            ImgEff effImg = eff_v.elementAt(i);

            switch (effImg.type) {
            case 100:
                g.drawImage(imgEffCoins[effImg.f % 9], effImg.x, effImg.y, 12);
                break;

            }

        }
    }

    /**
     * An id of 52 or 53 is a joker face. Other ids use the low 2 bits for suit and the rest for
     * rank. For example, 29 gives rank 7 and suit 1, which is red. A negative id draws nothing.
     */
    void drawDeskPoker(int id, float x, float y) {

        int idx_color;
        int idx_value;

        float w = getX(52);
        float h = getY(74);

        if (id >= 0) {

            g.drawImageRect(imgGame[8], x, y, w, h, 0);

            if (id == 52) {
                g.drawImageRect(imgGame[39], x, y, w, h, 0);
            } else if (id == 53) {
                g.drawImageRect(imgGame[40], x, y, w, h, 0);
            } else {

                g.drawImageRect(imgGame[8], x, y, w, h, 0);

                idx_color = (int) (id & 0x3);
                idx_value = (int) (id >> 2);

                // 首位数字
                if (idx_color == 1 || idx_color == 3) {
                    // 红色
                    g.drawImage(imgGame[idx_value + 109],
                            getX(4) + x, getY(2) + y, 0);
                } else {
                    g.drawImage(imgGame[idx_value + 122],
                            getX(4) + x, getY(2) + y, 0);
                }

                // 颜色
                g.drawImage(imgGame[idx_color + 105], getX(4)
                        + x, imgGame[109].getHeight() + y + getY(3), 0);

                // Ranks 8 to 10 draw the picture faces imgGame[36..38] anchored at the bottom
                // right. All other ranks draw a centered suit pip.
                if (idx_value < 8 || idx_value >= 11) {
                    // 小图
                    g.drawImage(imgGame[101 + idx_color], x + w
                            / 2, y + h / 2, 4);
                } else {
                    // JQK
                    g.drawImage(imgGame[36 + idx_value - 8], x + w,
                            y + h, 3);
                }
            }
        }
    }

    void drawDeskPoker(Poker poker, float x, float y) {

        int idx_color;
        int idx_value;

        float w = getX(52);
        float h = getY(74);

        g.drawImageRect(imgGame[8], x, y, w, h, 0);

        // A joker is detected either by value 13 or 14 or by idx 52 or 53.
        if (poker.value == 13 || poker.idx == 52) {
            g.drawImageRect(imgGame[39], x, y, w, h, 0);

        } else if (poker.value == 14 || poker.idx == 53) {
            g.drawImageRect(imgGame[40], x, y, w, h, 0);
        } else {

            g.drawImageRect(imgGame[8], x, y, w, h, 0);

            int id = poker.idx;

            idx_color = (int) (id & 0x3);
            idx_value = (int) (id >> 2);

            // 首位数字
            if (idx_color == 1 || idx_color == 3) {
                // 红色
                g.drawImage(imgGame[idx_value + 109],
                        getX(4) + x, getY(2) + y, 0);
            } else {
                g.drawImage(imgGame[idx_value + 122],
                        getX(4) + x, getY(2) + y, 0);
            }

            // 颜色
            g.drawImage(imgGame[idx_color + 105], getX(4) + x,
                    imgGame[109].getHeight() + y + getY(3), 0);

            if (idx_value < 8 || idx_value >= 11) {
                // 小图
                g.drawImage(imgGame[101 + idx_color], x + w / 2, y + h
                        / 2, 4);
            } else {
                // JQK
                g.drawImage(imgGame[36 + idx_value - 8], x + w, y + h, 3);
            }

        }

    }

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

	void drawFestivalDetails() {
		float dw = getX(740);
		float dh = getY(440);
		float dx = (SCREEN_WIDTH - dw) / 2;
		float dy = (SCREEN_HEIGHT - dh) / 2 + getY(10);

		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		g.drawNinePatch(npRoomSubBg, dx, dy, dw, dh);

		btnClose.setRect(dx + dw - getX(38), dy - getY(24), npClose.getWidth(),
				npClose.getHeight());
		btnClose.draw(g);
		g.setTextSize(getX(30));
		g.setColor(0xffcbe7f9);
		// The rows are placed at fractions of dy + dh, not of dh alone, so their positions also
		// shift with the panel's top offset.
		g.drawString("奖励:", dx + getX(25), dy + (dy + dh) / 6, 0);
		g.drawString("领奖时间:", dx + getX(25), dy + (dy + dh) * 2 / 6, 0);
		g.drawString("活动时间:", dx + getX(25), dy + (dy + dh) * 3 / 7, 0);
		g.drawString("领取条件:", getX(25) + dx,
				dy + (dy + dh) * 3 / 7 + getY(40), 0);

		// coin
		g.setTextSize(getX(24));
		g.setColor(0xffc9a913);
		g.drawString(
				iSerFestivalTaskGetCoins[iFestivalDetailsPressIdx] + "金币",
				getX(25) + dx + getX(150), dy + (dy + dh) / 6 - getY(20), 0);
		// scores
		g.drawString(
				iSerFestivalTaskGetScores[iFestivalDetailsPressIdx] + "个积分",
				getX(25) + dx + getX(150) + getX(120),
				dy + (dy + dh) / 6 - getY(20), 0);
		// succScores
		g.drawString(iSerFestivalTaskGetSuccScores[iFestivalDetailsPressIdx] + "点成就分", 
				getX(25) + dx + getX(150) + getX(120) + getX(120),
				dy + (dy + dh) / 6 - getY(20), 0);
		// vip 
		g.drawString(iSerFestivalTaskGetVips[iFestivalDetailsPressIdx] + "点VIP经验",
				getX(25) + dx + getX(150) + getX(120) + getX(120) + getX(150),
				dy + (dy + dh) / 6 - getY(20), 0);

		// item
		int addLen = 0;
		// Item id 0 marks an empty slot and is skipped; each shown item moves the next one 200
		// units right, so gaps never leave holes in the row.
		for (int i = 0; i < iGetContentItemLen; i++) {
			if (iGetContentItemOne[iFestivalDetailsPressIdx][i] != 0) {
				g.drawString(contentItemName[iGetContentItemOne[iFestivalDetailsPressIdx][i]] + iGetContentItemTwo[iFestivalDetailsPressIdx][i] + "个;", 
						getX(25) + dx + getX(150) + addLen,
						dy + (dy + dh) / 6 - getY(20) + getY(50), 0);
				addLen += getX(200);
			}
		}

		// 领奖时间
		g.drawString(serFestivalStartTakeTime[iFestivalDetailsPressIdx]
				+ " -- ", getX(25) + dx + getX(150), dy + (dy + dh) * 2 / 6, 0);
		g.drawString(serFestivalEndTakeTime[iFestivalDetailsPressIdx],
				getX(25) + dx + getX(150) + getX(200), dy + (dy + dh) * 2 / 6,
				0);

		// 有效时间（活动时间）
		g.drawString(serFestivalStartTaskTime[iFestivalDetailsPressIdx]
				+ " -- ", getX(25) + dx + getX(150), dy + (dy + dh) * 3 / 7, 0);
		g.drawString(serFestivalEndTaskTime[iFestivalDetailsPressIdx],
				getX(25) + dx + getX(150) + getX(200), dy + (dy + dh) * 3 / 7,
				0);

		// 任务条件描述
		g.setTextSize(getX(20));
		int addOffX = 0;
		int addOffY = 0;
		for (int i = 0; i < condiNum; i++) {
			if (i == 0
					&& iFestivalCondiValue[iFestivalDetailsPressIdx][i] == 0
					&& iSerFestivalTaskValue[iFestivalDetailsPressIdx][i] != 0) {
				// Only the first condition may use slot 0: its target is
				// iSerFestivalTaskValue[idx][0] while progress still comes from iFestivalTaskValue
				// at the slot named by the condition value, which is 0 here.
				if (iFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]] < iSerFestivalTaskValue[iFestivalDetailsPressIdx][i]) {
					g.setColor(0xffc9a913);
					g.drawString(
							iFestivalCondiStr[iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ iFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ "/" + iSerFestivalTaskValue[iFestivalDetailsPressIdx][i],
							getX(25) + dx + getX(150) + addOffX, dy + (dy + dh)
									* 3 / 7 + getY(40) + addOffY, 0);
				} else {
					g.setColor(0xffcbe7f9);
					// Once the progress reaches the target, the target is shown on both sides,
					// e.g. "x5/5" instead of "x7/5", so the count never reads above the goal.
					g.drawString(
							iFestivalCondiStr[iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ iSerFestivalTaskValue[iFestivalDetailsPressIdx][i]
									+ "/" + iSerFestivalTaskValue[iFestivalDetailsPressIdx][i], 
									getX(25) + dx + getX(150) + addOffX,
									dy + (dy + dh) * 3 / 7 + getY(40) + addOffY,
									0);
				}

				// The colour is reset after each line so the next label starts gold whatever
				// branch ran.
				g.setColor(0xffc9a913);
				addOffY += getY(30);

			} else if (iFestivalCondiValue[iFestivalDetailsPressIdx][i] != 0
					&& iSerFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]] != 0) {
				// Later conditions use their condition value as the shared index into the
				// progress, target and label arrays, so a value of 0 is skipped unless it is the
				// first condition.
				if (iFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]] < iSerFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]]) {
					g.setColor(0xffc9a913);
					g.drawString(
							iFestivalCondiStr[iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ iFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ "/" + iSerFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]], 
									getX(25) + dx + getX(150) + addOffX,
									dy + (dy + dh) * 3 / 7 + getY(40) + addOffY,
									0);
				} else {
					g.setColor(0xffcbe7f9);
					g.drawString(
							iFestivalCondiStr[iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ iSerFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]]
									+ "/" + iSerFestivalTaskValue[iFestivalDetailsPressIdx][iFestivalCondiValue[iFestivalDetailsPressIdx][i]], 
									getX(25) + dx + getX(150) + addOffX,
									dy + (dy + dh) * 3 / 7 + getY(40) + addOffY,
									0);
				}

				g.setColor(0xffc9a913);
				addOffY += getY(30);

			}

			// The bought-item requirements are listed only once, right after the first condition,
			// and they share its column and row offsets.
			if (i == 0) {
				// items that have to be bought
				for (int j = 0; j < iBuyContentItemLen[iFestivalDetailsPressIdx]; j++) {
					g.drawString(
							contentItemName[iBuyContentItemOne[iFestivalDetailsPressIdx][j]], 
							getX(25) + dx + getX(150) + addOffX,
							dy + (dy + dh) * 3 / 7 + getY(40) + addOffY,
							0);

					if (contentItemNum[iBuyContentItemOne[iFestivalDetailsPressIdx][j]] < iBuyContentItemTwo[iFestivalDetailsPressIdx][j]) {
						g.setColor(0xffc9a913);
						g.drawString(
								contentItemNum[iBuyContentItemOne[iFestivalDetailsPressIdx][j]] + "/"
										+ iBuyContentItemTwo[iFestivalDetailsPressIdx][j], 
										getX(25) + dx + getX(150)
												+ getX(80) + addOffX, dy
												+ (dy + dh) * 3 / 7 + getY(40)
												+ addOffY, 0);
					} else {
						g.setColor(0xffcbe7f9);
						// As with the conditions, a reached item count is shown as the target over
						// itself.
						g.drawString(
								iBuyContentItemTwo[iFestivalDetailsPressIdx][j] + "/" + iBuyContentItemTwo[iFestivalDetailsPressIdx][j],
								getX(25) + dx + getX(150)
										+ getX(80) + addOffX, dy
										+ (dy + dh) * 3 / 7 + getY(40) + addOffY,
								0);
					}

					g.setColor(0xffc9a913);
					addOffY += getY(30);
				}
			}

			// column is full: continue in the next column
			if (dy + (dy + dh) * 3 / 7 + getY(40) + addOffY > dy + dh - getY(60)) {
				addOffY = 0;
				addOffX += getX(200);
			}
		}
	}

	void drawGame(int i) {
		switch (i) {
		case 0:
			drawMain(0);
			drawReady();
			drawTopTip();
			drawTreasure(false);
			drawTime();
			break;
		case 1:
			drawMain(1);
			drawCallCent();
			drawTopTip();
			drawTreasure(true);
			drawTime();
			break;
		case 2:
			drawMain(2);
			drawTopTip();
			drawGrab();
			drawTreasure(true);
			drawTime();
			break;
		case 3:
			drawMain(3);
			drawPlaying();
			drawTopTip();
			drawTreasure(true);
			drawTime();
			break;
		case 4:
			drawMenu();
			break;
		case 5:
			drawMenu();
			break;
		case 6:
			drawShop();
			drawTime();
			break;
		case 7:
			drawTask();
			drawTime();
			break;
		case 8:
			drawTop();
			drawTime();
			break;
		case 9:
			drawHelp();
			drawTime();
			break;
		case 10:
			// The overlay states 10, 14, 17, 20 and 25 first redraw the state under them on the
			// stack, then paint on top; top must be at least 1 whenever one of them is current.
			drawGame(iStateStack[top - 1]);
			drawOption();
			break;
		case 11:
			drawMain(11);
			drawTreasure(false);
			drawTime();
			break;
		case 12:
			drawMain(12);
			drawTreasure(false);
			drawEnd();
			drawTime();
			break;
		case 13:
			drawSelectHead();
			drawTime();
			break;
		case 14:
			drawGame(iStateStack[top - 1]);
			drawInfo();
			drawTime();
			break;
		case 15:
			drawLogo();
			break;
		case 16:
			drawRes();
			drawTime();
			break;
		case 17:
			drawGame(iStateStack[top - 1]);
			drawRoomInfo();
			drawTime();
			break;
		case 18:
			drawBag();
			drawTime();
			break;
		case 19:
			drawMsg();
			drawTime();
			break;
		case 20:
			drawGame(iStateStack[top - 1]);
			drawToplist();
			drawTime();
			break;
		case 21:
			drawBookRoom();
			drawTime();
			break;
		case 22:
			drawMenu();
			drawSubRoom();
			break;
		case 23:
			drawMain(12);
			drawGuess();
			break;
		case 24:
			drawMain(3);
			drawRub();
			break;
		case 25:
			drawGame(iStateStack[top - 1]);
			drawShake();
			break;
		case 26:
			drawMenu();
			drawSign();
			break;
		case 27:
			drawSignPackage();
			break;
		case 28:
			drawTask();
			drawFestivalDetails();
			break;
		case 29:
			drawRoomInfo();
			showProtocol();
			break;
		case 30:
			drawMenu();
			drawOctoberPrize();
			break;
		case 31:
			drawMenu();
			drawLuckGift();
			break;
		case 32:
			drawMenu();
			drawSuperGift();
			break;
		default:
			break;
		}
	}

	void drawGrab() {
		drawPlayerTimeDown();
	}

	void drawGuess() {
		float dw = SCREEN_WIDTH - getX(20);
		float dh = SCREEN_HEIGHT - 2 * getY(8);
		float dx = (SCREEN_WIDTH - dw) / 2;
		float dy = (SCREEN_HEIGHT - dh) / 2;
		// vertical space between the three rows
		float gap = (dh - imgGuess[15].getHeight() - getY(58) - getY(70)) / 3;

		g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0x66000000);
		g.setColor(0xff000000);
		g.drawNinePatch(npRoomSubBg, dx, dy, dw, dh);
		g.drawImage(imgSubRoom[4], getX(74) + dx, dy - getY(8), 0);

		// row of guessed cards
		float cardsY = dy + (getY(48) + gap);
		g.drawNinePatch(npStarBg, getX(42) + dx, cardsY,
				imgGuess[15].getWidth(), getY(58));

		// own coins, top right
		float coinWidth = g.drawNumber(imgUi, 51, "" + getValue(manager.iCoin),
				10, SCREEN_WIDTH - getX(20), getY(28), 9);
		g.drawImage(imgUi[61], SCREEN_WIDTH - getX(30) - coinWidth, getY(28), 9);

		// Six cards are spaced with seven equal gaps, one before each card and one after the last,
		// across the board width.
		float cardGap = (imgGuess[15].getWidth() - imgGame[46].getWidth() * 6) / 7;
		float cardX = cardGap + (getX(42) + dx);
		for (int i = 0; i < 6; i++) {
			// A negative entry means the card is still unknown, so its back is drawn instead.
			if (iGuessPoker[i] >= 0) {
				drawLanderPoker(iGuessPoker[i], cardX,
						(getY(58) - imgGame[46].getHeight()) / 2 + cardsY, false);
			} else {
				g.drawImage(imgGame[46], cardX,
						(getY(58) - imgGame[46].getHeight()) / 2 + cardsY, 0);
			}
			cardX += imgGame[46].getWidth() + cardGap;
		}

		// animated board with the card to guess on
		float boardY = getY(58) + gap + cardsY;
		g.drawImage(imgGuess[15], getX(42) + dx, boardY, 0);
		// The board overlay cycles through three frames, 16 to 18, one per tick of iLongTime.
		g.drawImage(imgGuess[(int) (iLongTime % 3) + 16], getX(42) + dx,
				boardY, 0);
		drawPoker(iShowGuess, (int) (getX(42) + dx + imgGuess[15].getWidth() / 2
				- imgGame[8].getWidth() / 2), (int) (boardY + getY(56)),
				imgGame[8].getWidth(), imgGame[8].getHeight());

		// right panel: win coins
		float panelY = (SCREEN_HEIGHT - dh) / 2 + (getY(48) + gap);
		float rightX = getX(58) + imgGuess[15].getWidth() + dx;
		float panelW = SCREEN_WIDTH - rightX - getX(42);
		// The right panel is never wider than the board on the left.
		if (panelW > imgGuess[15].getWidth()) {
			panelW = imgGuess[15].getWidth();
		}
		float panelX = SCREEN_WIDTH - getY(42) - panelW;
		// Six stars with five gaps between them fill the panel width exactly.
		float starGap = (panelW - imgGuess[8].getWidth() * 6) / 5;
		g.drawNinePatch(npStarBg, panelX, panelY, panelW, getY(58));
		g.drawImage(imgGuess[14], getX(16) + panelX, getY(29) + panelY, 8);
		g.drawNumber(imgUi, 51, "" + getValue(manager.iGuessWinCoin), 10,
				getX(32) + panelX + imgGuess[14].getWidth(), panelY + getY(29), 8);

		// stars for the correct guesses
		float starsY = panelY + (getY(58) + gap);
		float starX = panelX;
		for (int i = 0; i < 6; i++) {
			g.drawImage(imgGuess[8], starX, starsY, 0);
			if (i < iGuessStar) {
				// The star effect frame is capped at 7 so it stays on the last frame of the star
				// animation.
				g.drawImage(imgGuess[Math.min(7, starEff[i].f)],
						imgGuess[8].getWidth() / 2 + starX,
						imgGuess[8].getHeight() / 2 + starsY, 12);
			}
			starX += imgGuess[8].getWidth() + starGap;
		}
		if (iGuessState == 2) {
			// the new star shrinks into its slot
			if (iGuessFrame < 8) {
				g.drawImageRect(imgGuess[19], imgGuess[8].getWidth() / 2
						+ panelX + (imgGuess[8].getWidth() + starGap) * iGuessStar,
						starsY + imgGuess[8].getHeight() / 2,
						SCREEN_HEIGHT / iGuessFrame, SCREEN_HEIGHT / iGuessFrame, 12);
			} else {
				g.drawImage(imgGuess[19], imgGuess[8].getWidth() / 2
						+ panelX + (imgGuess[8].getWidth() + starGap) * iGuessStar,
						imgGuess[8].getHeight() / 2 + starsY, 12);
			}
		}

		// the two guess choices
		float pointY = starsY + (getY(58) + gap);
		// Below 800 px wide the choice images are scaled through getX/getY; at 800 and above they
		// are drawn at bitmap size.
		if (SCREEN_WIDTH < 800) {
			iPointW = getX(imgGuess[9].getWidth());
			iPointH = getY(imgGuess[9].getHeight());
		} else {
			iPointW = imgGuess[9].getWidth();
			iPointH = imgGuess[9].getHeight();
		}
		iPointOx = (SCREEN_WIDTH - getX(16) - panelX - 2 * iPointW) / 3;
		float pointX = panelX + iPointOx;
		// The position and size of the choices are stored so touch handling can hit-test the last
		// drawn layout.
		iPointX = pointX;
		iPointY = pointY;
		if (iGuessState == 0) {
			// both choices blink out of phase while waiting for a guess
			g.drawImageRect(imgGuess[(int) ((iLongTime >> 1) & 1) + 9], pointX,
					pointY, iPointW, iPointH, 0);
			g.drawImageRect(imgGuess[(int) (((iLongTime + 1) >> 1) & 1) + 11],
					pointX + iPointW + iPointOx, pointY, iPointW, iPointH, 0);
		} else {
			// After a guess the chosen side shows frame 0 and the other frame 1, given by
			// iGuessType 0 or 1.
			g.drawImageRect(imgGuess[(iGuessType == 0 ? 0 : 1) + 9], pointX,
					pointY, iPointW, iPointH, 0);
			g.drawImageRect(imgGuess[(iGuessType == 1 ? 0 : 1) + 11],
					pointX + iPointW + iPointOx, pointY, iPointW, iPointH, 0);
		}

		btnTakeCoin.setRect(SCREEN_WIDTH - getX(240), dy + dh - getY(60),
				getX(180), getY(64));
		btnTakeCoin.draw(g);
	}

	void drawHead(int imgIndex, Bitmap head, float x, float y, float w,
			float h) {
		// The frame image is drawn first and the head, if any, over it at the same size; a null
		// head leaves just the frame.
		g.drawImageRect(imgHead[imgIndex], x, y, w, h, 0);
		if (head != null) {
			g.drawImageRect(head, x, y, w, h, 0);
		}
		g.p.setStrokeWidth(getX(4));
		g.setColor(0xffc8cbcb);
		g.drawRoundRect(x, y, w, h, 5, 5);
		// The stroke width is restored to 0 because the paint is shared by later draws.
		g.p.setStrokeWidth(0);
	}
	void drawHelp(){
		drawBg();
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);
		float tx, ty, tw, th;
		ty = getY(74);
		tw = SCREEN_WIDTH;
		th = SCREEN_HEIGHT - ty;
		g.drawNinePatch(npMenuBg, 0, ty, tw, th);
		tx = SCREEN_WIDTH - getX(480);
		ty = getY(28);
		tw = getX(146);
		th = getY(48);
		if(bShowHelpTitle){
			if(iTaskTab == 0){
				g.drawNinePatch(npTabhigh, tx, ty, tw, th);
				g.drawImage(imgHelp[0], tx + tw / 2, ty + th / 2, 12);
			}else{
				g.drawNinePatch(npTabNormal, tx, ty, tw, th);
				g.drawImage(imgHelp[1], tx + tw / 2, ty + th / 2, 12);
			}
			tx += tw + getX(16);
		}
		// The tab x value set above is dropped here. Text always starts at a fixed left margin,
		// whether or not the title tab is shown.
		tx = getX(25);
		ty = getY(102);
		// iTaskY is a scroll offset that is zero or negative, so content moves up as it grows more
		// negative. The roll bar is given -iTaskY as its position.
		ty += iTaskY;
		tw = SCREEN_WIDTH - 2 * tx;
		th = getY(88);
		// The clip starts at y 84, below the tab row, so scrolled text never paints over the back
		// button or the tabs.
		g.setClip(0, getY(84), SCREEN_WIDTH, SCREEN_HEIGHT - getY(84));
		g.setColor(0xFFFFFFFF);
		g.drawTextArea(strDrawHelp, 0, tx, ty, (int)tw, Integer.MAX_VALUE);
		// The text height comes out of the draw call itself, so the scroll limit always matches
		// the last frame drawn. Before the first draw it still holds its earlier value.
		iTaskMaxH = g.iLines * g.iLineHeight;
		g.cleanClip();
		g.drawRollBar((int)(SCREEN_WIDTH - getX(20)), (int)getY(84), (int)getX(10), (int)(SCREEN_HEIGHT - getY(122)), -iTaskY, (int)(SCREEN_HEIGHT - getY(152)), iTaskMaxH);
	}
	void drawInfo() {
		float  tx, ty, tw, th, halfa, halfb; // 各种缓冲变量
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		tw = getX(580);
		th = getY(300);
		halfa = (SCREEN_WIDTH - tw) / 2;
		halfb = (SCREEN_HEIGHT - th) / 2;
		tx = getX(160);
		g.drawNinePatch(npMsgBox, halfa, halfb, tw, th);
		// The close button straddles the box's top-right corner, offset 28 left of the right edge
		// and 24 above the top.
		btnClose.setRect(halfa + tw - getX(28), halfb - getY(24), npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);

		// tx is reused here as a 160-unit square head size, centred vertically inside the box of
		// height th. It is overwritten right after.
		drawHead(pInfo.iHeadIdx, pInfo.imgHead, halfa + getX(36), halfb + (th - tx) / 2, tx, tx);
		tx = halfa + getX(216);
		ty = halfb + getY(44);
		g.setColor(0xFF924914);
		// These are imgUi indices for the five row icons. The switch below relies on their order:
		// name, coin, score, win/loss, rate.
		int[] idx = {6, 7, 8, 14, 13};
		String str = null;
		for(int i = 0; i < idx.length; i++){
			g.drawImage(imgUi[idx[i]], tx, ty + getY(4), 0);
			switch(i){
			case 0:			
				str = pInfo.name;
				break;
			case 1:
				str = "" + getValue(manager.iCoin);
				break;
			case 2:
				str = "" + getValue(manager.iScore);
				break;
			case 3:
				// The loss count subtracts one more game when the state below the top of the stack
				// is nonzero. This keeps a game still in progress from counting as a loss. It
				// needs top >= 1, or the index is -1.
				str = getValue(pInfo.iWinNum) + "胜" + (getValue(pInfo.iGameNum) - getValue(pInfo.iWinNum) - ((iStateStack[top - 1] == 0) ? 0 : 1)) + "负";
				break;
			case 4:
				// The same in-progress adjustment is applied to the divisor, which is clamped to
				// at least 1 so no games played gives 0% instead of dividing by zero. For example,
				// 3 wins in 7 games gives 42.857..., which is stored as 4286 and shown as
				// "42.86%".
				float rate = 100.0F * getValue(pInfo.iWinNum) / Math.max(1, getValue(pInfo.iGameNum) - ((iStateStack[top - 1] == 0) ? 0 : 1));
				int tt = (Math.round(rate * 100));
				// 保留两位小数
				double divnum = tt / 100.0;
				str = divnum + "%";
				break;
			}
			g.setColor(0xFF924914);
			g.drawString(str, imgUi[idx[i]].getWidth() + tx + getX(8), ty + getY(3), 0);
			ty += getY(40);
		}
	}
	//绘制地主牌的方法
	void drawLanderPoker (int number, float lpx, float lpy, boolean bright){
		g.drawImage(imgGame[2], lpx, lpy, 0);// 牌背景
		// Values 52 and 53 are handled before the bit split. Past 51 the shift would give bb = 13
		// and run beyond the 13 rank glyphs.
		if(number == 52){
			//大王卡牌
			g.drawImage(imgGame[41], lpx + imgGame[2].getWidth()/2, lpy + imgGame[2].getHeight()/2, 12);
		}else if(number == 53){
			//小王卡牌
			g.drawImage(imgGame[42], lpx + imgGame[2].getWidth()/2, lpy + imgGame[2].getHeight()/2, 12);
		}else{
			// Cards 0 to 51 pack the suit pattern into the low two bits and the rank into the
			// remaining bits, so 13 ranks times 4 give 52 values. For example, 29 gives aa = 1 and
			// bb = 7.
			int aa = number & 3; // 确定卡牌外型
			int bb = number >> 2; // 确定卡牌的值
			// Patterns 1 and 3 take their rank glyph from the set starting at 135, and 0 and 2
			// from the set starting at 148. Each set needs 13 entries, one per bb value from 0 to
			// 12.
			if (aa == 1 || aa == 3) { // 绘制卡牌点数
				g.drawImage(imgGame[bb + 135], lpx + getX(1), lpy + getY(3), 0);
			} else {
				g.drawImage(imgGame[bb + 148], lpx + getX(1), lpy + getY(3), 0);
			}
			g.drawImage(imgGame[aa + 161], lpx + imgGame[2].getWidth(), lpy + imgGame[2].getHeight() - getY(4), 3);
		}
		
	}
	//绘制等级的图片
	void drawLevelTopImg (int max, float imgx, float imgy) {
		// Every tier tile is spaced by the width of imgLevelTop[0], so all four tier images are
		// assumed to share its width. A max of 10 or less, including zero or negative, gets a
		// single pearl shifted right by 20.
		if (max <= 10) { // 1个珍珠
			g.drawImage(imgLevelTop[0], imgx + getX(20), imgy, 12);
		} else if (max > 10 && max <= 40) { // 2个珍珠
			g.drawImage(imgLevelTop[0], imgx, imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 40 && max <= 90) { // 3个珍珠
			g.drawImage(imgLevelTop[0], imgx, imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 90 && max <= 150) { // 4个珍珠
			g.drawImage(imgLevelTop[0], imgx, imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 150 && max <= 250) { // 5个珍珠
			g.drawImage(imgLevelTop[0], imgx, imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[0], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 250 && max <= 500) { // 1个贝壳
			g.drawImage(imgLevelTop[1], imgx, imgy, 12);
		} else if (max > 500 && max <= 1000) { // 2个贝壳
			g.drawImage(imgLevelTop[1], imgx, imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 1000 && max <= 2000) { // 3个贝壳
			g.drawImage(imgLevelTop[1], imgx, imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 2000 && max <= 5000) { //4个贝壳
			g.drawImage(imgLevelTop[1], imgx, imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 5000 && max <= 10000) { // 5个贝壳
			g.drawImage(imgLevelTop[1], imgx, imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[1], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 10000 && max <= 20000) { // 1个金冠
			g.drawImage(imgLevelTop[2], imgx, imgy, 12);
		} else if (max > 20000 && max <= 50000) { // 2个金冠
			g.drawImage(imgLevelTop[2], imgx, imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 50000 && max <= 100000) { // 3个金冠
			g.drawImage(imgLevelTop[2], imgx, imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 100000 && max <= 200000) { // 4个金冠
			g.drawImage(imgLevelTop[2], imgx, imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 200000 && max <= 500000) { // 5个金冠
			g.drawImage(imgLevelTop[2], imgx, imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[2], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 500000 && max <= 1000000) { // 1个玉珠
			g.drawImage(imgLevelTop[3], imgx, imgy, 12);
		} else if (max > 1000000 && max <= 2000000) { // 2个玉珠
			g.drawImage(imgLevelTop[3], imgx, imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 2000000 && max <= 5000000) { // 3个玉珠
			g.drawImage(imgLevelTop[3], imgx, imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 5000000 && max <= 10000000) { // 4个玉珠
			g.drawImage(imgLevelTop[3], imgx, imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		} else if (max > 10000000) { // 5个玉珠
			g.drawImage(imgLevelTop[3], imgx, imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
			g.drawImage(imgLevelTop[3], imgx + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), imgy, 12);
		}
	}
	//加载界面的绘制
	void drawLogo() {
		int drawLogox = SCREEN_WIDTH / 3;//x轴坐标
		int drawLogoy = SCREEN_HEIGHT * 5 / 8;//y轴坐标
		float cutX = drawLogox - (imgLoad[1].getWidth() / 2);//裁剪区域的起始x
		drawLogoBg(); // 绘制标志的背景
		// Once the frame count passes 32, nothing is drawn but the background.
		if (iLogoFrame <= 32) {
			// The empty bar is drawn first and the filled bar second, clipped on top of it.
			// Reversing them would hide the progress.
			g.drawImage(imgLoad[1], drawLogox, drawLogoy + imgLoad[0].getHeight(), 4);
			// The clip width grows linearly with the frame number to reveal the filled bar. For
			// example, frame 16 shows half of imgLoad[1]'s width. The Math.min call is redundant
			// under the enclosing check, but it keeps the width within bounds.
			g.setClip(cutX, drawLogoy, (imgLoad[1].getWidth() * Math.min(32, iLogoFrame) / 32), SCREEN_HEIGHT - drawLogoy);// 按帧数裁剪进度条
			g.drawImage(imgLoad[2], drawLogox, drawLogoy + imgLoad[0].getHeight(), 4);
			g.cleanClip();
			g.drawImage(imgLoad[0], drawLogox, drawLogoy, 4);
		}
	}
	void drawLogoBg(){
		float rate, wrate;
		// The logo is scaled to the full screen height while keeping its aspect ratio. For
		// example, a 1024x768 image on a 480-high screen is drawn 640 wide and centred, so it can
		// crop or letterbox horizontally.
		rate = imglogo.getWidth();
		wrate= imglogo.getHeight();
		rate *= SCREEN_HEIGHT;
		rate /= wrate;
		g.drawImageRect(imglogo, SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, rate, SCREEN_HEIGHT, 12);
	}
	void drawLuckGift(){
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		g.drawImage(imgLuckGift[0], SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, 12);
		// The close button is placed at the gift image's top-right inner corner, inset 30 from the
		// right and 20 from the top, measured from the centred image.
		btnClose.setRect(SCREEN_WIDTH / 2 + imgLuckGift[0].getWidth()/ 2 - npClose.getWidth() - getX(30), SCREEN_HEIGHT / 2 - imgLuckGift[0].getHeight() / 2 + getY(20), npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);
	}

	void drawMain(int iState){
		int iBgIdx;
		
			// Room 2 maps to background 1 and room 1 to background 2; every other room, including
			// 3 and 4, uses background 0.
			if(manager.iRoomIdx == 2)
		    	iBgIdx = 1;
			else if(manager.iRoomIdx == 1)
				iBgIdx = 2;
			else
				iBgIdx = 0;
			drawBg(iBgIdx);

		float fBtnWidth = getX(120), fBtnHeight = getY(60);
		float fOffX = getX(4);
		float fHeadSize = getX(74);
		
		// 背景
		float fBaseX = (SCREEN_WIDTH - landerPokerBg.getWidth()) / 2.0F;
		
		g.drawImage(landerPokerBg, fBaseX, 0, 0);

		// 返回按钮
		btnGameBack.setRect(fBaseX+getX(36), getY(3), npBack.getWidth(), npBack.getHeight());
		btnGameBack.draw(g);
		
		// 选项按钮
		btnOption.setRect(fBaseX +  landerPokerBg.getWidth() - npOption.getWidth() - getX(20), getY(3),
				npOption.getWidth(), npOption.getHeight());
		btnOption.draw(g);
		
			// 叫分数
			float fDrawX = SCREEN_WIDTH/2 - imgGame[46].getWidth()*3/2 - imgGame[170].getWidth() - 5.0F*fOffX;
			g.drawImage(imgGame[170], fDrawX, getY(16), 0);
			if(getValue(manager.iCallScore) > 0){
				g.drawNumber(55, "" + getValue(manager.iCallScore), 10, fDrawX+imgGame[170].getWidth()/2, getY(18), 0);
			}
			// 得分
				fDrawX = SCREEN_WIDTH/2 + imgGame[46].getWidth()*3/2 + 5.0F*fOffX;
				g.drawImage(imgGame[171], fDrawX, getY(16), 0);
				// Room 4 shows live points only when bOpenScoreRoom is set. Room 1 shows a fixed 1
				// for sub-room 2, a fixed 4 for sub-room 3 and 0 otherwise, whichever way the flag
				// is set. Every other room shows getValue(manager.iPoints).
				if(bOpenScoreRoom){
					if(manager.iRoomIdx == 4){
						g.drawNumber(55, "" + getValue(manager.iPoints), 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
					}
					else if(manager.iRoomIdx == 1){
						if(manager.iSubRoomIdx == 2){
							g.drawNumber(55, "" + 1, 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
						}else if(manager.iSubRoomIdx == 3){
							g.drawNumber(55, "" + 4, 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
						}else//隐藏得分
							g.drawNumber(55, (manager.iRoomIdx == 1)?"" + 0:"" + getValue(manager.iPoints), 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
					}
					else{
						g.drawNumber(55, (manager.iRoomIdx == 1)?"" + 0:"" + getValue(manager.iPoints), 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
					}
				}
				else{
					if(manager.iRoomIdx == 1){
						if(manager.iSubRoomIdx == 2){
							g.drawNumber(55, "" + 1, 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
						}else if(manager.iSubRoomIdx == 3){
							g.drawNumber(55, "" + 4, 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
						}else//隐藏得分
							g.drawNumber(55, (manager.iRoomIdx == 1)?"" + 0:"" + getValue(manager.iPoints), 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
					}
					else
						g.drawNumber(55, "" + getValue(manager.iPoints), 10, fDrawX +imgGame[171].getWidth()/2 - getX(8), getY(18), 0);
				}

		// The doubled-coin readout appears only in room 1, and not for sub-rooms 2 and 3, the ones
		// that show a fixed score above.
		if(manager.iRoomIdx == 1){
			//加倍数
			if(manager.iSubRoomIdx == 2 || manager.iSubRoomIdx == 3){
				 
			}
			else{
			g.drawImage(imgGame[172], SCREEN_WIDTH/2 - getX(12), landerPokerBg.getHeight() + getY(4), 1);
			g.drawNumber(55, "" + getValue(manager.iDoubleWinCoin), 10, SCREEN_WIDTH/2 - getX(8), landerPokerBg.getHeight() + getY(4), 0);
	
			}
		}
		else if(manager.iRoomIdx == 2){// 胜场信息
			int nExpectedEndX, nNumberEndX;
			int iFightNumX, iTopX, iWinNumX, nY;
			Bitmap nFightNumBg = imgUi[43];
			Bitmap nTopBg = imgUi[41];
			Bitmap nWinNumBg = imgUi[42];
			
			iFightNumX = (int)(SCREEN_WIDTH/2 - getX(164));
			nY = (int)(landerPokerBg.getHeight() + getY(12));
			
			g.drawImage( nFightNumBg, iFightNumX, nY, 8);
			// drawNumber returns an end position that is added to the number's start position to
			// place the trailing icon imgUi[40] just past the digits; the same pattern places the
			// icon after the win count.
			nExpectedEndX = (int)g.drawNumber(55, "" + manager.iFightNum, 10, nFightNumBg.getWidth() + iFightNumX + getX(4) , nY, 8);
			g.drawImage( imgUi[40], nExpectedEndX + (nFightNumBg.getWidth() + iFightNumX + getX(8)), nY, 8 );
			
			iTopX = SCREEN_WIDTH/2;
			g.drawImage( nTopBg, iTopX, nY, 9);
			g.drawNumber(55, "" + manager.iTop, 10, iTopX + getX(4), nY, 8);
			
			iWinNumX = (int)(iTopX + getX(90));
			g.drawImage( nWinNumBg, iWinNumX, nY, 8);
			nNumberEndX = (int)g.drawNumber(55, "" + manager.iWinNum, 10, nWinNumBg.getWidth() + iWinNumX + getX(4), nY, 8);
			g.drawImage( imgUi[40], nNumberEndX + (nWinNumBg.getWidth() + iWinNumX + getX(8)), nY, 8 );

		}

		// 底牌
		fDrawX = SCREEN_WIDTH/2 - imgGame[46].getWidth()*3/2 - fOffX;
		// Indices 51 to 53 of manager.pokers are read as the three bottom cards; they are drawn
		// face up only once iState reaches 3 or more, and as card backs before that.
		for(int i = 51; i < 54; i++){
			int iCardIdx = manager.pokers[i];
			if(iState >= 3){
				drawLanderPoker(iCardIdx, fDrawX, getY(10), false);
			}else
				g.drawImage(imgGame[46], fDrawX, getY(10), 0);

			// The step uses the width of imgGame[2] plus fOffX, while the start position is worked
			// from imgGame[46], so the three slots line up only while those images share a width.
			fDrawX += imgGame[2].getWidth() + fOffX;
		}		
		
		// 绘制三只玩家
		// 左边玩家

			float fX = getX(38);
			float fY = getY(70);
			float fNameSize = getY(28);
			Player pLeftPlayer = manager.players[2];
			drawHead(pLeftPlayer.iHeadIdx, pLeftPlayer.imgHead, fX, fY, fHeadSize, fHeadSize);
			
			g.setColor(0xffffffff);
			g.drawString(pLeftPlayer.name, fHeadSize/2+  fX  - getX(30), fY - getY(10) - fNameSize, 6);
			drawiScorePanel(pLeftPlayer.iMachineScore, 2);
			drawiSuccImg(pLeftPlayer.iMachineSuccScore ,fX + getX(10), fY - getY(15));
			
			if(iState == 0){
				g.drawImage(imgGame[19], fX+fHeadSize + getX(10), fY + getY(10), 0);
				g.drawImage(imgGame[pLeftPlayer.bLander ? 1 : 0], fX - getX(25), fY, 0);
				// 绘制扑克牌
				float poker_width = SCREEN_WIDTH/2 - fX - fHeadSize - 2.0F*getX(8);
				float start_X = getX(52);
				// The card step is the smaller of the fixed overlap (start_X - getX(30)) and the
				// space left in the row divided by the card count minus one. With a 400-pixel row,
				// a start_X of 52 and 17 cards, the row allows (400 - 52) / 16 = 21, so a wider
				// fixed overlap would give way to 21. The divisor here is pokerList.size() - 1
				// with no lower bound.
				int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / (pLeftPlayer.pokerList.size() - 1)));
				
				// The recomputed poker_width is the span the row actually covers. It is not read
				// again on the left side, because the left row starts at a fixed x and grows to
				// the right.
				poker_width = start_X + (pLeftPlayer.pokerList.size() -1 ) * iScaleWidth ;				
				
				fDrawX = fX+fHeadSize + getX(10);
				
				for(int i = 0; i < pLeftPlayer.pokerList.size(); i++){
					Poker p = pLeftPlayer.pokerList.elementAt(i);
					drawDeskPoker(p, fDrawX, fY + getY(35));
					fDrawX += iScaleWidth;
				}						
			}
			else{
				g.drawImage(imgGame[6], fX + getX(2), fY+fHeadSize+getY(5), 0);
				if(iState == 1){				
						// While a call countdown runs (iCallState 101 to 103), the normal card
						// count is hidden and a separate number is drawn a few pixels higher. A
						// winner always shows 0 cards.
						if(iCallState < 101)
							g.drawNumber(65, "" + (pLeftPlayer.bWin ? 0 : pLeftPlayer.pokerList.size()), 10,
									fX + getX(2)  + imgGame[6].getWidth(), fY+fHeadSize + getY(10), 0);
					
				}
				else
					g.drawNumber(65, "" + (pLeftPlayer.bWin ? 0 : pLeftPlayer.pokerList.size()), 10,
							fX + getX(2)  + imgGame[6].getWidth(), fY+fHeadSize + getY(10), 0);
				
				if(iState == 1){
					if(iCallState == 101 || iCallState == 102){
						g.drawNumber(65, "" + 0, 10, fX  + getX(2) + imgGame[6].getWidth(), fY+fHeadSize + getY(5), 0);
					}
					else if(iCallState == 103){
						// In call state 103 the shown count climbs with iCallWaitTime but never
						// goes past the cards actually held, which reads as cards being dealt out
						// one by one.
						int iTime = Math.min(iCallWaitTime, pLeftPlayer.pokerList.size());
						 g.drawNumber(65, "" + iTime, 10, fX  + getX(2) + imgGame[6].getWidth(), fY+fHeadSize + getY(5), 0);
					}
	
						if(pLeftPlayer.iCallState == 2){
							g.drawImage(imgGame[21], fX+fHeadSize + getX(10), fY + getY(10), 0);
						}else if(pLeftPlayer.iCallState == 5){
							g.drawImage(imgGame[22], fX+fHeadSize + getX(10), fY + getY(10), 0);
						}					
				}
				else if(iState == 2){
					// During grabbing, a player's earlier call result stays visible only while
					// that player is not the one to act and has not yet grabbed (iGrabState 0);
					// once the player grabs, the grab result image replaces it.
					if(pLeftPlayer != manager.currPlayer && pLeftPlayer.iGrabState == 0){
						if(pLeftPlayer.iCallState == 2){
							g.drawImage(imgGame[21], fX+fHeadSize + getX(10), fY + getY(10), 0);	
						}else if(pLeftPlayer.iCallState == 5){
							g.drawImage(imgGame[22], fX+fHeadSize + getX(10), fY + getY(10), 0);
						}
					}
			
					if(pLeftPlayer.iGrabState == 2){
						g.drawImage(imgGame[23], fX+fHeadSize + getX(10), fY + getY(10), 0);					
					}else if(pLeftPlayer.iGrabState == 3){
						g.drawImage(imgGame[24], fX+fHeadSize + getX(10), fY + getY(10), 0);						
					}
				}else if(iState == 3){
					g.drawImage(imgGame[pLeftPlayer.bLander ? 1 : 0], fX - getX(25), fY, 0);
					// 最后一手牌						
					if(pLeftPlayer.bPostPoker && pLeftPlayer.pokerType!=null && pLeftPlayer != manager.currPlayer){
							if(pLeftPlayer.pokerType.type == 14){
								g.drawImage(imgGame[11], fX+fHeadSize + getX(10), fY + getY(10), 0);						
							}else{
								// 绘制扑克牌
								float poker_width = SCREEN_WIDTH/2 - fX - fHeadSize - 2.0F*getX(8);
								float start_X = getX(52);
								// Math.max(1, ...) keeps the divisor at 1 or more when the last
								// hand holds a single card; the row then has only one card and the
								// step is never used.
								int int_max_size = Math.max(1, pLeftPlayer.pokerForViewList.size() - 1);
								int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / int_max_size));
								
								poker_width = start_X + (pLeftPlayer.pokerForViewList.size() -1 ) * iScaleWidth ;				
								
								fDrawX = fX+fHeadSize + getX(10);
								for(int i = 0; i < pLeftPlayer.pokerForViewList.size(); i++){
									Poker p = pLeftPlayer.pokerForViewList.elementAt(i);
									drawDeskPoker(p, fDrawX, fY + getY(35));
									fDrawX += iScaleWidth;
								}		
							}
					}										
				}
				else if(iState == 11){
					g.drawImage(imgGame[pLeftPlayer.bLander ? 1 : 0], fX - getX(25), fY, 0);
					// 绘制扑克牌
					float poker_width = SCREEN_WIDTH/2 - fX - fHeadSize - 2.0F*getX(8);
					float start_X = getX(52);
					int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / (pLeftPlayer.pokerList.size() - 1)));
					
					poker_width = start_X + (pLeftPlayer.pokerList.size() -1 ) * iScaleWidth ;				
					
					fDrawX = fX+fHeadSize + getX(10);
					
					for(int i = 0; i < pLeftPlayer.pokerList.size(); i++){
						Poker p = pLeftPlayer.pokerList.elementAt(i);
						drawDeskPoker(p, fDrawX, fY + getY(35));
						fDrawX += iScaleWidth;
					}												
				}
			}
			
			// 右边玩家

			fX = SCREEN_WIDTH - getX(38);
			fY = getY(70);
			fNameSize = getY(28);
			Player pRightPlayer = manager.players[1];
			drawHead(pRightPlayer.iHeadIdx, pRightPlayer.imgHead, fX  - fHeadSize, fY +  fNameSize, fHeadSize, fHeadSize);
		
			g.setColor(0xffffffff);
			g.drawString(pRightPlayer.name, fX  - fHeadSize/2  - getX(30), fY - getY(10) - getY(8), 6);
			drawiScorePanel(pRightPlayer.iMachineScore, 1);
			drawiSuccImg(pRightPlayer.iMachineSuccScore , fX  - fHeadSize + getX(10), fY + getY(8));
			
			if(iState == 0){
				g.drawImage(imgGame[19], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);
				g.drawImage(imgGame[pRightPlayer.bLander ? 1 : 0], fX + getX(3), fY + fNameSize, 0, 0);
				// 绘制扑克牌
				float poker_width = fX - SCREEN_WIDTH/2 - fHeadSize - 2.0F*getX(8);
				float start_X = getX(52);
				int int_max_size = Math.max(1, pRightPlayer.pokerList.size() - 1);
				int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / int_max_size));
				
				poker_width = start_X + (pRightPlayer.pokerList.size() -1 ) * iScaleWidth ;				
				
				// The right player's row is right-aligned: it starts poker_width to the left of
				// the head, so it ends next to the head whatever the card count. This is why
				// poker_width is recomputed from the real step just before this line.
				fDrawX = fX  - fHeadSize - 10.0F - poker_width;
				
				for(int i = 0; i < pRightPlayer.pokerList.size(); i++){
					Poker p = pRightPlayer.pokerList.elementAt(i);
					drawDeskPoker(p, fDrawX, fY + fNameSize + getY(35));
					fDrawX += iScaleWidth;
				}						
			}
			else{
				g.drawImage(imgGame[6], fX  - fHeadSize + getX(2), fY + fHeadSize+getY(5) + fNameSize, 0);
				if(iState == 1){				
					if(iCallState < 101)
						g.drawNumber(65, "" + (pRightPlayer.bWin ? 0 : pRightPlayer.pokerList.size()), 10,
								fX  - fHeadSize + getX(2)  + imgGame[6].getWidth(), fY + fHeadSize + getY(6) + fNameSize, 0);
				}
				else
					g.drawNumber(65, "" + (pRightPlayer.bWin ? 0 : pRightPlayer.pokerList.size()), 10,
							fX  - fHeadSize + getX(2)  + imgGame[6].getWidth(), fY + fHeadSize + getY(6) + fNameSize, 0);
				
				if(iState == 1){
					if(iCallState == 101 || iCallState == 102){
						g.drawNumber(65, "" + 0, 10, fX  - fHeadSize + getX(2) + imgGame[6].getWidth(), fY + fHeadSize + getY(10) + fNameSize, 0);
					}
					else if(iCallState == 103){
						int iTime = Math.min(iCallWaitTime, pRightPlayer.pokerList.size());
						 g.drawNumber(65, "" + iTime, 10, fX  - fHeadSize + getX(2) + imgGame[6].getWidth(), fY + fHeadSize + getY(10) + fNameSize, 0);
					}
	
					if(pRightPlayer.iCallState == 2){
						g.drawImage(imgGame[21], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);
					}else if(pRightPlayer.iCallState == 5){
						g.drawImage(imgGame[22], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);
					}					
				}
				else if(iState == 2){
					if(pRightPlayer != manager.currPlayer && pRightPlayer.iGrabState == 0){
						if(pRightPlayer.iCallState == 2){
							g.drawImage(imgGame[21], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);
						}else if(pRightPlayer.iCallState == 5){
							g.drawImage(imgGame[22], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);
						}
					}
			
					if(pRightPlayer.iGrabState == 2){
						g.drawImage(imgGame[23], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);					
					}else if(pRightPlayer.iGrabState == 3){
						g.drawImage(imgGame[24], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);						
					}
				}else if(iState == 3){
					g.drawImage(imgGame[pRightPlayer.bLander ? 1 : 0], fX + getX(3), fY + fNameSize, 0);
					// 绘制扑克牌
					if(pRightPlayer.bPostPoker && pRightPlayer.pokerType!=null && pRightPlayer != manager.currPlayer){
							if(pRightPlayer.pokerType.type == 14){
								g.drawImage(imgGame[11], fX  - fHeadSize - getX(10), fY + getY(10) + fNameSize, 1);						
							}
							else{
							float poker_width = fX - SCREEN_WIDTH/2 - fHeadSize - 2.0F*getX(8);
							float start_X = getX(52);
							int int_max_size = Math.max(1, pRightPlayer.pokerForViewList.size() - 1);
							int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / int_max_size));
							
							poker_width = start_X + (pRightPlayer.pokerForViewList.size() -1 ) * iScaleWidth ;				
							
							fDrawX = fX  - fHeadSize - getX(10) - poker_width;
							for(int i = 0; i < pRightPlayer.pokerForViewList.size(); i++){
								Poker p = pRightPlayer.pokerForViewList.elementAt(i);
								drawDeskPoker(p, fDrawX, fY + fNameSize + getY(35));
								fDrawX += iScaleWidth;
							}	
							}
					}										
				}else if(iState == 11){
					g.drawImage(imgGame[pRightPlayer.bLander ? 1 : 0], fX + getX(3), fY + fNameSize, 0, 0);
					// 绘制扑克牌
					float poker_width = fX - SCREEN_WIDTH/2 - fHeadSize - 2.0F*getX(8);
					float start_X = getX(52);
					int int_max_size = Math.max(1, pRightPlayer.pokerList.size() - 1);
					int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / int_max_size));
					
					poker_width = start_X + (pRightPlayer.pokerList.size() -1 ) * iScaleWidth ;				
					
					fDrawX = fX  - fHeadSize - 10.0F - poker_width;
					
					for(int i = 0; i < pRightPlayer.pokerList.size(); i++){
						Poker p = pRightPlayer.pokerList.elementAt(i);
						drawDeskPoker(p, fDrawX, fY + fNameSize + getY(35));
						fDrawX += iScaleWidth;
					}	
				}
			}					
			
		// 绘制自己的
			fX = getX(38);
			fY = SCREEN_HEIGHT - getY(234);
			fNameSize = getY(48);

			Player pCurrPlayer = manager.players[0];
			drawHead(pCurrPlayer.iHeadIdx, pCurrPlayer.imgHead, fX , fY, fHeadSize, fHeadSize);
			
			g.setColor(0xffffffff);
			// Names longer than three characters scroll within a box about three name-glyphs wide.
			// Shorter names are drawn statically, and fNameSize shrinks to the 28-unit height used
			// for the other players.
			if(pCurrPlayer.name.length() > 3)
				drawScrollString(pCurrPlayer.name, 
						fHeadSize/2+  fX -  getX(70), fY - getY(10) - fNameSize,  getX(24) * 3.0F + getX(10), fY - getY(10) - fNameSize);
			else{
				fNameSize = getY(28);
				g.drawString(pCurrPlayer.name, fHeadSize/2 + fX -  getX(30), fY - getY(10) - fNameSize, 6);				
			}					
			// The local player's panel shows manager.iScore passed through getValue, while the
			// other seats pass their iMachineScore as it is.
			drawiScorePanel(getValue(manager.iScore), 0);
			drawiSuccImg(manager.iSuccScore, fX + getX(20), fY - getY(12));
			
			// 地主
			if(iState == 3){	
				g.drawImage(imgGame[pCurrPlayer.bLander ? 1 : 0], fX - getX(25), fY, 0, 0);
			}
			
			if(iState == 0){
				// The ready button is centred on a 124-unit width but given a 144-unit rectangle,
				// so it sits slightly right of true centre.
				btnReady.setRect((SCREEN_WIDTH - getX(124))/2.0F, fY, getX(144), getY(58));
				btnReady.draw(g);
		
				// 绘制扑克牌
				if(pCurrPlayer.pokerList.size() > 0){
					float poker_width = SCREEN_WIDTH - 2.0F*getX(10);
					int iPokerWidth = imgGame[8].getWidth();
					// The hand is centred using its true width: (count - 1) steps plus one full
					// card. With a 60-pixel card, a 30-pixel step and 10 cards, that is 9 × 30 +
					// 60 = 330 pixels, so it starts at (SCREEN_WIDTH - 330) / 2. This branch runs
					// only when the hand is not empty.
					int int_min_size = Math.min((int)(imgGame[8].getWidth() - getX(30)),
							(int)((poker_width - iPokerWidth) / (pCurrPlayer.pokerList.size() - 1)));
					float fUsePokerMaxWidth = (pCurrPlayer.pokerList.size() - 1)*int_min_size + iPokerWidth;
					fDrawX = (SCREEN_WIDTH -  fUsePokerMaxWidth )/2.0F;
					float fDrawY = SCREEN_HEIGHT - getY(8) - imgGame[8].getHeight();
					for(int i = 0; i< pCurrPlayer.pokerList.size(); i++){
						Poker p = pCurrPlayer.pokerList.elementAt(i);
						// Card state 0 is drawn resting, state 1 raised by getY(12) as selected,
						// and state 2 raised by landerPokerOffx. Any other state is skipped, but
						// its slot is still advanced.
						if(p.state ==  0){
							drawPoker(p, fDrawX, fDrawY, iPokerWidth, imgGame[8].getHeight());
						}
						else if(p.state ==  1){
							// 选中
							drawPoker(p, fDrawX, fDrawY - getY(12), iPokerWidth, imgGame[8].getHeight());
						}
						else if(p.state == 2){
							drawPoker(p, fDrawX, fDrawY - landerPokerOffx, iPokerWidth, imgGame[8].getHeight());
						}						
						fDrawX += int_min_size;
					}
				}										
			}
			else{
				// 按钮
				float fBtnOffX = getX(10), fBtnOffY = getY(10);
				float fBtnSpaceX = getX(6), fBtnSpaceY = getY(5);
				
				if(iState == 1){// 叫地主				
					if( iCallState < 101 ){
						if(pCurrPlayer.iCallState == 1){
							// The button row width counts the buttons, the gaps between them and
							// one fBtnSpaceX margin on each side; each button is then shifted by
							// fBtnSpaceX from the running x.
							float fBtnsWidth = 2.0F * fBtnWidth + 1.0F * fBtnOffX + 2.0F * fBtnSpaceX;
							float fBtnsHeight = fBtnOffY + fBtnHeight;
							fDrawX = (SCREEN_WIDTH - fBtnsWidth)/2.0F;
							for(int i = 0; i < 2; i++){
								btnCall[i].setRect(fBtnSpaceX+fDrawX, fBtnSpaceY + fY, fBtnWidth, fBtnHeight);
								btnCall[i].draw(g);						
								fDrawX += fBtnOffX + fBtnWidth;
							}							
						}else if(pCurrPlayer.iCallState == 2){
							g.drawImage( imgGame[21], SCREEN_WIDTH>>1, fY, 4 );
						}else if(pCurrPlayer.iCallState == 5){
							g.drawImage( imgGame[22], SCREEN_WIDTH>>1, fY, 4 );
						}		
					}
				}
				else if(iState == 2){// 抢地主
					if(pCurrPlayer != manager.currPlayer && pCurrPlayer.iGrabState == 0){
						if(pCurrPlayer.iCallState == 2){
							g.drawImage( imgGame[21], SCREEN_WIDTH>>1, fY, 4 );
						}else if(pCurrPlayer.iCallState == 5){
							g.drawImage( imgGame[22], SCREEN_WIDTH>>1, fY, 4 );
						}	
					}
					if(pCurrPlayer.iGrabState == 1){
						float fBtnsWidth = 2.0F * fBtnWidth + 1.0F * fBtnOffX + 2.0F * fBtnSpaceX;
						float fBtnsHeight = fBtnOffY + fBtnHeight;
						fDrawX = (SCREEN_WIDTH - fBtnsWidth)/2.0F;
						for(int i = 0; i < 2; i++){
							btnGrab[i].setRect(fBtnSpaceX+fDrawX, fBtnSpaceY + fY, fBtnWidth, fBtnHeight);
							btnGrab[i].draw(g);						
							fDrawX += fBtnOffX + fBtnWidth;
						}							
					}else if(pCurrPlayer.iGrabState == 2){
						g.drawImage(imgGame[23], SCREEN_WIDTH>>1, fY, 4);					
					}else if(pCurrPlayer.iGrabState == 3){
						g.drawImage(imgGame[24], SCREEN_WIDTH>>1, fY, 4);						
					}
					
				}
				else if(iState == 3){
					// Only the player to act gets the four play buttons; otherwise the last hand
					// this player posted is shown in the same place.
					if(pCurrPlayer== manager.currPlayer){
					float fBtnsWidth = 4.0F * fBtnWidth + 3.0F * fBtnOffX + 2.0F * fBtnSpaceX;
					float fBtnsHeight = fBtnOffY + fBtnHeight;
					fDrawX = (SCREEN_WIDTH - fBtnsWidth)/2.0F;
					for(int i = 0; i < 4; i++){
						btnPlaying[i].setRect(fBtnSpaceX+fDrawX, fBtnSpaceY + fY, fBtnWidth, fBtnHeight);
						btnPlaying[i].draw(g);						
						fDrawX += fBtnOffX + fBtnWidth;
					}		
					}else {
						if(pCurrPlayer.bPostPoker && pCurrPlayer.pokerType!=null && pCurrPlayer.pokerType.type == 14){
							g.drawImage(imgGame[11], SCREEN_WIDTH >> 1, fY, 4);						
						}else{
							// 绘制扑克牌
							float poker_width = SCREEN_WIDTH - 2.0F * getX(122);
							float start_X = getX(52);
							// The divisor here is the view list size minus one, with no Math.max
							// as in the side-seat layouts.
							int int_max_size = pCurrPlayer.pokerForViewList.size() - 1;
							int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / int_max_size));
							
							poker_width = start_X + (pCurrPlayer.pokerForViewList.size() -1 ) * iScaleWidth ;				
							
							fDrawX = (SCREEN_WIDTH - poker_width)/2.0F;
							for(int i = 0; i < pCurrPlayer.pokerForViewList.size(); i++){
								Poker p = pCurrPlayer.pokerForViewList.elementAt(i);
								drawDeskPoker(p, fDrawX, fY);
								fDrawX += iScaleWidth;
							}		
						}
					}
					
				}
				else if(iState == 11){
					// 绘制扑克牌
					float poker_width = SCREEN_WIDTH - 2.0F * getX(122);
					float start_X = getX(52);
					int int_max_size = pCurrPlayer.pokerForViewList.size() - 1;
					int iScaleWidth = Math.min((int)(start_X - getX(30)), (int)((poker_width - start_X) / int_max_size));
					
					poker_width = start_X + (pCurrPlayer.pokerForViewList.size() -1 ) * iScaleWidth ;				
					
					fDrawX = (SCREEN_WIDTH-  poker_width)/2.0F;
					for(int i = 0; i < pCurrPlayer.pokerForViewList.size(); i++){
						Poker p = pCurrPlayer.pokerForViewList.elementAt(i);
						drawDeskPoker(p, fDrawX, fY);
						fDrawX += iScaleWidth;
					}					
					
				}
			}
			
			if(iState != 0){
							
				// 绘制扑克牌
				int int_PokerSIze = pCurrPlayer.pokerList.size();
				// While the call countdown is in state 103, only the first iCallWaitTime cards of
				// the hand are laid out and drawn, and centring uses that reduced count, so the
				// row grows from the middle as cards arrive.
				if(iState == 1 && iCallState == 103){
					int_PokerSIze = Math.min(iCallWaitTime, pCurrPlayer.pokerList.size());
				}
				if(int_PokerSIze > 0){
					float poker_width = SCREEN_WIDTH - 2.0F*getX(10);
					int iPokerWidth = imgGame[8].getWidth();
					int int_min_size = Math.min((int)(imgGame[8].getWidth() - getX(30)),
							(int)((poker_width - iPokerWidth) / (int_PokerSIze - 1)));
					fDrawX = ((float) SCREEN_WIDTH - ((int_PokerSIze - 1)*int_min_size + iPokerWidth))/2.0F;
					float fDrawY = SCREEN_HEIGHT - getY(8) - imgGame[8].getHeight();
					if(iState == 1){
						// In state 1, cards are drawn only before the countdown (iCallState below
						// 101) or during state 103; in states 101 and 102 the hand is hidden.
						if(iCallState == 103 || iCallState < 101){
							for(int i = 0; i< int_PokerSIze; i++){
								Poker p = pCurrPlayer.pokerList.elementAt(i);
								drawPoker(p, fDrawX, fDrawY, iPokerWidth, imgGame[8].getHeight());
								fDrawX += int_min_size;
							}
						}
					}
					else{
						// Outside the call phase, the loop runs over the whole hand even though
						// int_PokerSIze was used for the layout; in these states the two are
						// equal.
						for(int i = 0; i< pCurrPlayer.pokerList.size(); i++){
							Poker p = pCurrPlayer.pokerList.elementAt(i);
							if(p.state ==  0){
								drawPoker(p, fDrawX, fDrawY, iPokerWidth, imgGame[8].getHeight());
							}
							else if(p.state ==  1){
								// 选中
								drawPoker(p, fDrawX, fDrawY - getY(12), iPokerWidth, imgGame[8].getHeight());
							}
							else if(p.state == 2){ 
								drawPoker(p, fDrawX, fDrawY - landerPokerOffx, iPokerWidth, imgGame[8].getHeight());
							}						
							fDrawX += int_min_size;
						}
					}
				}										
			}		
			
			if(iState != 0 && manager.iRoomIdx == 3){
				
					// The prize task panel is shown only in room 3 after the ready screen, and
					// only when a task index is set (0 or above). A finished task shows one line
					// naming the item earned; an open task shows the task text and, below it, the
					// reward item.
					if(iPrizeTaskIdx >= 0){
						int iDrawX = SCREEN_WIDTH/2;
						int iDrawY = (int) (landerPokerBg.getHeight() + getY(4));
						int iBgWidth = (int) getX(300);
						int iBgHight = (int) (getY(30));
					
					if(bPrizeTaskFinished){
						g.setColor(0xff5dc5e9);
						g.drawNinePatch(npInfoBg, iDrawX - iBgWidth/2,iDrawY, iBgWidth, iBgHight);
						g.drawString("已获得【" + strItem[iPrizeItemIdx][0] + "】x1", iDrawX, iDrawY + getY(2), 4);
						
					}else{
						g.setColor(0xff5dc5e9);
						g.drawNinePatch(npInfoBg, iDrawX - iBgWidth/2,iDrawY, iBgWidth, iBgHight);
						g.drawString(strPrizeTask[iPrizeTaskIdx], iDrawX, iDrawY + getY(2), 4);
						
						iDrawY += iBgHight + getY(4);
						
						g.drawNinePatch(npInfoBg, iDrawX - iBgWidth/2,iDrawY, iBgWidth, iBgHight);
						g.drawString("奖励【" + strItem[iPrizeItemIdx][0] + "】x1", iDrawX, iDrawY + getY(2), 4);
						
					}
					
				}	
			}
			// The card record is drawn last so it layers over everything painted above it.
			drawRecordPoker();
	}

	void drawMenu() {
		float barY = SCREEN_HEIGHT - MENU_HEIGHT;
		float barX = SCREEN_WIDTH;
		float barH = MENU_HEIGHT;

		if (iMenuState == 0) {
			drawLogoBg();// 背景

			float btnCenterX = SCREEN_WIDTH / 3;
			float btnTotalH = SCREEN_HEIGHT * 5 / 8 - getY(48);
			float btnW = getX(262);
			float btnH = getY(144);
			float btnX = btnCenterX - btnW / 2;
			float btnY = SCREEN_HEIGHT - (getY(4) + getY(56)) * 3;
			btnStart.setRect(btnX, btnY, btnW, getY(56));
			btnStart.imgTitle = imgStart;
			btnStart.draw(g);
			if (bShowMoreGame) {
				btnMore.setRect(btnX, btnY + (getY(4) + getY(56)), btnW,
						getY(56));
				btnMore.draw(g);
			}
			float w = getX(10) + imgMenu[21].getWidth();
			if (bShowAbout) {
				g.drawImage(imgMenu[21], w / 2 + getX(6), getY(6), 4);
			}
			g.drawImage(imgMenu[22], w / 2 + (getX(6) + w), getY(6), 4);
			g.drawImage(imgUi[39], SCREEN_WIDTH - getX(16), getY(34), 1);
			g.drawImage(
					imgUi[38],
					SCREEN_WIDTH - getX(32) - imgUi[39].getWidth(),
					getY(34), 1);
		} else {
			// 游戏内背景
			drawBg();

			// 房间界面
			drawRoom();

			// 菜单栏
			drawMenuBar();

			if (!bShowPrizeTip) {
				int iPrize = iMenuTip[0];
				bShowPrizeTip = true;
			}
		}
	}

	void drawMenuBar() {

		/*
		 * 菜单栏与任务列数目
		 */
		float barY = SCREEN_HEIGHT - MENU_HEIGHT;
		float barX = SCREEN_WIDTH;
		float barH = MENU_HEIGHT;
		g.drawNinePatch(npMenuBg, 0, barY, barX, barH);
		Player player = manager.players[0];
		drawHead(player.iHeadIdx, player.imgHead, getX(18), barY + getY(8),
				getX(74), getY(74));
		if (iMenuCursor == 6) {

			g.drawNinePatch(npButton_high, getX(18), barY + getY(8),
					getX(74), getY(74));
		}
		float startX = getX(97);
		g.drawImage(imgUi[6], startX, barY + getY(12), 0);
		g.setColor(0xFFFFFFFF);
		g.drawString(player.name, startX + imgUi[6].getWidth()
				+ getX(5), barY + getY(12), 0);
		g.drawImage(imgUi[7], startX, barY + getY(48), 0);
		g.setColor(0xFFFFD82C);
		g.drawString(getValue(manager.iCoin)+"", startX+imgUi[7].getWidth()+getX(9)
				 ,  getY(46) + barY, 0);
		float startW = getY(310);
		// Spreads the six icons evenly: the space left after the fixed left block and six icon
		// widths is split into seven gaps, one before each icon and one after the last.
		float start_PAD = (SCREEN_WIDTH - startW - MENU_ICON_W * 6) / 7;
		// The first gap is added here so the first icon starts one pad in from the left block.
		startW += start_PAD;
		for (int i = 0; i < 6; ++i) {
			g.drawImage(imgMenu[i], startW + imgMenu[i].getWidth() / 2,
					barY - getY(10), 4);
			g.drawImage(imgMenu[i + 6], startW + imgMenu[i].getWidth()
					/ 2, barY - getY(10) + imgMenu[i].getHeight(),
					4);
			if (iMenuTip[i] > 0) { // 闪烁图标
				// The int cast applies to iLongTime before the shift, so bit 1 of the tick count
				// toggles j every two ticks; a large count that wraps the cast still yields a
				// valid 0 or 1.
				int j = (int) iLongTime >> 1 & 1;
				// On ticks where j is 0 the badge is inset by 2 pixels on each side, so it shrinks
				// and grows to make the blink.
				int ww = j == 0 ? 2 : 0;
				g.drawImageRect(imgUi[64], startW + imgMenu[i].getWidth()
						- ww, barY - getY(10) + ww, imgUi[64].getWidth() - ww
						* 2, imgUi[64].getHeight() - ww * 2, 1);
			}

			if (iMenuCursor == i) {
				g.drawNinePatch(npPokerSelect, startW, barY - getY(10),
						imgMenu[i].getWidth(), imgMenu[i].getHeight());
			}

			// Advances by the nominal icon width plus one gap, not by the bitmap width, so the
			// layout holds even if a bitmap's width differs from MENU_ICON_W.
			startW += MENU_ICON_W + start_PAD;
		}
		/*
		 * 绘制提示
		 */
		g.setColor(0xFF74CADC);
		// Skips the info banner entirely when iNoteIdx is past the end, which also covers an empty
		// noteList.
		if (iNoteIdx < noteList.size()) {
			int w = (int) (SCREEN_WIDTH - getX(200));
			g.drawNinePatch(npMenuInfoBg, (SCREEN_WIDTH - w) / 2, 0, w,
					npMenuInfoBg.getHeight());
			// The clip keeps the scrolling lines inside the top 32-unit band, so the outgoing and
			// incoming notes are cut off at the band's edge.
			g.setClip(0, 0, SCREEN_WIDTH, getY(32));
			// During a change the previous note sits 24 units above the new one and both move by
			// iUpdateNoteOffY, so the old text scrolls out as the new text scrolls in; iPreNoteIdx
			// must still be a valid index while this runs.
			if (bUpdateNote) {
				g.drawString(noteList.elementAt(iPreNoteIdx),
						SCREEN_WIDTH >> 1, getY(4) + iUpdateNoteOffY,
						4);
				g.drawString(noteList.elementAt(iNoteIdx),
						SCREEN_WIDTH >> 1, getY(28) + iUpdateNoteOffY,
						4);
			} else {
				g.drawString(noteList.elementAt(iNoteIdx),
						SCREEN_WIDTH >> 1, getY(4), 4);
			}
			// The clip must be cleared before returning, or every later draw this frame would be
			// limited to the band.
			g.cleanClip();
		}

	}

	// 记录

	void drawMsg() {
		drawBg();

		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);
		float barY = getY(74);
		float barX = SCREEN_WIDTH;
		float barH = SCREEN_HEIGHT - barY;
		g.drawNinePatch(npMenuBg, 0, barY, barX, barH);
		float startX = SCREEN_WIDTH - getX(480);
		float startY = getY(28);
		float startW = getX(146);
		float startH = getY(48);
		for (int i = 0; i < 2; ++i) {
			if (i == iMsgTab) {
				g.drawNinePatch(npTabhigh, startX - getX(50), startY
						- getY(3), startW, startH);
				int j = i << 1;
				g.drawImage(imgMsg[j], startW / 2 + startX - getX(50),
						startH / 2 + startY, 12);
			} else {
				g.drawNinePatch(npTabNormal, startX - getX(50), startY
						- getY(3), startW, startH);
				int j = (i << 1) + 1;
				g.drawImage(imgMsg[j], startW / 2 + startX - getX(50),
						startH / 2 + startY, 12);
			}
			startX += getX(16) + startW;
		}
		startX = getX(25);
		// iMsgY is the scroll offset and is zero or negative, so adding it moves the list up; the
		// scroll bar below receives its negation.
		startY += startH + iMsgY;
		startW = SCREEN_WIDTH - 2 * startX;
		startH = getY(88);
		// The fee tab has rows of fixed height, so its content height is rows times row height,
		// for example 5 rows of getY(88) give 5 * getY(88).
		if (iMsgTab ==1){
			iTaskMaxH = (int) (this.showFeeNum*startH);
		}
		switch (iMsgTab) {
		case 0:
			g.setClip(0, getY(76), SCREEN_WIDTH, SCREEN_HEIGHT
					- getY(124));
			if (msgList.size() > 0) {
				// Tab 0 rows vary in height, so the total is rebuilt from cmsg.h on every frame
				// while the rows are drawn.
				iTaskMaxH = 0;
				for (int i = 0; i < msgList.size(); ++i) {
					CMsg cmsg = msgList.elementAt(i);

					g.drawNinePatch(npShopBg, 0, startY, SCREEN_WIDTH,
							cmsg.h);

					g.setColor(0xFFFFFFFF);
					g.drawString(cmsg.time, startX, getY(6) + startY, 0);
					int w;
					// Type 1 messages have no action button and take the full row width; other
					// types reserve getX(110) plus a margin for the button on the right.
					if (cmsg.type == 1) {
						w = (int) (SCREEN_WIDTH - 2 * startX);
						g.setColor(0xFFFFE117);
					} else if (cmsg.type == 2) {
						w = (int) (SCREEN_WIDTH - 3 * startX - getX(110));
						g.drawNinePatch(npButton0, SCREEN_WIDTH - startX
								- getX(110), startY + (cmsg.h - getY(48))
								/ 2, getX(110), getY(48));
						g.drawImage(
								imgUi[35],
								SCREEN_WIDTH - startX - getX(55),
								(cmsg.h >> 1) + startY - getY(4),
								12);
						// Highlights the button of the row being pressed; iShopPressIdx is
						// compared with a list index, so it must not match any row when nothing is
						// pressed.
						if (i == iShopPressIdx) {
							g.drawNinePatch(npButton_high, SCREEN_WIDTH
									- startX - getX(110), startY
									+ (cmsg.h - getY(48)) / 2, getX(110),
									getY(48));
						}
						g.setColor(0xFFFFFFFF);
					} else {
						w = (int) (SCREEN_WIDTH - 3 * startX - getX(110));
						g.drawNinePatch(npButton0, SCREEN_WIDTH - startX
								- getX(110), startY + (cmsg.h - getY(48))
								/ 2, getX(110), getY(48));
						g.drawImage(
								imgUi[62],
								SCREEN_WIDTH - startX - getX(55),
								(cmsg.h >> 1) + startY - getY(4),
								12);
						if (i == iShopPressIdx) {
							g.drawNinePatch(npButton_high, SCREEN_WIDTH
									- startX - getX(110), startY
									+ (cmsg.h - getY(48)) / 2, getX(110),
									getY(48));
						}
						g.setColor(0xFFFFFFFF);
					}
					String ex = getContentName(cmsg.type);
					// The text starts 26 units below the timestamp line and gets the rest of the
					// row height.
					g.drawTextArea(cmsg.info + ex, 0, (int) startX,
							(int) (getY(6) + startY + getY(26)), w,
							(int) (cmsg.h - getY(26)));
					startY += cmsg.h;
					iTaskMaxH += cmsg.h;
				}
			} else {
				g.setColor(0xFFFFFFFF);
				g.drawString("没有消息", SCREEN_WIDTH >> 1, startY
						+ getY(10), 4);
				iTaskMaxH = 0;
			}

			break;
		case 1:
			g.setClip(0, getY(76), SCREEN_WIDTH, SCREEN_HEIGHT
					- getY(210));
			float header_w = getX(74);
			for (int i = 0; i < showFeeNum; ++i) {
				Player player = manager.players[0];
				g.drawNinePatch(npShopBg, 0, startY, SCREEN_WIDTH,
						startH);
				drawHead(1, imgFeeHead[i], startX, startY + getY(10), header_w,
						header_w);
				g.drawString(showFeeName[i],
						startX + getX(150), startY + getY(30)
								, 0);
				g.drawString(showFeeTel[i],
						startX + getX(150) + getX(100) + getX(30),
						startY + getY(30), 0);
				g.setColor(0xFFC9A913);

				g.drawString("获得" + chargeMoney[i] + ".00元话费",
						startX + getX(150) + getX(100) + getX(200)
								+ getX(30), startY + getY(30), 0);
				startY += startH;
			}
			break;
		}
		
		
		g.cleanClip();
		// Both tabs report the same viewport height to the scroll bar, but the fee tab draws a
		// shorter track because its bottom area holds the notice panel.
		if (iMsgTab == 0) {
			g.drawRollBar((int) (SCREEN_WIDTH - getX(14)), (int) getY(76), (int) getX(10),
					(int) (SCREEN_HEIGHT - getY(124)), -iMsgY, (int) (SCREEN_HEIGHT
							- getY(124)), iTaskMaxH);
		} else {
			g.drawRollBar((int) (SCREEN_WIDTH - getX(14)), (int) getY(76), (int) getX(10),
					(int) (SCREEN_HEIGHT - getY(210)), -iMsgY, (int) (SCREEN_HEIGHT
							- getY(124)), iTaskMaxH);
		}
		if (iMsgTab == 1) {
			g.drawNinePatch(npShopBg, 0, (int) (SCREEN_HEIGHT - getY(138)),
					SCREEN_WIDTH, startH + getY(200));
			g.setColor(0xFFFFFFFF);
			g.setTextSize(getX(26));
			g.drawString("由于赢得话费玩家人数较多，本公告只显示最近已获得奖励的用户!",
					startX, (int) (SCREEN_HEIGHT - getY(138) + getY(20)), 0);
			g.setTextSize(getX(24));
		}
		drawShopMoney();

	}

	void drawMsgBox() {
		float w = getX(462);
		float h = getY(330);
		float x = (SCREEN_WIDTH - w) / 2;
		float y = (SCREEN_HEIGHT - h) / 2;
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		g.drawNinePatch(npRoomSubBg, x - getX(16), y - getY(24), w
				+ getX(32), h + getY(32));
		// A title pushes the body down by its own height plus spacing; without a title the body
		// starts at the top of the box.
		if (strMsgTitle != null && strMsgTitle.length() > 0) {
			g.setColor(0xFFD8E4D8);
			g.setTextSize(getX(24));
			g.drawString(strMsgTitle, SCREEN_WIDTH >> 1, getY(20) + y,
					4);
			y += getY(20) + getY(24);
		}
		g.setColor(0xFFD8E4D8);
		g.setTextSize(getX(24));
		// Measures the text first so g.iLines tells whether it fits on one centred line or needs
		// wrapping.
		g.setSfText(strMsg, (int) (w - getX(40)), (int) (h - getY(40)));
		if (g.iLines <= 1) {
			g.drawString(strMsg, SCREEN_WIDTH >> 1, getY(20) + y,
					4);
		} else {
			g.drawTextArea(strMsg, 0, x + getX(20), y + getY(20),
					(int) (w - getX(40)), (int) (h - getY(40)));
		}
		// Buttons sit at a fixed offset from the bottom of the box, whatever the title did to y.
		y = (SCREEN_HEIGHT - h) / 2 + h - getY(92);
		float btnW = getX(158);
		float btnH = getY(56);
		switch (iMsgState) {
		case 0:
		case 6:
			btnMsgRight.setRect((SCREEN_WIDTH - btnW) / 2, y, btnW, btnH);
			btnMsgRight.draw(g);
			break;
		case 7:
			btnMsgRight.setRect((SCREEN_WIDTH - btnW) / 2, y, btnW, btnH);
			btnMsgRight.draw(g);
			// x and y are reset to the box's top-left so the close button sits on its corner; y
			// was moved down to the button row above.
			x = (SCREEN_WIDTH - w) / 2;
			y = (SCREEN_HEIGHT - h) / 2;
			btnClose.setRect(x + w - getX(28), y - getY(24), npClose.getWidth(),
					npClose.getHeight());
			btnClose.draw(g);
			break;
		// This state uses its own taller box height to place the buttons, while the box drawn
		// above keeps the standard height.
		case 11: {
			// taller box with smaller buttons
			float boxH = getY(340);
			float boxY = (SCREEN_HEIGHT - boxH) / 2;
			float btnY = boxH + (SCREEN_HEIGHT - boxH) / 2 - getY(96);
			float smallBtnW = getX(128);
			float smallBtnH = getY(56);
			btnMsgLeft.setRect(getX(35) + x, btnY, smallBtnW, smallBtnH);
			btnMsgLeft.draw(g);
			btnMsgRight.setRect(x + w - getX(35) - smallBtnW, btnY, smallBtnW,
					smallBtnH);
			btnMsgRight.draw(g);
			break;
		}
		case 12:
			btnMsgRight.setRect((SCREEN_WIDTH - btnW) / 2, y, btnW, btnH);
			btnMsgRight.draw(g);
			x = (SCREEN_WIDTH - w) / 2;
			y = (SCREEN_HEIGHT - h) / 2;
			btnClose.setRect(x + w - getX(28), y - getY(24), npClose.getWidth(),
					npClose.getHeight());
			btnClose.draw(g);
			break;
		default:
			btnMsgLeft.setRect(getX(35) + x, y, btnW, btnH);
			btnMsgLeft.draw(g);
			btnMsgRight.setRect(x + w - getX(35) - btnW, y, btnW, btnH);
			btnMsgRight.draw(g);
			break;
		}
	}

	void drawNote() {
		float startX = getX(24);
		float startY = getY(12);
		g.drawImage(imgMenu[12], startX, startY, 0);
		g.drawImage(imgUi[39], SCREEN_WIDTH - getX(16), getY(34),
				1);
		g.drawImage(
				imgUi[38],
				SCREEN_WIDTH - getX(32) - imgUi[39].getWidth(),
				getY(34), 1);
		if (iNoteState != 0) {
			startY += imgMenu[12].getHeight() + getY(10);
			float w = getX(412);
			/** 更新视口高度 */
			iNoteViewH = (SCREEN_HEIGHT - MENU_HEIGHT) - startY - getY(20);
			g.drawNinePatch(npNoteBg, startX, startY, w, iNoteH);
			startY += getY(45);
			// Below 90 units there is no room left after the header and footer, so the text is
			// drawn only once the panel has opened beyond that.
			if (iNoteH > getY(90)) {
				g.setClip(startX, startY, w, iNoteH - getY(90));
				g.setColor(0xFF360000);
				// The height is unlimited so the full text is laid out and its real height is
				// known; the clip limits what shows.
				g.drawTextArea(strNote, 0, startX + getX(24), startY
						+ iNoteY, (int) (w - getX(48)), Integer.MAX_VALUE);
				// The full text height sets the scroll range for the roll bar.
				iNoteMaxH = g.iLines * g.iLineHeight;
				g.drawRollBar((int) (startX + w - getX(20)), (int) startY,
						(int) getX(6), (int) (iNoteH - getY(90)), -iNoteY,
						(int) (iNoteViewH - getY(90)), (int) iNoteMaxH);
				g.cleanClip();
			}
			if (iNoteState == 1) {
				if (iNoteH < iNoteViewH) {

					// Opening speeds up by half again each frame, for example 4, 6, 9, 13, and the
					// clamp keeps it from going past the viewport.
					iNoteH += iNoteSpd;

					iNoteSpd += (iNoteSpd >> 1);
					if (iNoteH > iNoteViewH) {
						iNoteH = iNoteViewH;
					}
				} else {
					iNoteH = iNoteViewH;
				}
			} else if (iNoteState == 2) {
				if (iNoteH > getY(80)) {
					iNoteH -= iNoteSpd;
					// Closing slows by a quarter each frame, with a floor of 4 so the panel always
					// reaches the 80-unit cutoff and returns to state 0.
					iNoteSpd -= (iNoteSpd >> 2);
					if (iNoteSpd < 4) {
						iNoteSpd = 4;
					}
				} else {
					iNoteState = 0;
				}
			}
		}

		clearNote();
	}

	void drawOctoberPrize() {
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		g.drawImage(imgOctoberPrize[0], SCREEN_WIDTH >> 1,
				SCREEN_HEIGHT >> 1, 12);
		btnClose.setRect(
				(int) SCREEN_WIDTH / 2 + imgOctoberPrize[0].getWidth() / 2
						- npClose.getWidth() - getX(30),
				(int) SCREEN_HEIGHT / 2 - imgOctoberPrize[0].getHeight() / 2
						+ getY(20), npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);
	}
	
	void drawOption() {
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH,
				SCREEN_HEIGHT);
		float w = getX(560);
		float h = getY(330);
		float x = (SCREEN_WIDTH - w) / 2;
		float y = (SCREEN_HEIGHT - h) / 2;
		g.drawNinePatch(npMsgBox, x, y, w, h);
		btnClose.setRect(x + w - getX(28), y - getY(24), npClose.getWidth(),
				npClose.getHeight());
		btnClose.draw(g);
		y += getY(56);
		x += getX(200);
		float volumn;
		for (int i = 0; i < 2; ++i) {
			if (i == 0) {
				volumn = iVolumn;
			} else {
				volumn = GameSoundPool.iVolume;
			}
			g.setColor(0xFFD5CDA9);
			g.fillRoundRect(x, y + getY(6), getX(240), getY(24),
					getX(4), getY(4));
			g.setColor(0xFFE9742D);
			// The filled bar is 40 units wider than the knob position, so it still covers the
			// knob's left edge at zero volume; the volume is taken as 0 to 1.
			g.fillRoundRect(x, y + getY(6), getX(40) + getX(200)
					* volumn, getY(24), getX(4), getY(4));
			g.drawNinePatch(npSound, volumn * getX(200) + x - getX(4),
					y, getX(48), getY(38));
			g.drawImage(imgUi[19], x - imgUi[19].getWidth() - getX(14),
					y + getY(2), 0);
			g.drawImage(imgUi[20], x + getX(248), y + getY(2), 0);
			g.setColor(0xFF5BAEC9);
			g.drawString(STR_SOUND[i], x - imgUi[19].getWidth()
					- getX(24), y, 1);
			y += getY(65);
		}
		x = (SCREEN_WIDTH - w) / 2;
		y = (SCREEN_HEIGHT - h) / 2;
		y += getY(170) + imgUi[17].getHeight();
		x += getX(100);
		x += imgUi[17].getWidth();
		// Index 17 is the sound-on icon and 18 the muted one.
		int i = bSoundOn ? 17 : 18;
		
		g.drawImage(imgUi[i], x, y, 0);
		g.setColor(0xFF5BAEC9);
		x = x + getX(100);
		g.drawString("静音模式", x, y, 4);
	}
	
	void drawPlayerTimeDown() {
		if (!bPlayerPost) {
			if ((manager.currPlayer != null) && (manager.currPlayer.type == 1)) {
				if (bStopTime) {
					// While the clock is paused, the start time is pushed forward so the elapsed
					// time stays fixed at iTimeDownM.
					manager.currPlayer.iTimeDownStart = System.currentTimeMillis() - iTimeDownM;
				}
				int countDown = TIME_DOWN_COUNT;
				// The landlord's first play gets 10 extra seconds on the countdown.
				if (manager.currPlayer.bLander && (manager.currPlayer.iPostCount == 0)) {
					countDown += 10;
				}
				// A return of 0 means the countdown ran out; the player is then acted for
				// according to the game state.
				if (drawTimeDown(manager.currPlayer.iTimeDownStart, 
						countDown, SCREEN_WIDTH >> 1, getY(188)) == 0) {
					debug("time over update");
					if (iGameState == 1 && manager.currPlayer.iCallState == 1) {
						iCallState = manager.callCent(0);
						iCallWaitTime = 0;
						playSound(manager.currPlayer.iSex, 
								(manager.currPlayer.iCallState == 2) ? 0 : 1);
					} else if (iGameState == 2) {
						playSound(manager.currPlayer.iSex, 3);
						iGrabState = manager.grabLander(false);
						iGrabWaitTime = 0;
					} else if (iGameState == 3) {
						final Player currPlayer = manager.currPlayer;
						// idx is 1 or 2 when the previous or next player has cards on the table,
						// so this player may pass; when both are empty this player leads and must
						// play a card.
						int idx = 0;
						if (currPlayer.prePlayer.pokerForViewList.size() > 0) {
							idx = 1;
						} else if (currPlayer.nextPlayer.pokerForViewList.size() > 0) {
							idx = 2;
						}
						if (idx != 0) {
							currPlayer.pokerType = null;
							// The pass gets a fresh, empty PokerType so the old combination is not
							// compared against later plays.
							currPlayer.pokerType = new PokerType();
							reSelectPoker();	// 过牌
							passToNext();
						} else if (currPlayer.pokerList.size() > 0) {
							currPlayer.pokerForViewList.removeAllElements();
							currPlayer.pokerForViewList.add(currPlayer.pokerList.lastElement());
							currPlayer.pokerList.removeElementAt(currPlayer.pokerList.size() - 1);
							PokerType tmpType = manager.checkPokerType(currPlayer.pokerForViewList);
							copyPokerType(currPlayer.pokerType, tmpType);
							passToNext();
						}
					}
				}
			}
		}
	}
	
	void drawPlaying() {
		if (bShowNotBig) {
			g.drawImage(imgGame[165], SCREEN_WIDTH >> 1, SCREEN_HEIGHT - imgGame[8].getHeight() - getY(16), 6);
		}
		drawPlayerTimeDown();
	}

	void drawPoker(int val, int x, int y, int offx, int offy) {
		int width = imgGame[8].getWidth();
		int height = imgGame[8].getHeight();
		g.drawImageRect(imgGame[8], x, y, width, height, 0);
		if (val == 52) {
			g.drawImageRect(imgGame[34], x, y, width, height, 0);
		} else if (val == 53) {
			g.drawImageRect(imgGame[35], x, y, width, height, 0);
		} else {
			// Card values 0..51 pack rank and suit as value = rank * 4 + suit; 52 and 53 use their
			// own full-card images. For example, 29 gives suit 1 and rank 7.
			int rgbIdx = val & 0x03;
			int numIdx = val >> 2;
			// Suits 1 and 3 take the rank images from index 75 and the other two from index 88.
			if (rgbIdx == 1 || rgbIdx == 3) {
				g.drawImage(imgGame[numIdx + 75], x + getX(4), y + getY(3), 0);
			} else {
				g.drawImage(imgGame[numIdx + 88], x + getX(4), y + getY(3), 0);
			}
			g.drawImage(imgGame[rgbIdx + 51], x + getX(4), y + getY(6) + imgGame[75].getHeight(), 0);
			// Ranks 8..10 draw a large picture image at the top right corner (index numIdx + 23,
			// e.g. rank 9 uses 32). Every other rank draws its suit image centred instead.
			if (numIdx < 8 || numIdx >= 11) {
				g.drawImage(imgGame[rgbIdx+47], x + (width >> 1), y + (height >> 1), 4);
			} else {
				g.drawImage(imgGame[numIdx + 31 - 8], x + width, y, 1);
			}
		}
	}
	
	void drawPoker(Poker poker, float x, float y, int width, int height) {
		g.drawImageRect(imgGame[8], x, y, width, height, 0);
		// The jokers are matched by value 13/14 or by idx 52/53, so either field alone selects the
		// joker image.
		if (poker.value == 13 || poker.idx == 52) {
			g.drawImageRect(imgGame[34], x, y, width, height, 0);
		} else if (poker.value == 14 || poker.idx == 53) {
			g.drawImageRect(imgGame[35], x, y, width, height, 0);
		} else {
			int rgbIdx = poker.idx & 0x03;
			int numIdx = poker.idx >> 2;
			if (rgbIdx == 1 || rgbIdx == 3) {
				g.drawImage(imgGame[numIdx + 75], x + getX(4), y + getY(3), 0);
			} else {
				g.drawImage(imgGame[numIdx + 88], x + getX(4), y + getY(3), 0);
			}
			g.drawImage(imgGame[rgbIdx + 51], x + getX(4), y + getY(6) + imgGame[75].getHeight(), 0);
			if (numIdx < 8 || numIdx >= 11) {
				g.drawImage(imgGame[rgbIdx+47], x + (width >> 1), y + (height >> 1), 4);
			} else {
				g.drawImage(imgGame[numIdx + 31 - 8], x + width, y, 1);
			}
		}
		if (poker.bSelect) {
			g.drawNinePatch(npPokerSelect, x, y, width, height);
		}
	}
	
	void drawPrize() {
		updateMsgAni();
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		float width = aw;
		float height = ah;
		float posX = (SCREEN_WIDTH - width) / 2;
		float posY = (SCREEN_HEIGHT - height) / 2;
		g.drawNinePatch(npMsgBox, posX, posY, width, height);
		g.drawImage(imgPrize[0], SCREEN_WIDTH >> 1, posY + getY(12), 4);
		btnClose.setRect(posX + width - getX(28), posY - getY(24), npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);
		// Until the box animation reaches frame 4 only the box and close button are drawn; the
		// prize items and buttons stay hidden and their rects are not updated.
		if (af < 4) {
			return;
		}
		// The three prize images share the row width, with four equal gaps: at both edges and
		// between the items.
		float numSpace = (width - imgPrize[1].getWidth() * 3) / 4f; 
		posX += numSpace;
		float itemH = imgPrize[0].getHeight();
		posY += itemH + getY(32);					// prize item y.
		for (int i = 0; i < 3; ++i) {
			g.drawImage(imgPrize[i + 1], posX, posY, 0);
			btnPrize[i].setRect(posX, posY + imgPrize[1].getHeight() + getY(12), 
					imgPrize[1].getWidth(), getY(48));
			// A prize with a count above zero is clickable. Slot 0 changes its title by VIP level,
			// and slot 2 always shows its remaining count, even when that count is zero.
			if (manager.iPrizeValue[i] > 0) {
				btnPrize[i].bEnble = true;
				if (i == 0) {
					if (getVipLv() <= 0) {
						btnPrize[i].imgTitle = imgPrize[4];
					} else {
						btnPrize[i].imgTitle = imgUi[11];
					}
				} else if (i == 1) {
					btnPrize[i].imgTitle = imgUi[11];
				} else {
					btnPrize[i].imgTitle = imgPrize[5];
					g.setColor(0xffbf804e);
					g.drawString("剩余" + (int) manager.iPrizeValue[i] + "次机会", 
							posX + imgPrize[1].getWidth() / 2, posY + imgPrize[1].getHeight() + getY(62), 4);
				}
			} else {
				btnPrize[i].bEnble = false;
				g.drawNinePatch(npButton0_no, posX, posY + imgPrize[1].getHeight() + getY(12), imgPrize[1].getWidth(), getY(44));
				if (i < 2) {
					btnPrize[i].imgTitle = imgUi[12]; 
				} else {
					btnPrize[i].imgTitle = imgPrize[6];
					g.setColor(0xffbf804e);
					g.drawString("剩余" + (int) manager.iPrizeValue[i] + "次机会", 
							posX + imgPrize[1].getWidth() / 2, posY + imgPrize[1].getHeight() + getY(62), 4);
				}
			}
			btnPrize[i].draw(g);
			// The next x is advanced by the width of the current image, while the gap was computed
			// from imgPrize[1], so the items are only evenly spaced when all three images are
			// equally wide.
			posX += imgPrize[i + 1].getWidth() + numSpace;
		}
	}

	void drawReady() {
	}
	
	void drawRecordPoker() {
		if (manager.iRecordPoker > 0) {
			g.drawImage(imgGame[173], SCREEN_WIDTH >> 1, SCREEN_HEIGHT, 6);
			// The bar image is treated as 16.5 cells wide. The numbers fill 15 cells ending at the
			// right edge of the bar, drawn from the last array entry to the first.
			int singleWidth = (int) (imgGame[173].getWidth() / 16.5);
			int posX = ((SCREEN_WIDTH + imgGame[173].getWidth()) >> 1) - singleWidth * 15;
			int posY = SCREEN_HEIGHT - imgGame[173].getHeight() / 2;
			g.setColor(0xff63f8e8);
			for (int i = iPokerPostNum.length - 1; i >= 0; --i) {
				g.drawString(iPokerPostNum[i] + "", posX + (singleWidth >> 1), posY - getY(2), 4);
				posX += singleWidth;
			}
		}
	}

	void drawRes() {
		drawBg();
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);

		float x = 0;
		float y = getY(74);
		float width = SCREEN_WIDTH;
		float height = SCREEN_HEIGHT - y;
		g.drawNinePatch(npMenuBg, x, y, width, height);
		x = SCREEN_WIDTH - getX(480);
		y = getY(28);
		width = getX(146);
		height = getY(48);
		for (int i = 0; i < 1; i++) {
			g.drawNinePatch(npTabhigh, x, y, width, height);
			g.drawImage(imgMenu[15], x + width / 2, y + height / 2, 12);
			x += getX(16) + width;
		}

		x = getX(25);
		y = getY(76);
		height = getY(88);
		// Each of the two resource rows uses strSoundEff[i] as its title and strSoundEff[i + 2] as
		// its description, so that array needs at least four entries.
		for (int i = 0; i < 2; i++, y += height) {
			g.drawNinePatch(npShopBg, 0, y, SCREEN_WIDTH, height);
			g.setColor(0xffffd82c);
			g.drawString(strSoundEff[i], x + getX(34), y + getY(12), 0);
			g.setColor(0xff5baec9);
			g.drawString(strSoundEff[i + 2], x + getX(34), y + getY(48), 0);
			// A row shows exactly one of three states: downloaded, in progress with a byte count,
			// or a download button that is highlighted when pressed.
			if (resIsDownOk(i)) {
				g.drawImage(imgMenu[14], x + getX(562 + 75), y + getY(46)
						- getY(4), 12);
			} else {
				if (bDownloading[i]) {
					g.drawString("下载中：" + FileManager.getInstance().getFileSize(downFile[i]) +
							"B/" + resSize[i] + "B" , x + getX(550), y + getY(22), 4);
				} else {
					g.drawNinePatch(npButton0, x + getX(550), y + getY(22), getX(174), getY(48));
					g.drawImage(imgMenu[16], x + getX(562 + 75), y + getY(46) - getY(4), 12);
					if (i == iShopPressIdx) {
						g.drawNinePatch(npButton_high, x + getX(550), y + getY(22), getX(174), getY(48));
					}
				}
			}
		}
		
		float tmp = SCREEN_HEIGHT - getY(10) - imgUi[17].getHeight();
		g.drawImage(bAutoDownload ? imgUi[18] : imgUi[17], getX(20), tmp, 0);
		g.setColor(0xffffd82c);
		g.drawString("WIFI下自动下载", getX(25) + imgUi[17].getWidth(), 
				tmp + imgUi[17].getHeight() / 2, 8);
	}
	
	void drawRoom() {
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);
		float curX = SCREEN_WIDTH - getX(10);
		if (iRotOpen == 1) {
			g.drawImage(imgUi[69], curX, getY(6), 1);
			// The shine frame cycles through the five images at 22..26, one step every two ticks
			// of iLongTime.
			g.drawImageRect(imgUi[22 + (int) ((iLongTime >> 1) % 5)], curX - imgUi[69].getWidth(), 
					getY(6), imgUi[69].getWidth(), imgUi[69].getHeight(), 0);
			curX -= imgUi[69].getWidth() + getX(8);
		}
		g.drawImage(imgMenu[24], curX, getY(6), 1);
		g.drawImageRect(imgUi[22 + (int) ((iLongTime >> 1) % 5)], curX - imgMenu[24].getWidth(), 
				getY(6), imgMenu[24].getWidth(), imgMenu[24].getHeight(), 0);

		float y = getY(74);
		float height = SCREEN_HEIGHT - y - MENU_HEIGHT;
		
		float itemX = getX(32);
		float itemWidth = (SCREEN_WIDTH - itemX * 4) / 3f;
		float itemHeight = getY(42) + imgRoom[1].getHeight() + getX(24) * 3;
		// keep the item height even
		if ((((int)itemHeight) & 1) == 1) {
			++itemHeight;
		}
		float itemY = (height - itemHeight) / 2;
		
		float itemOldX = itemX;
		// iRoomX is the horizontal scroll offset; it is 0 or negative, and every item is shifted
		// by it.
		itemX = iRoomX + itemOldX;
		y += itemY;
		if (bOpenScoreRoom) {
			// The scrolling width covers six items and seven gaps. It is set only when the score
			// rooms are open; otherwise just three items are drawn.
			iRoomMaxW = (int) (itemOldX + 6 * (itemWidth + itemOldX));
			iRoomViewW = SCREEN_WIDTH;
		}
		for (int i = 0, max = bOpenScoreRoom ? 6 : 3; i < max; ++i) {
			g.drawNinePatch(npRoomBg, itemX, y, itemWidth, itemHeight);
			g.drawImageRect(imgRoom[imgRoomIdIdx[i]], itemX + getX(16), y + getY(16),
					itemWidth - getX(32), imgRoom[1].getHeight(), 0);
			g.drawNinePatch(npRoomItemBg, itemX + getX(16), y + getY(26) + imgRoom[1].getHeight(), 
					itemWidth - getX(32), getX(24) * 3);
			g.setColor(0xffffffff);
			switch (i) {
				case 3:
					// Room 3 shows its ante and minimum coins once opened; before that it shows
					// the purchase offer with a lock icon.
					if (bPrizeItemOpen) {
						g.drawString("底注:" + getValue(roomValues[i][0]), itemX + getX(30), 
						y + imgRoom[1].getHeight() + getY(31), 0);
						g.drawString(getValue(roomValues[i][1]) + " 金币以上", itemX + getX(30), 
						y + imgRoom[1].getHeight() + getY(36) + getX(24), 0);
						break;
					}
					g.setColor(0x64000000);
					g.setColor(~0);
					g.drawString("20元开通", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(31), 0);
					g.drawString("开通送12万金币", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(36) + getX(24), 0);
					g.drawImage(imgMenu[17], itemX + itemWidth - getX(20), 
							y + getY(16), 1);
					break;
				case 4:
					g.drawString("开通送4千积分", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(31), 0);
					g.drawString("20元开通", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(36) + getX(24), 0);
					if (manager.bRepeatPay) {
						g.setColor(0x64000000);
						g.setColor(~0);
						g.drawImage(imgMenu[17], itemX + itemWidth - getX(20), 
								y + getY(16), 1);
					}
					break;
				case 0:
					g.drawString("200 金币以上", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(31), 0);
					break;
				case 5:
					g.drawString("秘籍在手", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(31), 0);
					g.drawString("天下我有", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(36) + getX(24), 0);
					break;
				case 2:
				case 1:
					g.drawString("奖金无限", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(31), 0);
					g.drawString("翻倍挑战赛", itemX + getX(30), 
							y + imgRoom[1].getHeight() + getY(36) + getX(24), 0);
					break;
			}

			if (iRoomIdx == i) {
				g.drawNinePatch(npRoomHigh, itemX, y, itemWidth, itemHeight);
			}
			g.drawImage(imgRoom[imgRoomIdIdx[i] + 6], itemX + itemWidth / 2, y, 12);
			itemX += itemWidth + itemOldX;
		}
		
		if (bOpenScoreRoom) {
			// An arrow shows only on a side that can still scroll: the right arrow until iRoomX
			// reaches -(iRoomMaxW - iRoomViewW), the left arrow until it is back at 0. Both nudge
			// by getX(2) every four ticks.
			if (iRoomX != -(iRoomMaxW - iRoomViewW)) {
				g.drawImage(imgRoom[13], SCREEN_WIDTH - imgRoom[13].getWidth() - getX(5) 
						- (((iLongTime >> 2) & 0x01) == 0 ? getX(2) : 0), y + itemHeight / 2, 8);
			}
			if (iRoomX != 0) {
				g.drawImage(imgRoom[14], getX(5) + (((iLongTime >> 2) & 0x01) == 0 ? getX(2) : 0), y + itemHeight / 2, 8);
			}
		}
		
		g.drawString("问题热线:10000000000", SCREEN_WIDTH / 2 - "问题热线:10000000000".length() / 2 - getX(100), 
				y + imgRoom[1].getHeight() + getY(36) + 4.0F * getX(21), 0);
		
	}

	void drawRoomInfo() {
		g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0x88000000);

		// 返回按钮
		btnBack.setRect(0.0F, 0.0F, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);

		float titleY = getY(74);
		float menuW = SCREEN_WIDTH - getX(20);
		float menuH = SCREEN_HEIGHT - titleY - getY(48);
		float menuX = 0 + getX(10);
		float menuY = titleY;
		g.drawNinePatch(npRoomBg, menuX, menuY, menuW, menuH);

		// 挑战按钮
		if (manager.iRoomIdx == 1) {
			btnEnterRoom.imgTitle = imgUi[32];
		} else if (manager.iRoomIdx == 2) {
			if (manager.iFightNum <= 0) {
				btnEnterRoom.imgTitle = imgUi[32];
			} else {
				btnEnterRoom.imgTitle = imgUi[44];
			}
		}
		btnEnterRoom.setRect(SCREEN_WIDTH * 3 / 8, menuY + menuH - getY(8) - npButton0.getHeight(), SCREEN_WIDTH >> 2,
				npButton0.getHeight());
		btnEnterRoom.draw(g);

		// 文字内容
		float tmpY = menuY + getY(16);
		float tmpX = menuX + getX(10);
		float tmpW = menuW - getX(20);
		iRoomInfoViewH = (int) (menuH - getY(32) - npButton0.getHeight());
		g.setClip(0, tmpY, SCREEN_WIDTH, iRoomInfoViewH);
		float clipY = tmpY;
		// iRoomInfoY is the scroll offset and is zero or negative when scrolled down; the scroll
		// bar below is fed -iRoomInfoY as its position.
		tmpY += iRoomInfoY;

		// 小标题
		g.setSfText(strRoomTitle, (int) (tmpW - getX(48)), Integer.MAX_VALUE);
		float tmpH = getY(16) + g.iLines * g.iLineHeight;
		g.drawNinePatch(npRoomItemBg, tmpX, tmpY, tmpW, tmpH);
		g.setColor(0xfff0f5f7);
		g.drawTextArea(strRoomTitle, 0, (int) (tmpX + getX(24)), (int) (tmpY + getY(4)),
				(int) (tmpW - getX(48)), (int) tmpH);

		// 内容总高度，用于滚动条
		tmpY += tmpH + getY(4);
		float contentH = tmpH + getY(4);
		titleY = getY(12) + g.iLineHeight;
		// The ranking panel is at least two rows tall (header plus one message row), even when the
		// list is null or empty; with 5 entries it is 6 rows of titleY.
		tmpH = titleY * Math.max(2, (listRoomTop == null ? 1 : listRoomTop.length) + 1);
		g.drawNinePatch(npRoomItemBg, tmpX, tmpY, tmpW, tmpH);
		float tempX0 = tmpX + tmpW / 3 / 2;
		float tempX1 = tempX0 + tmpW / 3;
		float tempX2 = tempX1 + tmpW / 3;
		g.setColor(0xfff0f5f7);
		g.drawString("排名", tempX0, tmpY + titleY / 2, 12);
		g.drawString("昵称", tempX1 - getX(24), tmpY + titleY / 2, 8);
		String top = "最高挑战金";
		if (manager.iRoomIdx == 2) {
			top = "胜利次数";
		}
		g.drawString(top, tempX2, tmpY + titleY / 2, 12);

		tmpY += titleY;
		contentH += titleY;

		g.setColor(0xffa4c5d9);
		if (listRoomTop == null) {
			debug("listroom = null");
			if (bHttpConnecting) {
				g.drawString("正在获取排行榜信息。。。", SCREEN_WIDTH >> 1, tmpY + titleY / 2, 12);
			} else {
				g.drawString("榜上无人，您还等什么！", SCREEN_WIDTH >> 1, tmpY + titleY / 2, 12);
			}
			tmpY += titleY;
		} else if (listRoomTop.length > 0) {
			for (int i = 0; i < listRoomTop.length; i++) {
				Top top2 = listRoomTop[i];
				// Null entries are skipped without taking a row, so the drawn rank numbers come
				// from each Top and can have gaps.
				if (top2 != null) {
					if (top2.sid.equals(manager.sid)) {
						g.setColor(0xffffe930);
					} else {
						g.setColor(0xffa4c5d9);
					}
					g.drawNinePatch(npShopBg, tmpX + getX(2), tmpY, tmpW - getX(4), titleY);
					g.drawString("No." + listRoomTop[i].top, tempX0, tmpY + titleY / 2 - getY(2), 12);
					g.drawString(listRoomTop[i].name, tempX1, tmpY + titleY / 2 - getY(2), 12);
					g.drawString(listRoomTop[i].value1 + "", tempX2, tmpY + titleY / 2 - getY(2), 12);

					tmpY += titleY;
					contentH += titleY;
				}
			}
		} else {
			g.drawString("榜上无人，您还等什么！", SCREEN_WIDTH >> 1, tmpY + titleY / 2, 12);
			tmpY += titleY;
			contentH += titleY;
		}

		tmpY += getY(4);
		contentH += getY(4);
		if (strRoomRules != null && strRoomRules.length() > 0) {
			g.setSfText(strRoomRules, (int) (tmpW - getX(48)), Integer.MAX_VALUE);
			titleY = getY(16) + (g.iLines + 1) * getY(26);
			g.drawNinePatch(npRoomItemBg, tmpX, tmpY, tmpW, titleY);
			g.setColor(0xfff0f5f7);
			g.drawTextArea(strRoomRules, 0, (int) (tmpX + getX(24)), (int) (tmpY + getY(4)),
					(int) (tmpW - getX(48)), (int) titleY);

			tmpY += titleY;
			contentH += titleY;
		}
		// Total content height drives the scroll range; the null-list branch advances tmpY but not
		// contentH, so that message row is left out of the scrollable height.
		iRoomInfoMaxH = (int) contentH;

		// 滚动条
		g.cleanClip();
		g.drawRollBar((int) (tmpX + tmpW - getX(6)), (int) clipY, (int) getX(4), iRoomInfoViewH, -iRoomInfoY,
				iRoomInfoViewH, iRoomInfoMaxH);

		// imgRoomIdIdx maps the room index to an offset from image 6 in imgRoom, so it must have
		// an entry for every value manager.iRoomIdx can take.
		g.drawImage(imgRoom[6 + imgRoomIdIdx[manager.iRoomIdx]], SCREEN_WIDTH >> 1, getY(8), 4);
	}

	/** 发牌动画 */
	void drawRub() {

		Player player = manager.currPlayer;

		if (iRubState == 0) {
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT,
					iRubBgColor[Math.min(iRubFrame, iRubBgColor.length - 1)]);
		} else {
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, iRubBgColor[iRubBgColor.length - 1]);
		}
		g.setColor(0xff000000);

		float pw = getX(52), ph = getY(74);
		// Seven cards per row with eight equal gaps: each gap is (width - 7 * card width) / 8.
		float tmpW = (SCREEN_WIDTH - pw * 7) / 8;
		// Two card rows plus the dealer image split the remaining height into four equal gaps, one
		// above each row, one between them and one below.
		float tmpH = (SCREEN_HEIGHT - ph * 2 - imgRub[0].getHeight()) / 4;
		switch (iRubState) {
		case 1:
			g.drawImage(imgRub[0], SCREEN_WIDTH >> 1, iRubHandy, 12);
			break;
		case 2:
			// 发7张
			int num = Math.min(iRubFrame, 7);
			float x = tmpW;
			for (int i = 0; i < num; i++) {
				drawDeskPoker(rubPoker[i], x, tmpH);
				x += tmpW + pw;
			}
			g.drawImage(imgRub[0], SCREEN_WIDTH >> 1, iRubHandy, 12);
			break;
		case 3:
			// 发14张
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i], x, tmpH);
				x += tmpW + pw;
			}
			num = Math.min(iRubFrame, 7);
			float y = SCREEN_HEIGHT - ph - tmpH;
			x = tmpW;
			for (int i = 0; i < num; i++) {
				drawDeskPoker(rubPoker[i + 7], x, y);
				x += tmpW + pw;
			}
			g.drawImage(imgRub[0], SCREEN_WIDTH >> 1, iRubHandy, 12);
			break;
		case 4:
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i], x, tmpH);
				x += tmpW + pw;
			}
			y = SCREEN_HEIGHT - ph - tmpH;
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i + 7], x, y);
				x += tmpW + pw;

			}
			g.drawImage(imgRub[Math.min(3, iRubFrame >> 1)], SCREEN_WIDTH >> 1, iRubHandy, 12);
			break;
		case 5:
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i], x, tmpH);
				// A card is highlighted when the player holds four of that index or when it is the
				// chosen card.
				if (manager.numberOfPokerList(player.pokerList, i) == 4 || (iRubIdx == i)) {
					g.drawNinePatch(npPokerSelect, x, tmpH, pw, ph);
				}
				x += tmpW + pw;
			}
			y = SCREEN_HEIGHT - ph - tmpH;
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i + 7], x, y);
				if (manager.numberOfPokerList(player.pokerList, i + 7) == 4 || (iRubIdx == (i + 7))) {
					g.drawNinePatch(npPokerSelect, x, y, pw, ph);
				}
				x += tmpW + pw;
			}
			// The 16 streak lines scroll left; once one is fully off screen it is respawned at its
			// ex position with a random height band, width and speed.
			for (int i = 0; i < 16; i++) {
				ImgEff ie = rubLineEff[i];
				g.drawNinePatch(npLine, ie.x, ie.y, ie.w, npLine.getHeight());
				ie.x -= ie.spdx;
				if (ie.x + ie.w < 0) {
					ie.x = ie.ex;
					ie.y = (int) (tmpH + ph + (getRand((int) (tmpH * 2 + imgRub[0].getHeight()))));
					ie.w = (int) (getX(48) + getRand(128));
					ie.spdx = (int) (getX(32) + getRand(32));
				}
			}
			// Cycles through four dealer frames (indexes 3 to 6), changing every two ticks of
			// iLongTime.
			g.drawImage(imgRub[((int) iLongTime >> 1 & 3) + 3], SCREEN_WIDTH >> 1, iRubHandy, 12);
			break;
		case 6:
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i], x, tmpH);
				x += tmpW + pw;
			}
			y = SCREEN_HEIGHT - ph - tmpH;
			x = tmpW;
			for (int i = 0; i < 7; i++) {
				drawDeskPoker(rubPoker[i + 7], x, y);
				x += tmpW + pw;
			}
			for (int i = 0; i < 16; i++) {
				ImgEff ie = rubLineEff[i];
				g.drawNinePatch(npLine, ie.x, ie.y, ie.w, npLine.getHeight());

				ie.x -= ie.spdx;
				if (ie.x + ie.w < 0) {
					ie.x = ie.ex;
					ie.y = (int) (tmpH + ph + (getRand((int) (tmpH * 2 + imgRub[0].getHeight()))));
					ie.w = (int) (getX(48) + getRand(128));
					ie.spdx = (int) (getX(32) + getRand(32));
				}
			}
			x = (SCREEN_WIDTH - imgGame[8].getWidth()) >> 1;
			y = (SCREEN_HEIGHT - imgGame[8].getHeight()) >> 1;
			drawPoker(rubPoker[iRubIdx], (int) x, (int) y, imgGame[8].getWidth(), imgGame[8].getHeight());
			if (iRubFrame < 13) {
				// The overlay plays 7 frames starting at image 7, one every two animation frames,
				// then stops after frame 12.
				g.drawImage(imgRub[7 + (iRubFrame >> 1)], SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, 12);
			}
			break;
		}
	}

	/** 绘制特效 */
	public void drawSEff() {
		for (int i = 0; i < eff_v.size(); i++) {
			ImgEff ie = eff_v.elementAt(i);
			switch (ie.type) {
			case 0:
				g.drawImage(imgEffs[ie.type][2], ie.x, ie.y, 12);
				// Every third frame this effect spawns a type 99 trail effect 140 scaled units to
				// its right.
				if (ie.f % 3 == 0) {
					addEff(99, (int) (ie.x + getX(140)), ie.y);
				}
				break;
			case 1:
				g.drawImage(imgEffs[ie.type][2], ie.x, ie.y, 12);
				break;
			case 2:
				int w = imgEffs[ie.type][12].getWidth(), h = imgEffs[ie.type][12].getHeight();
				int a = 0xff;
				// For the first four frames the image shrinks from double size and fades in: at f
				// = 2 it is 1.5x size with alpha 127.
				if (ie.f < 4) {
					w = 2 * imgEffs[ie.type][12].getWidth() * (8 - ie.f) / 8;
					h = 2 * imgEffs[ie.type][12].getHeight() * (8 - ie.f) / 8;
					a = 0xff * ie.f / 4;
				}
				// The alpha is reset after each draw so later drawing is not left translucent.
				g.p.setAlpha(a);
				g.drawImageRect(imgEffs[ie.type][12], ie.x, ie.y, w, h, 12);
				g.p.setAlpha(0xff);
				if (ie.f > 3) {
					g.drawImage(imgEffs[ie.type][13], ie.x, ie.y + getY(36), 4);
				}
				break;
			case 3:
				w = imgEffs[ie.type][10].getWidth();
				h = imgEffs[ie.type][10].getHeight();
				a = 0xff;
				if (ie.f < 4) {
					w = 2 * imgEffs[ie.type][10].getWidth() * (8 - ie.f) / 8;
					h = 2 * imgEffs[ie.type][10].getHeight() * (8 - ie.f) / 8;
					a = 0xff * ie.f / 4;
				}
				g.p.setAlpha(a);
				g.drawImageRect(imgEffs[ie.type][10], ie.x, ie.y, w, h, 12);
				g.p.setAlpha(0xff);
				if (ie.f > 3) {
					g.drawImage(imgEffs[ie.type][11], ie.x, ie.y + getY(8), 4);
				}
				break;
			case 4:
				// Frames 0 to 9 hold image 4; after that the image index follows (f / 2) modulo
				// 10.
				if ((ie.f >> 1) <= 4)
					g.drawImageRect(imgEffs[ie.type][4], ie.x, ie.y, 1.5f * imgEffs[ie.type][4].getWidth(),
							1.5f * imgEffs[ie.type][4].getHeight(), 12);
				else
					g.drawImageRect(imgEffs[ie.type][(ie.f >> 1) % 10], ie.x, ie.y,
							1.5f * imgEffs[ie.type][(ie.f >> 1) % 10].getWidth(),
							1.5f * imgEffs[ie.type][(ie.f >> 1) % 10].getHeight(), 12);
				break;
			case 5:
				w = imgEffs[ie.type][8].getWidth();
				h = imgEffs[ie.type][8].getHeight();
				a = 0xff;
				if (ie.f < 4) {
					w = 2 * imgEffs[ie.type][8].getWidth() * (8 - ie.f) / 8;
					h = 2 * imgEffs[ie.type][8].getHeight() * (8 - ie.f) / 8;
					a = 0xff * ie.f / 4;
				}
				g.p.setAlpha(a);
				g.drawImageRect(imgEffs[ie.type][8], ie.x, ie.y, w, h, 12);
				g.p.setAlpha(0xff);
				if (ie.f > 3) {
					g.drawImage(imgEffs[ie.type][9], ie.x, ie.y + imgEffs[ie.type][8].getHeight() / 2,
							4);
				}
				break;
			case 6:
			case 7:
			case 8:
				int imgIdx;
				if (ie.type == 7) {
					imgIdx = 178;
				} else if (ie.type == 8) {
					imgIdx = 179;
				} else {
					imgIdx = 177;
				}
				w = imgGame[imgIdx].getWidth();
				h = imgGame[imgIdx].getHeight();
				a = 0xff;
				if (ie.f < 4) {
					w = 2 * imgGame[imgIdx].getWidth() * (8 - ie.f) / 8;
					h = 2 * imgGame[imgIdx].getHeight() * (8 - ie.f) / 8;
					a = 0xff * ie.f / 4;
				}
				g.p.setAlpha(a);
				g.drawImageRect(imgGame[imgIdx], ie.x, ie.y, w, h, 12);
				g.p.setAlpha(0xff);
				break;
			case 99:
				// maxF must be positive, since it is used as a modulus.
				g.drawImage(imgEffs[0][3 + ie.f % ie.maxF], ie.x, ie.y, 12);
				break;
			case 100:
				g.drawImage(imgEffCoins[ie.f % 9], ie.x, ie.y, 12);
				break;
			case 101:
				g.drawImage(imgEffCoins[(ie.f >> 1) % 9], ie.x, ie.y, 12);
				break;
			case 102:
				g.drawImage(imgEffCoins[(ie.f >> 1) % 4 + 9], ie.x, ie.y, 12);
				break;
			case 103:
				// Returning here ends the whole effect pass, so effects after this one in eff_v
				// are not drawn on this frame.
				if (iPrizeGetItemIdx == -1) {
					return;
				}
				// Only reached for f > 2, so the case 0 and 1 widths are never used; the box grows
				// from a quarter to seven eighths of half the screen and then shows the item name
				// from f = 8.
				if (ie.f > 2) {
					w = SCREEN_WIDTH >> 1;
					h = (int) getY(120);
					int x = (SCREEN_WIDTH - w) >> 1;
					int y = (int) (ie.y + imgEffPrizeItem[1].getHeight() - getY(48));
					switch (ie.f) {
					case 0:
					case 1:
						w = (SCREEN_WIDTH >> 1) >> 3;
						x = (SCREEN_WIDTH - w) >> 1;
						g.drawNinePatch(npMsgBox, x, y, w, h);
						break;
					case 2:
					case 3:
						w = (SCREEN_WIDTH >> 1) >> 2;
						x = (SCREEN_WIDTH - w) >> 1;
						g.drawNinePatch(npMsgBox, x, y, w, h);
						break;
					case 4:
					case 5:
						w = (SCREEN_WIDTH >> 1) >> 1;
						x = (SCREEN_WIDTH - w) >> 1;
						g.drawNinePatch(npMsgBox, x, y, w, h);
						break;
					case 6:
					case 7:
						w = 7 * ((SCREEN_WIDTH >> 1) >> 3);
						x = (SCREEN_WIDTH - w) >> 1;
						g.drawNinePatch(npMsgBox, x, y, w, h);
						break;
					default:
						g.drawNinePatch(npMsgBox, x, y, w, h);
						g.setColor(0xff412008);
						// iPrizeGetItemIdx indexes strItem and is known not to be -1 here.
						g.drawString("获得【" + strItem[iPrizeGetItemIdx][0] + "】x1", SCREEN_WIDTH >> 1, y
								+ getY(72), 12);
						break;
					}
					g.drawImage(imgEffPrizeItem[Math.min(1, ie.f >> 1)], ie.x, ie.y, 4);
				}
				g.drawImage(imgEffPrizeItem[2 + (ie.f >> 1) % 3], ie.x, ie.y, 4);
				break;
			}
		}
	}

	void drawScrollString(String s, float x, float y, float w, float h) {
		g.setClip(x, y, w, h);
		if (bUpdateString) {
			g.drawString(s, iUpdateStringOffX + x, y, 0);
		} else {
			g.drawString(s, x, y, 0);
		}
		g.cleanClip();
	}

	void drawSelectHead() {
		System.out.println("drawSelectHead");
		drawBg();
		btnBack.setRect(0.0F, 0.0F, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);

		g.drawImage(imgHead[8], SCREEN_WIDTH >> 1, getY(10), 4);

		float titleY = getY(74);
		float menuW = SCREEN_WIDTH;
		float menuH = SCREEN_HEIGHT - titleY;
		float menuX = 0;
		float menuY = titleY;
		g.drawNinePatch(npMenuBg, menuX, menuY, menuW, menuH);

		// 头像之间的间距，横向为整数除法
		float gapX = (SCREEN_WIDTH - 4 * imgHead[0].getWidth()) / 5;
		float gapY = (menuH - 2 * imgHead[0].getHeight()) / 3;
		float tmpX1 = menuX + gapX;
		float tmpY1 = titleY + gapY;
		float tmpX = tmpX1;
		float tmpY = tmpY1;
		for (int i = 0; i < 8; i++) {
			// Heads are laid out four per row over two rows: i & 3 is the column and i >> 2 the
			// row.
			tmpX = tmpX1 + (i & 3) * (imgHead[0].getWidth() + gapX);
			tmpY = tmpY1 + (i >> 2) * (imgHead[0].getHeight() + gapY);
			drawHead(i, null, tmpX, tmpY, imgHead[0].getWidth(), imgHead[0].getHeight());
			if (iSelectIdx == i) {
				// The selection marker is drawn anchored at the bottom-right corner of the chosen
				// head.
				g.drawImage(imgHead[9], tmpX + imgHead[0].getWidth(), tmpY + imgHead[0].getHeight(), 3);
			}
		}

	}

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

	/**
	 * Draws the daily sign-in panel. Nothing but the back button, the frame and the close button
	 * is drawn until af reaches 4.
	 */
	void drawSign() {
		updateMsgAni();
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);

		// animW and animH are the panel's left and top. animRW and animRH are its width and
		// height. animT is the width shared by the seven day tiles, and animS is the left edge of
		// the current tile.
		float animW = getX(10), animH = getY(60), animRW = aw, animRH = ah;
		float animS = animW + getX(30);
		float animT = animRW - animW - getX(50);
		g.drawNinePatch(npRoomBg, animW, animH, animRW, animRH);
		g.drawNinePatch(npStartBg, animW + getX(20), animH + getY(30),
				animRW - getX(40), animRH / 2 - getY(10));

		btnClose.setRect(animW + animRW - getX(38), animH - getY(24),
				npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);

		// Until af reaches 4, only the frame and the close button are visible.
		if (af >= 4) {

			g.drawImage(imgSign[24], SCREEN_WIDTH >> 1, animH - getY(30), 4);

			// When iSignBagShow is set, the bag artwork takes the place of the seven-day row. The
			// lower panels below are drawn in either case.
			if (iSignBagShow) {
				g.drawImage(imgSign[23], SCREEN_WIDTH >> 1, animH + getY(60), 4);
				g.drawImage(imgSign[26], SCREEN_WIDTH >> 1, animH + getY(60), 4);
				g.drawImage(imgSign[27], SCREEN_WIDTH >> 1, animH + getY(60)
						+ imgSign[15].getHeight() - getY(10), 4);
				g.drawImage(imgSign[25], animRW + animW - imgSign[25].getWidth()
						- getX(10) - getX(20), animH + animRH - getY(137) - getY(10)
						- imgSign[25].getHeight() + getY(30), 0);
			} else {
				// There is one tile per day of the week. iSignGetCoin and manager.iSignValue need
				// at least 7 entries, and imgSignNum needs at least 8 because the index is m + 1.
				for (int m = 0; m < 7; m++) {
					String CoinCurr = new StringBuilder().append(
							iSignGetCoin[m]).toString();
					// A value of 1 marks a day already signed. Its coin text sits at the tile's
					// lower left instead of beside the day number.
					if (manager.iSignValue[m] == 1) {

						// The dark translucent fill is drawn before the tile image, so this order
						// decides which layer ends up on top.
						g.fillRect(
								animS + getX(5),
								animH + getY(60) + getY(5),
								imgSign[14].getWidth() - getX(10),
								imgSign[14].getHeight() - getY(10), 0x88000000);

						g.drawImage(imgSign[14], animS, animH
								+ getY(60), 0);
						g.drawImage(imgSign[20], animS
								+ imgSign[14].getWidth() - getX(30), animH
								+ getY(60) + imgSign[14].getHeight() / 4 + getY(5),
								12);
						g.setColor(0xff000000);
						g.setTextSize(getX(22));
						g.drawString(CoinCurr, animS
								+ imgSign[14].getWidth() * 1 / 4, animH
								+ getY(60) + imgSign[14].getHeight() * 3 / 4 - getY(8),
								0);
					} else if (!manager.btnSignOn) {
						// Today's tile uses the highlighted image only while signing is still
						// open. iSignDayNum must be below 7 so that a count past one week
						// highlights nothing.
						if (manager.iSignDayNum == m
								&& manager.iSignDayNum < 7) {
							g.drawImage(imgSign[14], animS, animH
									+ getY(60), 0);
						} else {
							g.drawImage(imgSign[15], animS, animH
									+ getY(60), 0);
						}
						g.drawImage(imgSign[19], animS
								+ imgSign[14].getWidth() - getX(30), animH
								+ getY(60) + imgSign[14].getHeight() / 4 + getY(5),
								12);
						g.drawImage(imgSign[6], animS
								+ imgSign[14].getWidth() - getX(35), animH + getY(60)
								+ imgSign[14].getHeight() / 4 - getY(15),
								12);
						g.drawImage(imgSignNum[m + 1], animS
								+ imgSign[14].getWidth() - getX(25), animH + getY(60)
								+ imgSign[14].getHeight() / 4, 12);
						g.drawImage(imgSign[7], animS
								+ imgSign[14].getWidth() - getX(12), animH
								+ getY(60) + imgSign[14].getHeight() / 4 + getY(12),
								12);
						g.setColor(0xff000000);
						g.setTextSize(getX(22));
						g.drawString(CoinCurr, animS
								+ imgSign[14].getWidth() * 1 / 4, animH
								+ getY(60) + imgSign[15].getHeight() * 3 / 4 - getY(8),
								0);
					} else {
						g.drawImage(imgSign[15], animS, animH
								+ getY(60), 0);
						g.drawImage(imgSign[19], animS
								+ imgSign[14].getWidth() - getX(30), animH
								+ getY(60) + imgSign[14].getHeight() / 4 + getY(5),
								12);
						g.drawImage(imgSign[6], animS
								+ imgSign[14].getWidth() - getX(35), animH + getY(60)
								+ imgSign[14].getHeight() / 4 - getY(15),
								12);
						g.drawImage(imgSignNum[m + 1], animS
								+ imgSign[14].getWidth() - getX(25), animH + getY(60)
								+ imgSign[14].getHeight() / 4, 12);
						g.drawImage(imgSign[7], animS
								+ imgSign[14].getWidth() - getX(12), animH
								+ getY(60) + imgSign[14].getHeight() / 4 + getY(12),
								12);
						g.setColor(0xff000000);
						g.setTextSize(getX(22));
						g.drawString(CoinCurr, animS
								+ imgSign[14].getWidth() * 1 / 4, animH
								+ getY(60) + imgSign[15].getHeight() * 3 / 4 - getY(8),
								0);
					}
					// Each step moves by one seventh of animT. For example, if animT is 700, the
					// tiles start 100 apart.
					animS += animT / 7;
				}
			}
			// These are the two lower boxes, each getX(284) wide. The first is aligned to the left
			// edge of the panel and the second to its right edge.
			g.drawNinePatch(npStartBg, animW + getX(20), animH
					+ getY(30) + animRH / 2 - getY(10) + getY(10), getX(284), getY(137));
			g.drawNinePatch(npStartBg, animW + animRW - getX(284)
					- getX(20), animH + getY(30) + animRH / 2 - getY(10) + getY(10),
					getX(284), getY(137));
			
			
			g.setColor(0xffcbe7f9);
			g.setTextSize(getX(24));

			g.drawString("签到第" + manager.iSignDayNum + "天", (SCREEN_WIDTH>>1)
							- getX(60), animH
							+ getY(30) + animRH / 2 - getY(10) + getY(10), 0);
			// btnSignOn swaps the sign button image. Both images are positioned using the width of
			// imgSign[12].
			if (manager.btnSignOn)
				g.drawImage(imgSign[13], (animW + animRW) / 2 - imgSign[12].getWidth() / 2
						+ getX(5), animH + animRH - imgSign[23].getHeight() - getY(10)
						+ getY(20), 0);
			else
				g.drawImage(imgSign[12], (animW + animRW) / 2 - imgSign[12].getWidth() / 2
						+ getX(5), animH + animRH - imgSign[23].getHeight() - getY(10)
						+ getY(20), 0);
			g.drawImage(imgSign[23], animW + getX(20) + getX(10), animH
					+ animRH - imgSign[23].getHeight() - getY(10) - getY(10),
					0);
			g.drawImage(imgSign[23], animW + animRW - getX(286) - getX(10)
					+ getX(10), animH + animRH - imgSign[23].getHeight() - getY(10)
					- getY(10), 0);
			g.setColor(0xffffffff);
			g.setTextSize(getX(22));
			// This is the left box, which shows the text for the current tier.
			drawSignPanelCurrStrTwo(animW + getX(20) + getX(10)
							+ imgSign[23].getWidth() + getX(20),
					animH + animRH - getY(137) - getY(10) + getY(30), 0);

			g.drawImage(imgSign[10], animW + getX(284)
					+ getX(20) - imgSign[10].getWidth() - getX(10), animH + animRH
					- imgSign[10].getHeight() - getY(10) - getY(10), 0);

			// 当前签到段位

			if (manager.iSignDayNum <= 21) {

				// The day bounds here are 21 and 90. They do not match the bounds
				// drawSignPanelCurrNameImgTwo uses for its name image, so changing one set does
				// not change the other.
				g.drawImage(imgSign[8], animW + getX(20) + getX(10)
						+ imgSign[23].getWidth() - imgSign[26].getWidth() * 2
						/ 3 - getX(8), animH + animRH - imgSign[23].getHeight() - getY(10) - getY(10)
						- getY(10), 4);
			} else if (manager.iSignDayNum > 21 && manager.iSignDayNum <= 90) {

				g.drawImage(imgSign[9], animW + getX(20) + getX(10)
						+ imgSign[23].getWidth() - imgSign[26].getWidth() * 2
						/ 3 - getX(8), animH + animRH - imgSign[23].getHeight() - getY(10) - getY(10)
						- getY(20), 4);

			} else {

				g.drawImage(imgSign[26], animW + getX(20) + getX(10)
						+ imgSign[23].getWidth() - imgSign[26].getWidth() * 2
						/ 3, animH + animRH - imgSign[23].getHeight() - getY(10) - getY(10)
						- getY(10), 4);

			}

			drawSignPanelCurrNameImgTwo(animW + getX(20) + getX(10) + getX(5)
					+ getX(8), animH + animRH
					- imgSign[23].getHeight() - getY(10) - getY(10) - getY(10)
					+ imgSign[26].getHeight(), 0);



			// 下一签到段位


			drawSignPanelNextStrTwo(animW + animRW - getX(286) + getX(10)
							+ imgSign[23].getWidth(),
					animH + animRH - getY(142) - getY(10) + getY(20) + getY(30), 0);

			// The badge in the next-tier box switches at 14 and 90. These bounds are separate from
			// the 21 and 90 used for the current-tier badge.
			if (manager.iSignDayNum <= 14) {

				g.drawImage(imgSign[8], animW + animRW - getX(286)
						- getX(10) + getX(10) + imgSign[23].getWidth()
						- imgSign[9].getWidth() * 1 / 2 - getX(8), animH + animRH
						- imgSign[23].getHeight() - getY(10) - getY(10) - getY(10), 4);
			} else if (manager.iSignDayNum > 14 && manager.iSignDayNum <= 90) {

				g.drawImage(imgSign[9], animW + animRW - getX(286)
						- getX(10) + getX(10) + imgSign[23].getWidth()
						- imgSign[9].getWidth() * 1 / 2 - getX(8), animH + animRH
						- imgSign[23].getHeight() - getY(10) - getY(10) - getY(20), 4);

			} else {

				g.drawImage(imgSign[26], animW + animRW - getX(286)
						- getX(10) + getX(10) + imgSign[23].getWidth()
						- imgSign[9].getWidth() * 1 / 2, animH + animRH
						- imgSign[23].getHeight() - getY(10) - getY(10) - getY(10), 4);

			}

			drawSignPanelNextNameImgTwo(animW + animRW - getX(286) - getX(10)
					+ getX(10) + imgSign[23].getWidth() / 2 - imgSign[1].getWidth()
					/ 2, animH + animRH
					- imgSign[23].getHeight() - getY(10) - getY(10) - getY(10)
					+ imgSign[26].getHeight(), 0);

			g.drawImage(imgSign[28], animW + animRW - getX(284)
					- getX(20) + getX(284) - imgSign[28].getWidth() + getX(3), animH + getY(30)
					+ animRH / 2 - getY(10) + getY(10) - getY(5), 0);
			g.setTextSize(getX(24));

		}
	}

	void drawSignOther() {
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);

		// 背景
		float roomTop = getY(60);
		// Despite its name, roomBottom holds the right edge x, and later code uses it as a
		// horizontal extent.
		float roomBottom = SCREEN_WIDTH - getX(20);
		float bottom = SCREEN_HEIGHT - roomTop - getY(48);// 半透明矩形区域
		float roomLeft = 0 + getX(10);
		float roomWidth = roomBottom - roomLeft;
		float roomHeight = bottom - roomTop;
		g.drawNinePatch(npRoomBg, roomLeft, roomTop, roomBottom, getY(20) + bottom);

		g.drawImage(imgSign[17], roomLeft + getX(5),
				roomTop + bottom - imgSign[17].getHeight() + getY(10),
				0);

		g.drawImage(imgSign[21], roomLeft + roomBottom
				- imgSign[21].getWidth(), roomTop + bottom
				- imgSign[17].getHeight() - getY(5) + getY(10), 0);

		// Centres the sign button vertically in the space left below the two rows of tiles, which
		// are getY(16) apart.
		g.drawImage(imgSign[12], roomBottom / 2
				- imgSign[12].getWidth() / 2 + getX(5), roomTop
				+ (bottom - (roomTop + imgSign[14].getHeight() * 2 + getY(16)))
				/ 2 + imgSign[14].getHeight() * 2 + getY(16)
				- imgSign[12].getHeight() / 2, 0);

		roomTop += getY(16);
		roomLeft += getX(10);
		roomBottom -= getX(20);

		// The visible window is exactly two tile rows tall, so the third row can only be seen by
		// scrolling.
		iRoomInfoViewH = imgSign[14].getHeight() * 2;

		// Everything drawn until cleanClip is cut to the scroll window.
		g.setClip(0, roomTop, SCREEN_WIDTH, iRoomInfoViewH);

		// iRoomInfoY is the scroll offset, added to every row position. It is passed negated to
		// drawRollBar below.
		float yTitlePos = roomTop + iRoomInfoY;
		float x = roomLeft + getX(40);
		float y = yTitlePos + (getY(4) + bottom);
		float maxValueH = 0 + (getY(4) + bottom);// 最大长度
		float lineH = getY(12);// 行间距
		float maxLinesH = Math.max(2, 3) * lineH;
		float v_x = roomBottom / 3 / 2 + roomLeft;

		g.setColor(0xffa4c5d9);

		int row = 0;
		y += lineH;
		maxValueH += lineH;

		// The grid has 3 rows of 7 days. The day number index reaches col + 1 + 14, which is 21,
		// so imgSignNum must have at least 22 entries.
		for (row = 0; row < 3; row++) {

			for (int col = 0; col < 7; col++) {

				g.drawImage(imgSign[14], x, y - getY(320), 12);
				g.drawImage(imgSign[19], x + imgSign[14].getWidth() / 4,
						y - getY(320) - imgSign[14].getHeight() / 4,
						12);
				g.drawImage(imgSign[6], x + imgSign[14].getWidth() / 4,
						y - getY(320) - imgSign[14].getHeight() / 2 + getY(10),
						12);
				g.drawImage(imgSign[7], x + imgSign[14].getWidth() / 2
						- getX(8), y - getY(320) - imgSign[14].getHeight() / 3
						+ getY(8), 12);

				if (row == 0) {
					g.drawImage(imgSignNum[col + 1], x
							+ imgSign[14].getWidth() / 3,
							y - getY(320) - imgSign[14].getHeight() / 3,
							12);
				} else if (row == 1) {
					g.drawImage(imgSignNum[col + 1 + 7], x
							+ imgSign[14].getWidth() / 3,
							y - getY(320) - imgSign[14].getHeight() / 3,
							12);
				} else if (row == 2) {
					g.drawImage(imgSignNum[col + 1 + 14], x
							+ imgSign[14].getWidth() / 3,
							y - getY(320) - imgSign[14].getHeight() / 3,
							12);
				}

				// Columns advance by one seventh of roomWidth. After each row, x resets to the
				// first column and y moves down by one tile height.
				x += roomWidth / 7;
			}
			x = roomLeft + getX(40);
			y += imgSign[14].getHeight();
			maxValueH += lineH;
		}
		float valueH = getY(4) + y;
		// Sets the scroll limit, which grows by one lineH for each row plus the start offset.
		iRoomInfoMaxH = (int) (getY(4) + maxValueH);
		g.cleanClip();
		g.drawRollBar((int) (roomLeft + roomBottom - getX(6)),
				(int) roomTop, (int) getX(4), iRoomInfoViewH,
				-iRoomInfoY, iRoomInfoViewH, iRoomInfoMaxH);

		g.drawImage(imgSign[24], SCREEN_WIDTH>>1, roomTop - getY(50), 4);
	}

	/**
	 * Draws the sign-in reward list, with one row per entry up to signPackageListLenth.
	 */
	void drawSignPackage() {
		drawBg();
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);

		float panelTop = getY(74);
		float panelW = SCREEN_WIDTH;
		float panelH = SCREEN_HEIGHT - panelTop;

		g.drawNinePatch(npMenuBg, 0, panelTop, panelW, panelH);
		float tabX = SCREEN_WIDTH - getX(480);
		float tabY = getY(28);
		float tabW = getX(146);
		float tabH = getY(48);

		// Only one tab is drawn. Tab i uses imgSignPackage[2*i] when selected and
		// imgSignPackage[2*i + 1] otherwise.
		for (int i = 0; i < 1; i++) {
			if (i == iTaskTab) {//当前
				g.drawNinePatch(npTabhigh, tabX, tabY-getY(3), tabW, tabH);
				g.drawImage(imgSignPackage[i<<1], tabX + tabW / 2, tabY
						+ tabH / 2, 12);
			} else {
					g.drawNinePatch(npTabNormal, tabX, tabY-getY(3), tabW, tabH);
					g.drawImage(imgSignPackage[(i<<1)+1], tabX + tabW / 2,
							tabY + tabH / 2, 12);
				}
			tabX += getX(16) + tabW;
		}

		float itemX = getX(25), itemY = tabY + tabH + iTaskY, itemW = SCREEN_WIDTH
				- itemX * 2;
		float itemH = getY(88);
		// The full list height is the number of entries times itemH. For example, 5 entries at a
		// row height of 88 give 440. Scrolling is limited against this value.
		iTaskMaxH = (int) (signPackageListLenth * itemH);
		g.setClip(0, getY(76), SCREEN_WIDTH, SCREEN_HEIGHT - getY(124));
		// An empty list shows a message in place of any rows.
		if (signPackageListLenth == 0) {
			g.drawString("没有消息", SCREEN_WIDTH>>1, itemY + getY(10),
					4);
		} else {
			for (int i = 0; i < signPackageListLenth; i++) {
				// signPackageValue is indexed only by row. The title and content arrays are also
				// indexed by iTaskTab.
				String title = signPackageInfo[iTaskTab][i];
				String txt2 = signPackageValue[i];
				String txt3 = signPackageContent[iTaskTab][i];
				g.drawNinePatch(npShopBg, 0, itemY, SCREEN_WIDTH, itemH);

				// The first half of the list gets imgSign[8] and the rest imgSign[9]. With an odd
				// count, the middle row falls in the second half. For example, with 5 rows, rows 0
				// and 1 get imgSign[8].
				if (i < signPackageListLenth / 2)
					g.drawImage(imgSign[8], getX(20) + itemX, getY(42)
							+ itemY, 12);
				else {
					g.drawImage(imgSign[9], getX(20) + itemX, getY(42)
							+ itemY, 12);

				}

				g.setColor(0xffcbe7f9);
				g.setTextSize(getX(28));

				g.drawString(title, getX(74) + itemX, getY(12) + itemY,
						0);
				g.setColor(0xffc9a913);
				g.setTextSize(getX(22));
				g.drawString(txt2, getX(74) + itemX, getY(52) + itemY,
						0);
				g.setColor(0xffc9a913);
				g.setTextSize(getX(20));
				g.drawString(txt3, getX(74) + itemX + getX(180) - getX(20) + getX(10), getY(12)
						+ itemY, 0);
				if (isGetSignPackage(i)) {// 是否完成

					// The finished flags are offset by one, so row i reads index i + 1. The array
					// needs signPackageListLenth + 1 entries per tab. A value of 0 means the
					// reward is still claimable.
					if (iSignPackageTaskFinished[iTaskTab][i + 1] == 0) {
						g.drawNinePatch(npButton0, getX(550) + itemX + getX(10), itemY
										+ getY(22), getX(174), getY(48));
						g.drawImage(imgUi[11], getX(637) + itemX + getX(10), getY(46)
								+ itemY - getY(4), 12);// 领取

						// The pressed highlight is drawn only over a claimable button.
						if (i == iShopPressIdx) {
							g.drawNinePatch(npButton_high, getX(550) + itemX + getX(10),
									itemY + getY(22), getX(174), getY(48));
						}
					} else {
						g.drawImage(imgUi[12], getX(637) + itemX + getX(10), getY(46)
								+ itemY - getY(4), 12);// 已领取
					}
				} else {
					g.drawNinePatch(npButton0_no, getX(550) + itemX + getX(10), itemY
							+ getY(22), getX(174), getY(48));
					g.drawImage(imgUi[31], getX(637) + itemX + getX(10), getY(46)
							+ itemY - getY(4), 12);
				}
				itemY += itemH;
			}
		}
		g.cleanClip();
		g.drawRollBar((int) (SCREEN_WIDTH - getX(20)), (int) getY(76), (int) getX(10),
				(int) (SCREEN_HEIGHT - getY(124)), -iTaskY, (int) (SCREEN_HEIGHT - getY(124)),
				iTaskMaxH);

		// 金币
		drawShopMoney();

		g.setTextSize(getX(24));
	}

	// 每日签到段位换图
	void drawSignPanelCurrNameImg(float x, float y, int anchor) {

		// Picks the tier name image from iSignDayNum, in bands of 3 days up to 15, then up to 30,
		// then up to 90. Counts of 0 or below fall into the first band.
		if (manager.iSignDayNum <= 3) {
			g.drawImage(imgSign[0], x, y, anchor);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 6) {
			g.drawImage(imgSign[29], x, y, anchor);
		} else if (manager.iSignDayNum > 6 && manager.iSignDayNum <= 9) {
			g.drawImage(imgSign[30], x, y, anchor);
		} else if (manager.iSignDayNum > 9 && manager.iSignDayNum <= 12) {
			g.drawImage(imgSign[31], x, y, anchor);
		} else if (manager.iSignDayNum > 12 && manager.iSignDayNum <= 15) {
			g.drawImage(imgSign[32], x, y, anchor);
		} else if (manager.iSignDayNum > 15 && manager.iSignDayNum <= 30) {
			g.drawImage(imgSign[33], x, y, anchor);
		} else if (manager.iSignDayNum > 30 && manager.iSignDayNum <= 90) {
			g.drawImage(imgSign[34], x, y, anchor);
		} else {
			// The last image is shifted left by getX(8) to line it up.
			g.drawImage(imgSign[5], x - getX(8), y, anchor);
		}

	}

	/**
	 * This variant uses bands ending at 3, 7, 14, 21, 40, 60 and 100. Counts above 60 all show
	 * imgSign[5].
	 */
	void drawSignPanelCurrNameImgTwo(float x, float y, int anchor) {

		if (manager.iSignDayNum <= 3) {
			g.drawImage(imgSign[0], x, y, anchor);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 7) {
			g.drawImage(imgSign[1], x, y, anchor);
		} else if (manager.iSignDayNum > 7 && manager.iSignDayNum <= 14) {
			g.drawImage(imgSign[2], x, y, anchor);
		} else if (manager.iSignDayNum > 14 && manager.iSignDayNum <= 21) {
			g.drawImage(imgSign[35], x, y, anchor);
		} else if (manager.iSignDayNum > 21 && manager.iSignDayNum <= 40) {
			// The larger tier images are shifted left by 5 or 10 scaled pixels so they stay
			// aligned.
			g.drawImage(imgSign[3], x - getX(5), y, anchor);

		} else if (manager.iSignDayNum > 40 && manager.iSignDayNum <= 60) {
			g.drawImage(imgSign[4], x - getX(10), y, anchor);

		} else if (manager.iSignDayNum > 60 && manager.iSignDayNum <= 100) {
			g.drawImage(imgSign[5], x - getX(10), y, anchor);

		} else {
			g.drawImage(imgSign[5], x - getX(10), y, anchor);
		}

	}

	// Drawing code for the sign-in panel (prize coin text, fee text and prize images by day)
	// and the falling-snow effect.
	
	
	/**
	 * Shows the coin and fee prize for the current sign-in tier. Tiers end at days 3, 6, 9, 12,
	 * 15, 30 and 90 and map to indexes 0 to 6, so both prize arrays need at least 7 entries. A
	 * coin value of 0 draws an empty line instead of "金币0".
	 */
	void drawSignPanelCurrStr(float dx, float dy, int xPos) {
		// Only iPrizeCoin is checked, so iPrizeFee must be filled whenever iPrizeCoin is.
		if(iPrizeCoin==null)return;
		if (manager.iSignDayNum <= 3) {
			g.drawString(iPrizeCoin[0] == 0 ? "" : "金币" + iPrizeCoin[0], dx, dy, xPos);
			// The fee is stored in hundredths and shown as a float, so 150 prints as 1.5 and 100
			// prints as 1.0.
			g.drawString("话费券" + iPrizeFee[0] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 6) {
			g.drawString(iPrizeCoin[1] == 0 ? "" : "金币" + iPrizeCoin[1], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[1] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 6 && manager.iSignDayNum <= 9) {
			g.drawString(iPrizeCoin[2] == 0 ? "" : "金币" + iPrizeCoin[2], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[2] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 9 && manager.iSignDayNum <= 12) {
			g.drawString(iPrizeCoin[3] == 0 ? "" : "金币" + iPrizeCoin[3], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[3] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 12 && manager.iSignDayNum <= 15) {
			g.drawString(iPrizeCoin[4] == 0 ? "" : "金币" + iPrizeCoin[4], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[4] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 15 && manager.iSignDayNum <= 30) {
			g.drawString(iPrizeCoin[5] == 0 ? "" : "金币" + iPrizeCoin[5], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[5] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 30 && manager.iSignDayNum <= 90) {
			g.drawString(iPrizeCoin[6] == 0 ? "" : "金币" + iPrizeCoin[6], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[6] / 100F + "元", dx, dy + getY(30), xPos);
		} else {
			// Past day 90 the current tier has no prize entry, so a single line is drawn, moved
			// down 10 units to sit between the two usual rows.
			g.drawString("无限金币等你拿!", dx, dy + getY(10), xPos);
		}
	}
	
	/**
	 * Coin-only variant with its own tier ends at days 3, 7, 14, 21, 40, 60 and 100. These must
	 * stay in step with drawSignPanelNextNameImgTwo and drawSignPanelNextStrTwo, which split days
	 * the same way.
	 */
	void drawSignPanelCurrStrTwo(float dx, float dy, int xPos) {
		if(iPrizeCoin==null)return;
		
		if (manager.iSignDayNum <= 3) {
			g.drawString(iPrizeCoin[0] == 0 ? "" : "金币" + iPrizeCoin[0], dx, dy, xPos);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 7) {
			g.drawString(iPrizeCoin[1] == 0 ? "" : "金币" + iPrizeCoin[1], dx, dy, xPos);
		} else if (manager.iSignDayNum > 7 && manager.iSignDayNum <= 14) {
			g.drawString(iPrizeCoin[2] == 0 ? "" : "金币" + iPrizeCoin[2], dx, dy, xPos);
		} else if (manager.iSignDayNum > 14 && manager.iSignDayNum <= 21) {
			g.drawString(iPrizeCoin[3] == 0 ? "" : "金币" + iPrizeCoin[3], dx, dy, xPos);
		} else if (manager.iSignDayNum > 21 && manager.iSignDayNum <= 40) {
			g.drawString(iPrizeCoin[4] == 0 ? "" : "金币" + iPrizeCoin[4], dx, dy, xPos);
		} else if (manager.iSignDayNum > 40 && manager.iSignDayNum <= 60) {
			g.drawString(iPrizeCoin[5] == 0 ? "" : "金币" + iPrizeCoin[5], dx, dy, xPos);
		} else if (manager.iSignDayNum > 60 && manager.iSignDayNum <= 100) {
			g.drawString(iPrizeCoin[6] == 0 ? "" : "金币" + iPrizeCoin[6], dx, dy, xPos);
		} else {
			g.drawString("无限金币等你拿!", dx, dy + getY(10), xPos);
		}
	}
	
		
	/**
	 * Picks the next-tier title image. Days 1 to 30 use imgSign[29] to [34]. Later days fall back
	 * to imgSign[5], shifted left by 12 scaled units.
	 */
	void drawSignPanelNextNameImg(float dx, float dy, int xPos) {
		if (manager.iSignDayNum <= 3) {
			g.drawImage(imgSign[29], dx, dy, xPos);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 6) {
			g.drawImage(imgSign[30], dx, dy, xPos);
		} else if (manager.iSignDayNum > 6 && manager.iSignDayNum <= 9) {
			g.drawImage(imgSign[31], dx, dy, xPos);
		} else if (manager.iSignDayNum > 9 && manager.iSignDayNum <= 12) {
			g.drawImage(imgSign[32], dx, dy, xPos);
		} else if (manager.iSignDayNum > 12 && manager.iSignDayNum <= 15) {
			g.drawImage(imgSign[33], dx, dy, xPos);
		} else if (manager.iSignDayNum > 15 && manager.iSignDayNum <= 30) {
			g.drawImage(imgSign[34], dx, dy, xPos);
		} else {
			g.drawImage(imgSign[5], dx - getX(12), dy, xPos);
		}
	}
	
	/**
	 * The image for the second tier scheme. Its indexes are not in order, with 35 used for days 8
	 * to 14. The x shifts keep the wider images lined up.
	 */
	void drawSignPanelNextNameImgTwo(float dx, float dy, int xPos) {
		
		if (manager.iSignDayNum <= 3) {
			g.drawImage(imgSign[1], dx, dy, xPos);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 7) {
			g.drawImage(imgSign[2], dx, dy, xPos);
		} else if (manager.iSignDayNum > 7 && manager.iSignDayNum <= 14) {
			g.drawImage(imgSign[35], dx, dy, xPos);
		}else if (manager.iSignDayNum > 14 && manager.iSignDayNum <= 21) {
			g.drawImage(imgSign[3], dx-getX(5), dy, xPos);
		}else if (manager.iSignDayNum > 21 && manager.iSignDayNum <= 40) {
			g.drawImage(imgSign[4], dx-getX(10), dy, xPos);
		}else if (manager.iSignDayNum > 40 && manager.iSignDayNum <= 60) {
			g.drawImage(imgSign[5], dx-getX(10), dy, xPos);
		}else if (manager.iSignDayNum > 60 && manager.iSignDayNum <= 100) {
			g.drawImage(imgSign[5], dx-getX(10), dy, xPos);
		}else {
			g.drawImage(imgSign[5], dx - getX(12), dy, xPos);
		}
	}
	
	/**
	 * Shows the prize of the tier after the current one, so it reads index n+1 and needs the same
	 * 7 entries. Past day 30 there is no next tier and a "more to come" message is drawn on two
	 * lines.
	 */
	void drawSignPanelNextStr(float dx, float dy, int xPos) {
		if(iPrizeCoin==null||iPrizeCoin.length==0)return;
		
		if (manager.iSignDayNum <= 3) {
			g.drawString(iPrizeCoin[1] == 0 ? "" : "金币" + iPrizeCoin[1], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[1] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 6) {
			g.drawString(iPrizeCoin[2] == 0 ? "" : "金币" + iPrizeCoin[2], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[2] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 6 && manager.iSignDayNum <= 9) {
			g.drawString(iPrizeCoin[3] == 0 ? "" : "金币" + iPrizeCoin[3], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[3] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 9 && manager.iSignDayNum <= 12) {
			g.drawString(iPrizeCoin[4] == 0 ? "" : "金币" + iPrizeCoin[4], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[4] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 12 && manager.iSignDayNum <= 15) {
			g.drawString(iPrizeCoin[5] == 0 ? "" : "金币" + iPrizeCoin[5], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[5] / 100F + "元", dx, dy + getY(30), xPos);
		} else if (manager.iSignDayNum > 15 && manager.iSignDayNum <= 30) {
			g.drawString(iPrizeCoin[6] == 0 ? "" : "金币" + iPrizeCoin[6], dx, dy, xPos);
			g.drawString("话费券" + iPrizeFee[6] / 100F + "元", dx, dy + getY(30), xPos);
		} else {
			g.drawString("后期礼包,", dx, dy, xPos);
			g.drawString("敬请期待！", dx, dy + getY(30), xPos);
		}
	}
	
	/**
	 * The next-tier coins for the second tier scheme. It stops at day 60, one tier earlier than
	 * drawSignPanelCurrStrTwo, because index 6 is the last prize.
	 */
	void drawSignPanelNextStrTwo(float dx, float dy, int xPos) {
		if(iPrizeCoin==null)return;
		if (manager.iSignDayNum <= 3) {
			g.drawString(iPrizeCoin[1] == 0 ? "" : "金币" + iPrizeCoin[1], dx, dy, xPos);
		} else if (manager.iSignDayNum > 3 && manager.iSignDayNum <= 7) {
			g.drawString(iPrizeCoin[2] == 0 ? "" : "金币" + iPrizeCoin[2], dx, dy, xPos);
		} else if (manager.iSignDayNum > 7 && manager.iSignDayNum <= 14) {
			g.drawString(iPrizeCoin[3] == 0 ? "" : "金币" + iPrizeCoin[3], dx, dy, xPos);
		} else if (manager.iSignDayNum > 14 && manager.iSignDayNum <= 21) {
			g.drawString(iPrizeCoin[4] == 0 ? "" : "金币" + iPrizeCoin[4], dx, dy, xPos);
		} else if (manager.iSignDayNum > 21 && manager.iSignDayNum <= 40) {
			g.drawString(iPrizeCoin[5] == 0 ? "" : "金币" + iPrizeCoin[5], dx, dy, xPos);
		} else if (manager.iSignDayNum > 40 && manager.iSignDayNum <= 60) {
			g.drawString(iPrizeCoin[6] == 0 ? "" : "金币" + iPrizeCoin[6], dx, dy, xPos);
		}  else {
			g.drawString("后期礼包,", dx, dy, xPos);
			g.drawString("敬请期待！", dx, dy + getY(30), xPos);
		}
	}
	
	void drawSnow() {
		// The pool of 50 flakes is created lazily on the first draw, each with a random type from
		// getRand(4) that picks its image.
		if (snowList == null) {
			snowList = new ImgEff[50];
			for (int i = 0; i < 50; i++) {
				snowList[i] = new ImgEff(getRand(4));
			}
		}

		// Only the first iSnowIdx flakes are drawn and moved; addSnow() raises the count over
		// frames so snow builds up instead of all 50 appearing at once.
		for (int i = 0; i < iSnowIdx; i++) {
			ImgEff obj = snowList[i];
			// Flake images sit at imgUi[65] onward, one per type, so the types from getRand(4)
			// must stay within that run of the array.
			g.drawImage(imgUi[obj.type + 65], obj.x, obj.y, 12);
			obj.x = obj.x + obj.spdx;
			obj.y = obj.y + obj.spdy;

			// Flakes that leave the screen start over
			if (obj.x < 0 || obj.x > SCREEN_WIDTH || obj.y > SCREEN_HEIGHT) {
				resetSnowPos(obj);
			}
		}
		addSnow();
	}

	void drawSubRoom() {
		byte[] img = new byte[] { 7, 8 };// 房间图标index
		float xBound = getX(16), yBound = getY(10);
		// The local copy shadows the field, so choosing the double or score table here never
		// changes this.iCoinRoom.
		int[][] iCoinRoom = this.iCoinRoom;
		if (manager.iRoomIdx == 1)
			iCoinRoom = iDoubleRoom;
		// 积分房界面显示规则
		if (bOpenScoreRoom&&manager.iRoomIdx==4) {
			iCoinRoom = iScoreRoom;
		}
		float ww = SCREEN_WIDTH - getX(20), hh = SCREEN_HEIGHT - getY(68);
		float xx = (SCREEN_WIDTH - ww) / 2f, yy = (SCREEN_HEIGHT - hh) / 2f;
		// Two items fit across the panel; five horizontal bounds are removed first. With ww = 1000
		// and xBound = 16 each item is (1000 - 80) / 2 = 460 wide.
		float width = (ww - xBound * 3 - xBound * 2) / 2;
		// Two item rows fit vertically after three bounds and a getY(76) header are removed.
		float height = (hh - yBound * 3 - getY(76)) / 2;
		// 显示子菜单
		g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0x66000000);
		g.setColor(0xff000000);
		g.drawNinePatch(npRoomSubBg, xx, yy, ww, hh);

		btnClose.setRect(SCREEN_WIDTH - npClose.getWidth(), yy - getY(22),//房间的关闭按钮
				npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);
		if (bOpenScoreRoom) {
			if (manager.iRoomIdx == 4) {
				g.drawImage(imgRoom[11], SCREEN_WIDTH >> 1, yy, 12);
			} else {
				// img has only two entries, so outside the score room branch manager.iRoomIdx must
				// be 0 or 1 here.
				g.drawImage(imgRoom[img[manager.iRoomIdx]], SCREEN_WIDTH >> 1, yy, 12);
			}
		} else {
			g.drawImage(imgRoom[img[manager.iRoomIdx]], SCREEN_WIDTH >> 1, yy, 12);
		}

		//房间内容
		float x = xx + xBound;
		float y = yy + yBound + getY(44);
		String[] room = { "\u5e95\u6ce8", "\u62a5\u540d\u8d39" };
		String[] ba = { "2\u767e~1\u4e07\u91d1\u5e01", "6\u5343~8\u4e07\u91d1\u5e01", "5\u4e07~25\u4e07\u91d1\u5e01", "20\u4e07\u91d1\u5e01\u4ee5\u4e0a" };
//显示各个子房间的内容
		for (int i = 0; i < iCoinRoom.length; i++) {
			g.drawNinePatch(npRoomSubItemBg, x, y, width, height);
			int icon = iSubRoomLvIdx[manager.iRoomIdx][i];
			g.drawImage(imgSubRoom[icon], x + getX(30), y + getY(20), 0);
			g.setColor(0xffd8e4d8);
			if (bOpenScoreRoom) {
				if (manager.iRoomIdx == 4) {
					g.drawString("\u5e95\u6ce8", x + getX(16), y + getY(80)
							+ (height - getY(96)) / 2, 8);
				} else
					g.drawString(room[manager.iRoomIdx], x + getX(16), y + getY(80)
							+ (height - getY(96)) / 2, 8);
			} else {
				g.drawString(room[manager.iRoomIdx], x + getX(16), y + getY(80)
						+ (height - getY(96)) / 2, 8);
			}
			if (bOpenScoreRoom) {
				if (manager.iRoomIdx == 4) {
					g.drawNumber(imgUi, 51,
							"" + getValue(iCoinRoom[i][0]), 10, x + getX(16)
									+ getX(24) * 3, y + getY(80)
									+ (height - getY(96)) / 2, 0x08);
				} else
					if(i == 3 && manager.iRoomIdx == 1){g.drawNumber(imgUi, 51,
							"20", 10, x + getX(16)
							+ getX(24) * 3, y + getY(80)
							+ (height - getY(96)) / 2, 0x08);
					g.drawString("\u4e07", x + getX(16) + getX(24) * 3+getX(50), y + getY(80)
							+ (height - getY(96)) / 2, 8);
					}
					else{
						g.drawNumber(imgUi, 51,
								"" + getValue(iCoinRoom[i][0]), 10, x + getX(16)
								+ getX(24) * 3, y + getY(80)
								+ (height - getY(96)) / 2, 0x08);}
			} else {
				if(i == 3 && manager.iRoomIdx == 1){
					g.drawNumber(imgUi, 51,
							"20", 10, x + getX(16)
							+ getX(24) * 3, y + getY(80)
							+ (height - getY(96)) / 2, 0x08);
					g.drawString("\u4e07", x + getX(16) + getX(24) * 3+getX(50), y + getY(80)
							+ (height - getY(96)) / 2, 8);
					}
					else{
						g.drawNumber(imgUi, 51,
								"" + getValue(iCoinRoom[i][0]), 10, x + getX(16)
								+ getX(24) * 3, y + getY(80)
								+ (height - getY(96)) / 2, 0x08);}
			}

			// Only room 0 takes its right-hand text from the fixed ba strings; the other rooms
			// build it from column 1 or 2 of the room table.
			if (manager.iRoomIdx == 0) {
				g.drawString(ba[i], x + width - getX(16), y + getY(80)
						+ (height - getY(96)) / 2, 9);
			} else {
				if (bOpenScoreRoom) {
					if (manager.iRoomIdx == 4) {
						g.drawString(getCoinString(getValue(iCoinRoom[i][2]))
										+ "\u79ef\u5206\u4ee5\u4e0a", x + width - getX(16), y + getY(80)
										+ (height - getY(96)) / 2, 9);
					} else if (i != 2 && i != 3) {
						g.drawString(getCoinString(getValue(iCoinRoom[i][1]))
										+ "\u91d1\u5e01\u4ee5\u4e0a", x + width - getX(16), y + getY(80)
										+ (height - getY(96)) / 2, 9);
					} else {
						g.drawString(getCoinString(getValue(iCoinRoom[i][2]))
										+ "\u79ef\u5206\u4ee5\u4e0a", x + width - getX(16), y + getY(80)
										+ (height - getY(96)) / 2, 9);
					}
				} else {
					if (i != 2 && i != 3) {
						g.drawString(getCoinString(getValue(iCoinRoom[i][1]))
										+ "\u91d1\u5e01\u4ee5\u4e0a", x + width - getX(16), y + getY(80)
										+ (height - getY(96)) / 2, 9);
					} else {
						g.drawString(getCoinString(getValue(iCoinRoom[i][2]))
										+ "\u79ef\u5206\u4ee5\u4e0a", x + width - getX(16), y + getY(80)
										+ (height - getY(96)) / 2, 9);
					}
				}
			}
			// 选中
			if (this.iRoomIdx == i) {
				g.drawNinePatch(npRoomSubBg_high, x, y, width, height);
			}
			// 显示图标
			if (bOpenScoreRoom) {
				if (manager.iRoomIdx != 4) {
					float tx = x + width - getX(16);
					// Icons are placed from the right edge toward the left, getX(52) apart; a -1
					// entry is skipped and takes no space.
					for (int j = 0; j < iSubRoomIcon[manager.iRoomIdx][i].length; j++) {
						byte iBn = iSubRoomIcon[manager.iRoomIdx][i][j];
						if (iBn != -1) {
							float yyy = 0;
							// In room 1 the second icon is drawn getY(30) lower than the others.
							if (j == 1 && manager.iRoomIdx == 1) {
								yyy = getY(30);
							}
							g.drawImage(imgSubRoom[iBn], tx, y - getY(8)
									+ yyy, 1);
							tx -= getX(52);
						}
					}
				}
			} else {
				float tx = x + width - getX(16);
				for (int j = 0; j < iSubRoomIcon[manager.iRoomIdx][i].length; j++) {
					byte iBn = iSubRoomIcon[manager.iRoomIdx][i][j];
					if (iBn != -1) {
						float yyy = 0;
						if (j == 1 && manager.iRoomIdx == 1) {
							yyy = getY(30);
						}
						g.drawImage(imgSubRoom[iBn], tx, y - getY(8) + yyy, 1);
						tx -= getX(52);
					}
				}
			}
			x += width + xBound;
			// Items are laid out two per row: after each odd index x goes back to the left edge
			// and y moves down one item height plus half a bound. With four rooms this gives a 2x2
			// grid.
			if ((1 & i) == 1) {
				x = xx + xBound;
				y += height + yBound / 2;
			}
		}
		g.drawString("\u95ee\u9898\u70ed\u7ebf:12345678900", xx + ww - getX(280), yy + getY(8),
				0);
	}

	void drawSuperGift() {
		// 背景
		g.drawNinePatch(npPokerSelect, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		g.drawImage(imgSuperGift[0], SCREEN_WIDTH >> 1, SCREEN_HEIGHT >> 1, 12);
		// The close button is placed inside the top-right corner of the centred gift image,
		// getX(30) in from the right edge and getY(20) down from the top.
		btnClose.setRect(SCREEN_WIDTH / 2 + imgSuperGift[0].getWidth() / 2
				- npClose.getWidth() - getX(30), SCREEN_HEIGHT / 2
				- imgSuperGift[0].getHeight() / 2 + getY(20), npClose.getWidth(), npClose.getHeight());
		btnClose.draw(g);

	}

	void drawTask() {

		// 背景
		drawBg();
		btnBack.setRect(0,0,npBack2.getWidth(),npBack2.getHeight());
		btnBack.draw(g);
		float y = getY(74), width = SCREEN_WIDTH, height = SCREEN_HEIGHT - y;

		g.drawNinePatch(npMenuBg, 0, y, width, height);
		width = getX(146);
		height = getY(48);
		float x = SCREEN_WIDTH - getX(480), yy = getY(28);// 设置选项卡
		for (int i = 0; i < 2; i++) {// 选项卡
			if (i == iTaskTab) {// 选中
				g.drawNinePatch(npTabhigh, x - getX(50), yy - getY(3), width,
						height);
				g.drawImage(imgTask[(i << 1)], x + width / 2 - getX(50), yy+height/2, 12);
			} else {
				g.drawNinePatch(npTabNormal, x - getX(50), yy - getY(3), width,
						height);
				g.drawImage(imgTask[(i << 1) + 1], x + width / 2 - getX(50), yy+height/2, 12);
			}
			x += getX(16) + width;
		}

		float xx = getX(25), yyy = yy + height + iTaskY;// 详细数据
		width = SCREEN_WIDTH - xx * 2;
		height = getY(88);
		// The festival tab adds three fixed default rows before the server tasks, so both the
		// scroll height and the loop count use iFestivalTaskNum + 3.
		int iTempTaskNum = iFestivalTaskNum;
		// 节日活动页多出三条默认任务
		if (iTaskTab == 1) {
			iTaskMaxH = (int) ((iTempTaskNum + 3) * height);
		} else {
			// The scroll height for tab 0 counts only taskInfo rows, not the two tiered rows that
			// are drawn on top of them.
			iTaskMaxH = (int) (taskInfo[iTaskTab].length * height);
		}
		// Rows are clipped to the list area so rows scrolled by iTaskY do not draw over the tab
		// bar; cleanClip must run before the scroll bar and money are drawn.
		g.setClip(0, getY(76), SCREEN_WIDTH, SCREEN_HEIGHT - getY(124));
		switch (iTaskTab) {
		case 0:
			// Tab 0 puts the two tiered tasks from the _1_5 arrays first, then the tab's regular
			// tasks shifted by 2. iSuccTask must cover every row, since it is indexed by i.
			for (int i = 0; i < taskInfo[iTaskTab].length + taskInfo_1_5.length; i++) {
				String desc;
				String info;
				// 阶梯任务
				if (i == 0 || i == 1) {
					desc = taskInfo_1_5[i];
					// taskValue arrays hold two ints per task: [2j] is the reward and [2j+1] is
					// the target count shown as "progress/target".
					info = "\u5956\u52b1\uff1a " + taskValue_1_5[(i << 1)]	+ " \u91d1\u5e01";
				} else {
					desc = taskInfo[iTaskTab][i - 2];
					info = "\u5956\u52b1\uff1a " + taskValue[iTaskTab][((i - 2) << 1)] + " \u91d1\u5e01";
				}
				String scount = iSuccTask[i] + "\u6210\u5c31\u5206";
				g.setTextSize(getX(24));
				g.drawNinePatch(npShopBg, 0, yyy, SCREEN_WIDTH, height);
				g.setColor(0xffcbe7f9);
				g.drawString(desc, xx + getX(34), yyy + getY(12), 0);
				g.setColor(0xffc9a913);
				g.drawString(info + "\u3001", xx + getX(34), yyy + getY(44), 0);
				g.drawString(scount, xx + getX(34) + getX(180),yyy + getY(44), 0);
				if (i != 0&&i != 1) {
					int j = i - 2;
					// iTaskFinished holds two ints per task: [2j] == -1 means the task is done,
					// otherwise it is the progress so far; [2j+1] == 0 means the reward has not
					// been claimed yet, so the claim button is shown.
					if (iTaskFinished[iTaskTab][(j << 1)] == -1) {//任务完成
						if (iTaskFinished[iTaskTab][((j) << 1) + 1] == 0) {
							g.drawNinePatch(npButton0, xx + getX(550), yyy
									+ getY(22), getX(174), getY(48));
							g.drawImage(imgUi[11], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
							// iShopPressIdx is compared with j, the index after the 2 is taken
							// off, so a press on a tiered row and a press on a regular row with
							// the same j both light up.
							if (j == iShopPressIdx) {
								g.drawNinePatch(npButton_high, xx + getX(550),
										yyy + getY(22), getX(174), getY(48));
							}
						} else {
							g.drawImage(imgUi[12], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
						}
					} else {

						g.setColor(0xffc9a913);
						g.drawString(iTaskFinished[iTaskTab][(j << 1)] + "/"
								+ taskValue[iTaskTab][((j) << 1) + 1], xx
								+ getX(637), yyy + getY(28), 4);
					}
				}else if(i == 0 || i == 1){
					int j=i;
					if (iTaskFinished_1_5[(j << 1)] == -1) {//任务完成
						if (iTaskFinished_1_5[((j) << 1) + 1] == 0) {
							g.drawNinePatch(npButton0, xx + getX(550), yyy
									+ getY(22), getX(174), getY(48));
							g.drawImage(imgUi[11], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
							if (j == iShopPressIdx) {
								g.drawNinePatch(npButton_high, xx + getX(550),
										yyy + getY(22), getX(174), getY(48));
							}
						} else {
							g.drawImage(imgUi[12], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
						}
					} else {

						g.setColor(0xffc9a913);
						g.drawString(iTaskFinished_1_5[(j << 1)] + "/"
								+ taskValue_1_5[(j << 1) + 1], xx
								+ getX(637), yyy + getY(28), 4);
					}
				}
				yyy += height;
			}
			break;
		// 节日活动内容
		case 1:	
			String[] type = {":\u91d1\u5e01", ":\u79ef\u5206", ":\u6210\u5c31\u5206", ":\u4e2a\u9053\u5177",":VIP\u7ecf\u9a8c" };
			for (int i = 0; i < iTempTaskNum+3; i++) {
				if (i == 0 ||i == 1||i == 2) {
					g.drawNinePatch(npShopBg, 0, yyy, SCREEN_WIDTH, height);
					g.setColor(0xffcbe7f9);
					g.setTextSize(getX(28));
					g.drawString(defaultInfoM[i], xx + getX(15), yyy + getY(12) + getY(20) - getY(20), 0);
					g.setTextSize(getX(24));
					g.setColor(0xffc9a913 );
					g.drawString(defaultInfo1[i], xx + getX(15), yyy + getY(12) + getY(20) + getY(20), 0);
						
					g.setTextSize(getX(24));
					if (isDefaultFestivalGet[i] == 1) {// 任务完成
						if (isDefaultFestivalFinished[i] == 0) {
							g.drawNinePatch(npButton0, xx + getX(550), yyy
									+ getY(22), getX(174), getY(48));
							g.drawImage(imgUi[11], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
						} else {
							g.drawImage(imgUi[12], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
						}
					} else {
						g.drawNinePatch(npButton0_no, xx + getX(550), yyy
								+ getY(22), getX(174), getY(48));
						g.drawImage(imgUi[31], xx + getX(637),
								yyy + getY(46) - getY(4), 12);
					}
					yyy += height;
				} else {
					g.drawNinePatch(npShopBg, 0, yyy, SCREEN_WIDTH, height);
					g.setColor(0xffcbe7f9);
					g.setTextSize(getX(30));
					// Server festival tasks start after the three default rows, so they are
					// indexed from i - 3.
					int bIndex = i - 3;
					g.drawString(iFestivalTaskName[bIndex], xx + getX(15), yyy
							+ getY(12) + getY(20), 0);
					// The start and end times are drawn only when a start time exists; a null end
					// time beside a non-null start would be passed to drawString.
					if (serFestivalStartTaskTime[bIndex] != null) {
						g.setColor(0xffc9a913);
						g.setTextSize(getX(24));
						// 本期时间
						g.drawString("\u8d77\u59cb\u65f6\u95f4:", xx + getX(15) + getX(180), yyy
								+ getY(12) + getY(20), 0);
						g.drawString(serFestivalStartTaskTime[bIndex], xx+ getX(15)+ getX(280), yyy + getY(12), 0);// 开始时间
						g.drawString(serFestivalEndTaskTime[bIndex], xx+ getX(15)+ getX(280), yyy + getY(12) + getY(20)+ getY(20), 0);// 截止时间
					}
					g.setTextSize(getX(24));
					// When isFestivalTaskInvalid returns false, the row shows imgUi[77] and no
					// button, and the finished and claim checks are skipped.
					if (!isFestivalTaskInvalid(iFestTaskPressIdx[bIndex])) {
						g.drawImage(imgUi[77], xx + getX(637),
								yyy + getY(46) - getY(4), 12);
					} else {
						if (isFestivalTaskFinished(bIndex)) {// 任务完成
							if (isFestivalFinished[bIndex] != 1) {
								g.drawNinePatch(npButton0, xx + getX(550), yyy
										+ getY(22), getX(174), getY(48));
								g.drawImage(imgUi[11], xx + getX(637),
										yyy + getY(46) - getY(4), 12);
								if (bIndex == iShopPressIdx) {
									g.drawNinePatch(npButton_high, xx
											+ getX(550), yyy + getY(22),
											getX(174), getY(48));
								}
							} else {
								g.drawImage(imgUi[12], xx + getX(637),
										yyy + getY(46) - getY(4), 12);
							}
						} else {
							g.drawNinePatch(npButton0, xx + getX(550), yyy
									+ getY(22), getX(174), getY(48));
							g.drawImage(imgUi[76], xx + getX(637),
									yyy + getY(46) - getY(4), 12);
						}
					}
					yyy += height;
				}
			}

			break;
		}

		g.cleanClip();
		// The offset is passed as -iTaskY because scrolling down makes iTaskY negative.
		g.drawRollBar((int) (SCREEN_WIDTH - getX(20)), (int) getY(76),
				(int) getX(10), (int) (SCREEN_HEIGHT - getY(124)), -iTaskY,
				(int) (SCREEN_HEIGHT - getY(124)), iTaskMaxH);

		drawShopMoney();
	}

	void drawTime() {
		Calendar now = Calendar.getInstance();
		int mins = now.get(Calendar.MINUTE);
		String minut;
		if (mins > 9) {
			minut = "" + now.get(Calendar.MINUTE);
		} else {
			minut = "0" + now.get(Calendar.MINUTE);
		}

		// Digits are drawn with imgTime[0..9], indexed by char minus '0'; imgTime[10] is the colon
		// and imgTime[11] the clock frame, so the array needs at least 12 images.
		int w = imgTime[0].getWidth();// 绘制时间
		float x = SCREEN_WIDTH - imgTime[11].getWidth() - getX(5);
		float y = getY(5);

		g.drawImage(imgTime[11], x, y, 0);
		String h;
		// Hours and minutes are padded to two digits so the clock always draws four digit images
		// and keeps a fixed width.
		if (now.get(Calendar.HOUR_OF_DAY) > 9) {
			h = "" + now.get(Calendar.HOUR_OF_DAY);
		} else {
			h = "0" + now.get(Calendar.HOUR_OF_DAY);
		}
		x += getX(40);
		y += getY(4);
		for (int i = 0; i < h.length(); i++) {
			int a = h.charAt(i) - '0';
			g.drawImage(imgTime[a], x, y, 0);
			x += w;
		}
		// The colon shows only for the first 500 ms of each second, so it blinks once per second
		// if the view redraws often enough; its slot is skipped either way so the minutes never
		// shift.
		if (now.get(Calendar.MILLISECOND) < 500)// 冒号每秒闪烁半秒
			g.drawImage(imgTime[10], x, y, 0);
		x += w;
		for (int i = 0; i < minut.length(); i++) {
			int a = minut.charAt(i) - '0';
			g.drawImage(imgTime[a], x, y, 0);
			x += w;
		}

	}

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
	
	/**
	 * Draws the ranking list as a scrollable table: a title row, then one row per entry, shifted
	 * by the scroll offset iRoomInfoY.
	 */
	void drawToplist(){
		g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0xcc000000);
		int i;
		int cols = 3;	//标题列数
		
		btnBack.setRect(0, 0, npBack2.getWidth(), npBack2.getHeight());
		btnBack.draw(g);
		//中框
		float x = 0;
		float y = getY(74);
		float w = SCREEN_WIDTH - getX(20);
		float h = SCREEN_HEIGHT - y - getY(48);
		x += getX(10);
		g.drawNinePatch(npRoomBg, x, y, w, h);
		y += getY(16);
		float ry = y;
		w -= getX(20);	//padding
		x += getX(10);
		// iRoomInfoY is the scroll offset; it is added to the row position here and negated for
		// the scroll bar, so scrolling down makes it zero or negative.
		y += iRoomInfoY;
		float sumH = 0;
		// Row height is one text line plus getY(12) padding. For example, a 30px line and 12px
		// padding give 42px rows.
		float avgH = g.iLineHeight + getY(12);
		int count = toplist.size()+1;
		// The visible list area is the frame height minus getY(32) padding and minus the title
		// row, which stays fixed above the scrolling rows.
		iRoomInfoViewH = (int) (h-getY(32)-avgH);
		//列表背景
		g.drawNinePatch(npRoomItemBg, x, ry, w, avgH+iRoomInfoViewH);
		
		float minH = Math.max(2, count) * avgH; 
		// Each of the three columns is w/cols wide, and px, px2 and px3 are their centres. For
		// example, w = 600 gives 200px columns centred at x+100, x+300 and x+500.
		float dx = w / cols / 2;
		float px = x + dx;
		float px2 = px + w/cols;
		float px3 = px2 + w/cols;
		
		//列表标题
		g.setColor(0xfff0f5f7);
		
		g.drawString("排名", px, ry + avgH/2f , 12);
		// The nickname title is shifted left by getX(24) and drawn with anchor 8 rather than 12,
		// so it does not line up exactly with the centred names below it.
		g.drawString("昵称", px2 - getX(24), ry + avgH/2f , 8);
		g.drawString("胜利次数", px3, ry + avgH/2f , 12);
		
		y += avgH;
		
		// The clip starts below the title row, so rows scrolled upward are hidden instead of being
		// drawn over the titles.
		g.setClip(0, ry + avgH, SCREEN_WIDTH, iRoomInfoViewH);
		g.setColor(0xffa4c5d9);
		for(i=0; i<toplist.size(); i++){
			Top top = toplist.elementAt(i);
			// Null entries are skipped without adding height, so they leave no gap and do not
			// count toward the scroll range.
			if(top==null) continue;
			
			// The current player's own row is drawn in the highlight colour; all other rows use
			// the default list colour.
			int color = top.sid.equals(manager.sid) ? 0xffffe930: 0xffa4c5d9;
			g.setColor(color);
			g.drawNinePatch(npShopBg, x+getX(2), y, w-getX(4), avgH);
			
			g.drawString("No."+top.top, px, y + avgH/2f -getY(2), 12);
			g.drawString(top.name, px2, y + avgH/2f -getY(2), 12);
			g.drawString(top.value1+"", px3, y + avgH/2f -getY(2), 12);
			
			y += avgH;
			sumH += avgH;
		}

		// The total content height is recomputed on every draw, so the scroll range follows the
		// list size without separate bookkeeping.
		iRoomInfoMaxH = (int) sumH;
		
		// The clip must be cleared before the scroll bar is drawn, because the bar lies partly
		// outside the row area.
		g.cleanClip();
		//滚动条
		g.drawRollBar((int) (x+w-getX(6)), (int) (ry+avgH), (int) getX(4), iRoomInfoViewH, 
				-iRoomInfoY, iRoomInfoViewH, iRoomInfoMaxH);
		
	}

	//绘制宝藏
	void drawTreasure(boolean zb){
		// The treasure icon is anchored getX(68) from the right edge and getY(220) above the
		// bottom.
		float x = SCREEN_WIDTH - getX(68);
		float y = SCREEN_HEIGHT - getY(220);
		
		//图标
		g.drawImage(imgUi[isCanGetTreasure() ? 21 : 16], x, y, 0);
		
		//文字
		g.setColor(0xffd56c1d);
		// The timer text is centred on the width of image 16 even when image 21 is shown, so both
		// icons are expected to share a width.
		g.drawString(getTreasureTime(zb), x + imgUi[16].getWidth()/2, y - getY(27), 4); 
	}
	
	//绘制vip特权条目
	void drawVipItem(int level, float x, float y){
		// Text size has a floor of 12 so item lines stay readable on small screens.
		float size = Math.max(12, getX(16));
		g.setTextSize(size);
		
		// The panel width fits 22 characters at the current size plus getX(64) margin. For
		// example, size 16 gives 352 + getX(64).
		float bgw = 22*size + getX(64);
		// The height allows nine text lines plus a fixed 54px that is not scaled by getY; entries
		// beyond nine lines overflow the panel.
		float bgh = (9 * g.iCharHeight) + 54;
		
		g.drawNinePatch(imgNine[1], x, y, bgw, bgh);
		
		//文字
		g.setColor(0xfff0f8fc);
		
		float ty = y + getY(70);
		
		// level is zero-based: it indexes vipInfo directly and is shown as level+1 in the title.
		for(int i=0; i<vipInfo[level].length; i++){
			g.drawImageRect(imgUi[72], x + getX(32), ty + g.iCharHeight/2, size-4, size-4, 8);
			g.drawString(vipInfo[level][i], x + getX(52), ty, 0);
			ty += g.iCharHeight;
		}
		
		// The text size is left at getX(24) when this method returns, so later draws inherit it.
		g.setTextSize(getX(24));	
		g.setColor(0xffaeff00);
		g.drawString("★ VIP" + (level+1) + "特权", x + bgw/2, y + getY(54)/2, 12); 
	}
	
	
	//绘制积分
	void drawiScorePanel(int iScore, int index){
		// index picks the seat. 0 is the player, drawn bottom-left; 1 is the top-right seat, whose
		// badge is drawn leftward from x; 2 is the top-left seat. Any other value draws nothing.
		switch(index){
		case 0://自己
			float x = getX(38);
			float y = SCREEN_HEIGHT - getY(234) - getY(20);
			// Each branch draws a tier frame (imgiScore 0–5) and then a rank mark inside it
			// (imgiScore 6–28), so the array needs at least 29 entries. Tier bounds are 4000,
			// 50000, 1000000, 20000000 and 100000000. For example, 150000 gives frame 2 and mark
			// 19.
			if(iScore<4000){
				//段位底图
				g.drawImage(imgiScore[0], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				//具体
				if(iScore<=0)	g.drawImage(imgiScore[6], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=1&&iScore<100)	g.drawImage(imgiScore[7], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=100&&iScore<200)	g.drawImage(imgiScore[8], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=200&&iScore<400)	g.drawImage(imgiScore[9], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=400&&iScore<600)	g.drawImage(imgiScore[10], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=600&&iScore<1000)	g.drawImage(imgiScore[11], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=1000&&iScore<2000)	g.drawImage(imgiScore[12], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=2000&&iScore<4000)	g.drawImage(imgiScore[13], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}
			else if(iScore>=4000&&iScore<50000){
				g.drawImage(imgiScore[1], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=4000&&iScore<6000)	g.drawImage(imgiScore[14], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=6000&&iScore<10000)	g.drawImage(imgiScore[15], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=10000&&iScore<20000)	g.drawImage(imgiScore[16], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=20000&&iScore<50000)	g.drawImage(imgiScore[17], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=50000&&iScore<1000000){
				g.drawImage(imgiScore[2], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=50000&&iScore<100000)	g.drawImage(imgiScore[18], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=100000&&iScore<200000)	g.drawImage(imgiScore[19], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=200000&&iScore<500000)	g.drawImage(imgiScore[20], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=500000&&iScore<1000000)	g.drawImage(imgiScore[21], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=1000000&&iScore<20000000){
				g.drawImage(imgiScore[3], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=1000000&&iScore<2000000)	g.drawImage(imgiScore[22], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=2000000&&iScore<5000000)	g.drawImage(imgiScore[23], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=5000000&&iScore<10000000)	g.drawImage(imgiScore[24], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=10000000&&iScore<20000000)	g.drawImage(imgiScore[25], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=20000000&&iScore<100000000){
				g.drawImage(imgiScore[4], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=20000000&&iScore<50000000)	g.drawImage(imgiScore[26], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=50000000&&iScore<100000000)	g.drawImage(imgiScore[27], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=100000000){
				g.drawImage(imgiScore[5], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=100000000)	g.drawImage(imgiScore[28], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}
			break;
		case 1:
			// x and y are reused from case 0, since the declarations in a switch share one scope.
			x = SCREEN_WIDTH - getX(38);
			y = getY(70);
			if(iScore<4000){
				g.drawImage(imgiScore[0], x-getX(74)/2f, y-getY(10)-getY(30), 0);
				//具体
				if(iScore<=0)	g.drawImage(imgiScore[6], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=1&&iScore<100)	g.drawImage(imgiScore[7], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=100&&iScore<200)	g.drawImage(imgiScore[8], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=200&&iScore<400)	g.drawImage(imgiScore[9], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=400&&iScore<600)	g.drawImage(imgiScore[10], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=600&&iScore<1000)	g.drawImage(imgiScore[11], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=1000&&iScore<2000)	g.drawImage(imgiScore[12], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=2000&&iScore<4000)	g.drawImage(imgiScore[13], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}
			else if(iScore>=4000&&iScore<50000){
				g.drawImage(imgiScore[1], x-getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=4000&&iScore<6000)	g.drawImage(imgiScore[14], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=6000&&iScore<10000)	g.drawImage(imgiScore[15], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=10000&&iScore<20000)	g.drawImage(imgiScore[16], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=20000&&iScore<50000)	g.drawImage(imgiScore[17], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=50000&&iScore<1000000){
				g.drawImage(imgiScore[2], x-getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=50000&&iScore<100000)	g.drawImage(imgiScore[18], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=100000&&iScore<200000)	g.drawImage(imgiScore[19], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=200000&&iScore<500000)	g.drawImage(imgiScore[20], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=500000&&iScore<1000000)	g.drawImage(imgiScore[21], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=1000000&&iScore<20000000){
				g.drawImage(imgiScore[3], x-getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=1000000&&iScore<2000000)	g.drawImage(imgiScore[22], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=2000000&&iScore<5000000)	g.drawImage(imgiScore[23], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=5000000&&iScore<10000000)	g.drawImage(imgiScore[24], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=10000000&&iScore<20000000)	g.drawImage(imgiScore[25], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=20000000&&iScore<100000000){
				g.drawImage(imgiScore[4], x-getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=20000000&&iScore<50000000)	g.drawImage(imgiScore[26], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=50000000&&iScore<100000000)	g.drawImage(imgiScore[27], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=100000000){
				g.drawImage(imgiScore[5], x-getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=100000000)	g.drawImage(imgiScore[28], x - getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}
			break;
		case 2:
			x = getX(38);
			y = getY(70) - getY(20);
			if(iScore<4000){
				g.drawImage(imgiScore[0], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				//具体
				if(iScore<=0)	g.drawImage(imgiScore[6], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=1&&iScore<100)	g.drawImage(imgiScore[7], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=100&&iScore<200)	g.drawImage(imgiScore[8], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=200&&iScore<400)	g.drawImage(imgiScore[9], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=400&&iScore<600)	g.drawImage(imgiScore[10], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=600&&iScore<1000)	g.drawImage(imgiScore[11], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=1000&&iScore<2000)	g.drawImage(imgiScore[12], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=2000&&iScore<4000)	g.drawImage(imgiScore[13], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}
			else if(iScore>=4000&&iScore<50000){
				g.drawImage(imgiScore[1], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=4000&&iScore<6000)	g.drawImage(imgiScore[14], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=6000&&iScore<10000)	g.drawImage(imgiScore[15], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=10000&&iScore<20000)	g.drawImage(imgiScore[16], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=20000&&iScore<50000)	g.drawImage(imgiScore[17], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=50000&&iScore<1000000){
				g.drawImage(imgiScore[2], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=50000&&iScore<100000)	g.drawImage(imgiScore[18], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=100000&&iScore<200000)	g.drawImage(imgiScore[19], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=200000&&iScore<500000)	g.drawImage(imgiScore[20], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=500000&&iScore<1000000)	g.drawImage(imgiScore[21], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=1000000&&iScore<20000000){
				g.drawImage(imgiScore[3], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=1000000&&iScore<2000000)	g.drawImage(imgiScore[22], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=2000000&&iScore<5000000)	g.drawImage(imgiScore[23], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=5000000&&iScore<10000000)	g.drawImage(imgiScore[24], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=10000000&&iScore<20000000)	g.drawImage(imgiScore[25], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=20000000&&iScore<100000000){
				g.drawImage(imgiScore[4], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=20000000&&iScore<50000000)	g.drawImage(imgiScore[26], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
				else if(iScore>=50000000&&iScore<100000000)	g.drawImage(imgiScore[27], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}else if(iScore>=100000000){
				g.drawImage(imgiScore[5], x+getX(74)/2f, y-getY(10)-getY(30), 0);
				if(iScore>=100000000)	g.drawImage(imgiScore[28], x + getX(74)/2f + getX(15), y-getY(10)-getY(25), 0);
			}
			break;
		}
	}
	
	
	/**
	 * Draws up to five level icons for iCount. Each tier of imgLevelTop (0 to 3) covers a range,
	 * and the icon count grows within that range. Spacing always uses the width of imgLevelTop[0].
	 * Counts of 10 or less, including zero and negative, draw one icon shifted right by getX(20).
	 */
	void drawiSuccImg(int iCount, float fX, float fY){
		if (iCount <= 10){
			g.drawImage(imgLevelTop[0], fX + getX(20), fY, 12);
		} else if (iCount > 10 && iCount <= 40){
			g.drawImage(imgLevelTop[0], fX, fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth(), fY, 12);
		} else if (iCount > 40 && iCount <= 90){
			g.drawImage(imgLevelTop[0], fX, fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);	
		} else if(iCount > 90 && iCount <= 150){
			g.drawImage(imgLevelTop[0], fX, fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		}else if(iCount > 150 && iCount <= 250){
			g.drawImage(imgLevelTop[0], fX, fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[0], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		} 
		
		else if(iCount > 250 && iCount <= 500){
			g.drawImage(imgLevelTop[1], fX, fY, 12);
		} else if(iCount > 500 && iCount <= 1000){
			g.drawImage(imgLevelTop[1], fX, fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 1000 && iCount <= 2000){
			g.drawImage(imgLevelTop[1], fX, fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 2000 && iCount <= 5000){
			g.drawImage(imgLevelTop[1], fX, fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		}  else if(iCount > 5000 && iCount <= 10000){
			g.drawImage(imgLevelTop[1], fX, fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[1], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		}
		
		
		else if(iCount > 10000 && iCount <= 20000){
			g.drawImage(imgLevelTop[2], fX, fY, 12);
		} else if(iCount > 20000 && iCount <= 50000){
			g.drawImage(imgLevelTop[2], fX, fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 50000 && iCount <= 100000){
			g.drawImage(imgLevelTop[2], fX, fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 100000 && iCount <= 200000){
			g.drawImage(imgLevelTop[2], fX, fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		}  else if(iCount > 200000 && iCount <= 500000){
			g.drawImage(imgLevelTop[2], fX, fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[2], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		}
		
		
		
		
		else if(iCount > 500000 && iCount <= 1000000){
			g.drawImage(imgLevelTop[3], fX, fY, 12);
		} else if(iCount > 1000000 && iCount <= 2000000){
			g.drawImage(imgLevelTop[3], fX, fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 2000000 && iCount <= 5000000){
			g.drawImage(imgLevelTop[3], fX, fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 5000000 && iCount <= 10000000){
			g.drawImage(imgLevelTop[3], fX, fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		} else if(iCount > 10000000){
			g.drawImage(imgLevelTop[3], fX, fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
			g.drawImage(imgLevelTop[3], fX + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth() + imgLevelTop[0].getWidth(), fY, 12);
		}
	}
	
	
	
	
	/**
	 * Draws a frame (imgiScore 0 to 5) chosen by score band, then a title badge (6 to 28) over it
	 * at the same spot. A score of 0 or less gets frame 0 with badge 6.
	 */
	void drawiScoreTitle(int iScore, float fX, float fY){
		if (iScore < 4000){
			g.drawImage(imgiScore[0], fX, fY, 0);
			if (iScore <= 0){
				g.drawImage(imgiScore[6], fX, fY, 0);
			} else if (iScore >= 1 && iScore < 100){
				g.drawImage(imgiScore[7], fX, fY, 0);
			} else if (iScore >= 100 && iScore < 200){
				g.drawImage(imgiScore[8], fX, fY, 0);
			} else if (iScore >= 200 && iScore < 400){
				g.drawImage(imgiScore[9], fX, fY, 0);
			} else if (iScore >= 400 && iScore < 600){
				g.drawImage(imgiScore[10], fX, fY, 0);
			} else if (iScore >= 600 && iScore < 1000){
				g.drawImage(imgiScore[11], fX, fY, 0);
			} else if (iScore >= 1000 && iScore < 2000){
				g.drawImage(imgiScore[12], fX, fY, 0);
			} else if (iScore >= 2000 && iScore < 4000){
				g.drawImage(imgiScore[13], fX, fY, 0);
			}
		} else if (iScore >= 4000 && iScore < 50000){
			g.drawImage(imgiScore[1], fX, fY, 0);
			if (iScore >= 4000 && iScore < 6000){
				g.drawImage(imgiScore[14], fX, fY, 0);
			}else if (iScore >= 6000 && iScore < 10000){
				g.drawImage(imgiScore[15], fX, fY, 0);
			}else if (iScore >= 10000 && iScore < 20000){
				g.drawImage(imgiScore[16], fX, fY, 0);
			}else if (iScore >= 20000 && iScore < 50000){
				g.drawImage(imgiScore[17], fX, fY, 0);
			}
		} else if (iScore >= 50000 && iScore < 1000000){
			g.drawImage(imgiScore[2], fX, fY, 0);
			if (iScore >= 50000 && iScore < 100000){
				g.drawImage(imgiScore[18], fX, fY, 0);
			}else if (iScore >= 100000 && iScore < 200000){
				g.drawImage(imgiScore[19], fX, fY, 0);
			}else if (iScore >= 200000 && iScore < 500000){
				g.drawImage(imgiScore[20], fX, fY, 0);
			}else if (iScore >= 500000 && iScore < 1000000){
				g.drawImage(imgiScore[21], fX, fY, 0);
			}
		} else if (iScore >= 1000000 && iScore < 20000000){
			g.drawImage(imgiScore[3], fX, fY, 0);
			if (iScore >= 1000000 && iScore < 2000000){
				g.drawImage(imgiScore[22], fX, fY, 0);
			}else if (iScore >= 2000000 && iScore < 5000000){
				g.drawImage(imgiScore[23], fX, fY, 0);
			}else if (iScore >= 5000000 && iScore < 10000000){
				g.drawImage(imgiScore[24], fX, fY, 0);
			}else if (iScore >= 10000000 && iScore < 20000000){
				g.drawImage(imgiScore[25], fX, fY, 0);
			}
		} else if (iScore >= 20000000 && iScore < 100000000){
			g.drawImage(imgiScore[4], fX, fY, 0);
			if (iScore >= 20000000 && iScore < 50000000){
				g.drawImage(imgiScore[26], fX, fY, 0);
			}else if (iScore >= 50000000 && iScore < 100000000){
				g.drawImage(imgiScore[27], fX, fY, 0);
			}
		}else if (iScore >= 100000000){
			g.drawImage(imgiScore[5], fX, fY, 0);
			if (iScore >= 100000000){
				g.drawImage(imgiScore[28], fX, fY, 0);
			}
		}
	}
	
	/**
	 * Sums row 1 of iBuyRecord over as many columns as row 0 has, so row 1 must be at least that
	 * long.
	 */
	int getBuyCoin(){
		int iCoin = 0;
		for (int i = 0; i < iBuyRecord[0].length; ++ i){
			iCoin += iBuyRecord[1][i];
		}
		return iCoin;
	}
	
	
	/**
	 * Play count and iDoubleCoinMax change only when iSubRoomIdx is 0. iRoomCoinNum is updated on
	 * every entry, and getWinRandIdx is called separately for each of its two updates. The win
	 * streak and stake then reset to iDoubleStart before saving.
	 */
	void enterDoubleRoom(){
		if (manager.iSubRoomIdx == 0){
			manager.iDoublePlayCount ++;
			manager.iDoubleCoinMax -= getValue(manager.iDoubleFee);
		}
		manager.iRoomCoinNum[getWinRandIdx()][0]++;
		manager.iRoomCoinNum[getWinRandIdx()][1] -= getValue(manager.iDoubleFee);
		manager.iDoubleWinNum = 0;
		manager.iDoubleWinCoin = manager.iDoubleStart;
		saveGame();
	}
	/**
	 * Adds the prize item to both the owned count and the received count, and keeps its index in
	 * iPrizeGetItemIdx before saving.
	 */
	void finishedPrizeTask(){
		manager.iItemNum[iPrizeItemIdx]++;
		manager.iGetItemNum[iPrizeItemIdx]++;
		iPrizeGetItemIdx = iPrizeItemIdx;
		saveGame();
	}
	void enterRub(){
		if (bRub){
			Player player = manager.currPlayer;
			
			// Triggers only with at least 10 cards, at least one card of value 13 and a 25% roll.
			// bRub is cleared only when initRub runs, so a failed check allows another attempt on
			// a later call.
			if (player.pokerList.size() < 10){
				return;
			}
			
			int num = manager.numberOfPokerList(player.pokerList, 13);
			if (num < 1){
				return;
			}
			if (getRand(100) < 25){
				initRub();
			}else{
				return;
			}
			bRub = false;
		}
		
	}
	
	/**
	 * resumeTimeDown and popState undo the rub state. Releasing imgRub lets its bitmaps be
	 * collected. organizePoker then rebuilds the hand's patterns.
	 */
	void exitRub(){
		resumeTimeDown();
		popState();
		imgRub = null;
		organizePoker();
	}
	
	/**
	 * Pools the hands of players 1 and 2, then deals one hand back by pattern. iLanderIdx is the
	 * player whose hand is emptied and refilled. When player 0 holds the role, it is whichever of
	 * 1 and 2 has the lower iHandWeight.
	 */
	void exchangeCard(){	//交换牌
		int iLanderIdx = 1;
		int iFarmerIdx;
		if (manager.players[0].bLander){
			if (manager.players[1].iHandWeight > manager.players[2].iHandWeight){
				iLanderIdx = 2;
			}else{
				iLanderIdx = 1;
			}
		}else if (manager.players[1].bLander){
			iLanderIdx = 1;
		}else{
			iLanderIdx = 2;
		}
		
		if (iLanderIdx == 1){
			iFarmerIdx = 2;
		}else{
			iFarmerIdx = 1;
		}
		
		final Vector<Poker> listFarmerDis = manager.players[iLanderIdx].pokerList;
		final Vector<Poker> listFarmer = manager.players[iFarmerIdx].pokerList;
		
		for (int i = 0; i < listFarmerDis.size(); i ++){
			listFarmer.addElement(listFarmerDis.elementAt(i));
		}
		listFarmerDis.clear();
		manager.sortPoker(listFarmer);
		
		
		// Target size of the refilled hand: 20 when that player holds the lander role, otherwise
		// 17.
		int iExchangeNum = 17;
		if (manager.players[iLanderIdx].bLander){
			iExchangeNum = 20;
		}
		
		// After sorting, element 0 is the lowest card, so the six lowest cards go to the refilled
		// hand first.
		for (int i = 0; i < 6; ++i ){
			getCard(listFarmerDis, listFarmer, listFarmer.elementAt(0).value, 1);
		}
		iExchangeNum -= 6;
		// organizePoker works on currPlayer, so currPlayer is switched to the pooled hand to
		// rebuild its pattern lists, then restored.
		Player memPlayer = manager.currPlayer;
		manager.currPlayer = manager.players[iFarmerIdx];
		organizePoker();
		manager.currPlayer = memPlayer;
		if (manager.players[iFarmerIdx].ptBomb.size() > 0){
			// Only the last bomb in ptBomb moves, four cards.
			getCard(listFarmerDis, listFarmer, manager.players[iFarmerIdx].ptBomb.elementAt(manager.players[iFarmerIdx].ptBomb.size() - 1).value, 4);
			iExchangeNum -= 4;
		}
		if (manager.players[iFarmerIdx].ptLink.size() > 0){
			// The straight is clipped to the cards still owed. Cards are taken downward from its
			// top value.
			int len = Math.min(iExchangeNum, manager.players[iFarmerIdx].ptLink.elementAt(manager.players[iFarmerIdx].ptLink.size() - 1).len);
			int start = manager.players[iFarmerIdx].ptLink.elementAt(manager.players[iFarmerIdx].ptLink.size() - 1).value;
			for (int i = 0; i < len; ++i){
				getCard(listFarmerDis, listFarmer, start - i, 1);
			}
			iExchangeNum -= len;
		}
		
		if (manager.players[iFarmerIdx].ptThree.size() > 0){
			for (int i = manager.players[iFarmerIdx].ptThree.size() - 1; i >= 0; -- i){
				// Threes stop once fewer than 5 cards are owed. A three plus its attached cards
				// could otherwise overshoot the target.
				if (iExchangeNum < 5){
					break;
				}
				getCard(listFarmerDis, listFarmer, manager.players[iFarmerIdx].ptThree.elementAt(i).value, 3);
				iExchangeNum -= 3;
				for (int j = 0; j < manager.players[iFarmerIdx].ptThree.elementAt(i).iWithNum; ++ j){
					getCard(listFarmerDis, listFarmer, manager.players[iFarmerIdx].ptThree.elementAt(i).withValues[j], 1);
					iExchangeNum --;
				}
			}
		}
		if (iExchangeNum >= 2){
			if (manager.players[iFarmerIdx].ptDouble.size() > 0){
				for (int i = manager.players[iFarmerIdx].ptDouble.size() - 1; i >= 0; -- i){
					if (iExchangeNum < 2){
						break;
					}
					getCard(listFarmerDis, listFarmer, manager.players[iFarmerIdx].ptDouble.elementAt(i).value, 2);
					iExchangeNum -= 2;
				}
			}
		}
		
		// Any cards still owed are picked at random from the pooled hand. After this, the refilled
		// hand holds exactly iExchangeNum cards as first set.
		for (int i = 0; i < iExchangeNum; ++i){
			getCard(listFarmerDis, listFarmer, listFarmer.elementAt(getRand(listFarmer.size() - 1)).value, 1);		
		}
		manager.sortPoker(listFarmerDis);
		
		// Both hands are reorganized with currPlayer switched in turn, then the original
		// currPlayer is restored.
		memPlayer = manager.currPlayer;
		manager.currPlayer = manager.players[iFarmerIdx];
		organizePoker();
		
		manager.currPlayer = manager.players[iLanderIdx];
		organizePoker();
		
		manager.currPlayer = memPlayer;
		return;
	}
	
	
	
	
	void exitMsgBox(){
		resumeTimeDown();
		bShowMsgBox = false;
		switch (iMsgState) {
		// State 1 opens shop page 0 and records one more prompt in iUserPayCount[0][1].
		case 1:
			initShop(0);
			iUserPayCount[0][1] ++;
			saveGame();
			break;
		// State 5 uses up one free grant, pays iPrizeCoin and enters the coin room at the first
		// room's points.
		case 5:
			manager.iFreeCoinNum --;
			manager.iCoinRoomPrize += manager.iPrizeCoin;
			addCoin(manager.iPrizeCoin);
			manager.iPoints = iCoinRoom[0][0];
			manager.enterRoom();
			initReady(true);
			break;
		case 11:
			// bUseCard is cleared before useRandomCard so the card is used only once. This case
			// ends in default, which does nothing.
			if (bUseCard){
				bUseCard = false;
				useRandomCard(1);
			}
		default:
			break;
		}
	}
	
	
	int findBestType(boolean bHasBomb, boolean bHasPlane, boolean bHasDLink, boolean bHasThree, boolean bHasDouble){
		// Rebuilds the temporary pattern lists from the chosen groups. Each chosen group zeroes
		// its values in iCardNumTmp so later passes cannot reuse those cards. Bombs, planes and
		// double straights are taken before threes and pairs.
		clearPTTmp();
		Player player = manager.currPlayer;
		PokerType ptTmp;
		
		if (bHasBomb){	//记炸弹
			for (int i = 0; i < player.ptBomb.size(); ++ i){
				ptTmp = new PokerType();
				ptTmp.type = 12;
				ptTmp.value = player.ptBomb.elementAt(i).value;
				player.ptBombTmp.addElement(ptTmp);
				player.iCardNumTmp[ptTmp.value] = 0;
			}
		}
		if (bHasPlane){	//记飞机
			for (int i = 0; i < player.ptPlane.size(); ++ i){
				addPlane(player.ptPlane.elementAt(i).value, player.ptPlane.elementAt(i).len, true);
				for (int j = 0; j < player.ptPlane.elementAt(i).len; ++ j){
					player.iCardNumTmp[player.ptPlane.elementAt(i).value - j] = 0;
				}
			}
		}
		if (bHasDLink){	//记两顺
			for (int i = 0; i < player.ptDoubleLink.size(); ++ i){
				addDoubleLink(player.ptDoubleLink.elementAt(i).value, player.ptDoubleLink.elementAt(i).len, true);
				for (int j = 0; j < player.ptDoubleLink.elementAt(i).len; ++ j){
					player.iCardNumTmp[player.ptDoubleLink.elementAt(i).value - j] = 0;
				}
			}
		}
		if (bHasThree){	//记三条
			for (int i = 0; i < player.ptThree.size(); ++ i){
				ptTmp = new PokerType();
				ptTmp.type = 2;
				ptTmp.value = player.ptThree.elementAt(i).value;
				player.ptThreeTmp.addElement(ptTmp);
				player.iCardNumTmp[ptTmp.value] = 0;
			}
		}
		if (bHasDouble){	//记对
			for (int i = 0; i < player.ptDouble.size(); ++ i){
				ptTmp = new PokerType();
				ptTmp.type = 1;
				ptTmp.value = player.ptDouble.elementAt(i).value;
				player.ptDoubleTmp.addElement(ptTmp);
				player.iCardNumTmp[ptTmp.value] = 0;
			}
		}
		
		int iSingle = 0;
		// Greedy scan for straights over the first 12 card values. Each run of five available
		// values becomes a straight and is taken out of iCardNumTmp, and i = -1 restarts the scan
		// from value 0. With two of each of values 0 to 4, this yields two separate straights from
		// 0 to 4.
		for (int i = 0; i < 12; ++ i){
			if (player.iCardNumTmp[i] > 0){
				iSingle ++;
				if (iSingle == 5){
					addLink(i, iSingle, true);
					for (int j = 0; j < iSingle; ++j){
						player.iCardNumTmp[i - j] --;
					}
					iSingle = 0;
					i = -1;
				}
			}else{
				iSingle = 0;
			}
		}
		if (player.ptLinkTmp.size() > 0){
			// Extends each straight upward one value at a time while the next value is still
			// available. A straight ending at 4 and a free 5 becomes one of length 6 ending at 5.
			for (int i = 5; i < 12; ++ i){
				for (int j = 0; j < player.ptLinkTmp.size(); ++ j){
					if (player.iCardNumTmp[i] > 0 && player.ptLinkTmp.elementAt(j).value + 1 == i){
						player.ptLinkTmp.elementAt(j).value = i;
						++player.ptLinkTmp.elementAt(j).len;
						player.iCardNumTmp[i] --;
					}
				}
			}
			// Joins neighbouring straights where one ends right below where the next starts. value
			// is the top card, so value - len is the card just under the straight. i-- rechecks
			// the merged entry against the new neighbour.
			for (int i = 0; i < player.ptLinkTmp.size() - 1; ++ i){
				if (player.ptLinkTmp.elementAt(i).value == player.ptLinkTmp.elementAt(i + 1).value - player.ptLinkTmp.elementAt(i + 1).len){
					player.ptLinkTmp.elementAt(i).value = player.ptLinkTmp.elementAt(i + 1).value;
					player.ptLinkTmp.elementAt(i).len += player.ptLinkTmp.elementAt(i + 1).len;
					player.ptLinkTmp.removeElementAt(i + 1);
					i --;
				}
			}
		}
		
		
		
		if (player.ptLinkTmp.size() > 1){
			for (int i = 0; i < player.ptLinkTmp.size() - 1; ++ i){
				for (int j = i + 1; j < player.ptLinkTmp.size(); ++ j){
					if (player.ptLinkTmp.elementAt(i).value == player.ptLinkTmp.elementAt(j).value
							&& player.ptLinkTmp.elementAt(i).len == player.ptLinkTmp.elementAt(j).len){
						// Two equal straights with the same top card and length merge into one
						// double straight (type 8). j is removed before i because j > i, so index
						// i still points at the right entry. Setting i and j to 100 ends both
						// loops, so at most one pair merges per call.
						PokerType t = new PokerType();
						t.type = 8;
						t.value = player.ptLinkTmp.elementAt(i).value;
						t.len = player.ptLinkTmp.elementAt(i).len;
						player.ptDoubleLinkTmp.addElement(t);
						player.ptLinkTmp.removeElementAt(j);
						player.ptLinkTmp.removeElementAt(i);
						i = 100;
						j = 100;
					}
				}
			}
		}
		organizeRestPoker(true);
		// The result is the weight of the arrangement just built. Callers can try different flag
		// sets and compare the results.
		return getPokerWeight();
	}
	
	/**
	 * Walks cumulative thresholds, so the gaps 50,10,20,5,10,5 are the chances out of 100 for ids
	 * 0 to 5. For example, a roll of 55 passes 50 but not 60, so it gives id 1. A roll of 100 or
	 * more falls back to id 0.
	 */
	int getPrizeItemId(){
		int id;
		int[] iPrizePr = new int[]{50,60,80,85,95,100};
		
		int iRandPr = getRand(100);
		
		for(id = 0;id < iPrizePr.length;id++){
			if(iRandPr < iPrizePr[id]){
				break;
			}
		}
		
		if(id == iPrizePr.length){
			id = 0;
		}
		
		return id;
	}
	
	
	/**
	 * iRotPr holds per-mille weights that are added up as the loop runs. If they sum to less than
	 * 1000, a high roll leaves the loop with id equal to iRotPr.length.
	 */
	int getRotId(){
		int iRandPr = getRand(1000);
		int iTmpPr = 0;
		
		int id;
		for(id = 0;id < iRotPr.length;id++){
			iTmpPr += iRotPr[id];
			
			if(iRandPr < iTmpPr){
				break;
			}
		}
		return id;
	}
	
	void getRotPrize(){
		String strTips = "";
		
		// Cases must stay in step with the wheel slots that getRotId picks from. 86400000 ms is
		// one day.
		switch(iGetShakeId){
		case 0:
			addCoin(1000);
			addCoinEff(1000);
			strTips = "金币+1000";
			break;
		case 1:
			manager.iLighting += 86400000L;
			strTips = "闪光+1天";
			break;
		case 2:
			addCoin(2000);
			addCoinEff(2000);
			strTips = "金币+2000";
			break;
		case 3:
			addCoin(3000);
			addCoinEff(3000);
			strTips = "金币+3000";
			break;
		case 4:
			manager.iRecordPoker += 86400000L;
			strTips = "记牌器+1天";
			break;
		case 5:
			addCoin(4000);
			addCoinEff(4000);
			strTips = "金币+4000";
			break;
		case 6:
			addCoin(7000);
			addCoinEff(7000);
			strTips = "金币+7000";
			break;
		case 7:
			addCoin(5000);
			addCoinEff(5000);
			strTips = "金币+5000";
			break;
		case 8:
			manager.iRecordPoker += 86400000L*3;
			strTips = "记牌器+3天";
			break;
		case 9:
			addCoin(6000);
			addCoinEff(6000);
			strTips = "金币+6000";
			break;
		}
		
		showTip(strTips, 20);
		saveGame();
	}
	
	public long getUid(){
		System.out.println("getUid = "+APaymentUnity.getUserId(ctx));
		return APaymentUnity.getUserId(ctx);
	}
	
	/**
	 * File layout is an int check value of 131472, then the channel as UTF, then the customer as
	 * UTF. If the check value does not match, the file is deleted.
	 */
	public boolean getCustomerAndChannel(){
		boolean bReturn = false;
		try{
			File file = new File(ctx.getDir("Sonnenblume", 0),"sf_ccinfo.ini");
			
			if(file.exists()){
				FileInputStream fis = new FileInputStream(file);
				DataInputStream dis = new DataInputStream(fis);
				
				int iCheckValue = dis.readInt();
				if(iCheckValue != 131472){
					dis.close();
					fis.close();
					file.delete();
				}else{
					// Both statics are overwritten before the test check. A "BELSANEX_TEST" value
					// still returns false, so getCustomer then reloads them from the manifest
					// meta-data.
					APP_CHANNEL = dis.readUTF();
					APP_CUSTOMER = dis.readUTF();
					dis.close();
					fis.close();
					
					if(APP_CHANNEL.equals("BELSANEX_TEST")
							|| APP_CUSTOMER.equals("BELSANEX_TEST")){
						bReturn = false;
					}else{
						bReturn = true;
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return bReturn;
	}
	
	public void getCustomer(){
		
		try{
			if(!getCustomerAndChannel() ){
				ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 
						PackageManager.GET_META_DATA);
				APP_CHANNEL = appInfo.metaData.getString("com.belsanex.channel");		
				APP_CUSTOMER = appInfo.metaData.getString("com.belsanex.customer");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	int getPayMoney(){
		// Only iVipScore is divided by 100. For example, money 6 and score 250 give 6 + 2 = 8.
		return (int)(manager.iVipMoney+manager.iVipScore / 100);
	}
	
	byte getShakeNum(int iNum){
		// Always odd, 2n+1. Above n = 63 the cast to byte wraps.
		return (byte)(iNum*2+1);
	}
	
	
	
	int getPokerWeight(){
		// Slots 0, 1, 15 and 20 are never set, so they count as 0. A rocket then scores -40, and
		// each bomb scores -30.
		int[] iWeight = new int[24];
		iWeight[2] = 5;
		iWeight[3] = 5;
		iWeight[4] = 16;
		iWeight[5] = 20;
		iWeight[6] = 25;
		iWeight[7] = 10;
		iWeight[8] = 14;
		iWeight[9] = 12;
		iWeight[10] = 18;
		iWeight[11] = 19;
		iWeight[12] = 22;
		iWeight[13] = 25;
		iWeight[14] = 28;
		iWeight[16] = 22;
		iWeight[17] = 27;
		iWeight[18] = 28;
		iWeight[19] = 34;
		iWeight[21] = 28;
		iWeight[22] = 36;
		iWeight[23] = 45;
		
		int iWeightValue = 0;
		
		Player player = manager.currPlayer;
		
		if(player.ptRocketTmp.size() > 0){
			iWeightValue = 0 - (40 - iWeight[0]);
		}
		if(player.ptBombTmp.size() > 0){
			iWeightValue -= player.ptBombTmp.size()*30 - iWeight[1];
		}
		for(int i = 0;i < player.ptLinkTmp.size();i++){
			if(player.ptLinkTmp.elementAt(i).value == 11){
				iWeightValue += iWeight[3];
			}else if(player.ptLinkTmp.elementAt(i).len > 7){
				iWeightValue += iWeight[4];
			}else if(player.ptLinkTmp.elementAt(i).value > 8){
				iWeightValue += iWeight[5];
			}else{
				iWeightValue += iWeight[6];
			}
			// Every group adds a flat 10 on top of its tier weight. Hands split into many groups
			// score higher.
			iWeightValue += 10;
		}
		for(int i = 0;i < player.ptPlaneTmp.size();i++){
			if(player.ptPlaneTmp.elementAt(i).value <= 7 
					&& player.ptPlaneTmp.elementAt(i).len <= 2){
				iWeightValue += iWeight[8];
			}else{
				iWeightValue += iWeight[7];
			}
			iWeightValue += 10;
		}
		for(int i = 0;i < player.ptDoubleLinkTmp.size();i++){
			if(player.ptDoubleLinkTmp.elementAt(i).value <= 6 && 
					player.ptDoubleLinkTmp.elementAt(i).len <= 3){
				iWeightValue += iWeight[10];
			}else{
				iWeightValue += iWeight[9];
			}
			iWeightValue += 10;
		}
		for(int i = 0;i < player.ptThreeTmp.size();i++){
			if(player.ptThreeTmp.elementAt(i).value > 9){
				iWeightValue += iWeight[11];
			}else if(player.ptThreeTmp.elementAt(i).value > 7){
				iWeightValue += iWeight[12];
			}else if(player.ptThreeTmp.elementAt(i).value > 3){
				iWeightValue += iWeight[13];
			}else{
				iWeightValue += iWeight[14];
			}
			iWeightValue += 10;
		}
		//配置翅膀
		for(int i = 0;i < player.ptPlaneTmp.size();i++){
			matchWingtoPlane(i);
		}
		for(int i = 0;i < player.ptThreeTmp.size();i++){
			matchWingtoThree(i);
		}
		
		for(int i = 0;i < player.ptDoubleTmp.size();i++){
			if(player.ptDoubleTmp.elementAt(i).value > 11){
				iWeightValue += iWeight[15];
			}else if(player.ptDoubleTmp.elementAt(i).value > 9){
				iWeightValue += iWeight[16];
			}else if(player.ptDoubleTmp.elementAt(i).value > 7){
				iWeightValue += iWeight[17];
			}else if(player.ptDoubleTmp.elementAt(i).value > 3){
				iWeightValue += iWeight[18];
			}else{
				iWeightValue += iWeight[19];
			}
			iWeightValue += 10;
		}
		for(int i = 0;i < player.ptSingleTmp.size();i++){
			if(player.ptSingleTmp.elementAt(i).value > 11){
				iWeightValue += iWeight[20];
			}else if(player.ptSingleTmp.elementAt(i).value > 7){
				iWeightValue += iWeight[21];
			}else if(player.ptSingleTmp.elementAt(i).value > 3){
				iWeightValue += iWeight[22];
			}else{
				iWeightValue += iWeight[23];
			}
			iWeightValue += 10;
		}
		
		return iWeightValue;
	}
	
	void getCard(Vector<Poker> v1,final Vector<Poker> v2,int value,int n){
		// Runs backwards so that removing an element does not shift the indices still to visit.
		// Moves at most n cards whose value matches.
		for(int i = v2.size()-1;i >= 0;i--){
			if(n <= 0)
				break;
			if(v2.elementAt(i).value == value){
				v1.addElement(v2.elementAt(i));
				v2.removeElementAt(i);
				n--;
			}
		}
	}
	
	int getCardSoundIndex(final PokerType type){
		int soundId;
		
		switch(type.type){
		case 0: //单
			soundId = 7+type.value+1;
			break;
		case 1:
			soundId = 22+type.value+1;
			break;
		case 2:
			soundId = 36+type.value;
			break;
		case 3:
			soundId = 49;
			break;
		case 4:
			soundId = 50;
			break;
		case 5:
			soundId = 51;
			break;
		case 6:
			soundId = 52;
			break;
		case 7:
			// Types 7 to 13 also start an effect and a sound here, so every call has side effects
			// beyond the returned index. Unknown types return -1.
			addEff(3,0,0);
			playSound(2, 5, 2);
			soundId = 53;
			break;
		case 8:
			addEff(2,0,0);
			playSound(2, 4, 2);
			soundId = 55;
			break;
		case 9:
		case 10:
		case 11:
			addEff(0,0,0);
			playSound(2, 3, 2);
			soundId = 54;
			break;
		case 12:
			addEff(4,0,0);
			playSound(2, 2, 2);
			soundId = 56;
			break;
		case 13:
			addEff(1,0,0);
			playSound(2, 8, 2);
			soundId = 57;
			break;
		default:
			soundId = -1;
			break;
		}
		
		return soundId;
	}
	
	String getTreasureTime(boolean bAdd){
		SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
		
		long iTmpTime = System.currentTimeMillis();
		
		// Time is only deducted when bAdd is true. iLostTime is always reset, though, so any time
		// between calls with bAdd false is never deducted.
		if(manager.iTreasure > 0 && bAdd){
			manager.iTreasure -= (iTmpTime - iLostTime);
		}
		
		iLostTime = iTmpTime;
		
		if(manager.iTreasure <= 0){
			manager.iTreasure = 0;
		}
		
		// Formats the remaining milliseconds as minutes:seconds. Whole hours do not show, because
		// minutes wrap at 60.
		return sdf.format(manager.iTreasure);
	}
	
	String getSign(){
		String strTips = "";
		if(manager.iSignDayOn){
			int i;
			// Fills the first of the 7 daily slots that is still unsigned. Once all 7 are set,
			// iCoin stays 0, yet the tip and save still run.
			for(i = 0;i < 7;i++){
				if(manager.iSignValue[i] == 0){
					break;
				}
			}
			
			int iCoin = 0;
			if(i < 7){
				manager.iSignValue[i] = 1;
				iCoin = iSignGetCoin[i];
				manager.btnSignOn = true;
				
				if(bFestivalTaskStart && bFestivalTaskOn){
					for(int j = 0;j < iFestivalTaskNum;j++){
						if(isFestivalTaskInvalid(iFestTaskPressIdx[j])){
							// Column 6 of a festival task counts sign-ins.
							iFestivalTaskValue[j][6]++;
						}
					}
				}
			}
			
			manager.iCoinPrize += iCoin;
			addCoin(iCoin);
			
			addCoinEff(iCoin);
			strTips = "签到获取金币"+iCoin;
			
			saveGame();
		}else{
			strTips = "请明天继续签到";
		}
		
		saveGame();
		
		return strTips;
	}
	
	boolean getSmallSingleFromWing(Player player){
		boolean bRet = true;
		
		boolean bSingle = false;
		
		for(int i = 0;i < player.ptThree.size();i++){
			if(player.ptThree.elementAt(i).type == 3){
				player.pokerType.value = player.ptThree.elementAt(i).withValues[0];
				player.pokerType.type = 0;
				bSingle = true;
				break;
			}
		}
		// A plane with a type-10 wing overrides any single already taken from a triple.
		for(int i = 0;i < player.ptPlane.size();i++){
			if(player.ptPlane.elementAt(i).type == 10){
				player.pokerType.value = player.ptPlane.elementAt(i).withValues[0];
				player.pokerType.type = 0;
				bSingle = true;
				break;
			}
		}
		
		if(!bSingle){
			bRet = false;
		}
		
		debug("getSmallSingleFromWing "+bRet+","+player.pokerType.value);
		
		return bRet;
	}
	
	String getPrize(int iId){
		String strTips = "您暂时无法领取！";
		
		switch(iId){
		case 0:
			if(getVipLv() > 0 && manager.iPrizeValue[iId] > 0){
				int iMaxCoin = getVipLv()*5000;
				
				addCoin(iMaxCoin);
				manager.iCoinPrize += iMaxCoin;
				manager.iPrizeValue[iId]--;
				strTips = "获得"+iMaxCoin+"金币";
				
				addCoinEff(iMaxCoin);
			}
			break;
		case 1:
			if(manager.iPrizeValue[iId] > 0){
				int iCoin = 300;
				// Days 1 to 7 pay 80 plus 20 per day, giving 80 to 200. Later days pay 300. With
				// iLoginPr 150, day 1 pays 120.
				if(manager.iGetPrizeDay <= 7){
					iCoin = 80+(manager.iGetPrizeDay-1)*20;
				}
				if(iLoginOpen == 1){
					iCoin = iCoin*iLoginPr/100;
				}
				
				addCoinEff(iCoin);
				
				manager.iCoinPrize += iCoin;
				addCoin(iCoin);
				
				strTips = "连续登陆"+manager.iGetPrizeDay+"天，获得"+iCoin+"金币";
				manager.iPrizeValue[iId]--;
				manager.iGetPrizeDay++;
			}
			break;
		case 2:
			if(manager.iPrizeValue[iId] > 0){
				// On the first claim the roll bound is 95. If getRand(n) stays below n, this
				// leaves out the VIP branch (roll above 95).
				int iRandPr = getRand(bFirstGetPrize ? 95 : 100);
				
				if(iRandPr <= 65){
					// Gives a coin amount from 50 upward.
					int iRandCoin = getRand(450)+50;
					addCoinEff(iRandCoin);
					addCoin(iRandCoin);
					manager.iCoinPrize += iRandCoin;
					
					strTips = "获得"+iRandCoin+"金币";
				}else if(iRandPr <= 85){
					manager.iLighting += 86400000L;
					strTips = "获得闪光道具（1天）";
				}else if(iRandPr <= 95){
					manager.iDoubleScore += 86400000L;
					strTips = "获得双倍积分（1天）";
				}else{
					strTips = "获得VIP道具（1天）";
					// The title image is swapped only when VIP was not already active; the level
					// then becomes at least VIP 1.
					if(manager.iVip <= 0){
						btnPrize[0].imgTitle = imgUi[11];
					}
					manager.iVip = Math.max(manager.iVip, 1);
				}
				
				manager.iPrizeValue[iId]--;
			}
			break;
		}

		// Cleared on every call, even when nothing was granted.
		bFirstGetPrize = false;
		
		saveGame();
		return strTips;
	}
	
	String getTreasure(){
		int iRandCoin = getRand(90)+10;
		addCoin(iRandCoin);
		manager.iCoinPrize += iRandCoin;
		
		addCoinEff(iRandCoin);
		
		setTreasureTime();
		String strTips = "获得了"+iRandCoin+"金币";
		
		saveGame();
		return strTips;
	}
	
	String getCoinString(int iCoin){
		String strText;
		
		if(iCoin < 10000){
			strText = ""+iCoin;
		}else{
			// 12345 shows "1.2345万" and 20000 shows "2万".
			strText = ""+iCoin/10000+(iCoin%10000 == 0 ? "" : ("."+iCoin%10000))+"万";
		}
		
		return strText;
	}
	
	void getVipGold(){
		switch(getVipLv()){
		case 1:
			addCoin(1000);
			addCoinEff(1000);
			showTip("奖励： 1000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了1000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			
			break;
		case 2:
			addCoin(2000);
			addCoinEff(2000);
			showTip("奖励： 2000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了2000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		case 3:
			addCoin(3000);
			addCoinEff(3000);
			showTip("奖励： 3000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了3000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		case 4:
			addCoin(4000);
			addCoinEff(4000);
			showTip("奖励： 4000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了4000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		case 5:
			addCoin(6000);
			addCoinEff(6000);
			showTip("奖励： 6000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了6000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		case 6:
			addCoin(8000);
			addCoinEff(8000);
			showTip("奖励： 8000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了8000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		case 7:
			addCoin(10000);
			addCoinEff(10000);
			showTip("奖励： 10000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了10000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		case 8:
			addCoin(20000);
			addCoinEff(20000);
			showTip("奖励： 20000 金币", 20);
			saveGame();
			initMsgBox("亲爱的VIP用户，你已经获得了20000枚金币，祝你再接再厉，勇创佳绩！", "", 0);
			break;
		}
	}
	
	String getContentName(int index){
		String strId;
		
		switch(index){
		case 3:
			strId = "金币";
			break;
		case 4:
			strId = "小金币罐";
			break;
		case 5:
			strId = "大金币罐";
			break;
		case 6:
			strId = "积分卡";
			break;
		case 7:
			strId = "翻翻房门票";
			break;
		case 8:
			strId = "话费房门票张";
			break;
		case 9:
			strId = "闪光";
			break;
		case 10:
			strId = "双倍积分";
			break;
		case 11:
			strId = "负分清零道具";
			break;
		case 12:
			strId = "VIP道具";
			break;
		case 13:
			strId = "记牌器";
			break;
		case 16:
			strId = "VIP经验";
			break;
		default:
			strId = "";
			break;
		}
		
		return strId;
	}
	
	void getContentItemNum(){
		// Slot 0 is never written here.
		contentItemNum[1] = getValue(manager.iCoin);
		contentItemNum[2] = getValue(manager.iItemNum[7]);
		contentItemNum[3] = isDefaultFestivalGet[1];
		contentItemNum[4] = (int)manager.iLighting;
		contentItemNum[5] = (int)manager.iRecordPoker;
		contentItemNum[6] = isDefaultFestivalGet[2];
		contentItemNum[7] = (int)manager.iVipScore;
		contentItemNum[8] = manager.iScore;
		contentItemNum[9] = manager.iSuccScore;
		// Charges are shown in tenths, so 55 shows as 5.
		contentItemNum[10] = iBagCharges/10;
		contentItemNum[11] = getValue(manager.iItemNum[0]);
		contentItemNum[12] = getValue(manager.iItemNum[1]);
		contentItemNum[13] = getValue(manager.iItemNum[2]);
		contentItemNum[14] = getValue(manager.iItemNum[4]);
		contentItemNum[15] = getValue(manager.iItemNum[5]);
		contentItemNum[16] = getValue(manager.iItemNum[6]);
	}
	
	void getFestivalCondiValue(int i){
		int k = 0;
		for(int j = 0;j < 27;j++){
			if(iSerFestivalTaskValue[i][j] != 0){
				// Each task's row lists the indices of its non-zero server values from slot 0;
				// condiNum is one more than the longest row.
				iFestivalCondiValue[i][k++] = j;
				condiNum = Math.max(condiNum, k + 1);
			}
		}
	}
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
        startHttp(8, false);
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



	void initEnd(){
		removeTopTip();
		
		if(npEndTop==null)npEndTop=loadNinePatch(R.drawable.npend);
		
		if(imgEnd==null){
			imgEnd=new Bitmap[imgEndId.length];
			for(int i=0;i<imgEndId.length;i++)imgEnd[i]=loadImage(imgEndId[i]);}
		
		if(npMsgBox==null)npMsgBox=loadNinePatch(R.drawable.npbox);
		if(imgBodyEnd==null){
			imgBodyEnd=new Bitmap[imgBodyEndId.length];
			for(int i=0;i<imgBodyEndId.length;i++)imgBodyEnd[i]=loadImage(imgBodyEndId[i]);}
		
		
		if(btnYes==null){
			btnYes=new UIButton();
			btnYes.setBackGroundImage(npButton0);
			btnYes.setHighImage(npButton_high);
			btnYes.imgTitle=imgUi[5];
		}
		if(btnAgain==null){
			btnAgain=new UIButton();
			btnAgain.setBackGroundImage(npButton0);
			btnAgain.setHighImage(npButton_high);
			btnAgain.imgTitle=imgEnd[6];
		}
		if(btnRebirth==null){
			btnRebirth=new UIButton();
			btnRebirth.setBackGroundImage(npButton0);
			btnRebirth.setHighImage(npButton_high);
			btnRebirth.imgTitle=imgEnd[8];
		}
		if(btnTakeCoin==null){
			btnTakeCoin=new UIButton();
			btnTakeCoin.setBackGroundImage(npButton0);
			btnTakeCoin.setHighImage(npButton_high);
		}
		// This is set outside the null check for the same reason: the guess screen may have
		// replaced the title.
		btnTakeCoin.imgTitle=imgUi[11];
		
		
		loadCloseRes();
		boolean bWin;
		
		Player p=manager.players[0];
		// The local player (seat 0) wins when their side matches the winning side: the lander when
		// the lander won, a farmer when the farmers won.
		if((bLanderWin&&p.bLander)||(!bLanderWin&&!p.bLander)){
			bWin=true;
		}else{
			bWin=false;
		}
		// In double-room test mode the round always counts as a win, so the double-room win path
		// can be exercised.
		if(manager.iRoomIdx==1&&bDoubleTest)bWin=true;
		p.iWinNum+=bWin?1:0;
		int point,wincoin,total,fee;
		if(bOpenScoreRoom){//开了记分场
			// The score room settles no coins here; its result is applied only through iScore
			// below.
			if(manager.iRoomIdx==4){//记分场
				
			}else if(manager.iRoomIdx==1){//倍场
				if(bWin){
					manager.iDoubleWinNum++;
					if(getValue(manager.iDoubleWinCoin)>manager.iDoubleMax){
						manager.iDoubleMax=getValue(manager.iDoubleWinCoin);
					}
				}
			}else{//欢乐 混战
				point=getValue(manager.iCallScore)*getValue(manager.iPoints);//底注入围
				// The lander plays against two farmers, so the lander's stake is doubled.
				total=point*(p.bLander?2:1);//总倍数
				fee=bWin?manager.iWinSetFee:manager.iLostSetFee;//扣除开关
				// With a call score of 3 and points of 100, a lander's total is 600: a win adds
				// 480 (80%), a loss subtracts 660 (total plus 10%). Integer division drops
				// fractions.
				wincoin=bWin?(total*80/100):(-1*total-total*10/100);//胜负
				addWinCoin(wincoin);
				addCoin(wincoin);
			}
		}else{//没开记分场
			if(manager.iRoomIdx==1){//倍场
				if(bWin){
					manager.iDoubleWinNum++;
					if(getValue(manager.iDoubleWinCoin)>manager.iDoubleMax){
						manager.iDoubleMax=getValue(manager.iDoubleWinCoin);
					}
				}
			}else{//欢乐 混战
				point=getValue(manager.iCallScore)*getValue(manager.iPoints);//底注入围
				total=point*(p.bLander?2:1);//总倍数
				fee=bWin?manager.iWinSetFee:manager.iLostSetFee;//扣除开关
				wincoin=bWin?(total*80/100):(-1*total-total*10/100);//胜负
				addWinCoin(wincoin);
				addCoin(wincoin);
			}
		}

		
		if(bWin){
			// The streak is incremented before the sub-room formulas below read iConWinNum, so the
			// current win counts.
			p.iConWinNum++;
			updatePrizeTask(bWin);
			if(manager.iRoomIdx == 4){//记分
				manager.iScore += (p.bLander?2:1)*1*getValue(manager.iPoints)*
				getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1);
			}else if(manager.iRoomIdx == 0||manager.iRoomIdx == 2||manager.iRoomIdx == 3){//欢乐场 回合 午夜
				manager.iScore += (p.bLander?2:1)*1*
				getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1);
			}else if(manager.iRoomIdx == 1){//倍场
				if(manager.iSubRoomIdx == 3){//24场
					// In sub-room 3 the gain grows with the win streak: a lander with call score 2
					// and 3 straight wins gets 2*4*2*3 = 48.
					manager.iScoreWin += (p.bLander?2:1)*4*
					getValue(manager.iCallScore)*manager.players[0].iConWinNum;
				}else if(manager.iSubRoomIdx == 0||manager.iSubRoomIdx == 1){//2、4场
					manager.iScore += (p.bLander?2:1)*1*
					getValue(manager.iCallScore);
				}else{//1场 倍场
					manager.iScoreWin += (p.bLander?2:1)*
					getValue(manager.iCallScore)*manager.players[0].iConWinNum;
				}
			}
			playSound(2, 0, 2);
		}else{
			if(manager.iRoomIdx == 4){//记分
				manager.iScore += (p.bLander?2:1)*(-1)*getValue(manager.iPoints)*
				getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1);
			}else if(manager.iRoomIdx == 0||manager.iRoomIdx == 2||manager.iRoomIdx == 3){//欢乐 回合 午夜
				manager.iScore += (p.bLander?2:1)*(-1)*
				getValue(manager.iCallScore)*(manager.iDoubleScore>0?2:1);
			}else if(manager.iRoomIdx == 1){//倍场
				// Losses in sub-rooms 2 and 3 of the double room do not change iScore.
				if(manager.iSubRoomIdx == 2||manager.iSubRoomIdx == 3){//4、6场
				}else{//2、1场
					manager.iScore += (p.bLander?2:1)*(-1)*
					getValue(manager.iCallScore);
				}
			}
			playSound(2, 1, 2);
		}
		if(bFestivalTaskStart&&bFestivalTaskOn){
			int tpoint=getValue(manager.iCallScore)*getValue(manager.iPoints);//底注入围
			int ttotal=tpoint*(p.bLander?2:1);//总倍数
			fee=bWin?manager.iWinSetFee:manager.iLostSetFee;//扣除开关
			for(int i=0;i<iFestivalTaskNum;i++){
				// Only tasks whose press index passes this check are credited, so each eligible
				// task counts the round once.
				if(isFestivalTaskInvalid(iFestTaskPressIdx[i])){
					// Slots 22 and 23 use the same 80% win and 110% loss amounts as the coin
					// settlement, but both are stored as positive totals.
					iFestivalTaskValue[i][22]+=(bWin?(ttotal*80/100):0);
					iFestivalTaskValue[i][23]+=(bWin?0:(ttotal+ttotal*10/100));
					iFestivalTaskValue[i][24]+=manager.iScoreWin;
					
					// Slot 0 counts rounds, 9 counts wins and 15 counts losses. Slots 1 to 3 count
					// rounds per room, 4 and 5 count rounds in sub-room 3, and the ranges 10 to 14
					// and 16 to 20 count wins and losses per room.
					iFestivalTaskValue[i][0]+=1;
					iFestivalTaskValue[i][9]+=(bWin?1:0);
					iFestivalTaskValue[i][15]+=(bWin?0:1);
					if(manager.iRoomIdx==0){//欢乐场
						iFestivalTaskValue[i][1]+=1;
						if(manager.iSubRoomIdx==3){//24场
							iFestivalTaskValue[i][4]+=1;
							iFestivalTaskValue[i][(bWin?13:19)]+=1;
							
						}
						iFestivalTaskValue[i][(bWin?10:16)]+=1;
						
					}else if(manager.iRoomIdx==1){//倍场
						iFestivalTaskValue[i][2]+=1;
						if(manager.iSubRoomIdx==3){//24场
							iFestivalTaskValue[i][5]+=1;
							iFestivalTaskValue[i][(bWin?14:20)]+=1;
							
						}
						iFestivalTaskValue[i][(bWin?11:17)]+=1;
						
						
					}else if(manager.iRoomIdx==2){//回合制
						iFestivalTaskValue[i][3]+=1;
						iFestivalTaskValue[i][(bWin?12:18)]+=1;
					}
				}
			}
		}		
		// This must be set before updateTasKData and saveGame so both see this round's result.
		manager.iPlayerWinNum=bWin?1:-1;
		updateTasKData(bWin);
		// The end screen is entered before saving, so the saved state is the end screen.
		iGameState=12;//结算界面
		saveGame();
		manager.bWin=bWin;
		// The second argument is true only for room 2 (round mode).
		startHttp(1,manager.iRoomIdx==2);
	}
	
	
	//节日任务界面
		void initFestivalDetails(){
			loadCloseRes();
			
			// -1 means no task is pressed.
			iFestivalDetailsPressIdx=-1;	//清除点击任务编号
						
			if(npShopBg==null)	//背景图片
				npShopBg=loadNinePatch(R.drawable.shopbg);
			if(npPokerSelect==null)	//卡牌选择框
				npPokerSelect=loadNinePatch(R.drawable.pk_select);
			if(npRoomSubBg==null)	//场次背景
				npRoomSubBg=loadNinePatch(R.drawable.rbg);
			
			pushState((byte)28);//节日任务详情
		}
	
	
	

	void initGameData(){
		
		
		initRoomData();
		
		//默认赋值(避免为0)
		//底注，入围
		roomValues[0][0]=setValue(100);roomValues[0][1]=setValue(200);
		roomValues[1][0]=setValue(5000);
		roomValues[3][0]=setValue(300);roomValues[3][1]=setValue(6000);


		for(int i=0;i<manager.iItemNum.length;i++)
			manager.iItemNum[i]=setValue(0);
		
	}
	void initGrab(){
		
		iGrabWaitTime=0;//间隔抢地主数据
		// -1 means no grab action has been taken yet.
		iGrabState=-1;
		
		iGameState=2;//抢地主
		
	}
	
	
	
	/**
	 * This path always treats the round as won for the player. It bumps iWinNum, reports a win to
	 * the task updates and sets manager.bWin, whatever bWin works out to be.
	 */
	void initGuess(int coin){
	    removeTopTip();
		loadCloseRes();
	
		//星星动画
		if(starEff==null){
			starEff=new ImgEff[6];
			for(int i=0;i<starEff.length;i++){
				starEff[i]=new ImgEff(0);
				starEff[i].maxF=8;
			}
		}
		// Frames are reset on every entry, not only on first creation, so the star animation
		// restarts each time.
		for(int i=0;i<starEff.length;i++){
			starEff[i].f=0;
			starEff[i].maxF=8;
		}
		// -1 marks a guess card as not yet revealed.
		for(int i=0;i<iGuessPoker.length;i++){
			iGuessPoker[i]=-1;
		}
		
	    if(npRoomSubBg==null)npRoomSubBg=loadNinePatch(R.drawable.rbg);
		if(imgGuess==null){
			imgGuess=new Bitmap[imgGuessId.length];
			for(int i=0;i<imgGuessId.length;i++)imgGuess[i]=loadImage(imgGuessId[i]);}
		if(imgSubRoom==null){
			imgSubRoom=new Bitmap[imgSubRoomId.length];
			for(int i=0;i<imgSubRoomId.length;i++)imgSubRoom[i]=loadImage(imgSubRoomId[i]);}
		if(npStarBg==null)npStarBg=loadNinePatch(R.drawable.npstarbg);
		
		if(btnTakeCoin==null){
			btnTakeCoin=new UIButton();
			btnTakeCoin.setBackGroundImage(npButton0);
			btnTakeCoin.setHighImage(npButton_high);
		}
		// The take-coin button's title is reassigned on each entry, because initEnd and initGuess
		// share this button with different titles.
		btnTakeCoin.imgTitle=imgGuess[13];
		
		manager.iGuessWinCoin=setValue(coin);
        Player p=manager.players[0];
        p.iWinNum++;
        
        boolean bWin;
        if((bLanderWin&&p.bLander)||(!bLanderWin&&!p.bLander)){
			bWin=true;
        }else{
			bWin=false;
        }
		
		Player t=manager.players[0];
		if(bFestivalTaskStart&&bFestivalTaskOn){
			int tpoint=getValue(manager.iCallScore)*getValue(manager.iPoints);//底注入围
			int ttotal=tpoint*(t.bLander?2:1);//总倍数
			int fee=bWin?manager.iWinSetFee:manager.iLostSetFee;//扣除开关
			for(int i=0;i<iFestivalTaskNum;i++){
				if(isFestivalTaskInvalid(iFestTaskPressIdx[i])){
					iFestivalTaskValue[i][22]+=(bWin?(ttotal*80/100):0);
					iFestivalTaskValue[i][23]+=(bWin?0:(ttotal+ttotal*10/100));
					iFestivalTaskValue[i][24]+=manager.iScoreWin;
					
					iFestivalTaskValue[i][0]+=1;
					iFestivalTaskValue[i][9]+=(bWin?1:0);
					iFestivalTaskValue[i][15]+=(bWin?0:1);
					if(manager.iRoomIdx==0){//欢乐场
						iFestivalTaskValue[i][1]+=1;
						if(manager.iSubRoomIdx==3){//24场
							iFestivalTaskValue[i][4]+=1;
							iFestivalTaskValue[i][(bWin?13:19)]+=1;
							
						}
						iFestivalTaskValue[i][(bWin?10:16)]+=1;
						
					}else if(manager.iRoomIdx==1){//倍场
						iFestivalTaskValue[i][2]+=1;
						if(manager.iSubRoomIdx==3){//24场
							iFestivalTaskValue[i][5]+=1;
							iFestivalTaskValue[i][(bWin?14:20)]+=1;
							
						}
						iFestivalTaskValue[i][(bWin?11:17)]+=1;
						
						
					}else if(manager.iRoomIdx==2){//回合制
						iFestivalTaskValue[i][3]+=1;
						iFestivalTaskValue[i][(bWin?12:18)]+=1;
					}
				}
			}
		}
		
		updatePrizeTask(true);
		if(bWin){
			// Room 2 falls through to here but matches no branch, so it gains no score on a win.
			if(manager.iRoomIdx != 0&&manager.iRoomIdx != 4&&manager.iRoomIdx != 3){
				if(manager.iRoomIdx == 1){//倍场
					if(manager.iSubRoomIdx == 3){//24场
						manager.iScoreWin+=(t.bLander?2:1)*4*
								(manager.iVip>0?2:1)*(manager.iDoubleScore>0?2:1)*
								getValue(manager.iCallScore)*manager.players[0].iConWinNum;
					}else if(manager.iSubRoomIdx == 0||manager.iSubRoomIdx == 1){//2、4场
						manager.iScore += (t.bLander?2:1)*(manager.iVip>0?2:1)*1*(manager.iDoubleScore>0?2:1);
					}else{//1场
						// This is an assignment, not an addition, so any earlier iScoreWin value
						// is replaced here.
						manager.iScoreWin = (t.bLander?2:1)*(manager.iVip>0?2:1)*
								getValue(manager.iCallScore)*manager.players[0].iConWinNum*(manager.iDoubleScore>0?2:1);	
					}
				}
			}else{
				//欢乐场 记分 午夜
				manager.iScore += (t.bLander?2:1)*getValue(manager.iCallScore)*1*(manager.iDoubleScore>0?2:1);
			}
		}else{
			if(manager.iRoomIdx==0||manager.iRoomIdx==3||manager.iRoomIdx==4){//记分 欢乐场 午夜
				manager.iScore += (t.bLander?2:1)*getValue(manager.iCallScore)*(-1)*(manager.iDoubleScore>0?2:1);
			}
			if(manager.iRoomIdx==1){//倍场
				manager.iScore += (t.bLander?2:1)*getValue(manager.iCallScore)*(-1)*
						manager.players[0].iConWinNum;
			}
		}
		
		manager.iPlayerWinNum=1;
		updateTasKData(true);
		saveGame();
		manager.bWin=true;
		// The reveal count, star, frame and state are cleared before entering state 23 so the
		// guess animation starts from the beginning.
		iShowGuess=0;
		iGuessStar=0;
		iGuessFrame=0;
		iGuessState=0;
		iGuessType=-1;

		iGameState=23;//竞猜
		startHttp(1,manager.iRoomIdx==2);
	}
	
	
	
	//帮助界面使用
	void initHelp(String str,boolean b){
		bShowHelpTitle=b;
		strDrawHelp=str;
		iTaskY=0;
		iTaskTab=0;

		loadBackRes();
		if(imgHelp==null){
			imgHelp = new Bitmap[imgHelpId.length];
			for(int i=0;i<imgHelpId.length;i++){
				imgHelp[i]=loadImage(imgHelpId[i]);
			}
		}
		// All three patches are loaded together, so checking one of them stands for the whole
		// group.
		if(npTabhigh==null){
			npTabhigh=loadNinePatch(R.drawable.tab0);
			npTabNormal=loadNinePatch(R.drawable.tab0_1);
			npShopBg=loadNinePatch(R.drawable.shopbg);
		}
		pushState((byte)9);//帮助列表
		// The help content is requested only when the title is shown and no other HTTP request is
		// waiting for a reply.
		if(b&&!bHttpConnecting){
			startHttp(13,false);
		}
	}
	
	
	//信息界面使用的初始化
	void initInfo(){
		stopTimeDown();
		pInfo=manager.players[0];
		if(npMsgBox==null)npMsgBox=loadNinePatch(R.drawable.npbox);
			
		//清理上一界面资源
		loadCloseRes();
		
		if(npPokerSelect==null)npPokerSelect=loadNinePatch(R.drawable.pk_select);//卡牌选择框
		
		pushState((byte)14);//信息界面
	}


	
	//LOGO界面使用
	void initLogo(){
	
		iLogoFrame=0;
		
		if(imglogo==null)imglogo=loadImage(R.drawable.logo);
		if(imgLoad==null){
			imgLoad=new Bitmap[imgLoadId.length];
			for(int i=0;i<imgLoadId.length;i++)imgLoad[i]=loadImage(imgLoadId[i]);}

		// -1 means no menu item has focus.
		iMenuCursor=-1;
		iGameState=15;//LOGO界面

	}


    // --------------------Yes Or No Support--------------------------//

    void initLuckGift() {
        // loadCloseRes must run first, so npClose and npCloseHigh exist when btnClose is built.
        // This method does not load imgUi, so imgUi must already be loaded before btnYes and
        // btnCancel read their titles.
        loadCloseRes();
        if (imgLuckGift == null) {
            imgLuckGift = new Bitmap[imgLuckGiftId.length];
            for (int i = 0; i < imgLuckGiftId.length; i++) {
                imgLuckGift[i] = loadImage(imgLuckGiftId[i]);
            }
        }
        if (btnClose == null) {
            btnClose = new UIButton();
            btnClose.setBackGroundImage(npClose);
            btnClose.setHighImage(npCloseHigh);
        }
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (btnYes == null) {
            btnYes = new UIButton();
            btnYes.setBackGroundImage(npButton0);
            btnYes.setHighImage(npButton_high);
            btnYes.imgTitle = imgUi[5];
        }
        if (btnCancel == null) {
            btnCancel = new UIButton();
            btnCancel.setBackGroundImage(npButton0);
            btnCancel.setHighImage(npButton_high);
            btnCancel.imgTitle = imgUi[3];
        }

        pushState((byte) 31);
    }

    // ---------------------Initial Method----------------------------//

    void initPrizeTask() {


        // Every field is reset before the room check, so rooms other than 3 leave the task indices
        // at -1 and all task values at 0.
        bPrizeTaskFinished = false;
        iPrizeTaskIdx = -1;
        iPrizeItemIdx = -1;
        iPrizeGetItemIdx = -1;
        for (int i = 0; i < iPrizeTaskValue.length; i++) {
            iPrizeTaskValue[i] = 0;
        }
        if (manager.iRoomIdx == 3) {// 只有此房间有奖励任务
            // The & 0x07 keeps the index in 0..7 even if getRand returns a value outside that
            // range.
            iPrizeTaskIdx = getRand(8) & 0x07;
            iPrizeItemIdx = getPrizeItemId();
        }
    }

    void initMenu() {

        // loadButtonRes runs before any button is built, so npButton0 and npButton_high are ready
        // for them. resetState runs before this method pushes any state of its own.
        loadNineRes();
        resetState();
        loadButtonRes();
        if (npRoomHigh == null) {
            npRoomHigh = loadNinePatch(R.drawable.room_high);
        }

        if (npMenuInfoBg == null) {
            npMenuInfoBg = loadNinePatch(R.drawable.ninfobg);
        }

        if (imgMenu == null) {
            imgMenu = new Bitmap[imgMenuId.length];
            for (int i = 0; i < imgMenuId.length; i++) {
                imgMenu[i] = loadImage(imgMenuId[i]);
            }
        }

        if (imgUi == null) {
            imgUi = new Bitmap[imgUiId.length];
            for (int i = 0; i < imgUiId.length; i++) {
                imgUi[i] = loadImage(imgUiId[i]);
            }
        }

        if (imgBg == null) {
            imgBg = loadImage(R.drawable.bg);
            imgStart = loadImage(R.drawable.start);
            npMenuBg = loadNinePatch(R.drawable.menu_bg);
            npStartBg = loadNinePatch(R.drawable.start_bg);
        }
        if (btnStart == null) {
            btnStart = new UIButton();
            btnStart.setBackGroundImage(npButton0);
            btnStart.setHighImage(npButton_high);
        }
        btnStart.imgTitle = imgStart;

        // The flag is cleared before saveGame, so the 30 in iChargesTotalTime is saved once and
        // only on the first menu entry.
        if (manager.bEnterGameOnce) {
            manager.bEnterGameOnce = false;
            iChargesTotalTime = 30;
            saveGame();
        }


        loadHeadRes();

        loadBackRes();
        if (npNoteBg == null) {
            npNoteBg = loadNinePatch(R.drawable.note);
        }


        iMenuCursor = -1;
        MENU_HEIGHT = getY(86);
        // This reads imgMenu[0], so it depends on imgMenu having been loaded above.
        MENU_ICON_W = imgMenu[0].getWidth();

        // 加载房间模块资源
        if (imgRoom == null) {
            imgRoom = new Bitmap[imgRoomId.length];
            for (int i = 0; i < imgRoomId.length; i++) {
                imgRoom[i] = loadImage(imgRoomId[i]);
            }
        }

        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (npMsgBox == null) {
            npMsgBox = loadNinePatch(R.drawable.npbox);
        }


        iRoomIdx = -1;
        manager.players[0].setHeadUrl(manager.players[0].imgUrl);

        if (npRoomBg == null) {
            npRoomBg = loadNinePatch(R.drawable.nproombg);
            npRoomItemBg = loadNinePatch(R.drawable.npitembg);
        }
        // The download and more buttons are built only while their static flags are set. imgMenu
        // needs at least 21 entries, because index 20 is read.
        if (bNeedDownload && btnDownload == null) {
            btnDownload = new UIButton();
            btnDownload.setBackGroundImage(npButton0);
            btnDownload.setHighImage(npButton_high);
            btnDownload.imgTitle = imgMenu[13];
        }

        resetMenuTip();

        if (bShowMoreGame && btnMore == null) {
            btnMore = new UIButton();
            btnMore.setBackGroundImage(npButton0);
            btnMore.setHighImage(npButton_high);
            btnMore.imgTitle = imgMenu[20];
        }

        // Menu state 4 is assigned directly here instead of through pushState.
        iGameState = 4;

        // No new request is started while one is still connecting. Menu state 0 sends request 12
        // and any other state sends request 3.
        if (!bHttpConnecting) {
            if (iMenuState == 0) {
                startHttp(12, false);
            } else {
                startHttp(3, false);
            }
        }
    }


    void initMsg() {// 初始化消息提示框
        initMsgBox("敬请期待！", "", 0);
    }

    // 提示框数据初始化
    void initMsgBox(String str, String strTitle, int iMsgIdx) {
        String str1 = str;
        strMsg = str1;
        strMsgTitle = strTitle;
        bShowMsgBox = true;
        iMsgState = iMsgIdx;

        loadButtonRes();
        if (imgUi == null) {
            imgUi = new Bitmap[imgUiId.length];
            for (int i = 0; i < imgUiId.length; i++) {
                imgUi[i] = loadImage(imgUiId[i]);
            }
        }

        loadCloseRes();
        // Both message buttons are created together, so if btnMsgLeft is not null then btnMsgRight
        // is not null either.
        if (btnMsgLeft == null) {
            btnMsgLeft = new UIButton();
            btnMsgLeft.setBackGroundImage(npButton0);
            btnMsgLeft.setHighImage(npButton_high);

            btnMsgRight = new UIButton();
            btnMsgRight.setBackGroundImage(npButton0);
            btnMsgRight.setHighImage(npButton_high);
        }

        if (npRoomSubBg == null) {
            npRoomSubBg = loadNinePatch(R.drawable.rbg);
        }
        if (imgUi == null) {
            imgUi = new Bitmap[imgUiId.length];
            for (int i = 0; i < imgUiId.length; i++) {
                imgUi[i] = loadImage(imgUiId[i]);
            }
        }

        if (npMsgBox == null) {
            npMsgBox = loadNinePatch(R.drawable.npbox);
        }
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }


        // 按提示框类型设置按钮标题
        switch (iMsgIdx) {
            case 0:
            case 6:
                btnMsgRight.imgTitle = imgUi[5];
                break;
            case 1:
                btnMsgLeft.imgTitle = imgUi[63];
                btnMsgRight.imgTitle = imgUi[2];
                break;
            case 2:
                btnMsgLeft.imgTitle = imgUi[3];
                btnMsgRight.imgTitle = imgUi[5];
                break;
            case 3:
                btnMsgLeft.imgTitle = imgUi[3];
                btnMsgRight.imgTitle = imgUi[44];
                break;
            case 4:
                btnMsgLeft.imgTitle = imgUi[3];
                btnMsgRight.imgTitle = imgUi[45];
                break;
            case 5:
                btnMsgLeft.imgTitle = imgUi[62];
                btnMsgRight.imgTitle = imgUi[2];
                break;
            case 7:
                btnMsgRight.imgTitle = imgUi[1];
                break;
            case 8:
                btnMsgLeft.imgTitle = imgUi[3];
                btnMsgRight.imgTitle = imgUi[63];
                break;
            case 10:
                btnMsgLeft.imgTitle = imgUi[3];
                btnMsgRight.imgTitle = imgUi[1];
                break;
            case 11:
                btnMsgRight.imgTitle = imgUi[75];
                btnMsgLeft.imgTitle = imgUi[74];
                break;
            case 12:
                btnMsgRight.imgTitle = imgUi[1];
                break;
            default:
                break;
        }
        // The countdown is stopped every time a message box opens.
        stopTimeDown();
    }

    void initOctoberPrize() {
        // The same order applies here as in initLuckGift: close resources first, and imgUi loaded
        // beforehand.
        loadCloseRes();
        if (imgOctoberPrize == null) {
            imgOctoberPrize = new Bitmap[imgOctoberPrizeId.length];
            for (int i = 0; i < imgOctoberPrizeId.length; i++) {
                imgOctoberPrize[i] = loadImage(imgOctoberPrizeId[i]);
            }
        }
        if (btnClose == null) {
            btnClose = new UIButton();
            btnClose.setBackGroundImage(npClose);
            btnClose.setHighImage(npCloseHigh);
        }
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (btnYes == null) {
            btnYes = new UIButton();
            btnYes.setBackGroundImage(npButton0);
            btnYes.setHighImage(npButton_high);
            btnYes.imgTitle = imgUi[5];
        }
        if (btnCancel == null) {
            btnCancel = new UIButton();
            btnCancel.setBackGroundImage(npButton0);
            btnCancel.setHighImage(npButton_high);
            btnCancel.imgTitle = imgUi[3];
        }
        pushState((byte) 30);
    }


    void initOption() {
        stopTimeDown();
        loadCloseRes();
        if (npSound == null) {
            npSound = loadNinePatch(R.drawable.sound);
        }

        pushState((byte) 10);
    }

    /**
     * When bInitRes is false, imgGame and btnReady must already exist from an earlier call,
     * because the lines after this block use both of them.
     */
    void initReady(boolean bInitRes)// bInitRes 是否重新加载游戏界面图片资源
    {

        if (npInfoBg == null) {
            npInfoBg = loadNinePatch(R.drawable.npinfo);
        }

        iTopWaitTime = 0;
        manager.iCallScore = setValue(0);// 叫分清空
        if (iPokerPostNum == null) {
            // Holds 15 counters, the same 15 indices used by iCardNumLeft. They are zeroed on
            // every round, whether the array is new or reused.
            iPokerPostNum = new byte[15];
        }
        {
            for (int i = 0; i < iPokerPostNum.length; i++) {
                iPokerPostNum[i] = 0;
            }
        }

        if (bInitRes) {// 初始化游戏界面图片资源
            // Progress values 0, 5, 25, 30 and 32 mark the loading stages. Stages whose resource
            // is already cached are passed through without loading.
            setProgress(0);
            if (landerPokerBg == null)
                landerPokerBg = loadImage(R.drawable.lpk_bg);
            if (npPokerSelect == null)
                npPokerSelect = loadNinePatch(R.drawable.pk_select);
            setProgress(5);
            if (imgGame == null) {
                imgGame = new Bitmap[imgGameId.length];
                for (int i = 0; i < imgGameId.length; i++) {
                    imgGame[i] = loadImage(imgGameId[i]);
                }
            }
            if (imgiScore == null) {
                imgiScore = new Bitmap[imgiScoreId.length];
                for (int i = 0; i < imgiScoreId.length; i++) {
                    imgiScore[i] = loadImage(imgiScoreId[i]);
                }
            }
            if (imgLevelTop == null) {
                imgLevelTop = new Bitmap[imgLevelTopId.length];
                for (int i = 0; i < imgLevelTopId.length; i++) {
                    imgLevelTop[i] = loadImage(imgLevelTopId[i]);
                }
            }
            setProgress(25);
            if (npBack == null) {
                npBack = loadNinePatch(R.drawable.back);
                npBack_high = loadNinePatch(R.drawable.back_high);
            }
            // The back button's images are set again even when the button already exists, so it
            // always uses the current npBack pair.
            if (btnGameBack == null)
                btnGameBack = new UIButton();
            btnGameBack.setBackGroundImage(npBack);
            btnGameBack.setHighImage(npBack_high);

            loadHeadRes();
            setProgress(30);
            if (btnOption == null) {
                npOption = loadNinePatch(R.drawable.option);
                npOption_high = loadNinePatch(R.drawable.option_high);
                btnOption = new UIButton();
                btnOption.setBackGroundImage(npOption);
                btnOption.setHighImage(npOption_high);


                btnReady = new UIButton();
                btnReady.setBackGroundImage(npButton0);
                btnReady.setHighImage(npButton_high);
                btnReady.imgTitle = imgGame[7];

                // btnCall, btnGrab and btnPlaying are only filled here and never allocated, so
                // they must already hold at least 2, 2 and 4 slots. imgGame needs at least 25
                // entries: indices 11..18 and 21..24 are read.
                for (int i = 0; i < 2; i++) {
                    btnCall[i] = new UIButton();
                    btnCall[i].setBackGroundImage(npButton0);
                    btnCall[i].setHighImage(npButton_high);
                    btnCall[i].setNoEnbleImage(npButton0_no);
                    btnCall[i].imgTitle = imgGame[i + 21];
                }
                for (int i = 0; i < 2; i++) {
                    btnGrab[i] = new UIButton();
                    btnGrab[i].setBackGroundImage(npButton0);
                    btnGrab[i].setHighImage(npButton_high);
                    btnGrab[i].setNoEnbleImage(npButton0_no);
                    btnGrab[i].imgTitle = imgGame[i + 23];
                }
                for (int i = 0; i < 4; i++) {
                    btnPlaying[i] = new UIButton();
                    btnPlaying[i].setBackGroundImage(npButton0);
                    btnPlaying[i].setHighImage(npButton_high);
                    btnPlaying[i].setNoEnbleImage(npButton0_no);
                    btnPlaying[i].imgTitle = imgGame[i + 11];
                    btnPlaying[i].imgNoEnbleTitle = imgGame[i + 15];
                    btnPlaying[i].bEnble = false;
                }
            }
            setProgress(32);
        }

        // The title is set again on every call, including when bInitRes is false, so the ready
        // button always shows imgGame[7].
        btnReady.imgTitle = imgGame[7];
        IN_GAME_OPTION_WIDTH = getX(90);
        IN_GAME_OPTION_HEIGHT = getY(50);
        iGameState = 0;
        bPlayerPost = false;
    }

    void initPrize() {
        loadCloseRes();
        if (npMsgBox == null) {
            npMsgBox = loadNinePatch(R.drawable.npbox);
        }
        if (imgPrize == null) {
            imgPrize = new Bitmap[imgPrizeId.length];
            for (int i = 0; i < imgPrizeId.length; i++) {
                imgPrize[i] = loadImage(imgPrizeId[i]);
            }
        }
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }

        if (btnPrize == null) {
            btnPrize = new UIButton[3];
            for (int i = 0; i < 3; i++) {
                btnPrize[i] = new UIButton();
                btnPrize[i].setBackGroundImage(npButton0);
                btnPrize[i].setNoEnbleImage(npButton0_no);
                btnPrize[i].setHighImage(npButton_high);
            }
        }

        // The sizes are scaled through getX and getY, for example a width of 560 and a height of
        // 330. The animation counters start from zero so the panel animates from its start.
        sw = getX(560);
        sh = getY(330);
        // 动画参数复位
        aw = 0;
        ah = 0;
        af = 0;
        pushState((byte) 5);
    }

    /**
     * The Top list is marked for refresh each time this screen opens.
     */
    void initProtocol() {
        iRoomInfoY = 0;
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (npTabhigh == null) {
            npTabhigh = loadNinePatch(R.drawable.tab0);
            npTabNormal = loadNinePatch(R.drawable.tab0_1);
            npShopBg = loadNinePatch(R.drawable.shopbg);
        }
        if (btnConfirm == null) {
            btnConfirm = new UIButton();
            btnConfirm.setBackGroundImage(npButton0);
            btnConfirm.setHighImage(npButton_high);
            btnConfirm.imgTitle = imgUi[5];
        }
        if (imgUi == null) {
            imgUi = new Bitmap[imgUiId.length];
            for (int i = 0; i < imgUiId.length; i++) {
                imgUi[i] = loadImage(imgUiId[i]);
            }
        }
        bRefreshTop = true;

        pushState((byte) 29);
    }

    void initRes() {


        iShopPressIdx = -1;

        // The state is pushed before the shop resources load. The press index -1 means no item is
        // pressed.
        pushState((byte) 16);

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
    }

    // 初始房间数据
    void initRoomData() {
        iCoinRoom[0][0] = setValue(100);
        iCoinRoom[0][1] = setValue(200);
        iCoinRoom[0][2] = setValue(10000);

        iCoinRoom[1][0] = setValue(500);
        iCoinRoom[1][1] = setValue(6000);
        iCoinRoom[1][2] = setValue(80000);

        iCoinRoom[2][0] = setValue(1000);
        iCoinRoom[2][1] = setValue(50000);
        iCoinRoom[2][2] = setValue(250000);

        iCoinRoom[3][0] = setValue(3000);
        iCoinRoom[3][1] = setValue(200000);


        iDoubleRoom[0][0] = setValue(3000);
        iDoubleRoom[0][1] = setValue(3000);
        iDoubleRoom[0][2] = setValue(6000);

        iDoubleRoom[1][0] = setValue(8000);
        iDoubleRoom[1][1] = setValue(60000);
        iDoubleRoom[1][2] = setValue(16000);
    }

    void initRoomInfo() {
        iRoomInfoY = 0;
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (npTabhigh == null) {
            npTabhigh = loadNinePatch(R.drawable.tab0);
            npTabNormal = loadNinePatch(R.drawable.tab0_1);
            npShopBg = loadNinePatch(R.drawable.shopbg);
        }
        if (btnEnterRoom == null) {
            btnEnterRoom = new UIButton();
            btnEnterRoom.setBackGroundImage(npButton0);
            btnEnterRoom.setHighImage(npButton_high);
            btnEnterRoom.imgTitle = imgUi[32];
        }
        bRefreshTop = true;

        if (manager.iRoomIdx == 1) {// 显示房间Top榜
            // The old list is cleared before the request, so the previous room's Top list is not
            // shown while the new one loads. Only room 1 requests a Top list here.
            listRoomTop = null;
            startHttp(1, false);
        }

        pushState((byte) 17);
    }


    void initPlaying() {
        resetWaiting();// 状态置位
        bShowNotBig = false;
        landerPokerOffx = 12;


        bMoveSelect = false;// 选牌标记还原


        // This flag is set on every call and is never cleared in this method.
        bCPUCheat = true;
        // 统计各玩家未见的剩余牌数
        for (int h = 0; h < 3; h++) {
            for (int i = 0; i < 13; i++) {
                manager.players[h].iCardNumLeft[i] = 4;
            }
            manager.players[h].iCardNumLeft[13] = 1;
            manager.players[h].iCardNumLeft[14] = 1;
            for (int i = 0; i < manager.players[h].pokerList.size(); i++) {
                manager.players[h].iCardNumLeft[manager.players[h].pokerList
                        .elementAt(i).value]--;
            }
        }
        // Sorting has to happen after the counts above are taken and before any swap, so
        // exchangeCard works on organized hands.
        organizePoker();
        if (manager.iPlayerWinNum > 0) {
            manager.iPlayerWinNum = 0;

            // Runs only when iPlayerWinNum was above zero, and clears it first so this happens
            // once per streak. getRand(100) is compared to the first entry of the chosen iRandWins
            // row, so that entry acts as a percent chance; 30 gives a 30 in 100 chance of calling
            // exchangeCard.
            if (getRand(100) < manager.iRandWins[getWinRandIdx()][0]) {
                exchangeCard();
            }
        }


        iGameState = 3;

        updatePrizeTask(false);
    }

    void initRub() {
        // -1 means no card is picked yet.
        iRubIdx = -1;
        stopTimeDown();
        // Resources load lazily on first use and are kept for later screens, here and in the other
        // init methods.
        if (imgRub == null) {
            imgRub = new Bitmap[imgRubId.length];
            for (int i = 0; i < imgRubId.length; i++)
                imgRub[i] = loadImage(imgRubId[i]);
        }
        if (npLine == null) {
            npLine = loadNinePatch(R.drawable.line);
        }
        // The line effects are built only once. They lay out 7 slots of width w with 8 gaps
        // across, and 2 rows of height h plus the image height with 4 vertical gaps.
        if (rubLineEff == null) {
            float w = getX(52), h = getY(74);
            float scrdx = (SCREEN_WIDTH - w * 7) / 8;
            float scrdy = (SCREEN_HEIGHT - h * 2 - imgRub[0].getHeight()) / 4;
            rubLineEff = new ImgEff[16];
            for (int i = 0; i < 16; i++) {
                rubLineEff[i] = new ImgEff(0);
                // Each line starts off the right edge, between one and two screen widths out, at a
                // random row inside the middle band.
                rubLineEff[i].ex = SCREEN_WIDTH + getRand(SCREEN_WIDTH); // 随机
                rubLineEff[i].ey = (int) (scrdy + h + getRand((int) (scrdy * 2 + imgRub[0].getHeight())));
                rubLineEff[i].x = rubLineEff[i].ex;
                rubLineEff[i].y = rubLineEff[i].ey;
                rubLineEff[i].w = (int) (getX(48) + getRand(128));
                rubLineEff[i].spdx = (int) (getX(32) + getRand(32));
            }
        }
        iRubState = 0;
        iRubFrame = 0;
        // The hand starts half its image height below the bottom of the screen.
        iRubHandy = SCREEN_HEIGHT + imgRub[0].getHeight() / 2;
        iRubSpdy = 4;
        // The cards are reset before the state is pushed, so the first frame of state 24 sees
        // fresh cards.
        resetRubPoker();
        pushState((byte) 24);
    }

    void initScoreText() {
        if (imgiScore == null) {
            imgiScore = new Bitmap[imgiScoreId.length];
            for (int i = 0; i < imgiScoreId.length; i++) {
                imgiScore[i] = loadImage(imgiScoreId[i]);
            }
        }
    }

    void initSelectHead() {
        loadBackRes();
        loadHeadRes();
        if (npMoneyBg == null) {
            npMenuBg = loadNinePatch(R.drawable.money_bg);
        }
        // With the system head, both indices start at the player's current head. Otherwise -1
        // means none is chosen.
        if (bUseSystemHead) {
            iSelectIdx = manager.players[0].iHeadIdx;
            iPreHeadIdx = manager.players[0].iHeadIdx;
        } else {
            iSelectIdx = -1;
            iPreHeadIdx = -1;
        }
        pushState((byte) 13);
        System.out.println("initSelectHead");
    }

    void initShake() {
        iShakeState = 0;
        iShakeTurnCount = 0;
        if (imgShake == null) {
            imgShake = new Bitmap[imgShakeId.length];
            for (int i = 0; i < imgShakeId.length; i++)
                imgShake[i] = loadImage(imgShakeId[i]);
        }
        if (npRoomSubBg == null) {
            npRoomSubBg = loadNinePatch(R.drawable.rbg);
        }
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (btnTakeCoin == null) {
            btnTakeCoin = new UIButton();
            btnTakeCoin.setBackGroundImage(npButton0);
            btnTakeCoin.setHighImage(npButton_high);
        }
        if (btnStart == null) {
            btnStart = new UIButton();
            btnStart.setBackGroundImage(npButton0);
            btnStart.setHighImage(npButton_high);
        }
        // The title is set on every call, not only on creation, so it is restored if btnStart was
        // retitled elsewhere.
        btnStart.imgTitle = imgUi[63];
        loadCloseRes();
        pushState((byte) 25);
    }

    void initShop(int iShopTab) {
        // -1 means no item is pressed.
        iShopPressIdx = -1;
        this.iShopTab = iShopTab;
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
        if (npVipProBg == null) {
            npVipProBg = loadNinePatch(R.drawable.npvipbg);
            npVipPro = loadNinePatch(R.drawable.npvippro);
        }
        if (npMoneyBg == null) {
            npMoneyBg = loadNinePatch(R.drawable.money_bg);
        }
        // Scrolling restarts from the top each time the shop opens.
        bTaskMove = false;
        iTaskY = 0;

        iVipIdx = getVipLv();
        // Clamps the VIP level so it stays a valid row of vipInfo.
        if (iVipIdx > vipInfo.length - 1) {
            iVipIdx = vipInfo.length - 1;
        }
        pushState((byte) 6);
    }

    void initShuffle(byte state) {
        iCallState = state;
        if (iEff == null) {
            iEff = new float[17][6];
        }
        switch (state) {
            case 102:

                // The 17 cards leave 16 gaps. offx is the smaller of (card width minus getX(30))
                // and the spare width shared over 16 gaps, so the spread never overflows s.
                // Example: width 800, getX(150)=150, card 100, getX(30)=30 gives s=500 and
                // offx=min(70, 400/16=25)=25. The span is 100+16*25=500, so x starts at
                // (800-500)/2=150.
                float s = SCREEN_WIDTH - getX(150) * 2;
                int disX = imgGame[166].getWidth();
                int offx = (int) Math.min((imgGame[166].getWidth() - getX(30)), (s - disX) / 16);
                float x = (SCREEN_WIDTH - (disX + offx * 16)) / 2f;
                float y = getY(108);
                float y2 = (SCREEN_WIDTH - imgGame[166].getWidth()) / 2;

                for (int i = 0; i < 17; i++) {
                    iEff[i][0] = x;
                    iEff[i][2] = y2;
                    // Index 5 holds a quarter of the distance from the start x to the target.
                    iEff[i][5] = (iEff[i][2] - iEff[i][0]) / 4;
                    x += offx;
                }

                break;
            case 103:
                y = getY(108);
                x = (SCREEN_WIDTH - imgGame[166].getWidth()) / 2;

                // The two side entries start beside the centre card and head to getX(138) from
                // each edge. Index 4 keeps the start and index 5 is half the distance. Entry 2
                // moves down from below the centre card toward the bottom, less the height of
                // imgGame[8].
                iEff[0][0] = x - imgGame[167].getWidth() - getX(16);
                iEff[0][1] = y;
                iEff[0][4] = iEff[0][0];
                iEff[0][2] = getX(138);
                iEff[0][5] = (iEff[0][2] - iEff[0][0]) / 2;
                iEff[1][0] = x + imgGame[166].getWidth() + getX(16);
                iEff[1][1] = y;
                iEff[1][4] = iEff[1][0];
                iEff[1][2] = SCREEN_WIDTH - getX(138) - imgGame[167].getWidth();
                iEff[1][5] = (iEff[1][2] - iEff[1][0]) / 2;

                iEff[2][0] = x;
                iEff[2][1] = y + imgGame[166].getHeight();
                iEff[2][4] = iEff[2][1];
                iEff[2][3] = SCREEN_HEIGHT - imgGame[8].getHeight();
                iEff[2][5] = (iEff[2][3] - iEff[2][1]) / 2;
                playSound(2, 7, 2);

                break;
            default:
                break;
        }
    }

    void initSign() {
        loadCloseRes();
        if (imgSign == null) {
            imgSign = new Bitmap[imgSignId.length];
            for (int i = 0; i < imgSignId.length; i++) {
                imgSign[i] = loadImage(imgSignId[i]);
            }
        }
        if (imgSignNum == null) {
            imgSignNum = new Bitmap[imgSignNumId.length];
            for (int i = 0; i < imgSignNumId.length; i++) {
                imgSignNum[i] = loadImage(imgSignNumId[i]);
            }
        }
        // sw and sh are the target panel size. aw, ah and af restart at zero so the panel
        // animation replays on every open.
        sw = SCREEN_WIDTH - getX(20);
        sh = SCREEN_HEIGHT - getY(60) - getY(70);
        aw = 0;
        ah = 0;
        af = 0;
        pushState((byte) 26);
        startHttp(15, false);
    }

    void initSignPackage() {
        iShopPressIdx = -1;
        iTaskTab = 0;
        iTaskY = 0;
        pushState((byte) 27);
        loadBackRes();
        if (npTabhigh == null) {
            npTabhigh = loadNinePatch(R.drawable.tab0);
            npTabNormal = loadNinePatch(R.drawable.tab0_1);
            npShopBg = loadNinePatch(R.drawable.shopbg);
        }
        if (imgSignPackage == null) {
            imgSignPackage = new Bitmap[imgSignPackageId.length];
            for (int i = 0; i < imgSignPackageId.length; i++) {
                imgSignPackage[i] = loadImage(imgSignPackageId[i]);
            }
        }
        if (npMoneyBg == null) {
            npMoneyBg = loadNinePatch(R.drawable.money_bg);
        }
        iVipDir = 0;
    }

    void initSound() {
        if (soundPool == null) {
            soundPool = new GameSoundPool();
            soundPool.loadSound(ctx, "p1.mp3", 100, 0);
        }
    }

    void initSubRoom() { // 进入房间二级菜单
        if (npRoomSubBg == null) {
            npRoomSubBg = loadNinePatch(R.drawable.rbg);
        }
        if (npRoomSubItemBg == null) {
            npRoomSubItemBg = loadNinePatch(R.drawable.ritembg);
        }
        if (npRoomSubBg_high == null) {
            npRoomSubBg_high = loadNinePatch(R.drawable.ritembg_high);
        }
        if (imgSubRoom == null) {
            imgSubRoom = new Bitmap[imgSubRoomId.length];
            for (int i = 0; i < imgSubRoomId.length; i++) {
                imgSubRoom[i] = loadImage(imgSubRoomId[i]);
            }
        }
        if (npClose == null) {
            npClose = loadNinePatch(R.drawable.close);
            npCloseHigh = loadNinePatch(R.drawable.close_high);
        }
        if (btnClose == null) {
            btnClose = new UIButton();
            btnClose.setBackGroundImage(npClose);
            btnClose.setHighImage(npCloseHigh);
        }
        // -1 means no room is selected yet.
        iRoomIdx = -1;
        pushState((byte) 22);
    }

    void initSuperGift() {
        loadCloseRes();
        if (imgSuperGift == null) {
            imgSuperGift = new Bitmap[imgSuperGiftId.length];
            for (int i = 0; i < imgSuperGiftId.length; i++) {
                imgSuperGift[i] = loadImage(imgSuperGiftId[i]);
            }
        }
        if (btnClose == null) {
            btnClose = new UIButton();
            btnClose.setBackGroundImage(npClose);
            btnClose.setHighImage(npCloseHigh);
        }
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (btnYes == null) {
            btnYes = new UIButton();
            btnYes.setBackGroundImage(npButton0);
            btnYes.setHighImage(npButton_high);
            btnYes.imgTitle = imgUi[5];
        }
        if (btnCancel == null) {
            btnCancel = new UIButton();
            btnCancel.setBackGroundImage(npButton0);
            btnCancel.setHighImage(npButton_high);
            btnCancel.imgTitle = imgUi[3];
        }
        pushState((byte) 32);
    }

    void initTask() {
        iShopPressIdx = -1;
        iTaskTab = 0;
        iTaskY = 0;
        // Sets the state directly instead of calling pushState.
        iGameState = 7;

        loadBackRes();
        if (npTabhigh == null) {
            npTabhigh = loadNinePatch(R.drawable.tab0);
            npTabNormal = loadNinePatch(R.drawable.tab0_1);
            npShopBg = loadNinePatch(R.drawable.shopbg);
        }
        if (imgTask == null) {
            imgTask = new Bitmap[imgTaskId.length];
            for (int i = 0; i < imgTaskId.length; i++) {
                imgTask[i] = loadImage(imgTaskId[i]);
            }
        }
        if (npMoneyBg == null) {
            npMoneyBg = loadNinePatch(R.drawable.money_bg);
        }
        getContentItemNum();
        iVipDir = 0;
        startHttp(17, false);
    }

    void initToEnd() {
        iGameState = 11;
        // 5*8 ticks before the end screen.
        iEndTime = 5 * 8;
    }

    void initTop() {
        initMsgBox("敬请期待！", "", 0);
    }

    void initToplist() {
        bTaskMove = false;
        iRoomInfoY = 0;
        if (npPokerSelect == null) {
            npPokerSelect = loadNinePatch(R.drawable.pk_select);
        }
        if (npTabhigh == null) {
            npTabhigh = loadNinePatch(R.drawable.tab0);
            npTabNormal = loadNinePatch(R.drawable.tab0_1);
            npShopBg = loadNinePatch(R.drawable.shopbg);
        }
        pushState((byte) 20);
        // The list is shared with currMsg, not copied. It is fetched only when empty, so a list
        // loaded earlier is shown again without a request.
        toplist = manager.currMsg.topList;
        if (manager.currMsg.topList.size() == 0) {
            startHttp(7, true);
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
    }

    /**
     * Caps the carried coins by VIP level 1 to 8; any other level has no cap and returns true.
     * Over the cap, it shows the message, clamps the coins to the cap and returns false. Coins are
     * kept encoded, so they are compared through getValue and written back through setValue.
     */
    boolean isAddCoin() {
        boolean bAdd = true;
        if (getVipLv() == 1 || getVipLv() == 2) {
            if (getValue(manager.iCoin) > 600000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(600000);
            }
        } else if (getVipLv() == 3) {
            if (getValue(manager.iCoin) > 1000000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(1000000);
            }
        } else if (getVipLv() == 4) {
            if (getValue(manager.iCoin) > 2000000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(2000000);
            }
        } else if (getVipLv() == 5) {
            if (getValue(manager.iCoin) > 3000000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(3000000);
            }
        } else if (getVipLv() == 6) {
            if (getValue(manager.iCoin) > 10000000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(10000000);
            }
        } else if (getVipLv() == 7) {
            if (getValue(manager.iCoin) > 50000000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(50000000);
            }
        } else if (getVipLv() == 8) {
            if (getValue(manager.iCoin) > 500000000) {
                bAdd = false;
                initMsgBox("您的金币已经超过携带上限，马上成为贵族或提升贵族等级！"
                        + "获得更多携带上限。 现在就去领取贵族礼包，更多神秘奖励等你来取！", "", 0);
                manager.iCoin = setValue(500000000);
            }
        }
        return bAdd;
    }

    /**
     * Type 13 beats everything and is tested on t1 first, so if both hands are type 13, t1 wins.
     * Type 12 beats any hand that is not type 12. Otherwise only the same type with a strictly
     * higher value wins, and type 14 never does. Equal values, or different types outside these
     * cases, return false.
     */
    boolean isBigType(PokerType t1, PokerType t2) {
        if (t1.type == 13) {
            return true;
        } else if (t2.type == 13) {
            return false;
        } else if (t1.type == 12 && t2.type != 12) {
            return true;
        } else if (t1.type != 14 && t1.type == t2.type && t1.value > t2.value) {
            switch (t1.type) {
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    // straights only compare at equal length
                    return t1.len == t2.len;
                default:
                    return true;
            }
        }
        return false;
    }

    /**
     * True whenever iTreasure is zero or negative, not only exactly zero.
     */
    boolean isCanGetTreasure() {
        return manager.iTreasure <= 0L;
    }

    /**
     * Needs isStraight to hold over the range, then every count from start to start+length-1 must
     * be at least 2. Counts must be indexed like values, and the range must fit inside counts.
     */
    boolean isDoubleStraight(int[] values, int[] counts, int start, int length) {
        if (!isStraight(values, start, length)) {
            return false;
        }
        for (int i = start; i < start + length; i++) {
            if (counts[i] < 2) {
                return false;
            }
        }
        return true;
    }
	void loadGame(){
		debug("load game");
		long sT=0,pT=0;//sT sd卡存档时间，pT手机存档时间
		if(iTest!=0)fileName="sys_test";
		try {
			if(Environment.getExternalStorageState().equals("mounted")){
				bHaveSdCard=true;
				FileInputStream in; 
				File file=new File(SdCardDir+fileName);
				if(file.exists()){
					in = new FileInputStream(file);
				}else{
					bDeletedBelsanexFile=true;
					in=ctx.openFileInput(fileName);
				}
				DataInputStream dis = new DataInputStream(in);
				loadGame(dis);
				dis.close();
				in.close();

				sT=iSaveTime;
				debug("sd存档 t = "+iSaveTime);
			}else{
				bDeletedBelsanexFile=true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			FileInputStream in;
			in=ctx.openFileInput(fileName);
			DataInputStream dis = new DataInputStream(in);
			loadGame(dis);
			dis.close();
			in.close();
			
			pT=iSaveTime;
			debug("手机存档 t = "+iSaveTime);
			if(sT>pT){
				if(Environment.getExternalStorageState().equals("mounted")){
					bHaveSdCard=true;
					File file=new File(SdCardDir+fileName);
					if(file.exists()){
						in = new FileInputStream(file);
					}else{
						bDeletedBelsanexFile=true;
						in=ctx.openFileInput(fileName);
					}
					dis = new DataInputStream(in);
					loadGame(dis);
					dis.close();
					in.close();

					sT=iSaveTime;
				}else{
					bDeletedBelsanexFile=true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	boolean loadGame(DataInputStream dis){
		try {
			manager.sid=dis.readUTF();
			iVolumn=dis.readFloat();
			bSoundOn=dis.readBoolean();
			mYear=dis.readInt();
			mMonth=dis.readInt();
			mDay=dis.readInt();
			endTime=dis.readLong();
			
			manager.players[0].name=dis.readUTF();
			manager.players[0].iHeadIdx=(byte) dis.readInt();
			manager.players[0].iGameNum=setValue(dis.readInt());
			manager.players[0].iWinNum=setValue(dis.readInt());
			manager.iScore=setValue(dis.readInt());
			int iCoin=dis.readInt()+10;
			manager.iCoin=setValue(iCoin);
			manager.setCoin(manager.iCoin);
			manager.iVip=dis.readLong();

			if(manager.iVip>iVipMaxNum)manager.iVip=1;
			manager.iDoubleScore=dis.readLong();
			manager.iLighting=dis.readLong();
			manager.iTreasure=dis.readLong();
			manager.iFreeCoinNum=dis.readInt();
			manager.iGetPrizeDay=dis.readInt();
			for(int i=0;i<3;i++){
				manager.iPrizeValue[i]=dis.readByte();
			}
			for(int i=0;i<iTaskFinished.length;i++){
				for(int j=0;j<iTaskFinished[i].length;j++){
					iTaskFinished[i][j]=dis.readInt();
				}
			}
			for(int i=0;i<4;i++){
				bGetPrize[i]=dis.readBoolean();
			}
			iLoadExitState=dis.readInt();
			iExitScore=dis.readInt();
			iExitCoin=dis.readInt();
			GameSoundPool.iVolume=dis.readFloat();

			manager.players[0].imgUrl=dis.readUTF();
			if(manager.players[0].imgUrl.length()<1)manager.players[0].imgUrl=null;
			bUseSystemHead=dis.readBoolean();
			manager.iRandWin=dis.readInt();
			manager.iRandLose=dis.readInt();
			manager.iPrizeNum=dis.readInt();
			manager.iPrizeCoin=dis.readInt();
			for(int i=0;i<2;i++){
				for(int j=0;j<7;j++){
					iBuyRecord[i][j]=dis.readInt();
				}
			}
			bAutoDownload=dis.readBoolean();
			manager.iDoubleMax=dis.readInt();
			manager.iDoubleCoinMax=dis.readInt();
			manager.iDoublePlayCount=dis.readInt();
			manager.iWinSetFee=dis.readInt();
			manager.iLostSetFee=dis.readInt();
			int iRoomCoin=dis.readInt();
			int iStartBets=dis.readInt();
			roomValues[1][0]=setValue(iRoomCoin);
			manager.iDoubleStart=setValue(iStartBets);
			
			manager.bGetCoinSrc=dis.readBoolean();

			debug("manager.bGetCoinSrc ="+manager.bGetCoinSrc);
			
			
			manager.iCoinSrc=dis.readInt();

			debug("manager.iCoinSrc ="+manager.iCoinSrc);
			
			manager.iCoinWin=dis.readInt();
			manager.iCoinPrize=dis.readInt();
			debug("manager.iCoinPrize ="+manager.iCoinPrize);
			manager.iCoinRoomPrize=dis.readInt();
			debug("manager.iCoinRoomPrize ="+manager.iCoinRoomPrize);
			loadImei=dis.readUTF();
			manager.players[0].iSex=dis.readByte();
			for(int i=0;i<iTaskFinished_1_5.length;i++){
				iTaskFinished_1_5[i]=dis.readInt();
			}
			if(manager.bLoadGameOnce){
				manager.bLoadGameOnce=false;
				for(int i=0;i<taskInfo[iTaskTab].length+taskInfo_1_5.length;i++){
					if(i==0||i==1){
						if(iTaskFinished_1_5[i*2+1]==1||iTaskFinished_1_5[i*2+1]==1){
							manager.iSuccScore+=50;
						}
						continue;
					}
					if(iTaskFinished[iTaskTab][(i-2)*2+1]==1)manager.iSuccScore+=iSuccTask[i-2+2];

				}
			}
			if(!manager.players[0].name.equals("游客"))iTaskFinished_1_5[0]=-1;
			if(!bUseSystemHead&&manager.players[0].imgUrl!=null&&manager.players[0].imgUrl.length()>1){
				iTaskFinished_1_5[2]=-1;
			}
			// 金币核实
			String errorInfo=dis.readUTF();
			if(errorInfo!=null&&errorInfo.length()>0&&!errorInfo.equals(stringFromJNI(""+getValue(manager.iCoin)))){
				bErrorloadCoin=true;
			}
			bBookBuy[0]=dis.readBoolean();
			iBuyRecord[0][7]=dis.readInt();
			iBuyRecord[1][7]=dis.readInt();
			bGetPrize[4]=dis.readBoolean();
			manager.iRecordPoker=dis.readLong();
			for(int i=0;i<6;i++){
				manager.iItemNum[i]=dis.readInt();
				if(getValue(manager.iItemNum[i])>99)manager.iItemNum[i]=setValue(99);
				manager.iUseItemNum[i]=dis.readInt();
				manager.iGetItemNum[i]=dis.readInt();
			}
			for(int i=8;i<14;i++){
				iBuyRecord[0][i]=dis.readInt();
				iBuyRecord[1][i]=dis.readInt();
			}
			bPrizeItemOpen=dis.readBoolean();
			bShow2Coin=dis.readBoolean();
			for(int i=0;i<5;i++){
				manager.iRandWins[i][0]=dis.readInt();
				manager.iRandWins[i][1]=dis.readInt();
			}
			for(int i=0;i<6;i++){
				manager.iDayUseItem[i]=dis.readInt();
			}
			for(int i=0;i<manager.iRandWins.length;i++){
				manager.iRandWins[i][0]=dis.readInt();
				manager.iRandWins[i][1]=dis.readInt();
			}
			for(int i=0;i<manager.iRoomCoinNum.length;i++){
				manager.iRoomCoinNum[i][0]=dis.readInt();
				manager.iRoomCoinNum[i][1]=dis.readInt();
			}
			manager.iRoomCoinNum[4][0]=manager.iDoublePlayCount;
			manager.iRoomCoinNum[4][1]=manager.iDoubleCoinMax;
			for(int i=0;i<2;i++){
				iDoubleRoom[i][0]=dis.readInt();
				iDoubleRoom[i][1]=dis.readInt();
			}
			iOpenCoinLimit=dis.readByte();
			bShowCoinLimit=dis.readBoolean();
			iPayCount=dis.readInt();
			iPayFailedCount=dis.readInt();
			bFirstGetPrize=dis.readBoolean();
			
			iRotOpen=dis.readInt();
			for(int i=0;i<iRotPr.length;i++){
				iRotPr[i]=dis.readInt(); 
			}
			iChargeOpen=dis.readInt();
			iChargePr=dis.readInt(); 
			iLoginOpen=dis.readInt();
			iLoginPr=dis.readInt(); 
			
			iShowNotice=dis.readInt(); 
			iShakeCount=dis.readInt(); 
			iShakePay=dis.readInt(); 

			for(int i=0;i<iUserPayCount.length;i++){
				iUserPayCount[i][0]=dis.readInt(); 
				iUserPayCount[i][1]=dis.readInt(); 
			}
			iSaveTime=dis.readLong();
			iNoSdTipNum=dis.readInt(); 
			manager.iVipBuyCount=dis.readInt();
			for(int i=0;i<manager.iSignValue.length;i++){
				manager.iSignValue[i]=dis.readInt(); 
			}
			mSignYear=dis.readInt();
			mSignMonth=dis.readInt();
			mSignDay=dis.readInt();
			manager.btnSignOn=dis.readBoolean();
			iSignBagShow=dis.readBoolean();
			manager.iSignDayNum=dis.readInt();
			manager.iSuccScore=dis.readInt();
			for(int i=0;i<iSignPackageTaskFinished.length;i++){
				for(int j=0;j<iSignPackageTaskFinished[i].length;j++){
					iSignPackageTaskFinished[i][j]=dis.readInt(); 
				}
			}
			int iTaskNum = dis.readInt();
			if(iTaskNum<0||(bFestivalTaskStart&&iTaskNum>dis.available()/(27*4))){
				throw new IOException("festival task count "+iTaskNum);
			}
			iFestivalTaskNum = iTaskNum;
			
			if(iFestivalTaskValue == null){
				iFestivalTaskValue = new int[iFestivalTaskNum][27];
			}
			if(bFestivalTaskStart){
				for(int i=0;i<iFestivalTaskNum;i++){
					for(int j=0;j<27;j++){
						iFestivalTaskValue[i][j] = dis.readInt();
					}
				}
			}
			for(int i=0;i<6;i++){
				isFestivalFinished[i] = dis.readInt();
			}
			
			manager.bShowProtocol=dis.readBoolean();
			if(bLimitPayMoney)iPayTotalMoney=dis.readInt();
			
			mGetVipYear=dis.readInt();
			mGetVipMonth=dis.readInt();
			mGetVipDay=dis.readInt();
			for(int i=0;i<3;i++){
				isDefaultFestivalGet[i]=dis.readInt();
				isDefaultFestivalFinished[i]=dis.readInt();
			}
			iChargesTotalTime=dis.readInt();
			mChargesYear=dis.readInt();
			mChargesMonth=dis.readInt();
			mChargesDay=dis.readInt();
			iSaveCharges=dis.readInt();
			
			manager.bEnterGameOnce=dis.readBoolean();
			mHour=dis.readInt();
			mMinute=dis.readInt();
			
			manager.bRepeatPay=dis.readBoolean();
			
			for(int i=0;i<2;i++){
				for(int j=7;j<shopPrice.length;j++){
					iBuyRecord[i][j]=dis.readInt();
				}
			}
			for(int i=6;i<16;i++){
				manager.iItemNum[i]=dis.readInt();
				if(getValue(manager.iItemNum[i])>99)manager.iItemNum[i]=setValue(99);
				manager.iUseItemNum[i]=dis.readInt();
				manager.iGetItemNum[i]=dis.readInt();
			}
			
			manager.iVipScore = dis.readLong();
			manager.iVipMoney = dis.readInt();

			manager.bFirstEnterGame=dis.readBoolean();
			
			manager.bDayFirstWin=dis.readBoolean();
			
			bShaked = dis.readBoolean();
			bOctoberPrized = dis.readBoolean();
			//有错误返回false
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return false;
	}
	
	void loadGameUpdate(){
		try {
			FileInputStream in; 
			String fileN=SdCardDir+fileName+"v1.0";
			if(Environment.getExternalStorageState().equals("mounted")){
				File file=new File(fileN);
				if(file.exists()){
					in = new FileInputStream(file);
				}else{
					in=ctx.openFileInput(fileName+"v1.0");
				}
			}else{
				in=ctx.openFileInput(fileName+"v1.0");
			}
			DataInputStream dis = new DataInputStream(in);
			bNeedUpdate=dis.readBoolean();
			dis.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	 
	boolean isStraight(int[] cs,int start,int cond){
		if(cs[start]<12){
			int p=cs[start];
			for(int i=start+1;i<start+cond;i++){
				if(p!=cs[i]+1){
					return false;
				}else{
					p=cs[i];
				}
			}
			return true;
		}
		return false;
	}
	
	void loadButtonRes(){
		if(npButton0==null){
			npButton0 = this.loadNinePatch(R.drawable.btn0);
			npButton0_no = this.loadNinePatch(R.drawable.btn0_no);
			npButton_high = this.loadNinePatch(R.drawable.btn_high);
		}
	}
	void loadBackRes(){
		if(npBack2==null){
			npBack2 = this.loadNinePatch(R.drawable.back2);
			npBack2_high=this.loadNinePatch(R.drawable.back2_high);
		}
		if(btnBack==null){
			btnBack=new UIButton();
			btnBack.setBackGroundImage(npBack2);
			btnBack.setHighImage(npBack2_high);
		}
	}
	void loadCoinEff(){
		if(imgEffCoins==null){
			imgEffCoins=new Bitmap[this.imgEffCoinsId.length];
			for(int i=0;i<imgEffCoinsId.length;i++){
				imgEffCoins[i]=this.loadImage(imgEffCoinsId[i]);
			}
		}
	}
	void loadHeadRes(){
		if(imgHead==null){
			imgHead=new Bitmap[this.imgHeadId.length];
			for(int i=0;i<imgHeadId.length;i++){
				if(imgHead[i]==null){
					imgHead[i]=this.loadImage(imgHeadId[i]);
				}
			}
		}
	}
	
	Bitmap loadImage(int id){
		return BitmapFactory.decodeResource(this.getResources(), id);
	}
	
	Bitmap loadImage(Uri imgUri){
		Bitmap imgTmp=null;
		debug("loadimage from uri");
		try {
			imgTmp=BitmapFactory.decodeStream(GameActivity.instance.getContentResolver().openInputStream(imgUri));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		return imgTmp;
	}
	void loadCloseRes(){
		if(npClose==null){
			npClose=this.loadNinePatch(R.drawable.close);
			npCloseHigh=this.loadNinePatch(R.drawable.close_high);
		}
		if(btnClose==null){
			btnClose=new UIButton();
			btnClose.setBackGroundImage(npClose);
			btnClose.setHighImage(npCloseHigh);
		}
	}
	/**
	 * 
	 * @return true 可以继续接受节日任务
	 */
    boolean isFestivalTaskInvalid(int index){
    	long time = System.currentTimeMillis();
    	for (Integer key : hashMap.keySet()) {
    		if(key == index && time > hashMap.get(key)){
    			return false;
    		}
		}
    	return true;
    }
	
	/**
	 * 提示完成节日任务
	 */
	boolean isFestivalTaskFinished(int index) {
		for (int i = 0; i < iFestivalTaskNum; i++) {
			for (int j = 0; j < condiNum - 1; j++) {
				if (iFestivalTaskValue[index][iFestivalCondiValue[index][j]] < iSerFestivalTaskValue[index][iFestivalCondiValue[index][j]]) {
					return false;
				}
			}
		}
		if (isFestivalFinished[index] != 1) {
			isFestivalFinished[index] = 0;
		}
		return true;
	}
	
	boolean isGetSignPackage(int index) {
		return manager.iSignDayNum >= iConditionSignDays[index] 
				&& (iConditionVipMin[index] <= 0 || manager.iVip >= iConditionVipMin[index])
				&& (iConditionVipMax[index] <= 0 || manager.iVip <= iConditionVipMax[index])
				&& (iConditionScoreMin[index] <= 0 || getValue(manager.iScore) >= iConditionScoreMin[index])
				&& (iConditionScoreMax[index] <= 0 || getValue(manager.iScore) <= iConditionScoreMax[index]);
	}

	/**
	 * Each effect is loaded once. A non-null entry means the effect was already requested, even if
	 * its bitmaps are still null.
	 */
	void loadImageEff(int iIdx) {
		if (imgEffs[iIdx] != null) {
			return;
		}

		imgEffs[iIdx] = new Bitmap[imgEffSize[iIdx]];

		if (!bNeedDownload || iIdx == 102 || iIdx == 101 || iIdx == 102) {
			for (int i = 0; i < imgEffSize[iIdx]; i++) {
				// imgEffStart gives this effect's first frame in the shared id and name tables,
				// and imgEffSize gives its frame count.
				imgEffs[iIdx][i] = loadImage(imgEffsId[i + imgEffStart[iIdx]]);
			}
		}

		else {
			// downloaded effects are read from the sd card once available
			if (!resIsDownOk(1)) {
				// The frame array stays allocated here with null entries, so later calls return
				// early.
				return;
			}

			for (int i = 0; i < imgEffSize[iIdx]; i++) {
				imgEffs[iIdx][i] = loadImage(Uri
						.parse("file:///sdcard/belsanex/landloards/img/"
								+ imgEffResName[i + imgEffStart[iIdx]]));

			}
		}

	}

	/**
	 * Returns null if the bitmap has no usable nine-patch chunk.
	 */
	NinePatch loadNinePatch(int resId) {
		Bitmap bm = loadImage(resId);
		NinePatch one = null;
		try {
			one = new NinePatch(bm, bm.getNinePatchChunk(), null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return one;
	}

	void loadNineRes() {
		if (imgNine != null) {
			return;
		}
		imgNine = new NinePatch[imgNineId.length];
		for (int i = 0; i < imgNineId.length; i++) {
			imgNine[i] = loadNinePatch(imgNineId[i]);
		}
	}

	void loadPrizeEff() {
		if (imgEffPrizeItem != null) {
			return;
		}

		imgEffPrizeItem = new Bitmap[imgEffPrizeItemId.length];

		for (int i = 0; i < imgEffPrizeItemId.length; i++) {
			imgEffPrizeItem[i] = loadImage(imgEffPrizeItemId[i]);
		}
	}

	void loadTimeRes() {
		if (imgTime != null) {
			return;
		}
		imgTime = new Bitmap[imgTimeId.length];
		for (int i = 0; i < imgTimeId.length; i++) {
			imgTime[i] = loadImage(imgTimeId[i]);
		}
	}

	/**
	 * Picks wings for the plane at index, taking the lowest cards first. A plane of len threes
	 * needs len singles (type 10) or len pairs (type 11). If there are too few cards even counting
	 * each pair as two, it stays bare as type 9.
	 */
	void matchWingtoPlane(int index) {
		Player playerTmp = manager.currPlayer;
		int iSingleSize = playerTmp.ptSingleTmp.size();
		int iDoubleSize = playerTmp.ptDoubleTmp.size();
		int iSingleNum = 0, iDoubleNum = 0;
		for (int i = 0; i < iSingleSize; i++) {
			if (playerTmp.ptSingleTmp.elementAt(i).value < 10) {
				iSingleNum++;
			} else {
				break;
			}
		}
		for (int i = 0; i < iDoubleSize; i++) {
			// The cutoff for pairs here is 7, lower than the cutoff of 10 used for singles.
			if (playerTmp.ptDoubleTmp.elementAt(i).value < 7) {
				iDoubleNum++;
			} else {
				break;
			}
		}

		int iSize = playerTmp.ptPlaneTmp.elementAt(index).len;
		int[] iArr = new int[iSize];
		// Pair wings take two slots each. For example, a plane of length 2 with pairs fills iVal
		// with 4 values.
		int[] iVal = new int[iSize << 1];
		playerTmp.ptPlaneTmp.elementAt(index).type = 10;

		if (iSingleNum >= iSize) {
			for (int i = 0; i < iSize; i++) {
				iArr[i] = playerTmp.ptSingleTmp.elementAt(0).value;
				playerTmp.ptSingleTmp.removeElementAt(0);
			}
		} else if (iDoubleNum >= iSize) {
			for (int i = 0; i < iSize; i++) {
				iVal[i << 1] = playerTmp.ptDoubleTmp.elementAt(0).value;
				iVal[(i << 1) + 1] = playerTmp.ptDoubleTmp.elementAt(0).value;
				playerTmp.ptDoubleTmp.removeElementAt(0);
			}
			playerTmp.ptPlaneTmp.elementAt(index).type = 11;
		} else if (iSingleSize < iSize) {

			if (iDoubleSize >= iSize) {
				for (int i = 0; i < iSize; i++) {
					iVal[i << 1] = playerTmp.ptDoubleTmp.elementAt(0).value;
					iVal[(i << 1) + 1] = playerTmp.ptDoubleTmp.elementAt(0).value;
					playerTmp.ptDoubleTmp.removeElementAt(0);
				}
				playerTmp.ptPlaneTmp.elementAt(index).type = 11;
			} else {
				if ((iDoubleSize << 1) + iSingleSize < iSize) {
					playerTmp.ptPlaneTmp.elementAt(index).type = 9;
					return;
				} else {
					int i = 0;

					for (i = 0; i < iSingleNum; i++) {
						iArr[i] = playerTmp.ptSingleTmp.elementAt(0).value;
						playerTmp.ptSingleTmp.removeElementAt(0);
					}
					while (i < iSize && iDoubleNum < 0) {
						iArr[i] = playerTmp.ptDoubleTmp.elementAt(0).value;
						if (i + 1 >= iSize) {
							// the unused half of the pair goes back to the singles, kept sorted
							int iI = 0;
							while (iI < playerTmp.ptSingleTmp.size()) {
								if (playerTmp.ptSingleTmp.elementAt(iI).value <= playerTmp.ptDoubleTmp
										.elementAt(0).value) {
									iI++;
								} else {
									break;
								}
							}

							PokerType ptTmp = new PokerType();
							ptTmp.type = 0;
							ptTmp.value = playerTmp.ptDoubleTmp.elementAt(0).value;
							playerTmp.ptSingleTmp.insertElementAt(ptTmp, iI);

						} else {
							iArr[i + 1] = playerTmp.ptDoubleTmp.elementAt(0).value;
						}
						i += 2;
						playerTmp.ptDoubleTmp.removeElementAt(0);
					}
				}
			}
		} else {
			for (int i = 0; i < iSize; i++) {
				iArr[i] = playerTmp.ptSingleTmp.elementAt(0).value;
				playerTmp.ptSingleTmp.removeElementAt(0);
			}
		}

		// Type 11 reads its values from iVal and every other type from iArr, so the chosen array
		// must match the type set above.
		if (playerTmp.ptPlaneTmp.elementAt(index).type == 11) {
			playerTmp.ptPlaneTmp.elementAt(index).setWithValues(iVal);
		} else {
			playerTmp.ptPlaneTmp.elementAt(index).setWithValues(iArr);
		}

	}

	/**
	 * Picks the wing for the three at index. The order of preference is a single below 10, then a
	 * pair below 10, then any single, then any pair. If neither a single nor a pair exists, the
	 * three stays bare as type 2.
	 */
	void matchWingtoThree(int index) {
		Player playerTmp = manager.currPlayer;
		int iSingleSize = playerTmp.ptSingleTmp.size();
		int iDoubleSize = playerTmp.ptDoubleTmp.size();
		int iSingleNum = 0, iDoubleNum = 0;
		int[] iArr = new int[1], iVal = new int[2];
		// The counts stop at the first value of 10 or more, which relies on the lists being sorted
		// ascending.
		for (int i = 0; i < iSingleSize; i++) {
			if (playerTmp.ptSingleTmp.elementAt(i).value < 10) {
				iSingleNum++;
			} else {
				break;
			}
		}
		for (int i = 0; i < iDoubleSize; i++) {
			if (playerTmp.ptDoubleTmp.elementAt(i).value < 10) {
				iDoubleNum++;
			} else {
				break;
			}
		}
		playerTmp.ptThreeTmp.elementAt(index).type = 3;

		if (iSingleNum > 0) {
			iArr[0] = playerTmp.ptSingleTmp.elementAt(0).value;
			playerTmp.ptSingleTmp.removeElementAt(0);
			playerTmp.ptThreeTmp.elementAt(index).setWithValues(iArr);
		} else if (iDoubleNum > 0) {
			iVal[0] = playerTmp.ptDoubleTmp.elementAt(0).value;
			iVal[1] = iVal[0];
			playerTmp.ptDoubleTmp.removeElementAt(0);
			playerTmp.ptThreeTmp.elementAt(index).type = 4;
			playerTmp.ptThreeTmp.elementAt(index).setWithValues(iVal);

		}

		else if (iSingleSize > 0) {
			iArr[0] = playerTmp.ptSingleTmp.elementAt(0).value;
			playerTmp.ptSingleTmp.removeElementAt(0);
			playerTmp.ptThreeTmp.elementAt(index).setWithValues(iArr);
		} else if (iDoubleSize > 0) {
			iVal[0] = playerTmp.ptDoubleTmp.elementAt(0).value;
			iVal[1] = iVal[0];
			playerTmp.ptDoubleTmp.removeElementAt(0);
			playerTmp.ptThreeTmp.elementAt(index).type = 4;
			playerTmp.ptThreeTmp.elementAt(index).setWithValues(iVal);

		}

		else {
			playerTmp.ptThreeTmp.elementAt(index).type = 2;
		}
	}

	/**
	 * Back and Home are always consumed. Each game state decides where they lead.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {

			// An open user info panel or message box is closed first, before any state handling.
			if (GameActivity.bShowUserInfo) {
				GameActivity.instance.hideUserInfo();
				GameActivity.instance.hideExchangeView();
				return true;
			}

			if (bShowMsgBox) {
				exitMsgBox();
				return true;
			}

			switch (iGameState) {
			case 0:
			case 7:
			case 17:
				initMenu();
				break;

			case 14:
			case 26:
				popState();
				break;

			case 1:
			case 2:
			case 3:
			case 11:
				if (manager.iRoomIdx == 0
						|| manager.iRoomIdx == 2
						|| manager.iRoomIdx == 3
						|| manager.iRoomIdx == 4) {
					String sMsg = "您已开始游戏，退出后将扣除一定的金币和积分！您确定要退出游戏吗？";
					initMsgBox(sMsg, "提示", 2);
				} else if (manager.iRoomIdx == 1) {
					String sMsg = "您已开始游戏，退出后奖金清零。您确定要退出游戏吗？";
					initMsgBox(sMsg, "提示", 2);
				}
				break;

			case 5:
			case 8:
			case 9:
			case 10:
			case 16:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
				popState();
				break;

			case 6:
				popState();

				break;

			case 13:
				popState();
				GameActivity.instance.showUserInfo();
				break;

			case 4:
			case 15:
				// The app finishes only when the SDK confirms the exit. bGameRunning is cleared
				// first so the game loop stops.
				SFCommonSDKInterface.onExit(GameActivity.instance,
						new SFGameExitListener() {

							@Override
							public void onGameExit(boolean bSuc) {
								if (bSuc) {
									bGameRunning = false;
									GameActivity.instance.finish();
								}
							}
						});

				break;
			}

			return true;
		}
		return true;
	}

	/**
	 * When the app leaves a running game, the exit penalty is worked out and saved. onResume
	 * applies it when the loaded exit state differs from iExitState.
	 */
	public void onPause() {
		System.out.println("onpause gameview");
		switch (iGameState) {
		case 1:
		case 2:
		case 3:
		case 11:
			// Falls through on purpose, so a running game also records the penalty.
			stopTimeDown();
			// falls through to record the penalty for leaving a running game

		case 14:
			iExitState = 1;
			// The score penalty is 3, doubled for the lander.
			iExitScore = 3 * (manager.players[0].bLander ? 2 : 1);
			if (manager.iRoomIdx == 0) {
				int[] iSubRoomCoin = { 100, 600, 1200, 6000 };
				iExitCoin = iSubRoomCoin[manager.iSubRoomIdx];
				// Room 0 base coins come from the sub-room. For example, sub-room 1 with a lander,
				// call score 3 and 2 points gives 600 + 3*2*2 + 2*3 = 618.
				iExitCoin += getValue(manager.iCallScore)
						* (manager.players[0].bLander ? 2 : 1)
						* getValue(manager.iPoints) + getValue(manager.iPoints)
						* 3;
			} else {
				iExitCoin = roomValues[manager.iRoomIdx][2];
				iExitCoin += getValue(manager.iCallScore)
						* (manager.players[0].bLander ? 2 : 1)
						* getValue(manager.iPoints) + getValue(manager.iPoints)
						* 3;
			}

			// Room 1 never charges an exit penalty.
			if (manager.iRoomIdx == 1) {
				iExitScore = 0;
				iExitCoin = 0;
			}
			break;
		}
		saveGame();
	}

	public void onResume() {
		setSeedTime();
		loadGame();

		// The starting coin source is set only once, taken as current coins minus bought coins.
		if (!manager.bGetCoinSrc) {
			manager.bGetCoinSrc = true;
			manager.iCoinSrc = getValue(manager.iCoin) - getBuyCoin();
		}

		// The penalty is applied once and then zeroed, so it cannot be charged twice.
		if (iLoadExitState != iExitState) {

			addWinCoin(-iExitCoin);
			addCoin(-iExitCoin);
			manager.iScore -= iExitScore;
			manager.iRocketBombNum = 1;

			iExitScore = 0;
			iExitCoin = 0;
		}
		// A game left at a pause and taken up again is no longer left: the next pause in a game
		// records it again.
		iExitState = 0;

		// A value of 0 means the limit is still undecided. Rich players, paying players and VIP
		// players get 2, and everyone else gets 1.
		if (iOpenCoinLimit == 0) {
			if (getValue(manager.iCoin) > 50000 || getPayMoney() > 0
					|| manager.iVip > 0) {
				iOpenCoinLimit = 2;
			} else {
				iOpenCoinLimit = 1;
			}
		}

		// The countdown restarts only in the states that stopped it in onPause.
		switch (iGameState) {
		case 1:
		case 2:
		case 3:
		case 11:
			resumeTimeDown();
		}

		loadGameUpdate();

		resetGameDataForDay();

		getbtnSignOn();

		if (bNeedDownload) {
			autoDownload();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			// Returning false lets the user info view handle the touch.
			if (GameActivity.bShowUserInfo) {

				return false;
			}

			int actionCode = event.getAction();
			iTouchX = (int) event.getX();
			iTouchY = (int) event.getY();
			switch (actionCode) {
			case MotionEvent.ACTION_DOWN:
				iTouchDownX = iTouchX;
				iTouchDownY = iTouchY;
				touchDown();
				break;
			case MotionEvent.ACTION_MOVE:
				touchMove();

				break;
			case MotionEvent.ACTION_UP:
				touchUp();
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}

	/**
	 * Builds the current player's best split of the hand. Every combination of keeping or breaking
	 * up bombs, planes, double links, threes and pairs is scored by findBestType, and the lowest
	 * hand weight wins. On a tie, the first combination found is kept.
	 */
	void organizePoker() {
		Player playerTmp = manager.currPlayer;
		int iSize = playerTmp.pokerList.size();
		int i, j, k, h;
		int iBomb;
		int iPlane;
		int iThree;
		int iDoubleLink;
		int iDouble;
		int iBombOut = 0;
		int iHandWeightOut = 100000;
		int iHandWeightBest = 0;
		int iPlaneOut = 0, iDoubleLinkOut = 0, iThreeOut = 0, iDoubleOut = 0;
		// iCardNum is indexed by card value 0..14 and holds how many of each value are in the
		// hand. It is rebuilt from pokerList on every call.
		for (k = 0; k < 15; k++) {
			playerTmp.iCardNum[k] = 0;
		}
		for (k = 0; k < iSize; k++) {
			playerTmp.iCardNum[playerTmp.pokerList.elementAt(k).value]++;
		}

		// The loop below only needs the group lists to tell it whether each kind exists. They are
		// cleared again before the best result is copied back.
		clearPT();

		organizeRestPoker(false);

		// Each flag is 1 only if that kind of group exists, so kinds that are absent are never
		// tried both ways.
		iBomb = playerTmp.ptBomb.size() > 0 ? 1 : 0;
		iPlane = playerTmp.ptPlane.size() > 0 ? 1 : 0;
		iThree = playerTmp.ptThree.size() > 0 ? 1 : 0;
		iDoubleLink = playerTmp.ptDoubleLink.size() > 0 ? 1 : 0;
		iDouble = playerTmp.ptDouble.size() > 0 ? 1 : 0;

		// try every combination of keeping or breaking each kind of group
		for (j = 0; j <= iBomb; j++) {
			for (i = 0; i <= iPlane; i++) {
				for (k = 0; k <= iDoubleLink; k++) {
					for (h = 0; h <= iThree; h++) {
						for (int m = 0; m <= iDouble; m++) {
							int iHandWeight = findBestType(j == 1, i == 1,
									k == 1, h == 1, m == 1);

							if (iHandWeight < iHandWeightOut) {
								iPlaneOut = i;
								iDoubleLinkOut = k;
								iThreeOut = h;
								iDoubleOut = m;

								iHandWeightOut = iHandWeight;
								iHandWeightBest = iHandWeight;
								iBombOut = j;
							}

						}
					}
				}
			}
		}

		// rebuild the temporary groups for the best combination
		findBestType(iBombOut == 1, iPlaneOut == 1,
				iDoubleLinkOut == 1, iThreeOut == 1, iDoubleOut == 1);
		debug("rocket " + playerTmp.ptRocket.size() + ","
				+ playerTmp.ptRocketTmp.size());

		// findBestType has just refilled the Tmp lists for the winning combination. The real lists
		// are cleared so they hold only that result.
		clearPT();

		playerTmp.ptRocket.addAll(playerTmp.ptRocketTmp);
		playerTmp.ptBomb.addAll(playerTmp.ptBombTmp);
		playerTmp.ptThree.addAll(playerTmp.ptThreeTmp);
		playerTmp.ptDouble.addAll(playerTmp.ptDoubleTmp);
		playerTmp.ptSingle.addAll(playerTmp.ptSingleTmp);

		playerTmp.ptPlane.addAll(playerTmp.ptPlaneTmp);
		playerTmp.ptDoubleLink.addAll(playerTmp.ptDoubleLinkTmp);
		playerTmp.ptLink.addAll(playerTmp.ptLinkTmp);

		playerTmp.iHandWeight = iHandWeightBest;
		playerTmp.iHandNum = playerTmp.ptRocket.size()
				+ playerTmp.ptBomb.size() + playerTmp.ptThree.size()
				+ playerTmp.ptDouble.size() + playerTmp.ptSingle.size()
				+ playerTmp.ptPlane.size() + playerTmp.ptDoubleLink.size()
				+ playerTmp.ptLink.size();

		// Win chance is judged only on a 17-card hand, with a weight under 150 counting as
		// winnable. Other hand sizes leave bCanWin unchanged.
		if (playerTmp.pokerList.size() == 17) {
			if (iHandWeightBest < 150) {
				playerTmp.bCanWin = true;
			} else {
				playerTmp.bCanWin = false;
			}
		}

		debug(playerTmp.ptRocket.size() + "个火箭，" + playerTmp.ptBomb.size()
				+ "个炸弹，" + playerTmp.ptThree.size() + "个3带，"
				+ playerTmp.ptDouble.size() + "个对子，"
				+ playerTmp.ptSingle.size() + "个单牌，"
				+ playerTmp.ptPlane.size() + "个飞机，"
				+ playerTmp.ptDoubleLink.size() + "个双顺，"
				+ playerTmp.ptLink.size() + "个顺子，点数：" + playerTmp.iHandWeight);

	}

	/**
	 * Splits the counts in iCardNum, or iCardNumTmp when bTmp is set, into groups. Count 1 gives a
	 * single (type 0), 2 a pair (1), 3 a three (2) and 4 a bomb (12). Results go to the Tmp lists
	 * only when bTmp is set.
	 */
	void organizeRestPoker(boolean bTmp) {
		Player playerTmp = manager.currPlayer;
		int[] iCardTmp = bTmp ? playerTmp.iCardNumTmp : playerTmp.iCardNum;
		int iNum = 15;
		// Values 13 and 14 held together form a rocket. iNum drops to 13 so those two cards are
		// not also listed as singles.
		if (iCardTmp[13] > 0 && iCardTmp[14] > 0) {
			iNum = 13;

			PokerType pt = new PokerType();
			pt.type = 13;
			pt.value = 14;
			if (bTmp) {
				playerTmp.ptRocketTmp.addElement(pt);
			} else {
				playerTmp.ptRocket.addElement(pt);
			}

			debug("有火箭 " + playerTmp.ptRocket.size() + ","
					+ playerTmp.ptRocketTmp.size());
		}

		// Values rise with i, so every list is filled in ascending order. The wing matchers depend
		// on this order.
		for (int i = 0; i < iNum; i++) {
			if (iCardTmp[i] > 0) {
				PokerType pt = new PokerType();
				switch (iCardTmp[i]) {
				case 1:
					pt.type = 0;
					pt.value = i;
					if (bTmp) {
						playerTmp.ptSingleTmp.addElement(pt);
					} else {
						playerTmp.ptSingle.addElement(pt);
					}

					break;
				case 2:
					pt.type = 1;
					pt.value = i;
					if (bTmp) {
						playerTmp.ptDoubleTmp.addElement(pt);
					} else {
						playerTmp.ptDouble.addElement(pt);
					}

					break;
				case 3:
					pt.type = 2;
					pt.value = i;
					if (bTmp) {
						playerTmp.ptThreeTmp.addElement(pt);
					} else {
						playerTmp.ptThree.addElement(pt);
					}

					break;
				case 4:
					pt.type = 12;
					pt.value = i;
					if (bTmp) {
						playerTmp.ptBombTmp.addElement(pt);
					} else {
						playerTmp.ptBomb.addElement(pt);
					}

					break;
				}
			}
		}

		// Planes and double links are found after the basic groups exist. The pairs and threes
		// they use are then removed from the plain lists.
		hasPlane(bTmp);

		hasDoubleLink(bTmp);
		delDblFromDb(bTmp);
		delPlaneFromThree(bTmp);

	}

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
                                manager.iVip = Math.max(manager.iVip, 1);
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
                        // The client holds seven packages (titles, contents, saved flags); further
                        // ones are not read.
                        signPackageListLenth = Math.min(list.length(), signPackageInfo[0].length);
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

                        for (i = 0; i < signPackageListLenth; i++) {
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

                                // A list longer than the saved rows gets new rows, as case 17 does, so the
                                // save can write every task.
                                if (iFestivalTaskValue == null || iFestivalTaskValue.length < iFestivalTaskNum) {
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

	void passToNext() {
		this.setWaiting();
		if (this.manager.currPlayer.type == 1) {
			this.bShowNotBig = false;
		}

		Player pNow = this.manager.currPlayer;
		boolean bWin = false;
		pNow.bPostPoker = true;

		if (pNow.pokerForViewList.size() <= 0) {// 不出牌
			if (pNow.pokerType != null)
				pNow.pokerType.type = 14;
			else
				pNow.pokerType = new PokerType();
			this.playSound(pNow.iSex, getRand(4) + 4);
		} else {
			pNow.iPostCount++;
			this.updateRecordPoker(pNow.pokerForViewList);

			this.setPrizeValue();

			if (pNow.pokerList.size() > 0) {
				int iSound = getCardSoundIndex(pNow.pokerType);
				if (bSoundOn) {
					soundPool.play(0, 0);
					if (iSound > 0)
						this.playSound(pNow.iSex, iSound);
				}
			}
		}

		// Bomb types double the score
		if (pNow.pokerType.type == 12
				|| pNow.pokerType.type == 13) {
			manager.iCallScore = setValue(getValue(manager.iCallScore) << 1);
			addEff(6, 0, 0);
		}

		// =======保存出牌记录，便于多提示
		if (pNow.pokerForViewList.size() > 0) {
			this.savePoker(pNow.nextPlayer, pNow.pokerType, pNow.pokerForViewList, true);
			this.savePoker(pNow.prePlayer, pNow.pokerType, pNow.pokerForViewList, false);
		}

		// ======出完牌,游戏结束
		if (pNow.pokerList.size() <= 0) {
			this.bLanderWin = pNow.bLander;
			if (this.bLanderWin) {
				if (pNow.nextPlayer.iPostCount == 0 && pNow.prePlayer.iPostCount == 0) {
					// ===================春天
					manager.iCallScore = setValue(getValue(manager.iCallScore) << 1);
					addEff(5, 0, 0);
					addEff(6, 0, 0);
					this.playSound(2, 9, 2);
					bWin = true;

					if (bFestivalTaskOn)
						for (int i = 0; i < iFestivalTaskNum; i++)
							if (isFestivalTaskInvalid(iFestTaskPressIdx[i]))
								iFestivalTaskValue[i][21]++;

				}
			} else {
				if (manager.lander.iPostCount == 1) {// ===========反春天
					manager.iCallScore = setValue(getValue(manager.iCallScore) << 1);
					addEff(5, 0, 0);
					addEff(6, 0, 0);
					this.playSound(2, 9, 2);
					bWin = true;
				}
			}

			if (!bWin) {
				int iSound = getCardSoundIndex(pNow.pokerType);
				if (bSoundOn) {
					soundPool.play(0, 0);
					if (iSound > 0)
						this.playSound(pNow.iSex, iSound);
				}
			}

			pNow.bWin = true;

			if (pNow.type == 0) {
				for (int i = 0; i < pNow.pokerForViewList.size(); i++)
					pNow.pokerList.add(pNow.pokerForViewList.elementAt(i));
			}

			this.initToEnd();
		} else {// 没出完
			this.manager.pass();
			this.organizePoker();

			if (this.manager.currPlayer.type == 1) {
				tipTime = 0;
				this.enterRub();
				this.checkPlayerPost();
				this.resetPlayerBtn();
			}
			this.bPlayerPost = false;
		}
	}
	void pay(boolean bP) {
		int iTempPayIdx = iPayIdx;
		bInitiativePay = bP;
		if (iPayIdx < 3)
			iUserPayCount[1][bP ? 0 : 1]++;

		// Map the shop item index to the SDK pay code; coin purchases are paid from the pocket
		switch (iTempPayIdx) {
		case 1:
			iTempPayIdx = 9;
			break;
		case 3:
		case 4:
			if (manager.iCoin > shopPriceOfCoin)
				payOk();
			else
				initMsgBox("哇，土豪补充点金币吧！", "金币不足", 8);
			return;
		case 6:
			iTempPayIdx = 6;
			break;
		case 13:
			iTempPayIdx = 7;
			break;
		case 14:
			iTempPayIdx = 7;
			break;
		case 15:
			iTempPayIdx = 4;
			break;
		case 16:
			iTempPayIdx = 5;
			break;
		case 17:
			iTempPayIdx = 2;
			break;
		case 18:
			iTempPayIdx = 3;
			break;
		case 19:
			iTempPayIdx = 8;
			break;
		case 20:
			iTempPayIdx = 10;
			break;
		case 22:
			iTempPayIdx = 12;
			break;
		case 23:
			iTempPayIdx = 11;
			break;
		default:
			break;
		}
		iTempPayIdx--;

		saveGame();

		if (bFree) {
			if (bLimitPayMoney && iPayTotalMoney > iPayMoneyMax)
				initMsgBox("哇，土豪出手好阔绰啊，先休息下，明天再购买吧~", "提示",
						0);
			else
				payOk();
		} else if (bLimitPayMoney && iPayTotalMoney > iPayMoneyMax)
			initMsgBox("哇，土豪出手好阔绰啊，先休息下，明天再购买吧~", "提示", 0);

		else {

			iPayCount++;
			SFCommonSDKInterface.pay(GameActivity.instance, "" + iTempPayIdx,
					new SFIPayResultListener() {

						@Override
						public void onCanceled(String arg0) {
							iPayFailedCount++;
							saveGame();
							if (iPayIdx == 1
									|| iPayIdx == 2) {
								if (iGameState != 6)
									GameView.this
											.initShop(0);
							}
						}

						@Override
						public void onFailed(String arg0) {
							iPayFailedCount++;
							saveGame();
						}

						@Override
						public void onSuccess(String arg0) {
							payOk();
						}
					});

		}// end of ## not free pay
	}

	void payOk() {
		if (bInitiativePay) {
			iUserPayCount[2][0] += 1;
		} else {
			iUserPayCount[2][1] += 1;
		}
		info = "";
		int iVipPrv = getVipLv();
		switch (iPayIdx) {
		case 0:
		case 1:
		case 2:
			int[] iCoinArr = { 10000, 35000, 64000 };
			bBuyCoinFromShop = true;
			if (iPayIdx == 0)
				manager.iVipMoney += 2;
			if (iPayIdx == 1)
				manager.iVipMoney += 6;
			if (iPayIdx == 2)
				manager.iVipMoney += 8;
			if (bLimitPayMoney) {
				if (iPayIdx == 0)
					iPayTotalMoney += 2;
				if (iPayIdx == 1) {
					iPayTotalMoney += 6;
					isDefaultFestivalGet[0] = 1;
				}
				if (iPayIdx == 2)
					iPayTotalMoney += 8;
			}
			if (iChargeOpen == 1) {
				iBuyRecord[1][iPayIdx] += iCoinArr[iPayIdx] + iCoinArr[iPayIdx]
						* iChargePr / 100;
				addCoin(iCoinArr[iPayIdx] + iCoinArr[iPayIdx] * iChargePr / 100);
			} else {
				iBuyRecord[1][iPayIdx] += iCoinArr[iPayIdx];
				addCoin(iCoinArr[iPayIdx]);
			}
			if (bFestivalTaskStart && bFestivalTaskOn) {
				if (iPayIdx == 0)
					for (int i = 0; i < iFestivalTaskNum; i++) {
						if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
							iFestivalTaskValue[i][7] += 2;
						}
					}
				if (iPayIdx == 1)
					for (int i = 0; i < iFestivalTaskNum; i++) {
						if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
							iFestivalTaskValue[i][7] += 6;
						}
					}
				if (iPayIdx == 2)
					for (int i = 0; i < iFestivalTaskNum; i++) {
						if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
							iFestivalTaskValue[i][7] += 8;
						}
					}
			}
			break;
		case 3:
			addCoin(-shopPriceOfCoin);
			manager.iLighting += 604800000L;
			info = "闪光剩余时间："
					+ (1L + manager.iLighting) / 86400000L + "天";
			break;
		case 4:
			addCoin(-shopPriceOfCoin);
			manager.iRecordPoker += 604800000L;
			info = "记牌器剩余时间："
					+ (1L + manager.iRecordPoker) / 86400000L + "天";
			break;
		case 5:
			manager.iVipMoney += 8;
			if (bLimitPayMoney)
				iPayTotalMoney += 8;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 8;
					}
				}
			}
			manager.iDoubleScore += 604800000L;
			info = "双倍积分剩余时间："
					+ (1L + manager.iDoubleScore) / 86400000L + "天";
			break;
		case 6:
			manager.iVipMoney += 6;
			if (bLimitPayMoney)
				iPayTotalMoney += 6;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 6;
					}
				}
			}
			isDefaultFestivalGet[2] = 1;
			if (getValue(manager.iScore) < 0)
				manager.iScore = setValue(0);
			info = "负分已清零！";
			break;
		case 7:
			if (bLimitPayMoney)
				iPayTotalMoney += 8;
			if (manager.iVip <= 0)
				manager.iPrizeValue[2] += 2;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 8;
					}
				}
			}
			manager.iVip += 604800000L;
			info = "VIP道具剩余时间："
					+ (1L + manager.iVip) / 86400000L + "天";
			break;
		case 8:
			if (bLimitPayMoney)
				iPayTotalMoney += 8;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 8;
					}
				}
			}
			bBookBuy[0] = true;
			break;
		case 9:
			manager.iVipMoney += 4;
			if (bLimitPayMoney)
				iPayTotalMoney += 4;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 4;
					}
				}
			}
			iBuyRecord[1][iPayIdx] += 48000;
			bBuyCoinFromShop = true;
			addCoin(48000);
			break;
		case 10:
			manager.iVipMoney += 16;
			if (bLimitPayMoney)
				iPayTotalMoney += 16;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 16;
					}
				}
			}
			iBuyRecord[1][iPayIdx] += 192000;
			bBuyCoinFromShop = true;
			addCoin(192000);
			break;
		case 11:
		case 12:
			if (11 == iPayIdx)
				manager.iVipMoney += 4;
			if (12 == iPayIdx)
				manager.iVipMoney += 24;
			if (bLimitPayMoney) {
				if (11 == iPayIdx)
					iPayTotalMoney += 4;
				if (12 == iPayIdx)
					iPayTotalMoney += 24;
			}
			if (bFestivalTaskStart && bFestivalTaskOn) {
				if (11 == iPayIdx)
					for (int i = 0; i < iFestivalTaskNum; i++) {
						if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
							iFestivalTaskValue[i][7] += 4;
						}
					}
				if (12 == iPayIdx)
					for (int i = 0; i < iFestivalTaskNum; i++) {
						if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
							iFestivalTaskValue[i][7] += 24;
						}
					}
			}
			break;
		case 13:
			manager.iVipMoney += 20;
			if (bLimitPayMoney)
				iPayTotalMoney += 20;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 20;
					}
				}
			}
			iBuyRecord[1][iPayIdx] += 120000;
			bPrizeItemOpen = true;
			bBuyCoinFromShop = true;
			addCoin(120000);
			break;
		case 14:
			manager.iVipMoney += 4;
			if (bLimitPayMoney)
				iPayTotalMoney += 4;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 4;
					}
				}
			}
			iBuyRecord[1][iPayIdx] += 50000;
			manager.iDoubleScore += 604800000L;
			manager.iLighting += 604800000L;
			manager.iRecordPoker += 604800000L;
			if (getValue(manager.iScore) < 0)
				manager.iScore = setValue(0);
			bBuyCoinFromShop = true;
			addCoin(50000);
			break;
		case 15:
			manager.iVipMoney += 4;
			if (bLimitPayMoney)
				iPayTotalMoney += 4;
			if (bOpenScoreRoom) {
				if (getValue(manager.iItemNum[7]) == 99) {
					info = "贵族卡已满，请消耗后再购买！";
				} else {
					addItem(7, 1);
					info = "贵族卡+1";
				}
			} else {
				if (getValue(manager.iItemNum[2]) == 99) {
					info = "贵族卡已满，请消耗后再购买！";
				} else {
					addItem(7, 1);
					info = "贵族卡+1";
				}
			}
			break;
		case 16:
			manager.iVipMoney += 8;
			if (bLimitPayMoney)
				iPayTotalMoney += 8;
			isDefaultFestivalGet[1] = 1;
			bBuyCoinFromShop = true;
			vipPayOk();
			break;
		case 17:
			iBuyRecord[1][iPayIdx] += 75000;
			bBuyCoinFromShop = true;
			manager.iVipMoney += 10;
			if (bLimitPayMoney && iPayIdx == 17)
				iPayTotalMoney += 10;
			if (bFestivalTaskStart && bFestivalTaskOn && iPayIdx == 17) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 10;
					}
				}
			}
			addCoin(75000);
			break;
		case 18:
			iBuyRecord[1][iPayIdx] += 180000;
			bBuyCoinFromShop = true;
			manager.iVipMoney += 20;
			if (bLimitPayMoney && iPayIdx == 18)
				iPayTotalMoney += 20;
			if (bFestivalTaskStart && bFestivalTaskOn && iPayIdx == 18) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 20;
					}
				}
			}
			addCoin(180000);
			break;
		case 19:
			manager.iVipMoney += 20;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 20;
					}
				}
			}
			manager.iScore += 4000;
			manager.bRepeatPay = false;
			initSubRoom();
			break;
		case 20:
			bOctoberPrized = true;
			manager.iVipMoney += 20;
			iPayTotalMoney += 20;
			getVipLv();
			addCoin(50 * 10000);
			addCoinEff(50 * 10000);
			bPrizeItemOpen = true;
			if (bFestivalTaskStart && bFestivalTaskOn) {
				for (int i = 0; i < iFestivalTaskNum; i++) {
					if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
						iFestivalTaskValue[i][7] += 6;
					}
				}
			}
			if (getValue(manager.iScore) < 0)
				manager.iScore = setValue(0);
			popState();
			break;
		case 22:
			manager.iVipMoney += 16;
			iPayTotalMoney += 16;
			getVipLv();
			addCoin(20 * 10000);
			addCoinEff(20 * 10000);
			manager.iLighting += 604800000L;
			manager.iRecordPoker += 604800000L;
			++manager.iItemNum[3];
			info = "幸运大礼包";
			popState();
			break;
		case 23:
			addItem(7, 10 * 2);
			manager.iVipMoney += 20;
			iPayTotalMoney += 20;
			info = "豪华贵族礼包";
			if (bBuyFromShop)
				break;
			popState();
			break;
		}

		iBuyRecord[0][iPayIdx] += shopPrice[iPayIdx];

		if (iRotOpen == 1) {
			iShakePay += shopPrice[iPayIdx];
			if (iShakePay >= 4) {
				iShakeCount += iShakePay / 4;
				iShakePay %= 4;
			}
		}
		int iVipCurLv = getVipLv();
		if (iVipCurLv > iVipPrv && iPayIdx != 23) {
		}
		manager.iVip = getVipLv();
		if (iPayIdx == 20 && manager.iVip < 1) {
			manager.iVip = 1;
		}
		if (bFestivalTaskOn) {
			for (int i = 0; i < iFestivalTaskNum; i++) {
				if (isFestivalTaskInvalid(iFestTaskPressIdx[i])) {
					iFestivalTaskValue[i][8] = getVipLv();
				}
			}
		}
		if (iVipCurLv == iVipPrv + 1) {
			resetSuperBuyCount();
			manager.iPrizeValue[2] += getShakeNum(iVipCurLv)
					- getShakeNum(iVipPrv);
		}
		saveGame();
		showTip(info + "购买成功！", 20);
		switch (iPayIdx) {
		case 9:
		case 10:
			initMenu();
			break;
		case 11:
		case 12:
			initCallCent();
			break;
		}
	}

	boolean payVip(boolean bInitiative) {
		iPayIdx = 16;
		if (getVipLv() <= 0) {
			pay(bInitiative);
			return true;
		} else {
			if (manager.iVipBuyCount > 0) {
				pay(bInitiative);
			} else {
				showTip("今日次数已用光", 20);
				return false;
			}
		}
		return true;
	}

	void playSound(int i, int j) {
		playSound(i, j, 1);
	}

	void playSound(int i, int j, int k) {
		if (!bSoundOn)
			return;
		int resID = 0;
		if (bNeedDownload) {
			if (resIsDownOk(0)) {
				resID = soundPool.loadSound(SdCardDir + "sound/" + SOUND_NAME[i][j],
						SOUND_NAME[0].length * i + j, k);
			} else
				return;
		} else {
			resID = soundPool.loadSound(ctx, SOUND_NAME[i][j],
					SOUND_NAME[0].length * i + j, k);
		}
		soundPool.soundPool
				.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
						GameView.this.soundPool.play(sampleId);
					}
				});
		if (-1 == resID)
			soundPool.play(k, 0);
	}

	void postCPUPoker(PokerType pType) {
		debug("post cpu " + pType.value + "," + pType.type + "," + pType.len);
		switch (pType.type) {
		case 0: {
			postOneCard(pType.value);
		}
			break;
		case 1:
			postOneCard(pType.value);
			postOneCard(pType.value);
			break;
		case 2:
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);
			break;
		case 3:
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);

			postOneCard(pType.withValues[0]);
			break;
		case 4:
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);

			postOneCard(pType.withValues[0]);
			postOneCard(pType.withValues[0]);
			break;
		case 5:
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);

			postOneCard(pType.withValues[0]);
			postOneCard(pType.withValues[1]);
			break;
		case 6:
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);

			postOneCard(pType.withValues[0]);
			postOneCard(pType.withValues[0]);
			postOneCard(pType.withValues[2]);
			postOneCard(pType.withValues[2]);
			break;
		case 7:
			// 从最大值起向下连续出牌
			for (int k = pType.value; k >= pType.value - pType.len + 1; --k)
				postOneCard(k);
			break;
		case 8:
			for (int k = pType.value; k >= pType.value - pType.len + 1; --k) {
				postOneCard(k);
				postOneCard(k);
			}
			break;
		case 9:
			for (int k = pType.value; k >= pType.value - pType.len + 1; --k) {
				postOneCard(k);
				postOneCard(k);
				postOneCard(k);
			}
			break;
		case 10:
			for (int k = pType.value; k >= pType.value - pType.len + 1; --k) {
				postOneCard(k);
				postOneCard(k);
				postOneCard(k);
			}
			for (int k = 0; k < pType.iWithNum; ++k) {
				postOneCard(pType.withValues[k]);
			}
			break;
		case 11:
			for (int k = pType.value; k >= pType.value - pType.len + 1; --k) {
				postOneCard(k);
				postOneCard(k);
				postOneCard(k);
			}
			for (int k = 0; k < pType.iWithNum; ++k) {
				postOneCard(pType.withValues[k]);
				postOneCard(pType.withValues[k]);
			}
			break;
		case 12:
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);
			postOneCard(pType.value);
			break;
		case 13:
			postOneCard(14);
			postOneCard(13);
			break;
		}
	}

	void postOneCard(int v) {
		Player cpu = manager.currPlayer;
		debug("post card " + v);
		for (int k = 0; k < cpu.pokerList.size(); ++k) {
			if (cpu.pokerList.elementAt(k).value == v) {
				cpu.pokerForViewList.add(cpu.pokerList.elementAt(k));
				cpu.pokerList.removeElementAt(k);
				break;
			}
		}
	}

	void postOneCardToSend(int v, int iLen) {
		int iTotalLen = iLen;
		Player player = manager.players[0];
		for (int k = 0; k < player.pokerList.size(); ++k) {
			if (player.pokerList.elementAt(k).value == v) {
				player.pokerList.elementAt(k).state = 1;
				if (--iTotalLen <= 0)
					break;
			}
		}
	}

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
            iNetCode = httpConnect(new StringBuilder(String.valueOf(serverUrl(baseUrl))).append("/landlords/updateImg").toString(),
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

    void showNetErr() {
        // The toast and the dialog below are posted to the UI thread because this view may call
        // them from its worker thread.
        GameActivity.instance.runOnUiThread(new Runnable() {
            public void run() {
                GameActivity.instance.showToast(netErr);
            }
        });
    }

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

    void showNote() {
        iNoteState = 1;
        iNoteH = getY(80);
        iNoteSpd = 2;
        iNoteY = 0;
        bTaskMove = false;
        bRefreshTop = false;

        startHttp(3,false);
    }
    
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

    // 校验串：参数的MD5（存档金币校验和请求头md共用）
    public String stringFromJNI(final String country) {
        return MD5(country);
    }

	void shuffle() {
		manager.players[0].iGameNum++;

		// 非1号房间时累加当前房间的局数统计
		if (manager.iRoomIdx != 1)
			manager.iRoomCoinNum[getWinRandIdx()][0]++;

		// The order is shuffle, then deal, then pick the lander; the per-round flags are reset
		// after that.
		manager.shuffle();
		manager.deal();
		manager.getRandLander();

		bCPUCoop = false;
		iCallWaitTime = 0;
		tipTime = 0;
		bLanderWin = false;
	}

	@Override
	public void startAnimation(Animation animation) {

		super.startAnimation(animation);
	}

	/** With the system property game.server ("host:port") set, points the url's server there. */
	static String serverUrl(String url) {
		String server = System.getProperty("game.server");
		return server == null ? url : url.replaceFirst("//[^/]+", "//" + server);
	}

	// 开启HTTP请求 currCmd 缓存当前请求类型 bLoad是否显示等待界面
	void startHttp(int aCurrCmd, boolean bLoad) {

		// currCmd is stored before closeHttp runs, and the worker thread reads these fields, so
		// all request state is set before the thread starts.
		currCmd = aCurrCmd;
		closeHttp();
		netThread = null;
		// Each new request starts with three retries and an unset net code of -1.
		retryCount = 3;

		iNetCode = -1;
		netErr = NET_INFO[0];
		if (iTest == 1) {
			httpUrl = "http://game-test.example:8280/games-landlords"
					+ STR_URLS[aCurrCmd];
		} else if (iTest == 2) {
			httpUrl = "http://192.168.0.150:8080/games-landlords"
					+ STR_URLS[aCurrCmd];
		} else if (iTest == 3) {
			httpUrl = "http://192.168.0.101:8080/games-landlords"
					+ STR_URLS[aCurrCmd];
		} else if (iTest == 4) {
			httpUrl = "http://203.0.113.25:8080/games-landlords"
					+ STR_URLS[aCurrCmd];

		} else if (iTest == 5) {
			httpUrl = "http://192.168.0.101:8080/games-landlords"
					+ STR_URLS[aCurrCmd];
		} else {
			httpUrl = "http://game.example:8180/games-landlords"
					+ STR_URLS[aCurrCmd];
		}
		httpUrl = serverUrl(httpUrl);

		// 除命令18外都记录命令
		if (aCurrCmd != 18) {
			// Recording is done while holding the lock on httpRequestString, so it must not be
			// null here.
			synchronized (httpRequestString) {
				addCmd(aCurrCmd);
			}
		}

		if (bLoad) {
			this.showNetView("请稍后。。。");
			// bConnecting is only set when the wait view is shown; otherwise it keeps its earlier
			// value.
			bConnecting = bLoad;
		}
		bHttpConnecting = true;
		// The same Runnable serves the render, HTTP and image threads.
		netThread = new Thread(this);
		netThread.start();
	}

	void startPostImageHttp() {
		iNetCode = -1;
		imgThread = null;
		this.showNetView("头像更新中，请稍后。。。");
		bConnecting = true;
		// This thread reuses iNetCode and bConnecting, so it should not run at the same time as
		// startHttp.
		imgThread = new Thread(this);
		imgThread.start();
	}

	void stopTimeDown() {
		if (manager.currPlayer != null) {
			bStopTime = true;
			// The time already used on the current player's countdown is stored so it can be
			// resumed later. Nothing happens when there is no current player.
			iTimeDownM = System.currentTimeMillis()
					- manager.currPlayer.iTimeDownStart;
		}
	}

	/**
	 * Grants every reward item of the festival entry selected by iFestivalDetailsPressIdx, using
	 * item type from iGetContentItemOne and amount from iGetContentItemTwo. The game is saved once
	 * after all items are applied.
	 */
	String strGetTaskGift() {
		String temp = "";
		for (int i = 0; i < iGetContentItemLen; i++) {
			switch (iGetContentItemOne[iFestivalDetailsPressIdx][i]) {
			case 1:
				addCoin(iGetContentItemTwo[iFestivalDetailsPressIdx][i]);
				temp = "金币" + iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				break;
			case 2:
				addItem(7, iGetContentItemTwo[iFestivalDetailsPressIdx][i]);
				temp = "贵族卡+1";
				break;
			case 3:
				isDefaultFestivalGet[1] = iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				vipPayOk();
				break;
			case 4:
				// Days are added as milliseconds, and the long cast keeps count * 86400000 from
				// overflowing int. For example, 3 days adds 259200000.
				manager.iLighting += (long) 86400000
						* iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "闪光剩余时间："
						+ (1L + manager.iLighting) / 86400000L + "天";
				break;
			case 5:
				manager.iRecordPoker += (long) 86400000
						* iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "记牌器剩余时间："
						+ (1L + manager.iRecordPoker) / 86400000L + "天";
				break;
			case 6:
				// Only a negative score is reset to zero. A zero or positive score is left as it
				// is, but the same message is shown.
				if (getValue(manager.iScore) < 0) {
					manager.iScore = setValue(0);
				}
				temp = "负分已清零！";
				break;
			case 7:
				manager.iVipScore += iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得VIP经验" + iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				// 获得经验之后判断VIP等级是否提升
				manager.iVip = addVipLv();
				break;
			case 8:
				manager.iScore += iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得积分" + iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				break;
			case 9:
				// 显示成就值
				manager.iSuccScore = manager.iSuccScore
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得成就值"
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				break;
			case 10:
				// 开启计时器
				if (iGetContentItemTwo[iFestivalDetailsPressIdx][i] > 0) {
					iChargesTotalTime = 30;
					saveGame();
				}
				iBagCharges += iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得话费券" + iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				break;
			case 11:
				manager.iItemNum[0] =
						manager.iItemNum[0]
								+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				manager.iGetItemNum[0] = manager.iGetItemNum[0]
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得小金币罐";
				break;
			case 12:
				manager.iItemNum[1] =
						manager.iItemNum[1]
								+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				manager.iGetItemNum[1] = manager.iGetItemNum[1]
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得大金币罐";
				break;
			case 13:
				manager.iScore = manager.iScore
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				manager.iItemNum[2] =
						manager.iItemNum[2]
								+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				manager.iGetItemNum[2] = manager.iGetItemNum[2]
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				temp = "获得积分";
				break;
			case 14:
				// Where the ticket goes depends on bOpenScoreRoom: slot 4 when it is set, slot 1
				// otherwise. Case 15 does the same with slots 5 and 2.
				if (bOpenScoreRoom) {
					manager.iItemNum[4] = manager.iItemNum[4]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
					manager.iGetItemNum[4] = manager.iGetItemNum[4]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				} else {
					manager.iItemNum[1] = manager.iItemNum[1]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
					manager.iGetItemNum[1] = manager.iGetItemNum[1]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				}

				temp = "获得翻翻房门票"
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i] + "张";
				break;
			case 15:
				if (bOpenScoreRoom) {
					manager.iItemNum[5] = manager.iItemNum[5]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
					manager.iGetItemNum[5] = manager.iGetItemNum[5]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				} else {
					manager.iItemNum[2] = manager.iItemNum[2]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
					manager.iGetItemNum[2] = manager.iGetItemNum[2]
							+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				}

				temp = "获得话费房门票"
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i] + "张";
				break;
			case 16:
				addItem(6,
						iGetContentItemTwo[iFestivalDetailsPressIdx][i]);
				temp = temp + "中级赚金房体验券"
						+ iGetContentItemTwo[iFestivalDetailsPressIdx][i];
				break;
			default:
				break;
			}
		}
		saveGame();
		return "";
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		debug("surfaceCreated");
		// A new loop thread is made each time the surface is created. bGameRunning is set before
		// start, so the new loop sees it true.
		thread = null;
		thread = new Thread(this);
		bGameRunning = true;
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing this flag is the only stop signal sent to the loop thread.
		bGameRunning = false;
		debug("surfaceDestroyed");
	}

	/**
	 * Posts the cards for the current player's pokerType, one call per value with the number of
	 * copies needed. Types not listed post nothing, and the method always returns true.
	 */
	boolean tipPlayerPoker() {
		PokerType pt = manager.currPlayer.pokerType;
		switch (pt.type) {
		case 0:
			postOneCardToSend(pt.value, 1);
			break;
		case 1:
			postOneCardToSend(pt.value, 2);
			break;
		case 2:
			postOneCardToSend(pt.value, 3);
			break;
		case 3:
			postOneCardToSend(pt.value, 3);
			postOneCardToSend(pt.withValues[0], 1);
			break;
		case 4:
			postOneCardToSend(pt.value, 3);
			postOneCardToSend(pt.withValues[0], 2);
			break;
		case 5:
			postOneCardToSend(pt.value, 4);
			postOneCardToSend(pt.withValues[0], 1);
			postOneCardToSend(pt.withValues[1], 2);
			break;
		case 6:
			postOneCardToSend(pt.value, 4);
			postOneCardToSend(pt.withValues[0], 2);
			postOneCardToSend(pt.withValues[2], 2);
			break;
		case 7:
			// A straight of length len ending at value starts at value - len + 1; for value 7 and
			// len 5 the cards 7, 6, 5, 4 and 3 are posted, highest first.
			int iStart = pt.value - pt.len + 1;
			for (int i = pt.value; i >= iStart; i--) {
				postOneCardToSend(i, 1);
			}
			break;
		case 8:
			iStart = pt.value - pt.len + 1;
			for (int i = pt.value; i >= iStart; i--) {
				postOneCardToSend(i, 2);
			}
			break;
		case 9:
			iStart = pt.value - pt.len + 1;
			for (int i = pt.value; i >= iStart; i--) {
				postOneCardToSend(i, 3);
			}
			break;
		case 10:
			iStart = pt.value - pt.len + 1;
			for (int i = pt.value; i >= iStart; i--) {
				postOneCardToSend(i, 3);
			}
			// After the triples, len single kickers are taken from withValues[0] to withValues[len
			// - 1].
			for (int i = 0; i < pt.len; i++) {
				postOneCardToSend(pt.withValues[i], 1);
			}
			break;
		case 11:
			iStart = pt.value - pt.len + 1;
			for (int i = pt.value; i >= iStart; i--) {
				postOneCardToSend(i, 3);
			}
			for (int i = 0; i < pt.len; i++) {
				// Each pair's value is read from every second slot of withValues, so len pairs use
				// indexes 0, 2, 4 and so on.
				postOneCardToSend(pt.withValues[i << 1], 2);
			}
			break;
		case 12:
			postOneCardToSend(pt.value, 4);
			break;
		case 13:
			// This type always posts the two fixed values 14 and 13, one card each, and ignores
			// pt.value.
			postOneCardToSend(14, 1);
			postOneCardToSend(13, 1);
			break;
		default:
			break;
		}
		return true;
	}

	void touchDown() {
		// An open message box takes every touch, so game states never see it.
		if (bShowMsgBox) {
			touchDownMsgBox();
			return;
		}
		switch (iGameState) {
		case 0:
			touchDownReady();
			break;
		case 1:
			touchDownCallCent();
			break;
		case 2:
			touchDownGrab();
			break;
		case 3:
			touchDownPlaying();
			break;
		case 4:
			touchDownMenu();
			break;
		case 5:
			touchDownPrize();
			break;
		case 6:
			touchDownShop();
			break;
		case 7:
			touchDownTask();
			break;
		case 8:
			touchDownTop();
			break;
		case 9:
			touchDownHelp();
			break;
		case 10:
			touchDownOption();
			break;
		case 12:
			touchDownEnd();
			break;
		case 13:
			touchDownSelectHead();
			break;
		case 14:
			touchDownInfo();
			break;
		case 16:
			touchDownRes();
			break;
		case 17:
			touchDownRoomInfo();
			break;
		case 22:
			touchDownSubRoom();
			break;
		case 19:
			touchDownMsg();
			break;
		case 20:
			touchDownToplist();
			break;
		case 21:
			touchDownBookRoom();
			break;
		case 18:
			touchDownBag();
			break;
		case 23:
			touchDownGuess();
			break;
		case 24:
			touchDownRub();
			break;
		case 25:
			touchDownShake();
			break;
		case 26:
			touchDownSign();
			break;
		case 27:
			touchDownSignPackage();
			break;
		case 28:
			touchDownFestivalDetails();
			break;
		case 29:
			touchDownProtocol();
			break;
		case 30:
			touchDownOctoberPrize();
			break;
		case 31:
			touchDownLuckGift();
			break;
		case 32:
			touchDownSuperGift();
			break;
		default:
			break;
		}
	}

	void touchDownBag() {
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		}
		float x = SCREEN_WIDTH - getX(480);
		float y = getY(28);
		float w = getX(146);
		float h = getY(48);
		float itemY = y + h + iTaskY;
		float itemX = getX(25);
		float itemW = SCREEN_WIDTH - itemX * 2;
		float itemH = getY(88);
		// There is one row for the charge coupon (row 0) plus one row per item, and all rows share
		// the same button column. Row i shows item i - 1.
		for (int i = 0; i < manager.iItemNum.length + 1; i++) {
			float itemBtnW = getX(110);
			float btnX = SCREEN_WIDTH - itemX - itemBtnW;
			float btnY = itemY + getY(22);
			float itemBtnH = getY(48);
			if (isInRect(iTouchX, iTouchY, btnX, btnY, itemBtnW, itemBtnH)) {
				if (i == 0) {
					// The coupon button can only be pressed at 500 or more charges.
					if (iBagCharges >= 500) {
						iShopPressIdx = i;
					}
					return;
				}

				if (i < 5) {
					if (getValue(manager.iItemNum[i - 1]) > 0) {
						iShopPressIdx = i;
					}
					return;
				}
				// Rows from 5 up take no press, except row 8.
				if (i == 8) {
					iShopPressIdx = i;
				}
				return;

			}
			// Rows are placed getY(88) apart, starting below the tabs and shifted by the drag
			// offset iTaskY.
			itemY += itemH;
		}
		x = getX(0);
		y = getY(76);
		w = SCREEN_WIDTH;
		h = SCREEN_HEIGHT - y - getY(48);
		// A drag can only start when the touch misses every button, since each button hit returns
		// first.
		if (isInRect(iTouchX, iTouchY, x, y, w, h)) {
			bTaskMove = true;
		}
	}

	void touchDownBookRoom() {
		float x = SCREEN_WIDTH - getX(480);
		float y = getY(28);
		float h = getY(48);
		float itemX = getX(25);
		float itemY = h + y;
		float itemH = getY(88);
		// The number of rows per shop tab is 3, 3 and 1, so iShopTab must be 0 to 2.
		int[] item_cnt = new int[] { 3, 3, 1 };
		for (int i = 0; i < item_cnt[iShopTab]; i++) {
			float btnW = getX(174);
			float btnH = getY(48);
			float btnY = itemY + getY(22);
			if (isInRect(iTouchX, iTouchY, getX(550) + itemX, btnY, btnW, btnH)) {
				this.iShopPressIdx = i;
				return;
			}
			itemY = itemY + itemH;
		}
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		}
	}

	void touchDownCallCent() {
		if (!touchDownHead()) {
			if (iCallState == 103) {
				// The double button is offered only while the clamped wait index is at most 15 and
				// doubling is allowed.
				int idx = Math.min(iCallWaitTime,
						manager.players[0].pokerList.size());
				debug("bcalldouble = " + bCallDouble);
				if (idx <= 15 && bCallDouble) {
					if (btnReady.isPressed(iTouchX, iTouchY)) {
						btnReady.bHighLight = true;
						return;
					}
				}
			}

			// The call buttons take touches only on the local player's turn to call, and only
			// while iCallState is below 101.
			if ((manager.currPlayer.type == 1)
					&& (manager.currPlayer.iCallState == 1)
					&& (iCallState < 101)) {

				for (int i = 0; i < 2; i++) {
					if (btnCall[i].isPressed(iTouchX, iTouchY)) {
						btnCall[i].bHighLight = true;
						return;
					}
				}
			}
		}
	}

	void touchDownEnd() {
		if (btnAgain.isPressed(iTouchX, iTouchY)) {
			btnAgain.bHighLight = true;
			return;
		} else if (this.manager.iRoomIdx == 1
				&& this.btnRebirth.isPressed(iTouchX, iTouchY)) {
			btnRebirth.bHighLight = true;
			return;
		}

		Player currPlayer = this.manager.players[0];
		if (this.bLanderWin && currPlayer.bLander || this.bLanderWin
				|| currPlayer.bLander) {
		}
		if (this.manager.iRoomIdx == 1 && bDoubleTest) {
		}

		if ((btnClose.isPressed(iTouchX, iTouchY))) {
			btnClose.bHighLight = true;
			return;
		} else if (this.manager.iRoomIdx == 1
				&& this.btnTakeCoin.isPressed(iTouchX, iTouchY)) {
			btnTakeCoin.bHighLight = true;
			return;
		} else if ((this.manager.iSubRoomIdx == 2 || this.manager.iSubRoomIdx == 3)
				&& this.btnAgain.isPressed(iTouchX, iTouchY)) {
			this.btnAgain.bHighLight = true;
			return;
		} else if ((this.manager.iSubRoomIdx == 2 || this.manager.iSubRoomIdx == 3)
				&& this.btnYes.isPressed(iTouchX, iTouchY)) {
			this.btnYes.bHighLight = true;
			return;
		}
	}

	void touchDownFestivalDetails() {
		if (btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
		}
	}

	void touchDownGrab() {
		if (!touchDownHead()) {
			if ((manager.currPlayer.type == 1)
					&& (manager.currPlayer.iGrabState == 1)) {
				for (int i = 0; i < 2; i++) {
					if (btnGrab[i].isPressed(iTouchX, iTouchY)) {
						btnGrab[i].bHighLight = true;
						return;
					}
				}
			}
		}
	}

	void touchDownGuess() {
		if ((iGuessState == 0 || iGuessState == 3)
				&& btnTakeCoin.isPressed(iTouchX, iTouchY)) {
			btnTakeCoin.bHighLight = true;
		}
	}

	boolean touchDownHead() {
		// The hit box is widened by 10 on each side and runs from the top edge, which makes the
		// small header buttons easier to hit.
		if (isInRect(iTouchX, iTouchY, btnGameBack.x - getX(10), 0, btnGameBack.w
				+ getX(20), btnGameBack.h  + getY(20))) {
			btnGameBack.bHighLight = true;
			return true;
		} else if (isInRect(iTouchX, iTouchY, btnOption.x - getX(10), 0,
				btnOption.w + getX(20), btnOption.h + getY(20))) {
			btnOption.bHighLight = true;
			return true;
		}
		return false;
	}

	void touchDownHelp() {
		float x = SCREEN_WIDTH - getX(480);
		float y = getY(28);
		float w = getX(146);
		float h = getY(48);
		float intervalX = getX(16);
		for (int i = 0; i < 1; i++) {
			if (isInRect(iTouchX, iTouchY, x, y, w, h)) {
				// Changing tab clears the pressed index and the scroll offset.
				if (i != this.iTaskTab) {
					iShopPressIdx = -1;
					iTaskY = 0;
					iTaskTab = i;
				}
				return;
			}
			x = x + w + intervalX;
		}
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
		}
		x = getX(0);
		y = getY(102);
		w = SCREEN_WIDTH;
		h = SCREEN_HEIGHT - y - getY(48);
		if (isInRect(iTouchX, iTouchY, x, y, w, h)) {// 超出规定的区域不拖
			bTaskMove = true;
		}
	}

	void touchDownInfo() {
		if (btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
		}
	}

	void touchDownLuckGift() {
		float zpW = getX(322);
		float zpH = getY(84);
		float zpX = (SCREEN_WIDTH - zpW) / 2;
		float zpY = SCREEN_HEIGHT - getY(20) - zpH;
		// The wheel area is checked on its own, so a touch there can also highlight a button.
		if (isInRect(iTouchX, iTouchY, zpX, zpY, zpW, zpH)) {
			bLuckPrizeHigh = true;
		}
		if (btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
		} else if (btnCancel.isPressed(iTouchX, iTouchY)) {
			btnCancel.bHighLight = true;
		}
	}
	void touchDownMenu() {
		float py = SCREEN_HEIGHT - MENU_HEIGHT;
		float gap = getX(310);
		float itemGap = (SCREEN_WIDTH - gap - 6 * MENU_ICON_W) / 7;
		if (iMenuState == 0) {
			/** 游戏开始界面 */
			if (btnStart.isPressed(iTouchX, iTouchY)) {
				btnStart.bHighLight = true;
				return;
			} else if (bShowMoreGame && btnMore.isPressed(iTouchX, iTouchY)) {
				btnMore.bHighLight = true;
				return;
			} else {
				float w = imgMenu[21].getWidth() + getX(10);
				// Two boxes of equal width w sit side by side at the top left. The first opens the
				// about box and the second asks to exit.
				if (isInRect(iTouchX, iTouchY, 0, 0, w, getY(56))) {
					initMsgBox("版本号：v1.0\n客服电话：400-000-0000", "关于", 0);
				} else if (isInRect(iTouchX, iTouchY, w, 0, w, getY(56))) {
					SFCommonSDKInterface.onExit(GameActivity.instance,
							new SFGameExitListener() {
								@Override
								public void onGameExit(boolean isExit) {
									// The game only stops and finishes the activity when the exit
									// dialog reports isExit.
									if (isExit) {
										bGameRunning = false;
										GameActivity.instance.finish();
									}
								}
							});	
				} else if (isInRect(iTouchX, iTouchY, SCREEN_WIDTH - getX(32)
						- imgUi[39].getWidth(), 0, imgUi[39].getWidth()
						+ getX(32), getY(34) + imgUi[39].getHeight())) {
					/** 玩法 */
					initHelp(strHelp, true);
				} else if (isInRect(iTouchX, iTouchY, SCREEN_WIDTH - getX(32)
						- imgUi[39].getWidth() * 2, 0, imgUi[39].getWidth()
						+ getX(32), getY(34) + imgUi[39].getHeight())) {
					/** 选项 */
					initOption();
				}
			}
		} else if (iMenuState == 1) {
			/** 房间选择 */
			float x = SCREEN_WIDTH - getX(10);
			if (iRotOpen == 1) {
				if (isInRect(iTouchX, iTouchY, x - imgUi[69].getWidth(), 0,
						imgUi[69].getWidth(), imgUi[69].getHeight()
								+ getY(10))) {
					initShake();
					return;
				}
				// When iRotOpen is 1 an extra icon takes the right edge, and the shop icon shifts
				// left by its width plus getX(8).
				x -= imgUi[69].getWidth() + getX(8);
			}
			if (isInRect(iTouchX, iTouchY, x - getX(16)
					- imgMenu[24].getWidth(), 0, imgMenu[24].getWidth()
					+ getX(16), getY(34) + imgMenu[24].getHeight())) {
				initShop(2);
			} else {
				x = gap + itemGap;
				for (int i = 0; i < 6; i++) {
					// Each menu icon's hit box is widened by half a gap on each side, so touches
					// between icons still land on the nearest one.
					if (isInRect(iTouchX, iTouchY, x - itemGap / 2, py
							- getY(10), MENU_ICON_W + itemGap, MENU_HEIGHT
							+ getY(10))) {
						/** 切换选项 */
						iMenuCursor = i;
						return;
					}
					x += MENU_ICON_W + itemGap;
				}
				py = SCREEN_HEIGHT - MENU_HEIGHT;
				if (isInRect(iTouchX, iTouchY, getX(18), py + getY(8),
						(int) getX(74), (int) getY(74))) {
					iMenuCursor = 6;
				} else if (btnBack.isPressed(iTouchX, iTouchY)) {
					btnBack.bHighLight = true;
				} else {
					py = getY(74);
					float areaH = SCREEN_HEIGHT - py - MENU_HEIGHT;
					float gapx = getX(32);
					float w = (SCREEN_WIDTH - 4 * gapx) / 3;
					float h = getX(24) * 3 + imgRoom[1].getHeight()
							+ getY(42);
					// Rounds the room card height up to an even number, so the vertical centering
					// below moves by a whole pixel.
					if (((int) h & 1) == 1)
						h++;
					py += (areaH - h) / 2;
					// Room boxes start from the scroll offset iRoomX, so hits follow the scrolled
					// list.
					x = iRoomX + gapx;
					// The drag flag is set before the room hit test, so a touch on a room both
					// selects it and can scroll the list.
					bTaskMove = true;
					for (int i = 0; i < 6; i++) {
						if (isInRect(iTouchX, iTouchY, x, py, w, h)) {
							/** 单击 房间 */
							iRoomIdx = i;
							return;
						}
						x += w + gapx;
					}
				}
			}
		}
	}

	void touchDownMsg() {
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		}
		float x = SCREEN_WIDTH - getX(480);
		float py = getY(28);
		float wo = getX(146);
		float ho = getY(48);
		for (int i = 0; i < 2; i++) {
			if (isInRect(iTouchX, iTouchY, x, py, wo, ho)) {
				// Switching tabs clears the pressed item and resets the scroll. Pressing the tab
				// that is already open does nothing.
				if (i != iMsgTab) {
					iShopPressIdx = -1;
					iMsgTab = i;
					iMsgY = 0;
					if (iMsgTab == 1 && showFeeNum == 0) {
						startHttp(18, true);
					}
				}
				return;
			}
			x += getX(16) + wo;
		}
		x = getX(25);
		// Rows are shifted by the scroll offset iMsgY, so hit tests match what is drawn.
		py += ho + iMsgY;
		float w = SCREEN_WIDTH - 2 * x;
		float h = getY(88);
		for (int i = 0; i < msgList.size(); i++) {
			CMsg msg = msgList.elementAt(i);
			// 只有第一个标签的消息带按钮
			if (isInRect(iTouchX, iTouchY, SCREEN_WIDTH - x - getX(110),
					py + (msg.h - getY(48)) / 2, getX(110), getY(48))
					&& iMsgTab == 0) {
				iShopPressIdx = i;
				return;
			}
			py += msg.h;
		}
		// A touch outside every button, inside the list area, starts scrolling.
		float py2 = getY(76);
		float H = SCREEN_HEIGHT - py2 - getY(48);
		if (isInRect(iTouchX, iTouchY, getX(0), py2, SCREEN_WIDTH, H)) {
			bTaskMove = true;
		}
	}

	void touchDownMsgBox() {
		if (btnMsgRight.isPressed(iTouchX, iTouchY)) {
			btnMsgRight.bHighLight = true;
		} else if (btnMsgLeft.isPressed(iTouchX, iTouchY)) {
			btnMsgLeft.bHighLight = true;
		} else if (iMsgState == 7 && btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
		} else if (iMsgState == 12 && btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
		}
	}
	void touchDownShop() {
		float x = SCREEN_WIDTH - getX(480);
		float py = getY(28);
		float wo = getX(146);
		float ho = getY(48);
		for (int i = 0; i < 3; i++) {
			if (isInRect(iTouchX, iTouchY, x, py, wo, ho)) {
				// Switching tabs clears the selection and resets the scroll to the top.
				if (i != iShopTab) {
					iShopPressIdx = -1;
					iTaskY = 0;
					iShopTab = i;
				}
				return;
			}
			x += getX(16) + wo;
		}
		x = getX(25);
		py += ho + iTaskY;
		float w = SCREEN_WIDTH - 2 * x;
		float h = getY(88);
		int itemNum[] = { 5, 3, 2 };
		if (bShow2Coin) {// 显示二倍场
			itemNum[0] = 3;
		}
		if (iOpenCoinLimit == 2) {
			itemNum[1] = 3;
		}
		// This decides how many items tab 0 has, 7 or 3.
		if (bOpenScoreRoom) {// 开启积分房
			itemNum[0] = 7;
		} else {
			itemNum[0] = 3;
		}
		float ax = x + getX(550);
		float rh = getY(48);
		for (int i = 0; i < itemNum[iShopTab]; i++) {
			if (isInRect(iTouchX, iTouchY, ax, py + getY(22), getX(174), rh)) {
				iShopPressIdx = i;
				if(iShopPressIdx == 1 && iShopTab == 2){
					bGetVipGold = false;
				}
				return;
			}
			// On tab 2 the items sit side by side, stepping left by getX(200) from ax. On the
			// other tabs they stack down by one row height h.
			if (iShopTab == 2) {
				ax -= getX(200);
			} else {
				py += h;
			}
		}
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		} else {
			bTaskMove = true;
		}
	}

	void touchDownSignPackage() {
		float x = SCREEN_WIDTH - getX(480);
		float py = getY(28);
		float wo = getX(146);
		float ho = getY(48);
		for (int i = 0; i < 1; i++) {
			if (isInRect(iTouchX, iTouchY, x, py, wo, ho)) {
				if (i != iTaskTab) {
					iShopPressIdx = -1;
					iTaskY = 0;
					iTaskTab = i;
				}
				return;
			}
			x += getX(16) + wo;
		}
		x = getX(25);
		py += ho + iTaskY;
		float w = SCREEN_WIDTH - 2 * x;
		float h = getY(88);
		float ax = x + getX(550);
		float rh = getY(48);
		for (int i = 0; i < signPackageInfo[iTaskTab].length; i++) {
			// The task flags for a row are read at i + 1, so column 0 of iSignPackageTaskFinished
			// is never used as an item flag here. A nonzero flag makes that item's button ignore
			// touches.
			if(iSignPackageTaskFinished[iTaskTab][i+1] == 0){
				if (isInRect(iTouchX, iTouchY, ax, py + getY(22), getX(174), rh)) {
					iShopPressIdx = i;
					return;
				}
			}
			py += h;
		}
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		} else {
			float py2 = getY(76);
			float H = SCREEN_HEIGHT - py2 - getY(48);			
			if (isInRect(iTouchX, iTouchY, getX(0), py2, SCREEN_WIDTH, H)) {
				bTaskMove = true;
			}
		}
	}
	void touchDownProtocol() {
		float gap = getY(74);
		float w = SCREEN_WIDTH - getX(20);
		float h = SCREEN_HEIGHT - gap - getY(48);
		float x = 0, pad = getX(10);
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		} else if (btnConfirm.isPressed(iTouchX, iTouchY)) {
			btnConfirm.bHighLight = true;
			return;
		} else {
			x = SCREEN_WIDTH * 3 / 8 + (SCREEN_WIDTH >> 2) + getX(100);
			if (isInRect(iTouchX, iTouchY, x - getX(30) - getX(30),
					gap + h - getY(8) - npButton0.getHeight() + getY(10)
							- getX(30), imgUi[78].getWidth() + getX(30),
					imgUi[78].getHeight() + getX(30))) {
				bProtocolDown = true;
				return;
			}
			bTaskMove = true;
		}
	}
	void touchDownPlaying() {
		// Touches that land on a player head are handled there and go no further.
		if (!touchDownHead()) {/** 玩家头像区域 */
			Player player = manager.players[0];
			if (player.pokerList.size() > 0) {
				int w = SCREEN_WIDTH - ((int) getX(10)) * 2;
				int ww = imgGame[8].getWidth();
				// With one card left, size-1 would be 0 and the division below would fail, so the
				// divisor is kept at least 1. With 17 cards, len is 16.
				int len = Math.max(player.pokerList.size() - 1, 1);
				// Every card except the last shows only a strip wo wide. The strip is whatever
				// width fits the hand on screen, but never more than the card width minus
				// getX(30), so cards always overlap.
				int wo = Math.min((int) (imgGame[8].getWidth() - getX(30)),
						(w - ww) / len);
				// Centers the hand: the total width is len strips plus one full card. For example,
				// a 1280 screen with wo 40, len 16 and ww 100 gives x = (1280 - 740) / 2 = 270.
				int x = (SCREEN_WIDTH - (wo * len + ww)) >> 1;
				float py = SCREEN_HEIGHT - getY(8) - imgGame[8].getHeight();
				// Cards and action buttons respond only when the current player's type is 1. The
				// drag band below still works on other turns.
				if (manager.currPlayer.type == 1) {
					for (int i = 0; i < player.pokerList.size(); i++) {
						Poker poker = player.pokerList.elementAt(i);
						// The last card is drawn whole, so its hit box is the full width ww. The
						// other cards are only hit on their visible strip, so a touch on a card
						// that is overlapped goes to the card on top.
						if (i == player.pokerList.size() - 1) {
							if (isInRect(iTouchDownX, iTouchDownY, x, py, ww,
									imgGame[8].getHeight())) {
								// A tap toggles the card. Only a newly selected card ends the
								// search and starts a drag; a deselected card lets the loop go on.
								poker.bSelect = !poker.bSelect;
								if (poker.bSelect) {
									bMoveSelect = true;
									return;
								}
							}
						} else {
							if (isInRect(iTouchDownX, iTouchDownY, x, py, wo,
									imgGame[8].getHeight())) {
								poker.bSelect = !poker.bSelect;
								if (poker.bSelect) {
									bMoveSelect = true;
									return;
								}
							}
						}
						x += wo;
					}
					for (int i = 0; i < 4; i++) {
						if (btnPlaying[i].isPressed(iTouchX, iTouchY)
								&& btnPlaying[i].bEnble) {
							btnPlaying[i].bHighLight = true;
							return;
						}
					}
				}
				// A touch anywhere across the width of the hand strip starts a drag selection,
				// even if it misses every card.
				if (isInRect(iTouchDownX, iTouchDownY, 0, py, SCREEN_WIDTH,
						imgGame[8].getHeight())) {
					bMoveSelect = true;
				}
			}
		}
	}

	void touchDownPrize() {
		if (isInRect(iTouchX, iTouchY, btnClose.x - getX(10), btnClose.y
				- getY(10), btnClose.w + getX(20), btnClose.h + getY(20))) {
			btnClose.bHighLight = true;
			return;
		}
		for (int i = 0; i < 3; i++) {
			if (btnPrize[i].isPressed(iTouchX, iTouchY)) {
				// The touch is taken even by a disabled prize button; it just doesn't light up.
				btnPrize[i].bHighLight = btnPrize[i].bEnble;
				return;
			}
		}
	}

	void touchDownReady() {
		if (!touchDownHead() && btnReady.isPressed(iTouchX, iTouchY)) {
			btnReady.bHighLight = true;
		}
	}

	void touchDownRes() {
		float x = getX(25);
		float py = getY(102);
		float h = getY(88);
		for (int i = 0; i < 2; i++) {
			// A resource row that is already downloading ignores presses.
			if (!bDownloading[i]
					&& isInRect(iTouchX, iTouchY, x + getX(550), py + getY(22), getX(174), getY(48))) {
				iShopPressIdx = i;
				return;
			}
			py += h;
		}
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
		}
	}
	void touchDownRoomInfo() {
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
		} else if (btnEnterRoom.isPressed(iTouchX, iTouchY)) {
			btnEnterRoom.bHighLight = true;
		} else {
			bTaskMove = true;
		}
	}
	void touchDownSelectHead() {
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			btnBack.bHighLight = true;
			return;
		}
		float py = getY(74);
		float h = SCREEN_HEIGHT - py;
		float wo = (SCREEN_WIDTH - imgHead[0].getWidth() * 4) / 5;
		float ho = (h - imgHead[0].getHeight() * 2) / 3;
		float x = 0 + wo;
		py += ho;
		for (int i = 0; i < 8; i++) {
			// Eight heads in a 4 by 2 grid: i & 3 is the column and i >> 2 is the row. For
			// example, i = 5 is column 1, row 1.
			float ax = x + (i & 3) * (imgHead[0].getWidth() + wo);
			float ay = py + (imgHead[0].getHeight() + ho) * (i >> 2);
			if (isInRect(iTouchX, iTouchY, ax, ay, imgHead[0].getWidth(),
					imgHead[0].getHeight())) {
				bUseSystemHead = true;
				iSelectIdx = (byte) (i);
				return;
			}
		}
	}
	
	void touchDownSign() {
		float x = getX(10);
		float y = getY(60);
		float w = SCREEN_WIDTH - getX(20);
		float h = SCREEN_HEIGHT - y - getY(70);

		float ax = x + getX(30);
		float aw = w - x - getX(50);
		float signBtnX = (w + x) / 2 - imgSign[12].getWidth()/2;

		float ay = y + h - imgSign[23].getHeight() - getY(10) + getY(20);
		if (isInRect(iTouchX, iTouchY, btnClose.x - getX(10), btnClose.y
				- getY(10), btnClose.w + getX(20), btnClose.h + getY(20))) {
			btnClose.bHighLight = true;
			return;
		} else if (isInRect(iTouchX, iTouchY, SCREEN_WIDTH/2 - imgSign[15].getWidth()/2, y + getY(60), imgSign[15].getWidth(), imgSign[15].getHeight())
				&& iSignBagShow) {
			btnSignMysteryBagDwon = true;
			iSignMysteryGetCoin = false;
		} else if (isInRect(iTouchX, iTouchY, signBtnX, ay,
				imgSign[12].getWidth(), imgSign[12].getHeight())) {
			btnSignDwon = true;
			manager.iSignDayOn = false;
		} else if (isInRect(iTouchX, iTouchY, x + getX(20), y + getY(30) + h/2 - getY(10) + getY(10), getX(284), getY(137))
				|| isInRect(iTouchX, iTouchY, w + getX(10) - getX(284) - getX(20), y + getY(30) + h/2 - getY(10) + getY(10), getX(284), getY(137))) {
			iSignGetMysteryTouchDown = true;
		} else {
			bTaskMove = true;
		}
	}
	void touchDownShake() {
		// Buttons respond only in shake states 0 and 3; other states ignore touches.
		if (iShakeState == 0 || iShakeState == 3) {
			if (btnClose.isPressed(iTouchX, iTouchY)) {
				btnClose.bHighLight = true;
				return;
			} else if (btnStart.isPressed(iTouchX, iTouchY)) {
				btnStart.bHighLight = true;
				return;
			} else if (btnTakeCoin.isPressed(iTouchX, iTouchY)) {
				btnTakeCoin.bHighLight = true;
				return;
			}
		}
	}
	void touchDownRub() {
		Player player = manager.currPlayer;
		if (iRubState == 5) {
			float w = getX(52);
			float h = getY(74);
			float wo = (SCREEN_WIDTH - 7 * w) / 8;
			float ho = (SCREEN_HEIGHT - h * 2 - imgRub[0].getHeight()) / 4;
			float x = wo;
			for (int i = 0; i < 7; i++) {
				if (manager.numberOfPokerList(player.pokerList, i) < 4
						&& isInRect(iTouchX, iTouchY, x, ho, w, h)) {
					iRubIdx = i;
					return;
				}
				x += w + wo;
			}
			x = wo;
			float ay = SCREEN_HEIGHT - h - ho;
			for (int i = 0; i < 7; i++) {
				if (manager.numberOfPokerList(player.pokerList, i + 7) < 4
						&& isInRect(iTouchX, iTouchY, x, ay, w, h)) {
					iRubIdx = i + 7;
					return;
				}
				x += w + wo;
			}
		}
	}

	void touchDownOctoberPrize() {
		float w = getX(322);
		float h = getY(84);
		float x = (SCREEN_WIDTH - w) / 2;
		float y = SCREEN_HEIGHT - getY(20) - h;
		// There is no return here, so the close and cancel buttons are still tested after the
		// prize area lights up.
		if (isInRect(iTouchX, iTouchY, x, y, w, h)) {
			bOctoberPrizeHigh = true;
		}
		if (btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
			return;
		} else if (btnCancel.isPressed(iTouchX, iTouchY)) {
			btnCancel.bHighLight = true;
			return;
		}
	}
	void touchDownOption() {
		if (btnClose.isPressed(iTouchX, iTouchY)) {
			btnClose.bHighLight = true;
			return;
		}
		float w = getX(560);
		float h = getY(330);
		float x = (SCREEN_WIDTH - w) / 2;
		float py = (SCREEN_HEIGHT - h) / 2 + getY(56);
		float barX = x + getX(200);
		for (int i = 0; i < 2; i++) {
			// The row test covers the whole screen width, so a drag past either end of the bar
			// still sets the volume, clamped.
			if (isInRect(iTouchX, iTouchY, 0, py - getY(16), SCREEN_WIDTH, getY(56))) {
				// 按触点在滑条上的位置换算音量
				float volume = Math.max(Math.min(iTouchX - barX, getX(200)), 0) / getX(200);
				iSoundMoveIdx = i;
				setVolumn(volume, i);
				return;
			}
			py += getY(65);
		}
	}
	
	/** 处理按下时触屏响应事件*/
	void touchDownSubRoom()
	{
		//判断返回按钮
		if(btnClose.isPressed(iTouchX, iTouchY))
		{
			btnClose.bHighLight = true;
		}
		
		float fXp = getX(16);
		float fYp = getY(10);
		//计算分区区域
		int[][] iRoomIdArray = null;
		// Score rooms are used only when enabled and room index 4 is chosen; index 1 selects
		// double rooms, anything else coin rooms.
		if(bOpenScoreRoom && manager.iRoomIdx == 4)
		{
			iRoomIdArray = iScoreRoom;
		}else {
			iRoomIdArray = manager.iRoomIdx == 1 ? iDoubleRoom : iCoinRoom;
		}
		float fX = SCREEN_WIDTH - getX(60);
		float fY = SCREEN_HEIGHT - getY(68);
		float fScreenX = (SCREEN_WIDTH - fX) / 2;
		float fScreenY = (SCREEN_HEIGHT - fY) / 2;
		float fW = (fX - fXp * 3 - fXp * 2) / 2;
		float fH = (fY - fYp * 3 - getY(76)) / 2;
		float fTouch1X = fScreenX + fXp + fXp;
		float fTouch1Y = fScreenY + fYp + getY(44);
		// Rooms are laid out two per row: after each odd index X returns to the left edge and Y
		// moves down one cell plus half a gap.
		for(int i = 0; i < iRoomIdArray.length; i++)
		{
			// Later matches overwrite earlier ones; with no match iRoomIdx keeps its previous
			// value.
			if(isInRect(iTouchX, iTouchY, fTouch1X, fTouch1Y, fW, fH))
			{
				iRoomIdx = i;
			}
			fTouch1X += fW + fXp;
			if((i & 1) == 1)
			{
				fTouch1X = fScreenX + fXp + fXp;
				fTouch1Y += fYp / 2 + fH;
			}
		}
	}
	
	/** 处理按下时触屏响应事件*/
	void touchDownSuperGift()
	{
		float fGiftSx = getX(322);
		float fGiftSy = getY(84);
		float fGiftX = (SCREEN_WIDTH - fGiftSx) / 2;
		float fGiftY = SCREEN_HEIGHT - getY(20) - fGiftSy;
		if(isInRect(iTouchX, iTouchY, fGiftX, fGiftY, fGiftSx, fGiftSy))
		{
			bSuperPrizeHigh = true;
		}
		
		if(btnClose.isPressed(iTouchX, iTouchY))
		{
			btnClose.bHighLight = true;
		}else if(btnCancel.isPressed(iTouchX, iTouchY))
		{
			btnCancel.bHighLight = true;
		}
	}
	
	/** 处理按下时触屏响应事件*/
	void touchDownTask()
	{
		float fTabXp = SCREEN_WIDTH - getX(480);
		float fTabY = getY(28);
		float fTabSx = getX(146);
		float fTabSy = getY(48);
		for(int i = 0; i < 2; i++)
		{
			if(isInRect(iTouchX, iTouchY, fTabXp, fTabY, fTabSx, fTabSy))
			{
				// Switching tab clears the pressed entry and scroll offset; tapping the current
				// tab does nothing but still consumes the touch.
				if(i != iTaskTab)
				{
					iShopPressIdx = -1;
					iTaskY = 0;
					iTaskTab = i;
				}
				return;
			}
			fTabXp += getX(16) + fTabSx;
		}
		float f_0_x = (float)getX(25);
		float f_0_y = (float)fTabY + (float)fTabSy + (float)iTaskY;
		float f_0_w = (float)SCREEN_WIDTH - (float)f_0_x * 2.0F;
		float f_0_h = (float)getY(88);
		if(0 == iTaskTab)
		{
			for(int i = 0; i < taskInfo[iTaskTab].length + taskInfo_1_5.length; i++)
			{
				int iZero, iOne;
				// The first two rows come from iTaskFinished_1_5 and the rest from iTaskFinished
				// with the index shifted by 2; each row uses two ints.
				if((0 == i) || (1 == i))
				{
					iZero = iTaskFinished_1_5[(i << 1) + 0];
					iOne = iTaskFinished_1_5[(i << 1) + 1];
				}else {
					iZero = iTaskFinished[iTaskTab][((i - 2) << 1) + 0];
					iOne = iTaskFinished[iTaskTab][((i - 2) << 1) + 1];
				}
				// Only rows with state (-1, 0) have a tappable button.
				if((-1 == iZero) && (0 == iOne))
				{
					if(isInRect(iTouchX, iTouchY, f_0_x + getX(550), f_0_y + getY(22), getX(174), getY(48)))
					{
						iShopPressIdx = i;
						return;
					}
				}
				f_0_y += f_0_h;
			}
		}else if(1 == iTaskTab)
		{
			// The second tab lists iFestivalTaskNum entries plus three fixed ones, all tappable.
			for(int i = 0; i < iFestivalTaskNum + 3; i++)
			{
				if(isInRect(iTouchX, iTouchY, f_0_x + getX(550), f_0_y + getY(22), getX(174), getY(48)))
				{
					iShopPressIdx = i;
					return;
				}
				f_0_y += f_0_h;
			}
		}
		
		// Reached only when no tab or row button was hit; a touch in the list area otherwise
		// starts a drag scroll.
		if(btnBack.isPressed(iTouchX, iTouchY))
		{
			btnBack.bHighLight = true;
		}else {
			float fMoveX = getX(0);
			float fMoveY = getY(76);
			float fMoveSx = SCREEN_WIDTH;
			float fMoveSy = SCREEN_HEIGHT - fMoveY - getY(48);
			if(isInRect(iTouchX, iTouchY, fMoveX, fMoveY, fMoveSx, fMoveSy))
			{
				bTaskMove = true;
			}
		}
	}
	
	/** 处理按下时触屏响应事件*/
	void touchDownTop()
	{
		float fTabXp = SCREEN_WIDTH - getX(545);
		float fTabY = getY(28);
		float fTabSx = getX(106);
		float fTabSy = getY(48);
		for(int i = 0; i < 5; i++)
		{
			if(isInRect(iTouchX, iTouchY, fTabXp, fTabY, fTabSx, fTabSy))
			{
				if(i != iTopTab)
				{
					iTaskY = 0;
					iTopTab = i;
					iTopIdx = iTopTab;
					// Changing the leaderboard tab reloads its data over HTTP.
					startHttp(0, true);
				}
				return;
			}
			fTabXp += getX(4) + fTabSx;
		}
		float f_0_x = (float)getX(25);
		float f_0_y = (float)getY(76) + (float)iTaskY;
		float f_0_w = (float)SCREEN_WIDTH - (float)f_0_x * 2.0F;
		float f_0_h = (float)getY(88);
		
		// The prize button only reacts when this board has a prize and it is not yet claimed.
		if(binTop[iTopTab] && !bGetPrize[iTopTab] && btnTop.isPressed(iTouchX, iTouchY))
		{
			btnTop.bHighLight = true;
		}else if(btnBack.isPressed(iTouchX, iTouchY))
		{
			btnBack.bHighLight = true;
		}
		else {
			float fMoveX = getX(0);
			float fMoveY = getY(76);
			float fMoveSx = SCREEN_WIDTH;
			float fMoveSy = SCREEN_HEIGHT - fMoveY - getY(48);
			if(isInRect(iTouchX, iTouchY, fMoveX, fMoveY, fMoveSx, fMoveSy))
			{
				bTaskMove = true;
			}
		}
	}
	
	void touchDownToplist()
	{		
		if(btnBack.isPressed(iTouchX, iTouchY))
		{
			btnBack.bHighLight = true;
		}else {
			bTaskMove = true;
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMove()
	{
		switch(iGameState)
		{
			case 3:
				touchMovePlaying();
				break;
			case 4:
				touchMoveMenu();
				break;
			case 6:
				touchMoveShop();
				break;
			case 7:
			case 9:
			case 18:
			case 27:
			case 29:
				touchMoveTask();
				break;
			case 8:
				touchMoveTop();
				break;
			case 10:
				touchMoveOption();
				break;
			case 17:
			case 20:
			case 26:
				touchMoveRoomInfo();
				break;
			case 19:
				touchMoveMsg();
				break;
			default:
				break;
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMoveMenu()
	{
		if(iMenuState == 0 && iNoteState == 1 && bTaskMove)
		{
			// Scroll offset is clamped to [-(content height - visible height), 0], so content
			// never scrolls past its top or bottom; the down point is reset each move so deltas
			// are incremental.
			iNoteY = Math.max(-(int)(iNoteMaxH - (iNoteViewH - getY(90))), iNoteY + iTouchY - iTouchDownY);
			iNoteY = Math.min(iNoteY, 0);
			iTouchDownY = iTouchY;
		}else if(iMenuState == 1 && bTaskMove)
		{
			// Horizontal room strip is clamped the same way; a drag wider than 5 scaled pixels
			// drops the room selection so a swipe is not taken as a tap.
			iRoomX = Math.max(-(iRoomMaxW - iRoomViewW), iRoomX + iTouchX - iTouchDownX);
			iRoomX = Math.min(iRoomX, 0);
			if(Math.abs(iTouchX - iTouchDownX) > getX(5))
			{
				iRoomIdx = -1;
			}
			iTouchDownX = iTouchX;
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMoveMsg()
	{
		if(bTaskMove)
		{
			iMsgY = Math.max(-(iTaskMaxH - (int)(SCREEN_HEIGHT - getY(126))), iMsgY + iTouchY - iTouchDownY);
			iMsgY = Math.min(iMsgY, 0);
			// Reaching the bottom clamp while the server reports more messages than are loaded
			// requests the next page, starting at the current list size.
			if(iMsgY == -(iTaskMaxH - (int)(SCREEN_HEIGHT - getY(126))))
			{
				if(iMsgSize > msgList.size())
				{
					iMsgPos = msgList.size();
					startHttp(11, true);
				}
			}
			iTouchDownY = iTouchY;
		}
	}
	
	/** 处理移动时触屏响应事件（拖动调节音量）*/
	void touchMoveOption()
	{
		float fBoxSx = getX(560);
		float fBoxSy = getY(330);
		float fBoxX = (SCREEN_WIDTH - fBoxSx) / 2;
		float fBarY = (SCREEN_HEIGHT - fBoxSy) / 2 + getY(56);
		float fBarX = fBoxX + getX(200);
		if(iSoundMoveIdx != -1)
		{
			for(int i = 0; i < 2; i++)
			{
				if(iSoundMoveIdx == i && isInRect(iTouchX, iTouchY, 0, fBarY - getY(16), SCREEN_WIDTH, getY(65)))
				{
					// Touch X relative to the bar is clamped to [0, bar width] and divided by it,
					// giving a volume in [0, 1]; only the slider grabbed on touch down
					// (iSoundMoveIdx) responds.
					setVolumn(Math.max(Math.min(iTouchX - fBarX, getX(200)), 0.0F) / getX(200), i);
					return;
				}
				fBarY += getY(65);
			}
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMovePlaying()
	{
		if(bMoveSelect)
		{
			Player player = (Player)manager.players[0];
			if(player.pokerList.size() > 0)
			{
				//计算位置偏移
				int iMarginW = (int)getX(10);
				int iSx = SCREEN_WIDTH - iMarginW * 2;
				int iCardW = imgGame[8].getWidth();
				int iMaxDis = iSx - iCardW;
				// Card step is the image width minus a margin, capped so the whole hand fits; e.g.
				// 17 cards, 700px usable, 100px card: min(100-30, 600/16=37) = 37. Max(...,1)
				// avoids dividing by zero with a single card.
				int iMyCardOffX = Math.min((int)(imgGame[8].getWidth() - getX(30)), iMaxDis / Math.max(player.pokerList.size() - 1, 1));
				// The subtraction binds before the shift, so this centres the hand: (screen width
				// - hand width) / 2.
				int iX = SCREEN_WIDTH - (iMyCardOffX * (player.pokerList.size() - 1) + iCardW) >> 1;
				float fSY = SCREEN_HEIGHT - getY(8) - imgGame[8].getHeight();
					
				if(isInRect(iTouchX, iTouchY, 0, fSY, SCREEN_WIDTH, imgGame[8].getHeight()))
				{
					// The drag selects every card whose visible span overlaps the range between
					// the down point and the current point, in either direction, and deselects the
					// rest on each move.
					int iLeft = Math.min(iTouchDownX, iTouchX);
					int iRight = Math.max(iTouchDownX, iTouchX);
					int iX1 = iX;
					for(int i = 0; i < player.pokerList.size(); i++)
					{
						Poker poker = (Poker)player.pokerList.elementAt(i);
						// The last card is fully visible, so its hit span is the whole card width;
						// every other card only exposes one step of width.
						if(i == player.pokerList.size() - 1)
						{
							if(iX1 + iCardW >= iLeft && iX1 <= iRight)
							{
								poker.bSelect = true;
							}else {
								poker.bSelect = false;
							}
						}else {
							if(iX1 + iMyCardOffX >= iLeft && iX1 <= iRight)
							{
								poker.bSelect = true;
							}else {
								poker.bSelect = false;
							}
						}
						iX1 += iMyCardOffX;
					}
				}
			}
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMoveRoomInfo()
	{
		if(bTaskMove)
		{
			iRoomInfoY = Math.max(-(iRoomInfoMaxH - iRoomInfoViewH), iRoomInfoY + iTouchY - iTouchDownY);
			iRoomInfoY = Math.min(iRoomInfoY, 0);
			iTouchDownY = iTouchY;
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMoveShop()
	{
		if(bTaskMove)
		{
			if(iShopTab == 0 || iShopTab == 1)
			{
				iTaskY = Math.max(-(iTaskMaxH - (int)(SCREEN_HEIGHT - getY(79))), iTaskY + iTouchY - iTouchDownY);
				iTaskY = Math.min(iTaskY, 0);
				iTouchDownY = iTouchY;
			}else {
				// On other shop tabs the drag is horizontal and unclamped, unlike the vertical
				// tabs.
				iTaskY += iTouchX - iTouchDownX;
				iTouchDownX = iTouchX;
				debug("itask y = " + iTaskY);
			}
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMoveTask()
	{
		if(bTaskMove)
		{
			iTaskY = Math.max(-(iTaskMaxH - (int)(SCREEN_HEIGHT - getY(126))), iTaskY + iTouchY - iTouchDownY);
			iTaskY = Math.min(iTaskY, 0);
			iTouchDownY = iTouchY;
		}
	}
	
	/** 处理移动时触屏响应事件*/
	void touchMoveTop()
	{
		if(bTaskMove)
		{
			iTaskY = Math.max(-(iTaskMaxH - (int)(SCREEN_HEIGHT - getY(76))), iTaskY + iTouchY - iTouchDownY);
			iTaskY = Math.min(iTaskY, 0);
			iTouchDownY = iTouchY;
		}
	}
	
	String touchSignMysteryBag()
	{
		String strMsg = "明天继续抽取神秘大礼包！";
		if(iSignMysteryGetCoin)
		{
			// Prize is 50 to 499 coins, assuming getRand(n) returns 0 to n-1.
			int iPrize = getRand(450) + 50;
			addCoinEff(iPrize);
			addCoin(iPrize);
			manager.iCoinPrize += iPrize;
			strMsg = "获得" + iPrize + "金币";
			iSignMysteryGetCoin = false;
			manager.btnSignOn = true;
		}
		// The save runs whether or not coins were granted, so the first-prize flag is always
		// persisted.
		bFirstGetPrize = false;
		saveGame();
		return strMsg;
	}

	/** 处理抬起时触屏响应事件*/
	void touchUp()
	{
		// A visible message box takes every tap; account and version errors then block all states,
		// checked in this order.
		if(bShowMsgBox)
		{
			touchUpMsgBox();
		}else if(bErrorloadCoin)
		{
			initMsgBox("存档异常，暂不支持游戏。", "账号异常", 6);
		}else if(bCoinErr){
			initMsgBox("您的账号存在异常，暂不支持游戏。", "账号异常", 6);
		}
		else if(bNeedUpdate)
		{
			initMsgBox("您的游戏版本过低，请升级游戏最新版本进行游戏。", "游戏版本过低", 6);
		}else {
			debug("loadimei = " + loadImei);
			// This branch is empty; the IMEI comparison has no effect.
			if(loadImei != null && loadImei.length() > 0 && !GameActivity.IMEI.equals("GETNULL") && !loadImei.equals(GameActivity.IMEI))
			{
			}
			switch(iGameState)
			{
				case 0:
					touchUpReady();
					break;
				case 1:
					touchUpCallCent();
					break;
				case 2:
					touchUpGrab();
					break;
				case 3:
					touchUpPlaying();
					break;
				case 4:
					touchUpMenu();
					break;
				case 5:
					touchUpPrize();
					break;
				case 6:
					touchUpShop();
					break;
				case 7:
					touchUpTask();
					break;
				case 8:
					touchUpTop();
					break;
				case 9:
					touchUpHelp();
					break;
				case 10:
					touchUpOption();
					break;
				case 12:
					touchUpEnd();
					break;
				case 13:
					touchUpSelectHead();
					break;
				case 14:
					touchUpInfo();
					break;
				case 16:
					touchUpRes();
					break;
				case 17:
					touchUpRoomInfo();
					break;
				case 18:
					touchUpBag();
					break;
				case 19:
					touchUpMsg();
					break;
				case 20:
					touchUpToplist();
					break;
				case 21:
					touchUpBookRoom();
					break;
				case 22:
					touchUpSubRoom();
					break;
				case 23:
					touchUpGuess();
					break;
				case 24:
					touchUpRub();
					break;
				case 25:
					touchUpShake();
					break;
				case 26:
					touchUpSign();
					break;
				case 27:
					touchUpSignPackage();
					break;
				case 28:
					touchUpFestivalDetails();
					break;
				case 29:
					touchUpProtocol();
					break;
				case 30:
					touchUpOctoberPrize();
					break;
				case 31:
					touchUpLuckGift();
					break;
				case 32:
					touchUpSuperGift();
					break;
				default:
					break;
			}
		}
	}
	
	
	/**处理道具列表项的按钮点击响应*/
	void touchUpBag()
	{
		// Drag and highlight are cleared on every release before the tap is handled.
		bTaskMove = false;
		btnBack.bHighLight = false;
		if(btnBack.isPressed(iTouchX, iTouchY))
		{
			popState();
		}else
		{
			// Item slots differ by mode: with score rooms enabled, slots 1 to 4 are consumables
			// and 8 is the noble card; otherwise slot 1 is the card recorder and 3 the noble card.
			if(bOpenScoreRoom)
			{
				if(iShopPressIdx >= 0)
				{
					if(iShopPressIdx == 0)
					{
						if(getVipLv() > 0)
						{
							GameActivity.instance.showExchange();
						}else {
							initMsgBox("您当前还不是VIP，请升级到VIP再兑换话费!", null, 8);
						}
					}else if(iShopPressIdx == 1)
					{
						// Here the coin amount is rolled before useItem; the slot 2 branch rolls
						// only after a successful use.
						int iRand = getRand(90) + 10;
						// Slot index minus one is the item id passed to useItem; false means the
						// daily limit was hit.
						if(useItem(iShopPressIdx - 1))
						{
							showTip("获得了" + iRand + "金币", 20);
							manager.iCoinPrize += iRand;
							addCoinEff(iRand);
							addCoin(iRand);
						}else{
							showTip("每个道具每天限用10次！", 20);
						}
					}else if(iShopPressIdx == 2)
					{
						if(useItem(iShopPressIdx - 1))
						{
							int iRand = getRand(900) + 100;
							showTip("获得了" + iRand + "金币", 20);
							manager.iCoinPrize += iRand;
							addCoinEff(iRand);
							addCoin(iRand);
						}else {
							showTip("每个道具每天限用10次！", 20);
						}				
					}else if(iShopPressIdx == 3)
					{
						if(useItem(iShopPressIdx - 1))
						{
							int iRand = getRand(4) + 1;
							showTip("获得了" + iRand + "积分", 20);
							manager.iScore += iRand;
							saveGame();
						}else {
							showTip("每个道具每天限用10次！", 20);
						}		
															
					}else if(iShopPressIdx == 4)
					{
						if(useItem(iShopPressIdx - 1))
						{
							showTip("记牌器时间+1天", 20);
							// Adds one day in milliseconds (86,400,000) to the recorder time.
							manager.iRecordPoker += (1000 * 60 * 60 * 24);
							saveGame();
						}else {
							showTip("每个道具每天限用10次！", 20);
						}
					}else if(iShopPressIdx == 8)
					{
						int iVipLv = getVipLv();
						if(iVipLv > 1)
						{
							// Indexed by VIP level; levels above 8 would go out of range.
							int[] iRanks = new int[]{10, 10, 10, 10, 9, 9, 9, 8, 8};
							initMsgBox("您当前vip" + iVipLv + "【使用十张】实际会消耗" + iRanks[getVipLv()] + "张贵族卡\nvip更多特权请到商店vip页查看!\n【使用一张】获得1万~~1.4万金币\n【使用十张】获得25万~~33万金币", null, 11);
						}else{
							useRandomCard(1);
						}
					}
					// Pressed slot is cleared after any tap, handled or not.
					iShopPressIdx = -1;
				}
			}else {
				if(iShopPressIdx >= 0)
				{
					if(iShopPressIdx == 0)
					{
						if(getVipLv() > 0)
						{
							//初始化兑换
							GameActivity.instance.showExchange();
						}else {
							initMsgBox("您当前还不是VIP，请升级到VIP再兑换话费!", null, 8);
						}
					}else if(iShopPressIdx == 1)
					{
						if(useItem(iShopPressIdx - 1))
						{
							showTip("记牌器时间+1天", 20);
							manager.iRecordPoker += (1000 * 60 * 60 * 24);
							saveGame();
						}else {
							showTip("每个道具每天限用10次！", 20);
						}	
					}else if(iShopPressIdx == 3)
					{
						int iVipLv = getVipLv();
						if(iVipLv > 1)
						{
							int[] iRanks = new int[]{10, 10, 10, 10, 9, 9, 9, 8, 8};
							initMsgBox("您当前vip" + iVipLv + "【使用十张】实际会消耗" + iRanks[getVipLv()] + "张贵族卡\nvip更多特权请到商店vip页查看!\n【使用一张】获得1万~~1.4万金币\n【使用十张】获得25万~~33万金币", null, 11);
						}else{
							useRandomCard(1);
						}
					}
					iShopPressIdx = -1;
				}
			}
		}
	}

	// The touchUp* handlers below run on finger release; each clears the highlight it acted on
	// so the next frame draws the button unpressed.

    // Releasing on the book room either goes back, opens the book text if slot 0 is owned, or
    // starts a purchase.
    void touchUpBookRoom() {
        if (this.btnBack.bHighLight) {
            this.btnBack.bHighLight = false;
            popState();
        } else if (this.iShopPressIdx == 0) {
            if (this.bBookBuy[this.iShopPressIdx]) {
                initHelp(strBook, false);
            } else {
                // Shop slot indices are offset by 8 to form the pay index, so slot 0 pays with
                // index 8.
                this.iPayIdx = this.iShopPressIdx + 8;
                payOk();
            }
            // Resetting to -1 keeps a later release from acting on the same slot again.
            this.iShopPressIdx = -1;
        }
    }

    // Handles releases while scores are being called. The head area is checked first, and a hit
    // there consumes the touch.
    void touchUpCallCent() {
        if (!touchUpHead()) {
            if (this.iCallState == 103) {
                // The doubling bonus depends on the smaller of the remaining wait time and player
                // 0's hand size. With a wait of 12 and 9 cards, iMax is 9, giving the x3 tier.
                int iMax = Math.min(this.iCallWaitTime, this.manager.players[0].pokerList.size());
                // Above 15 no bonus applies, and the button release falls through to the call
                // buttons below.
                if (iMax <= 15 && this.bCallDouble && this.btnReady.bHighLight) {
                    this.btnReady.bHighLight = false;
                    if (this.btnReady.isPressed(this.iTouchX, this.iTouchY)) {
                        // Clearing bCallDouble allows the bonus only once per call phase.
                        this.bCallDouble = false;
                        // Tiers are tested from the smallest iMax upward, so each value gets
                        // exactly one multiplier: up to 5 gives x5, 6 to 10 gives x3, 11 to 15
                        // gives x2.
                        if (iMax <= 5) {
                            ManagerPlayer managerPlayer = this.manager;
                            managerPlayer.iCallScore = setValue(getValue(managerPlayer.iCallScore) * 5);
                            addEff(8, 0, 0);
                            return;
                        }
                        if (iMax <= 10) {
                            ManagerPlayer managerPlayer2 = this.manager;
                            managerPlayer2.iCallScore = setValue(getValue(managerPlayer2.iCallScore) * 3);
                            addEff(7, 0, 0);
                        } else if (iMax <= 15) {
                            ManagerPlayer managerPlayer3 = this.manager;
                            managerPlayer3.iCallScore = setValue(getValue(managerPlayer3.iCallScore) * 2);
                            addEff(6, 0, 0);
                        }
                        return;
                    }
                }
            }
            this.btnReady.bHighLight = false;
            // The call buttons only respond on the human player's turn, when that player still has
            // to call and the phase is below 101.
            if (this.manager.currPlayer.type == 1 && this.manager.currPlayer.iCallState == 1 && this.iCallState < 101) {
                for (int i = 0; i < 2; i++) {
                    if (this.btnCall[i].bHighLight) {
                        this.btnCall[i].bHighLight = false;
                        if (this.btnCall[i].isPressed(this.iTouchX, this.iTouchY)) {
                            // Button 0 calls 0 and button 1 calls 3. The returned phase replaces
                            // iCallState.
                            this.iCallState = this.manager.callCent(i > 0 ? 3 : 0);
                            // The sound is chosen from the player's call state after callCent has
                            // updated it.
                            playSound(this.manager.currPlayer.iSex, this.manager.currPlayer.iCallState != 2 ? 1 : 0);
                            return;
                        }
                    }
                }
            }
        }
    }

    // Handles releases on the end-of-round screen for every room type.
    void touchUpEnd() {
        Player p = this.manager.players[0];
        boolean bWin = false;
        // Player 0 wins exactly when bLanderWin equals p.bLander: the lander side won and player 0
        // is the lander, or the other side won and player 0 is not.
        if ((!this.bLanderWin || !p.bLander) && (this.bLanderWin || p.bLander)) {
            bWin = false;
        } else {
            bWin = true;
        }
        // With bDoubleTest set, room 1 always counts as a win.
        if (this.manager.iRoomIdx == 1 && this.bDoubleTest) {
            bWin = true;
        }
        if (this.btnClose.bHighLight) {
            this.btnClose.bHighLight = false;
            // Fewer than 5000 coins redirects to the luck gift before any room-specific action.
            // The same check starts each button branch below.
            if (getValue(this.manager.iCoin) < 5000) {
                this.bInitLuckGiftFromEnd = true;
                initLuckGift();
            } else if (this.manager.iRoomIdx == 0 || this.manager.iRoomIdx == 3 || this.manager.iRoomIdx == 4) {
                initReady(false);
            } else if (this.manager.iRoomIdx == 1 && !bWin) {
                initMenu();
            } else if (this.manager.iRoomIdx == 2) {
                closeFeeRoom();
            }
        } else {
            this.btnYes.bHighLight = false;
            // Buying the won score only applies to room 1, sub-rooms 2 and 3.
            if (this.manager.iRoomIdx == 1 && (this.manager.iSubRoomIdx == 2 || this.manager.iSubRoomIdx == 3)) {
                if (this.btnYes.isPressed(this.iTouchX, this.iTouchY)) {
                    if (getValue(this.manager.iCoin) < 5000) {
                        this.bInitLuckGiftFromEnd = true;
                        initLuckGift();
                        return;
                    } else if (bWin) {
                        // On a win the score is credited without charging coins.
                        this.manager.ibuyScoreCoin = 0;
                        ManagerPlayer managerPlayer = this.manager;
                        managerPlayer.iScore = managerPlayer.iScore + this.manager.iScoreWin;
                        initMenu();
                    } else if (this.manager.iDoubleWinNum == 0) {
                        initMenu();
                    } else if (getValue(this.manager.iCoin) > this.manager.ibuyScoreCoin) {
                        addCoin(-this.manager.ibuyScoreCoin);
                        this.manager.ibuyScoreCoin = 0;
                        ManagerPlayer managerPlayer2 = this.manager;
                        managerPlayer2.iScore = managerPlayer2.iScore + this.manager.iScoreWin;
                        initMenu();
                    } else {
                        initMsgBox("金币不足，无法购买本次所赢的积分!", "金币不足", 0);
                    }
                }
            }
            this.btnRebirth.bHighLight = false;
            // Revival is offered only after a loss in room 1. Sub-room 0 costs one card of item 7,
            // sub-room 1 costs two.
            if (!bWin && this.manager.iRoomIdx == 1 && this.btnRebirth.isPressed(this.iTouchX, this.iTouchY)) {
                if (getValue(this.manager.iCoin) < 5000) {
                    this.bInitLuckGiftFromEnd = true;
                    initLuckGift();
                    return;
                } else if (this.manager.iSubRoomIdx == 0) {
                    if (getValue(this.manager.iItemNum[7]) > 0) {
                        useItem(7);
                        showTip("消耗翻翻房贵宾卡1张", 20);
                        initCallCent();
                    } else {
                        initMsgBox("复活需要1张贵族卡,是否购买贵族卡？", "贵族卡不足", 10);
                    }
                    return;
                } else if (this.manager.iSubRoomIdx == 1) {
                    if (getValue(this.manager.iItemNum[7]) >= 2) {
                        useItem(7, 2);
                        showTip("消耗贵族卡2张", 20);
                        initCallCent();
                    } else {
                        initMsgBox("复活需要2张贵族卡," + "您剩" + getValue(this.manager.iItemNum[7]) + "张,是否购买1张贵族卡？", "贵族卡不足", 10);
                    }
                    return;
                }
            }
            this.btnAgain.bHighLight = false;
            if (this.btnAgain.isPressed(this.iTouchX, this.iTouchY)) {
                if (getValue(this.manager.iCoin) < 5000) {
                    this.bInitLuckGiftFromEnd = true;
                    initLuckGift();
                } else {
                    // This can start a round here and still reach the room-specific branch below,
                    // which may start another.
                    if ((this.manager.iSubRoomIdx == 2 || this.manager.iSubRoomIdx == 3) && bWin) {
                        initCallCent();
                    }
                    if (this.manager.iRoomIdx == 3) {
                        if (getValue(this.manager.iCoin) >= getValue(this.roomValues[this.manager.iRoomIdx][1])) {
                            initCallCent();
                        } else {
                            initLuckGift();
                        }
                    } else if (this.manager.iRoomIdx == 0) {
                        if (getValue(this.manager.iCoin) >= getValue(this.iCoinRoom[this.manager.iSubRoomIdx][1])) {
                            // Sub-rooms below 3 also have an upper coin limit in column 2.
                            // Sub-room 3 and above has none.
                            if (this.manager.iSubRoomIdx >= 3 || getValue(this.manager.iCoin) <= getValue(this.iCoinRoom[this.manager.iSubRoomIdx][2])) {
                                initCallCent();
                            } else {
                                initMsgBox("您的金币数已超过本房间的限制，请到更高级的房间游戏！", null, 0);
                            }
                        } else if (getValue(this.manager.iItemNum[7]) > 0) {
                            useItem(7, 1);
                            showTip("消耗贵族卡1张", 20);
                            initCallCent();
                        } else {
                            initLuckGift();
                        }
                    } else if (this.manager.iRoomIdx == 1) {
                        if (bWin) {
                            ManagerPlayer managerPlayer3 = this.manager;
                            ManagerPlayer managerPlayer4 = this.manager;
                            // A win in room 1 doubles the pending prize: 300 becomes 600. The
                            // value set last, setValue(iValue), is the one that stays.
                            int iValue = getValue(this.manager.iDoubleWinCoin) << 1;
                            managerPlayer4.iDoubleWinCoin = iValue;
                            managerPlayer3.iDoubleWinCoin = setValue(iValue);
                            initCallCent();
                        } else if (this.manager.iSubRoomIdx != 0 || (getValue(this.manager.iItemNum[4]) <= 0 && getValue(this.manager.iCoin) < getValue(this.manager.iPoints))) {
                            if (getValue(this.manager.iCoin) < getValue(this.manager.iPoints)) {
                                initLuckGift();
                            } else {
                                addCoin(-getValue(this.manager.iDoubleFee));
                                enterDoubleRoom();
                                initCallCent();
                            }
                        } else {
                            if (getValue(this.manager.iItemNum[4]) > 0) {
                                int[] iArr = this.manager.iItemNum;
                                iArr[4] = iArr[4] - 1;
                            } else {
                                addCoin(-getValue(this.manager.iDoubleFee));
                            }
                            enterDoubleRoom();
                            initCallCent();
                        }
                    } else if (this.manager.iRoomIdx == 2) {
                        closeFeeRoom();
                    } else if (this.bOpenScoreRoom && this.manager.iRoomIdx == 4) {
                        if (getValue(this.manager.iScore) >= getValue(this.iScoreRoom[this.manager.iSubRoomIdx][1])) {
                            initCallCent();
                        } else if (getValue(this.manager.iItemNum[7]) > 0) {
                            useItem(7, 1);
                            showTip("消耗贵族卡1张", 20);
                            initCallCent();
                        } else {
                            initMsgBox("您可去其他房间补足积分！", "积分不足", 0);
                        }
                    }
                }
            } else {
                this.btnTakeCoin.bHighLight = false;
                if (this.manager.iRoomIdx == 1 && this.btnTakeCoin.isPressed(this.iTouchX, this.iTouchY)) {
                    if (bWin) {
                        ManagerPlayer managerPlayer5 = this.manager;
                        // Collecting ends the win streak before the prize is paid out.
                        this.manager.iDoubleWinNum = 0;
                        managerPlayer5.iDoubleWinNum = 0;
                        if (this.manager.iSubRoomIdx == 0) {
                            ManagerPlayer managerPlayer6 = this.manager;
                            // Only sub-room 0 adds the collected prize to iDoubleCoinMax.
                            managerPlayer6.iDoubleCoinMax = getValue(this.manager.iDoubleWinCoin) + managerPlayer6.iDoubleCoinMax;
                        }
                        int[] iArr2 = this.manager.iRoomCoinNum[getWinRandIdx()];
                        // The same prize amount is also recorded in column 1 of a room entry
                        // chosen by getWinRandIdx.
                        iArr2[1] = iArr2[1] + getValue(this.manager.iDoubleWinCoin);
                        addCoinEff(getValue(this.manager.iDoubleWinCoin));
                        addCoin(getValue(this.manager.iDoubleWinCoin));
                        initMenu();
                        return;
                    }
                    // Collecting after a loss goes to the pay flow with index 15 instead.
                    this.iPayIdx = 15;
                    pay(false);
                }
            }
        }
    }


    void touchUpFestivalDetails() {
        if (this.btnClose.bHighLight) {
            this.btnClose.bHighLight = false;
            popState();
        }
    }

    void touchUpGrab() {
        if (!touchUpHead() && this.manager.currPlayer.type == 1 && this.manager.currPlayer.iGrabState == 1) {
            for (int i = 0; i < 2; i++) {
                if (this.btnGrab[i].bHighLight) {
                    this.btnGrab[i].bHighLight = false;
                    boolean bGrab = i > 0;
                    playSound(this.manager.currPlayer.iSex, !bGrab ? 3 : 2);
                    this.iGrabState = this.manager.grabLander(bGrab);
                    if (bGrab) {
                        addEff(6, 0, 0);
                    }
                    this.iGrabWaitTime = 0;
                    return;
                }
            }
        }
    }

    // Handles releases in the high/low guessing game. States 0 and 3 accept input.
    void touchUpGuess() {
        if (this.iGuessState == 0 || this.iGuessState == 3) {
            // Taking the coins requires the release to land on the button, not just a highlight.
            if (this.btnTakeCoin.bHighLight && this.btnTakeCoin.isPressed(this.iTouchX, this.iTouchY)) {
                this.btnTakeCoin.bHighLight = false;
                if (this.manager.iRoomIdx == 0 || this.manager.iRoomIdx == 3) {
                    int iCoin = getValue(this.manager.iGuessWinCoin);
                    addCoinEff(iCoin);
                    // The payout keeps iWinSetFee percent as a fee, rounded down by integer
                    // division. 1000 coins at a fee of 5 pays 950.
                    int iNetCoin = iCoin - ((this.manager.iWinSetFee * iCoin) / 100);
                    addWinCoin(iNetCoin);
                    addCoin(iNetCoin);
                    this.iGuessFrame = 0;
                    this.iGuessState = 5;
                    return;
                }
                return;
            }
            this.btnTakeCoin.bHighLight = false;
            this.iGuessType = -1;
            // The left target at iPointX means guess 0. The right one, offset by one width plus
            // iPointOx, means guess 1. A release elsewhere leaves -1 and nothing happens.
            if (isInRect(this.iTouchX, this.iTouchY, this.iPointX, this.iPointY, this.iPointW, this.iPointH)) {
                this.iGuessType = 0;
            } else if (isInRect(this.iTouchX, this.iTouchY, this.iPointX + this.iPointW + this.iPointOx, this.iPointY, this.iPointW, this.iPointH)) {
                this.iGuessType = 1;
            }
            // After six wins (state 3) only the coins can be taken; a guess needs state 0.
            if (this.iGuessType != -1 && this.iGuessState == 0) {
                this.iGuessState = 4;
                // A card index shifted right by 2 gives one of 13 rank slots. The table maps each
                // slot to a point value, where 3..13 are followed by 1 and 2. Index 20 gives slot
                // 5, which is point 8.
                this.iShowGuess = getRand(52);
                // redraw until the card is not a 7
                int point = new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 1, 2}[this.iShowGuess >> 2];
                // Sevens are redrawn, so every shown card is strictly above or below 7 and a guess
                // can never tie.
                while (point == 7) {
                    this.iShowGuess = getRand(52);
                    point = new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 1, 2}[this.iShowGuess >> 2];
                }
                // The card is stored at the current streak position before the streak is advanced.
                this.iGuessPoker[this.iGuessStar] = this.iShowGuess;
                // bGuessTest makes every guess win.
                if (this.bGuessTest) {
                    this.iGuessFrame = 0;
                    this.iGuessState = 1;
                    this.iGuessStar++;
                    ManagerPlayer managerPlayer = this.manager;
                    ManagerPlayer managerPlayer2 = this.manager;
                    int iValue = getValue(this.manager.iGuessWinCoin) << 1;
                    managerPlayer2.iGuessWinCoin = iValue;
                    managerPlayer.iGuessWinCoin = setValue(iValue);
                } else if ((this.iGuessType == 0 && point > 7) || (this.iGuessType == 1 && point < 7)) {
                    this.iGuessFrame = 0;
                    this.iGuessState = 1;
                    this.iGuessStar++;
                    ManagerPlayer managerPlayer3 = this.manager;
                    ManagerPlayer managerPlayer4 = this.manager;
                    int iValue2 = getValue(this.manager.iGuessWinCoin) << 1;
                    managerPlayer4.iGuessWinCoin = iValue2;
                    managerPlayer3.iGuessWinCoin = setValue(iValue2);
                } else {
                    this.iGuessFrame = 0;
                    // State 2 is the losing result, and the pending coins are left unchanged.
                    this.iGuessState = 2;
                }
            }
        }
    }

    // Returns true when the touch was consumed by the shared top-bar controls, so the callers skip
    // their own handling.
    boolean touchUpHead() {
        float f = (float) SCREEN_HEIGHT;
        float f2 = (float) SCREEN_WIDTH;
        float iSize = getX(74);
        float iX = getX(38);
        // The avatar hit box is a square of getX(74), placed getX(38) from the left and getY(234)
        // above the bottom edge.
        float iY = f - getY(234);
        if (isInRect((float) this.iTouchX, (float) this.iTouchY, iX, iY, iSize, iSize)) {
            initInfo();
            return true;
        } else if (this.btnGameBack.bHighLight) {
            this.btnGameBack.bHighLight = false;
            // Leaving from state 0 goes straight to the menu. Otherwise a confirmation box warns
            // about the penalty, with different text for room 1.
            if (this.iGameState == 0) {
                initMenu();
            } else if (this.manager.iRoomIdx == 0 || this.manager.iRoomIdx == 2 || this.manager.iRoomIdx == 3 || this.manager.iRoomIdx == 4) {
                initMsgBox("您已开始游戏，退出后将扣除一定的金币和积分！您确定要退出游戏吗？", "提示", 2);
            } else if (this.manager.iRoomIdx == 1) {
                initMsgBox("您已开始游戏，退出后奖金清零。您确定要退出游戏吗？", "提示", 2);
            }
            return true;
        } else if (this.btnOption.bHighLight) {
            this.btnOption.bHighLight = false;
            initOption();
            return true;
        } else {
            float iSize2 = getX(80);
            // The treasure area near the right edge only consumes the touch when isCanGetTreasure
            // allows it. Otherwise the touch falls through to the caller.
            if (isInRect((float) this.iTouchX, (float) this.iTouchY, f2 - getX(68), (SCREEN_HEIGHT - getY(220)), iSize2, getY(80)) && isCanGetTreasure()) {
                showTip(getTreasure(), 20);
                return true;
            }
            return false;
        }
    }

    void touchUpHelp() {
        this.btnBack.bHighLight = false;
        this.bTaskMove = false;
        if (this.btnBack.isPressed(this.iTouchX, this.iTouchY)) {
            popState();
        }
    }

    void touchUpInfo() {
        if (this.btnClose.bHighLight) {
            this.btnClose.bHighLight = false;
            // The countdown is resumed before leaving the info screen.
            resumeTimeDown();
            popState();
        }
    }

    void touchUpLuckGift() {
        if (this.btnClose.bHighLight) {
            this.btnClose.bHighLight = false;
            // When the gift screen was opened from the end screen, closing it returns to the menu
            // rather than to the end screen.
            if (this.bInitLuckGiftFromEnd) {
                this.bInitLuckGiftFromEnd = false;
                popState();
                initMenu();
                return;
            }
            popState();
        } else if (this.bLuckPrizeHigh) {
            this.bLuckPrizeHigh = false;
            this.iPayIdx = 22;
            pay(true);
        }
    }

    void touchUpMenu() {
        this.bTaskMove = false;
        if (this.iMenuState == 0) {
            // Start opens the room list, then shows at most one pending popup, checked in order:
            // sign-in, shake, prize.
            if (this.btnStart.bHighLight) {
                this.btnStart.bHighLight = false;
                this.iMenuState = 1;
                if (!this.manager.btnSignOn) {
                    this.bSignAutoPush = true;
                    initSign();
                } else if (!this.bShaked) {
                    initShake();
                } else if (!this.bOctoberPrized) {
                    initOctoberPrize();
                }
                startHttp(16, false);
                return;
            } else if (bNeedDownload && this.btnDownload.bHighLight) {
                this.btnDownload.bHighLight = false;
                initRes();
                return;
            } else if (bShowMoreGame && this.btnMore.bHighLight) {
                this.btnMore.bHighLight = false;
                SFCommonSDKInterface.viewMoreGames(GameActivity.instance);
                return;
            }
        } else if (this.iMenuState == 1) {
            if (this.btnBack.bHighLight) {
                this.btnBack.bHighLight = false;
                this.iMenuState = 0;
                return;
            }
            // Selections 1 and 2 both enter room 1's sub-room list.
            if (this.iRoomIdx == 1) {
                this.manager.iRoomIdx = 1;
                // iRoomIdx is reset after each selection so a later release is not read as a room
                // choice.
                this.iRoomIdx = -1;
                initSubRoom();
                return;
            } else if (this.iRoomIdx == 2) {
                this.manager.iRoomIdx = 1;
                this.iRoomIdx = -1;
                initSubRoom();
                return;
            } else if (this.iRoomIdx == 4) {
                if (this.bOpenScoreRoom) {
                    ManagerPlayer managerPlayer = this.manager;
                    managerPlayer.iRoomIdx = 4;
                    this.iPayIdx = 19;
                    // With bRepeatPay set, the score room first goes through pay index 19 instead
                    // of opening the sub-rooms directly.
                    if (this.manager.bRepeatPay) {
                        pay(true);
                    } else {
                        initSubRoom();
                    }
                    this.iRoomIdx = -1;
                    return;
                }
                initBookRoom();
                this.iRoomIdx = -1;
                return;
            } else if (this.iRoomIdx == 5) {
                initBookRoom();
                this.iRoomIdx = -1;
                return;
            } else if (this.iRoomIdx == 0 || this.iRoomIdx == 3) {
                // Room 3 is locked until bPrizeItemOpen is set, and choosing it starts pay index
                // 13.
                if (this.iRoomIdx == 3 && !this.bPrizeItemOpen) {
                    this.iPayIdx = 13;
                    pay(true);
                    this.iRoomIdx = -1;
                    return;
                }
                if (this.iRoomIdx == 0) {
                    ManagerPlayer managerPlayer2 = this.manager;
                    managerPlayer2.iRoomIdx = 0;
                    this.iRoomIdx = -1;
                    initSubRoom();
                } else if (getValue(this.manager.iCoin) >= getValue(this.roomValues[this.iRoomIdx][1])) {
                    ManagerPlayer managerPlayer3 = this.manager;
                    managerPlayer3.enterRoom();
                    initReady(true);
                    ManagerPlayer managerPlayer4 = this.manager;
                    managerPlayer4.iRoomIdx = this.iRoomIdx;
                    managerPlayer4.iPoints = this.roomValues[this.iRoomIdx][0];
                    this.iRoomIdx = -1;
                    return;
                } else {
                    initLuckGift();
                }
                this.iRoomIdx = -1;
                return;
            } else if (this.iRoomIdx != -1) {
                this.iRoomIdx = -1;
                return;
            }
        }
        // Menu shortcuts run when no room release was handled above. The cursor is cleared
        // afterwards so the shortcut fires once.
        switch (this.iMenuCursor) {
            case 0:
                this.bSignAutoPush = false;
                initSign();
                break;
            case 1:
                initShop(0);
                int[] iArr = this.iUserPayCount[0];
                // Each shop visit from the menu is counted and saved right away.
                iArr[0] = iArr[0] + 1;
                saveGame();
                break;
            case 2:
                initTask();
                break;
            case 3:
                initTop();
                break;
            case 4:
                initBag();
                break;
            case 5:
                initMsg();
                break;
            case 6:
                initScoreText();
                GameActivity.instance.showUserInfo();
                break;
        }
        this.iMenuCursor = -1;
    }

    void touchUpMsg() {
        this.bTaskMove = false;
        this.btnBack.bHighLight = false;
        if (this.btnBack.isPressed(this.iTouchX, this.iTouchY)) {
            popState();
        } else if (this.iShopPressIdx >= 0) {
            // iShopPressIdx must be a valid index into msgList. Type 2 messages open the top list,
            // and all others start request 14.
            this.manager.currMsg = this.msgList.elementAt(this.iShopPressIdx);
            if (this.manager.currMsg.type == 2) {
                initToplist();
            } else {
                startHttp(14, true);
            }
            this.iShopPressIdx = -1;
        }
    }
	void touchUpMsgBox() {
		btnMsgRight.bHighLight = false;
		if (btnMsgRight.isPressed(iTouchX, iTouchY)) {
			resumeTimeDown();
			bShowMsgBox = false;
			btnMsgRight.bHighLight = false;
			switch (iMsgState) {
			case 1:
			case 5:
				if (manager.iRoomIdx == 0) {
					if (manager.iSubRoomIdx < 2) {
						iPayIdx = 1;
					} else {
						iPayIdx = 1;
					}
				} else if (manager.iRoomIdx == 1) {
					if (manager.iSubRoomIdx == 0) {
						iPayIdx = 1;
					} else {
						iPayIdx = 1;
					}
				} else {
					iPayIdx = 1;
				}
				pay(false);
				break;
			case 2:
				// 扣除本局的积分和金币
				if ((manager.iRoomIdx == 0)
						|| (manager.iRoomIdx == 2)
						|| (manager.iRoomIdx == 3)
						|| (manager.iRoomIdx == 4)
						|| ((manager.iRoomIdx == 1) && (manager.iSubRoomIdx != 2 && manager.iSubRoomIdx != 3))) {
					// This table is indexed by iSubRoomIdx in room 0, so the sub-room must be 0 to
					// 3.
					int[] bets = {100, 600, 1200, 6000};
					int[][] iDoubleRoom = this.iDoubleRoom;
					int fee = 0;
					if (manager.iRoomIdx == 0) {
						// The called score is doubled when the local player is the landlord, then
						// multiplied by the points. Three times the points plus the room bet is
						// added on top. For example, a call of 2 as landlord with 10 points in
						// sub-room 1 gives 2*2*10 + 30 + 600 = 670.
						fee = getValue(manager.iCallScore)
								* (manager.players[0].bLander ? 2 : 1)
								* getValue(manager.iPoints)
								+ 3 * getValue(manager.iPoints)
								+ bets[manager.iSubRoomIdx];
					}
					else if (manager.iRoomIdx == 1) {
						// In room 1 only sub-rooms 0 and 1 charge a fee. Any other sub-room leaves
						// the fee at 0.
						if (manager.iSubRoomIdx == 0) {
							fee = 3 * getValue(iDoubleRoom[0][0]);
						} else if (manager.iSubRoomIdx == 1) {
							fee = 3 * getValue(iDoubleRoom[1][0]);
						}
					}
					else {
						fee = getValue(manager.iCallScore)
								* (manager.players[0].bLander ? 2 : 1)
								* getValue(manager.iPoints)
								+ 3 * getValue(manager.iPoints)
								+ roomValues[manager.iRoomIdx][2];
					}
					// ////////////判断积分/////////////////////////
					// 更新积分,积分为叫分*3
					manager.iScore -= 3
							* getValue(manager.iCallScore)
							* (manager.players[0].bLander ? 2 : 1);

					// The rocket and bomb count is set back to 1 after a forfeit, so the next hand
					// starts from the base multiplier.
					manager.iRocketBombNum = 1;

					// The same fee is taken from both the win tally and the coin balance, and the
					// score winnings are cleared.
					addWinCoin(-fee);
					addCoin(-fee);
					manager.iScoreWin = 0;
				}
				else if (manager.iRoomIdx == 1 && manager.iSubRoomIdx == 2) {
					// 更新积分,积分为叫分
					manager.iScore -= 1* getValue(manager.iCallScore)
							* (manager.players[0].bLander ? 2 : 1);

				}
				else if (manager.iRoomIdx == 1 && manager.iSubRoomIdx == 3) {
					// 更新积分,积分为叫分*4
					manager.iScore -= 4* getValue(manager.iCallScore)
							* (manager.players[0].bLander ? 2 : 1);
				}
				// ////////////end/////////////////////////
				playSound(2, 6);
				// Every forfeit path, whichever room it came from, ends by going back to the menu.
				initMenu();
				break;
			case 3:
				// bJoin tells the request started next whether this is a join or a plain entry.
				// touchUpRoomInfo sets it to false before the same request.
				manager.bJoin = true;
				startHttp(5, true);
				break;
			case 4:
				startHttp(1, true);
				break;
			case 6:
				bGameRunning = false;
				GameActivity.instance.finish();
				break;
			case 7:
				if (payVip(false)) {
					// The pay counters are stored only when the VIP payment succeeds.
					iUserPayCount[4][1]++;
					saveGame();
				}
				break;
			case 8:
					// When the box was opened from state 25, that state is popped first and its
					// images released, so the shop opens on the state below it.
					if(iGameState == 25)
					{
						popState();
						imgShake = null;
					}
					initShop(0);
					iUserPayCount[0][1]++;
					saveGame();
					break;
				case 10:
					iPayIdx = 15;
					pay(false);
					break;
				case 11:
					useRandomCard(10);
					break;
				case 12:
					iPayIdx = 16; 
					pay(false);
					saveGame();
					break;
			default:
				break;
			}
		} else if (btnMsgLeft.bHighLight) {
			btnMsgLeft.bHighLight = false;
			resumeTimeDown();
			bUseCard = true;
			exitMsgBox();
		} else if (iMsgState == 12 && btnClose.bHighLight) {
			btnClose.bHighLight = false;
			resumeTimeDown();
			exitMsgBox();
		}
	}

	// 十月份奖
	void touchUpOctoberPrize() {
		if (btnClose.bHighLight) {
			btnClose.bHighLight = false;
			popState(); 
		}else if(bOctoberPrizeHigh){
			bOctoberPrizeHigh = false;
			iPayIdx = 20;
			 pay(true);
		}
	}

	void touchUpOption() {
		if (btnClose.bHighLight) {
			btnClose.bHighLight = false;
			resumeTimeDown();
			popState();
		}
		else {
		// 点击声音开关
				float opdX = getX(560);
				float opdY = getY(330);
			 
				// The toggle's hit box begins at the lower right corner of image 17, measured from
				// the centred options panel.
				float startX =  ((SCREEN_WIDTH - opdX)/2 + getX(100)) + imgUi[17].getWidth();	// 最左边
				float startY = ((SCREEN_HEIGHT - opdY)/2 + getY(170)) + imgUi[17].getHeight();	// 获取图片的底边
			 
				if(isInRect(iTouchX, iTouchY, startX, startY, getX(38), getY(36)))
				{
					 
					bSoundOn = !bSoundOn;
					if (!bSoundOn) {
						SoundBackGround.stop();
					} else { 
						SoundBackGround
								.prepareMediaPlayer("1.mp3", GameActivity.instance);
						SoundBackGround.play(true);
					}
				}
		} 
	}

	void touchUpPlaying() {
		if (!touchUpHead()) {
			Player player = manager.players[0];
			int ww = 8;
			int ih = imgGame[8].getHeight();
			int pIdxY = SCREEN_HEIGHT - ww - ih;
			// selectV is rebuilt on every release. Cards that were newly marked and not yet raised
			// go into it. Cards that were marked but already raised are dropped back down.
			selectV.removeAllElements();
			for (int i = 0; i < player.pokerList.size(); i++) {
				Poker poker = player.pokerList.elementAt(i);
				if (poker.bSelect) {
					poker.bSelect = false;
					if (poker.state == 0) {
						selectV.add(poker);
					} else {
						poker.state = 0;
					}
				}
			}
			// Type 14 is first passed to pushStraight. When that returns false, the touched cards
			// are simply raised.
			if (manager.checkPokerType(selectV).type == 14) {
				if (pushStraight(selectV))
					;
				else {
					for (int i = 0; i < selectV.size(); i++) {
						Poker poker = selectV.elementAt(i);
						poker.state = 1;
					}
				}
			} else {
				for (int i = 0; i < selectV.size(); i++) {
					Poker poker = selectV.elementAt(i);
					poker.state = 1;
				}
			}
			// The action buttons react only on the local player's turn. A swipe release clears the
			// highlights without firing any button.
			if (manager.currPlayer.type == 1) {
				resetPlayerBtn();
				if (bMoveSelect) {
					bMoveSelect = false;
						for (int i = 0; i < 4; i++) {
							btnPlaying[i].bHighLight = false;
						}
					return;
				} else {
						for (int i = 0; i < 4; i++) {
							btnPlaying[i].bHighLight = false;
							if (btnPlaying[i].isPressed(iTouchX, iTouchY)) {
								if (btnPlaying[i].bEnble) {
									switch (i) {
									case 0: // 不要
										// Passing gives the player an empty PokerType, so later
										// turns do not compare against an older play.
										player.pokerType = null;
										player.pokerType = new PokerType();
										reSelectPoker();
										passToNext();
										return;
									case 1: // 重选
										reSelectPoker(); 
										return;
									case 2: // 提示
										reSelectPoker();
										try {
											// updateTip cycles through hints using tipTime. A
											// negative index means no hint is left, so the turn
											// passes automatically.
											int index = updateTip(tipTime);
											debug(" updateTip --- "+index+" pt --"+player.pokerType.type);
											if (index >= 0) {
												tipTime++;
												
												tipPlayerPoker();
												btnPlaying[3].bEnble = true;
												btnPlaying[1].bEnble = true;
												return;
											} else {
												passToNext();
												return; 
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
										return;
									case 3: // 出牌
									{
										debug("play post");
										bPlayerPost = true;
										btnPlaying[1].bEnble = false;
										btnPlaying[3].bEnble = false;
										debug("出牌");
										// The raised cards are copied out first and then removed
										// in a second loop, so that pokerList is never changed
										// while it is being walked by index.
										player.pokerForViewList.removeAllElements();
										for (int j = 0; j < player.pokerList.size(); j++) {
											Poker poker = player.pokerList.elementAt(j);
											if (poker.state == 1) {
												player.pokerForViewList.add(poker);
											}
										}
										for (int j = 0; j < player.pokerForViewList
												.size(); j++) {
											Poker poker = player.pokerForViewList
													.elementAt(j);
											player.pokerList.remove(poker);
										}
										PokerType pt = manager
												.checkPokerType(player.pokerForViewList);
										player.pokerType = null;
										player.pokerType = pt;
										// Types 12 and 13 increase the rocket and bomb counter
										// used by the fee formula.
										if (player.pokerType.type == 13||player.pokerType.type == 12) {
											manager.iRocketBombNum++;
										}
										passToNext();
										debug("play post over");
									} 
										return;
									}
								}
								return;
							}
						}
				} 
			} else {
				bMoveSelect = false;
			}
		} else {
			bMoveSelect = false;
		}
	}

	void touchUpPrize() {
		if (!btnClose.bHighLight) {
			for (int i = 0; i < 3; i++) {
				if (btnPrize[i].bHighLight) {
					btnPrize[i].bHighLight = false;
					// A prize with no value left disables its button instead of paying out. Prize
					// 0 sends non-VIP players to the shop.
					if (manager.iPrizeValue[i] > 0) {
						if (i == 0) {
							if (getVipLv() <= 0) {
								popState();
								initShop(2);
								iUserPayCount[0][0]++;
								saveGame();
							} else {
								showTip(getPrize(0), 20);
							}
						}
						else 
						{
							showTip(getPrize(i), 20);
						}
					} else {
						btnPrize[i].bEnble = false;
					}
					break;
				}
			}
		} else {
			btnClose.bHighLight = false;
			popState();
		}
	}

	void touchUpProtocol() {
		bTaskMove = false;
		if (btnBack.bHighLight) {
			btnBack.bHighLight = false;
			// Backing out without agreeing sets the protocol flag again, so the protocol is shown
			// again on the next entry.
			if (!bAgreeProtocol) {
				manager.bShowProtocol = true;
			}
			popState();
		}
		else {
			btnConfirm.bHighLight = false;
			if (btnConfirm.isPressed(iTouchX, iTouchY)) {
				if (bAgreeProtocol) {
					popState();
				} else {
					initMsgBox("请阅读协议后再进入话费房！", "产品协议", 0);
				}
			} else if (bProtocolDown) {
				if (bAgreeProtocol) {
					bAgreeProtocol = false;
				} else {
					bAgreeProtocol = true;
				}
				bProtocolDown = false;
			}
		}
	}

	void touchUpReady() { 
		if (touchUpHead()) {
			btnReady.bHighLight = false;
		} else if (btnReady.bHighLight && btnReady.isPressed(iTouchX, iTouchY)) {
					btnReady.bHighLight = false;
					if (manager.iRoomIdx == 3) {
						if (getValue(manager.iCoin) >= getValue(roomValues[0][1])) {
							initCallCent();
						}else{
							initLuckGift();
						}
					}
					else if (manager.iRoomIdx == 0) {
						int[][] iCoinRoom = this.iCoinRoom;
						if (getValue(manager.iCoin) >= getValue(iCoinRoom[manager.iSubRoomIdx][1])) {
							// Sub-rooms 0 to 2 have a coin ceiling in column 2. Sub-room 3 and
							// above have no ceiling.
							if ((manager.iSubRoomIdx < 3)
									&& (getValue(manager.iCoin) > getValue(iCoinRoom[manager.iSubRoomIdx][2]))) {
								String str = "您的金币数已超过本房间的限制，请到更高级的房间游戏！";
								initMsgBox(str, null, 0);
							} else {
								initCallCent();
							}
						} else  { 
								// A one-time shop card lets the player start a hand despite low
								// coins. It is used up here.
								if(bUseShopCard)
								{
									bUseShopCard = false;
									initCallCent();
								}
								else{
								initLuckGift();
								} 
						}
					}
					else if (manager.iRoomIdx == 1) {
 							initCallCent();
					}
					// 话费房间
					else if (manager.iRoomIdx == 2) {
						if (getValue(manager.iCoin) >= getValue(roomValues[0][1])) {
							JudgeBlackList();
							startHttp(6, true);
						}else {
							initLuckGift();
							} 
					}
					// 积分房
					else if (bOpenScoreRoom) {
						if (manager.iRoomIdx == 4) {
							int[][] iScoreRoom = this.iScoreRoom;
							if (getValue(manager.iScore) >= getValue(iScoreRoom[manager.iSubRoomIdx][1])) {
								initCallCent();
							} else {
								initMsgBox("积分不足！", "积分不足", 0);
							}
						} 
					}
		} else {
			btnReady.bHighLight = false;
		}
	}

	void touchUpRes() {
		btnBack.bHighLight = false;
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			initMenu();
		} else if (isInRect(iTouchX, iTouchY, 0, SCREEN_HEIGHT - getY(88),
				getX(100), getY(88))) {
			bAutoDownload = !bAutoDownload;
			saveGame();
		} else {
			String exter = Environment.getExternalStorageState();
			if ((exter.equals(Environment.MEDIA_MOUNTED))) {
				// Only resources 0 and 1 can be downloaded. iShopPressIdx is reset to -1
				// afterwards, so a later release does not retrigger the download.
				if ((iShopPressIdx == 0 || iShopPressIdx == 1)
						&& resIsDownOk(iShopPressIdx) == false) {
					if (bDownloading[iShopPressIdx] == false) {
						int netType = HttpConnection.getNetState();
						if (netType != 0) {
							// The retry budget is refilled to 3 every time the player manually
							// starts a download.
							iDownTryCount[iShopPressIdx] = 3;
							download(iShopPressIdx);
						} else {
							showTip(NET_INFO[0], 20);
						}
					}
				}
			} else {
				showTip("手机没有挂载SD卡", 20);
			}
			iShopPressIdx = -1;
		}
	}

	void touchUpRoomInfo() {
		bTaskMove = false;
		if (btnBack.bHighLight) {
			btnBack.bHighLight = false;
			popState();
		} else {
			btnEnterRoom.bHighLight = false;
			if (btnEnterRoom.isPressed(iTouchX, iTouchY)) {
				if (manager.iRoomIdx == 1) {
					if (manager.iSubRoomIdx == 0
							&& (getValue(manager.iItemNum[4]) > 0 || getValue(manager.iCoin) >= getValue(manager.iPoints)))
					{
						bRefreshTop = false;
						// In sub-room 0, a type 4 item is used before coins are charged.
						if(getValue(manager.iItemNum[4]) > 0)
						{
							manager.iItemNum[4]--;
							saveGame();
						}else{
							addCoin(-getValue(manager.iDoubleFee));
						}
								enterDoubleRoom();
								manager.enterRoom();
							initReady(true);
							initCallCent(); 	
						}
					 	  else if (getValue(manager.iCoin) >= getValue(manager.iPoints))
					{
						bRefreshTop = false;
						addCoin(-getValue(manager.iDoubleFee));
						enterDoubleRoom();
						manager.enterRoom();
						initReady(true);
						initCallCent();
					}
					else {
						initLuckGift(); 
						}
				}
				// 话费房间
				else if (manager.iRoomIdx == 2) { 

					if (manager.bShowProtocol ){
						manager.bShowProtocol = false;
						initProtocol();
						saveGame();
					}
					else {
						bRefreshTop = false;
						// An unfinished match, with fights left and a room id, is resumed without
						// a new join request.
						if (manager.iFightNum > 0 && manager.iRoomId > 0) {
							manager.enterRoom();
							initReady(true);
							manager.iPoints = roomValues[0][0];
						} else {
							if (getValue(manager.iItemNum[5]) > 0||getValue(manager.iCoin)>=getValue(manager.iFee)) {
								JudgeBlackList();
								manager.bJoin = false;
								startHttp(5, true);
							} else {
								initLuckGift();
							}
						}
					}
				}
			}
		}
	}

	void touchUpRub() {
		Player player = manager.currPlayer;
		if(iRubState == 5)
		{
			float rubW = getX(52);
			float rubH = getY(74);
			 
			// Rub cards are laid out in two rows of seven with equal gaps, so the gap is the
			// leftover width split into eight. For example, a 480-wide screen with 52-wide cards
			// gives (480 - 364) / 8 = 14.5.
			float numset = (SCREEN_WIDTH - 7*rubW)/8;
			float y = (SCREEN_HEIGHT-2*rubH-imgRub[0].getHeight())/4;
			float x = numset;
			// 第一行
			for (int i = 0; i < 7; i++) {
				// A rank the player already holds four of cannot be picked, so it is skipped, but
				// x still advances to keep the columns aligned.
				if (manager.numberOfPokerList(player.pokerList, i) >= 4) {

				} else {
					if (isInRect(iTouchX, iTouchY, x, y, rubW, rubH)) {
						iRubIdx = i;
						// i never passes 6 in the first row, so this exit branch is never taken
						// here. Only the second row can reach index 13.
						if (iRubIdx == 13) {
							exitRub();
							return;
						}
						iRubState = 6;
						iRubFrame = 0;
						return;
					}
				}
				x += rubW + numset;
			}
			// 第二行
			y = SCREEN_HEIGHT - rubH - y;
			x = numset;
			for (int i = 0; i < 7; i++) {
				if (manager.numberOfPokerList(player.pokerList, i + 7) >= 4) {

				} else {
					if (isInRect(iTouchX, iTouchY, x, y, rubW, rubH)) {
						iRubIdx = i + 7;
						if (iRubIdx == 13) {
							exitRub();
							return;
						}
						iRubState = 6;
						iRubFrame = 0;
						return;
					}
				}
				x += rubW + numset;
			}
			// A touch that hits no card leaves the index at -1 and keeps iRubState at 5, so the
			// picker stays open.
			iRubIdx = -1;
		}
	}

	void touchUpSelectHead() {
		if (btnBack.bHighLight) {
			btnBack.bHighLight = false;
			popState();
			GameActivity.instance.showUserInfo();

			if (bUseSystemHead) {
				// A new head image is posted only when the system head is in use and the choice
				// actually changed.
				if (iSelectIdx != iPreHeadIdx) {
					GameActivity.instance.headImage = null;
					startPostImageHttp();
				}
			}

		}
	}

	void touchUpShake() {
		if (iShakeState == 0 || iShakeState == 3) {
			if (btnClose.bHighLight) {
				btnClose.bHighLight = false;
				popState();
				imgShake = null;  

				if (!bOctoberPrized)
					initOctoberPrize();
			} else if (btnStart.bHighLight) {
				btnStart.bHighLight = false;
				popState();
				imgShake = null;
				initShop(0);
				iUserPayCount[0][0]++;
				saveGame();
			} else if (btnTakeCoin.bHighLight) {
				btnTakeCoin.bHighLight = false;
				
				// This version skips the draw counter, so spins are unlimited here.
				if(bNineVersion)
				{
					iGetShakeId = getRotId();
					iShakeState = 1;
					iShakeTurnCount = 0;
				}
				else
				{
					if (iShakeCount > 0) {
						iShakeCount--; 
						iGetShakeId = getRotId();
						iShakeState = 1;
						iShakeTurnCount = 0;
					} else {
						String str = "您的抽奖次数已用完。赶快去商场逛逛吧！\n节日限时大优惠！商场消费满4.00元，即可获得一次抽奖机会！无限累积爽翻天！十万金币等你赢！ ";
						initMsgBox(str, null, 8);
					}
				}
			}
		}
	}

    void touchUpShop() {

        if (btnBack.bHighLight) {
            btnBack.bHighLight = false;
            initMenu();
        } else {
            switch (iShopTab) {
                case 0:
                    if (iShopPressIdx >= 0) {
                        int[] iCoinIdx = coinidx1;
                        if (manager.iVip < 1)
                            iCoinIdx = coinidx2;
                        if (bShow2Coin)
                            iCoinIdx = coinidx0;
                        iCoinIdx = bOpenScoreRoom ? coinidx1 : manager.iVip < 1 ? coinidx4 : coinidx3;
                        iPayIdx = iCoinIdx[iShopPressIdx];
                        // Items 3 and 5 are VIP-only. A non-VIP gets a message instead of a
                        // purchase, and iPayIdx is still set.
                        if (iShopPressIdx == 3 && manager.iVip < 1) {
                            initMsgBox("贵族卡是贵族(VIP)道具，您目前还不能使用。赶快变身VIP贵族吧！", "VIP贵族", 0);
                        } else if (iShopPressIdx == 5 && manager.iVip < 1) {
                            initMsgBox("豪华贵族礼包是贵族(VIP)专享，您目前还不能使用。赶快变身VIP吧！", "豪华贵族礼包", 0);
                        } else {
                            if (iShopPressIdx == 5)
                                bBuyFromShop = true;
                            pay(true);
                        }
                        iShopPressIdx = -1;
                    }
                    break;
                case 1:
                    if (iShopPressIdx >= 0 && iShopPressIdx < 5) {
                        byte[] iCoinIdx = {3, 4, 6};
                        byte[] iCoinLimitIdx = {3, 4, 6};
                        // When iOpenCoinLimit is 2 the limit table picks the pay index. Both
                        // tables hold three entries.
                        iPayIdx = (iOpenCoinLimit == 2 ? iCoinLimitIdx : iCoinIdx)[iShopPressIdx];
                        pay(true);
                        iShopPressIdx = -1;
                    }
                    break;
                case 2:
                    if (iShopPressIdx == 0) {
                        iShopTab = 0;
                        iTaskY = 0;
                        iShopPressIdx = -1;
                        return;
                    }
                    if (iShopPressIdx == 1) {
                        if (manager.iVip > 0) {
                            resetgetVipGoldDataForDay();
                            if (bGetVipGold) {
                                getVipGold();
                            } else {
                                initMsgBox("亲爱的用户，今天您已经领取过金币了，明天再接再厉，勇创佳绩！", "", 0);
                            }
                        } else if (manager.iVip <= 0) {
                            initMsgBox("亲爱的用户，你还不是VIP，赶快变身VIP贵族吧！", "", 0);
                        }
                        iShopPressIdx = -1;
                    }
                    // iTaskY is the drag offset on the VIP tab. Within a quarter of iPointW the
                    // page snaps back (direction 3 or 4).
                    if (iTaskY < 0) {
                        if (iTaskY > -iPointW / 4)
                            iVipDir = 3;
                        else {
                            // A drag past a quarter of iPointW turns the page. Returning here
                            // skips the reset of iShopPressIdx below.
                            iVipDir = 1;
                            return;
                        }
                    } else if (iTaskY > 0) {
                        if (iTaskY < iPointW / 4)
                            iVipDir = 4;
                        else {
                            iVipDir = 2;
                            return;
                        }
                    }
                    break;
            }
            // Every tab falls through to here, so a press is never carried into the next touch.
            iShopPressIdx = -1;
        }

    }

    void touchUpSign() {
        if (btnClose.bHighLight) {
            btnClose.bHighLight = false;
            popState();
            // An auto-pushed sign screen chains on: shake first, then the October prize once shake
            // is done.
            if (bSignAutoPush) {
                if (!bShaked)
                    initShake();
                else if (!bOctoberPrized)
                    initOctoberPrize();
            }
            // Closing always saves, so sign state changed on this screen is kept.
            saveGame();
        } else {
            if (btnSignDwon) {
                btnSignDwon = false;
                resetSignDataForDay();
                // When the seventh sign value is 1, the mystery bag is handled instead of the
                // normal coin sign.
                if (manager.iSignValue[6] == 1) {
                    if (iSignBagShow)
                        showTip(touchSignMysteryBag(), 20);
                    else
                        showTip("明天签到抽取神秘大礼包", 20);
                } else if (iSignGetCoin[0] == 0) {
                    // When iSignGetCoin[0] is 0, signing still counts while sign-day is on, but no
                    // coin tip is shown.
                    if (manager.iSignDayOn) {
                        initMsgBox("亲爱的用户，当前签到系统因更新暂时关闭，停止发放奖励，但我们将保留您的签到次数。具体开启时间等官方通知。感谢您的支持和鼓励。", "系统消息", 0);
                        getSign();
                    }
                } else {
                    showTip(getSign(), 20);
                }
                // After a sign on an auto-pushed screen, the screen closes and the same chain as
                // the close button runs.
                if (manager.iSignDayOn && bSignAutoPush) {
                    popState();
                    if (!bShaked)
                        initShake();
                    else if (!bOctoberPrized)
                        initOctoberPrize();
                }
            }
            if (btnSignMysteryBagDwon) {
                resetSignDataForDay();
                btnSignMysteryBagDwon = false;
                showTip(touchSignMysteryBag(), 20);
            }
            // The flag is cleared only after the package screen has been opened.
            if (iSignGetMysteryTouchDown) {
                initSignPackage();
                iSignGetMysteryTouchDown = false;
            }
        }

    }

    void touchUpSignPackage() {
        btnBack.bHighLight = false;
        bTaskMove = false;
        // Back is decided by a hit test at the touch-up point, not by the highlight flag cleared
        // above.
        if (btnBack.isPressed(iTouchX, iTouchY)) {
            popState();
        } else {
            if (iShopPressIdx != -1) {
                //领取
                if (isGetSignPackage(iShopPressIdx)) {
                    // A reward is granted locally only when it carries no phone credit or when sid
                    // parses to 0. Otherwise it goes through HTTP request 19. parseInt throws
                    // NumberFormatException if sid is not numeric.
                    if (iPrizeFee[iShopPressIdx] == 0 || Integer.parseInt(manager.sid) == 0) {
                        // The finished-flag column is iShopPressIdx + 1, one column past the press
                        // index. Keep this offset in step with isGetSignPackage and whatever reads
                        // this table.
                        iSignPackageTaskFinished[iTaskTab][iShopPressIdx + 1] = 1;
                        //领取金币
                        manager.iCoinPrize += signPackageTaskCoin[iShopPressIdx];
                        addCoin(signPackageTaskCoin[iShopPressIdx]);
                        addCoinEff(signPackageTaskCoin[iShopPressIdx]);
                        int iFeeCoin = iPrizeFee[iShopPressIdx];
                        // Only a reward with phone credit sets iChargesTotalTime to 30 and saves
                        // at once. A second, unconditional save follows at the end of the block.
                        if (iFeeCoin > 0) {
                            iChargesTotalTime = 30;
                            saveGame();
                        }
                        manager.iScore += iPrizeScore[iShopPressIdx];
                        manager.iSuccScore += iPrizeSuccScore[iShopPressIdx];
                        manager.iVipScore += iPrizeVipScore[iShopPressIdx];
                        showTip("奖励： " + signPackageTaskCoin[iShopPressIdx] + "金币" + " 积分:"
                                + iPrizeScore[iShopPressIdx] + " vip经验:" + iPrizeVipScore[iShopPressIdx]
                                + (iPrizeFee[iShopPressIdx] == 0 ? "" : "话费券" + iPrizeFee[iShopPressIdx] / 100 + "." + iPrizeFee[iShopPressIdx] % 100 + ".00元"), 20);
                        // The VIP level is recomputed after iVipScore has been raised, so this
                        // must stay below the score additions.
                        manager.iVip = addVipLv();
                        saveGame();
                        iShopPressIdx = -1;
                    } else
                    //领取话费信息
                    {
                        // The paid path keeps iShopPressIdx set and copies its mapped index into
                        // iSignPressIdx for the request. The wait view holds other taps until the
                        // reply, which reads iShopPressIdx.
                        iSignPressIdx = iSignPackPressIdx[iShopPressIdx];
                        startHttp(19, true);
                    }
                }
            }
        }
    }

    void touchUpSubRoom() {
        // Room tables are chosen by room type: coin by default, double for type 1, and score for
        // type 4 when score rooms are open.
        int[][] iRomm = iCoinRoom;
        if (manager.iRoomIdx == 1)
            iRomm = iDoubleRoom;
        if (bOpenScoreRoom)
            if (manager.iRoomIdx == 4)
                iRomm = iScoreRoom;
        if (btnClose.bHighLight) {
            btnClose.bHighLight = false;
            popState();
            imgSubRoom = null;
        }
        if (iRoomIdx >= 0) {
            if (manager.iRoomIdx == 0) {
                manager.iSubRoomIdx = iRoomIdx;
                // In the beginner coin room, a player below 200 coins with free grants left is
                // offered free coins instead of entry.
                if (iRoomIdx == 0 && getValue(manager.iCoin) < 200 && manager.iFreeCoinNum > 0) {
                    initMsgBox("您身上的金币已不足" + manager.iPrizeCoin
                            + "，系统免费赠送您" + manager.iPrizeCoin + "金币，每天" + manager.iPrizeNum + "次，剩余" + manager.iFreeCoinNum + "次 或点击“充值”获得35000金币，资费6元", "金币不足", 5);
                    iRoomIdx = -1;
                } else if (getValue(manager.iCoin) >= getValue(iRomm[iRoomIdx][1])) {
                    // Only rooms 0 to 2 have an upper coin cap (column 2). A richer player is sent
                    // to a higher room.
                    if (iRoomIdx < 3 && getValue(manager.iCoin) > getValue(iRomm[iRoomIdx][2])) {
                        initMsgBox("您的金币数已超过本房间的限制，点击确定您将进入适合您的高级房间！", null, 0);
                        iRoomIdx = -1;
                    } else {
                        manager.enterRoom();
                        initReady(true);
                        manager.iPoints = iRomm[iRoomIdx][0];
                        iRoomIdx = -1;
                    }
                } else {
                    if (iRoomIdx > 0) {
                        // Entry cards map to items starting at 5, so room 1 uses item 5, room 2
                        // uses item 6, and so on. A card lets a player below the entry coins play
                        // once.
                        if (getValue(manager.iItemNum[5 + iRoomIdx - 1]) > 0) {//扣除
                            manager.enterRoom();
                            initReady(true);
                            manager.iPoints = iRomm[iRoomIdx][0];//底分
                            showTip("消耗" + strItem[5 + iRoomIdx - 1][0] + "1张", 20);
                            useItem(5 + iRoomIdx - 1);
                            bUseShopCard = true;
                            bFreeOne = true;
                            saveGame();
                            iRoomIdx = -1;
                            return;
                        }
                    }
                    // With neither enough coins nor a card, the lucky gift offer is shown.
                    initLuckGift();
                    iRoomIdx = -1;
                }
            } else if (manager.iRoomIdx == 1) {
                // In double rooms, column 2 serves as both the starting multiplier and the minimum
                // score.
                manager.iDoubleFee = iRomm[iRoomIdx][0];//准入金币
                manager.iDoubleStart = iRomm[iRoomIdx][2];//起始倍数
                manager.iPoints = iRomm[iRoomIdx][1];   //底分
                manager.iScoreMin = iRomm[iRoomIdx][2];  //最低积分

                manager.iSubRoomIdx = iRoomIdx;
                if (manager.iSubRoomIdx == 0 && (getValue(manager.iItemNum[5]) > 0 || getValue(manager.iCoin) >= getValue(manager.iPoints))) {//新手
                    bRefreshTop = false;
                    // In the beginner double room, a card is used instead of the ticket fee, and
                    // only when one is held.
                    if (getValue(manager.iItemNum[5]) > 0) {
                        useItem(5);
                        saveGame();
                    } else
                        addCoin(-getValue(manager.iDoubleFee));//扣除门票
                    enterDoubleRoom();
                    manager.enterRoom();
                    initReady(true);
                    initCallCent();
                    iRoomIdx = -1;
                } else if (manager.iSubRoomIdx == 1 && getValue(manager.iCoin) >= getValue(manager.iPoints)) {//初级
                    bRefreshTop = false;
                    addCoin(-getValue(manager.iDoubleFee));//扣除门票
                    enterDoubleRoom();
                    manager.enterRoom();
                    initReady(true);
                    initCallCent();
                    iRoomIdx = -1;
                } else if (manager.iSubRoomIdx == 2 && getValue(manager.iCoin) >= getValue(manager.iPoints) && getValue(manager.iScore) >= getValue(manager.iScoreMin)) {//中级
                    bRefreshTop = false;
                    // Mid and high double rooms restart the win streak and the score tally on
                    // entry.
                    manager.players[0].iConWinNum = 0;//重新计算连胜
                    manager.iScoreWin = 0;//重新计算积分
                    addCoin(-getValue(manager.iDoubleFee));//扣除
                    enterDoubleRoom();
                    manager.enterRoom();
                    initReady(true);
                    initCallCent();
                    iRoomIdx = -1;
                } else if (manager.iSubRoomIdx == 3 && getValue(manager.iCoin) >= getValue(manager.iPoints) && getValue(manager.iScore) >= getValue(manager.iScoreMin)) {//高级
                    bRefreshTop = false;
                    manager.players[0].iConWinNum = 0;//重新计算连胜
                    manager.iScoreWin = 0;//重新计算积分
                    addCoin(-getValue(manager.iDoubleFee));//扣除
                    enterDoubleRoom();
                    manager.enterRoom();
                    initReady(true);
                    initCallCent();
                    iRoomIdx = -1;
                } else {
                    // Mid and high rooms report which requirement failed, checking score before
                    // coins. Lower rooms show the lucky gift offer.
                    if (manager.iSubRoomIdx == 2 || manager.iSubRoomIdx == 3) {//中高级
                        if (getValue(manager.iScore) < getValue(manager.iScoreMin)) //最低积分不够
                            initMsgBox("请用到其他房间赚足积分后进入该场！", "积分不足", 0);
                        else if (getValue(manager.iCoin) < getValue(manager.iPoints))//金币不够
                            initMsgBox("您还需" + (getValue(manager.iPoints) - getValue(manager.iCoin)) + "金币就能进入该场,可充值补足金币！", "积分不足", 8);

                        iRoomIdx = -1;
                    } else {
                        initLuckGift();
                    }

                    iRoomIdx = -1;
                }
            } else if (bOpenScoreRoom) {
                if (manager.iRoomIdx == 4) {
                    manager.iSubRoomIdx = iRoomIdx;
                    // The beginner score room refuses only a negative score.
                    if (iRoomIdx == 0 && getValue(manager.iScore) < 0) {//新手
                        initMsgBox("您身上的积分已不足！", "积分不足", 0);
                        iRoomIdx = -1;
                    } else if (getValue(manager.iScore) >= getValue(iRomm[iRoomIdx][1])) {
                        manager.enterRoom();
                        initReady(true);
                        manager.iPoints = iRomm[iRoomIdx][0];
                        iRoomIdx = -1;
                    } else {
                        initMsgBox("积分不足，无法进入该场！", "积分不足", 0);
                        iRoomIdx = -1;
                    }
                }
            }


        }
    }

    void touchUpSuperGift() {
        if (btnClose.bHighLight) {
            btnClose.bHighLight = false;
            popState();
        } else {
            if (bSuperPrizeHigh) {
                bSuperPrizeHigh = false;
                // The super gift always pays index 23 and clears bBuyFromShop so it is not counted
                // as a shop purchase.
                iPayIdx = 23;
                bBuyFromShop = false;
                pay(true);
            }
        }
    }

	void touchUpTask() {
		int i;


		btnBack.bHighLight = false;
		bTaskMove = false;
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			initMenu();
		} else {
			if (iShopPressIdx == -1)
				return;
			else if (1 == iTaskTab) {
				if (iShopPressIdx == 0 || iShopPressIdx == 1
						|| iShopPressIdx == 2) {
					// A fixed festival reward pays only when it was granted (get flag 1) and not
					// yet claimed (finished flag 0).
					if (isDefaultFestivalGet[iShopPressIdx] != 1
							|| isDefaultFestivalFinished[iShopPressIdx] != 0)
						return;
					switch (iShopPressIdx) {
					case 0:
						addCoin(2000);
						manager.iSuccScore += 100;
						addCoinEff(2000);
						showTip("奖励： 2000 金币100成就值", 20);
						break;
					case 1:
						addItem(7, 1);
						manager.iSuccScore += 200;
						showTip("奖励： 1 张贵族卡200成就值", 20);
						break;
					case 2:
						addCoin(5000);
						manager.iSuccScore += 100;
						addCoinEff(5000);
						showTip("奖励： 5000 金币100成就值", 20);
						break;
					}
					// Marking the row claimed and saving right after the reward keeps it from
					// being paid again after a restart.
					isDefaultFestivalFinished[iShopPressIdx] = 1;
					iShopPressIdx = -1;
					saveGame();
					return;
				}
				iShopPressIdx -= 3;
				// Indices 0-2 are fixed festival rows, so server festival tasks are stored from 0;
				// subtracting 3 maps the pressed row onto those arrays.
				if (isFestivalTaskInvalid(iFestTaskPressIdx[iShopPressIdx])) {
					if (isFestivalTaskFinished(iShopPressIdx)) {
						if (isFestivalFinished[iShopPressIdx] == 0) {
							// A reward is granted locally when the task has no fee or the sid
							// parses to 0; otherwise the claim goes through request 20 instead. A
							// non-numeric sid makes parseInt throw here.
							if (iSerFestivalTaskFee[iShopPressIdx] == 0 || Integer.parseInt(manager.sid) == 0) {
								// The finished flag is set before any reward is added, so a
								// repeated tap on the same row falls through the check above and
								// pays nothing twice.
								isFestivalFinished[iShopPressIdx] = 1;
								manager.iCoinPrize += iSerFestivalTaskGetCoins[iShopPressIdx];
								addCoin(iSerFestivalTaskGetCoins[iShopPressIdx]);
								addCoinEff(iSerFestivalTaskGetCoins[iShopPressIdx]);
								manager.iScore += iSerFestivalTaskGetScores[iShopPressIdx] ;
								manager.iSuccScore += iSerFestivalTaskGetSuccScores[iShopPressIdx] ;
								manager.iVipScore += iSerFestivalTaskGetVips[iShopPressIdx] ;
								manager.iVip = addVipLv();
								i = iShopPressIdx;
								showTip("已获得"+iFestivalTaskName[i] + strGetTaskGift() +"的所有奖励", 20);
								saveGame();
								iShopPressIdx = -1;
								return;
							} else {
								// The pressed festival slot is stored for the HTTP request, since
								// iShopPressIdx is not reset on this path.
								iFestPressIdx = iFestTaskPressIdx[iShopPressIdx] ;
								startHttp(20, true);
							}
						}
					} else {
						initFestivalDetails();
						iFestivalDetailsPressIdx = iShopPressIdx;
						iShopPressIdx = -1;
						return;
					}
				}
			} else {
				if (iShopPressIdx == 0 || iShopPressIdx == 1) {
					// Each task uses two slots: even index holds the coin value, odd index the
					// claimed flag. Row 1 reads coins at 2 and its flag at 3.
					if (iTaskFinished_1_5[iShopPressIdx * 2 + 1] == 0) {
						iTaskFinished_1_5[iShopPressIdx * 2 + 1] = 1;
						manager.iCoinPrize += taskValue_1_5[iShopPressIdx << 1];
						addCoin(taskValue_1_5[iShopPressIdx << 1]);
						addCoinEff(taskValue_1_5[iShopPressIdx << 1]);
						manager.iSuccScore += iSuccTask[iShopPressIdx];
						i = iShopPressIdx;
						showTip("奖励： " + taskValue_1_5[i * 2] + " 金币" + iSuccTask[i] + "成就分",
								20);
						saveGame();
						iShopPressIdx = -1;
					}
					return;
				}
				// The first two rows are the 1-5 tasks, so the rest of the tab starts at row 0
				// after subtracting 2; iSuccTask is still indexed with +2 to keep one shared
				// table.
				iShopPressIdx -= 2;
				if (iTaskFinished[iTaskTab][iShopPressIdx * 2 + 1] == 0) {
					iTaskFinished[iTaskTab][iShopPressIdx * 2 + 1] = 1;
					manager.iCoinPrize += taskValue[iTaskTab][iShopPressIdx << 1];
					addCoin(taskValue[iTaskTab][iShopPressIdx << 1]);
					addCoinEff(taskValue[iTaskTab][iShopPressIdx << 1]);
					manager.iSuccScore += iSuccTask[iShopPressIdx + 2];
					i = iShopPressIdx + 2;
					showTip("奖励： " + taskValue[iTaskTab][iShopPressIdx << 1] + " 金币"
							+ iSuccTask[i] + "成就分", 20);
					saveGame();
					iShopPressIdx = -1;
				}
				return;
			}
		}
	}

	void touchUpTop() {
		bTaskMove = false;
		if (btnBack.bHighLight) {
			btnBack.bHighLight = false;
			this.popState();
			return;
		}
		if (btnTop.bHighLight) {
			// The top-list prize pays only when the player is ranked in this tab and has not
			// claimed it; the flag is set and saved before coins are added.
			if (binTop[iTopTab] && !bGetPrize[iTopTab]) {
				bGetPrize[iTopTab] = true;
				this.saveGame();
				this.manager.iCoinPrize += iTopPrizeCoin;
				this.addCoin(iTopPrizeCoin);
				this.addCoinEff(iTopPrizeCoin);
				this.showTip("获得" + iTopPrizeCoin + "金币", 0x14);
			}
			btnTop.bHighLight = false;
		}
	}

	void touchUpToplist() {
		bTaskMove = false;
		btnBack.bHighLight = false;
		if (btnBack.isPressed(iTouchX, iTouchY)) {
			popState();
		}
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {

	}

	void updateCPU() {
		int iCardRelation;
		Player currPlayer;

		currPlayer = manager.currPlayer;
		if (currPlayer.pokerType == null)
			currPlayer.pokerType = new PokerType();
		// A zero hand weight means the hand has not been organized yet, so it is rebuilt before
		// any decision reads the weight or grouped lists.
		if (currPlayer.iHandWeight == 0)
			organizePoker();
		// 1 means the previous player made the last play, 2 means the next player did, 0 means
		// this player leads a fresh round.
		iCardRelation = 0;
		if (currPlayer.prePlayer.pokerForViewList.size() > 0)
			iCardRelation = 1;
		else if (currPlayer.nextPlayer.pokerForViewList.size() > 0)
			iCardRelation = 2;
		// The CPU picks a strategy by where the lander sits: after the lander, before the lander,
		// or being the lander itself.
		if (currPlayer.prePlayer.bLander)
			updateCPUOther(iCardRelation);
		else if (currPlayer.nextPlayer.bLander)
			updateCPUDoor(iCardRelation);
		else
			updateCPULander(iCardRelation);
		// The turn always passes on, whether or not the chosen strategy posted cards.
		passToNext();
	}

	void updateCPUDoor(int iCardRelation) {
		int iCheat, iPostCard, i, j;
		Player currPlayer;

		currPlayer = manager.currPlayer;
		iCheat = 0;
		debug("door start,"+currPlayer.iHandWeight);
		// skip the turn when the last play is a rocket, or a bomb that cannot be beaten
		if (iCardRelation == 1) {
			// Type 13 is never answered; type 12 is answered only when a rocket is held or the
			// highest bomb outranks it. The last bomb element is taken as the strongest.
			if (currPlayer.prePlayer.pokerType.type != 13
					&& (currPlayer.prePlayer.pokerType.type != 12
							|| currPlayer.ptRocket.size() != 0 || (currPlayer.ptBomb
								.size() > 0
								&& (currPlayer.ptBomb.elementAt(
										currPlayer.ptBomb.size() - 1).value > currPlayer.prePlayer.pokerType.value))))
				iCheat = 1;
		} else if (iCardRelation == 2) {
			if (currPlayer.nextPlayer.pokerType.type != 13
					&& (currPlayer.nextPlayer.pokerType.type != 12
							|| currPlayer.ptRocket.size() != 0 || (currPlayer.ptBomb
								.size() > 0
								&& (currPlayer.ptBomb.elementAt(
										currPlayer.ptBomb.size() - 1).value > currPlayer.nextPlayer.pokerType.value))))
				iCheat = 1;
		} else
			iCheat = 1;
		if (iCheat != 0) {
			iPostCard = updateCPUWhileLander1(iCardRelation);
			// With the lander on one card and no follow-up available, this player stays silent
			// against a previous player's non-single play rather than continuing.
			if (manager.lander.pokerList.size() == 1 && iPostCard < 0
					&& iCardRelation == 1
					&& currPlayer.prePlayer.pokerType.type != 0)
				return;
			if (iPostCard < 0) {
				switch (iCardRelation) {
				case 0:
					checkHandCardtoPost(true);
					break;
				case 1:
					if (currPlayer.prePlayer.pokerType.type != 12
							&& currPlayer.prePlayer.pokerType.type != 13) {
						iPostCard = checkHandCardType(false);
						// A bomb or rocket is used when the hand classification, a short hand,
						// several bombs, or cheat mode against a human non-lander favours it, and
						// only when one of cards 13 and 14 is gone or the next player holds other
						// than 2-3 cards.
						if ((iPostCard > 1
								|| iPostCard > 0
								&& currPlayer.iHandNum <= 2
								|| iPostCard > 0
								&& currPlayer.ptBomb.size()
										+ currPlayer.ptRocket.size() > 1 || bCPUCheat
								&& !manager.players[0].bLander
								&& iPostCard > 0)
								&& (currPlayer.iCardNumLeft[13] <= 0
										|| currPlayer.iCardNumLeft[14] <= 0
										|| currPlayer.nextPlayer.pokerList
												.size() < 2 || currPlayer.nextPlayer.pokerList
										.size() > 3)) {
							if (currPlayer.ptBomb.size() > 0)
								copyPokerType(currPlayer.pokerType,
										currPlayer.ptBomb.elementAt(0));
							else if (currPlayer.ptRocket.size() > 0)
								copyPokerType(currPlayer.pokerType,
										currPlayer.ptRocket.elementAt(0));
						}
					}
					if (iPostCard < 0
							&& currPlayer.nextPlayer.pokerForViewList.size() > 0) {
						if (currPlayer.nextPlayer.pokerList.size() == 1
								&& currPlayer.prePlayer.pokerType.type == 0
								&& currPlayer.prePlayer.pokerType.value <= 10)
							iPostCard = checkCardtoPost(
									currPlayer.prePlayer.pokerType, 4, true,
									false);
						else
							iPostCard = checkCardtoPost(
									currPlayer.prePlayer.pokerType, 3, true,
									true);
						// Spending a card above rank 7 against a pair or longer play is dropped
						// when not cooperating and the hand is still long and strong.
						if (iPostCard > 7
								&& !bCPUCoop
								&& currPlayer.prePlayer.pokerType.type >= 2
								&& currPlayer.iHandNum > 3
								&& currPlayer.iHandWeight > 100)
							iPostCard = -1;
						if (iPostCard >= 0
								&& currPlayer.prePlayer.pokerType.type == 0) {
							// The chosen single is removed temporarily and the hand reorganized to
							// see what is left; it is restored below before the final pick.
							currPlayer.iCardNum[iPostCard]--;
							organizePoker();
							checkHandCardtoPost(false);
							// If what remains has a lower single and the chosen card is above 10,
							// that lower single is played instead when it still beats the previous
							// card; otherwise the choice is recomputed.
							if (currPlayer.pokerType.type == 0
									&& currPlayer.pokerType.value < iPostCard
									&& iPostCard > 10) {
								if (currPlayer.pokerType.value > currPlayer.prePlayer.pokerType.value) {
									i = currPlayer.pokerType.value;
									j = 1;
								} else {
									i = -1;
									j = 0;
								}
							} else {
								i = iPostCard;
								j = 0;
							}
							// Restoring the card before organizePoker keeps the counts and grouped
							// lists consistent with the real hand.
							currPlayer.iCardNum[iPostCard]++;
							organizePoker();
							if (j == 0)
								iPostCard = checkCardtoPost(
										currPlayer.prePlayer.pokerType, 3,
										true, true);
							else
								iPostCard = i;
						}
					} else {
						if (currPlayer.nextPlayer.pokerList.size() == 1
								&& currPlayer.prePlayer.pokerType.type == 0
								&& currPlayer.prePlayer.pokerType.value <= 10)
							iPostCard = checkCardtoPost(
									currPlayer.prePlayer.pokerType, 1, true,
									false);
						else if (currPlayer.prePlayer.pokerType.type <= 4) {
							iPostCard = checkCardtoPost(
									currPlayer.prePlayer.pokerType, 3,
									currPlayer.prePlayer.pokerType.type == 0,
									true);
							if (currPlayer.prePlayer.pokerType.type >= 2
									&& iPostCard > 7)
								iPostCard = -1;
						}
						if (iPostCard < 0
								&& currPlayer.prePlayer.pokerType.type == 0
								&& currPlayer.prePlayer.pokerType.value < 8)
							iPostCard = checkCardtoPost(
									currPlayer.prePlayer.pokerType, 5, true,
									false);
						if (iPostCard >= 0
								&& currPlayer.prePlayer.pokerType.type == 0) {
							currPlayer.iCardNum[iPostCard]--;
							organizePoker();
							checkHandCardtoPost(false);
							if (currPlayer.pokerType.type == 0
									&& currPlayer.pokerType.value < iPostCard
									&& iPostCard > 10) {
								if (currPlayer.pokerType.value > currPlayer.prePlayer.pokerType.value) {
									i = currPlayer.pokerType.value;
									j = 1;
								} else {
									i = -1;
									j = 0;
								}
							} else {
								i = iPostCard;
								j = 0;
							}
							currPlayer.iCardNum[iPostCard]++;
							organizePoker();
							if (j == 0)
								iPostCard = checkCardtoPost(
										currPlayer.prePlayer.pokerType, 3,
										true, true);
							else
								iPostCard = i;
						}
						// With exactly one pair making up the whole two-card hand, one card of the
						// pair is played as a single when it beats the previous single.
						if (iPostCard < 0 && currPlayer.ptDouble.size() == 1
								&& currPlayer.pokerList.size() == 2
								&& currPlayer.prePlayer.pokerType.type == 0
								&& currPlayer.prePlayer.pokerList.size() > 2
								&& (currPlayer.ptDouble.elementAt(0).value > currPlayer.prePlayer.pokerType.value)) {
							iPostCard = currPlayer.ptDouble.elementAt(0).value;
							currPlayer.pokerType.value = iPostCard;
							currPlayer.pokerType.type = 0;
						}
					}
					if (iPostCard < 0
							&& checkHandCardType(false) == -2)
						iPostCard = checkCardtoPost(
								currPlayer.prePlayer.pokerType, 2, false, false);
					// A classification of 2 means the hand can be finished with a bomb or rocket,
					// so the strongest bomb is played, or the rocket when no bomb exists.
					if (iPostCard < 0 && checkHandCardType(false) == 2) {
						if (currPlayer.ptBomb.size() > 0)
							copyPokerType(currPlayer.pokerType, currPlayer.ptBomb
									.elementAt(currPlayer.ptBomb.size() - 1));
						else
							copyPokerType(currPlayer.pokerType, currPlayer.ptRocket.elementAt(0));
						iPostCard = currPlayer.pokerType.value;
					}
					// Result -3 means the check already placed a beating single or pair in
					// pokerType, so its value becomes the posted card.
					if (iPostCard < 0 && currPlayer.prePlayer.pokerType.type <= 1
							&& checkHandCardType(false,
									currPlayer.prePlayer.pokerType.type,
									currPlayer.prePlayer.pokerType.value) == -3)
						iPostCard = currPlayer.pokerType.value;
					break;
				case 2:
					if (currPlayer.nextPlayer.pokerType.type != 12
							&& currPlayer.nextPlayer.pokerType.type != 13) {
						iPostCard = checkHandCardType(false);
						if ((iPostCard > 1
								|| iPostCard > 0
								&& currPlayer.iHandNum <= 2
								|| iPostCard > 0
								&& currPlayer.ptBomb.size()
										+ currPlayer.ptRocket.size() > 1 || bCPUCheat
								&& !manager.players[0].bLander
								&& iPostCard > 0)
								&& (currPlayer.iCardNumLeft[13] <= 0
										|| currPlayer.iCardNumLeft[14] <= 0
										|| currPlayer.nextPlayer.pokerList
												.size() < 2 || currPlayer.nextPlayer.pokerList
										.size() > 3)) {
							if (currPlayer.ptBomb.size() > 0)
								copyPokerType(currPlayer.pokerType,
										currPlayer.ptBomb.elementAt(0));
							else
								copyPokerType(currPlayer.pokerType,
										currPlayer.ptRocket.elementAt(0));
						}
					}
					// In coop mode the next player is the teammate's partner target, so lighter
					// answers are tried first, the smallest one only while that hand is below 8
					// cards.
					if (iPostCard < 0 && bCPUCoop) {
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 1, false, false);
						if (iPostCard < 0 && currPlayer.nextPlayer.pokerList.size() < 8)
							iPostCard = checkCardtoPost(
									currPlayer.nextPlayer.pokerType, 0, false,
									false);
					}
					if (iPostCard < 0)
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 3, true, false);
					// Each later fallback is allowed only as the next player's hand shrinks, so
					// stronger cards are spent only when the opponent is closer to finishing.
					if (iPostCard < 0 && currPlayer.nextPlayer.pokerList.size() < 12)
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 2, true, false);
					if (iPostCard < 0 && currPlayer.nextPlayer.pokerList.size() < 10)
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 5, false,
								false);
					if (iPostCard < 0 && currPlayer.nextPlayer.pokerList.size() < 8)
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 4, true, false);
					if (iPostCard < 0 && currPlayer.nextPlayer.pokerList.size() < 5)
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType,
								currPlayer.iHandWeight >= 30 ? 1 : 0, true,
								false);
					if (iPostCard < 0 && currPlayer.nextPlayer.pokerType.type == 0
							&& (currPlayer.nextPlayer.pokerType.value <= 7))
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 1, true, false);
					if (iPostCard < 0
							&& currPlayer.nextPlayer.pokerType.type == 0)
						iPostCard = checkCardtoPost(
								currPlayer.nextPlayer.pokerType, 4, true, false);
					if (iPostCard < 0
							&& currPlayer.ptDouble.size() == 1
							&& currPlayer.pokerList.size() == 2
							&& currPlayer.nextPlayer.pokerType.type == 0
							&& (currPlayer.ptDouble.elementAt(0).value > currPlayer.nextPlayer.pokerType.value)) {
						iPostCard = currPlayer.ptDouble.elementAt(0).value;
						currPlayer.pokerType.value = iPostCard;
						currPlayer.pokerType.type = 0;
					}
					// When the next player is on one card and neither this player nor the previous
					// one has posted yet, a bomb or the rocket is played if it beats their last
					// play.
					if (iPostCard < 0
							&& currPlayer.nextPlayer.pokerList.size() == 1
							&& currPlayer.iPostCount == 0
							&& currPlayer.prePlayer.iPostCount == 0
							&& (currPlayer.ptBomb.size() > 0 || currPlayer.ptRocket
									.size() > 0))
						if (currPlayer.ptBomb.size() > 0
								&& (currPlayer.nextPlayer.pokerType.type < 12 || (currPlayer.nextPlayer.pokerType.type == 12 && currPlayer.nextPlayer.pokerType.value < currPlayer.ptBomb.elementAt(currPlayer.ptBomb.size() - 1).value))) {
							iPostCard = currPlayer.ptBomb.elementAt(
									currPlayer.ptBomb.size() - 1).value;
							copyPokerType(currPlayer.pokerType, currPlayer.ptBomb.elementAt(currPlayer.ptBomb.size() - 1));
						} else if (currPlayer.ptRocket.size() > 0) {
							copyPokerType(currPlayer.pokerType, currPlayer.ptRocket.elementAt(0));
							// 14 is used as the posted value for the rocket; any non-negative
							// value only signals that a play was chosen.
							iPostCard = 14;
						}
					if (iPostCard < 0
							&& currPlayer.nextPlayer.pokerType.type <= 1
							&& checkHandCardType(false,
									currPlayer.nextPlayer.pokerType.type,
									currPlayer.nextPlayer.pokerType.value) == -3)
						iPostCard = currPlayer.pokerType.value;
					break;
				}
			}
			// A negative result means pass; a play posts pokerType after checkWingValue adjusts
			// its attached cards.
			if (iPostCard >= 0) {
				checkWingValue(currPlayer);
				postCPUPoker(currPlayer.pokerType);
			}
			debug("door over");
		}
	}

    /**
     * Chooses and posts the CPU landlord's move; type stays negative when nothing fits, which
     * means pass. Each fallback below runs only while type is still negative, so their order sets
     * priority.
     */
    void updateCPULander(int i) {
        int type = -1;
        Player plr = manager.currPlayer;
        debug("lander start " + plr.iHandWeight + "," + i);
        // Give up when the cards to beat are a rocket, or a bomb this hand cannot top
        if ((i == 1 && (plr.prePlayer.pokerType.type == 13 || ((plr.prePlayer.pokerType.type == 12 && plr.ptRocket.size() == 0) && !(plr.ptBomb.size() > 0 && plr.ptBomb.elementAt(plr.ptBomb.size() - 1).value > plr.prePlayer.pokerType.value)))) ||
                (i == 2 && (plr.nextPlayer.pokerType.type == 13 || ((plr.nextPlayer.pokerType.type == 12 && plr.ptRocket.size() == 0) && !(plr.ptBomb.size() > 0 && plr.ptBomb.elementAt(plr.ptBomb.size() - 1).value > plr.nextPlayer.pokerType.value)))))
            return ;
        // i picks the situation: 0 leads freely, 1 answers prePlayer's cards, 2 answers
        // nextPlayer's; any other value posts nothing.
        switch (i) {
            case 0:
                checkHandCardtoPost(true);
                break;
            case 1:
                if (plr.prePlayer.pokerType.type != 12 && plr.prePlayer.pokerType.type != 13) {
                    type = checkHandCardType(false);
                    // Bombs out early only when the hand splits into few parts or holds two or
                    // more bombs/rockets, and either a rocket is not still out (iCardNumLeft 13
                    // and 14) or neither opponent holds 2 or 3 cards.
                    if ((type > 1 ||
                            (type > 0 && plr.iHandNum <= 2) || (type > 0 && plr.ptBomb.size() + plr.ptRocket.size() > 1))
                            &&
                            (!(plr.iCardNumLeft[13] > 0 && plr.iCardNumLeft[14] > 0)
                                    || ((plr.prePlayer.pokerList.size() < 2 || plr.prePlayer.pokerList.size() > 3)
                                    && (plr.nextPlayer.pokerList.size() < 2 || plr.nextPlayer.pokerList.size() > 3)))
                            ) {
                        // Uses the first bomb in ptBomb if there is one, else the first rocket;
                        // the condition above needs type > 0, which here implies one of them
                        // exists.
                        if (plr.ptBomb.size() > 0) {
                            copyPokerType(plr.pokerType, plr.ptBomb.elementAt(0));
                        } else {
                            copyPokerType(plr.pokerType, plr.ptRocket.elementAt(0));
                        }
                    }

                }
                // When nextPlayer is down to one card and a single below 10 was played, this
                // avoids letting a low single through.
                if (type < 0 && plr.nextPlayer.pokerList.size() == 1
                        && plr.prePlayer.pokerType.type == 0
                        && plr.prePlayer.pokerType.value < 10) {

                    type = checkCardtoPost(plr.prePlayer.pokerType, 0, true, false);
                    if (type >= 0 && type <= 10) {
                        // Prefers the last single in ptSingle if its value exceeds 10; otherwise
                        // scans from rank 12 down to post the highest card held as a single.
                        if (plr.ptSingle.size() > 0
                                && plr.ptSingle.elementAt(plr.ptSingle.size() - 1).value > 10) {
                            copyPokerType(plr.pokerType, plr.ptSingle.elementAt(plr.ptSingle.size() - 1));
                        } else {
                            for (int k = 12; k >= 0; k--) {
                                if (plr.iCardNum[k] > 0) {
                                    plr.pokerType.value = k;
                                    plr.pokerType.type = 0;
                                    // type takes the card value so the check below sees a move was
                                    // found.
                                    type = plr.pokerType.value;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (type < 0)
                    type = checkCardtoPost(plr.prePlayer.pokerType, 3, plr.nextPlayer.pokerList.size() == 1, false);
                // Each later probe is gated on how many cards prePlayer still holds; with 12 or
                // more left those cheaper responses are skipped.
                if (type < 0 && plr.prePlayer.pokerList.size() < 12)
                    type = checkCardtoPost(plr.prePlayer.pokerType, 2, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 && plr.prePlayer.pokerList.size() < 12)
                    type = checkCardtoPost(plr.prePlayer.pokerType, 5, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 && plr.prePlayer.pokerList.size() < 6)
                    type = checkCardtoPost(plr.prePlayer.pokerType, plr.iHandWeight < 30 ? 0 : 1, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 && plr.prePlayer.pokerType.type == 0 && plr.prePlayer.pokerType.value < 10)
                    type = checkCardtoPost(plr.prePlayer.pokerType, 4, plr.nextPlayer.pokerList.size() == 1, false);
                // With exactly one pair and two cards in hand, splitting the pair to beat a lower
                // single leaves one card to finish with.
                if (type < 0 &&
                        plr.ptDouble.size() == 1 && plr.pokerList.size() == 2 && plr.prePlayer.pokerType.type == 0
                        && plr.ptDouble.elementAt(0).value > plr.prePlayer.pokerType.value) {
                    type = plr.ptDouble.elementAt(0).value;
                    plr.pokerType.value = type;
                    plr.pokerType.type = 0;
                }
                // Bombs only when prePlayer has one card left and iPostCount is 1.
                if (type < 0 && plr.prePlayer.pokerList.size() == 1 && plr.iPostCount == 1 &&
                        (plr.ptBomb.size() > 0 || plr.ptRocket.size() > 0)) {
                    // A bomb is used against non-bomb types, or against a bomb of lower value;
                    // otherwise the rocket is tried.
                    if (plr.ptBomb.size() > 0 && (plr.prePlayer.pokerType.type < 12 ||
                            (plr.prePlayer.pokerType.type == 12 && plr.prePlayer.pokerType.value < plr.ptBomb.elementAt(plr.ptBomb.size() - 1).value))) {
                        type = plr.ptBomb.elementAt(plr.ptBomb.size() - 1).value;
                        copyPokerType(plr.pokerType, plr.ptBomb.elementAt(plr.ptBomb.size() - 1));
                    } else if (plr.ptRocket.size() > 0) {
                        copyPokerType(plr.pokerType, plr.ptRocket.elementAt(0));
                        // 14 is only a non-negative marker so the posting step below fires.
                        type = 14;
                    }
                }
                // For singles and pairs (type 0 or 1), a -3 result means checkHandCardType has
                // already set pokerType.
                if (type < 0 && plr.prePlayer.pokerType.type <= 1) {
                    if (checkHandCardType(false, plr.prePlayer.pokerType.type,
                            plr.prePlayer.pokerType.value) == -3) {
                        type = plr.pokerType.value;
                    }
                }
                break;
            case 2:
                if (plr.nextPlayer.pokerType.type != 12 && plr.nextPlayer.pokerType.type != 13) {
                    type = checkHandCardType(false);
                    if ((type > 1 ||
                            (type > 0 && plr.iHandNum <= 2) || (type > 0 && plr.ptBomb.size() + plr.ptRocket.size() > 1))
                            &&
                            (!(plr.iCardNumLeft[13] > 0 && plr.iCardNumLeft[14] > 0)
                                    || ((plr.prePlayer.pokerList.size() < 2 || plr.prePlayer.pokerList.size() > 3)
                                    && (plr.nextPlayer.pokerList.size() < 2 || plr.nextPlayer.pokerList.size() > 3)))
                            ) {
                        if (plr.ptBomb.size() > 0) {
                            copyPokerType(plr.pokerType, plr.ptBomb.elementAt(0));
                        } else {
                            copyPokerType(plr.pokerType, plr.ptRocket.elementAt(0));
                        }
                    }
                }
                if (type < 0)
                    type = checkCardtoPost(plr.nextPlayer.pokerType, 3, plr.nextPlayer.pokerList.size() == 1, false);
                // Mirrors case 1 but against nextPlayer, with looser size limits (14 and 10
                // instead of 12) and a different probe order.
                if (type < 0 && plr.nextPlayer.pokerList.size() < 14)
                    type = checkCardtoPost(plr.nextPlayer.pokerType, 2, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 && plr.nextPlayer.pokerList.size() < 10)
                    type = checkCardtoPost(plr.nextPlayer.pokerType, 4, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 && plr.nextPlayer.pokerList.size() < 10)
                    type = checkCardtoPost(plr.nextPlayer.pokerType, 5, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 && plr.nextPlayer.pokerList.size() < 6)
                    type = checkCardtoPost(plr.nextPlayer.pokerType, plr.iHandWeight < 30 ? 0 : 1, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 &&
                        plr.ptDouble.size() == 1 && plr.pokerList.size() == 2 && plr.nextPlayer.pokerType.type == 0
                        && plr.ptDouble.elementAt(0).value > plr.nextPlayer.pokerType.value) {
                    type = plr.ptDouble.elementAt(0).value;
                    plr.pokerType.value = type;
                    plr.pokerType.type = 0;
                }
                if (type < 0 && plr.nextPlayer.pokerList.size() == 1 && plr.iPostCount == 1 &&
                        (plr.ptBomb.size() > 0 || plr.ptRocket.size() > 0)) {
                    if (plr.ptBomb.size() > 0 && (plr.nextPlayer.pokerType.type < 12 ||
                            (plr.nextPlayer.pokerType.type == 12 && plr.nextPlayer.pokerType.value < plr.ptBomb.elementAt(plr.ptBomb.size() - 1).value))) {
                        type = plr.ptBomb.elementAt(plr.ptBomb.size() - 1).value;
                        copyPokerType(plr.pokerType, plr.ptBomb.elementAt(plr.ptBomb.size() - 1));
                    } else if (plr.ptRocket.size() > 0) {
                        copyPokerType(plr.pokerType, plr.ptRocket.elementAt(0));
                        type = 14;
                    }
                }
                if (type < 0 && plr.nextPlayer.pokerType.type <= 1) {
                    if (checkHandCardType(false, plr.nextPlayer.pokerType.type,
                            plr.nextPlayer.pokerType.value) == -3) {
                        type = plr.pokerType.value;
                    }
                }
                break;
        }
        // checkWingValue runs before posting so the wing cards are settled in pokerType before
        // postCPUPoker uses it.
        if (type >= 0) {
            checkWingValue(plr);
            postCPUPoker(plr.pokerType);
        }
        debug("lander over");
    }
	
	void updateCPUOther(int i) {
		Player player = manager.currPlayer;
		int postdown = -10;
		debug("other "+i+","+player.iHandWeight);

		// Give up without playing when the player to answer is holding a rocket (type 13), or a
		// bomb (type 12) that this hand can't top: it has no rocket and no bomb, or its last
		// bomb's value is not above that bomb's value.
		if (  ( i == 1 && 
				(player.prePlayer.pokerType.type == 13
				|| ( player.prePlayer.pokerType.type == 12
				&& player.ptRocket.size() == 0 
				&& (player.ptBomb.size() <= 0 || player.ptBomb.elementAt( player.ptBomb.size() - 1).value <= player.prePlayer.pokerType.value) )
				)
			) || ( i == 2 && 
					(player.nextPlayer.pokerType.type == 13  
					|| ( player.nextPlayer.pokerType.type == 12
					&& player.ptRocket.size() == 0 
					&& (player.ptBomb.size() <= 0 || player.ptBomb.elementAt( player.ptBomb.size() - 1).value <= player.nextPlayer.pokerType.value) )
					)
				)
			) {
			return;
		}
	
		// Endgame pass first: when the lander is down to one card this may choose a play and
		// return its value; a negative result means nothing was chosen.
		postdown = updateCPUWhileLander1(i);

		// With the lander on one card and nothing chosen, turn 2 passes outright and skips the
		// heuristics below.
		if (manager.lander.pokerList.size() == 1 && postdown < 0 && i == 2 ) {
			return;
		}
		
		if (postdown < 0)
		switch(i) {
		case 0:
		{
			int first = 0;
			// Find the lowest rank held; the scan ends at 15 when iCardNum is all zero.
			for (first = 0;first<15;first++) {
				if (player.iCardNum[first] > 0) break;
			}
				// The next player has one card left and this hand's lowest rank is below 4, so
				// lead a bomb, a rocket, or once (guarded by bGive1) the lowest single.
				if (player.nextPlayer.pokerList.size()==1 && 
					first < 4 && player.iHandNum > 1 ) {
					if (player.ptBomb.size() > 0 ) {
						copyPokerType(player.pokerType , player.ptBomb.elementAt(0));
						postdown = player.pokerType.value;
					} else if (player.ptRocket.size() > 0) {
						copyPokerType(player.pokerType , player.ptRocket.elementAt(0));
						postdown = player.pokerType.value;
					} else if (!player.bGive1) {
						for (first = 0;first < 15 ;first++) {
							if (player.iCardNum[first] > 0) {
								player.pokerType.type = 0;
								player.pokerType.value = first ;
								player.bGive1 = true;
								postdown = first;
								break;
							}
						}
					}
				} else {
					checkHandCardtoPost(true);
				}
		}
			break;
		case 1:
			// A bomb or rocket on the table rules out the "can finish" check.
			if (! (player.prePlayer.pokerType.type == 13 
					|| player.prePlayer.pokerType.type == 12) ) {
				postdown = checkHandCardType(false);
				// Bomb only when checkHandCardType reports a strong enough hand, the hand is
				// short, two or more bombs/rockets are held, or cheat mode is on and player 0 is
				// not the lander.
				if (postdown > 1 || 
						( postdown > 0 && player.iHandNum <= 2 ) ||
						( postdown > 0 && player.ptBomb.size() + player.ptRocket.size() > 1 ) ||
						( bCPUCheat && ! manager.players[0].bLander && postdown > 0) 
						) {
					// When iCardNumLeft[13] or [14] is not above zero, or the previous play is
					// outside 2..3 cards, the first bomb is copied, else the first rocket; that
					// else branch assumes ptRocket is not empty.
					if (player.iCardNumLeft[13] <= 0 || player.iCardNumLeft[14] <= 0 ||
							 player.prePlayer.pokerList.size() < 2 || player.prePlayer.pokerList.size() > 3
						) { 
						if (player.ptBomb.size() > 0 ) {
							copyPokerType(player.pokerType,player.ptBomb.elementAt(0));
						} else 
							copyPokerType(player.pokerType,player.ptRocket.elementAt(0));
					}
				} else if (player.nextPlayer.pokerList.size()==1) {
					int first = -1;
					int last = -1;
					// This reuses the parameter i as the loop index; i is not read again after
					// this point.
					for (i = 0;i < 15; i++) {
						if (first < 0 && player.iCardNum[i] > 0)
							first = i;
						if (player.iCardNum[i] == 4)
							last = i;
					}
					// A rocket with no four-of-a-kind counts as rank 14, so the check below yields
					// type 13.
					if (last < 0 && player.ptRocket.size() > 0) last = 14;
					if (first  < 4 && last >= 0) {
						if (last < 14) {
							player.pokerType.value = last;
							player.pokerType.type = 12 ;
						} else {
							player.pokerType.type = 13;
							player.pokerType.value = last;
						}
						postdown = last;
					}
				 
				}
			}

			// The next player has one card left and the highest card held has value below 3, so
			// spend a rocket or the first bomb to take control.
			if (postdown < 0 &&
					player.nextPlayer.pokerList.size()==1 && 
					player.pokerList.elementAt(player.pokerList.size() - 1).value < 3 && player.iHandNum > 1
					) {
				if (player.ptRocket.size() > 0) {
					postdown = 14;player.pokerType.type = 13; player.pokerType.value = 14; 
				} else
				if (player.ptBomb.size() > 0 ) {
					postdown = player.ptBomb.elementAt(0).value;player.pokerType.type = 12; player.pokerType.value = postdown; 
				} 
			
				// Let one low single (value below 7) through, only once, by returning without
				// posting.
				if (player.prePlayer.pokerType.type == 0 &&
						player.prePlayer.pokerType.value < 7 &&
						!player.bGive1) {
					player.bGive1 = true;
					return;
				}
				if (postdown  < 0) {
				postdown = checkCardtoPost(player.prePlayer.pokerType , 0, false , false);
				// Rather than beat a low single cheaply, answer with this hand's first card when
				// its value is above 10.
				if (postdown >= 0 && 
						player.prePlayer.pokerType.type == 0 &&
						postdown < player.pokerList.elementAt(0).value && 
						player.pokerList.elementAt(0).value > 10) {
					postdown = player.pokerList.elementAt(0).value;
					player.pokerType.value = postdown;
					player.pokerType.type = 0;
				}
				}
				// Ends case 1 here, so the fallback search below is skipped.
				break;
			}
			
			
			if (bCPUCoop && postdown < 0) { 
				postdown = checkCardtoPost(player.prePlayer.pokerType , 1, false , false);
				if (postdown < 0 && player.prePlayer.pokerList.size() <  8) {
					postdown = checkCardtoPost(player.prePlayer.pokerType , 0, false , false);
				} 
			}
		
			// Fallback searches by strategy code, each tried only when the previous play had fewer
			// cards than its threshold (12, 10, 6, 4) and nothing was found yet.
			if (postdown < 0) postdown = checkCardtoPost(player.prePlayer.pokerType , 3, false , false);
			if (postdown < 0 && player.prePlayer.pokerList.size() < 12)  postdown = checkCardtoPost(player.prePlayer.pokerType , 2, false , false);
			if (postdown < 0 && player.prePlayer.pokerList.size() <  10) {
				postdown = checkCardtoPost(player.prePlayer.pokerType , 5, false , false);
			}
			if (postdown < 0 && player.prePlayer.pokerList.size() <  6) 
				postdown = checkCardtoPost(player.prePlayer.pokerType , 4, false , false);
				
			if (postdown < 0 && player.prePlayer.pokerList.size() <  4) 
					postdown = checkCardtoPost(player.prePlayer.pokerType , (player.iHandWeight < 20 ? 0 : 1), false , false);
			
			// Holding exactly one pair as the whole two-card hand, answer a single with one card
			// of the pair when the next player has more than two cards.
			if (postdown < 0 && 
					player.ptDouble.size() == 1 &&  player.pokerList.size() == 2 
					&&  player.prePlayer.pokerType.type == 0 
					&& player.nextPlayer.pokerList.size() > 2 
					&& player.ptDouble.elementAt(0).value > player.prePlayer.pokerType.value
					) {
				postdown = player.ptDouble.elementAt(0).value;
				player.pokerType.value = postdown;
				player.pokerType.type = 0;
		
			}
			
			// The previous play is a single card and neither this player nor the next has posted
			// yet: use the highest bomb when it beats what is on the table, else the rocket.
			if (postdown < 0 && player.prePlayer.pokerList.size() ==  1 
					&& player.iPostCount == 0		&& player.nextPlayer.iPostCount ==0	
				) { 
				if (player.ptBomb.size() > 0 &&
						(player.prePlayer.pokerType.type < 12 || 	
						( player.prePlayer.pokerType.type == 12 &&  player.prePlayer.pokerType.value <  player.ptBomb.elementAt(player.ptBomb.size() - 1).value) 				
					)) {
						
					postdown = player.ptBomb.elementAt(player.ptBomb.size() - 1).value;
					copyPokerType(player.pokerType , player.ptBomb.elementAt(player.ptBomb.size() - 1));
				} else if (player.ptRocket.size() > 0 ) {
					copyPokerType(player.pokerType , player.ptRocket.elementAt(0));
					postdown = 14;
				}
			}

			// A result of -3 means checkHandCardType already set pokerType to a play over the
			// given type and value, so postdown takes that value.
			if (postdown < 0 && player.prePlayer.pokerType.type <= 1 &&
					checkHandCardType(false,player.prePlayer.pokerType.type, player.prePlayer.pokerType.value) == 
					-3
					) {
				postdown = player.pokerType.value;
			}
			break;
		case 2:
			if (! (player.nextPlayer.pokerType.type == 13 
					|| player.nextPlayer.pokerType.type == 12) ) {
				postdown = checkHandCardType(false);
				if (postdown > 1 || 
						( postdown > 0 && player.iHandNum <= 2 ) ||
						( postdown > 0 && player.ptBomb.size() + player.ptRocket.size() > 1 ) ||
						( bCPUCheat && ! manager.players[0].bLander && postdown > 0) 
						
						) {
					
					if (player.iCardNumLeft[13] <= 0 || player.iCardNumLeft[14] <= 0 ||
							 player.prePlayer.pokerList.size() < 2 || player.prePlayer.pokerList.size() > 3
						) {
						if (player.ptBomb.size() > 0 ) {
							copyPokerType(player.pokerType,player.ptBomb.elementAt(0));
						} else if (player.ptRocket.size() > 0 ){
							copyPokerType(player.pokerType,player.ptRocket.elementAt(0));
						} 
					}
				}
			}

			// Without co-op, the next player holding one card and this hand's highest card having
			// value below 3 means a rocket or bomb is spent.
			if (!bCPUCoop && postdown < 0 && 
					player.nextPlayer.pokerList.size()==1 && 
					player.pokerList.elementAt(player.pokerList.size() - 1).value < 3 && player.iHandNum > 1
					&& (player.ptBomb.size() > 0||player.ptRocket.size() > 0)) {
				if (player.ptRocket.size() > 0) {
					postdown = 14;player.pokerType.type = 13; player.pokerType.value = 14; 
				} else {
					postdown = player.ptBomb.elementAt(0).value;player.pokerType.type = 12; player.pokerType.value = postdown; 
				}
				break;
			} else {
				if (postdown < 0) {
					// When bCanWin holds with under 4 hand groups, or in roughly 80% of cases when
					// the next player led a single below 10, try strategy 3.
					if ( (player.bCanWin && player.iHandNum < 4) || ( 	player.nextPlayer.pokerType.type == 0 
							&& player.nextPlayer.pokerType.value < 10 
							&& getRand(100) < 80) ) {
						postdown = checkCardtoPost(player.nextPlayer.pokerType , 3, false , false);
					}	
				}
			}
			
				if (postdown < 0 &&
					player.ptDouble.size() == 1 &&  player.pokerList.size() == 2 
					&&  player.nextPlayer.pokerType.type == 0 
					&& player.nextPlayer.pokerList.size() > 8 
					&& player.ptDouble.elementAt(0).value > 9
				&& player.ptDouble.elementAt(0).value > player.nextPlayer.pokerType.value
				) {
					postdown = player.ptDouble.elementAt(0).value;
					player.pokerType.value = postdown;
					player.pokerType.type = 0;
			} else {			
				if (postdown < 0 && checkHandCardType(false) == -2) {
					postdown = checkCardtoPost(player.nextPlayer.pokerType , 2, false , false);
				}
			}

			// A result of 2 from checkHandCardType means the hand can finish after a bomb; the
			// else branch assumes a rocket is held.
			if (postdown < 0 && checkHandCardType(false) == 2) {
				if (player.ptBomb.size() > 0 ) {
					copyPokerType(player.pokerType , player.ptBomb.elementAt(player.ptBomb.size() - 1));
				} else {
					copyPokerType(player.pokerType , player.ptRocket.elementAt(0));
				}
				postdown = player.pokerType.value;
			}
			
			if (postdown < 0 && player.nextPlayer.pokerType.type <= 1 &&
					checkHandCardType(false,player.nextPlayer.pokerType.type, player.nextPlayer.pokerType.value)
					== -3) {
				postdown = player.pokerType.value;
			}
			break;
		}
		debug("other over");
		// A non-negative postdown means pokerType holds the chosen play.
		if (postdown >= 0) {
			checkWingValue(player);
			postCPUPoker(player.pokerType);
		}
	}

	/**
	 * Returns the value to play when the lander has at most one card and the current player is not
	 * the lander, or -1 when nothing is chosen.
	 */
	int updateCPUWhileLander1(int turn) {
		if (manager.lander.pokerList.size() > 1) return -1;
		if (manager.currPlayer == manager.lander) return -1;
		Player CPU = manager.currPlayer;
		int first = 0,last = 14;
		// Highest rank still left outside this hand; it falls back to 0 when iCardNumLeft is all
		// zero.
		while (last >= 0) {
			if (CPU.iCardNumLeft[last] > 0) break;
			last --;
		}
		if (last < 0) last = 0;
		// Count the singles from the end of ptSingle that are above every card still out; the
		// count stops at the first single that is not.
		first = CPU.ptSingle.size() - 1;
		int handpos = 0;
		while (first >= 0) {
			if (CPU.ptSingle.elementAt(first).value > last )
				handpos ++;
			else
			break;
			 first --;
		}
		
			if (turn == 0) {
				// Every single but at most one is sure to win, so lead a group rather than a lone
				// low single.
				if (CPU.ptSingle.size() <= handpos + 1) {
					if (CPU.ptDouble.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptDouble.elementAt(0));
					} else if (CPU.ptThree.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptThree.elementAt(0));
					} else if (CPU.ptBomb.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1));
					} else if (CPU.ptRocket.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptRocket.elementAt(0));
					} else if (CPU.ptLink.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptLink.elementAt(0));
					} else if (CPU.ptDoubleLink.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptDoubleLink.elementAt(0));
					} else if (CPU.ptPlane.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptPlane.elementAt(0));
					} else if (CPU.ptSingle.size() > 0) {
						copyPokerType(CPU.pokerType, CPU.ptSingle.elementAt(CPU.ptSingle.size() - 1));
					} 
					// Return 1 unless the copied type is 14.
					if (CPU.pokerType.type != 14 ) {
						return 1;
					}
				} else {
					if (CPU.nextPlayer.bLander) {
						if (CPU.ptDouble.size() > 0) {
							copyPokerType(CPU.pokerType, CPU.ptDouble.elementAt(0));
							return 1;
						}
						if (CPU.ptSingle.size() > 0) {
							copyPokerType(CPU.pokerType, CPU.ptSingle.elementAt(CPU.ptSingle.size() - 1));
							return 1;
						}
					}
				}
			} else {
				// On a follow the rocket comes first, then the highest bomb, but only if it beats
				// a bomb on the table.
				if ( CPU.ptSingle.size() <= handpos + 1 && CPU.ptRocket.size() > 0) {
					copyPokerType(CPU.pokerType, CPU.ptRocket.elementAt(0));return 14    ;
				}
				if ( CPU.ptSingle.size() <= handpos + 1 && CPU.ptBomb.size() > 0) {
						if (turn == 1 &&  CPU.prePlayer.pokerType.type != 13
								&& ( CPU.prePlayer.pokerType.type != 12
								|| CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1).value > CPU.prePlayer.pokerType.value)
							) {
							first = CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1).value;
							copyPokerType(CPU.pokerType, CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1));
							return first;
						}
						if (turn == 2 && CPU.nextPlayer.pokerType.type != 13
								&& ( CPU.nextPlayer.pokerType.type != 12
								|| CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1).value > CPU.nextPlayer.pokerType.value)
							) {
							first = CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1).value;
							copyPokerType(CPU.pokerType, CPU.ptBomb.elementAt(CPU.ptBomb.size() - 1));
							return first;
						}
				} else {
					// Every single is sure to win, so answer with strategy 2.
					if (CPU.ptSingle.size() <= handpos) {
					first = checkCardtoPost(turn == 1 ? CPU.prePlayer.pokerType : CPU.nextPlayer.pokerType , 2, false , false);
					return first;
					} else {//单牌多
						if (checkHandCardType(false) > 0) {
						    if (CPU.ptBomb.size() > 0)	{
				    			copyPokerType(CPU.pokerType, CPU.ptBomb.elementAt(0));
				    			return CPU.pokerType.value;
				    		}
							else {
								copyPokerType(CPU.pokerType, CPU.ptRocket.elementAt(0));
				    			return CPU.pokerType.value;
					
							}	
						}
					}
				}
			}
			return -1;
	}
	
	void updateCallCent() {
		updateScrollString();
		// States 100–103 run the deal animation in order: shuffle, an 17-frame pause, a 4-frame
		// gather and the flip; the flip then drops to -1, where the current player decides.
		if (iCallState == 100) {
			shuffle();
			initShuffle((byte) 101);
		} else if (iCallState == 101) {
			iCallWaitTime++;
			if (iCallWaitTime >= 17) {
				initShuffle((byte) 102);
				iCallWaitTime = 0;
			}
		} else if (iCallState == 102) {
			// 收牌动画
			int times = 4;
			for (int i = 0; i < 17; i++) {
				iEff[i][0] += iEff[i][5];
			}
			iCallWaitTime++;
			if (iCallWaitTime >= times) {
				initShuffle((byte) 103);
				iCallWaitTime = 0;
			}
		} else if (iCallState == 103) {
			// 翻牌动画
			int times = 3;
			for (int i = 0; i < times; i++) {
				if (i == 0) {
					iEff[i][0] += iEff[i][5];
					// Card 0 moves by a negative step and card 1 by a positive one; each jumps
					// back to its start value in iEff[i][4] when it passes its limit, so the flip
					// loops.
					if (iEff[i][0] < iEff[i][2]) {
						iEff[i][0] = iEff[i][4];
					}
				} else if (i == 1) {
					iEff[i][0] += iEff[i][5];
					if (iEff[i][0] > iEff[i][2]) {
						iEff[i][0] = iEff[i][4];
					}
				} else if (i == 2) {
					iEff[i][1] += iEff[i][5];
					if (iEff[i][1] > iEff[i][3]) {
						iEff[i][1] = iEff[i][4];
					}
				}
			}
			
			// In room 0 with a sub-room set, the flip wait advances only on frames where iLongTime
			// is a multiple of 5, so it lasts about five times longer.
			if(manager.iRoomIdx == 0 && manager.iSubRoomIdx > 0)
			{
				if(iLongTime % 5 == 0)
				{
					iCallWaitTime++;
				}
			}
			else
			{
				iCallWaitTime++;
			}
			
			if (iCallWaitTime >= 17) {
				iCallState = -1;
				iCallWaitTime = 0;
			}

		}
		else if (iCallState != -1) {
			if (iCallWaitTime >= 20) {
				if (iCallState == 1) {
					debug("进入抢地主");
					manager.setCurrPlayer(manager.currPlayer.nextPlayer);
					manager.currPlayer.iGrabState = 1;
					iCallState = -1;
					iCallWaitTime = 0;
					
					initGrab();
				} else if (iCallState == 4) {
					//直接成为地主
					manager.getLandPoker();
					initPlaying();
					
					iCallState = -1;
				} else if (iCallState == 2) {
					manager.players[0].iGameNum--;
					initCallCent();
				} else if (iCallState == 0) {// 不叫
					iCallState = -1;
					iCallWaitTime = 0;
					manager.setCurrPlayer(manager.currPlayer.nextPlayer);
					manager.currPlayer.iCallState = 1;
				}
			} else {
				iCallWaitTime++;
			}
		} else {
			if (manager.currPlayer.type != 1) {// 电脑
				if (manager.currPlayer.iCallState == 1) {
					Player current = manager.currPlayer;
					int pokerScore[] = new int[] {4, 3, 2, 1};
					organizePoker();
					int handWeight = 0;
					// Weighs the four top ranks held at indexes 14 down to 11 with 4, 3, 2, 1
					// points per card, e.g. two at 14 and one at 12 give 2*4 + 1*2 = 10.
					for (int i = 14; i >= 11; i--) {
						handWeight += (current.iCardNum[i] * pokerScore[14 - i]);
					}
					iCallState = manager.cpuCallCent(handWeight);
					playSound(manager.currPlayer.iSex,
							manager.currPlayer.iCallState == 2
									? 0: 1);
				}
			}
		}
	}

	public void updateCoins() {
		addCoins();

		// Walks backwards so that removing an element during the loop does not skip the next one.
		for (int i = eff_v.size() - 1; i >= 0; i--) {
			ImgEff eff = (ImgEff) eff_v.elementAt(i);

			switch (eff.type) {
				case 100:
					eff.f++;
					if (eff.y < eff.ey) {
						eff.y += eff.spdy;
						if (eff.y > eff.ey) {
							eff.y = eff.ey;
						}
						// Speed grows by 25% per frame in integer math, e.g. 4 → 5 → 6 → 7 → 8; a
						// speed below 4 never grows, because 3*125/100 rounds back down to 3.
						eff.spdy = (eff.spdy * 125) / 100;
					}
					break;
			}
		}

		if (iCoinEffNum > 0) {
			addEff(100, 0, 0);
			iCoinEffNum--;
		}
	}

	public void updateEff() {
		for (int i = eff_v.size() - 1; i >= 0; i--) {
			ImgEff eff = (ImgEff) eff_v.elementAt(i);

			switch (eff.type) {
				case 0 :
					eff.x -= eff.spdx;
					eff.f++;
					if (eff.x < 0) {
						eff_v.removeElementAt(i);
					}
					break;
				case 1 :
					eff.f++;
					eff.y -= eff.spdy;
					if (eff.y < 0) {
						eff_v.removeElementAt(i);
					}
					break;
				case 2 :
				case 3 :
				case 5 :
				case 6 :
				case 7 :
				case 8 :
				case 99 :
				case 102 :
					eff.f++;
					if (eff.f >= eff.maxF) {
						eff_v.removeElementAt(i);
					}
					break;
				case 4 :
					eff.f++;
					if (eff.f >= eff.maxF) {
						eff_v.removeElementAt(i);
					}
					if (eff.f < 5) {
						eff.y += eff.spdy;
					}
					break;
				case 100 :
					eff.f++;
					if (eff.y < eff.ey) {
						eff.y += eff.spdy;
						if (eff.y > eff.ey) {
							eff.y = eff.ey;
						}
						eff.spdy = (eff.spdy * 125) / 100;
						break;
					}
					// Once the falling coin reaches its target y it is replaced by a burst (102)
					// and a bounce (101) at the same spot; the break above keeps it alive while
					// still falling.
					eff_v.removeElementAt(i);
					addEff(102, eff.x, eff.y);
					addEff(101, eff.x, eff.y);
					break;
				case 101 :// 弹出效果
					eff.f++;
					if (eff.f >= eff.maxF) {
						eff_v.removeElementAt(i);
						break;
					}
					// Height follows COIN_UP_POS, stepping one entry every two frames and wrapping
					// every six; x moves only on even frames, so the coin drifts half as often as
					// it bounces.
					eff.y = (int) (eff.ey - getY(COIN_UP_POS[(eff.f >> 1) % 3]));
					if (eff.f % 2 == 0) {
						eff.x += eff.spdx;
					}
					break;
				case 103 :
					eff.f++;
					if (eff.f >= eff.maxF) {
						eff_v.removeElementAt(i);
					}
					break;
			}
		}

		if (iCoinEffNum > 0) {
			addEff(100, 0, 0);
			iCoinEffNum--;
		}
	}

	void updateFeeScrollString() {
		iStringTipTime++;

		if (iStringTipTime > 1600) {
			iStringTipTime = 0;
			bUpdateString = true;
			iUpdateStringOffX = 0;
		}

		if (bUpdateString) {
			iUpdateStringOffX -= getX(5);
			if (iUpdateStringOffX < -getY(500) * 3) {
				bUpdateString = false;
				iUpdateStringOffX = 0;
			}
		}
	}

	void updateGame() {
		updateEff();

		// A failure in any frame's update is only printed, so the loop keeps running with whatever
		// state was already set.
		try {
			// While a request is pending, only the network result is polled, and game state
			// updates stop until it is done.
			if (bConnecting) {
				updateHttp();
			} else if (!bShowMsgBox) {
				switch (iGameState) {
					case 15 :
						updateLogo();
						break;
					case 16 :
						updateRes();
						break;
					case 4 : {
						updateMenu();
						break;
					}
					case 17 : {
						updateRoomInfo();
						break;
					}// 初始化房间信息
					case 0 : {// 初始化准备
						updateReady();
						updateTopTip();
						break;
					}
					case 1 : {// 初始化洗牌，发牌
						updateCallCent();
						updateTopTip();
						break;
					}
					case 2 :
					{
						updateGrab();
						updateTopTip();
						break;
					}
					case 23 :
					{
						updateGuess();
						break;
					}
					case 24 :
					{
						updateRub();
						break;
					}
					case 25 :
					{
						updateShake();
						break;
					}
					case 3 : {
						updatePlaying();
						updateTopTip();
						break;
					}
					case 6 : {
						updateShop();
						break;
					}// 初始化充值
					case 8 : {
						updateScrollString();
						break;
					}
					case 11 :
					{
						updateToEnd();
						break;
					}
					case 12 : {
						updateFeeScrollString();
						break;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void updateGrab() {
		updateScrollString();
		if (iGrabState != -1) {
			if (iGrabWaitTime > 20) {
				if (iGrabState == 2) {
					iGrabState = -1;
					manager.getLandPoker();
					initPlaying();
				}
				else
				{
					iGrabState = -1;
					iGrabWaitTime = 0;
				}
			} else {
				iGrabWaitTime++;
			}
		} else {
			if (manager.currPlayer.type != 1) {// 电脑
				if (manager.currPlayer.iGrabState == 1) {
					Player current = manager.currPlayer;
					int pokerScore[] = new int[] {4, 3, 2, 1};
					organizePoker();
					int handWeight = 0;
					for (int i = 14; i >= 11; i--) {
						handWeight += (current.iCardNum[i] * pokerScore[14 - i]);
					}
					boolean bCurrGrab = false;
					// The computer grabs only when the top-rank weight is at least 9 and its
					// iHandWeight stays under 260.
					if (handWeight >= 9 && current.iHandWeight < 260) {
						bCurrGrab = true;
					}

					playSound(manager.currPlayer.iSex, 
							bCurrGrab ? 2: 3);
					iGrabState = manager.grabLander(bCurrGrab);
					if(bCurrGrab)
					{
						addEff(6, 0 , 0);
					}
					iGrabWaitTime = 0;
				}
			}
		}
	}

	void updateGuess()
	{
		for(int i = 0;i < iGuessStar;i ++)
		{
			if(starEff[i].f < starEff[i].maxF)
			{
				starEff[i].f++;
			}
		}
		
		if(iGuessState == 0)
		{
			iShowGuess = getRand(52);
		}
		else if(iGuessState == 1)
		{
			iGuessFrame++;
			if(iGuessFrame > 8)
			{
				if(iGuessStar >= 6)
				{
					iGuessState = 3;
				}
				else
				{
					iGuessState = 0;
					iGuessFrame = 0;
				}
			}
		}
		else if(iGuessState == 2)
		{
			iGuessFrame++;
			if(iGuessFrame > 48)
			{
				if(manager.iRoomIdx == 0 || manager.iRoomIdx == 3)
				{
					imgGuess = null;
					initReady(false);
				}
			}
		}
		else if(iGuessState == 5)
		{
			iGuessFrame++;
			if(iGuessFrame > 48)
			{
				imgGuess = null;
				initReady(false);
			}
		}
	}
	
	void updateHttp() {
		// -1 means no result yet; the code is set back to -1 after handling, so each result is
		// acted on once.
		if (iNetCode != -1) {
			debug("Connect over ！" + iNetCode);

			netDialog.dismiss();
			bConnecting = false;

			switch (iNetCode) {
				case 2 : {
					GameActivity.instance.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							GameActivity.instance
									.resetUserInfo(manager.players[0].imgHead);
							GameActivity.instance.showToast(netErr);
						}
					});
					break;
				}
				case 3 :
				{
					GameActivity.instance.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							GameActivity.instance.showToast(netErr);
						}
					});
					break;
				}
				case 0 :
				{
					// A failed upload after a game in room 2 shows a box warning that the score is
					// lost if the player cancels; other failures show the general network error.
					if(iCmd == 1 && manager.iRoomIdx == 2)
					{
						initMsgBox("请检查网络连接状况，确保比赛成绩上传，取消后成绩无法上传。", "网络异常", 4);
					}
					else
					{
						showNetErr();
					}
					break;
				}
			}

			iNetCode = -1;
		}
	}

	void updateLogo()
	{
		// Loading is spread over frames 1–7 with one resource group per frame, and frame 33 opens
		// the menu; the counter stops at 34, so every step runs only once.
		if (iLogoFrame < 34) {
			iLogoFrame++;
		}
		
		switch(iLogoFrame)
		{
			case 1://初始化按钮
			{
				loadButtonRes();
				
				if(imgUi == null)
				{
					imgUi = new Bitmap[imgUiId.length];
					for(int i = 0;i < imgUiId.length;i ++)
					{
						imgUi[i] = loadImage(imgUiId[i]);
					}
				}	
				break;
			}
			case 2:
			{
				if(imgStart == null)
				{
					imgStart = loadImage(R.drawable.start);
				}
				if(btnStart == null)
				{
					btnStart = new UIButton();
					btnStart.setBackGroundImage(npButton0);
					btnStart.setHighImage(npButton_high);
					btnStart.imgTitle = imgStart;
				}
				break;
			}
			case 3: loadHeadRes();break;
			case 4: loadBackRes();break;
			case 5: {
				if (imgRoom == null) {
					imgRoom = new Bitmap[imgRoomId.length];
					for (int i = 0; i < imgRoomId.length; i++) {
						imgRoom[i] = loadImage(imgRoomId[i]);
					}
				}
				
				if(npPokerSelect == null) {
					npPokerSelect = loadNinePatch(R.drawable.pk_select);
				}

				if (npMsgBox == null) {
					npMsgBox = loadNinePatch(R.drawable.npbox);
				}

				iRoomIdx = -1;

				break;
			}
			case 6: {// 初始化菜单资源
				if (imgMenu == null) {
					imgMenu = new Bitmap[imgMenuId.length];

					for (int i = 0; i < imgMenuId.length; i++) {
						imgMenu[i] = loadImage(imgMenuId[i]);
					}
				}
				break;
			}
			case 7:
			{
				loadTimeRes();
				break;
			}
			case 33: {
				initMenu();

				bSoundOn = SFCommonSDKInterface.isMusicEnabled(GameActivity.instance);
				
				if(bSoundOn)
				{
					SoundBackGround.prepareMediaPlayer("1.mp3", GameActivity.instance);
					SoundBackGround.setVolumn(iVolumn);
					SoundBackGround.play(true);
				}

				// With no storage found, a warning is shown and the game is saved so that the tip
				// count is kept.
				if(!bHaveSdCard)
				{
					initMsgBox("亲爱的用户，请检查您的手机存储卡是否插好，系统目前检测不到存储卡，这样有可能会造成游戏记录的损坏哦。", null, 0);
					iNoSdTipNum++;
					saveGame();
				}

				break;
			}
		}
	}

	void updateMenu() {
		if (noteList.size() > 0) {
			iNoteTipTime++;
			// Every 80 frames the next note is shown, wrapping to the first; the previous index is
			// kept so the old line can scroll out while the new one scrolls in.
			if (iNoteTipTime > 80) {
				iNoteTipTime = 0;
				iPreNoteIdx = iNoteIdx;
				bUpdateNote = true;
				iUpdateNoteOffY = 0;
				iNoteIdx++;
				if (iNoteIdx >= noteList.size()) {
					iNoteIdx = 0;
				}
			}
		}
		if (bUpdateNote) {
			iUpdateNoteOffY--;
			if (iUpdateNoteOffY < -getY(24)) {
				bUpdateNote = false;
				iUpdateNoteOffY = 0;
			}
		}
	}

	void updateMsgAni() {
		// The scale overshoots to 1.04 and settles to 1, giving an eight-frame pop-in before the
		// full target size.
		float ani_table[] = {0.2f, 0.4f, 0.8f, 1.04f, 0.98f, 1.02f, 0.99f, 1f};

		if (af < ani_table.length) {
			aw = sw * ani_table[af];
			ah = sh * ani_table[af];

			af++;
		} else {
			aw = sw;
			ah = sh;
		}
	}

	void updateMsgBox() {

	}

	void updatePlaying() {
		if (iPlayState == 1) {
			iPlayingWait--;
			if (iPlayingWait < 0) {
				resetWaiting();
			}
		} else {
			updateScrollString();
			if (landerPokerOffx > 0) {
				// The landlord's cards slide in 4 pixels per frame; at the end, cards marked with
				// state 2 are set back to 0.
				landerPokerOffx -= 4;
				if (landerPokerOffx <= 0) {
					landerPokerOffx = 0;

					for (int i = 0; i < manager.players[0].pokerList.size(); i++) {
						Poker p = manager.players[0].pokerList.elementAt(i);
						if (p.state == 2) {
							p.state = 0;
						}
					}
				}
			}

			if (manager.currPlayer.type != 1) {
				updateCPU();
			}
		}
	}

	void updatePrizeTask(boolean bGunner) {
		if (!bPrizeTaskFinished) {
			switch (iPrizeTaskIdx) {
				case 0 :
				case 1 :
				case 2 :
				case 3 :
				case 4 :
				case 5 :
				case 6 : {
					if (bGunner && iPrizeTaskValue[iPrizeTaskIdx] > 0) {
						bPrizeTaskFinished = true;
						finishedPrizeTask();
						addEff(103, 0, 0);
					}
					break;
				}
				case 7 :
				{
					if (iGameState >= 3 && manager.players[0].bLander) {
						// 地主底牌中是否有该点数的牌
						for (int i = 51; i < 54; i++) {
							// The pokers array holds the three landlord cards at 51–53; a value
							// shifted right by 2 gives the rank, with four suits per rank.
							if (manager.pokers[i] >> 2 == 12) {
								bPrizeTaskFinished = true;
								finishedPrizeTask();
								addEff(103, 0, 0);
								break;
							}
						}
					}
				}
			}
		}
	}
	
	void updateReady() {
		updateScrollString();
	}

	void updateRecordPoker(Vector<Poker> vt) {
		for (int i = 0; i < vt.size(); i++) {
			Poker p = vt.elementAt(i);
			iPokerPostNum[p.value]++;
		}
	}

	void updateRes() {

	}
	
	void updateRoomInfo()
	{
		
	}
	
	void updateRub() {
		switch (iRubState) {
			case 0 : {
				if (++iRubFrame >= iRubBgColor.length) {
					iRubState = 1;
					iRubFrame = 0;
				}
				break;
			}
			case 1 : {
				iRubHandy -= iRubSpdy;
				// The hand rises with its speed doubling each frame, e.g. 2, 4, 8, and stops at
				// half the screen height.
				if (iRubHandy <= SCREEN_HEIGHT >> 1) {
					iRubHandy = SCREEN_HEIGHT >> 1;
					iRubState = 2;
					iRubFrame = 0;
				} else {
					iRubSpdy <<= 1;
				}
				break;
			}
			case 2 : {
				if (++iRubFrame >= 8) {
					iRubState = 3;
					iRubFrame = 0;
				}
				break;
			}
			case 3 : {
				if (++iRubFrame >= 8) {
					iRubState = 4;
					iRubFrame = 0;
				}
				break;
			}
			case 4 : {
				if (++iRubFrame >= 7) {
					iRubState = 5;
					iRubFrame = 0;
				}
				break;
			}
			case 6 : {
				iRubFrame++;
				if (iRubFrame > 24) {
					landerPokerOffx = 20;

					// Removes the first card with value 13 or idx 52, puts the drawn card in its
					// place marked with state 2 so it slides in, and doubles the call score.
					for (int i = 0; i < manager.players[0].pokerList
							.size(); i++) {
						if (manager.players[0].pokerList.elementAt(i).value == 13 
								|| manager.players[0].pokerList.elementAt(i).idx == 52) {

							manager.players[0].pokerList.removeElementAt(i);

							break;
						}
					}

					manager.iCallScore = setValue(getValue(manager.iCallScore) << 1);
					addEff(6, 0, 0);

					Poker rub = new Poker(rubPoker[iRubIdx]);
					rub.state = 2;
					manager.players[0].pokerList.addElement(rub);
					manager.sortPoker(manager.players[0].pokerList);

					exitRub();
				}
				break;
			}
		}
	}

	void updateScrollString() {
		iStringTipTime++;

		// Scrolls the text once every 80 frames, for four times 24 scaled units; the fee variant
		// waits 1600 frames and moves 5 units per frame.
		if (iStringTipTime > 80) {
			iStringTipTime = 0;
			bUpdateString = true;
			iUpdateStringOffX = 0;
		}

		if (bUpdateString) {
			iUpdateStringOffX--;
			if (iUpdateStringOffX < -getY(24) * 4) {
				bUpdateString = false;
				iUpdateStringOffX = 0;
			}
		}
	}

	void updateShake() {
		if (iShakeState == 1) {
			switch (iShakeTurnCount) {
			case 0:
			case 1:
			case 2:
			case 3:
				iShakeId++;
				if (iShakeId >= strShakeTitle.length) {
					iShakeId = 0;
					iShakeTurnCount++;
				}
				break;
			case 4:
				// Stages 0 to 3 step every frame, stage 4 every second frame and stage 5 every
				// third frame. Each stage lasts one full pass over the titles.
				if ((iLongTime & 1) == 0) {
					iShakeId++;
					if (iShakeId >= strShakeTitle.length) {
						iShakeId = 0;
						iShakeTurnCount++;
					}
				}
				break;
			case 5:
				if (iLongTime % 3 == 0) {
					iShakeId++;
					if (iShakeId >= strShakeTitle.length) {
						iShakeId = 0;
						iShakeTurnCount++;
					}
				}
				break;
			case 6:
				if (iLongTime % 4 == 0) {
					// Stage 6 ends early once the wheel reaches the prize entry. The slow stage
					// below then starts from the prize entry and stops at once.
					if (iShakeId == iGetShakeId) {
						iShakeTurnCount++;
						break;
					}
					iShakeId++;
					if (iShakeId >= strShakeTitle.length) {
						iShakeId = 0;
						iShakeTurnCount++;
					}
				}

				break;
			default:

				// The check runs before any step. The wheel stops on the same entry that stage 6
				// stopped on, or on the first matching entry after the slow steps. The prize is
				// granted once, on the switch to state 2.
				if (iShakeId == iGetShakeId) {
					getRotPrize();
					iShakeState = 2;
					iShakeTurnCount = 0;
					return;
				}
				// Every case above ends with a turn count of at most 7 when it hands over, so this
				// modulus is never zero. The count rises on each step, so each step waits longer:
				// 7 frames, then 8, then 9, and so on, until the wheel lands.
				if (iLongTime % iShakeTurnCount == 0) {
					iShakeId++;
					if (iShakeId >= strShakeTitle.length)
						iShakeId = 0;
					iShakeTurnCount++;
				}
				break;
			}

		} else if (iShakeState == 2) {
			// After landing, the result is held for 21 frames before the state is popped and the
			// game is saved.
			iShakeTurnCount++;
			if (iShakeTurnCount > 20) {
				iShakeState = 0;
				iShakeTurnCount = 0;
				bShaked = true;
				popState();

				if (!bOctoberPrized) {
					initOctoberPrize();
				}

				saveGame();
			}

		} else if (iShakeState == 0) {
			iShakeTurnCount++;
			if (iShakeTurnCount > 10) {
				iShakeState = 3;
				iShakeTurnCount = 0;
			}
		} else if (iShakeState == 3) {
			iShakeTurnCount++;
			if (iShakeTurnCount > 120) {
				iShakeTurnCount = 0;
			}
		}
	}

	void updateShop() {
		if (iShopTab == 2) {
			if (iVipDir == 3) {
				// The offset halves each frame to spring back. Once it is within 8 pixels it snaps
				// to zero and the movement ends.
				iTaskY /= 2;
				if (iTaskY >= -8) {
					iTaskY = 0;
					iVipDir = 0;
				}
			} else if (iVipDir == 4) {
				iTaskY /= 2;
				if (iTaskY <= 8) {
					iTaskY = 0;
					iVipDir = 0;
				}
			} else if (iVipDir == 1) {
				if (iVipIdx < vipInfo.length - 1) {
					// Each frame moves at least 8 pixels. When the slide passes one item width
					// plus the gap, the index changes and the offset resets.
					iTaskY = (int) (iTaskY - Math.max(8.0F,
							(iPointW + iTaskY) / 2.0F));
					if (iTaskY <= -(iPointW + getX(16))) {
						iTaskY = 0;
						iVipDir = 0;
						iVipIdx++;
					}
				} else {
					// 已到最后一项，回弹
					iVipDir = 3;
				}
			} else if (iVipDir == 2) {
				if (iVipIdx > 0) {
					iTaskY = (int) (iTaskY + Math.max(8.0F,
							(iPointW - iTaskY) / 2.0F));
					if (iTaskY >= iPointW + getX(16)) {
						iTaskY = 0;
						iVipDir = 0;
						iVipIdx--;
					}
				} else {
					// 已到第一项，回弹
					iVipDir = 4;
				}
			}
		}
	}

	void updateSignTasKData() {
		for (int i = 0; i < signPackageInfo[iTaskTab].length; i++) {
			// Tasks 0 to 2 depend only on sign-in days. Tasks 3 to 6 also need one exact VIP level
			// each. Finished flags are stored one slot higher than the task. -1 marks a task as
			// ready to claim, and a flag already at 1 is never reset.
			if (i == 0 || i == 1 || i == 2) {
				if (manager.iSignDayNum >= signPackageTaskValue[i]) {
					if (iSignPackageTaskFinished[iTaskTab][i + 1] != 1)
						iSignPackageTaskFinished[iTaskTab][i + 1] = -1;
				}
			} else {
				if (i == 3 && getVipLv() == 1) {
					if (manager.iSignDayNum >= signPackageTaskValue[i]) {
						if (iSignPackageTaskFinished[iTaskTab][i + 1] != 1)
							iSignPackageTaskFinished[iTaskTab][i + 1] = -1;
					}
				} else if (i == 4 && getVipLv() == 3) {
					if (manager.iSignDayNum >= signPackageTaskValue[i]) {
						if (iSignPackageTaskFinished[iTaskTab][i + 1] != 1)
							iSignPackageTaskFinished[iTaskTab][i + 1] = -1;
					}
				} else if (i == 5 && getVipLv() == 5) {
					if (manager.iSignDayNum >= signPackageTaskValue[i]) {
						if (iSignPackageTaskFinished[iTaskTab][i + 1] != 1)
							iSignPackageTaskFinished[iTaskTab][i + 1] = -1;
					}
				} else if (i == 6 && getVipLv() == 6) {
					if (manager.iSignDayNum >= signPackageTaskValue[i]) {
						if (iSignPackageTaskFinished[iTaskTab][i + 1] != 1)
							iSignPackageTaskFinished[iTaskTab][i + 1] = -1;
					}
				}
			}
		}

		return;
	}

	void updateTasKData(boolean bFirman) {

		setTaskData(26, 1, 0);

		setTaskData(27, 1, 0);

		if (bFirman) {
			setTaskData(2, 1, 1);
			cleanTaskData(3, 0, 1);
		} else {
			cleanTaskData(2, 0, 1);

			setTaskData(3, 1, 1);
		}

		// Everything below counts only in room 0.
		if (manager.iRoomIdx != 0)
			return;

		setTaskData(0, 1, 0);

		setTaskData(1, 1, 0);

		setTaskData(2, 1, 0);

		setTaskData(3, 1, 0);

		setTaskData(4, 1, 0);
		if (bFirman) {
			setTaskData(5, 1, 0);

			setTaskData(6, 1, 0);

			cleanTaskData(7, 0, 0);
			cleanTaskData(8, 0, 0);

			setTaskData(9, 1, 0);

			setTaskData(10, 1, 0);
		} else {
			setTaskData(7, 1, 0);

			setTaskData(8, 1, 0);

			cleanTaskData(9, 0, 0);
			cleanTaskData(10, 0, 0);
		}
	}

	/** 按提示序号为当前玩家选出一手牌，返回主牌点数，没有可出的牌返回 -1 */
	int updateTip(int tipIdx) {
		Player currPlayer = manager.currPlayer;
		// 0: 自由出牌 1: 跟上家 2: 跟下家
		int iFollow;
		// The previous player's cards are checked first, so their hand is the one to beat when
		// both neighbours have cards showing.
		if (currPlayer.prePlayer.pokerForViewList.size() > 0) {
			iFollow = 1;
		} else if (currPlayer.nextPlayer.pokerForViewList.size() > 0) {
			iFollow = 2;
		} else {
			iFollow = 0;
		}
		int value;
		if (iFollow == 0) {
			// 依次轮询单张、对子、三张、顺子、连对
			int singleEnd = currPlayer.ptSingle.size();
			int doubleEnd = singleEnd + currPlayer.ptDouble.size();
			int threeEnd = doubleEnd + currPlayer.ptThree.size();
			int linkEnd = threeEnd + currPlayer.ptLink.size();
			int doubleLinkEnd = linkEnd + currPlayer.ptDoubleLink.size();
			if (tipIdx < singleEnd) {
				value = currPlayer.ptSingle.elementAt(tipIdx).value;
				currPlayer.pokerType.value = value;
				currPlayer.pokerType.type = 0;
			} else if (tipIdx < doubleEnd) {
				value = currPlayer.ptDouble.elementAt(tipIdx - singleEnd).value;
				currPlayer.pokerType.value = value;
				currPlayer.pokerType.type = 1;
			} else if (tipIdx < threeEnd) {
				value = currPlayer.ptThree.elementAt(tipIdx - doubleEnd).value;
				currPlayer.pokerType.value = value;
				currPlayer.pokerType.type = 2;
			} else if (tipIdx < linkEnd) {
				value = currPlayer.ptLink.elementAt(tipIdx - threeEnd).value;
				currPlayer.pokerType.value = value;
				currPlayer.pokerType.len = currPlayer.ptLink
						.elementAt(tipIdx - threeEnd).len;
				currPlayer.pokerType.type = 7;
			} else if (tipIdx < doubleLinkEnd) {
				value = currPlayer.ptDoubleLink.elementAt(tipIdx - linkEnd).value;
				currPlayer.pokerType.value = value;
				currPlayer.pokerType.len = currPlayer.ptDoubleLink
						.elementAt(tipIdx - linkEnd).len;
				currPlayer.pokerType.type = 8;
			} else {
				value = -1;
			}
		} else {
			int[] candidates = new int[15];
			int[] kickers = new int[15];
			int lastValue = currPlayer.prePlayer.pokerType.value;
			int lastType = currPlayer.prePlayer.pokerType.type;
			int len = currPlayer.prePlayer.pokerType.len;
			if (iFollow == 2) {
				lastValue = currPlayer.nextPlayer.pokerType.value;
				lastType = currPlayer.nextPlayer.pokerType.type;
				len = currPlayer.nextPlayer.pokerType.len;
			}
			switch (lastType) {
			case 0: { // 单张
				int count = 0;
				for (int k = 0; k < currPlayer.ptSingle.size(); k++) {
					if (currPlayer.ptSingle.elementAt(k).value > lastValue) {
						candidates[count++] = currPlayer.ptSingle.elementAt(k).value;
					}
				}
				for (int k = lastValue + 1; k < 15; k++) {
					if (currPlayer.iCardNum[k] != 0) {
						int j;
						for (j = 0; j < count && k != candidates[j]; j++) {
						}
						if (j == count) {
							candidates[count++] = k;
						}
					}
				}
				if (count > 0) {
					// Tip indices cycle through the candidates, so repeated tips wrap back to the
					// first one.
					value = candidates[tipIdx % count];
					currPlayer.pokerType.value = value;
					currPlayer.pokerType.type = 0;
					return value;
				}
				value = -1;
				break;
			}
			case 1: { // 对子
				int count = 0;
				for (int k = 0; k < currPlayer.ptDouble.size(); k++) {
					if (currPlayer.ptDouble.elementAt(k).value > lastValue) {
						candidates[count++] = currPlayer.ptDouble.elementAt(k).value;
					}
				}
				for (int k = lastValue + 1; k < 15; k++) {
					if (currPlayer.iCardNum[k] > 1) {
						int j;
						for (j = 0; j < count && k != candidates[j]; j++) {
						}
						if (j == count) {
							candidates[count++] = k;
						}
					}
				}
				if (count > 0) {
					value = candidates[tipIdx % count];
					currPlayer.pokerType.value = value;
					currPlayer.pokerType.type = 1;
					return value;
				}
				value = -1;
				break;
			}
			case 2: { // 三张
				int count = 0;
				for (int k = lastValue + 1; k < 15; k++) {
					if (currPlayer.iCardNum[k] == 3) {
						candidates[count++] = k;
					}
				}
				if (count > 0) {
					value = candidates[tipIdx % count];
					currPlayer.pokerType.value = value;
					currPlayer.pokerType.type = 2;
					return value;
				}
				value = -1;
				break;
			}
			case 3: { // 三带一
				int count = 0;
				for (int k = lastValue + 1; k < 15; k++) {
					if (currPlayer.iCardNum[k] == 3) {
						candidates[count++] = k;
					}
				}
				if (count > 0) {
					// 带牌先取单张，再取对子
					int kickCount = 0;
					for (int k = 0; k < 15; k++) {
						if (currPlayer.iCardNum[k] == 1) {
							kickers[kickCount++] = k;
						}
					}
					for (int k = 0; k < 15; k++) {
						if (currPlayer.iCardNum[k] == 2) {
							kickers[kickCount++] = k;
						}
					}
					if (kickCount > 0) {
						// Each tip index picks one pair of triple and kicker. For example, with
						// count 2 and kickCount 3, tipIdx 4 gives n 4, which picks triple
						// candidates[1] with kicker kickers[1]. Larger indices wrap around.
						int n = tipIdx % (count * kickCount);
						value = candidates[n / kickCount];
						int[] withValues = { kickers[n % kickCount] };
						currPlayer.pokerType.value = value;
						currPlayer.pokerType.setWithValues(withValues);
						currPlayer.pokerType.type = 3;
						return value;
					}
				}
				value = -1;
				break;
			}
			case 4: { // 三带二
				int count = 0;
				for (int k = lastValue + 1; k < 15; k++) {
					if (currPlayer.iCardNum[k] == 3) {
						candidates[count++] = k;
					}
				}
				if (count > 0) {
					// 带牌先取对子，再取三张
					int kickCount = 0;
					for (int k = 0; k < 15; k++) {
						if (currPlayer.iCardNum[k] == 2) {
							kickers[kickCount++] = k;
						}
					}
					for (int k = 0; k < 15; k++) {
						if (currPlayer.iCardNum[k] == 3) {
							kickers[kickCount++] = k;
						}
					}
					if (kickCount > 1) {
						// The kicker list holds every pair and every triple, so the chosen triple
						// is in it too. Only kickCount - 1 kickers are offered per triple, and
						// when the chosen kicker is the triple's own rank, the next entry
						// (wrapping) is taken instead.
						int n = tipIdx % ((kickCount - 1) * count);
						value = candidates[n / (kickCount - 1)];
						int pair;
						if (kickers[n % (kickCount - 1)] == value) {
							pair = kickers[(n % (kickCount - 1) + 1) % kickCount];
						} else {
							pair = kickers[n % (kickCount - 1)];
						}
						int[] withValues = { pair, pair };
						currPlayer.pokerType.value = value;
						currPlayer.pokerType.setWithValues(withValues);
						currPlayer.pokerType.type = 4;
						return value;
					}
				}
				value = -1;
				break;
			}
			case 7: { // 顺子
				// 依次记录连续段的长度和最大点数
				int[] runs = new int[4];
				// A straight of length len that tops at lastValue starts at lastValue - len + 1,
				// so a straight that beats it can start no lower than one above that. Point 11 is
				// the highest rank a straight may reach.
				int low = lastValue - len + 2;
				int runIdx = 0;
				int runLen = 0;
				for (int k = 11; k >= low; k--) {
					if (currPlayer.iCardNum[k] > 0) {
						runLen++;
					} else if (runLen >= len) {
						runs[runIdx++] = runLen;
						// The gap is at k, so this run covers k+1 to k+runLen, and its top is k +
						// runLen.
						runs[runIdx++] = runLen + k;
						runLen = 0;
					} else {
						runLen = 0;
					}
				}
				if (runLen >= len) {
					runs[runIdx++] = runLen;
					// A run still open at the end reaches down to low, so its top is low + runLen
					// - 1.
					runs[runIdx++] = low + runLen - 1;
				}
				// A run of length r offers r - len + 1 tops. For example, a run of 7 with len 5
				// gives 3. Only the first two recorded runs are offered, starting with the
				// highest.
				int options1 = runs[0] > 0 ? runs[0] - len + 1 : 0;
				int options2 = runs[2] > 0 ? runs[2] - len + 1 : 0;
				if (options1 > 0) {
					int n = tipIdx % (options2 + options1);
					if (n < options1) {
						value = runs[1] - n;
					} else {
						value = runs[3] - (n - options1);
					}
					currPlayer.pokerType.value = value;
					currPlayer.pokerType.len = len;
					currPlayer.pokerType.type = 7;
					break;
				}
				value = -1;
				break;
			}
			case 8: // 连对
				value = -1;
				if (lastValue < 11) {
					for (int top = lastValue + 1; top <= 11; top++) {
						// The inner loop walks down from top and needs a pair at every rank from
						// top down to top-len+1. The loop keeps going after a match, so the
						// highest top that qualifies is the one kept.
						for (int k = 0; k < len
								&& currPlayer.iCardNum[top - k] > 1; k++) {
							if (k == len - 1) {
								currPlayer.pokerType.value = top;
								currPlayer.pokerType.len = k + 1;
								currPlayer.pokerType.type = 8;
								value = top;
							}
						}
					}
				}
				break;
			case 9: // 飞机
				value = -1;
				if (lastValue < 11) {
					for (int top = lastValue + 1; top <= 11; top++) {
						for (int k = 0; k < len
								&& currPlayer.iCardNum[top - k] > 2; k++) {
							if (k == len - 1) {
								currPlayer.pokerType.value = top;
								currPlayer.pokerType.len = k + 1;
								currPlayer.pokerType.type = 9;
								value = top;
							}
						}
					}
				}
				break;
			case 10: // 飞机带单张
				value = -1;
				// Each triple in the plane needs one single, so the hand must hold at least 4
				// cards per triple; len 2 needs 8 cards.
				if (lastValue < 11 && currPlayer.pokerList.size() >= len << 2) {
					for (int top = lastValue + 1; top <= 11; top++) {
						for (int k = 0; k < len
								&& currPlayer.iCardNum[top - k] > 2; k++) {
							if (k == len - 1) {
								currPlayer.pokerType.value = top;
								currPlayer.pokerType.len = len;
								currPlayer.pokerType.type = 10;
								int[] withValues = new int[currPlayer.pokerType.len];
								int withCount = 0;
								for (int c = 0; c < 15 && withCount < len; c++) {
									if (currPlayer.iCardNum[c] > 0
											&& (c > top || c < top - k || currPlayer.iCardNum[c] == 4)) {
										withValues[withCount++] = c;
									}
								}
								currPlayer.pokerType.setWithValues(withValues);
								value = top;
							}
						}
					}
				}
				break;
			case 11: // 飞机带对子
				value = -1;
				// Each triple in the plane needs one pair, so the hand must hold at least 5 cards
				// per triple.
				if (lastValue < 11 && currPlayer.pokerList.size() >= len * 5) {
					for (int top = lastValue + 1; top <= 11; top++) {
						for (int k = 0; k < len
								&& currPlayer.iCardNum[top - k] > 2; k++) {
							if (k == len - 1) {
								int[] withValues = new int[len << 1];
								int withCount = 0;
								for (int c = 0; c < 15 && withCount < len << 1; c++) {
									if (currPlayer.iCardNum[c] > 1
											&& (c > top || c < top - k)) {
										withValues[withCount++] = c;
										withValues[withCount++] = c;
									}
								}
								// The plane is offered only when enough pairs outside its ranks
								// were found.
								if (withCount == len << 1) {
									currPlayer.pokerType.setWithValues(withValues);
									currPlayer.pokerType.value = top;
									currPlayer.pokerType.len = k + 1;
									currPlayer.pokerType.type = 11;
									value = top;
								}
							}
						}
					}
				}
				break;
			case 12: { // 炸弹
				int count = 0;
				for (int k = lastValue + 1; k < 13; k++) {
					if (currPlayer.iCardNum[k] == 4) {
						candidates[count++] = k;
					}
				}
				if (currPlayer.ptRocket.size() > 0) {
					// 14 marks the rocket in the candidate list and is reported as type 13, not as
					// a bomb.
					candidates[count++] = 14;
				}
				if (count > 0) {
					if (candidates[tipIdx % count] == 14) {
						currPlayer.pokerType.value = 14;
						currPlayer.pokerType.type = 13;
						return 14;
					}
					value = candidates[tipIdx % count];
					currPlayer.pokerType.value = value;
					currPlayer.pokerType.type = 12;
					return value;
				}
				return -1;
			}
			case 13: // 王炸
				return -1;
			default:
				value = -1;
				break;
			}
			// 压不过时用炸弹或王炸
			if (value < 0 && currPlayer.ptBomb.size() > 0) {
				value = currPlayer.ptBomb.elementAt(0).value;
				currPlayer.pokerType.value = value;
				currPlayer.pokerType.type = 12;
			} else if (value < 0 && currPlayer.ptRocket.size() > 0) {
				currPlayer.pokerType.value = 14;
				currPlayer.pokerType.type = 13;
				value = 14;
			} else if (value < 0) {
				for (int k = 0; k < 13; k++) {
					if (currPlayer.iCardNum[k] == 4) {
						currPlayer.pokerType.value = k;
						currPlayer.pokerType.type = 12;
						return k;
					}
				}
				return value;
			}
		}
		return value;
	}

	void updateTipBox() {
		iTipTime--;
		if (iTipTime <= 0) {
			bShowTip = false;
			iTipTime = 0;
			iTipY = 0;
		} else if (iTipTime < 4) {
			// The box slides in 12 pixels per frame up to 48. In its last three frames it halves
			// back toward zero.
			iTipY /= 2;
		} else if (iTipY < 48) {
			iTipY += 12;
			if (iTipY > 48) {
				iTipY = 48;
			}
		}
	}
	
	void updateToEnd() {
		iEndTime --;
		if( iEndTime < 0 ) {
			Player p = manager.players[0];
			// The player wins when their side matches the winning side: they are the lander and
			// the lander won, or they are not the lander and the lander lost.
			boolean bWin =  bLanderWin&&p.bLander||!bLanderWin&&!p.bLander;
			
			// 测试时, 双开总是胜利
			if( manager.iRoomIdx == 1 && bDoubleTest) {
				bWin = true;
			}
			
			
			// 每日首胜
			if( bWin && manager.bDayFirstWin  ) {	
				manager.bDayFirstWin = false;
				saveGame();
				initLuckGift();
			// 赢了, 才领地主翻倍
			}else if( manager.iRoomIdx == 0 && manager.iSubRoomIdx>1 && 
				(bLanderWin && p.bLander || !bLanderWin && !p.bLander) 
				// 牌倍>=12才出翻倍
				&& getValue(manager.iCallScore)>=12  ) {
				// Stake for the doubling guess. For example, call score 12 and points 3 give 36
				// for a farmer and 72 for the lander.
				int iCoin = getValue(manager.iCallScore) 
						* getValue(manager.iPoints)
						* ( p.bLander ? 2 : 1 );

				initGuess( iCoin );
			}else {
				initEnd();
			}
		}
	}
	
	// 更新上部提示消息列表
	void updateTopTip() {
		if( vNote.size()<=0  ) return;
		if( iTopTipTime>0 ) return;
		iTopWaitTime ++;
		// A new tip appears only after more than 40 idle updates with no tip showing.
		if( iTopWaitTime<=40 ) return;
		iTopWaitTime = 0;
		// The note is only read here and stays at the head of vNote.
		currTopTip = vNote.elementAt(0);
		iTopTipTime = 80;
		if( topTipEff == null ) {
			topTipEff = new short[2][3];
		}
		resetTopEff( 0 );
		resetTopEff( 1 );
	}
	
	
	void useItem( int iType, int iNum ) {
		// No bounds check is made here, so callers must confirm the count first.
		manager.iItemNum[iType] -= iNum;
		manager.iUseItemNum[iType] += iNum;
	}
	boolean useItem( int iType ) {
		useItem( iType, 1 );
		return true;
	}
	
	void useRandomCard(int iNum) {
		if( iNum == 1 ) {
			if( getValue(manager.iItemNum[7]) >= 1 ) {
				useItem( 7, 1);
				int iCoin = 13888 + getRand(4000);
				String msg = "获得金币"+iCoin;
				addCoin( iCoin );
				addCoinEff( iCoin );
				showTip( msg, 20);
			}else {
				initMsgBox( "贵族卡不足, 请前往商城购买！"
						, "贵族卡不足", 8 );
			}
		}else if( iNum == 10 ) {
			int vipLv = getVipLv();
			// Indexed by VIP level, so the level must be 0 to 8. For example, level 7 pays 8 cards
			// for a ten-draw.
			int[] iPrice = new int[]{10,10,10,10,9,9,9,8,8,};
			int iPrice2buy = iPrice[vipLv];
			if( getValue(manager.iItemNum[7]) >= iPrice2buy ) {
				useItem( 7, iPrice2buy);
				int iCoin = 250000 + getRand(80000);
				String msg = "获得金币"+iCoin;
				addCoin( iCoin );
				addCoinEff( iCoin );
				showTip( msg, 20);
			}else {
				initMsgBox( "贵族卡不足, 请前往商城购买！"
						, "贵族卡不足", 8 );
			}
		}
	}
	
	// 获得VIP奖励
	void vipPayOk() {
		int vipLv = getVipLv();
		if( vipLv > 0 ) {
			// Only paying VIP levels use up a VIP buy count.
			manager.iVipBuyCount --;
		}
		switch( vipLv ) {
		case 0: {
			addItem( 6, 1 );
			addItem( 7, 1);
			info = "金币+4万 、中级门票+1 贵族卡+1";
		} break;
		case 1:
		case 2: {
			addItem( 6, 1 );
			addItem( 7, 1);
			info = "金币+4万 、中级门票+1 贵族卡+1";
		} break;
		case 3: {
			addItem( 6, 1 );
			addItem( 7, 1);
			info = "金币+4万 、中级门票+1 贵族卡+1";
		} break;
		case 4: {
			addItem( 6, 1 );
			addItem( 7, 2);
			info = "金币+4万 、中级门票+1 贵族卡+2";
		} break;
		case 5: {
			addItem( 6, 1 );
			addItem( 7, 3);
			info = "金币+4万 、中级门票+1 贵族卡+3";
		} break;
		case 6:
		case 7:
		case 8: {
			addItem( 6, 1 );
			addItem( 7, 4);
			info = "金币+4万 、中级门票+1 贵族卡+4";
		} break;
		}
		
		iBuyRecord[1][iPayIdx] += 40000;
		addCoin( 40000 );
	}
}
