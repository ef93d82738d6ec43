/*
 * Fetches mail grouped by friend: writeFields sends userId as a string. readFields decodes a byte
 * friend count, then for each friend an int id, an int message count and that many ChatData
 * records.
 */
package com.game.protocol.chat;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.ChatData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MailboxRequest extends Packet {

	private int userId;

	private Map<Integer, List<ChatData>> messages = new HashMap<>();

	public MailboxRequest() {
		super(0x10);
	}

	public final Map<Integer, List<ChatData>> getMessages() {
		return messages;
	}

	@Override
	public final void readFields(ByteReader reader) {

		// The count is a signed byte, so at most 127 friends are read; a raw value of 128 or more
		// arrives negative and skips the loop.
		byte fc = reader.readByte();
		for (int i = 0; i < fc; i++) {// 好友数量

			int fid = reader.readInt();// 好友编号

			// A repeated friend id appends to the existing list instead of replacing it.
			List<ChatData> mss = messages.get(fid);
			if (mss == null) {
				mss = new ArrayList<ChatData>();
				messages.put(fid, mss);
			}

			int mc = reader.readInt();// 消息数量
			for (int j = 0; j < mc; j++) {// 消息数量

				ChatData msg = new ChatData();
				msg.read(reader);
				mss.add(msg);
			}
		}

	}

	@Override
	public final void writeFields(Map params) {
		params.put("userId", "" + userId);
	}

}
