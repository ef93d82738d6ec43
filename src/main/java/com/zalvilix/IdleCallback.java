package com.zalvilix;

import com.zalvilix.event.open.OpenObserver;

final class IdleCallback implements OpenObserver {
	final ServerLink owner;
	
	IdleCallback(ServerLink owner) {
		this.owner = owner;
	}
	@Override
	
	public final void onOpen() {
		
	}
	
}
