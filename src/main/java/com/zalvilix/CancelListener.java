package com.zalvilix;

import com.zalvilix.event.update.UpdatePairObserver;
import com.jallatro.endless.EndlessData;

final class CancelListener implements UpdatePairObserver {
	final ServerLink owner;
	
	CancelListener(ServerLink owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onUpdatePair(int arg2, int arg) {
		if (arg == 0) {
			EndlessData.getInstance().setCurrentRank(arg2);
		} else {
			EndlessData.getInstance().setCurrentRank(-1);
		}
	}
}
