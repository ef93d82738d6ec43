package com.zalvilix;

import com.zalvilix.event.timer.TimerEventObserver;

final class EmptyCallback implements TimerEventObserver {
	final ServerLink owner;
	
	EmptyCallback(ServerLink owner) {
		this.owner = owner;
	}
	@Override
	public final void onEvent() {
		
	}

}
