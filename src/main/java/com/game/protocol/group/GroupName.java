/*
 * Puts a user id and a guild id into the map as Integers, and reads back only the guild name
 * string.
 */
package com.game.protocol.group;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class GroupName extends Packet
{
	private int userId;// 用户标识
	private int groupId;// 工会标识

	private String groupName;// 工会名称

	public GroupName()
	{
		super(47);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("userId", userId);
		map.put("groupId", groupId);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		// groupName stays null until readFields runs.
		groupName = reader.readString();
	}

	public final String getGroupName()
	{
		return groupName;
	}

}
