/*
 * Runs a PvP-style battle on top of BattleManager: loadAiPlan reads the stage plan from
 * GameData/PVP.json and loadMonsterTable reads unit data from GameData/AiAttPvp.json, then
 * spawnFromPlan turns each plan entry into a unit. Non-shield units get a randomized hit rate,
 * level and spawn point drawn around the player's own level and stage. Victory comes at five dead
 * units in the Normal record, and defeat after five hero respawns. updateUnits is the per-tick
 * pass that drives unit actions, awards kill rewards and picks the unit under the aim ray.
 */
package com.jallatro.battle.ai;

import android.util.Log;

import com.jallatro.actor.FlagTrigger;
import com.jallatro.actor.EnemyAi;
import com.jallatro.actor.Player;
import com.jallatro.actor.SerModel;
import com.jallatro.actor.ShieldProp;
import com.jallatro.actor.Soldier;
import com.jallatro.actor.TimedHit;
import com.jallatro.actor.UnitStats;
import com.jallatro.actor.UnitType;
import com.jallatro.animation.ActionFactory;
import com.jallatro.battle.BattleEndReason;
import com.jallatro.combat.StageSpec;
import com.jallatro.config.GameManager;
import com.jallatro.honor.HonorManager;
import com.jallatro.motion.StepSelector;
import com.jallatro.motion.TrackCursor;
import com.jallatro.scene.AiState;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.MathUtil;

import app.action.Action;
import app.action.ActionSequence;

import java.util.Iterator;

import org.json.JSONException;

public final class PvpAiController extends BattleManager {
	public UnitStats battleData = new UnitStats();

	// 填充数据 创建怪物 添加怪物
	@Override
	public final boolean spawnFromPlan(StageSpec spec) {// 产生怪物
		// levelId divided by 100 gives the unit type ordinal, so shield units (Blindage) keep
		// their table stats and skip the randomization below.
		UnitStats ud = this.spawnWaveEntry(spec.levelId);
		if (spec.levelId / 100L != UnitType.Blindage.ordinal()) {

			// Math.random lies in [0,1), so the hit rate ends up between 75 and 94.
			ud.setHitRate( (int) (Math.random() * 20.0D + 75D));
			ud.setName(HonorManager.getInstance().getSessionId());

			// 随机偏移量，按权重抽取
			int[] offsets = new int[] { 3, 2, 1, 0, -1, -2 };

			int levelIndex = GameManager.getStateData().getLevel();
			// Example: player level 4 with offset +3 gives 7, which is then clamped to the last
			// row of levelTable; that row supplies attack and power below.
			levelIndex = (Integer) MathUtil.clamp(
					levelIndex
							+ offsets[MathUtil
									.weightedRandomIndex(new int[] { 10, 20, 20, 20, 20, 10 })],
					0, GameConfig.levelTable.length - 1);// 取综合计算的Level

			int stage = GameManager.getStateData().getStage();
			stage = (Integer) MathUtil
					.clamp(stage
							+ offsets[MathUtil
									.weightedRandomIndex(new int[] { 10, 20, 20, 20, 20, 10 })],
							0, GameConfig.spawnPoints.length - 1);
			// The stage is written to the static EnemyAi.level before the unit is built, and it
			// also selects the row of spawnPoints.
			int indexY = EnemyAi.level = stage;
			
			int pointIndex = (int) (Math.random()
					* (double) GameConfig.spawnPoints[EnemyAi.level].length);// 随机选择一个位置
			ud.setAttack((int) GameConfig.levelTable[levelIndex][1]);// 等级对应的血
			ud.setPower(GameConfig.levelTable[levelIndex][2]);// 等级计算的攻
			// Column 2 of the chosen spawn point feeds X and column 1 feeds Z.
			EnemyAi.aXorder = (int) GameConfig.spawnPoints[indexY][pointIndex][2];// 对应的X
			EnemyAi.aZorder = (int) GameConfig.spawnPoints[indexY][pointIndex][1];// 对应的Z
		}

		StepSelector selector = lookupUnitTemplate(spec.rewardId);
		// Without a template no unit is created, and the stats drawn above are discarded.
		if (selector == null) {
			return false;
		} else {

			Soldier unit;
			switch (ud.getType()) {// 产生怪物
			case Blindage:
				unit = new ShieldProp(ud, selector);
				// Shield units are drawn 5% larger and counted in summonedCount.
				unit.setScale(unit.getScale()*1.05f);
				summonedCount++;// 如果是盾怪，盾怪个数加1
				break;
			
			default:							// 普通怪物
				unit = new EnemyAi(ud, selector);
				break;
			}
			units.add(unit);
			
			return true;
		}
	}

	@Override
	protected final void loadMonsterTable() {// 加载EnemyAI
		try {	// 加载对战所需的怪物数据
			aiConfig.loadLevels("GameData/AiAttPvp.json");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void spawnHero() {
		TrackCursor trackCursor = GameManager.getTaskData().state.stageRules.getRouteA().takeRandom();

		// 创建Player 并且设置它的动画
		hero = new Player(trackCursor);
		ActionFactory.getInstance();
		hero.setWeapon(ActionFactory.buildStateAction(hero, 200));
		hero.resetDirection();
	}

	@Override
	public final boolean isVictory() {
		// An already won battle returns true without counting again; otherwise 4 dead returns
		// false, while 5 calls onWin and returns true.
		boolean result = true;
		if (!GameManager.getTaskData().won) {
			if (GameManager.getRecord(UnitType.Normal, 0).getDead() < 5) {
				result = false;
			} else {
				GameManager.getTaskData().onWin();
			}
		}

		return result;
	}

	@Override
	public final boolean isDefeat() {
		boolean result = true;
		// respawn runs on every check, before the lost test.
		GameManager.getRoleInfo().respawn();
		if (!GameManager.getTaskData().lost) {
			if (GameManager.getRoleInfo().getHp() <= 0
					&& GameManager.getRoleInfo().deathPhase == 0) {
				GameManager.getTaskData().onHeroDown();
				// Passes the negated max HP in the same step that detects a downed hero with
				// deathPhase 0, right after onHeroDown.
				GameManager.getRoleInfo().reduceHp(-GameManager.getRoleInfo().getMaxHp());
			}

			// Five respawns end the battle with HpUnderZero; fewer leave it running and return
			// false.
			if (GameManager.getRoleInfo().respawnCount >= 5) {
				GameManager.getTaskData().endBattle(BattleEndReason.HpUnderZero);
			} else {
				result = false;
			}
		}

		return result;
	}

	@Override
	public final void updateUnits() {
		Iterator iterator = this.units.iterator();// 遍历所有怪物

		while (iterator.hasNext()) {
			Soldier roleView = (Soldier) iterator.next();
			// SerModel units are skipped here and again in the aim pass below.
			if (roleView instanceof SerModel)
				continue;
			if (roleView.isActive()) {// 怪物是否存活
				if (roleView.getHealth() <= 0.0F) {// 怪物血量不足后
					// The flag works as a one-shot: when it is set on a dead unit the reward is
					// added and the flag is cleared, so later ticks do not add it again.
					if (roleView.effectSuppressed) {
						roleView.effectSuppressed = false;
						GameManager.getGameData().addDamage(roleView.config.getReward());// 加分
					}

					
					// The death action (13) is reassigned on every tick while the unit stays
					// active with no health.
					roleView.setWeapon(
							ActionFactory.createSkill(roleView).createActionFor(13));// 怪物死亡动画
				}

				// A sequence is built only while active2 is set and the hero is alive; clearing it
				// afterwards keeps the sequence from being rebuilt each tick.
				if (roleView.active2 && GameManager.getRoleInfo().getHp() > 0) {// 怪物活着 并且
																	// 战斗还没有结束
					ActionSequence sequence = new ActionSequence();
					Action action = new Action();
					// spawnInfo starts null, so the first step comes from nextAfter(null).
					if (roleView.spawnInfo == null) {// 如果没有初始化的AI配置
						roleView.spawnInfo = roleView.spawnData
								.nextAfter(roleView.spawnInfo);
					}

					// For a DoPK step the idle action replaces the empty Action, and a TimedHit
					// result advances spawnInfo to the next step.
					if (roleView.spawnInfo.trigger == AiState.DoPK) {// 如果设置的是杀怪走 不停移动射击
						action = roleView.getIdleAction();// 怪物的追踪
						if (action instanceof TimedHit) {
							roleView.spawnInfo = roleView.spawnData
									.nextAfter(roleView.spawnInfo);
						}
					}

					sequence.add(action);// 下面是增加标记
					// The FlagTrigger runs after the chosen action within the sequence.
					sequence.add(new FlagTrigger(roleView));
					roleView.setWeapon(sequence);
					roleView.active2 = false;
				}
			} else {
				// Removing through the iterator avoids a ConcurrentModificationException; the
				// return then ends this tick, so the remaining units and the aim pass wait for the
				// next call.
				iterator.remove();// 清除无效怪物
				roleView.spawnData.returnToPool();// 清除怪物所有动作
				roleView.removeFromWorld();// 清除怪物数据
				Log.e("dfdf", "执行了即便");
				return;
			}
		}
		// 追踪：如果被勾了 就是枪口和准星碰撞了
				for (Soldier role5 : units) {
					if (role5 instanceof SerModel)
					{
						continue;
					}
					
					
						if (role5.isHitByRay()) {
							healthBar.setTarget(role5);// 标准瞄准
							break;
						} else {
							healthBar.setTarget(null);// 移动影藏准星
						}
					
				}
	}

	@Override
	protected final void loadAiPlan() {
		try {
			this.aiConfig.enqueueStages("GameData/PVP.json");
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
