/*
 * Puts a user id and a friend id into the map as strings, then reads an agree flag, followed by a
 * friend id only when the flag is 1.
 */
package com.game.protocol.friend;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class FriendStatus extends Packet
{
	private int userId;// 用户id
	private int friendId;// 好友id
	private byte agreeFlag;

	public FriendStatus()
	{
		super(9);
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
		agreeFlag = reader.readByte();
		// For any other flag, friendId keeps its earlier value.
		if (agreeFlag == 1)
			friendId = reader.readInt();
	}

	public final byte getAgreeFlag()
	{
		return agreeFlag;
	}

	public final int getFriendId()
	{
		return friendId;
	}

}
