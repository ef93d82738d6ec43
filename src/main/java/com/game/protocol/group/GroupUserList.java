/*
 * Puts a user id into the map as a string, then decodes an int count followed by that many
 * UserGroup records read with readGroup.
 */
package com.game.protocol.group;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.UserGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupUserList extends Packet
{
	private int userId;// 用户id
	private List users = new ArrayList();

	public GroupUserList()
	{
		super(29);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("userId", "" + userId);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		int num = reader.readInt();
		// A count of zero or less leaves the list empty.
		for (int i = 0; i < num; i++)
		{
			UserGroup user = new UserGroup();
			user.readGroup(reader);
			users.add(user);
		}
	}

	public final List getUsers()
	{
		return users;
	}

}
