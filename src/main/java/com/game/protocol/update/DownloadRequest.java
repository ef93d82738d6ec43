/*
 * Requests a file download by sending userId, gameId and fileSize as decimal strings; readFields
 * decodes nothing from the reply.
 */
package com.game.protocol.update;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.io.File;
import java.util.Map;

public class DownloadRequest extends Packet {

	private int userId;

	/**
	 * Defaults to -1, which is sent as the string "-1".
	 */
	private int gameId = -1;

	private int fileSize;

	private File file;

	public DownloadRequest() {
		super(0x23);
	}

	public final File getFile() {
		return file;
	}

	@Override
	public final void readFields(ByteReader reader) {

	}

	@Override
	public final void writeFields(Map params) {
		params.put("userId", "" + userId);
		params.put("gameId", "" + gameId);
		params.put("fileSize", "" + fileSize);
	}

}
