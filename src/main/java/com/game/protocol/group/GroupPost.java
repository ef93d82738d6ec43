/*
 * Puts user, guild, member and post-type values into the map as Integers. It then reads a mode
 * byte; mode 2 is followed by a guild id and a post type.
 */
package com.game.protocol.group;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class GroupPost extends Packet
{
	private int userId;// 用户id
	private int groupId;
	private byte mode;
	private int memberId;
	private int postType;// 职务

	public GroupPost()
	{
		super(28);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("userId", userId);
		map.put("groupId", groupId);
		map.put("memberId", memberId);
		map.put("postType", postType);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		mode = reader.readByte();
		if (mode == 2)
		{
			groupId = reader.readInt();
			// The post type arrives as one signed byte widened to int, so a raw byte of 200
			// becomes -56.
			postType = reader.readByte();
		}
	}

	public final int getPostType()
	{
		return postType;
	}

	public final byte getMode()
	{
		return mode;
	}

	public final int getGroupId()
	{
		return groupId;
	}

}
