/*
 * An enemy soldier model that carries a gun child, with health, ammo, AI state and placement taken
 * from either a StepSelector spawn step or a TrackCursor. Construction picks a texture from the
 * unit's category or type, sets health from the record's attack value and attaches the gun.
 * onCollision then turns hits into damage, scoring, battle events and an optional plane effect.
 * The action factories build tweens that drive the body and the gun with the same frame value so
 * both move together. setWeapon queues a sequence on the task's action queue, and removeFromWorld
 * drops the body, the gun, the death effect and the cursor references.
 */
package com.jallatro.actor;

import android.util.Log;

import app.action.Action;
import app.action.ActionSequence;
import app.action.Delay;
import com.threed.jpct.CollisionEvent;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.animation.Constants;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.battle.BattleController;
import com.jallatro.battle.ai.BattleStage;
import com.jallatro.config.GameManager;
import com.jallatro.config.GameRenderer;
import com.jallatro.effect.action.PlaneEffectA;
import com.jallatro.motion.Step;
import com.jallatro.motion.StepSelector;
import com.jallatro.motion.TrackCursor;
import com.jallatro.motion.CursorPool;
import com.jallatro.sprite.SceneObject;
import com.jallatro.tools.GameConfig;

import java.util.Random;

public class Soldier extends SceneObject {
	/**
	 * Shared by every soldier; the StepSelector constructor starts a patrol only while this is 0.
	 */
	public static int mode = 0;
	public boolean lastHitWasHeadshot = false;
	public boolean dead = false;
	public boolean skillReady = false;
	public AiState aiState = AiState.NoThing;
	public StepSelector spawnData = null;
	public Step spawnInfo = null;
	public UnitStats config = new UnitStats();
	public boolean retreating = false;
	/**
	 * Set to the record's reserve at spawn; isOutOfCombat treats any value at or above that
	 * reserve as out of combat.
	 */
	protected int ammo = 0;
	boolean hidden = false;
	protected CursorPool cursorPool = null;
	public TrackCursor placement = null;
	public boolean armed = false;
	public boolean invulnerable = false;
	/**
	 * The current action sequence. appendAction adds to it and onCollision reads its interrupt
	 * flag, so it must be set before either runs.
	 */
	private ActionSequence weapon = null;
	public boolean active2 = true;
	/** Set while a sniper waits for its laser sight to return after aiming. */
	public boolean waitingAimEnd = false;

	/**
	 * Picks sound 17 when the player role is more than 300 units away and sound 18 otherwise,
	 * through the throttled player.
	 */
	public void reportKill() {
		if (this.distanceTo(GameManager.getRoleInfo()) > 300.0f) {
			MusicPlayer.playSoundThrottled(17);
		}
		else {
			MusicPlayer.playSoundThrottled(18);
		}
	}

	public final ActionSequence getWeapon() {
		return this.weapon;
	}

	public final void appendAction(final Action action) {
		this.weapon.add(action);
	}

	/**
	 * The sequence is always stored, but it is queued to run only when it is non-null and the
	 * role's mode is 0; in any other mode it is only stored.
	 */
	public final void setWeapon(final ActionSequence weapon) {
		this.weapon = weapon;
		if (weapon != null && GameManager.getRoleInfo().mode == 0) {
			this.weapon = weapon;
			GameManager.getTaskData().state.actionQueue.addAction(this.weapon);
		}
	}

	/**
	 * Default state is a zero-length delay; subclasses override this to supply a real state
	 * action.
	 */
	public Action createState() {
		return new Delay(0.0f);
	}

	public boolean effectSuppressed = false;
	int shotCount = 0;
	public SceneObject gun = null;

	public static float getAttackRange() {
		return 50.0f;
	}

	@Override
	public boolean moveTowards(final SimpleVector to, final float speed) {
		this.faceTowards(to);
		return super.moveTowards(to, speed);
	}

	/**
	 * Returns a one-step sequence holding the attack action and also steers the track cursor: 1
	 * reverses it, 2 sets it forward, 3 sets it backward, and any other value leaves it unchanged.
	 * Values 1 to 3 need placement to be non-null.
	 */
	public ActionSequence createAnimationAction(final boolean useChainedAction, final int direction) {
		final ActionSequence sequence = new ActionSequence();
		sequence.add(this.createAttackAction(useChainedAction));
		switch (direction) {
		case 1: {
			this.placement.toggleDirection();
			break;
		}
		case 2: {
			this.placement.setForward(true);
			break;
		}
		case 3: {
			this.placement.setForward(false);
			break;
		}
		}
		return sequence;
	}

	/**
	 * True when retreating, when ammo has not dropped below the reserve, or when the battle phase
	 * is not 0; e.g. with reserve 5, ammo 5 gives true and ammo 4 gives false.
	 */
	public final boolean isOutOfCombat() {
		return this.retreating || this.ammo >= this.config.getReserve() || GameManager.getTaskData().state.phase != 0;
	}

	/**
	 * Mesh vertex indices for the foot, body and head lookups; subclasses can change them to suit
	 * another mesh.
	 */
	protected int footVertexIndex = 418;
	protected int bodyVertexIndex = 661;
	protected int headVertexIndex = 839;

	public SimpleVector getTopVertex() {
		return super.getPolygonManager().getTransformedVertex(1322, 2);
	}

	/**
	 * Clamps health to at most the record's attack value, which serves as maximum health; e.g.
	 * attack 100 and setHealth(150) leave 100. config must be assigned first because the clamp
	 * reads it.
	 */
	public final void setHealth(final float health) {
		assert health >= 0.0f : "无效的生命值参数";
		this.health = health;
		this.health = ((this.health > this.config.getAttack()) ? this.config.getAttack() : this.health);
	}

	/**
	 * Returns the track cursor, not spawnData; it is null after removeFromWorld.
	 */
	public final TrackCursor getSpawnData() {
		return this.placement;
	}

	public boolean alive = true;
	public SceneObject deathEffect = null;
	/**
	 * Floored at 0 by both damage paths in onCollision.
	 */
	float health = 0.0f;

	/**
	 * Grows by 5% per record id: id 0 gives 60, and id 4 gives 60 × 1.2 = 72.
	 */
	public float getDamageRange() {
		return 60.0f * (1.0f + this.config.id * 0.05f);
	}

	/**
	 * Removes any death effect first, then returns a SpreadAttack that drives frame 7 on both the
	 * body and the gun.
	 */
	public Action createReloadAction() {
		if (this.deathEffect != null) {
			this.deathEffect.removeFromWorld();
		}
		final SpreadAttack spreadAttack;
		spreadAttack = new SpreadAttack(this, 7);
		spreadAttack.addTarget(this, 7);
		spreadAttack.addTarget(this.gun, 7);
		return spreadAttack;
	}

	/**
	 * A hit counts as a headshot when the first contact lies within 3.5 units of the midpoint of
	 * two fixed mesh vertices.
	 */
	protected boolean isHeadshot(final CollisionEvent collisionEvent) {
		final SimpleVector transformedVertex = super.getPolygonManager().getTransformedVertex(1322, 2);
		final SimpleVector transformedVertex2 = super.getPolygonManager().getTransformedVertex(1220, 2);
		final SimpleVector simpleVector = new SimpleVector((float)((transformedVertex.x + transformedVertex2.x) / 2.0), (float)((transformedVertex.y + transformedVertex2.y) / 2.0), (float)((transformedVertex.z + transformedVertex2.z) / 2.0));
		if (collisionEvent.getFirstContact().distance(simpleVector) < 3.5f) {
			Log.v("Head", "dfddddddddddd");
			return true;
		}
		return false;
	}

	public float getRange() {
		return 50.0f;
	}

	/**
	 * Wraps createAnimationAction in another sequence, so the cursor steering for n also applies
	 * here.
	 */
	public ActionSequence createSkillAction(final boolean b, final int n) {
		final ActionSequence sequence = new ActionSequence();
		sequence.add((Action) this.createAnimationAction(b, n));
		return sequence;
	}

	/**
	 * A chained attack uses the HIGH_SHOT tween and HIGH_RATE with frame 8, and any other attack
	 * uses LOW_SHOT and LOW_RATE with frame 3. The body and the gun always get the same frame.
	 */
	public Action createAttackAction(final boolean useChainedAction) {
		final TimedAttack action;
		if (useChainedAction) {
			action = new TimedAttack(this, Constants.HIGH_SHOT.startValue, Constants.HIGH_SHOT.endValue, Constants.HIGH_SHOT.duration, Constants.HIGH_SHOT.repeatCount, Constants.HIGH_RATE);
			action.addTarget(this, 8);
			action.addTarget(this.gun, 8);
		}
		else {
			action = new TimedAttack(this, Constants.LOW_SHOT.startValue, Constants.LOW_SHOT.endValue, Constants.LOW_SHOT.duration, Constants.LOW_SHOT.repeatCount, Constants.LOW_RATE);
			action.addTarget(this, 3);
			action.addTarget(this.gun, 3);
		}
		return action;
	}

	public void onRelease() {
	}

	public final int getAmmo() {
		return this.ammo;
	}

	public void onStop() {
	}

	/**
	 * Draws from 0 to 100 inclusive, so hitRate 100 always passes and hitRate 0 passes one draw in
	 * 101. On a pass the result is power² / (power + role money), e.g. power 20 and money 80 give
	 * 400 / 100 = 4; otherwise it is 0.
	 */
	public final float rollHitChance() {
		float v = 0.0f;
		final int hitRate = this.config.getHitRate();
		assert hitRate >= 0 && hitRate <= 100 : "无效的命中概率";
		if (new Random().nextInt(101) <= hitRate) {
			v += this.config.getPower() * this.config.getPower() / (this.config.getPower() + GameManager.getRoleInfo().getMoney());
		}
		return v;
	}

	/**
	 * Defense reduces a hit of n to n² / (defense + n); e.g. n 30 and defense 60 give 900 / 90 =
	 * 10. Health is then floored at 0, and hurt is raised only by a hit that arrives while health
	 * is already exactly 0.
	 */
	public void takeDamage(final float n) {
		if (this.health == 0.0f && !this.hurt) {
			this.hurt = true;
		}
		this.health -= n * n / (this.config.getDefense() + n);
		this.health = ((this.health < 0.0f) ? 0.0f : this.health);
		Log.v("SX", "BaseAiHP--" + this.health + "--" + this.toString());
	}

	public final float getHealth() {
		return this.health;
	}

	/**
	 * Scans the three spawn-table entries for the current difficulty and cell. Kinds 12, 13 and 14
	 * set the bought, upgraded and maxed flag for that slot when the entry's boss name matches
	 * this unit's name, ignoring case. Kind 13 counts only while the phase is 0, and kind 14 only
	 * when b is true. The first match returns true and ends the scan, so later slots stay
	 * unmarked.
	 */
	public final boolean registerTarget(final boolean b) {
		for (int i = 0; i < 3; ++i) {
			final int[] array = GameConfig.enemySpawnTables[GameManager.getStateData().getDifficulty()][GameManager.getStateData().getCurrentCell()][i];
			if (array[0] == 12) {
				if (GameConfig.bossNames[array[1]].equalsIgnoreCase(this.config.getName())) {
					Log.e("ddd", "-1-" + GameConfig.bossNames[array[1]] + "---" + this.config.getName());
					GameManager.getTaskData().getStats().boughtFlags[i] = true;
					return true;
				}
				continue;
			}
			else if (array[0] == 13) {
				if (GameManager.getTaskData().state.phase != 0) {
					continue;
				}
				if (GameConfig.bossNames[array[1]].equalsIgnoreCase(this.config.getName())) {
					Log.e("ddd", "-2-" + GameConfig.bossNames[array[1]] + "---" + this.config.getName());
					GameManager.getTaskData().getStats().upgradedFlags[i] = true;
					return true;
				}
				continue;
			}
			else {
				if (array[0] != 14 || !b) {
					continue;
				}
				if (GameConfig.bossNames[array[1]].equalsIgnoreCase(this.config.getName())) {
					Log.e("ddd", "-3-" + GameConfig.bossNames[array[1]] + "---" + this.config.getName());
					GameManager.getTaskData().getStats().maxedFlags[i] = true;
					return true;
				}
				continue;
			}
		}
		return false;
	}

	/**
	 * Same formula as getDamageRange.
	 */
	public final float getMaxRange() {
		return 60.0f * (1.0f + this.config.id * 0.05f);
	}

	/**
	 * Needs the gun from initGun or initGunModel.
	 */
	public SimpleVector getMuzzlePosition() {
		return this.gun.getPolygonManager().getTransformedVertex(463, 1);
	}

	public final void setAmmo(final int ammo) {
		this.ammo = ammo;
	}

	/**
	 * Each hit that passes the guard raises the hit tally. Damage comes from rollAmmo on a
	 * headshot and from rollDamage otherwise.
	 */
	public void onCollision(final CollisionEvent event) {
		Log.e("COL", "检测到了碰撞11000");
		// Once health is 0, hits are dropped only if the weapon sequence is flagged interrupt;
		// otherwise the death handling below runs again.
		if (this.health <= 0.0f && this.getWeapon().interrupt)
		{
			return;
		}
		GameManager.getGameData().hits++;

		final boolean headshot = this.isHeadshot(event);
		int n;
		if (headshot) {
			n = GameManager.getStateData().getWeapons().rollAmmo();
		}
		else {
			n = GameManager.getStateData().getWeapons().rollDamage();
		}
		// In PvP, sources whose name contains type_armor deal 120% damage through takeDamage in
		// integer arithmetic, e.g. 50 becomes 60. Outside PvP the raw value is subtracted with no
		// defense reduction.
		if (event.getSource().getName().contains("type_armor")) {
			if (GameManager.getTaskData().isPvpMode()) {
				this.takeDamage((float)(n * 120 / 100));
			}
			else {
				final float n2 = (float)n;
				assert n2 >= 0.0f : "减去的生命值不能为负";
				this.health -= n2;
				this.health = ((this.health < 0.0f) ? 0.0f : this.health);
			}
		}
		else {
			this.takeDamage((float)n);
		}
		// Case 8 falls through to case 9, so both categories record the highest remaining health
		// seen in the game data.
		switch (this.config.getCategory()) {
		case 8: {}
		case 9: {
			if (GameManager.getGameData().maxHealth < this.health) {
				GameManager.getGameData().maxHealth = (int)this.health;
			}
			break;
		}
		}
		if (this.health <= 0.0f) {
			// dead and the silent-kill tally are set only if the unit was still in combat.
			if (!this.isOutOfCombat()) {
				GameManager.getGameData().silentKills++;
				this.dead = true;
			}
			this.lastHitWasHeadshot = headshot;
			// A combo adds 40 on a headshot or 20 on a body kill, and a headshot also doubles the
			// reward; e.g. reward 50 with a combo adds 140 for a headshot or 70 for a body kill.
			final boolean bonusRolled = GameManager.getTaskData().timer.checkCombo(headshot);
			if (headshot) {
				GameManager.getGameData().headKills++;
				GameManager.getGameData().addDamage(this.config.getReward() * 2);
				GameManager.getGameData().addDamage(bonusRolled ? 40 : 0);
			}
			else {
				GameManager.getGameData().bodyKills++;
				GameManager.getGameData().addDamage(this.config.getReward());
				GameManager.getGameData().addDamage(bonusRolled ? 20 : 0);
			}
			if (headshot) {
				BattleController.postEvent(1);
			}
			else {
				BattleController.postEvent(0);
			}
			this.registerTarget(headshot);
			final BattleStage state4 = GameManager.getTaskData().state;
			// The effect is suppressed when the wave-budget check holds or on every third headshot
			// kill (headKills 3, 6, …); the flag is never cleared here, so it carries over to
			// later passes for this unit.
			if (BattleStage.isWithinWaveBudget() || (headshot && GameManager.getGameData().headKills % 3 == 0)) {
				this.effectSuppressed = true;
			}
			if (!this.effectSuppressed) {
				GameManager.getTaskData().state.actionQueue.addAction(new PlaneEffectA(event.getSource().getTransformedCenter()));
			}
			// These steps run after the effect may already be queued, so they only change what
			// later passes see.
			if (this.config.getCategory() == 12) {
				this.effectSuppressed = true;
			}
			if (GameManager.getTaskData().isEndlessMode()) {
				this.effectSuppressed = false;
			}
			if (GameManager.getTaskData().isMissionMode()) {
				this.effectSuppressed = false;
			}
		}
	}

	/**
	 * Tweens from 0 to 1 with duration 1000 and repeat count 2 on frame 1 for the body and the
	 * gun.
	 */
	public ActionSequence createRecoilAction() {
		final ActionSequence sequence = new ActionSequence();
		final SoldierEffect action = new SoldierEffect(this, 0.0f, 1.0f, 1000L, 2);
		action.addTarget(this, 1);
		action.addTarget(this.gun, 1);
		sequence.add(action);
		return sequence;
	}

	public boolean hurt = false;

	/**
	 * Uses the HEAL_EFFECT timing; SoldierEffect also turns the soldier toward its path point or
	 * the camera each time it resets.
	 */
	public final Action createHealEffect() {
		final ActionSequence sequence = new ActionSequence();
		final SoldierEffect action = new SoldierEffect(this, Constants.HEAL_EFFECT.startValue, Constants.HEAL_EFFECT.endValue, Constants.HEAL_EFFECT.duration, Constants.HEAL_EFFECT.repeatCount);
		action.addTarget(this, 1);
		action.addTarget(this.gun, 1);
		sequence.add(action);
		return sequence;
	}

	/**
	 * The base soldier has no idle action; callers get null unless a subclass overrides this.
	 */
	public Action getIdleAction() {
		return null;
	}

	/**
	 * Used by the StepSelector constructor, so spawnInfo must be set first. It moves the model to
	 * the step's start, picks the gun model by GameConfig.gameOver, and adds the gun as a child so
	 * it follows the body.
	 */
	protected void initGun() {
		this.clearTranslation();
		this.translate(this.spawnInfo.from);
		if (GameConfig.gameOver) {
			(this.gun = SceneObject.create("NewAi/gun.ser", "gun", 255, false)).setTexture("gun");
		}
		else {
			(this.gun = SceneObject.create("NewAi/CF_Qiang.ser", "CF_Qiang", 255, false)).setTexture("CF_Qiang");
		}
		super.addChild(this.gun);
	}

	/**
	 * Same HIGH_SHOT timing and frame 8 as a chained attack, but built as a TimedHit.
	 */
	public Action createDeathAction() {
		final TimedHit action = new TimedHit(this, Constants.HIGH_SHOT.startValue, Constants.HIGH_SHOT.endValue, Constants.HIGH_SHOT.duration, Constants.HIGH_SHOT.repeatCount, Constants.HIGH_RATE);
		action.addTarget(this, 8);
		action.addTarget(this.gun, 8);
		return action;
	}

	/**
	 * Nulling placement makes getSpawnData return null, so later SoldierEffect resets in the
	 * default mode face the camera.
	 */
	@Override
	public void removeFromWorld() {
		GameRenderer.world.removeObject(this);
		GameRenderer.world.removeObject(this.gun);
		if (this.deathEffect != null) {
			this.deathEffect.removeFromWorld();
		}
		this.placement = null;
		this.cursorPool = null;
	}

	public SimpleVector getHeadVertex() {
		return super.getPolygonManager().getTransformedVertex(this.headVertexIndex, 2);
	}

	/**
	 * Both lookups read the same foot vertex at index 0. The result is the transformed center
	 * lowered by 3 on z, with y set to that vertex's y − 2, or to the center's y + 50 when the
	 * lookup returns null.
	 */
	public final SimpleVector getHeadCenter() {
		final SimpleVector transformedVertex = super.getPolygonManager().getTransformedVertex(this.footVertexIndex, 0);
		final SimpleVector transformedVertex2 = super.getPolygonManager().getTransformedVertex(this.footVertexIndex, 0);
		final SimpleVector transformedCenter = this.getTransformedCenter();
		transformedCenter.z -= 3.0f;
		if (transformedVertex == null && transformedVertex2 == null) {
			final SimpleVector simpleVector = transformedCenter;
			simpleVector.y += 50.0f;
			Log.v("CL", "回血特效：获取模型左脚底三角形出现错误");
		}
		else if (transformedVertex == null && transformedVertex2 != null) {
			transformedCenter.y = transformedVertex2.y;
		}
		else if (transformedVertex != null && transformedVertex2 == null) {
			transformedCenter.y = transformedVertex.y;
		}
		else {
			transformedCenter.y = ((transformedVertex.y > transformedVertex2.y) ? transformedVertex.y : transformedVertex2.y) - 2.0f;
		}
		return transformedCenter;
	}

	/**
	 * Like initGun, but it places the model at the cursor's current point, so placement must be
	 * set first.
	 */
	protected void initGunModel() {
		this.clearTranslation();
		this.translate(this.placement.current());
		if (GameConfig.gameOver) {
			(this.gun = SceneObject.create("NewAi/gun.ser", "gun", 255, false)).setTexture("gun");
		}
		else {
			(this.gun = SceneObject.create("NewAi/CF_Qiang.ser", "CF_Qiang", 255, false)).setTexture("CF_Qiang");
		}
		super.addChild(this.gun);
	}

	public Soldier() {
	}

	public Soldier(final String s, final String s2) {
		super(s, s2, 255, 255, true);
	}

	public Soldier(final Object3D object3D) {
		super(object3D);
	}

	/**
	 * Categories 3, 4, 8, 10 and 11 get their own textures, and any other category gets qs01. Ammo
	 * is left at 0 here, unlike the StepSelector constructor.
	 */
	public Soldier(final UnitStats config, final TrackCursor trackCursor) {
		super("NewAi/player.ser", "qs01", 255, 255, true);
		this.config = config;
		switch (config.getCategory()) {
		case 3: {
			super.setTexture("yiliaob");
			break;
		}
		case 4: {
			super.setTexture("jujishou");
			break;
		}
		case 8: {
			super.setTexture("DunBing");
			break;
		}
		case 10: {
			super.setTexture("hujiab");
			break;
		}
		case 11: {
			super.setTexture("jiqiangb");
			break;
		}
		default: {
			super.setTexture("qs01");
			break;
		}
		}
		this.placement = trackCursor;
		this.setHealth((float)this.config.getAttack());
		this.initGunModel();
	}

	/**
	 * Lazily built table from a UnitType ordinal to the code used by the StepSelector
	 * constructor's texture switch; e.g. Sniper maps to 4 and gets jujishou. Each entry is
	 * guarded, so a constant missing at run time keeps code 0 and falls to the default texture.
	 */
	private static int[] unitTypeOrdinals = null;

	private static int[] getUnitTypeOrdinals() {
		final int[] unitTypeOrdinals = Soldier.unitTypeOrdinals;
		if (unitTypeOrdinals != null) {
			return unitTypeOrdinals;
		}
		final int[] unitTypeOrdinals2 = new int[UnitType.values().length];
		try {
			unitTypeOrdinals2[UnitType.Ai2D.ordinal()] = 14;
		}
		catch (NoSuchFieldError noSuchFieldError) {}
		try {
			unitTypeOrdinals2[UnitType.BaZi.ordinal()] = 13;
		}
		catch (NoSuchFieldError noSuchFieldError2) {}
		try {
			unitTypeOrdinals2[UnitType.Blindage.ordinal()] = 10;
		}
		catch (NoSuchFieldError noSuchFieldError3) {}
		try {
			unitTypeOrdinals2[UnitType.DaoDan.ordinal()] = 6;
		}
		catch (NoSuchFieldError noSuchFieldError4) {}
		try {
			unitTypeOrdinals2[UnitType.Dun.ordinal()] = 7;
		}
		catch (NoSuchFieldError noSuchFieldError5) {}
		try {
			unitTypeOrdinals2[UnitType.HuJia.ordinal()] = 12;
		}
		catch (NoSuchFieldError noSuchFieldError6) {}
		try {
			unitTypeOrdinals2[UnitType.Leader.ordinal()] = 9;
		}
		catch (NoSuchFieldError noSuchFieldError7) {}
		try {
			unitTypeOrdinals2[UnitType.Normal.ordinal()] = 1;
		}
		catch (NoSuchFieldError noSuchFieldError8) {}
		try {
			unitTypeOrdinals2[UnitType.SanBing.ordinal()] = 5;
		}
		catch (NoSuchFieldError noSuchFieldError9) {}
		try {
			unitTypeOrdinals2[UnitType.ShouLei.ordinal()] = 2;
		}
		catch (NoSuchFieldError noSuchFieldError10) {}
		try {
			unitTypeOrdinals2[UnitType.Sniper.ordinal()] = 4;
		}
		catch (NoSuchFieldError noSuchFieldError11) {}
		try {
			unitTypeOrdinals2[UnitType.TuJi.ordinal()] = 8;
		}
		catch (NoSuchFieldError noSuchFieldError12) {}
		try {
			unitTypeOrdinals2[UnitType.YiLiao.ordinal()] = 3;
		}
		catch (NoSuchFieldError noSuchFieldError13) {}
		try {
			unitTypeOrdinals2[UnitType.YouTong.ordinal()] = 11;
		}
		catch (NoSuchFieldError noSuchFieldError14) {}
		return Soldier.unitTypeOrdinals = unitTypeOrdinals2;
	}

	public Soldier(final UnitStats config, final StepSelector spawnData) {
		super("NewAi/player.ser", "qs01", 255, 255, true);
		this.config = config;
		// These codes come from the ordinal table, not from the record category used by the
		// TrackCursor constructor.
		switch (getUnitTypeOrdinals()[config.getType().ordinal()]) {
		case 3: {
			super.setTexture("yiliaob");
			break;
		}
		case 4: {
			super.setTexture("jujishou");
			break;
		}
		case 7: {
			super.setTexture("hujiab");
			break;
		}
		case 8: {
			super.setTexture("jiqiangb");
			break;
		}
		case 12: {
			super.setTexture("DunBing");
			break;
		}
		default: {
			super.setTexture("qs01");
			break;
		}
		}
		this.spawnData = spawnData;
		// spawnInfo is still null from its field initializer when it is passed to nextAfter.
		this.spawnInfo = this.spawnData.nextAfter(this.spawnInfo);
		this.setHealth((float)this.config.getAttack());
		this.initGun();
		// Ammo starts at the reserve, so isOutOfCombat stays true until ammo drops below it.
		this.setAmmo(config.getReserve());
		// A patrol starts only when spawnData has an idle step, ammo is positive and the shared
		// mode is 0.
		if (this.spawnData.firstIdleStep() != null && this.getAmmo() > 0 && Soldier.mode == 0) {
			this.aiState = AiState.Patrol;
		}
	}
	
	/**
	 * The player-model variant keeps the default UnitStats and a health of 0, since setHealth is
	 * never called.
	 */
	public Soldier(final TrackCursor placement) {
		super("NewAi/player.ser", "player", 255, 125, false);
		this.placement = placement;
		this.initGunModel();
	}
}
