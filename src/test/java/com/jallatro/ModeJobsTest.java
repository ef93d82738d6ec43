package com.jallatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.scene.Button2;
import app.scene.LayerNode;
import app.scene.Node;
import app.scene.Rect2;

import com.jallatro.actor.BaZiActor;
import com.jallatro.actor.EnemyAi;
import com.jallatro.actor.Player;
import com.jallatro.actor.ShieldProp;
import com.jallatro.actor.Soldier;
import com.jallatro.actor.UnitType;
import com.jallatro.battle.BattleController;
import com.jallatro.battle.BattleEndReason;
import com.jallatro.combat.UserData;
import com.jallatro.config.GameManager;
import com.jallatro.config.GameRenderer;
import com.jallatro.daba.BuyDabaDialog;
import com.jallatro.daba.DabaGiveUpDialog;
import com.jallatro.daba.DabaManager;
import com.jallatro.daba.DabaResultScene;
import com.jallatro.daba.DabaScene;
import com.jallatro.endless.EndlessData;
import com.jallatro.endless.EndlessLastWeekScreen;
import com.jallatro.endless.UnlockScreen;
import com.jallatro.honor.HonorManager;
import com.jallatro.honor.PvpPanel;
import com.jallatro.motion.Transition;
import com.jallatro.text.TextRenderer;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.GuideScene;
import com.jallatro.ui.dialog.NameInputScreen;
import com.jallatro.ui.dialog.TipDialog;
import com.jallatro.ui.home.BattleScene;
import com.jallatro.ui.home.PlayModeScreen;
import com.threed.jpct.SimpleVector;
import com.zalvilix.ServerLink;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Issue 14: endless mode, PvP / honor and the target range, from the mode select screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ModeJobsTest {
	// Each test names its own (empty) package to instrument, which gives it a sandbox of its own:
	// the game's static state (singletons, the server link) starts afresh as in a new process.
	GameHost host;

	@Before
	public void setUp() throws Exception {
		host = new GameHost().start();
		assertTrue(host.state(), host.until(11, 1500));
		// the tutorial is over: its stages open PvP and endless mode
		for (int[] stage : (int[][]) field(GuideScene.getInstance(), "stageState")) {
			stage[1] = 0;
		}
		GameManager.getInstance().netClient.changeScene(16);
		host.frames(20);
	}

	@After
	public void tearDown() {
		host.stop();
	}

	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Runs a method of the game that its buttons call (package-private there). */
	static Object call(Object o, String name, Object... args) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
					m.setAccessible(true);
					return m.invoke(o, args);
				}
			}
		}
		throw new NoSuchMethodException(name);
	}

	/** Taps the middle of the button. */
	void press(Button2 b) throws Exception {
		Rect2 r = b.getHitArea();
		host.tap((r.origin.x + r.size.width / 2) * GameConfig.screenScaleX, (r.origin.y + r.size.height / 2) * GameConfig.screenScaleY);
	}

	/** The top layer (pop-up) shown, or null. */
	Object top() throws Exception {
		List<Object> layers = host.layers();
		return layers.isEmpty() ? null : layers.get(layers.size() - 1);
	}

	/** On the loadout screen: "TG_Btn_Start" once the level is loaded, then the battle. */
	void startBattle() throws Exception {
		Button2 start = (Button2) field(host.screenShown(), "startButton");
		for (int i = 0; i < 600 && !(start.isVisible() && start.isEnabled() && !loading()); i++) {
			host.frames(1);
		}
		start.onClick();
		assertTrue(host.state(), host.until(2, 300));
	}

	/** The level's loader (config.LoadThread) still runs. */
	static boolean loading() {
		Thread[] threads = new Thread[Thread.activeCount() + 8];
		for (int i = Thread.enumerate(threads) - 1; i >= 0; i--) {
			if (threads[i].getClass().getName().equals("com.jallatro.config.LoadThread") && threads[i].isAlive()) {
				return true;
			}
		}
		return false;
	}

	/** The battle's enemies that are alive (not the cover), where each stands now. */
	static Map<Soldier, SimpleVector> enemies() {
		Map<Soldier, SimpleVector> at = new HashMap<Soldier, SimpleVector>();
		for (Soldier unit : GameManager.getTaskData().state.units) {
			if (!(unit instanceof ShieldProp) && unit.getHealth() > 0) {
				at.put(unit, unit.getTransformedCenter());
			}
		}
		return at;
	}

	/** Frames until an enemy has walked more than 10 from where it stood, at most 200; that enemy or null. */
	Soldier walker() throws Exception {
		Map<Soldier, SimpleVector> at = enemies();
		for (int i = 0; i < 200; i++) {
			host.frames(1);
			for (Map.Entry<Soldier, SimpleVector> e : enemies().entrySet()) {
				if (at.containsKey(e.getKey()) && e.getValue().distance(at.get(e.getKey())) > 10) {
					return e.getKey();
				}
				at.putIfAbsent(e.getKey(), e.getValue());
			}
		}
		return null;
	}

	/**
	 * Aims (the fire button), then shot after shot at the enemy's head, each once it stands in the open
	 * (the bullet takes frames to get there), until it falls (at most 5).
	 */
	void shootDown(Soldier enemy) throws Exception {
		for (int i = 0; i < 5 && enemy.getHealth() > 0; i++) {
			if (!GameManager.getTaskData().isAiming()) {
				host.frames(20);
				MissionJobsTest.button("Game_Btn_Fire").onClick();
				host.frames(20);
			}
			SimpleVector at = null;
			for (int j = 0; j < 200 && !(MissionJobsTest.button("Game_Btn_Fire") != null && at != null
					&& enemy.getTransformedCenter().distance(at) < 0.1f && lookAtHead(enemy)); j++) {
				at = enemy.getTransformedCenter();
				host.frames(1);
			}
			MissionJobsTest.button("Game_Btn_Fire").onClick();
			host.frames(20);
		}
	}

	/** Turns the camera onto the enemy's head; true if no cover stands before it on that line. */
	static boolean lookAtHead(Soldier enemy) {
		SimpleVector a = enemy.getPolygonManager().getTransformedVertex(1322, 2);
		SimpleVector b = enemy.getPolygonManager().getTransformedVertex(1220, 2);
		GameRenderer.camera.lookAt(new SimpleVector((a.x + b.x) / 2, (a.y + b.y) / 2, (a.z + b.z) / 2));
		SimpleVector from = GameRenderer.camera.getPosition();
		SimpleVector dir = GameRenderer.camera.getDirection();
		float d = enemy.rayIntersectsAABB(from, dir);
		for (Soldier unit : GameManager.getTaskData().state.units) {
			if (unit instanceof ShieldProp && unit.rayIntersectsAABB(from, dir) < d) {
				return false;
			}
		}
		return true;
	}

	/** The game's kill records for a round: one head shot and one body shot (30 points). */
	static void twoKills() {
		GameManager.getRecord(UnitType.Normal, 0).addHeadDead();
		GameManager.getRecord(UnitType.Normal, 0).addBodyDead();
	}

	@Test
	@Config(instrumentedPackages = "modejobs.endless")
	public void endlessRunIsSubmittedAndRanked() throws Exception {
		((PlayModeScreen) host.screenShown()).startEndless();
		assertTrue(host.state(), host.until(17, 200));
		// start without points or the unlocking gun: the unlock offer; buying it without money
		// leaves the payment prompt, which is cancelled
		host.frames(20);
		call(host.screenShown(), "reindexChildren");
		host.frames(10);
		assertTrue(top() instanceof UnlockScreen);
		// its close closes it; Start opens it again
		press((Button2) field(UnlockScreen.getInstance(), "closeButton"));
		assertFalse(UnlockScreen.getInstance().isActive());
		call(host.screenShown(), "reindexChildren");
		host.frames(10);
		Button2 buy = (Button2) field(UnlockScreen.getInstance(), "buyNowButton");
		press(buy);
		host.frames(10);
		assertEquals("AutoPayDialog", top().getClass().getSimpleName());
		host.back();
		GameManager.getStateData().applyEffect(0, 0, 1000000);
		press(buy);
		assertTrue(host.state(), host.until(6, 200));
		// loadout → battle → lost with 30 points → result
		startBattle();
		assertTrue(GameManager.getTaskData().isEndlessMode());
		twoKills();
		GameManager.getTaskData().endBattle(BattleEndReason.HpUnderZero);
		assertTrue(host.state(), host.until(18, 100));
		assertEquals(30, EndlessData.getInstance().lastGain);
		// back to the endless screen: the day list from the server holds the submitted score
		host.back();
		assertTrue(host.until(17, 100));
		host.frames(40);
		assertEquals(30, EndlessData.getInstance().getRewardValue(0));
		assertEquals("player1", EndlessData.getInstance().getRewardName(0));
	}

	@Test
	@Config(instrumentedPackages = "modejobs.endlesswaves")
	public void endlessWavesComeOnWalkInAndAShotKills() throws Exception {
		GameManager.getStateData().applyEffect(0, 0, 1000000);
		((PlayModeScreen) host.screenShown()).startEndless();
		assertTrue(host.state(), host.until(17, 200));
		host.frames(20);
		call(host.screenShown(), "reindexChildren");
		host.frames(10);
		call(UnlockScreen.getInstance(), "checkUnlock");
		assertTrue(host.state(), host.until(6, 200));
		startBattle();
		// the scope up, the swipes (the pad's turns) to the left turn the view as far as the scene's enemy routes
		// reach, 0.94 rad left of where it first looks (0.6 left the farthest out of reach)
		host.frames(200);
		MissionJobsTest.button("Game_Btn_Fire").onClick();
		host.frames(30);
		SimpleVector start = GameRenderer.camera.getDirection();
		for (int i = 0; i < 10; i++) {
			GameManager.getTaskData().rotateAim(-0.2f, 0);
		}
		SimpleVector view = GameRenderer.camera.getDirection();
		assertTrue(Math.atan2(start.x, start.z) - Math.atan2(view.x, view.z) > 0.94);
		// the first wave's enemies come on from the scene's spawn pools and walk their routes
		Soldier enemy = walker();
		assertTrue(enemy != null);
		// a shot at its head fells it; its fall is one kill
		shootDown(enemy);
		assertTrue(enemy.getHealth() <= 0);
		host.frames(40);
		assertEquals(1, GameManager.getRecord(enemy.config.getType(), enemy.config.id).getDead());
	}

	@Test
	@Config(instrumentedPackages = "modejobs.endlessrules")
	public void endlessNameIsCheckedAndLastWeekPrizeClaimedOnce() throws Exception {
		// a name over 5 characters is refused on the screen; a good one is kept by the server
		NameInputScreen names = new NameInputScreen();
		names.show();
		host.frames(5);
		names.setName("abcdef");
		call(names, "confirmName");
		assertTrue(names.isActive());
		assertFalse("".equals(field(names.errorText, "text")));
		names.setName("Ace");
		call(names, "confirmName");
		assertFalse(names.isActive());
		EndlessData.getInstance().addPlayTime(40);
		host.frames(40);
		assertEquals("Ace", UserData.getUniqueId());
		EndlessData.refreshData();
		// the stand-in's answers come in real time, however fast the frames go
		for (int i = 0; i < 400 && !"Ace".equals(EndlessData.getInstance().getRewardName(0)); i++) {
			host.frames(1);
		}
		assertEquals("Ace", EndlessData.getInstance().getRewardName(0));
		// rank 1 last week: the prize is claimable once ("Endless_Btn_GetPrize" → notifyRank)
		ServerLink.requestConfig();
		for (int i = 0; i < 400 && EndlessData.getInstance().getPrizeState() != 1; i++) {
			host.frames(1);
		}
		assertEquals(1, EndlessData.getInstance().getPrizeState());
		EndlessLastWeekScreen week = EndlessLastWeekScreen.getInstance();
		week.show();
		host.frames(10);
		press((Button2) field(week, "prizeButton"));
		host.frames(40);
		assertEquals(2, EndlessData.getInstance().getPrizeState());
		assertTrue(top() instanceof TipDialog);
		// the screen's close
		((LayerNode) top()).stop();
		week.show();
		host.frames(10);
		press((Button2) field(week, "closeButton"));
		assertFalse(week.isActive());
		// a rank the server does not know is refused, and the prize shows as not claimable
		EndlessData.getInstance().setCurrentRank(3);
		EndlessData.getInstance().notifyRank();
		host.frames(40);
		assertEquals(0, EndlessData.getInstance().getPrizeState());
	}

	@Test
	@Config(instrumentedPackages = "modejobs.prizetip")
	public void lastWeekPrizeTipShowsItsTextWhenItsAnswerComesDuringAFrame() throws Exception {
		// ranked first last week
		EndlessData.getInstance().addPlayTime(40);
		host.frames(40);
		ServerLink.requestConfig();
		host.frames(40);
		EndlessLastWeekScreen week = EndlessLastWeekScreen.getInstance();
		week.show();
		host.frames(10);
		// the claim's answer comes while the frame thread renders a text
		TextRenderer.busy = true;
		((Button2) field(week, "prizeButton")).onClick();
		Thread.sleep(1000);
		TextRenderer.busy = false;
		host.frames(10);
		assertTrue(top() instanceof TipDialog);
		// its line is placed on the screen
		assertFalse(Float.isNaN(((Node) ((List<?>) field(field(top(), "textLabel"), "glyphs")).get(0)).getBounds().origin.x));
	}

	@Test
	@Config(instrumentedPackages = "modejobs.pvpshop")
	public void pvpTabsShopAndRank() throws Exception {
		((PlayModeScreen) host.screenShown()).startPvp();
		assertTrue(host.state(), host.until(12, 200));
		PvpPanel panel = (PvpPanel) host.screenShown();
		// the rank prizes from the server: a tier for the player, rank 1
		for (int i = 0; i < 400 && HonorManager.getInstance().getRankRows().isEmpty(); i++) {
			host.frames(1);
		}
		assertEquals("1", ((String[]) ((List<?>) HonorManager.getInstance().getRankRows().get(0)).get(0))[0]);
		for (int tab = 0; tab < 4; tab++) {
			call(panel, "setTab", tab);
			host.frames(5);
			assertEquals(tab, field(panel, "currentTab"));
		}
		// shop: without honor a tip; with honor the server's answer grants the item once
		HonorManager honor = HonorManager.getInstance();
		honor.buyItem(0);
		host.frames(20);
		assertTrue(top() instanceof TipDialog);
		call(honor, "spendHonor", 1000);
		int items = GameManager.getStateData().getItemCount(0);
		String stock = honor.formatLevelProgress(0);
		honor.buyItem(0);
		host.frames(40);
		assertEquals(500, honor.getHonorCoins());
		assertEquals(items + 1, GameManager.getStateData().getItemCount(0));
		assertFalse(stock.equals(honor.formatLevelProgress(0)));
		// rank: a submitted score comes back in the list with the player's row marked
		ServerLink.sendPurchase(120);
		host.frames(40);
		assertEquals(1, honor.getRankList().size());
		assertEquals("120", ((String[]) honor.getRankList().get(0))[2]);
		assertEquals(0, honor.getRankIndex());
	}

	@Test
	@Config(instrumentedPackages = "modejobs.pvpmatch")
	public void pvpMatchAgainstAiWhenOffline() throws Exception {
		((PlayModeScreen) host.screenShown()).startPvp();
		assertTrue(host.state(), host.until(12, 200));
		// online: the match flow
		call(host.screenShown(), "startPk");
		host.frames(10);
		assertEquals("PvpMatchScene", top().getClass().getSimpleName());
		((LayerNode) top()).stop();
		// offline: the AI offer; cancel plays against the AI
		ConnectivityManager cm = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		call(host.screenShown(), "startPk");
		host.frames(10);
		assertEquals("AiBattleScreen", top().getClass().getSimpleName());
		call(top(), "onCancel");
		assertTrue(host.state(), host.until(6, 200));
		assertEquals("AI", HonorManager.getInstance().getSessionId());
		startBattle();
		assertTrue(GameManager.getTaskData().isPvpMode());
		// left alone, the opponent's fire costs the hero HP (a match can be lost), beside a shield once it is worn; a head shot fells it
		Player hero = GameManager.getRoleInfo();
		for (int i = 0; i < 4800 && hero.getHp() == hero.getMaxHp() && hero.respawnCount == 0; i++) {
			host.frames(1);
		}
		assertTrue(hero.getHp() < hero.getMaxHp() || hero.respawnCount > 0);
		// downed with the view turned aside, he comes back on his track facing its way, and the view with him
		int downs = hero.respawnCount;
		GameManager.getTaskData().rotateAim(-0.5f, 0);
		hero.reduceHp(hero.getHp());
		for (int i = 0; i < 400 && (hero.respawnCount == downs || !hero.isActive()); i++) {
			host.frames(1);
		}
		SimpleVector view = GameRenderer.camera.getDirection(), facing = hero.getZAxis();
		assertEquals(0, Math.IEEEremainder(Math.atan2(view.x, view.z) - Math.atan2(-facing.x, -facing.z) + 0.1, 2 * Math.PI), 0.02);
		Soldier opponent = enemies().keySet().iterator().next();
		// its health is a level's hp from the level table
		boolean levelHp = false;
		for (float[] level : GameConfig.levelTable) {
			levelHp |= opponent.getHealth() == level[1];
		}
		assertTrue(String.valueOf(opponent.getHealth()), levelHp);
		// with the cover at the north point down, the opponent at the east point makes for the far point's
		int down = 0;
		for (Soldier unit : GameManager.getTaskData().state.units) {
			if (unit instanceof ShieldProp && unit.getTransformedCenter().distance(new SimpleVector(-168.58f, -56.6237f, 12.6843f)) < 50) {
				unit.setHealth(0);
				down++;
			}
		}
		assertEquals(1, down);
		Field pathMode = EnemyAi.class.getDeclaredField("pathMode");
		pathMode.setAccessible(true);
		pathMode.set(opponent, Transition.Random);
		call(opponent, "chooseBehavior");
		assertEquals(Transition.Front, pathMode.get(opponent));
		shootDown(opponent);
		assertTrue(opponent.getHealth() <= 0);
		// one kill of the five that win; the opponent comes back
		host.frames(40);
		assertFalse(GameManager.getTaskData().won);
		assertFalse(enemies().isEmpty());
		// won with two kills: the result, and the score reaches the server once back online
		shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
		twoKills();
		GameManager.getTaskData().onWin();
		assertTrue(host.state(), host.until(13, 100));
		assertTrue(HonorManager.getInstance().lastBattleWon);
		// the honor won is stored for the game's next start
		assertEquals(HonorManager.getInstance().getHonorCoins(), GameManager.getInstance().settings.getLong(81, -1L).longValue());
		host.frames(40);
		assertEquals(1, HonorManager.getInstance().getRankList().size());
		// claim the pending reward: asks the server, which answers with its state
		HonorManager.getInstance().setRewardPending(0);
		HonorManager.getInstance().claimPendingReward();
		host.frames(40);
		assertFalse(HonorManager.getInstance().isRewardPending());
		// a second win keeps each record's flag: neither win offers a revenge
		HonorManager.getInstance().settleWin();
		int records = HonorManager.getInstance().recordCount;
		assertFalse(HonorManager.getInstance().isFlagSet(records - 1) || HonorManager.getInstance().isFlagSet(records));
	}

	@Test
	@Config(instrumentedPackages = "modejobs.range")
	public void rangeRoundIsScoredRetriedAndGivenUp() throws Exception {
		((Button2) field(host.screenShown(), "rangeButton")).onClick();
		assertTrue(host.state(), host.until(6, 200));
		startBattle();
		// the first time: the prize table before the first round
		for (int i = 0; i < 200 && !(top() instanceof DabaScene); i++) {
			host.frames(1);
		}
		assertTrue(host.state(), top() instanceof DabaScene);
		call(DabaScene.getInstance(), "startDaba");
		DabaManager range = DabaManager.getInstance();
		assertTrue(range.isInProgress());
		// the targets stand until shot: with their health, nothing scored
		BattleController battle = GameManager.getTaskData();
		host.frames(40);
		int targets = 0;
		for (Soldier unit : battle.state.units) {
			if (unit instanceof BaZiActor) {
				assertTrue(unit.getHealth() > 0);
				targets++;
			}
		}
		assertTrue(targets > 0);
		assertEquals(-1, range.getHitResults()[0]);
		// shooting without bullets offers them; without money the purchase is refused
		battle.fire();
		host.frames(10);
		battle.fire();
		host.frames(5);
		assertTrue(top() instanceof BuyDabaDialog);
		call(top(), "onOk");
		assertEquals(0, range.getSpinCount());
		GameManager.getStateData().applyEffect(0, 0, 5000);
		new BuyDabaDialog().show();
		call(top(), "onOk");
		assertEquals(1, range.getSpinCount());
		assertEquals(3000, GameManager.getStateData().getGoldAmount());
		// four hits (10, 10, 10, 9): 39 rings, prize row 1 on the result
		range.recordHit(10);
		range.recordHit(10);
		range.recordHit(10);
		range.recordHit(9);
		host.frames(60);
		assertTrue(top() instanceof DabaResultScene);
		assertEquals(39, range.getTotalPrize());
		assertEquals(1, range.computePrize()[0]);
		// retry: a new round; give up: back to the mode select
		call(DabaResultScene.getInstance(), "onRetry");
		assertTrue(range.isInProgress());
		assertEquals(-1, range.getHitResults()[0]);
		BattleScene.showResultDialog();
		host.frames(5);
		assertTrue(top() instanceof DabaGiveUpDialog);
		call(top(), "onOk");
		assertTrue(host.until(16, 100));
		assertFalse(range.isInProgress());
	}
}
