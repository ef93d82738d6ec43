package com.zalvilix;

import com.zalvilix.event.update.UpdateTripleObserver;
import com.jallatro.endless.EndlessData;

final class RankListener implements UpdateTripleObserver {
	final ServerLink owner;
	
	RankListener(ServerLink owner) {
		this.owner = owner;
	}
	@Override
	public final void onUpdateTriple(int victoryCount, int maxRound, int loseCount) {
		
		EndlessData.getInstance().setLevelAndCount(maxRound, loseCount);
		EndlessData.getInstance().setBestRank(victoryCount);
	}
}
