/*
 * Builds a friend-application answer as string map entries, and reads back a status byte, then a
 * User read with readLogin only when the status is 1, and then a message string.
 */
package com.game.protocol.friend;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.User;

import java.util.Map;

public class FriendApply extends Packet
{
	private int userId;// 用户id
	private int friendId;// 好友id
	private byte isAgree = -1;// 接受好友申请
	private byte status;// 申请处理结果
	private User friendInfo;
	private String message;

	public FriendApply()
	{
		super(10);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("userId", "" + userId);
		map.put("friendId", "" + friendId);
		map.put("isAgree", "" + isAgree);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		status = reader.readByte();
		// Any status other than 1 skips the user record, so friendInfo stays null and the message
		// string comes straight after the status byte.
		if (status == 1)
		{
			friendInfo = new User();
			friendInfo.readLogin(reader);
		}
		message = reader.readString();
	}

	public final byte getStatus()
	{
		return status;
	}

	public final User getFriendInfo()
	{
		return friendInfo;
	}

	public final String getMessage()
	{
		return message;
	}

}
