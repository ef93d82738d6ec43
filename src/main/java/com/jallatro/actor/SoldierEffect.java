package com.jallatro.actor;

import com.threed.jpct.SimpleVector;
import com.jallatro.animation.Constants;
import com.jallatro.animation.TweenAction;
import com.jallatro.config.GameManager;
import com.jallatro.config.GameRenderer;

public class SoldierEffect extends TweenAction {
	final Soldier soldier;

	public SoldierEffect(final Soldier ai, final float n, final float n2, final long n3, final int n4) {
		super(n, n2, n3, n4);
		this.soldier = ai;
	}

	public SoldierEffect(final Soldier ai, final Constants constants) {
		super(constants);
		this.soldier = ai;
	}

	@Override
	public final void resetCurrent() {
		super.resetCurrent();
		SimpleVector to = null;
		// Endless, PvP and mission modes face the spawn step's end point, which fails if spawnInfo
		// is null; other modes face the cursor's current vertex, or the camera once the unit is removed
		// from the world (its cursor dropped).
		if (GameManager.getTaskData().isEndlessMode()) {
			to = this.soldier.spawnInfo.to;
		}
		else if (GameManager.getTaskData().isPvpMode()) {
			to = this.soldier.spawnInfo.to;
		}
		else if (GameManager.getTaskData().isMissionMode()) {
			to = this.soldier.spawnInfo.to;
		}
		else if (this.soldier.getSpawnData() != null) {
			to = this.soldier.getSpawnData().currentVertex();
		}
		if (to != null) {
			this.soldier.faceTowards(to);
		}
		else {
			this.soldier.faceTowards(GameRenderer.camera.getPosition());
		}
		// PvP always ends facing the camera, overriding the turn made just before.
		if (GameManager.getTaskData().isPvpMode()) {
			this.soldier.faceTowards(GameRenderer.camera.getPosition());
		}
	}
}
