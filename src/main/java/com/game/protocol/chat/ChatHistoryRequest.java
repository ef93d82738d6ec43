/*
 * Fetches chat history for a mac: writeFields sends only mac, and readFields decodes an int size
 * followed by that many ChatData messages, appended in reply order.
 */
package com.game.protocol.chat;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.ChatData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatHistoryRequest extends Packet {

	private String mac;

	private List<ChatData> messages = new ArrayList<>();

	public ChatHistoryRequest() {
		super(0x2A);
	}

	public final List<ChatData> getMessages() {
		return messages;
	}

	@Override
	public final void readFields(ByteReader reader) {

		// Messages persist across reads; a size of zero or less adds nothing.
		int size = reader.readInt();

		for (int i = 0; i < size; i++) {
			ChatData item = new ChatData();
			item.read(reader);
			messages.add(item);
		}
	}

	@Override
	public final void writeFields(Map params) {
		params.put("mac", mac);
	}

}
