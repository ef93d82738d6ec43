package com.zalvilix;

import com.zalvilix.event.batch.BatchLoadObserver;
import com.jallatro.honor.HonorManager;

import java.util.List;

final class ListReceiver implements BatchLoadObserver {
	final ServerLink owner;
	
	ListReceiver(ServerLink owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onBatchLoaded(List arg) {
		if (arg != null) {
			HonorManager.getInstance().setRankEntries(((List)arg));
		}
	}
}
