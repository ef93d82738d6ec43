package com.jallatro.ui.home;

import app.scene.Button2;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.pay.PayManager;

/**
* Goods purchase button #3; starts payment option 3 on click.
*/
final class ShopGoodsButton3 extends Button2 {

	final ShopScreen owner;

	ShopGoodsButton3(ShopScreen shop, String name) {
		super(name, 226, 61);
		this.owner = shop;
	}

	@Override
	public final boolean onClick() {
		// Play button click sound
		MusicPlayer.playSoundThrottled(50);
		// Attempt payment: option=3, extra=0
		PayManager.payOrPrompt(3, 0);
		return true;
	}
}
