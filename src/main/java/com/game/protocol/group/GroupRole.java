/*
 * Puts a user id and a guild id into the map as strings, then reads a type byte, followed by a
 * guild id only when the type is 1.
 */
package com.game.protocol.group;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class GroupRole extends Packet
{
	private int userId;// 用户id
	private int groupId;// 帮会id
	private int type;// 类型

	public GroupRole()
	{
		super(32);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("userId", "" + userId);
		map.put("groupId", "" + groupId);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		type = reader.readByte();
		if (type == 1)
		{
			// For other types, groupId keeps the value that was put.
			groupId = reader.readInt();
		}
	}

	public final int getType()
	{
		return type;
	}

	public final int getGroupId()
	{
		return groupId;
	}

}
