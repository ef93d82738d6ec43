package com.jallatro.ui.home;

import app.action.Action;
import app.action.Target;

/**
* Animates the star fill bar — expands the glow width progressively from
* start to full (450px) with acceleration.
*/
final class StarFillAnimation extends Action {

	final MissionCompleteScreen owner;
	private final int barIndex;
	private float progress = 0.0f;
	private float accel = 1.0f;
	private float velocity = 10.0f;

	StarFillAnimation(MissionCompleteScreen screen, int starIndex) {
		this.owner = screen;
		this.barIndex = starIndex;
	}

	@Override
	public final void update(long dt, Target target) {
		// Position grows by the velocity and velocity grows by 1 each frame: 10, 21, 33, and so
		// on, reaching 450 after about 21 frames.
		this.progress += this.velocity;
		this.velocity += this.accel;
		if (this.progress > 450.0f) {
			this.progress = 450.0f;
			// Clamped to the label width of 450 px before the final size is set.
			this.finish();
		}
		this.owner.starGlows[this.barIndex].setBoundsSize(this.progress, 50);
	}
}
