/*
 * Asks about a friend link: writeFields sends userId and friendId as decimal strings, and
 * readFields reads a status byte.
 */
package com.game.protocol.chat;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class FriendStatusRequest extends Packet {

	private byte status;

	private int userId;

	private int friendId;

	public FriendStatusRequest() {
		super(0x13);
	}

	public final byte getStatus() {
		return status;
	}

	@Override
	public final void readFields(ByteReader reader) {

		status = reader.readByte();

		// Only status 1 is followed by a friend id; for any other status, friendId keeps its
		// earlier value.
		if (status == 1) {
			friendId = reader.readInt();
		}

	}

	@Override
	public final void writeFields(Map params) {
		params.put("userId", "" + userId);
		params.put("friendId", "" + friendId);
	}

	public final int getFriendId() {
		return friendId;
	}

}
