/*
 * Puts the creator id, name, type, introduction and theme into the map. It then reads a flag byte
 * and, when the flag is 1, reads the created group into a UserGroup with readGroup.
 */
package com.game.protocol.group;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.UserGroup;

import java.util.Map;

public class GroupCreate extends Packet
{
	private int userId;// 创建人id
	private String name;// 工会名称
	private int type;// 工会类型
	private String introduction;// 工会介绍
	private int gameTheme;// 游戏主题

	private UserGroup info;
	private byte flag;

	public GroupCreate()
	{
		super(31);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("userId", "" + userId);
		map.put("name", name);
		map.put("type", "" + type);
		map.put("introduction", introduction);
		map.put("gameTheme", "" + gameTheme);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		flag = reader.readByte();
		// Any other flag leaves info null, so callers should check getFlag before using getInfo.
		if (flag == 1)
		{
			info = new UserGroup();
			info.readGroup(reader);
		}

	}

	public final byte getFlag()
	{
		return flag;
	}

	public final UserGroup getInfo()
	{
		return info;
	}

}
