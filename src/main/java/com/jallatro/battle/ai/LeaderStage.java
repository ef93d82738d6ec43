package com.jallatro.battle.ai;

import com.jallatro.actor.UnitType;
import com.jallatro.battle.BattleEndReason;
import com.jallatro.combat.EnemyState;
import com.jallatro.config.GameManager;

import java.util.Objects;

import com.jallatro.actor.SkillHoldState;

/**
 * The stage is won once the Leader is killed, and lost if more than one Leader has escaped.
 */
public final class LeaderStage extends BattleStage {
	@Override
	public final void updateBattle() {
		if (!this.started) {
			return;
		}
		GameManager.getRoleInfo().respawn();
		if (GameManager.getTaskData().waveFinished || this.isVictory()) {
			return;
		}
		if (GameManager.getTaskData().stageEnded || this.isDefeat()) {
			return;
		}
		this.advanceUnitTimers();
		this.spawnNextWave();
		this.updateUnits();
	}

	@Override
	public final boolean isVictory() {
		if (GameManager.getTaskData().waveFinished) {
			return true;
		}
		if (GameManager.getGameData().countUnits(UnitType.Leader,
				EnemyState.Dead) > 0) {
			GameManager.getTaskData().endRound();
			return true;
		}
		return false;
	}

	@Override
	public final boolean isDefeat() {
		// This calls respawn a second time in the same frame, since updateBattle has already
		// called it.
		GameManager.getRoleInfo().respawn();
		if (GameManager.getTaskData().stageEnded) {
			return true;
		}
		if (GameManager.getRoleInfo().getHp() <= 0
				&& GameManager.getRoleInfo().deathState == 0) {
			GameManager.getTaskData().lockHero();
			GameManager.getRoleInfo().getActionSequence()
					.interruptWith(
							new SkillHoldState(Objects
									.requireNonNull(GameManager.getRoleInfo())));
		}
		if (GameManager.getRoleInfo().deathState == 2) {
			GameManager.getTaskData().stageEnded = true;
			GameManager.getTaskData().endBattle(BattleEndReason.HpUnderZero);
			return true;
		}
		if (GameManager.getTaskData().clock.getElapsed() >= 1000L * this.timeLimit) {
			GameManager.getTaskData().stageEnded = true;
			GameManager.getTaskData().endBattle(BattleEndReason.TimeOut);
			return true;
		}
		// One escaped Leader is tolerated. The stage is lost only from the second escape on.
		if (GameManager.getGameData().countUnits(UnitType.Leader,
				EnemyState.TaoTuo) > 1) {
			GameManager.getTaskData().stageEnded = true;
			GameManager.getTaskData().endBattle(BattleEndReason.LeaderRunOut);
			return true;
		}
		return false;
	}
}
