package com.jallatro.ui.home;

import app.action.Callback;
import com.jallatro.ui.dialog.LevelUpDialog;

/**
* Shows LevelUpDialog if the screen's rewardClaimed flag is set.
*/
final class RewardClaimAction extends Callback {

	final MissionCompleteScreen owner;

	RewardClaimAction(MissionCompleteScreen screen) {
		this.owner = screen;
	}

	@Override
	public final void execute() {
		// Set by message 35; if it is not set by the time this runs, no dialog is shown.
		if (this.owner.rewardClaimed) {
			LevelUpDialog.getInstance().show();
		}
	}
}
