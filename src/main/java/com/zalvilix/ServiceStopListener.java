package com.zalvilix;

import com.app.listener.update.UpdateObserver;
import com.jallatro.endless.EndlessData;

final class ServiceStopListener implements UpdateObserver {
	final ServerLink owner;
	
	ServiceStopListener(ServerLink owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onUpdate() {
		EndlessData data = EndlessData.getInstance();
		data.resetDailyCount();
	}
}
