/*
 * Puts a user id and a type into the map as strings, then decodes a type byte, an int count and
 * that many User records read with readLogin.
 */
package com.game.protocol.friend;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendRequestList extends Packet
{
	private int userId, type;
	private List requests = new ArrayList();

	public FriendRequestList()
	{
		super(40);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("userId", "" + userId);
		map.put("type", "" + type);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		// The type byte read here overwrites the type that writeFields put, so getType returns the
		// decoded value once readFields has run.
		type = reader.readByte();
		int num = reader.readInt();
		for (int i = 0; i < num; i++)
		{
			User user = new User();
			user.readLogin(reader);
			requests.add(user);
		}
	}

	public final List getRequests()
	{
		return requests;
	}

	public final int getType()
	{
		return type;
	}

}
