package com.jallatro.actor;

import app.action.Callback;
import com.jallatro.config.GameManager;

/**
 * Finishes the battle unless socialHelper is set.
 */
public final class BattleEndTrigger extends Callback {
	final Soldier owner;

	public BattleEndTrigger(Soldier owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void execute() {
		if (!GameManager.getTaskData().socialHelper) {
			GameManager.getTaskData().finishBattle();
		}
	}
}
