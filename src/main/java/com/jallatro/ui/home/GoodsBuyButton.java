package com.jallatro.ui.home;

import app.scene.Button2;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.config.GameManager;

/**
* Buy button that purchases the item from the inventory data when clicked.
*/
final class GoodsBuyButton extends Button2 {

	final GoodsItemPanel owner;

	GoodsBuyButton(GoodsItemPanel panel, String name) {
		super(name, 109, 266);
		this.owner = panel;
	}

	@Override
	public final boolean onClick() {
		// Play button click sound
		MusicPlayer.playSoundThrottled(50);
		// Passes the panel's category, index and level so the state data can handle the purchase.
		GameManager.getStateData().purchase(owner.itemType, owner.itemIndex, owner.level);
		return true;
	}
}
