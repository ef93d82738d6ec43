/*
 * Forwards mission packets to a text listener: execute casts to MissionMsg and passes the mission
 * id and content to onTextChanged.
 */
package com.zalvilix.command.mission;

import com.b.protocol.Packet;
import com.game.protocol.mission.MissionMsg;
import com.zalvilix.command.Command;
import com.app.listener.text.TextListener;

public final class ScreenEventHandler extends Command {
	
	private static ScreenEventHandler instance = new ScreenEventHandler();
	/**
	 * Static and null until setTarget runs; execute throws NullPointerException while it stays
	 * null.
	 */
	private static TextListener target = null;

	public static ScreenEventHandler getInstance() {
		return instance;
	}

	public static void setTarget(TextListener target) {
		ScreenEventHandler.target = target;
	}

	@Override
	public final void execute(Packet pack) {
		MissionMsg p = (MissionMsg) pack;
		ScreenEventHandler.target.onTextChanged(p.getMissionId(), p.getContent());
	}

}
