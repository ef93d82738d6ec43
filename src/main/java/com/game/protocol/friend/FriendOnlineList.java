/*
 * Puts friendId into the map as a string, then decodes an int count followed by that many User
 * records read with readLogin.
 */
package com.game.protocol.friend;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendOnlineList extends Packet
{
	private int friendId;
	private List friends = new ArrayList();

	public FriendOnlineList()
	{
		super(11);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("friendId", "" + friendId);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		int n = reader.readInt();
		// Entries are appended to the list created with the object, so a second readFields call on
		// the same instance adds to the first result.
		for (int i = 0; i < n; i++)
		{
			User friend = new User();
			friend.readLogin(reader);
			friends.add(friend);
		}
	}

	public final List getFriends()
	{
		return friends;
	}

}
