/*
 * Puts the inviter, receiver and guild ids into the map as strings. It then reads a type byte, a
 * message string and, for type 2 only, a guild id.
 */
package com.game.protocol.group;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class GroupInvite extends Packet
{
	private int inviteId;// 邀请人id
	private int receiveId;// 接受人id
	private int groupId;// 工会id

	private byte type;// 类型

	private String message;

	public GroupInvite()
	{
		super(26);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("inviteId", "" + inviteId);
		map.put("receiveId", "" + receiveId);
		map.put("groupId", "" + groupId);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		type = reader.readByte();
		message = reader.readString();
		// The guild id comes after the message string; for types other than 2, groupId keeps the
		// value that was put.
		if (type == 2)
		{
			groupId = reader.readInt();
		}
	}

	public final byte getType()
	{
		return type;
	}

	public final String getMessage()
	{
		return message;
	}

	public final int getGroupId()
	{
		return groupId;
	}

}
