package com.jallatro.event.ui;

import app.engine.scene.Button;

/**
 * Forwards a press to the owning panel's onAction.
 */
final class EventDetailButton extends Button {
	final EventDetailPanel owner;
	EventDetailButton(EventDetailPanel eventDetailPanel, String str) {
		super(str, 530.0f, 8.0f);
		this.owner = eventDetailPanel;
	}

	@Override
	public final boolean onClick() {
		super.onClick();
		this.owner.onAction();
		return true;
	}
}
