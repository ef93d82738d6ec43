package com.jallatro.ui.home;

import app.scene.Button2;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.pay.PayManager;

/**
* Goods purchase button #1; starts payment option 1 on click.
*/
final class ShopGoodsButton1 extends Button2 {

	final ShopScreen owner;

	ShopGoodsButton1(ShopScreen shop, String name) {
		super(name, 48, 61);
		this.owner = shop;
	}

	@Override
	public final boolean onClick() {
		// Play button click sound
		MusicPlayer.playSoundThrottled(50);
		// Attempt payment: option=1, extra=0
		PayManager.payOrPrompt(1, 0);
		return true;
	}
}
