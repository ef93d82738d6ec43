package com.jallatro.ui.home;

import app.scene.Button2;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.pay.PayManager;

/**
* Goods purchase button #4; starts payment option 4 on click.
*/
final class ShopGoodsButton4 extends Button2 {

	final ShopScreen owner;

	ShopGoodsButton4(ShopScreen shop, String name) {
		super(name, 226, 193);
		this.owner = shop;
	}

	@Override
	public final boolean onClick() {
		// Play button click sound
		MusicPlayer.playSoundThrottled(50);
		// Attempt payment: option=4, extra=0
		PayManager.payOrPrompt(4, 0);
		return true;
	}
}
