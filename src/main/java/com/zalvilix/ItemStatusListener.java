package com.zalvilix;

import com.zalvilix.event.exchange.BindObserver;
import com.game.model.exchange.ExchangeCode;
import com.jallatro.ui.dialog.PvpNameDialog;

final class ItemStatusListener implements BindObserver {
	final ServerLink owner;
	
	ItemStatusListener(ServerLink owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onBind(int index, ExchangeCode arg2) {
		if (index == 0) {
			PvpNameDialog.getInstance().applyRewards(arg2.getRewardList());
		} else {
			PvpNameDialog.getInstance().closeAndReward();
		}
	}
}
