package com.zalvilix;

import com.zalvilix.event.count.CountReadyObserver;
import com.jallatro.event.ui.RechargeEvent;

final class LogoutListener implements CountReadyObserver {
	final ServerLink owner;

	LogoutListener(ServerLink owner) {
		this.owner = owner;
	}

	@Override
	public final void onCountReady(int count) {
		RechargeEvent recharge = RechargeEvent.getInstance();
		recharge.setRechargeTier(count);
	}
}
