package com.jallatro.honor;

import app.scene.Button2;

/**
 * Buy button of a PvpItemCard; it adds no click handling of its own.
 */
final class ContinueButton extends Button2 {
	final PvpItemCard owner;

	ContinueButton(PvpItemCard parent, String imgName) {
		super(imgName, 0, 0);
		owner = parent;
	}
}
