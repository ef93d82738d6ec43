/*
 * Puts a user id into the request map, then decodes an int count followed by that many Friend
 * records, which are collected into the list returned by getFriends.
 */
package com.game.protocol.friend;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.Friend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendListResponse extends Packet
{
	private int userId;// 用户id
	private List friends = new ArrayList();// 好友列表

	public FriendListResponse()
	{
		super(7);
	}

	@Override
	public final void writeFields(Map map)
	{
		// The id is put as an Integer, not turned into a string.
		map.put("userId", userId);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		int num = reader.readInt();
		for (int i = 0; i < num; i++)
		{
			Friend friend = new Friend();
			friend.read(reader);
			friends.add(friend);
		}
	}

	public final List getFriends()
	{
		return friends;
	}

}
