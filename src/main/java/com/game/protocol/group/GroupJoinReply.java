/*
 * Puts user, guild, agree and isSelf values into the map as strings. It then reads a flag byte
 * and, when the flag is 1, an applicant UserGroup read with readGroup.
 */
package com.game.protocol.group;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.UserGroup;

import java.util.Map;

public class GroupJoinReply extends Packet
{
	private int userId;
	private int groupId;// 公会id
	/**
	 * Starts at -1, and isSelf starts at 0; writeFields puts "-1" and "0" unless these are
	 * changed.
	 */
	private byte isAgree = -1;// 是否接受
	private byte flag;
	private UserGroup applicant = null;
	private int isSelf = 0;

	public GroupJoinReply()
	{
		super(33);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("userId", "" + userId);
		map.put("groupId", "" + groupId);
		map.put("isAgree", "" + isAgree);
		map.put("isSelf", "" + isSelf);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		flag = reader.readByte();
		if (flag == 1)
		{
			applicant = new UserGroup();
			applicant.readGroup(reader);
		}
	}

	public final byte getFlag()
	{
		return flag;
	}

	public final UserGroup getApplicant()
	{
		return applicant;
	}

}
