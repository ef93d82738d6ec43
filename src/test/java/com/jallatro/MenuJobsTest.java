package com.jallatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import app.scene.Button2;
import app.scene.Node;
import app.scene.TextBlock;
import app.scroll.ItemScroller;

import com.jallatro.combat.StatsTracker;
import com.jallatro.combat.UserData;
import com.jallatro.config.GameManager;
import com.jallatro.event.ui.EventManager;
import com.jallatro.event.ui.EventScreen;
import com.jallatro.event.ui.RechargeEvent;
import com.jallatro.quest.daily.DailyQuest;
import com.jallatro.quest.daily.ServerQuestDialog;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.IntPrefs;
import com.jallatro.ui.dialog.AboutDialog;
import com.jallatro.ui.dialog.AboutDialog2;
import com.jallatro.ui.dialog.DailyQuestScreen;
import com.jallatro.ui.dialog.GuideScene;
import com.jallatro.ui.dialog.NameInputDialog;
import com.jallatro.ui.dialog.NameInputDialog2;
import com.jallatro.ui.dialog.NameInputScreen;
import com.jallatro.ui.dialog.PvpNameDialog;
import com.jallatro.ui.dialog.TipDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The menus' other jobs (issue 15), each from the title menu of a started game: daily quests and
 * achievements, server quests, events and the recharge event, gift codes, the tutorial's gates,
 * name entry, about/help/more games, the update check, save and load, and the back key.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuJobsTest {
	GameHost host;

	@Before
	public void setUp() throws Exception {
		// a fresh process: the game's lazily made singletons start empty again (the screen stack's
		// frame clock too: this test's clock starts behind an earlier test's)
		for (Class<?> c : new Class<?>[] {app.scene.SceneManager.class, app.action.ActionManager.class,DailyQuestScreen.class, DailyQuest.class, ServerQuestDialog.class, EventScreen.class, EventManager.class,
				RechargeEvent.class, GuideScene.class, PvpNameDialog.class, AboutDialog.class, AboutDialog2.class,
				com.zalvilix.ServerLink.class, com.zalvilix.NetworkClient.class}) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		host = new GameHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/** Starts the game and waits for the title menu. */
	void menu() throws Exception {
		host.start();
		assertTrue(host.state(), host.until(11, 1500));
		host.frames(40);
	}

	static Object get(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// the super class's
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** The button's own click handler, as a tap on it runs it. */
	void click(Object owner, String button) throws Exception {
		Button2 b = (Button2) get(owner, button);
		if (b.isEnabled()) {
			b.onClick();
		}
		host.frames(10);
	}

	static Object call(Object o, String method) throws Exception {
		Method m = o.getClass().getDeclaredMethod(method);
		m.setAccessible(true);
		return m.invoke(o);
	}

	Object top() throws Exception {
		List<Object> layers = host.layers();
		return layers.isEmpty() ? null : layers.get(layers.size() - 1);
	}

	/** Texts of the text blocks under a node. */
	static List<String> texts(Node node, List<String> out) throws Exception {
		for (Object child : (List<?>) get(node, "children")) {
			if (child instanceof TextBlock) {
				out.add((String) get(child, "text"));
			}
			texts((Node) child, out);
		}
		return out;
	}

	static IntPrefs prefs() {
		return GameManager.getInstance().settings;
	}

	@Test
	public void dailyQuestCountsBattleProgressAndIsClaimedOnce() throws Exception {
		menu();
		UserData user = GameManager.getStateData();
		assertFalse(StatsTracker.hasUnlockedItems());
		// a won mission with 30 kills: the "kill 20" quest is done
		GameManager.getGameData().bodyKills = 30;
		user.getStats().onMissionClear();
		assertTrue(StatsTracker.hasUnlockedItems());
		assertTrue(prefs().getString(252, "").contains("30"));
		long money = user.getGoldAmount();
		DailyQuestScreen screen = DailyQuestScreen.getInstance();
		screen.show();
		host.frames(20);
		ItemScroller list = (ItemScroller) get(screen, "dailyList");
		Object first = list.items.get(0);
		click(first, "prizeButton");
		assertEquals(money + 2000, user.getGoldAmount());
		assertFalse(StatsTracker.hasUnlockedItems());
		// claimed: the row leaves the list, and is not shown again
		assertFalse(list.items.contains(first));
		host.back();
		host.frames(20);
		assertTrue(host.layers().isEmpty());
		screen.show();
		host.frames(20);
		list = (ItemScroller) get(screen, "dailyList");
		assertEquals(user.getDayTasks().length - 1, list.items.size());
	}

	@Test
	public void achievementLevelsUp() throws Exception {
		menu();
		// 60 head shots: "sharpshooter" level I (50) is reached, level II (200) is not
		GameManager.getGameData().headKills = 60;
		GameManager.getStateData().getStats().onMissionClear();
		DailyQuestScreen screen = DailyQuestScreen.getInstance();
		screen.show();
		host.frames(20);
		click(screen, "achievementTab");
		long money = GameManager.getStateData().getGoldAmount();
		int prize = GameConfig.scoreTable[1][0][2];
		ItemScroller list = (ItemScroller) get(screen, "achievementList");
		Object first = list.items.get(0);
		click(first, "prizeButton");
		assertEquals(money + prize, GameManager.getStateData().getGoldAmount());
		assertEquals(1, GameManager.getStateData().getOnceTasks()[1]);
		assertEquals("0]-[1]-[0]-[0", prefs().getString(251, ""));
		// level II needs 200: nothing more to claim
		click(first, "prizeButton");
		assertEquals(money + prize, GameManager.getStateData().getGoldAmount());
		assertEquals(0, screen.countAchievementClaimable());
	}

	@Test
	public void serverQuestNeedsNetworkAndPaysItsPrize() throws Exception {
		menu();
		ConnectivityManager cm = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(GameManager.checkPermission());
		host.frames(5);
		TipDialog offline = (TipDialog) top();
		assertEquals("WifiSettingsAction", offline.getClass().getSimpleName());
		offline.onOk();
		assertEquals("android.settings.WIFI_SETTINGS", shadowOf(host.activity).getNextStartedActivity().getAction());
		host.frames(10);

		shadowOf(cm).setActiveNetworkInfo(cm.getAllNetworkInfo().length > 0 ? cm.getAllNetworkInfo()[0] : null);
		DailyQuest quests = DailyQuest.getInstance();
		ServerQuestDialog.getInstance().show();
		host.frames(20);
		// a new quest costs its reroll price: not without the money, then once paid
		UserData user = GameManager.getStateData();
		com.jallatro.quest.daily.QuestData quest = quests.peekCurrent();
		assertNotNull(quest);
		user.applyEffect(0, 0, (int) -user.getGoldAmount());
		click(ServerQuestDialog.getInstance(), "reflashButton");
		assertEquals(quest, quests.peekCurrent());
		user.applyEffect(0, 0, 1000);
		click(ServerQuestDialog.getInstance(), "reflashButton");
		assertEquals(1000 - quest.rewardId, user.getGoldAmount());
		assertFalse(quest == quests.peekCurrent());
		quest = quests.peekCurrent();
		host.back();
		host.frames(20);
		// the battle counts each kill (3072) or head shot (3328) once
		for (int i = 0; i < 19; i++) {
			quests.updateProgress(quest.type, 1, 1);
		}
		assertFalse(quests.isCurrentReady() && quest.type == 3072);
		quests.updateProgress(quest.type, 1, 1);
		assertTrue(quests.isCurrentReady());
		ServerQuestDialog.getInstance().show();
		host.frames(20);
		long money = GameManager.getStateData().getGoldAmount();
		click(ServerQuestDialog.getInstance(), "prizeButton");
		assertEquals("1#10", prefs().getString(372, ""));
		assertTrue(GameManager.getStateData().getGoldAmount() >= money);
	}

	@Test
	public void eventsShowTabsRechargePagesAndGoToTheirScreen() throws Exception {
		menu();
		RechargeEvent recharge = RechargeEvent.getInstance();
		recharge.setEnabled(true);
		// the event runs now (by the game's clock)
		recharge.setDatesFromString("2000-01-01#2037-01-01");
		EventScreen screen = EventScreen.getInstance();
		screen.show();
		host.frames(20);
		// the recharge tab: the rank panel opens the stand-in's page
		ItemScroller panels = (ItemScroller) get(screen, "rechargeList");
		call(panels.items.get(1), "onAction");
		WebView web = (WebView) ShadowDialog.getLatestDialog().findViewById(com.cdgl.game.qwgl.R.id.web);
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://127.0.0.1:" + host.server.port() + "/GameServer/cs/cs2_chargeRanks.jsp?money=0"));
		ShadowDialog.getLatestDialog().dismiss();
		// the other tab (the normal tab's selectTab(1)): the event boxes, the built-in four while the
		// server sends no event list; a box's go button leads to its screen
		click(screen, "normalTab");
		host.frames(60);
		ItemScroller boxes = (ItemScroller) get(screen, "holidayList");
		assertEquals(4, boxes.items.size());
		Object box = boxes.items.get(0);
		int target = (Integer) get(get(box, "info"), "rewardId");
		click(box, "goButton");
		host.frames(40);
		assertEquals(target == 100 ? 11 : target, host.scene());
	}

	@Test
	public void eventTabsShowTheServersEventList() throws Exception {
		// config item 49: an event in place of the built-in id 0, a new one, and a short entry (dropped)
		host.server.events.add("0#1#0#0#Event_Img_LR#Event_Detail_LR#16#12#0#1");
		host.server.events.add("4#1#0#0#Event_Img_PVP#Event_Detail_PVP#14#12#1#0");
		host.server.events.add("5#1#0");
		menu();
		for (int i = 0; i < 100 && (EventManager.instance == null || !EventManager.instance.events.containsKey(4)); i++) {
			host.frames(1);
		}
		EventScreen screen = EventScreen.getInstance();
		screen.show();
		host.frames(20);
		click(screen, "normalTab");
		ItemScroller boxes = (ItemScroller) get(screen, "holidayList");
		assertEquals(5, boxes.items.size());
		for (Object box : boxes.items) {
			Object info = get(box, "info");
			if ((Integer) get(info, "id") == 0) {
				assertEquals("Event_Img_LR", get(info, "name"));
				assertEquals(16, get(info, "rewardId"));
			}
		}
	}

	@Test
	public void serverQuestsComeFromTheServersConfig() throws Exception {
		// config item 48: five a day, the level order 1, levels 1 and 2 each with the server's quest (kill 3)
		String quest = "1000000@3072@255@-1@3@200@0#0#3000|1#0#2@0@TITLE@HINT@DESC";
		host.server.quests = "1#0#1#1#0~5~~1~1&" + quest + "^2&" + quest + "~";
		menu();
		assertTrue(GameConfig.cheatsUnlocked);
		assertEquals("每日进度(1/5)", DailyQuest.getInstance().getProgressText());
		assertEquals("TITLE", DailyQuest.getInstance().peekCurrent().customTitle);
		GameConfig.cheatsUnlocked = false;
	}

	@Test
	public void rechargeEventGrantsEachTierOnce() throws Exception {
		menu();
		RechargeEvent recharge = RechargeEvent.getInstance();
		recharge.setEnabled(true);
		// the event runs now (by the game's clock)
		recharge.setDatesFromString("2000-01-01#2037-01-01");
		recharge.loadRewardConfig("", false);
		UserData user = GameManager.getStateData();
		int medkits = user.getItemCount(0);
		recharge.addRecharge(1500);
		assertEquals(0, prefs().getInt(424, -1));
		assertEquals(medkits + 5, user.getItemCount(0));
		// the period's total goes to the server (ServerLink.sendScore)
		for (int i = 0; i < 100 && !received(1500); i++) {
			Thread.sleep(20);
		}
		assertTrue(received(1500));
		recharge.addRecharge(100);
		assertEquals(medkits + 5, user.getItemCount(0));
		recharge.addRecharge(900);
		assertEquals(1, prefs().getInt(424, -1));
		assertEquals(medkits + 12, user.getItemCount(0));
		host.frames(20);
	}

	boolean received(int total) {
		synchronized (host.server) {
			return host.server.recharge.containsValue(total);
		}
	}

	@Test
	public void giftCodeAppliesTheServersRewardsOnce() throws Exception {
		host.server.giftCodes.put("GIFT1", "0:1000;102:2");
		menu();
		UserData user = GameManager.getStateData();
		long money = user.getGoldAmount();
		int grenades = user.getItemCount(2);
		PvpNameDialog dialog = PvpNameDialog.getInstance();
		// an empty code is not sent
		dialog.show();
		host.frames(10);
		click(dialog, "confirmButton");
		host.frames(40);
		assertTrue(host.layers().contains(dialog));
		dialog.setName("GIFT1");
		click(dialog, "confirmButton");
		host.frames(40);
		assertEquals(money + 1000, user.getGoldAmount());
		assertEquals(grenades + 2, user.getItemCount(2));
		assertFalse(host.layers().contains(dialog));
		// used: the second try gets the tip
		host.back();
		dialog.show();
		host.frames(10);
		dialog.setName("GIFT1");
		click(dialog, "confirmButton");
		host.frames(40);
		assertEquals(money + 1000, user.getGoldAmount());
		assertEquals(TipDialog.getInstance(), top());
	}

	@Test
	public void menuAnswersAfterAGiftCodesLevelUpNotice() throws Exception {
		host.server.giftCodes.put("EXP", "300:1500");
		menu();
		PvpNameDialog dialog = PvpNameDialog.getInstance();
		dialog.show();
		host.frames(10);
		dialog.setName("EXP");
		click(dialog, "confirmButton");
		host.frames(40);
		assertEquals(2, GameManager.getStateData().getLevel());
		// the prize screen's OK, then the level-up notice's
		click(top(), "okButton");
		click(top(), "okButton");
		assertNull(top());
		// the menu's Start leads on to the hub
		host.tap(385, 405);
		assertTrue(host.state(), host.until(3, 100));
	}

	@Test
	public void giftCodeIsTypedInTheExchangeDialogsField() throws Exception {
		host.server.giftCodes.put("GIFT2", "0:500");
		menu();
		// the menu's other textures (the field's and OK's PvP atlases among them) load after its intro
		host.frames(120);
		long money = GameManager.getStateData().getGoldAmount();
		host.tap(595, 432); // the exchange button
		host.frames(10);
		host.tap(325, 222); // its code field opens the input dialog
		NameInputDialog2 input = (NameInputDialog2) ShadowDialog.getLatestDialog();
		input.editText.setText("GIFT2");
		input.onBackPressed();
		host.tap(413, 295); // OK
		host.frames(40);
		assertEquals(money + 500, GameManager.getStateData().getGoldAmount());
	}

	@Test
	public void tutorialGatesModesUntilItsStepsAreDone() throws Exception {
		menu();
		assertFalse(GuideScene.getInstance().isStageOpen(2));
		assertFalse(GuideScene.getInstance().isStageOpen(14));
		// first play: the guide comes up on the mode select, and back does not leave it
		GameManager.getInstance().netClient.changeScene(16);
		host.frames(40);
		assertTrue(top() instanceof GuideScene);
		host.back();
		host.frames(20);
		assertTrue(top() instanceof GuideScene);
		Object modes = host.screenShown();
		modes.getClass().getMethod("startPvp").invoke(modes);
		host.frames(20);
		assertEquals(16, host.scene());
		assertTrue(top() instanceof TipDialog);
		// finishing a guide step is kept in pref 300
		GuideScene.getInstance().resetProgress();
		assertTrue(prefs().getString(300, "").contains("14#0#"));
		assertTrue(GuideScene.getInstance().isStageOpen(14));
	}

	@Test
	public void nameEntryTakesATypedOrRandomNameAndRejectsALongOne() throws Exception {
		menu();
		NameInputScreen screen = new NameInputScreen();
		screen.show();
		host.frames(10);
		// a name typed and ended with the keyboard's Enter: the field's Go (a multi-line field would take a line break)
		click(screen, "inputButton");
		NameInputDialog input = (NameInputDialog) ShadowDialog.getLatestDialog();
		input.editText.setText("Ace");
		EditorInfo info = new EditorInfo();
		InputConnection keyboard = input.editText.onCreateInputConnection(info);
		assertEquals(0, info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION);
		keyboard.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
		host.frames(10);
		assertFalse(input.isShowing());
		assertEquals("Ace", get(screen.nameText, "text"));
		// the dialog arms its keyboard check 2 s after it opened (a real-time timer): its late close keeps the typed name
		Thread.sleep(2100);
		host.frames(2);
		click(screen, "randomButton");
		String name = (String) get(screen, "name");
		assertTrue(java.util.Arrays.asList(GameConfig.achievementNames).contains(name));
		assertEquals(name, get(screen.nameText, "text"));
		screen.setName("toolongname");
		click(screen, "confirmButton");
		assertTrue(((String) get(screen.errorText, "text")).length() > 0);
		assertTrue(host.layers().contains(screen));
		screen.setName("Ace");
		click(screen, "confirmButton");
		host.frames(60);
		assertFalse(host.layers().contains(screen));
		assertEquals("Ace", UserData.getUniqueId());
	}

	@Test
	public void aboutHelpAndMoreGames() throws Exception {
		menu();
		AboutDialog.getInstance().show();
		host.frames(10);
		List<String> shown = texts(AboutDialog.getInstance(), new ArrayList<String>());
		for (int i = 0; i < GameConfig.contactLabels.length; i++) {
			assertTrue(shown.contains(GameConfig.contactLabels[i]));
			assertTrue(shown.contains(GameConfig.contactValues[i]));
		}
		host.back();
		AboutDialog2.getInstance().show();
		host.frames(10);
		assertTrue(texts(AboutDialog2.getInstance(), new ArrayList<String>()).toString().contains(GameConfig.lastMessage2));
		// a text ending with a line break keeps it on its one line
		assertEquals(java.util.Arrays.asList("帮助\n"), com.jallatro.text.TextLayout.wrapText("帮助\n", 16, 393));
		host.back();
		// more games: the operator's store
		TelephonyManager tm = (TelephonyManager) host.activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperator("46000");
		GameManager.openCarrierWebsite();
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://mm.10086.cn", intent.getDataString());
		shadowOf(tm).setSimOperator("46003");
		GameManager.openCarrierWebsite();
		assertEquals("http://wapgame.189.cn", shadowOf(host.activity).getNextStartedActivity().getDataString());
	}

	/** Starts the game and runs the update check of version 1 against the stand-in offering this newest version. */
	void checkUpdate(int latest) throws Exception {
		// the checker's address is made once per process, with this run's stand-in
		Field url = com.jallatro.mpay.update.UpdateChecker.class.getDeclaredField("serverUrl");
		url.setAccessible(true);
		host.server.latestVersion = latest;
		host.start();
		url.set(null, GameManager.serverUrl("http://203.0.113.10:86/GameServer/game_upgrade"));
		host.activity.updateAvailable = false;
		host.activity.updater.checkUpdate(url.get(null) + "?version=1");
	}

	@Test
	public void updateCheckPromptsForANewerVersionAndDownloadsIt() throws Exception {
		checkUpdate(2);
		assertTrue(host.activity.updateAvailable);
		assertTrue(host.activity.updateUrl.startsWith("http://127.0.0.1:" + host.server.port() + "/"));
		assertTrue(host.until(11, 1500));
		// the prompt comes when the title menu's intro ends
		for (int i = 0; i < 300 && top() == null; i++) {
			host.frames(1);
		}
		TipDialog prompt = (TipDialog) top();
		assertEquals("ExitPromptScreen", prompt.getClass().getSimpleName());
		// its ok downloads the stand-in's file (a DownloadManager request) and closes the prompt
		prompt.onOk();
		SharedPreferences download = host.activity.getSharedPreferences("downloadcomplete", 0);
		for (int i = 0; i < 100 && download.getString("apkurl", "").isEmpty(); i++) {
			Thread.sleep(20);
		}
		DownloadManager downloads = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = shadowOf(downloads).getRequest(download.getLong("refernece", -1));
		assertEquals(host.activity.updateUrl, shadowOf(request).getUri().toString());
		assertFalse(host.layers().contains(prompt));
	}

	@Test
	public void noUpdatePromptWithoutANewerVersion() throws Exception {
		// the stand-in's newest version is the one the client has
		checkUpdate(1);
		assertFalse(host.activity.updateAvailable);
		assertTrue(host.until(11, 1500));
		for (int i = 0; i < 300 && !host.screenShown().isEnabled(); i++) {
			host.frames(1);
		}
		assertTrue(host.screenShown().isEnabled());
		assertEquals(null, top());
	}

	@Test
	public void progressSurvivesARestart() throws Exception {
		menu();
		UserData user = GameManager.getStateData();
		user.applyEffect(0, 0, 12345);
		user.applyEffect(1, 3, 4);
		user.applyEffect(3, 0, 1500);
		user.selectCell(0);
		user.completeCell(7);
		com.jallatro.tools.Prefs.setFloat("41", 0.75f);
		String state = host.state().replaceAll(".* money=", "money=");
		int items = user.getItemCount(3);
		host.stop();
		host = new GameHost();
		menu();
		user = GameManager.getStateData();
		assertEquals(state, host.state().replaceAll(".* money=", "money="));
		assertEquals(items, user.getItemCount(3));
		assertEquals(7, user.getCell(0, 0));
		assertEquals(0.75f, GameConfig.difficultyFactor, 0.001f);
	}

	@Test
	public void backKeyClosesTheTopLayerOrLeavesTheScreen() throws Exception {
		menu();
		AboutDialog.getInstance().show();
		host.frames(10);
		host.back();
		assertTrue(host.layers().isEmpty());
		assertEquals(11, host.scene());
		// the tutorial's steps are done: no guide layer over the mode select
		for (int[] stage : (int[][]) get(GuideScene.getInstance(), "stageState")) {
			stage[1] = 0;
		}
		GameManager.getInstance().netClient.changeScene(16);
		host.frames(40);
		assertTrue(host.layers().isEmpty());
		host.back();
		host.frames(60);
		assertEquals(3, host.scene());
	}
}
