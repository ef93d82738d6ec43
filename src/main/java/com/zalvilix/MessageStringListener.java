package com.zalvilix;

import com.zalvilix.event.label.LabelChangeObserver;
import com.jallatro.daba.DabaManager;

final class MessageStringListener implements LabelChangeObserver {
	final ServerLink owner;
	
	MessageStringListener(ServerLink owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onLabelChanged(String arg) {
		DabaManager.getInstance();
		DabaManager.setSavedInfo(arg);
	}
}
