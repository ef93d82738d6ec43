/*
 * A soldier variant with the yiliaob texture that starts with skillReady set. Its createState logs
 * at error level under the Skill tag and returns a new SkillAction for itself, and
 * createSkillAction only defers to the parent.
 */
package com.jallatro.actor;

import android.util.Log;

import app.action.Action;
import app.action.ActionSequence;
import com.jallatro.motion.StepSelector;
import com.jallatro.motion.TrackCursor;

public final class SkillPlayer extends ActorVariant {
	@Override
	public final ActionSequence createSkillAction(final boolean b, final int n) {
		return super.createSkillAction(b, n);
	}
	
	@Override
	public final Action createState() {
		Log.e("Skill", "技能触发");
		return new SkillAction(this);
	}

	public SkillPlayer(final UnitStats aiRecord, final StepSelector spawnData) {
		super(aiRecord, spawnData);
		super.setTexture("yiliaob");
		super.skillReady = true;
	}
	
	public SkillPlayer(final UnitStats aiRecord, final TrackCursor placement) {
		super(aiRecord, placement);
		super.setTexture("yiliaob");
		super.skillReady = true;
	}
}
