/*
 * Puts type, giftInfo, gift and proofNum into the map, then reads a type byte that decides the
 * rest. Type 1 brings FishGift records, type 2 a status with a reward string on 0, and type 3 only
 * a status. Any other type reads nothing more.
 */
package com.game.protocol.gift;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.fish.FishGift;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GiftMessage extends Packet
{
	private int type, proofNum, gift;
	private String giftInfo = "";
	private int status;// 领取验证反馈值
	private String rewardInfo;
	private List gifts = new ArrayList();

	public GiftMessage()
	{
		super(64);
	}

	@Override
	public final void writeFields(Map map)
	{
		map.put("type", type);
		map.put("giftInfo", giftInfo);
		map.put("gift", gift);
		map.put("proofNum", proofNum);
	}

	@Override
	public final void readFields(ByteReader reader)
	{
		type = reader.readByte();
		// 礼包信息
		if (type == 1)
		{
			// The count is a single signed byte, so it allows at most 127 gifts; a negative value
			// adds none.
			byte byteNum = reader.readByte();
			for (int i = 0; i < byteNum; i++)
			{
				FishGift fishGift = new FishGift();
				fishGift.read(reader);
				gifts.add(fishGift);
			}
		}
		// 领取反馈
		else if (type == 2)
		{
			status = reader.readByte();
			// Only status 0 is followed by the reward string; for any other status rewardInfo
			// stays null.
			if (status == 0)
			{
				rewardInfo = reader.readString();
			}
		}
		else if (type == 3)
		{
			status = reader.readByte();
		}
	}

	public final int getType()
	{
		return type;
	}

	public final int getStatus()
	{
		return status;
	}

	public final String getRewardInfo()
	{
		return rewardInfo;
	}

	public final List getGifts()
	{
		return gifts;
	}

}
