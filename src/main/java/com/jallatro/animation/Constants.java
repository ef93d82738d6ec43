package com.jallatro.animation;

import com.jallatro.tools.GameConfig;

/**
 * Animation specs of the actors and effects. A spec names an animation sequence of a model
 * (frameSet, read as mode, id, slot, property or animationIndex too), a frame range inside it
 * (0..1 of the sequence: from/to, startFrame/endFrame, startValue/endValue), the length of one pass
 * in milliseconds and the number of passes (loops, repeatCount, targetHits, easing; -1 repeats
 * until the action ends itself, such as a walk that ends on arrival).
 */
public class Constants {

	// Sequences of the soldier models: 1 hit, 3 walk and 8 run are the ones the actors name
	// directly.
	public static final Constants aimStand = new Constants(2, 0.0f, 1.0f, 500, 1);
	public static final Constants aimHold = new Constants(2, 0.5f, 1.0f, 500, 1);
	public static final Constants aimLeft = new Constants(4, 0.0f, 0.5f, 400, 1);
	public static final Constants aimLeftEnd = new Constants(4, 0.5f, 1.0f, 400, 1);
	public static final Constants aimRight = new Constants(5, 0.0f, 0.5f, 400, 1);
	public static final Constants aimRightEnd = new Constants(5, 0.5f, 1.0f, 400, 1);
	public static final Constants fireStand = new Constants(6, 0.5f, 1.0f, 300, 1);
	public static final Constants aimStandDirect = new Constants(6, 0.0f, 0.5f, 400, 1);
	public static final Constants standDirectFire = new Constants(6, 0.5f, 1.0f, 300, 1);
	public static final Constants fireSquat = new Constants(7, 0.5f, 1.0f, 300, 1);
	public static final Constants aimSquatDirect = new Constants(7, 0.0f, 0.5f, 400, 1);
	public static final Constants squatDirectFire = new Constants(7, 0.5f, 1.0f, 300, 1);
	public static final Constants fireSquatLeft = new Constants(9, 0.5f, 1.0f, 300, 1);
	public static final Constants aimSquatLeft = new Constants(9, 0.0f, 0.5f, 400, 1);
	public static final Constants squatLeftFire = new Constants(9, 0.5f, 1.0f, 300, 1);
	public static final Constants fireSquatRight = new Constants(10, 0.5f, 1.0f, 300, 1);
	public static final Constants aimSquatRight = new Constants(10, 0.0f, 0.5f, 400, 1);
	public static final Constants squatRightFire = new Constants(10, 0.5f, 1.0f, 300, 1);
	public static final Constants squatBy = new Constants(11, 0.0f, 1.0f, 400, 1);
	public static final Constants squatTaiQiang = new Constants(12, 0.0f, 1.0f, 400, 1);
	public static final Constants squatShouQiang = new Constants(13, 0.0f, 1.0f, 400, 1);
	public static final Constants squatSwitch = new Constants(14, 0.0f, 1.0f, 1000, 1);
	public static final Constants sniperSquat = new Constants(15, 0.0f, 1.0f, 600, 1);
	public static final Constants fireTuJiStand = new Constants(16, 0.5f, 1.0f, 200, 1);
	public static final Constants aimTuJiStandDirect = new Constants(16, 0.0f, 0.5f, 400, 1);
	public static final Constants tuJiStandFire = new Constants(16, 0.5f, 1.0f, 200, 1);
	public static final Constants aimTuJiStand = new Constants(17, 0.0f, 1.0f, 500, 1);
	public static final Constants tuJiAimHold = new Constants(17, 0.5f, 1.0f, 500, 1);

	// Poses held by the player.
	public static final Constants STAND_AIM = new Constants(2, 0.0f, 1.0f, 300, 1);
	public static final Constants SQUAT_AIM = new Constants(11, 0.0f, 1.0f, 300, 1);
	public static final Constants CROUCH_AIM = new Constants(11, 1.0f, 0.0f, 300, 1);
	public static final Constants LEFT_LEAN = new Constants(4, 0.0f, 0.5f, 300, 1);
	public static final Constants RIGHT_LEAN = new Constants(5, 0.0f, 0.5f, 300, 1);

	// Tweens of the enemies: walking and running end on arrival.
	public static final Constants HIGH_SHOT = new Constants(8, 0.0f, 1.0f, 600, -1);
	public static final Constants LOW_SHOT = new Constants(3, 0.0f, 1.0f, 1000, -1);
	public static final Constants HEAVY_HIT = new Constants(8, 0.0f, 1.0f, 600, -1);
	public static final Constants ROUTE_TWEEN = new Constants(8, 0.0f, 1.0f, 600, -1);
	public static final Constants HEAL_EFFECT = new Constants(1, 0.0f, 1.0f, 500, 1);
	public static final Constants MELEE_S = new Constants(1, 0.0f, 1.0f, 500, 1);
	public static final Constants MELEE_M = new Constants(1, 0.0f, 1.0f, 700, 1);
	public static final Constants MELEE_R = new Constants(1, 0.0f, 1.0f, 900, 1);
	public static final Constants shotParams = new Constants(8, 0.0f, 1.0f, 600, -1);

	// Standing and assault fire of the enemies, and the player's aim hold.
	public static final Constants SHOP = new Constants(6, 0.5f, 1.0f, 300, 1);
	public static final Constants INVENTORY = new Constants(16, 0.5f, 1.0f, 200, 1);
	public static final Constants ZOOM = new Constants(2, 0.95f, 0.96f, 300, 1);

	/** The machine gunner walks while firing; its tween is read as rate/minRange/maxRange/duration. */
	public static final Burst MACHINE_GUN = new Burst(3, 0.0f, 1.0f, 1000, -1);
	public static final float MACHINE_GUN_LIMIT = 0.01f;

	/** Move speeds, in world units per millisecond. */
	public static final float HIGH_RATE = 0.03f;
	public static final float LOW_RATE = 0.015f;
	public static final float ROUTE_SPEED = 0.03f;
	public static final float gain = 0.03f;
	public static final float speedScale = 0.03f;
	public static final float speedFactor = 0.03f;

	/** Weights of the next attack state (0..7), by the current one. */
	public static final int[][] ATTACK_STATES = {
		{ 2, 2, 1, 1, 1, 1, 1, 1 }, { 4, 1, 1, 1, 1, 1, 1, 1 }, { 4, 2, 1, 1, 1, 1, 1, 1 }, { 4, 2, 1, 1, 1, 1, 1, 1 },
		{ 4, 2, 1, 1, 1, 1, 1, 1 }, { 4, 2, 1, 1, 1, 1, 1, 1 }, { 4, 2, 1, 1, 1, 1, 1, 1 }, { 4, 2, 1, 1, 1, 1, 1, 1 } };

	/**
	 * Normal-unit levels (minus 10) drawn for each round of each endless wave level: the spawn pools
	 * the endless scene builds, Normal-11 to Normal-14 (12 to 14 lie ahead of the first stand).
	 */
	public static final int[][][] waveTemplates = {
		{ { 2 }, { 2, 3 }, { 2, 3 }, { 3 }, { 3 }, { 3, 4 } },
		{ { 3 }, { 3, 4 }, { 3, 4 }, { 4 }, { 4 }, { 4, 1 } },
		{ { 4 }, { 4, 1 }, { 4, 1 }, { 1 }, { 1 }, { 1, 2 } },
		{ { 1 }, { 1, 2 }, { 1, 2 }, { 2 }, { 2 }, { 2, 3 } },
		{ { 2 }, { 2, 3 }, { 2, 3 }, { 3 }, { 3 }, { 3, 4 } },
		{ { 3 }, { 3, 4 }, { 3, 4 }, { 4 }, { 4 }, { 4, 1 } },
		{ { 4 }, { 4, 1 }, { 4, 1 }, { 1 }, { 1 }, { 1, 2 } },
		{ { 1 }, { 1, 2 }, { 1, 2 }, { 2 }, { 2 }, { 2 } } };

	/** Per gun and upgrade level, the gun table row the random-spawn player takes its aim values from. */
	public static final int[][][] stageFrames = GameConfig.levelSpawnData;

	public final int frameSet;
	public final int mode;
	public final int id;
	public final int slot;
	public final int property;
	public final int animationIndex;
	public final float from;
	public final float to;
	public final float startFrame;
	public final float endFrame;
	public final float startValue;
	public final float endValue;
	public final int duration;
	public final int loops;
	public final int repeatCount;
	public final int targetHits;
	public final int easing;

	public Constants(int frameSet, float from, float to, int duration, int loops) {
		this.frameSet = this.mode = this.id = this.slot = this.property = this.animationIndex = frameSet;
		this.from = this.startFrame = this.startValue = from;
		this.to = this.endFrame = this.endValue = to;
		this.duration = duration;
		this.loops = this.repeatCount = this.targetHits = this.easing = loops;
	}

	/** A walking fire burst: sequence, frame range, pass length and passes. */
	public static final class Burst {
		public final int slot;
		public final float rate;
		public final float minRange;
		public final long maxRange;
		public final int duration;

		Burst(int slot, float rate, float minRange, long maxRange, int duration) {
			this.slot = slot;
			this.rate = rate;
			this.minRange = minRange;
			this.maxRange = maxRange;
			this.duration = duration;
		}
	}
}
