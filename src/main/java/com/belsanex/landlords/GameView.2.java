package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Vector;

/**
 * Surface view for the game screen.
 */
@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Const, Runnable {

	boolean bShowNotBig;
	// -----------介绍条
	int iTopTipTime; // 提示时间
	int iTopWaitTime;
	int[] tipColor;
	int tipTime;
	String currTopTip;
	// -----------选牌控制
	boolean bMoveSelect;
	/**
	 * Vector locks each single call, but iterating while another call modifies it still needs an
	 * outer lock on the vector.
	 */
	Vector<Poker> selectV;
	// -----------结束界面
	int iEndTime;
	Bitmap[] imgEnd;
	Bitmap[] imgBodyEnd;
	NinePatch npMsgBox;
	/**
	 * Only the array reference is final; its elements can still be rewritten after construction.
	 */
	final int[] imgEndId;
	final int[] imgBodyEndId;
	UIButton btnAgain, btnCancel, btnYes, btnRebirth, btnTakeCoin;
	NinePatch npEndTop;
	// --------------猜牌界面
	int iGuessFrame, iGuessStar, iGuessType;
	int[] iGuessPoker, imgGuessId;
	Bitmap[] imgGuess;
	NinePatch npStarBg;
	ImgEff[] starEff;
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
	byte iSelectIdx;
	boolean bUpdateHead;
	Player pInfo;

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
	int[][] iUserPayCount;
	final byte USER_GO_SHOP;
	final byte USER_BUY_COIN;
	final byte USER_CONFIRM_BUY;
	final byte UEER_BUY_SUPER_ITEM;
	String[] NET_INFO;

	int retryCount;
	int iResponseCode;
	String httpUrl, httpRequestString;
	int iNetCode;
	boolean bConnecting, bHttpConnecting;
	ProgressDialog netDialog;
	String strNetWait;

	// -----------------游戏线程
	Context ctx;
	Thread imgThread;
	SurfaceHolder sfh;
	ManagerPlayer manager;
	boolean bGameRunning;

}
