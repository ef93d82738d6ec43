package com.jallatro;

import app.input.TouchDispatcher;
import app.scene.Button2;
import app.scene.Point;
import app.scene.Rect2;

import com.jallatro.battle.BattleController;
import com.jallatro.battle.ai.DefaultStage;
import com.jallatro.combat.RoundStats;
import com.jallatro.combat.UserData;
import com.jallatro.config.GameManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.Prefs;
import com.jallatro.ui.dialog.LevelUpDialog;
import com.jallatro.ui.dialog.PauseDialog;
import com.jallatro.ui.home.BattleScene;
import com.jallatro.ui.home.FailedDialog;
import com.jallatro.ui.home.LevelSelectScene;
import com.jallatro.ui.home.LotteryScene;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MissionJobsTest {
	GameHost host;

	@Before
	public void setUp() throws Exception {
		host = new GameHost().start();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/** The shown, enabled button drawn with this image (the touch dispatcher's targets), or null. */
	static Button2 button(String image) throws Exception {
		Field f = TouchDispatcher.class.getDeclaredField("targets");
		f.setAccessible(true);
		for (Object t : (List<?>) f.get(TouchDispatcher.getInstance())) {
			if (t instanceof Button2 && image.equals(((Button2) t).getDefaultText()) && ((Button2) t).isRendered()
					&& ((Button2) t).isEnabled()) {
				return (Button2) t;
			}
		}
		return null;
	}

	/** The lottery's give-up button (shown once the free card is drawn). */
	static Button2 giveUp() throws Exception {
		Field f = TouchDispatcher.class.getDeclaredField("targets");
		f.setAccessible(true);
		for (Object t : (List<?>) f.get(TouchDispatcher.getInstance())) {
			if (t instanceof Button2 && "lottery_giveup".equals(((Button2) t).getDefaultText())) {
				return (Button2) t;
			}
		}
		return null;
	}

	/** Taps the middle of the button drawn with this image. */
	void press(String image) throws Exception {
		Button2 b = button(image);
		if (b == null) {
			throw new AssertionError("no button " + image + " on " + host.state());
		}
		press(b);
	}

	/** Taps the middle of the button. */
	void press(Button2 b) throws Exception {
		Rect2 r = b.getHitArea();
		host.tap((r.origin.x + r.size.width / 2) * GameConfig.screenScaleX, (r.origin.y + r.size.height / 2) * GameConfig.screenScaleY);
	}

	static Object field(Object o, String n) throws Exception {
		Field f = o.getClass().getDeclaredField(n);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Frames until the button drawn with this image takes touches (at most 10 s), then taps it. */
	void pressWhenReady(String image) throws Exception {
		ready(image);
		press(image);
	}

	/** Frames until the button drawn with this image takes touches (at most 10 s). */
	void ready(String image) throws Exception {
		for (int i = 0; i < 200 && (button(image) == null || !(Boolean) field(TouchDispatcher.getInstance(), "enabled")); i++) {
			host.frames(1);
		}
	}

	/** The guide's stages all done, as after the tutorial. */
	static void guideDone() throws Exception {
		for (int[] s : (int[][]) field(com.jallatro.ui.dialog.GuideScene.getInstance(), "stageState")) {
			s[1] = 0;
		}
	}

	/** Frames until the battle's loading thread (ProgressScene's) has ended. */
	void loaded() throws Exception {
		for (int i = 0; i < 40 && !loading(); i++) {
			host.frames(1);
		}
		for (int i = 0; i < 400 && loading(); i++) {
			host.frames(1);
		}
	}

	static boolean loading() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.isAlive() && t.getClass().getName().equals("com.jallatro.config.LoadThread")) {
				return true;
			}
		}
		return false;
	}

	/** From the title menu (guide done) through the level select's Go to the loaded loadout. */
	void toLoadout() throws Exception {
		assertTrue(host.until(11, 1500));
		guideDone();
		GameManager.getInstance().netClient.changeScene(4);
		pressWhenReady("MS_Btn_Go");
		assertTrue(host.until(6, 200));
		loaded();
	}

	/** From the title menu (guide done) through the level select's Go and the loadout's start into the battle. */
	void toBattle() throws Exception {
		toLoadout();
		pressWhenReady("TG_Btn_Start");
		assertTrue(host.until(2, 200));
		host.frames(40);
		// the hero's walk onto the level's track (the intro) has ended
		for (int i = 0; i < 200 && GameManager.getRoleInfo().firing; i++) {
			host.frames(1);
		}
	}

	static BattleController battle() {
		return GameManager.getTaskData();
	}

	/** Frames until the guide's own button drawn with this image takes touches (at most 10 s), then taps it. */
	void guide(String image) throws Exception {
		Field f = TouchDispatcher.class.getDeclaredField("targets");
		f.setAccessible(true);
		for (int i = 0; i < 200; i++) {
			for (Object t : (List<?>) f.get(TouchDispatcher.getInstance())) {
				if (t instanceof Button2 && image.equals(((Button2) t).getDefaultText()) && ((Button2) t).isEnabled()
						&& ((Button2) t).getPriority() <= TouchDispatcher.getInstance().getMaxPriority()
						&& (Boolean) field(TouchDispatcher.getInstance(), "enabled")) {
					press((Button2) t);
					host.frames(10);
					return;
				}
			}
			host.frames(1);
		}
		throw new AssertionError("no guide button " + image + " on " + host.state());
	}

	@Test
	@Config(instrumentedPackages = "missionjobs.tutorial") // a sandbox of its own: a new player's statics (guide, guns)
	public void aNewPlayerFollowsTheGuideThroughTheFirstBattleAndTheArmoryAndThenTheHubIsFree() throws Exception {
		assertTrue(host.until(11, 1500));
		com.jallatro.ui.dialog.GuideScene guide = com.jallatro.ui.dialog.GuideScene.getInstance();
		pressWhenReady("Main_Btn_Start");
		assertTrue(host.until(3, 200));
		// the hub's talk, then the guide's start, Mission and Go
		guide("grey");
		guide("base_btn_start");
		assertTrue(host.until(16, 200));
		guide("PlayMode_Btn_Mission");
		assertTrue(host.until(4, 200));
		guide("MS_Btn_Go");
		assertTrue(host.until(6, 200));
		loaded();
		pressWhenReady("TG_Btn_Start");
		assertTrue(host.until(2, 200));
		// the battle's guide once the hero's walk-in has ended: talk, move, scope, zoom, fire
		guide("grey");
		guide("grey");
		guide("guide_rect");
		guide("Game_Btn_Fire");
		assertTrue(battle().isAiming());
		guide("guide_rect");
		int shots = GameManager.getGameData().shotsFired;
		guide("Game_Btn_Fire");
		assertEquals(shots + 1, GameManager.getGameData().shotsFired);
		// the pause screen's aim setting, its continue, the last talk: the battle runs on
		guide("grey");
		guide("Game_Btn_Pause");
		guide("guide_rect");
		guide("Pause_Btn_Con");
		guide("grey");
		guide("grey");
		guide("grey");
		assertTrue(guide.isStageOpen(2));
		assertFalse(host.layers().contains(guide));
		assertFalse(battle().isRunning());
		// won: the lottery's free draw, then mission complete's guide to the armory
		win();
		pressWhenReady("lottery_back");
		pressWhenReady("Commons_Btn_OK");
		// the other cards are shown (the buttons slide in), and a new player draws them all for free
		ready("lottery_freeall");
		host.frames(10);
		press("lottery_freeall");
		assertTrue(guide.isStageOpen(14));
		pressWhenReady("Commons_Btn_OK");
		assertTrue(host.until(7, 200));
		// gold that, with the 2000 the armory's guide gives, pays the two upgrades exactly
		int level = GameConfig.bonusRules[0][0];
		GameManager.getStateData().applyEffect(0, 0, GameConfig.levelSpawnData[0][level + 1][0]
				+ GameConfig.levelSpawnData[0][level + 2][0] - 2000 - (int) GameManager.getStateData().getGoldAmount());
		guide("guide_btn");
		assertTrue(host.until(5, 200));
		// the armory's guide: the gun upgraded to three stars with the money it gives, then on to level 2
		for (int i = 0; i < 5 && !guide.isStageOpen(5); i++) {
			guide("weapon_btn");
		}
		assertTrue(guide.isStageOpen(5));
		assertEquals(2, com.jallatro.combat.GunUpgrader.currentLevel(GameManager.getStateData().getStage()));
		guide("guide_btn");
		assertTrue(host.until(6, 200));
		assertEquals(1, GameManager.getStateData().getCurrentCell());
		// level 2 opens: its walk-in ends the opening scene, and its round is won like the others
		loaded();
		pressWhenReady("TG_Btn_Start");
		assertTrue(host.until(2, 200));
		for (int i = 0; i < 400 && battle().aimController.isRunning(); i++) {
			host.frames(1);
		}
		assertFalse(battle().aimController.isRunning());
		win();
		// the hub is free of the guide
		GameManager.getInstance().netClient.changeScene(3);
		assertTrue(host.until(3, 200));
		host.frames(40);
		assertFalse(host.layers().contains(guide));
	}

	@Test
	public void startGoesThroughHubModeSelectLevelSelectAndLoadoutIntoBattle() throws Exception {
		assertTrue(host.until(11, 1500));
		guideDone();
		pressWhenReady("Main_Btn_Start");
		assertTrue(host.until(3, 200));
		pressWhenReady("base_btn_start");
		assertTrue(host.until(16, 200));
		pressWhenReady("PlayMode_Btn_Mission");
		assertTrue(host.until(4, 200));
		pressWhenReady("MS_Btn_Go");
		assertTrue(host.until(6, 200));
		loaded();
		pressWhenReady("TG_Btn_Start");
		assertTrue(host.until(2, 200));
		host.frames(40);
		assertTrue(host.screenShown() instanceof BattleScene);
		assertTrue(battle().state instanceof DefaultStage);
		assertFalse(battle().state.units.isEmpty());
		assertTrue(GameManager.getRoleInfo().getHp() > 0);
	}

	@Test
	public void fireButtonAimsFirstThenSpendsABullet() throws Exception {
		toBattle();
		RoundStats ammo = (RoundStats) field(battle(), "playerStats");
		int before = ammo.getIndex();
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		assertTrue((Boolean) field(battle(), "aiming"));
		assertEquals(before, ammo.getIndex());
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		assertEquals(before - 1, ammo.getIndex());
	}

	@Test
	public void aShotAimedAtAnEnemyHitsItsBody() throws Exception {
		toBattle();
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		com.jallatro.actor.Soldier enemy = battle().state.units.get(0);
		float before = enemy.getHealth();
		// the camera, which the bullet is aligned to, turned onto the enemy's body
		com.jallatro.config.GameRenderer.camera.lookAt(enemy.getTransformedCenter());
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		assertEquals(1, GameManager.getGameData().hits);
		assertTrue(enemy.getHealth() < before);
	}

	/** Wins the battle under way: no enemy and no wave left, the stage's victory check wins the round. */
	void win() throws Exception {
		battle().state.units.clear();
		((List<?>) stageField(battle().state, "waveQueue")).clear();
		assertTrue(host.until(14, 200));
		host.frames(20);
	}

	/** A won round, its lottery given up: mission complete. */
	void winToMissionComplete() throws Exception {
		win();
		giveUp().onClick();
		assertTrue(host.until(7, 200));
	}

	@Test
	public void winningTheRoundGoesThroughTheLotteryToMissionComplete() throws Exception {
		toBattle();
		winToMissionComplete();
		host.frames(40);
		assertTrue(GameManager.getStateData().getCell(0, 0) > 0);
		assertTrue(GameManager.getStateData().getCell(0, 1) != -2);
	}

	@Test
	public void losingAllHealthEndsTheRoundOnMissionFailed() throws Exception {
		toBattle();
		// the hero's death pose has ended (SkillHoldState's last phase)
		GameManager.getRoleInfo().deathPhase = 2;
		assertTrue(host.until(8, 200));
		assertTrue(host.screenShown() instanceof FailedDialog);
	}

	@Test
	public void pauseContinuesAndGivesUpToLevelSelect() throws Exception {
		toBattle();
		button("Game_Btn_Pause").onClick();
		host.frames(10);
		assertTrue(host.layers().get(host.layers().size() - 1) instanceof PauseDialog);
		assertTrue((Boolean) field(battle(), "running"));
		button("Pause_Btn_Con").onClick();
		host.frames(10);
		assertTrue(host.layers().isEmpty());
		assertFalse((Boolean) field(battle(), "running"));
		button("Game_Btn_Pause").onClick();
		host.frames(10);
		// the aim-sensitivity stick dragged to the right: a higher factor, kept under "41"
		Button2 stick = button("Pause_Stick");
		float before = GameConfig.difficultyFactor;
		Rect2 r = stick.getHitArea();
		Point at = new Point(r.origin.x + r.size.width / 2, r.origin.y + r.size.height / 2);
		stick.onTouchDown(at);
		stick.onTouchMove(at);
		stick.onTouchMove(new Point(at.x + 20, at.y));
		stick.onTouchUp(new Point(at.x + 20, at.y));
		assertTrue(GameConfig.difficultyFactor > before);
		assertEquals(GameConfig.difficultyFactor, Prefs.getFloat("41", 0f), 0f);
		button("Pause_Btn_Back").onClick();
		assertTrue(host.until(4, 200));
	}

	@Test
	public void lockedHardModeShowsItsUnlockHint() throws Exception {
		assertTrue(host.until(11, 1500));
		guideDone();
		GameManager.getInstance().netClient.changeScene(4);
		assertTrue(host.until(4, 200));
		host.frames(40);
		assertEquals(-2, GameManager.getStateData().getCell(1, 0));
		button("MS_Mode_Hard_Lock").onClick();
		LevelSelectScene scene = (LevelSelectScene) host.screenShown();
		assertTrue(((app.scene.TextNode) field(scene, "lockPanel")).isVisible());
		assertEquals(GameConfig.buildUnlockHint((byte) 1, 0), field(field(scene, "lockDescLabel"), "text"));
		assertEquals(0, GameManager.getStateData().getDifficulty());
	}

	/** The player's stock of a reward type (0 money, 1 item id, 3 experience). */
	static long stock(int type, int id) {
		UserData user = GameManager.getStateData();
		return type == 0 ? user.getGoldAmount() : type == 1 ? user.getItemCount(id) : type == 3 ? user.getExp() : 0;
	}

	/** Money, the four items and experience, in that order. */
	static long[] stocks() {
		return new long[] { stock(0, 0), stock(1, 0), stock(1, 1), stock(1, 2), stock(1, 3), stock(3, 0) };
	}

	@Test
	public void lotteryFirstCardIsFreeAndTheNextDrawGoesThroughBillingUnpaid() throws Exception {
		toBattle();
		win();
		LotteryScene lottery = (LotteryScene) host.screenShown();
		long[] start = stocks();
		pressWhenReady("lottery_back");
		// the picked card's prize is in the stock at once, for free
		Object prize = ((Object[]) field(lottery, "selectedPrizes"))[(Integer) field(lottery, "selectedIndex")];
		int type = (Integer) field(prize, "type");
		int id = (Integer) field(prize, "id");
		assertEquals(start[type == 0 ? 0 : type == 1 ? 1 + id : 5] + (Integer) field(prize, "amount"), stock(type, id));
		pressWhenReady("Commons_Btn_OK");
		// the other cards are shown (the buttons slide in); buying them all is paid, and billing
		// answers unpaid
		ready("lottery_buy");
		host.frames(10);
		long[] before = stocks();
		press("lottery_buy");
		pressWhenReady("dlgTips_Btn_Buy");
		host.frames(5);
		assertArrayEquals(before, stocks());
		assertEquals(14, host.scene());
		assertTrue(button("lottery_buy") != null && button("lottery_giveup") != null);
		press("lottery_giveup");
		assertTrue(host.until(7, 200));
	}

	@Test
	public void missionCompleteNextLeadsToTheNextLevelsLoadoutAndItsBattleIsWonToo() throws Exception {
		toBattle();
		winToMissionComplete();
		pressWhenReady("Suc_Btn_Next");
		assertTrue(host.until(6, 200));
		assertEquals(1, GameManager.getStateData().getCurrentCell());
		loaded();
		pressWhenReady("TG_Btn_Start");
		assertTrue(host.until(2, 200));
		host.frames(40);
		assertFalse(battle().state.units.isEmpty());
		winToMissionComplete();
		assertTrue(GameManager.getStateData().getCell(0, 1) > 0);
		assertTrue(GameManager.getStateData().getCell(0, 2) != -2);
	}

	@Test
	public void missionCompleteBackLeadsToLevelSelect() throws Exception {
		toBattle();
		winToMissionComplete();
		pressWhenReady("top_btn_back");
		assertTrue(host.until(4, 200));
	}

	/** The values of the number labels under a node. */
	static List<Integer> numbers(app.scene.Node node) throws Exception {
		List<Integer> values = new java.util.ArrayList<Integer>();
		if (node instanceof app.scene.TextLabel) {
			values.add((Integer) field(node, "value"));
		}
		Field f = app.scene.Node.class.getDeclaredField("children");
		f.setAccessible(true);
		for (Object child : (List<?>) f.get(node)) {
			values.addAll(numbers((app.scene.Node) child));
		}
		return values;
	}

	@Test
	public void experienceCrossingALevelAfterAWinShowsTheLevelUpNoticeWithItsStatGains() throws Exception {
		toBattle();
		UserData user = GameManager.getStateData();
		Field exp = UserData.class.getDeclaredField("exp");
		exp.setAccessible(true);
		exp.set(user, user.getExpNeeded() - 1);
		winToMissionComplete();
		host.frames(10);
		assertEquals(2, user.getLevel());
		assertEquals(2, GameManager.getInstance().settings.getInt(71, 0));
		Object top = host.layers().get(host.layers().size() - 1);
		assertTrue(top instanceof LevelUpDialog);
		// the new level's figures: level, health, coins per kill, total power
		List<Integer> shown = numbers((app.scene.Node) top);
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(2, (int) GameConfig.statGrowthTable[1][1],
				(int) GameConfig.statGrowthTable[1][2], user.getTotalPower())));
		pressWhenReady("Commons_Btn_OK");
		assertFalse(host.layers().contains(top));
		// a gain over two more levels is charged each level's own need
		int left = user.getExp();
		user.applyEffect(3, 0, user.getExpNeeded() + (int) GameConfig.statGrowthTable[2][0]);
		assertEquals(4, user.getLevel());
		assertEquals(left, user.getExp());
	}

	@Test
	public void missionFailedOptionsOfANewPlayerLeadToTheirScenes() throws Exception {
		toBattle();
		// a new player (the server's flag 44: tutorial not done) is shown the plain options
		GameConfig.tutorialDone = false;
		try {
			GameManager.getRoleInfo().deathPhase = 2;
			assertTrue(host.until(8, 200));
			// armory, level select, hub (items), redo (loadout)
			String[] options = { "Failed_Btn_Power", "Failed_Btn_LV", "Failed_Btn_Item", "Failed_Btn_Redo" };
			int[] scenes = { 5, 4, 3, 6 };
			for (int i = 0; i < options.length; i++) {
				if (i > 0) {
					GameManager.getInstance().netClient.changeScene(8);
				}
				// the panel slides in first
				ready(options[i]);
				host.frames(10);
				press(options[i]);
				assertTrue(options[i], host.until(scenes[i], 200));
			}
		} finally {
			GameConfig.tutorialDone = true;
		}
	}

	@Test
	public void missionFailedOfferIsPaidThroughBillingUnpaidAndBackLeadsToLevelSelect() throws Exception {
		toBattle();
		GameManager.getRoleInfo().deathPhase = 2;
		assertTrue(host.until(8, 200));
		long[] before = stocks();
		ready("FailTS_Btn_Buy");
		host.frames(10);
		press("FailTS_Btn_Buy");
		pressWhenReady("dlgTips_Btn_Buy");
		host.frames(5);
		assertArrayEquals(before, stocks());
		assertEquals(8, host.scene());
		pressWhenReady("FailTS_Btn_Back");
		assertTrue(host.until(4, 200));
	}

	/**
	 * A profile at level 10 that has cleared Easy (no stars, so no star reward pops up) and the
	 * first Hard level.
	 */
	static void unlockedProfile() throws Exception {
		UserData user = GameManager.getStateData();
		int[][] cells = (int[][]) field(user, "cells");
		java.util.Arrays.fill(cells[0], 0, GameConfig.stageNames.length, 0);
		cells[1][0] = 7;
		cells[1][1] = -1;
		cells[2][0] = -1;
		Field level = UserData.class.getDeclaredField("level");
		level.setAccessible(true);
		level.set(user, 10);
	}

	/** The level select's slot button of a level. */
	static Button2 slot(LevelSelectScene scene, int level) throws Exception {
		int perPage = GameConfig.missionSlotPositions[0].length;
		Object page = ((app.scroll.ItemScroller) field(scene, "stageMap")).items.get(level / perPage);
		return (Button2) field(((Object[]) field(page, "slots"))[level % perPage], "button");
	}

	/** From the title menu (guide done) on an unlocked profile to the level select, ready for touches. */
	LevelSelectScene toLevelSelect() throws Exception {
		assertTrue(host.until(11, 1500));
		guideDone();
		unlockedProfile();
		GameManager.getInstance().netClient.changeScene(4);
		ready("MS_Btn_Go");
		host.frames(10);
		return (LevelSelectScene) host.screenShown();
	}

	@Test
	public void levelSelectTabsSwitchDifficultyPagesPageThroughAndGoStartsAnUnlockedLevel() throws Exception {
		LevelSelectScene scene = toLevelSelect();
		UserData user = GameManager.getStateData();
		// each tab switches the difficulty and moves to its latest open level
		press("MS_Mode_Hard");
		host.frames(20);
		assertEquals(1, user.getDifficulty());
		assertEquals(1, field(scene, "currentStage"));
		press("MS_Mode_NM");
		host.frames(20);
		assertEquals(2, user.getDifficulty());
		assertEquals(0, field(scene, "currentStage"));
		press("MS_Mode_Easy");
		host.frames(20);
		assertEquals(0, user.getDifficulty());
		// a swipe to the left pages the map on
		Field f = app.scroll.ItemScroller.class.getDeclaredField("content");
		f.setAccessible(true);
		Object content = f.get(field(scene, "stageMap"));
		float x = ((app.scene.Node) content).getX();
		host.touch(android.view.MotionEvent.ACTION_DOWN, 600, 240);
		for (int i = 1; i <= 8; i++) {
			host.frames(1);
			host.touch(android.view.MotionEvent.ACTION_MOVE, 600 - 50 * i, 240);
		}
		host.touch(android.view.MotionEvent.ACTION_UP, 200, 240);
		host.frames(20);
		assertTrue(((app.scene.Node) content).getX() < x);
		// level 2 picked (the map pages back to it) and started
		slot(scene, 1).onClick();
		host.frames(20);
		ready("MS_Btn_Go");
		host.frames(10);
		press("MS_Btn_Go");
		assertTrue(host.until(6, 200));
		assertEquals(1, user.getCurrentCell());
		assertEquals(0, user.getDifficulty());
	}

	@Test
	public void aLockedLevelShowsItsUnlockHintAndItsGoLeavesTheScreen() throws Exception {
		LevelSelectScene scene = toLevelSelect();
		press("MS_Mode_Hard");
		host.frames(20);
		// Hard level 3 is locked: its lock panel tells what opens it, and Go slides off the screen
		slot(scene, 2).onClick();
		host.frames(30);
		assertEquals(GameConfig.stageNames[2], field(field(scene, "lockLabel"), "text"));
		assertEquals(GameConfig.getUnlockDescription(0, 0), field(((Object[]) field(scene, "lockLabels"))[0], "text"));
		assertTrue(((Button2) field(scene, "goButton")).getX() >= GameHost.WIDTH);
		// the hint's button, where Go stood, leads to the latest open level, whose Go starts it
		press("MS_Btn_GotoUnlock1");
		host.frames(20);
		assertEquals(4, host.scene());
		assertEquals(1, field(scene, "currentStage"));
		ready("MS_Btn_Go");
		host.frames(10);
		press("MS_Btn_Go");
		assertTrue(host.until(6, 200));
		assertEquals(1, GameManager.getStateData().getDifficulty());
		assertEquals(1, GameManager.getStateData().getCurrentCell());
	}

	@Test
	public void loadoutItemBoxBuysAnItemAndWithoutMoneyAsksBillingUnpaid() throws Exception {
		toLoadout();
		ready("TG_ItemBox");
		host.frames(10);
		Button2 box = (Button2) ((Object[]) field(host.screenShown(), "itemBoxes"))[0];
		UserData user = GameManager.getStateData();
		// no money: the box asks for a payment, billing answers unpaid, nothing is bought
		press(box);
		pressWhenReady("dlgTips_Btn_Buy");
		host.frames(5);
		assertEquals(0, user.getItemCount(0));
		assertEquals(0, user.getGoldAmount());
		// with money it buys one: money down by its price, one more in stock, shown on the box
		user.applyEffect(0, 0, 5000);
		press(box);
		host.frames(5);
		assertEquals(5000 - GameConfig.itemPrices[0], user.getGoldAmount());
		assertEquals(1, user.getItemCount(0));
		assertEquals(1, field(field(box, "countText"), "value"));
	}

	static Object stageField(Object o, String n) throws Exception {
		Field f = com.jallatro.battle.ai.BattleStage.class.getDeclaredField(n);
		f.setAccessible(true);
		return f.get(o);
	}
}
