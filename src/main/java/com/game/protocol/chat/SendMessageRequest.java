/*
 * Sends a chat message: writeFields sends sendId and receiveId as strings plus content, and
 * readFields reads a type byte.
 */
package com.game.protocol.chat;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.ChatData;

import java.util.Map;

public class SendMessageRequest extends Packet {

	private byte type;

	private int sendId;

	private int receiveId;

	private String content;

	private ChatData payload = new ChatData();

	public SendMessageRequest() {
		super(0x11);
	}

	public final byte getType() {
		return type;
	}

	@Override
	public final void readFields(ByteReader reader) {

		type = reader.readByte();

		// Only type 1 carries a ChatData record; otherwise payload keeps its default object, so
		// getPayload is non-null but unfilled.
		if (type == 1) {
			payload.read(reader);
		}
	}

	@Override
	public final void writeFields(Map params) {
		params.put("sendId", "" + sendId);
		params.put("receiveId", "" + receiveId);
		params.put("content", content);
	}

	public final ChatData getPayload() {
		return payload;
	}

}
