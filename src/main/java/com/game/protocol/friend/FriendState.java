/*
 * Puts a user id and a friend id into the map as strings, and reads back a single result byte.
 */
package com.game.protocol.friend;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class FriendState extends Packet
{
	private int userId;// 用户id
	private int friendId;// 好友id
	private byte isAgree = -1;// 接受好友申请
	private byte result;

	public FriendState()
	{
		super(8);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("userId", "" + userId);
		map.put("friendId", "" + friendId);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		// The whole incoming payload is this one byte, and nothing follows it.
		result = reader.readByte();
	}

	public final byte getResult()
	{
		return result;
	}

}
