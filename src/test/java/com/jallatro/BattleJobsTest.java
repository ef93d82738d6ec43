package com.jallatro;

import app.scene.Button2;

import com.jallatro.action.ShotEffect;
import com.jallatro.actor.NanRenZhiActor;
import com.jallatro.actor.Player;
import com.jallatro.actor.ShieldProp;
import com.jallatro.actor.Soldier;
import com.jallatro.combat.RoundStats;
import com.jallatro.combat.StatsTracker;
import com.jallatro.config.GameManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.ReliveScreen;
import com.jallatro.ui.home.FailedDialog;
import com.jallatro.ui.home.LevelSelectScene;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

import java.lang.reflect.Field;

import static com.jallatro.MissionJobsTest.battle;
import static com.jallatro.MissionJobsTest.button;
import static com.jallatro.MissionJobsTest.field;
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
public class BattleJobsTest {
	/** The mission steps of MissionJobsTest, on the same host. */
	final MissionJobsTest steps = new MissionJobsTest();
	GameHost host;

	@Before
	public void setUp() throws Exception {
		steps.setUp();
		host = steps.host;
	}

	@After
	public void tearDown() {
		steps.tearDown();
	}

	/** A control of the battle scene (its field), shown or not: levels 0-1 hide most of them. */
	Button2 control(String name) throws Exception {
		return (Button2) field(host.screenShown(), name);
	}

	/** The hero's HP to 0, then frames through the death pose (3 s) and the relive offer's intro. */
	void die() throws Exception {
		Player hero = GameManager.getRoleInfo();
		hero.reduceHp(hero.getHp());
		host.frames(100);
	}

	@Test
	public void reviveWithMoneyBringsTheHeroBackAndTheBattleGoesOn() throws Exception {
		steps.toBattle();
		GameManager.getStateData().applyEffect(0, 0, GameConfig.gems);
		long gold = GameManager.getStateData().getGoldAmount();
		die();
		assertTrue(ReliveScreen.getInstance().isActive());
		// the battle is halted under the offer
		assertTrue(battle().isRunning());
		steps.pressWhenReady("Relive_Btn");
		host.frames(40);
		assertEquals(gold - GameConfig.gems, GameManager.getStateData().getGoldAmount());
		assertFalse(ReliveScreen.getInstance().isActive());
		Player hero = GameManager.getRoleInfo();
		assertEquals(hero.getMaxHp(), hero.getHp());
		assertEquals(0, hero.deathPhase);
		assertFalse(battle().isRunning());
		assertFalse(battle().lost);
		assertEquals(2, host.scene());
	}

	@Test
	public void paidReviveIsRefusedByBillingAndCloseLosesTheRound() throws Exception {
		steps.toBattle();
		GameManager.getStateData().applyEffect(0, 0, GameConfig.gems);
		long gold = GameManager.getStateData().getGoldAmount();
		die();
		// the offer's paid variant
		Field special = ReliveScreen.class.getDeclaredField("special");
		special.setAccessible(true);
		special.set(ReliveScreen.getInstance(), true);
		steps.pressWhenReady("Relive_Btn");
		steps.pressWhenReady("dlgTips_Btn_Buy");
		host.frames(20);
		// unpaid: no bonus items, no money taken, the hero still down and the offer still open
		assertEquals(0, GameManager.getStateData().getItemCount(0));
		assertEquals(0, GameManager.getStateData().getItemCount(1));
		assertEquals(gold, GameManager.getStateData().getGoldAmount());
		assertEquals(0, GameManager.getRoleInfo().getHp());
		assertTrue(ReliveScreen.getInstance().isActive());
		steps.pressWhenReady("Common_BtnCloseX");
		assertTrue(host.until(8, 200));
		assertTrue(host.screenShown() instanceof FailedDialog);
	}

	@Test
	public void withoutMoneyOnAnEarlyLevelTheOfferIsSkippedAndTheRoundLost() throws Exception {
		steps.toBattle();
		assertTrue(GameManager.getStateData().getGoldAmount() < GameConfig.gems);
		GameManager.getRoleInfo().reduceHp(GameManager.getRoleInfo().getHp());
		assertTrue(host.until(8, 200));
		assertFalse(ReliveScreen.getInstance().isActive());
	}

	@Test
	public void reloadRefillsTheClipAndFiringAnEmptyOneReloadsInsteadOfShooting() throws Exception {
		steps.toBattle();
		RoundStats stats = GameManager.getGameData();
		int clip = GameManager.getStateData().getWeapons().currentRecoil();
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		assertEquals(clip - 1, stats.getIndex());
		control("reloadButton").onClick();
		host.frames(20);
		assertEquals(clip, stats.getIndex());
		// the mistake: the trigger pulled on an empty magazine
		stats.setIndex(0);
		int shots = stats.shotsFired;
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		assertEquals(shots, stats.shotsFired);
		assertEquals(clip, stats.getIndex());
	}

	@Test
	public void moveButtonsWalkTheHeroAlongItsTrackAndCrouchLeavesTheScope() throws Exception {
		steps.toBattle();
		Player hero = GameManager.getRoleInfo();
		// the intro walked the hero back to the near end of its track
		assertTrue(hero.placement.isAtStart());
		float x = hero.getTransformedCenter().x;
		float cam = com.jallatro.config.GameRenderer.camera.getPosition().x;
		control("rightButton").onClick();
		host.frames(100);
		assertTrue(hero.placement.isAtEnd());
		assertTrue(hero.getTransformedCenter().x != x);
		assertTrue(com.jallatro.config.GameRenderer.camera.getPosition().x != cam);
		control("leftButton").onClick();
		host.frames(100);
		assertTrue(hero.placement.isAtStart());
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		assertTrue(battle().isAiming());
		control("downButton").onClick();
		host.frames(20);
		assertFalse(battle().isAiming());
	}

	@Test
	public void itemsComeOutOfStockAndTakeEffect() throws Exception {
		steps.toBattle();
		Button2[] items = (Button2[]) field(host.screenShown(), "itemButtons");
		for (int i = 0; i < 4; i++) {
			GameManager.getStateData().applyEffect(1, i, 1);
		}
		Player hero = GameManager.getRoleInfo();
		// medkit
		hero.reduceHp(50);
		items[0].onClick();
		assertEquals(hero.getMaxHp(), hero.getHp());
		assertEquals(0, GameManager.getStateData().getItemCount(0));
		// without stock one is bought with money
		GameManager.getStateData().applyEffect(0, 0, GameConfig.itemPrices[0]);
		hero.reduceHp(30);
		items[0].onClick();
		assertEquals(hero.getMaxHp(), hero.getHp());
		assertEquals(0, GameManager.getStateData().getGoldAmount());
		// adrenaline slows the enemies' actions
		items[3].onClick();
		assertTrue(battle().state.actionQueue.isPaused());
		assertEquals(0, GameManager.getStateData().getItemCount(3));
		// its use is stored: the stats that the next start loads keep it
		StatsTracker stored = new StatsTracker(GameManager.getStateData());
		stored.load(GameManager.getInstance().settings.getString(252, ""));
		assertEquals(1, stored.missionSwordUses);
		// armour-piercing: the next shot is the special one
		items[2].onClick();
		assertEquals(2, battle().getFireState());
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		assertEquals(0, battle().getFireState());
		assertEquals(0, GameManager.getStateData().getItemCount(2));
		// grenade launcher: the launch pose throws the grenade; its stock goes when it lands, and the hero fires again
		items[1].onClick();
		assertEquals(1, battle().getFireState());
		assertFalse(battle().isInputEnabled());
		host.frames(40);
		assertEquals(0, battle().getFireState());
		assertEquals(0, GameManager.getStateData().getItemCount(1));
		assertTrue(battle().isInputEnabled());
		assertTrue(hero.getHp() > 0);
		int shots = GameManager.getGameData().shotsFired;
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		assertEquals(shots + 1, GameManager.getGameData().shotsFired);
		// the throw left the hero's actions going: he still goes down
		hero.reduceHp(hero.getHp());
		assertTrue(host.until(8, 200));
	}

	@Test
	public void theGrenadeLauncherUsedWithoutTurningTheViewFliesOffAndLeavesTheHeroUnhurt() throws Exception {
		steps.toBattle();
		// the view settles behind the hero, its line of fire across the top of his head
		host.frames(40);
		GameManager.getStateData().applyEffect(1, 1, 1);
		((Button2[]) field(host.screenShown(), "itemButtons"))[1].onClick();
		host.frames(60);
		// thrown and landed, away from him
		assertEquals(0, GameManager.getStateData().getItemCount(1));
		Player hero = GameManager.getRoleInfo();
		assertEquals(hero.getMaxHp(), hero.getHp());
	}

	@Test
	public void aShotAtAnEnemysHeadKillsItAsAHeadShot() throws Exception {
		steps.toBattle();
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		com.jallatro.actor.Soldier enemy = battle().state.units.get(0);
		// the head point Soldier.isHeadshot measures from
		SimpleVector a = enemy.getPolygonManager().getTransformedVertex(1322, 2);
		SimpleVector b = enemy.getPolygonManager().getTransformedVertex(1220, 2);
		com.jallatro.config.GameRenderer.camera.lookAt(new SimpleVector((a.x + b.x) / 2, (a.y + b.y) / 2, (a.z + b.z) / 2));
		int heads = GameManager.getGameData().headKills;
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		assertEquals(heads + 1, GameManager.getGameData().headKills);
		assertTrue(enemy.lastHitWasHeadshot);
	}

	@Test
	public void everyThirdHeadShotKillPlaysTheKillCamAndTheBattleGoesOnAfterIt() throws Exception {
		steps.toBattle();
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		Soldier enemy = battle().state.units.get(0);
		SimpleVector a = enemy.getPolygonManager().getTransformedVertex(1322, 2);
		SimpleVector b = enemy.getPolygonManager().getTransformedVertex(1220, 2);
		com.jallatro.config.GameRenderer.camera.lookAt(new SimpleVector((a.x + b.x) / 2, (a.y + b.y) / 2, (a.z + b.z) / 2));
		SimpleVector aim = com.jallatro.config.GameRenderer.camera.getDirection();
		// two head shot kills before this one
		GameManager.getGameData().headKills = 2;
		button("Game_Btn_Fire").onClick();
		host.frames(5);
		assertEquals(3, GameManager.getGameData().headKills);
		assertTrue((Boolean) field(battle(), "slowMotion"));
		// the missile flies from inside the hero (which it passes) to the head, then the view comes back
		host.frames(200);
		assertFalse((Boolean) field(battle(), "slowMotion"));
		// where the scope looked, so the swipes' limits still reach as far to either side
		SimpleVector view = com.jallatro.config.GameRenderer.camera.getDirection();
		assertEquals(Math.atan2(aim.x, aim.z), Math.atan2(view.x, view.z), 0.02);
		assertEquals(0, GameManager.getGameData().bodyKills);
		// and the battle's clock runs on
		long time = battle().timer.getTotalTime();
		host.frames(20);
		assertTrue(battle().timer.getTotalTime() > time);
	}

	@Test
	public void aShotLandingNearAnEnemyAlertsItAndItsFireLowersTheHerosHp() throws Exception {
		steps.toBattle();
		Player hero = GameManager.getRoleInfo();
		Soldier enemy = battle().state.units.get(0);
		host.frames(200);
		// unalerted, it only walks its path
		assertEquals(hero.getMaxHp(), hero.getHp());
		// where a landing shot (ProjectileCollisionListener) wakes the units around it
		battle().state.triggerBlastAt(enemy.getTransformedCenter());
		for (int i = 0; i < 600 && hero.getHp() == hero.getMaxHp(); i++) {
			host.frames(1);
		}
		assertTrue(enemy.retreating);
		// its shot: power 6 squared over power plus the hero's defence (10 at level 1)
		assertEquals(hero.getMaxHp() - 2, hero.getHp());
	}

	@Test
	public void anEnemyShotDeadWhileItFiresHitsTheHeroOnceAtMost() throws Exception {
		steps.toBattle();
		Player hero = GameManager.getRoleInfo();
		Soldier enemy = battle().state.units.get(0);
		// this enemy alone alerted (a blast wakes any other in its range, whose fire would count here too)
		battle().state.activateUnitAbility(enemy);
		for (int i = 0; i < 600 && !(enemy.deathEffect != null && enemy.deathEffect.getVisibility()); i++) {
			host.frames(1);
		}
		int hp = hero.getHp();
		// two more of its shots (each always hits): one under way, one not yet begun
		ShotEffect begun = new ShotEffect(enemy, 0, 10, 100, 1, 100, 0);
		begun.update(50, null);
		ShotEffect next = new ShotEffect(enemy, 0, 10, 100, 1, 100, 0);
		// killed with its muzzle flash up: the shot under way resolves once, the rest of its burst (up to 3 shots)
		// and any shot it would begin in its death pose not at all (before, each hit the hero)
		enemy.takeDamage(100000f);
		next.update(50, null);
		assertTrue(next.isDone());
		assertEquals(hp, hero.getHp());
		// the shot under way, whose cycle ends on the frame: resolved by that end, not again
		begun.update(50, null);
		assertTrue(begun.isDone());
		assertEquals(hp - 2, hero.getHp());
		host.frames(60);
		assertTrue(hero.getHp() >= hp - 4);
	}

	@Test
	public void anAlertedEnemysFireHitsAtItsHitRate() throws Exception {
		steps.toBattle();
		Player hero = GameManager.getRoleInfo();
		Soldier enemy = battle().state.units.get(0);
		// a hit rate of 0: shot after shot misses
		int rate = enemy.config.getHitRate();
		enemy.config.setHitRate(0);
		try {
			battle().state.triggerBlastAt(enemy.getTransformedCenter());
			int shots = 0;
			boolean flash = false;
			for (int i = 0; i < 600 && shots < 3; i++) {
				host.frames(1);
				boolean shown = enemy.deathEffect != null && enemy.deathEffect.getVisibility();
				shots += shown && !flash ? 1 : 0;
				flash = shown;
			}
			assertEquals(3, shots);
			assertEquals(hero.getMaxHp(), hero.getHp());
		} finally {
			enemy.config.setHitRate(rate);
		}
	}

	@Test
	public void theLoadoutOffersItemBoxesForLevelsNotYetFinishedAlsoAfterABattle() throws Exception {
		steps.toBattle();
		steps.winToMissionComplete();
		// level 2, not finished yet
		steps.pressWhenReady("Suc_Btn_Next");
		assertTrue(host.until(6, 200));
		steps.loaded();
		steps.ready("TG_Btn_Start");
		host.frames(20);
		assertTrue(button("TG_ItemBox") != null);
		// level 1, finished
		GameManager.getInstance().netClient.changeScene(4);
		steps.ready("MS_Btn_Go");
		host.frames(10);
		MissionJobsTest.slot((LevelSelectScene) host.screenShown(), 0).onClick();
		host.frames(20);
		steps.press("MS_Btn_Go");
		assertTrue(host.until(6, 200));
		assertEquals(0, GameManager.getStateData().getCurrentCell());
		steps.loaded();
		steps.ready("TG_Btn_Start");
		host.frames(20);
		assertTrue(button("TG_ItemBox") == null);
	}

	/** Into the battle of this level (0-based) from an unlocked profile's level select, with the gun levels 3+ ask for. */
	void toLevel(int level) throws Exception {
		LevelSelectScene scene = steps.toLevelSelect();
		int gun = GameConfig.bonusRules[2][0];
		GameConfig.bonusRules[2][0] = 0;
		try {
			MissionJobsTest.slot(scene, level).onClick();
			host.frames(20);
			steps.ready("MS_Btn_Go");
			host.frames(10);
			steps.press("MS_Btn_Go");
			assertTrue(host.until(6, 200));
		} finally {
			GameConfig.bonusRules[2][0] = gun;
		}
		steps.loaded();
		steps.pressWhenReady("TG_Btn_Start");
		assertTrue(host.until(2, 200));
		host.frames(40);
		for (int i = 0; i < 200 && GameManager.getRoleInfo().firing; i++) {
			host.frames(1);
		}
	}

	@Test
	public void theLeaderLevelIsWonOnlyOnceTheLeaderIsKilled() throws Exception {
		// level 3 (LeaderStage): the Leader spawns with his health and the round goes on until he dies
		toLevel(2);
		Soldier leader = null;
		for (int i = 0; i < 200 && leader == null; i++) {
			host.frames(1);
			for (Soldier unit : battle().state.units) {
				if (unit instanceof NanRenZhiActor) {
					leader = unit;
				}
			}
		}
		host.frames(20);
		assertTrue(leader.getHealth() > 0);
		assertFalse(battle().won);
		// alerted, the unarmed Leader takes no shot and the stage goes on
		battle().state.triggerBlastAt(leader.getTransformedCenter());
		host.frames(200);
		assertTrue(leader.retreating);
		leader.takeDamage(1e6f);
		assertTrue(host.until(14, 400));
	}

	@Test
	public void aShotAtTheCoverShieldIsTakenByTheShield() throws Exception {
		// level 4, whose plan puts a cover shield (ShieldProp) on its track
		toLevel(3);
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		ShieldProp shield = null;
		for (Soldier unit : battle().state.units) {
			if (unit instanceof ShieldProp) {
				shield = (ShieldProp) unit;
			}
		}
		// its shown part, the undamaged overlay
		Object3D part = ((Object3D[]) field(shield, "blindageModels"))[0];
		com.jallatro.config.GameRenderer.camera.lookAt(part.getTransformedCenter());
		float before = shield.getHealth();
		button("Game_Btn_Fire").onClick();
		host.frames(20);
		assertTrue(shield.getHealth() < before);
		// no soldier took the shot
		assertEquals(0, GameManager.getGameData().hits);
	}
}
