package com.jallatro.ui.home;

import app.action.Action;
import app.action.Target;

/**
* Animates the score counter from zero to targetScore progressively by incrementing displayedScore.
*/
final class ScoreCountAnimation extends Action {

	final MissionCompleteScreen owner;

	ScoreCountAnimation(MissionCompleteScreen screen) {
		this.owner = screen;
	}

	@Override
	public final void update(long dt, Target target) {
		MissionCompleteScreen screen = this.owner;
		// step at least 1 so scores below 50 still count up and finish
		screen.displayedScore += Math.max(1, this.owner.targetScore / 50);
		// The overshoot is clamped, so the last frame shows exactly the target.
		if (this.owner.displayedScore > this.owner.targetScore) {
			this.owner.displayedScore = this.owner.targetScore;
			this.finish();
		}
		this.owner.scoreText.setValue(this.owner.displayedScore);
	}
}
