package com.belsanex.landlords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.landlords.quanmin.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The player's own things: shop, profile, sign-in and its packages, phone credit, tasks, the wheel, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class AccountJobsTest implements Const {
	CardTable table;
	GameView view;
	ManagerPlayer manager;

	@Before
	public void setUp() throws Exception {
		table = new CardTable().start();
		view = table.view;
		manager = view.manager;
		assertTrue(table.until(GS_MENU, 60));
		table.frames(1);
		view.iMenuState = 1;
	}

	@After
	public void tearDown() {
		SFCommonSDKInterface.setPaid(false);
		table.stop();
	}

	int coins() {
		return GameView.getValue(manager.iCoin);
	}

	@Test
	public void theShopGrantsNothingWhenThePaymentFails() throws Exception {
		view.iMenuCursor = 1;
		view.touchUpMenu();
		assertEquals(GS_SHOP, view.iGameState);
		int before = coins();
		view.iShopPressIdx = 0; // 35000 coins
		view.touchUpShop();
		assertEquals(before, coins());
		// only a paid purchase grants them
		SFCommonSDKInterface.setPaid(true);
		view.iShopPressIdx = 0;
		view.touchUpShop();
		assertEquals(before + 35000, coins());
	}

	@Test
	public void profileNameSexAndSystemHead() throws Exception {
		view.iMenuCursor = 6;
		view.touchUpMenu();
		assertTrue(GameActivity.bShowUserInfo);
		String name = manager.players[0].name.substring(0, 6); // names are kept to 6 characters
		EditText nick = (EditText) table.activity.findViewById(R.id.et_nick_name);
		nick.setText("客服小王");
		table.activity.findViewById(R.id.radio_woman).performClick();
		table.activity.findViewById(R.id.btn_close).performClick();
		assertEquals(name, manager.players[0].name);
		assertTrue(view.strMsg.startsWith("名字中包含禁止信息"));
		assertEquals(1, manager.players[0].iSex);
		view.bShowMsgBox = false;

		table.activity.showUserInfo();
		nick.setText("小 明");
		table.activity.findViewById(R.id.btn_close).performClick();
		assertEquals("小明", manager.players[0].name);

		// a system head: picked on its screen, uploaded, taken when the server answers
		table.activity.showUserInfo();
		table.activity.findViewById(R.id.btn_system_head).performClick();
		assertEquals(GS_SELECT_HEAD, view.iGameState);
		table.frames(1);
		view.iTouchX = (int) ((GameView.SCREEN_WIDTH - view.imgHead[0].getWidth() * 4) / 5 * 4 + view.imgHead[0].getWidth() * 3.5f);
		view.iTouchY = (int) (GameView.getY(74) + (GameView.SCREEN_HEIGHT - GameView.getY(74) - view.imgHead[0].getHeight() * 2) / 3
				+ view.imgHead[0].getHeight() / 2);
		view.touchDownSelectHead();
		assertEquals(3, view.iSelectIdx);
		table.tap(view.btnBack);
		table.frames(1);
		assertEquals(3, manager.players[0].iHeadIdx);
	}

	@Test
	public void signInGivesTheDaysCoins() throws Exception {
		view.iMenuCursor = 0;
		view.touchUpMenu();
		assertEquals(GS_SIGN, view.iGameState);
		table.frames(1);
		assertEquals(15, view.currCmd);
		int before = coins();
		view.btnSignDwon = true;
		view.touchUpSign();
		assertEquals(before + 1000, coins());
	}

	@Test
	public void phoneCreditFromASignPackageIsExchanged() throws Exception {
		view.initSign();
		table.frames(1);
		// fourteen days signed in: the third package (4000 coins and 50 yuan of phone credit) is claimed from the server
		manager.iSignDayNum = 14;
		view.initSignPackage();
		int before = coins();
		view.iShopPressIdx = 2;
		view.iTouchX = GameView.SCREEN_WIDTH / 2; // released on the package, not on the back button
		view.iTouchY = GameView.SCREEN_HEIGHT / 2;
		view.touchUpSignPackage();
		assertTrue(view.netDialog.isShowing()); // other taps wait for the reply, which pays this package
		table.settle();
		assertEquals(19, view.currCmd);
		assertEquals(before + 4000, coins());

		// the bag asks for the balance, then the exchange takes it
		view.initBag();
		table.frames(1);
		assertEquals(500, view.iBagCharges);
		GameActivity a = table.activity;
		a.showExchange();
		GameView.strUserAgreement = null; // not fetched yet
		a.findViewById(R.id.text_user_rules).performClick();
		table.frames(1);
		Dialog rules = ShadowDialog.getLatestDialog();
		assertNotNull(rules);
		assertTrue(((TextView) rules.findViewById(R.id.text_details)).getText().length() > 10);
		a.findViewById(R.id.btn_exchange).performClick(); // rules not agreed yet
		assertEquals(9, view.currCmd);
		((CheckBox) a.findViewById(R.id.checkBox_user_rules)).setChecked(true);
		for (int id : new int[] { R.id.et_tel_0, R.id.et_tel_1 }) {
			EditText tel = (EditText) a.findViewById(id);
			tel.setText("13800138000");
			tel.onEditorAction(EditorInfo.IME_ACTION_DONE);
		}
		a.findViewById(R.id.btn_exchange).performClick();
		table.frames(1);
		assertEquals(10, view.currCmd);
		assertEquals(0, view.iBagCharges);
		assertEquals("兑换成功", view.strMsgTitle);
	}

	@Test
	public void festivalTasksComeWithStartAndTasks() throws Exception {
		// a save from a day with one festival task; the server now lists two, and both are saved
		view.iFestivalTaskValue = new int[1][27];
		view.iMenuState = 0;
		view.btnStart.bHighLight = true;
		view.touchUpMenu();
		table.settle();
		assertEquals(16, view.currCmd);
		assertEquals(2, view.iFestivalTaskNum);
		assertTrue(view.saveGame(new DataOutputStream(new ByteArrayOutputStream())));
		view.bShowMsgBox = false;
		view.initTask();
		table.settle();
		assertEquals(17, view.currCmd);
		assertEquals(2, view.iFestivalTaskNum);
		// three games played: the first task pays here; VIP experience at its top gives the top level
		view.iFestivalTaskValue[0][0] = 3;
		manager.iVipScore = 128000;
		view.iTaskTab = 1;
		view.iShopPressIdx = 3;
		view.iTouchX = GameView.SCREEN_WIDTH / 2;
		view.iTouchY = GameView.SCREEN_HEIGHT / 2;
		view.touchUpTask();
		assertEquals(1, view.isFestivalFinished[0]);
		assertEquals(8, manager.iVip);
		// the first task's time is over; ten wins done in the second, which pays phone credit, so it
		// is claimed from the server
		view.hashMap.put(101, 0L);
		view.iFestivalTaskValue[1][9] = 10;
		view.iShopPressIdx = 3 + 1;
		view.touchUpTask();
		table.settle();
		assertEquals(20, view.currCmd);
		assertEquals(1, view.isFestivalFinished[1]);
	}

	@Test
	public void theWheelGivesThePrizeItStopsOn() throws Exception {
		view.initShake();
		table.frames(1);
		int before = coins();
		table.tap(view.btnTakeCoin);
		for (int i = 0; i < 400 && view.iShakeState == 1; i++) {
			table.frames(1);
		}
		assertEquals(2, view.iShakeState);
		String prize = view.tipMsg;
		if (prize.startsWith("金币+")) {
			assertEquals(before + Integer.parseInt(prize.substring(3)), coins());
		} else {
			assertEquals(before, coins());
		}
	}

	@Test
	public void leavingAndRestartingKeepsCoinsAndSettings() throws Exception {
		view.addCoin(1234);
		int coins = coins();
		view.setVolumn(0.3f, 0);
		table.controller.pause().stop().destroy();
		GameView.iVolumn = 1f;

		CardTable again = new CardTable().start(false);
		try {
			assertEquals(coins, GameView.getValue(again.view.manager.iCoin));
			assertEquals(0.3f, GameView.iVolumn, 0.01f);
			assertFalse(again.view.bErrorloadCoin);
		} finally {
			again.stop();
		}
	}
}
