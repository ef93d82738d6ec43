/*
 * Checks for a patch: writeFields sends gameId and oldVersion as strings, and readFields reads a
 * boolean that says whether a GameApk follows.
 */
package com.game.protocol.update;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.GameApk;

import java.util.Map;

public class PatchRequest extends Packet {

	private int gameId;

	private int oldVersion;

	private GameApk patch = new GameApk();

	private boolean hasPatch = false;

	public PatchRequest() {
		super(0x24);
	}

	public final GameApk getPatch() {
		return patch;
	}

	@Override
	public final void readFields(ByteReader reader) {

		hasPatch = reader.readBoolean();
		// With no patch, patch keeps its default GameApk, so test isPatchPresent before using
		// getPatch.
		if (hasPatch) {
			patch.read(reader);
		}
	}

	@Override
	public final void writeFields(Map params) {
		params.put("gameId", "" + gameId);
		params.put("oldVersion", "" + oldVersion);
	}

	public final boolean isPatchPresent() {
		return hasPatch;
	}

}
