package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.belsanex.a.a.p.APaymentResult;
import com.belsanex.a.a.p.IPaymentResultListener;
import com.belsanex.downloader.FileDownloader;
import com.belsanex.landlords.quanmin.R;
import java.io.File;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

/**
 * A single surface view that holds the menus, shop, sign-in, tasks, rooms and table for the whole
 * game. It draws on its own thread, which is why it implements Runnable, and it receives surface
 * lifecycle events through SurfaceHolder.Callback.
 */
@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Const, Runnable {

	/**
	 * These statics are written by every constructor call, so the most recently created view sets
	 * the screen size that all code reading them sees.
	 */
	static int SCREEN_HEIGHT;
	static int SCREEN_WIDTH;
	/**
	 * This is reseeded from the clock each time a view is built, so two views created in the same
	 * millisecond share one random sequence.
	 */
	static Random random = null;

	Paint mPaint = null;

	Handler handler = null;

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
				R.drawable.nil, R.drawable.nil, com.cdgl.game.qwgl.R.drawable.gc_center_recharge,
				com.cdgl.game.qwgl.R.drawable.gc_center_safely, R.drawable.nil, R.drawable.nil, R.drawable.nil,
				R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil, R.drawable.nil,
				R.drawable.nil, R.drawable.straight10, R.drawable.straight11, R.drawable.nil, R.drawable.nil,
				R.drawable.nil, R.drawable.nil, com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_btn_grey_normal,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_btn_grey_pressed,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_dotted_line,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_import_box,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_loading,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_orange_bg,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_btn_green_pressed, R.drawable.nil, R.drawable.nil,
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
		imgEffCoinsId = new int[] { com.cdgl.game.qwgl.R.drawable.gc_alipay_icon,
				com.cdgl.game.qwgl.R.drawable.gc_anim_title, com.cdgl.game.qwgl.R.drawable.gc_arrow_big,
				com.cdgl.game.qwgl.R.drawable.gc_arrow_little, com.cdgl.game.qwgl.R.drawable.gc_arrow_text,
				com.cdgl.game.qwgl.R.drawable.gc_center_about, com.cdgl.game.qwgl.R.drawable.gc_center_edit,
				com.cdgl.game.qwgl.R.drawable.gc_center_gameshare, com.cdgl.game.qwgl.R.drawable.gc_center_help,
				com.cdgl.game.qwgl.R.drawable.gc_center_look, com.cdgl.game.qwgl.R.drawable.gc_animation_and,
				com.cdgl.game.qwgl.R.drawable.gc_animation_cmcc, com.cdgl.game.qwgl.R.drawable.gc_animation_game };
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
		imgGameId = new int[] { com.cdgl.game.qwgl.R.drawable.gc_icon_shrink, com.cdgl.game.qwgl.R.drawable.gc_logo_cmcc,
				com.cdgl.game.qwgl.R.drawable.gc_start_login, R.drawable.nil, R.drawable.nil, R.drawable.nil,
				R.drawable.game6, R.drawable.game7, R.drawable.game8, R.drawable.nil, R.drawable.nil,
				com.cdgl.game.qwgl.R.drawable.gc_member_yellow, com.cdgl.game.qwgl.R.drawable.gc_more_game,
				com.cdgl.game.qwgl.R.drawable.gc_notification_icon,
				com.cdgl.game.qwgl.R.drawable.gc_online_service_logo, com.cdgl.game.qwgl.R.drawable.gc_pay_checked,
				com.cdgl.game.qwgl.R.drawable.gc_pay_unchecked, com.cdgl.game.qwgl.R.drawable.gc_recommend_flow_one,
				com.cdgl.game.qwgl.R.drawable.gc_start_cmcc, com.cdgl.game.qwgl.R.drawable.gc_start_game,
				com.cdgl.game.qwgl.R.drawable.gc_start_logo, com.cdgl.game.qwgl.R.drawable.gc_startview_bg_land,
				com.cdgl.game.qwgl.R.drawable.gc_startview_bg_port, com.cdgl.game.qwgl.R.drawable.gc_step_focused,
				com.cdgl.game.qwgl.R.drawable.gc_step_unfocus, com.cdgl.game.qwgl.R.drawable.gc_title_arrow,
				com.cdgl.game.qwgl.R.drawable.gc_title_exit, R.drawable.nil, R.drawable.nil, R.drawable.nil,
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
				com.cdgl.game.qwgl.R.drawable.gc_member_green, com.cdgl.game.qwgl.R.drawable.gc_title_logo,
				com.cdgl.game.qwgl.R.drawable.gc_toast_tip_horizontal,
				com.cdgl.game.qwgl.R.drawable.gc_toast_tip_vertical, com.cdgl.game.qwgl.R.drawable.gc_user_center,
				com.cdgl.game.qwgl.R.drawable.gc_window, com.cdgl.game.qwgl.R.drawable.ic_launcher,
				com.cdgl.game.qwgl.R.drawable.opening_sound, com.cdgl.game.qwgl.R.drawable.reswait,
				com.cdgl.game.qwgl.R.drawable.umeng_common_gradient_green,
				com.cdgl.game.qwgl.R.drawable.umeng_common_gradient_orange,
				com.cdgl.game.qwgl.R.drawable.umeng_common_gradient_red, com.cdgl.game.qwgl.R.drawable.webview_bg,
				com.cdgl.game.qwgl.R.drawable.l_alert_dialog_drawable0,
				com.cdgl.game.qwgl.R.drawable.l_alert_dialog_drawable1, com.cdgl.game.qwgl.R.drawable.gc_and_icon,
				com.cdgl.game.qwgl.R.drawable.gc_bank_icon, com.cdgl.game.qwgl.R.drawable.gc_compact_close,
				com.cdgl.game.qwgl.R.drawable.gc_icon_rightextend, com.cdgl.game.qwgl.R.drawable.gc_mo9_icon,
				com.cdgl.game.qwgl.R.drawable.gc_padview_cmss_migu_logo,
				com.cdgl.game.qwgl.R.drawable.gc_padview_one_icon, com.cdgl.game.qwgl.R.drawable.gc_padview_pad_ic,
				com.cdgl.game.qwgl.R.drawable.gc_padview_two_icon,
				com.cdgl.game.qwgl.R.drawable.ic_richpush_actionbar_back,
				com.cdgl.game.qwgl.R.drawable.ic_richpush_actionbar_divider,
				com.cdgl.game.qwgl.R.drawable.richpush_btn_selector, R.drawable.game30_06, R.drawable.game30_07,
				R.drawable.game30_08, R.drawable.game30_09, R.drawable.game30_10, R.drawable.game30_11,
				R.drawable.game30_12, R.drawable.game30_13, R.drawable.game43_01, R.drawable.game43_02,
				R.drawable.game43_03, R.drawable.game43_04, R.drawable.game43_05, R.drawable.game43_06,
				R.drawable.game43_07, R.drawable.game43_08, R.drawable.game43_09, R.drawable.game43_10,
				R.drawable.game43_11, R.drawable.game43_12, R.drawable.game43_13, R.drawable.game44_01,
				R.drawable.game44_02, R.drawable.game44_03, R.drawable.game44_04, R.drawable.game44_05,
				R.drawable.game44_06, R.drawable.game44_07, R.drawable.game44_08, R.drawable.game44_09,
				R.drawable.game44_10, R.drawable.game44_11, R.drawable.game44_12, R.drawable.game44_13,
				R.drawable.game45_01, R.drawable.game45_02, R.drawable.game45_03, R.drawable.game45_04,
				com.cdgl.game.qwgl.R.drawable.gc_payment_icon, com.cdgl.game.qwgl.R.drawable.gc_phonenumber_icon,
				com.cdgl.game.qwgl.R.drawable.gc_piccode, com.cdgl.game.qwgl.R.drawable.gc_piccode_refresh,
				com.cdgl.game.qwgl.R.drawable.gc_recharge_sale, com.cdgl.game.qwgl.R.drawable.gc_recommend_flow_third,
				com.cdgl.game.qwgl.R.drawable.gc_recommend_flow_two, com.cdgl.game.qwgl.R.drawable.gc_recommend_hall,
				com.cdgl.game.qwgl.R.drawable.gc_share_qq, com.cdgl.game.qwgl.R.drawable.gc_share_sina,
				com.cdgl.game.qwgl.R.drawable.gc_share_sms, com.cdgl.game.qwgl.R.drawable.gc_share_weixin_timeline,
				com.cdgl.game.qwgl.R.drawable.gc_share_weixinfriend, com.cdgl.game.qwgl.R.drawable.gc_sound_off,
				com.cdgl.game.qwgl.R.drawable.gc_sound_on };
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
		imgEndId = new int[] { com.cdgl.game.qwgl.R.drawable.gc_center_save,
				com.cdgl.game.qwgl.R.drawable.gc_center_transaction_details,
				com.cdgl.game.qwgl.R.drawable.gc_common_problem_search, com.cdgl.game.qwgl.R.drawable.gc_compact_logo,
				com.cdgl.game.qwgl.R.drawable.gc_contract_press, com.cdgl.game.qwgl.R.drawable.gc_default_icon,
				com.cdgl.game.qwgl.R.drawable.gc_drag_hide, com.cdgl.game.qwgl.R.drawable.gc_edit_del,
				com.cdgl.game.qwgl.R.drawable.gc_exit_share, com.cdgl.game.qwgl.R.drawable.gc_game_service_tel };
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
		imgBagId = new int[] { com.cdgl.game.qwgl.R.drawable.egame_sdk_btn_green_selector,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_btn_grey_selector,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_egame_logo,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_icon_arrow_right,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_icon_pay_alipay,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_icon_pay_more,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_icon_pay_phone,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_list_item_selector,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_btn_close_normal,
				com.cdgl.game.qwgl.R.drawable.egame_sdk_popup_btn_close_pressed };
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

	public final String BASE_DIR = "Sonnenblume";

//  下载---------------------------------------------------------------------

	final String[] strSoundEff = { "声音效果包", "出牌动画包", "824 KB", "1652 KB" };
	// 资源大小
	final long[] resSize = {823423,1628127};
	/**
	 * There is one flag per resource pack: index 0 is sound and index 1 is images, matching
	 * downDir, loader and iDownloadIdx.
	 */
	boolean[] bDownloading = new boolean[2];
	String[] strOldResName = { "bomb0", "bomb1", "bomb2", "bomb3", "bomb4",
			"bomb5", "bomb6", "bomb7", "bomb8", "bomb9", };
	// 重复下载次数（下载失败）------------------------
	int[] iDownTryCount = { 3, 3 };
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

	/**
	 * This is a state stack with a fixed depth of 10. top is the next free slot, so pushing more
	 * than 10 states without popping goes past the end.
	 */
	private byte[] iStateStack = new byte[10];
	private int top = 0;

	final int TEXT_SIZE = 24;
	final int TEXT_TITLE_SIZE = 36;

	int TEXT_OFFSET = 3;

	final int RUN_TIME = 50;
	/**
	 * This is 50 / 25 = 2.
	 */
	final int RUN_PRE = RUN_TIME / 25;

	boolean bPlayerPost = false;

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
	Bitmap[] imgLoad = null;
	/**
	 * This is the number of steps the load progress counts to.
	 */
	final byte PROGRESS_MAX = 32;
	int[] imgLoadId = { R.drawable.l0, R.drawable.l1, R.drawable.l2, };

	Bitmap imglogo = null;  
	int iLogoFrame = 0;

	NinePatch npButton0 = null;
	NinePatch npButton0_no = null;
	NinePatch npButton_high = null;

	Bitmap[] imgTime = null;
	int[] imgTimeId = { R.drawable.t0, R.drawable.t1, R.drawable.t2,
			R.drawable.t3, R.drawable.t4, R.drawable.t5, R.drawable.t6,
			R.drawable.t7, R.drawable.t8, R.drawable.t9, R.drawable.t10,
			R.drawable.t11 };
 
	Bitmap imgBg = null;
	Bitmap imgFastStart = null;
	Bitmap imgStart = null;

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
			com.cdgl.game.qwgl.R.drawable.btn_exit,
			com.cdgl.game.qwgl.R.drawable.gc_icon,R.drawable.nil,R.drawable.vip,

	};

	Bitmap[] imgUi = null;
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
			R.drawable.ui59, R.drawable.ui60, R.drawable.ui61, com.cdgl.game.qwgl.R.drawable.gc_gamehall,
			R.drawable.ui63, R.drawable.ui64, R.drawable.ui65, R.drawable.ui66, R.drawable.ui67, R.drawable.ui68,
			R.drawable.nil, R.drawable.ui70, R.drawable.ui71, R.drawable.ui72, R.drawable.ui73, R.drawable.ui74,
			R.drawable.ui75, com.cdgl.game.qwgl.R.drawable.gc_center_online_service, R.drawable.uninvalid,
			com.cdgl.game.qwgl.R.drawable.btn_exit_pre, R.drawable.unagree, R.drawable.protone, R.drawable.prottwo,
			R.drawable.ui82 };
		
	UIButton btnStart = null;
	UIButton btnFastStart = null;
	UIButton btnDownload = null;
	UIButton btnMore = null;
	UIButton btnMore1 = null;
	UIButton btnMore2 = null;

	int iMenuCursor = -1;
	int iMenuState = 0;
	
	boolean bShowPrizeTip = false;

	final byte NOTE_NULL = 0;
	final byte NOTE_SHOW = 1;
	final byte NOTE_HIDE = 2;

	String strNote = "欢迎来到这里，你可以战群雄，争荣誉，名扬四海。立即点击开始游戏，进入游戏吧！";

//------------公告------------------------------------------------------------
	Vector<String> noteList = new Vector<String>();
	byte iNoteState = NOTE_NULL;
	int iNoteIdx = 0;
	int iNoteTipTime = 0;
	long iNoteCurrTime = 0;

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
	int[][] roomValues = {
			{ 100, 200, 20 },
			{ 3000, 3000, 0 },
			{ 500, 30000,  20},
			{ 3000, 240000, 6000 },
			{ 300, 6000,  360},
	};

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
			com.cdgl.game.qwgl.R.drawable.gc_icon_extend,
			R.drawable.opbg,
			R.drawable.opsound,
			R.drawable.opeff,
	};

	Bitmap[] imgRoom = null;
	int[] imgRoomId = {
			R.drawable.room0, R.drawable.room1, R.drawable.room2,
			R.drawable.room3, R.drawable.room4, R.drawable.room5,
			R.drawable.room6,R.drawable.room11,R.drawable.room12,
			R.drawable.room13,R.drawable.room14,R.drawable.room15,
			R.drawable.room16,R.drawable.room001,R.drawable.room002
	};

	int iRoomIdx = -1;

	NinePatch npMenuBg = null;
	NinePatch npStartBg = null;
	NinePatch npNoteBg = null;
	NinePatch npRoomHigh = null;
	NinePatch npRoomBg = null;
	NinePatch npRoomItemBg = null;
	NinePatch npMenuInfoBg = null;

	float BTN_HEIGHT = 48;

	int iRoomX = 0;
	int iRoomMaxW = 0;
	int iRoomViewW = 0;

	/**
	 * Six entries, one for each of the ROOM_NUM (6) rooms.
	 */
	byte[] imgRoomIdIdx = {1,2,3,4,5,6};

	boolean bUpdateNote = false;
	int iPreNoteIdx = -1;
	int iUpdateNoteOffY = 0;
	int hostIdx = 0;

	Bitmap[] imgSuperGift = null;
	int[] imgSuperGiftId = { R.drawable.supergift };
	boolean bSuperPrizeHigh = false;
	boolean bInitLuckGiftFromEnd = false;
	Bitmap[] imgLuckGift = null;
	int[] imgLuckGiftId = { R.drawable.luck };
	boolean bLuckPrizeHigh = false;
	Bitmap[] imgOctoberPrize = null;
	int[] imgOctoberPrizeId = { R.drawable.pbg };
	boolean bOctoberPrizeHigh = false;

	int iSnowIdx = 0;
	ImgEff[] snowList = null;
	/**
	 * This sets the length used for the snow effect list.
	 */
	final byte SNOW_NUM = 50;
	long iSnowTime = 0;

	int iRotOpen = 1;
	/**
	 * These are ten weights, one per shake prize slot, and they sum to 5*150 + 100 + 50 + 50 + 49
	 * + 1 = 1000. Changing one without rebalancing changes that total.
	 */
	int[] iRotPr = { 150, 150, 150, 150, 150, 100, 50, 50, 49, 1 };
	int iChargeOpen = 0;
	int iChargePr = 30;
	int iLoginOpen = 0;
	int iLoginPr = 500;
	int iShowNotice = 0;
	String strNotice = "";
	boolean bShowNotice = true;

	int iShakeCount = 1;
	int iShakePay = 0;
	int iShakeId = 0;
	int iShakeTurnCount = 0;
	/**
	 * This is a 3x4 grid of prize slot numbers 0 to 9 that run around the edge. A value of -1
	 * marks the two empty inner cells.
	 */
	byte[][] iShakeIdx = { { 0, 1, 2, 3 }, { 9, -1, -1, 4 }, { 8, 7, 6, 5 } };
	/**
	 * There is one image index per prize slot, in slot order 0 to 9, and the same order is used by
	 * strShakeTitle and iRotPr.
	 */
	byte[] iShakeImgId = { 0, 15, 1, 2, 5, 3, 14, 4, 16, 6 };
	String[] strShakeTitle = { "1000", "闪光1天", "3000", "5000", "记牌器1天",
			"10000", "VIP3天", "20000", "记牌器3天", "100000" };
	Bitmap[] imgShake = null;
	int[] imgShakeId = { R.drawable.s0, R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5,
			R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10, R.drawable.s11,
			R.drawable.s12, R.drawable.s13, R.drawable.s14, R.drawable.s15, R.drawable.s16 };
	/**
	 * The SS_* values are the states of the shake sequence. iShakeState holds one of them.
	 */
	final byte SS_PRESS = 0;
	final byte SS_TURN = 1;
	final byte SS_GET = 2;
	final byte SS_AUTO = 3;
	int iShakeState = 0;
	boolean bShaked = false;
	boolean bOctoberPrized = false;

	Bitmap[] imgSubRoom = null;
	NinePatch npRoomSubBg = null;
	NinePatch npRoomSubItemBg = null;
	NinePatch npRoomSubBg_high = null;
	int[] imgSubRoomId = { R.drawable.rsub0, R.drawable.rsub1, R.drawable.rsub2, R.drawable.rsub3,
			R.drawable.rsub4, R.drawable.rsub5, R.drawable.rsub6, R.drawable.rsub7, R.drawable.rsub8,
			R.drawable.rsub9, R.drawable.rsub10 };
	/**
	 * The last row has two values while the others have three, so code that reads the third column
	 * must check the row length.
	 */
	int[][] iCoinRoom = { { 100, 200, 10000 }, { 500, 6000, 80000 }, { 1000, 50000, 250000 }, { 3000, 200000 } };
	int[][] iDoubleRoom = { { 3000, 3000, 6000 }, { 8000, 60000, 16000 }, { 21000, 21000, 1100 },
			{ 201000, 201000, 2000 } };
	String strRoomRules = null;

}
