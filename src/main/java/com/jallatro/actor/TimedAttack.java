package com.jallatro.actor;

import app.action.Target;
import com.jallatro.animation.TweenAction;
import com.jallatro.config.GameManager;

/**
 * Tween that moves the owner along spawn data frames, scaling elapsed time by rate.
 */
public class TimedAttack extends TweenAction {
	final Soldier owner;
	protected float rate = 0.0f;
	protected float elapsed2 = 0.0f;

	public TimedAttack(Soldier owner, float startValue, float endValue, long duration, int targetHits, float rate) {
		super(startValue, endValue, duration, targetHits);
		this.owner = owner;
		this.rate = rate;
	}

	@Override
	public final void update(long elapsed, Target target) {
		// Example: elapsed 16 with rate 0.5 gives a move amount of 8.
		elapsed2 = (elapsed * rate);
		super.update(elapsed, target);
	}

	@Override
	protected void onFrame() {
		// The action finishes on reaching the next frame, unless that frame has index 0 and kind
		// 100 (a waypoint of the hero's route), in which case the HUD is refreshed and the move
		// goes on. A unit removed from the world (its cursor dropped) ends its move.
		if (owner.getSpawnData() == null) {
			finish();
		} else if (owner.moveTowards(owner.getSpawnData().peekNext(), elapsed2)) {
			owner.getSpawnData().advance();
			if(owner.getSpawnData().currentFrame().getIndex() == 0 && owner.getSpawnData().currentFrame().getKind() == 100){
				GameManager.getTaskData().updateUi();
			}else{
				finish();
			}
		}
	}
}
