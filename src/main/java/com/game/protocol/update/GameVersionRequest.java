/*
 * Asks for a game version: writeFields sends gameId as a string, and readFields stores the reply
 * string for getVersion.
 */
package com.game.protocol.update;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class GameVersionRequest extends Packet {

	private String version;

	/**
	 * While left at its default, this is sent as "-1".
	 */
	private int gameId = -1;

	public GameVersionRequest() {
		super(0x26);
	}

	public final String getVersion() {
		return version;
	}

	@Override
	public final void readFields(ByteReader reader) {
		version = reader.readString();
	}

	@Override
	public final void writeFields(Map params) {
		params.put("gameId", "" + gameId);
	}

}
