/*
 * Puts nothing into the map, then decodes an int count followed by that many Group entries, each
 * read as id, name and theme number.
 */
package com.game.protocol.group;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.Group;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupMemberList extends Packet
{
	private List members = new ArrayList();

	public GroupMemberList()
	{
		super(50);
	}

	@Override
	public final void writeFields(Map map)
	{
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		int num = reader.readInt();
		for (int i = 0; i < num; i++)
		{
			Group group = new Group();
			// These three reads must keep this order to match the byte layout.
			group.setId(reader.readInt());
			group.setName(reader.readString());
			group.setThemeNum(reader.readInt());
			members.add(group);
		}
	}

	public final List getMembers()
	{
		return members;
	}

}
