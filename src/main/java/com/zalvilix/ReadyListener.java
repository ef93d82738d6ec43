package com.zalvilix;

import com.zalvilix.event.batch.BatchWriteObserver;
import com.jallatro.honor.HonorManager;

import java.util.List;

final class ReadyListener implements BatchWriteObserver {
	final ServerLink owner;
	
	ReadyListener(ServerLink owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onBatchWritten(List arg) {
		HonorManager.getInstance();
		HonorManager.resetRankEntries();
		HonorManager honor2 = HonorManager.getInstance();
		honor2.setRankEntries(((List)arg));
	}
}
