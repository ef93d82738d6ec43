package com.jallatro.ui.home;

import app.scene.Button2;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.pay.PayManager;

/**
* Goods purchase button #5; starts payment option 5 on click.
*/
final class ShopGoodsButton5 extends Button2 {

	final ShopScreen owner;

	ShopGoodsButton5(ShopScreen shop, String name) {
		super(name, 402, 62);
		this.owner = shop;
	}

	@Override
	public final boolean onClick() {
		// Play button click sound
		MusicPlayer.playSoundThrottled(50);
		// Attempt payment: option=5, extra=0
		PayManager.payOrPrompt(5, 0);
		return true;
	}
}
