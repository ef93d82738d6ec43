/*
 * Puts a guild id into the map, then decodes a guild id, a rank, an int count and that many
 * UserGroup records. The records are read with read, not readGroup.
 */
package com.game.protocol.group;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.UserGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupMembers extends Packet
{
	private int rank = 0, groupId;
	private List members = new ArrayList();

	public GroupMembers()
	{
		super(39);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("groupId", "" + groupId);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		// The decoded guild id replaces the one that was put, so getGroupId reflects the incoming
		// data after readFields.
		groupId = reader.readInt();
		rank = reader.readInt();
		int num = reader.readInt();
		for (int i = 0; i < num; i++)
		{
			UserGroup group = new UserGroup();
			group.read(reader);
			members.add(group);
		}
	}

	public final List getMembers()
	{
		return members;
	}

	public final int getRank()
	{
		return rank;
	}

	public final int getGroupId()
	{
		return groupId;
	}

}
