package com.jallatro.ui.home;

import app.action.Action;
import app.action.Target;
import app.scene.Node;

/**
* Makes the target node visible once when the animation first runs.
*/
final class StarShineAnimation extends Action {

	final MissionCompleteScreen owner;

	StarShineAnimation(MissionCompleteScreen screen) {
		this.owner = screen;
	}

	@Override
	public final void update(long dt, Target target) {
		// Shows the target only on its first update, then finishes at once.
		if (!this.isDone()) {
			((Node)target).setVisible(true);
			this.finish();
		}
	}
}
