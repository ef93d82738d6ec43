package com.jallatro.ui.home;

import app.action.Callback;

/**
* Resets the buy button glow sprite back to origin after its sweep animation.
*/
final class GoodsLightAction extends Callback {

	final GoodsItemPanel owner;

	GoodsLightAction(GoodsItemPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void execute() {
		// Same start point as in the panel constructor, so each sweep begins from the left edge.
		owner.lightSprite.setPosition(-15, 4);
	}
}
