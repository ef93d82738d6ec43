package com.zalvilix;

import com.zalvilix.event.update.UpdateListObserver;
import com.game.model.ScoreRecord;
import com.jallatro.endless.EndlessData;

import java.util.Iterator;
import java.util.List;

final class ItemUpdateListener implements UpdateListObserver {
	final ServerLink owner;
	
	ItemUpdateListener(ServerLink owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onUpdateList(List map) {
		Iterator iterator = map.iterator();
		while(iterator.hasNext()) {
			ScoreRecord record = (ScoreRecord)iterator.next();
			EndlessData.getInstance().loadPrizeData( record.getIndex(), record.getId(), record.getStatus());
		}
	}
}
