package com.jallatro.actor;

import com.jallatro.audio.MusicPlayer;
import com.jallatro.config.GameManager;

/**
 * One second tween from 0 to 0.92 on both the owner and its gun; finishing deactivates the owner.
 */
public final class SpreadAttack extends SoldierEffect {
	final Soldier owner;

	public SpreadAttack(Soldier owner, int targetHits) {
		super(owner, 0.0f, 0.92f, 1000, 1);
		this.owner = owner;
		super.addTarget(owner, targetHits);
		super.addTarget(owner.gun, targetHits);
	}

	@Override
	public final void onFrame() {
		super.onFrame();
		if (EnemyAi.soundFlag) {
			// The counter grows only while sound is enabled, so the sound plays only on the first
			// frame that counts.
			owner.shotCount++;
			if (owner.shotCount == 1) {
				MusicPlayer.playSoundThrottled(16);
			}
		}
	}

	@Override
	public final void clearStarted() {
		super.clearStarted();
	}

	@Override
	public final void finish() {
		super.finish();
		// The owner is deactivated before it is reported as finished, once: the death actions its
		// stage queued on the frames after find it inactive.
		if (owner.isActive()) {
			owner.setActive(false);
			GameManager.getTaskData().onTargetKilled(owner);
		}
	}
}
