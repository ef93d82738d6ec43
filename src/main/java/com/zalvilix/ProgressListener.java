package com.zalvilix;

import com.app.listener.update.UpdateTarget;
import com.jallatro.config.GameManager;
import com.jallatro.endless.EndlessData;

final class ProgressListener implements UpdateTarget {
	final ServerLink owner;
	
	ProgressListener(ServerLink owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onUpdateTarget(final int index1, final int id, int status) {
		if (status == 1) {
			// The prize's screens are built on the game's thread, not beside a frame drawing its texts.
			GameManager.getMainActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					EndlessData.getInstance().claimPrize(index1, id);
				}
			});
		} else if (status == 0) {
			EndlessData.getInstance().updateClaimState(index1, id, status);
		} else if (status == 2) {
			EndlessData.getInstance().updateClaimState(index1, id, status);
		}
	}
}
