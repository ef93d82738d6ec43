package com.zalvilix;

import com.zalvilix.event.label.LabelIndexObserver;
import com.jallatro.daba.DabaManager;

final class ConnectionListener implements LabelIndexObserver {
	final ServerLink owner;
	
	ConnectionListener(ServerLink owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onLabelIndex(int arg) {
		DabaManager.getInstance();
		DabaManager.setIntroShown(arg == 0);
	}
}
