/*
 * Binds a user to a region: writeFields sends userId, regionId and channelId, and readFields reads
 * the role name string and then the role level int that getName and getLevel return.
 */
package com.game.protocol.player;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class RegionBindRequest extends Packet {

	private int userId;

	private int regionId;// 大区id

	private String name;// 角色名称
	private int level;// 角色等级

	private int channelId;

	public RegionBindRequest() {
		super(0x45);
	}

	public final String getName() {
		return name;
	}

	@Override
	public final void readFields(ByteReader reader) {
		name = reader.readString();
		level = reader.readInt();
	}

	@Override
	public final void writeFields(Map params) {
		params.put("userId", userId);

		params.put("regionId", regionId);
		params.put("channelId", channelId);
	}

	public final int getLevel() {
		return level;
	}

}
