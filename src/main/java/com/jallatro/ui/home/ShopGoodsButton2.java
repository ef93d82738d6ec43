package com.jallatro.ui.home;

import app.scene.Button2;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.pay.PayManager;

/**
* Goods purchase button #2; starts payment option 2 on click.
*/
final class ShopGoodsButton2 extends Button2 {

	final ShopScreen owner;

	ShopGoodsButton2(ShopScreen shop, String name) {
		super(name, 48, 193);
		this.owner = shop;
	}

	@Override
	public final boolean onClick() {
		// Play button click sound
		MusicPlayer.playSoundThrottled(50);
		// Attempt payment: option=2, extra=0
		PayManager.payOrPrompt(2, 0);
		return true;
	}
}
