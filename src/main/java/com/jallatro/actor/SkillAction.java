/*
 * An action sequence for a SkillPlayer's skill, whose single step is a PlayerActionSequence for
 * that player.
 */
package com.jallatro.actor;

import app.action.Action;
import app.action.ActionSequence;
import com.jallatro.animation.PlayerActionSequence;

public final class SkillAction extends ActionSequence {
	final SkillPlayer skillPlayer;
	
	public SkillAction(final SkillPlayer skillPlayer) {
		super();
		this.skillPlayer = skillPlayer;
		super.add((Action) new PlayerActionSequence(this.skillPlayer));
	}
}
