package com.zalvilix;

import com.zalvilix.event.update.UpdateTextObserver;
import com.jallatro.endless.EndlessData;

final class ScoreStringListener implements UpdateTextObserver {
	final ServerLink owner;
	
	ScoreStringListener(ServerLink owner) {
		this.owner = owner;
	}
	@Override
	public final void onUpdateText(String arg) {
		String[] args = arg.split("\\^");
		if(args.length == 3){
			EndlessData.getInstance().saveAndLoadPrizes(args[0], args[1], args[2]);
		}
	}
}
