/*
 * Delivers the content of a MissionTextMsg packet to a text observer through onText.
 */
package com.zalvilix.command.mission;

import com.b.protocol.Packet;
import com.game.protocol.mission.MissionTextMsg;
import com.zalvilix.command.Command;
import com.app.listener.text.TextObserver;

public final class ScreenStateHandler extends Command {
	
	private static ScreenStateHandler instance = new ScreenStateHandler();
	/**
	 * Static, so one observer serves every instance; until setTarget is called, execute throws
	 * NullPointerException.
	 */
	private static TextObserver target = null;

	public static ScreenStateHandler getInstance() {
		return instance;
	}

	public static void setTarget(TextObserver target) {
		ScreenStateHandler.target = target;
	}

	@Override
	public final void execute(Packet pack) {
		MissionTextMsg p = (MissionTextMsg) pack;
		ScreenStateHandler.target.onText(p.getContent());
	}

}
