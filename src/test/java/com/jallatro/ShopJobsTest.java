package com.jallatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.scene.Button2;

import cn.cmgame.billing.api.GameInterface;

import com.jallatro.combat.GunUpgrader;
import com.jallatro.combat.UserData;
import com.jallatro.config.GameManager;
import com.jallatro.pay.PayManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.IntPrefs;
import com.jallatro.ui.dialog.AutoPayDialog;
import com.jallatro.ui.dialog.GunBuyScreen;
import com.jallatro.ui.dialog.LoginRewardScreen;
import com.jallatro.ui.dialog.LuckyDrawDialog;
import com.jallatro.ui.dialog.StarCountScreen;
import com.jallatro.ui.dialog.SuperValuePackDialog;
import com.jallatro.ui.dialog.TuHaoDialog;
import com.jallatro.ui.dialog.VipLoginDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystem;

/**
 * The armory, the shop, payments, the lucky draw, gift packs and the login rewards, each from the
 * main menu of the running game (issue 13).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShopJobsTest {
	GameHost host;
	UserData user;
	IntPrefs prefs;

	@Before
	public void setUp() throws Exception {
		freshProcess();
		host = new GameHost().start();
		boolean menu = host.until(11, 300);
		assertTrue(host.state(), menu);
		user = GameManager.getStateData();
		prefs = GameManager.getInstance().settings;
	}

	/** The game clock where the last test left it. */
	static long clock;

	/**
	 * The game's statics outlive a test (one sandbox for all), unlike on a device where each start
	 * is a new process: the clock goes on from the last test's time (the screen manager keeps its
	 * last frame time), the payment parts are made again with this
	 * test's server address, and the guns are as a new player has them.
	 */
	static void freshProcess() throws Exception {
		if (clock > ShadowSystem.currentTimeMillis()) {
			android.os.SystemClock.setCurrentTimeMillis(clock + 1000);
		}
		com.jallatro.mpay.PayManager.instance = null;
		java.lang.reflect.Field f = com.jallatro.pay.cmcc.Cmcc2Pay.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		for (int i = 0; i < GameConfig.bonusRules.length; i++) {
			GameConfig.bonusRules[i][0] = i == 0 ? 0 : -1;
		}
	}

	@After
	public void tearDown() {
		clock = ShadowSystem.currentTimeMillis();
		GameInterface.setPaid(false);
		host.stop();
	}

	/** Opens a scene and lets its slide-in finish. */
	void scene(int id) throws Exception {
		GameManager.getInstance().netClient.changeScene(id);
		host.frames(30);
	}

	void click(Object owner, String button) throws Exception {
		((Button2) GameHost.field(owner, button)).onClick();
		host.frames(2);
	}

	/** Taps the middle of the button, as a player does. */
	void press(Button2 b) throws Exception {
		// the menu takes touches once its intro has ended
		for (int i = 0; i < 200 && !(Boolean) GameHost.field(app.input.TouchDispatcher.getInstance(), "enabled"); i++) {
			host.frames(1);
		}
		app.scene.Rect2 r = b.getHitArea();
		host.tap((r.origin.x + r.size.width / 2) * GameConfig.screenScaleX, (r.origin.y + r.size.height / 2) * GameConfig.screenScaleY);
	}

	void press(Object owner, String button) throws Exception {
		press((Button2) GameHost.field(owner, button));
	}

	boolean shows(Class<?> layer) throws Exception {
		for (Object o : host.layers()) {
			if (layer.isInstance(o)) {
				return true;
			}
		}
		return false;
	}

	/** The pay server's notifies (sent from the game's own thread), once n have come. */
	java.util.List<String> notices(int n) throws Exception {
		java.util.List<String> notices = new java.util.ArrayList<String>();
		for (int i = 0; i < 100 && notices.size() < n; i++) {
			Thread.sleep(20);
			synchronized (host.server) {
				notices = new java.util.ArrayList<String>(host.server.payNotices);
			}
		}
		assertEquals(n, notices.size());
		return notices;
	}

	/** Too little money: the payment prompt, or (when the game does not ask first) the "too little money" tip. */
	boolean moneyTipShown() throws Exception {
		return shows(AutoPayDialog.class) || shows(com.jallatro.ui.dialog.MessageScene.class);
	}

	/** The payment prompt, confirmed (the game asks first when its server's item 37 says so). */
	void confirmPayment() throws Exception {
		for (Object o : host.layers()) {
			if (o instanceof AutoPayDialog) {
				((AutoPayDialog) o).onOk();
				host.frames(2);
				return;
			}
		}
	}

	@Test
	public void armoryStrengthensBuysAndEquipsForMoney() throws Exception {
		scene(5);
		Object panel = app.scene.SceneManager.getInstance().getCurrentScreen();
		user.applyEffect(0, 0, 200000);
		long money = user.getGoldAmount();
		int cost = GunUpgrader.nextLevelCost(0);
		click(panel, "strengthButton");
		assertEquals(money - cost, user.getGoldAmount());
		assertEquals(1, GunUpgrader.currentLevel(0));
		assertTrue(prefs.getString(0, "").startsWith("1#-1#"));
		money = user.getGoldAmount();
		cost = GunUpgrader.remainingCost(0);
		click(panel, "strengthAllButton");
		assertEquals(money - cost, user.getGoldAmount());
		assertEquals(4, GunUpgrader.currentLevel(0));
		// gun 1: bought, which equips it; then gun 0 equipped again
		((com.jallatro.ui.home.WeaponPanel) panel).selectWeapon(1);
		money = user.getGoldAmount();
		click(panel, "buyButton");
		assertEquals(money - GameConfig.levelSpawnData[1][0][0], user.getGoldAmount());
		assertTrue(GunUpgrader.isUnlocked(1));
		assertEquals("4#0#", prefs.getString(0, "").substring(0, 4));
		assertEquals(1, user.getStage());
		((com.jallatro.ui.home.WeaponPanel) panel).selectWeapon(0);
		click(panel, "equipButton");
		assertEquals(0, user.getStage());
		assertEquals(0, prefs.getInt(1, -1));
	}

	@Test
	public void armoryWithTooLittleMoneyShowsThePaymentTip() throws Exception {
		scene(5);
		Object panel = app.scene.SceneManager.getInstance().getCurrentScreen();
		((com.jallatro.ui.home.WeaponPanel) panel).selectWeapon(2);
		click(panel, "buyButton");
		assertFalse(GunUpgrader.isUnlocked(2));
		assertEquals(0, user.getGoldAmount());
		assertTrue(moneyTipShown());
		// billing answers unpaid: still locked, no money
		confirmPayment();
		assertFalse(GunUpgrader.isUnlocked(2));
		assertEquals(0, user.getGoldAmount());
	}

	@Test
	public void shopItemTabBuysItemsForMoney() throws Exception {
		scene(10);
		Object shop = app.scene.SceneManager.getInstance().getCurrentScreen();
		click(shop, "itemTab");
		host.frames(20);
		app.scroll.ItemScroller list = (app.scroll.ItemScroller) GameHost.field(shop, "itemList");
		assertTrue(list.isVisible());
		user.applyEffect(0, 0, 10000);
		click(list.items.get(0), "buyButton");
		click(list.items.get(0), "buyButton");
		click(list.items.get(3), "buyButton");
		assertEquals(2, user.getItemCount(0));
		assertEquals(1, user.getItemCount(3));
		assertEquals("2#0#0#1", prefs.getString(61, ""));
		long money = 10000 - 2 * GameConfig.itemPrices[0] - GameConfig.itemPrices[3];
		assertEquals(money, user.getGoldAmount());
		// too little money: nothing bought, the payment prompt (or tip) instead
		click(list.items.get(1), "buyButton");
		assertEquals(0, user.getItemCount(1));
		assertEquals(money, user.getGoldAmount());
		assertTrue(moneyTipShown());
	}

	@Test
	public void shopMoneyAndVipOffersGoToBillingUnpaid() throws Exception {
		scene(10);
		Object shop = app.scene.SceneManager.getInstance().getCurrentScreen();
		click(shop, "buy2");
		confirmPayment();
		click(shop, "buy30");
		confirmPayment();
		assertEquals(0, user.getGoldAmount());
		click(shop, "vipTab");
		host.frames(20);
		assertTrue(((app.scene.Node) GameHost.field(shop, "vipPanel")).isVisible());
		click(shop, "vipBuyBtn");
		confirmPayment();
		assertEquals(0, user.getScore());
		assertEquals(-1, PayManager.pendingAction);
		assertFalse(PayManager.rewarded);
		// each failure is reported to the pay server (its stand-in here)
		for (String notice : notices(3)) {
			assertTrue(notice, notice.contains("code=fail&status=-2"));
		}
	}

	@Test
	public void paidRechargeGrantsMoneyAndNotifiesThePayServer() throws Exception {
		scene(10);
		Object shop = app.scene.SceneManager.getInstance().getCurrentScreen();
		GameInterface.setPaid(true);
		click(shop, "buy6");
		confirmPayment();
		assertTrue(PayManager.rewarded);
		// 15000 and 1000 more, times the first-recharge event's factor
		assertTrue(user.getGoldAmount() >= 15000 + 1000);
		java.util.List<String> notices = notices(1);
		assertTrue(notices.get(0), notices.get(0).contains("code=SUCCESS&status=2"));
	}

	@Test
	public void luckyDrawFreeTicketsAndMoney() throws Exception {
		LuckyDrawDialog draw = LuckyDrawDialog.getInstance();
		draw.show();
		host.frames(2);
		// the day's free draw
		assertTrue(prefs.getBoolean(260, false));
		click(draw, "freeBtn");
		host.frames(100);
		assertFalse(prefs.getBoolean(260, false));
		long money;
		// a ticket
		prefs.setInt(261, 1);
		click(draw, "freeOneBtn");
		host.frames(100);
		assertEquals(0, prefs.getInt(261, -1));
		// one for 10000, then five for 45000
		user.applyEffect(0, 0, 60000);
		money = user.getGoldAmount() - 10000;
		click(draw, "singleBtn");
		assertEquals(money, user.getGoldAmount());
		host.frames(100);
		money = user.getGoldAmount() - 45000;
		click(draw, "mullitBtn");
		assertEquals(money, user.getGoldAmount());
		host.frames(200);
	}

	int items() {
		int n = 0;
		for (int i = 0; i < 4; i++) {
			n += user.getItemCount(i);
		}
		return n;
	}

	@Test
	public void luckyDrawWithTooLittleMoneyDrawsNothing() throws Exception {
		prefs.setBoolean(260, false);
		LuckyDrawDialog draw = LuckyDrawDialog.getInstance();
		draw.show();
		host.frames(2);
		draw.buyLucky5();
		host.frames(100);
		assertEquals(0, user.getGoldAmount());
		assertEquals(0, items());
		assertTrue(moneyTipShown());
	}

	@Test
	public void giftPacksGoToBillingUnpaid() throws Exception {
		SuperValuePackDialog pack = SuperValuePackDialog.getInstance();
		pack.show();
		host.frames(10);
		click(pack, "buyButton");
		assertFalse(prefs.getBoolean(52, false));
		assertTrue(shows(SuperValuePackDialog.class));
		TuHaoDialog tuhao = TuHaoDialog.getInstance();
		tuhao.show();
		host.frames(10);
		int sent;
		synchronized (host.server) {
			sent = host.server.payNotices.size();
		}
		press(tuhao, "buyButton");
		if (shows(AutoPayDialog.class)) {
			confirmPayment();
		}
		// the tap reached billing, whose refusal is reported
		notices(sent + 1);
		assertTrue(shows(TuHaoDialog.class));
		assertEquals(0, user.getGoldAmount());
		assertEquals(0, items());
		press(tuhao, "closeButton");
		assertFalse(shows(TuHaoDialog.class));
	}

	@Test
	public void dailyLoginRewardIsClaimedOnce() throws Exception {
		// no badge before the guide's first battle (stage 2) is done
		int[][] guide = (int[][]) GameHost.field(com.jallatro.ui.dialog.GuideScene.getInstance(), "stageState");
		for (int[] stage : guide) {
			stage[1] = stage[0] == 2 ? 1 : stage[1];
		}
		assertFalse(LoginRewardScreen.canClaim());
		for (int[] stage : guide) {
			stage[1] = stage[0] == 2 ? 0 : stage[1];
		}
		assertTrue(LoginRewardScreen.canClaim());
		LoginRewardScreen login = LoginRewardScreen.getInstance();
		login.show();
		host.frames(5);
		host.back();
		host.frames(5);
		assertEquals(2000, user.getGoldAmount());
		assertTrue(prefs.getLong(202, 0L) > 0);
		assertFalse(LoginRewardScreen.canClaim());
		login.show();
		host.frames(5);
		host.back();
		host.frames(5);
		assertEquals(2000, user.getGoldAmount());
		// the second day in a row opens the 2-day bonus (pref 204), once
		GameManager.applyLoginResult(true);
		assertEquals(1, prefs.getInt(204, 0));
		assertTrue(LoginRewardScreen.canClaim());
		login.show();
		host.frames(5);
		((Button2[]) GameHost.field(login, "dayButtons"))[0].onClick();
		host.frames(5);
		assertEquals(2000 + 5000, user.getGoldAmount());
		assertEquals(0, prefs.getInt(204, -1));
	}

	@Test
	public void vipDailyBonusOnANewDayWhileVipDaysRemain() throws Exception {
		GameManager.applyLoginResult(true);
		assertEquals(0, user.getGoldAmount());
		// VIP bought: the first day's bonus at once, then one on each new day
		int tickets = prefs.getInt(261, 0);
		user.setScore(3);
		host.frames(2);
		assertEquals(12000, user.getGoldAmount());
		assertEquals(tickets + 1, prefs.getInt(261, 0));
		assertTrue(shows(VipLoginDialog.class));
		press(VipLoginDialog.getInstance(), "okButton");
		assertFalse(shows(VipLoginDialog.class));
		GameManager.applyLoginResult(true);
		assertEquals(24000, user.getGoldAmount());
		assertEquals(tickets + 2, prefs.getInt(261, 0));
		// the day's login reward is doubled for VIP; the config row that the reward screen shows stays
		int[] today = GameConfig.bossRewards[prefs.getInt(200, 0)];
		int amount = today[2];
		LoginRewardScreen.getInstance().show();
		host.frames(5);
		host.back();
		host.frames(5);
		assertEquals(24000 + 2 * amount, user.getGoldAmount());
		assertEquals(amount, today[2]);
	}

	@Test
	public void starCountRewardOnlyWhenTheStarsAreReached() throws Exception {
		String[] first = user.getMissionText(0).split("\\|");
		StarCountScreen screen = StarCountScreen.getInstance();
		screen.show();
		host.frames(10);
		assertFalse(prizeButton(screen).isEnabled());
		user.claimMission(0);
		assertTrue(user.isMissionOpen(0));
		assertEquals(0, user.getGoldAmount());
		host.back();
		host.frames(10);
		int stars = Integer.parseInt(first[0]);
		for (int i = 0; i < 20 && user.countCompletedCells() < stars; i++) {
			user.completeCell(7);
			user.advanceCell();
		}
		screen.show();
		host.frames(10);
		Button2 prize = prizeButton(screen);
		assertTrue(prize.isEnabled());
		press(prize);
		assertFalse(user.isMissionOpen(0));
		assertEquals(Integer.parseInt(first[1].split("#")[2]), user.getGoldAmount());
	}

	static Button2 prizeButton(StarCountScreen screen) throws Exception {
		Object entry = ((app.scroll.ItemScroller) GameHost.field(screen, "scroller")).items.get(0);
		return (Button2) GameHost.field(entry, "prizeButton");
	}

	@Test
	public void gunBuyPopUpBuysTheGunForMoney() throws Exception {
		user.applyEffect(0, 0, 80000);
		GunBuyScreen.getInstance().setGunId(2);
		host.frames(5);
		click(GunBuyScreen.getInstance(), "buyButton");
		assertTrue(GunUpgrader.isUnlocked(2));
		assertEquals(2, user.getStage());
		assertEquals(10000, user.getGoldAmount());
		host.frames(20);
		assertEquals(6, host.scene());
		// the next one costs more than is left
		GunBuyScreen.getInstance().setGunId(6);
		host.frames(5);
		click(GunBuyScreen.getInstance(), "buyButton");
		assertFalse(GunUpgrader.isUnlocked(6));
		assertEquals(10000, user.getGoldAmount());
		assertTrue(moneyTipShown());
	}
}
