package com.zalvilix;

import com.zalvilix.event.timer.EventTimeObserver;

final class LoginResultListener implements EventTimeObserver {
	final ServerLink owner;
	
	LoginResultListener(ServerLink owner) {
		this.owner = owner;
	}
	@Override
	public final void onEventTime(long time) {
		System.out.println(time);
		if (time > 0) {
			System.out.println("登陆成功");
		}
	}
}
