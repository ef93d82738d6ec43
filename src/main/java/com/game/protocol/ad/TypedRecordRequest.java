/*
 * Queries an ad by type: writeFields sends gameId, mac, type and channel, and readFields reads a
 * leading boolean that says whether an AdData record follows.
 */
package com.game.protocol.ad;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.AdData;

import java.util.Map;

//查询分类广告请求
public class TypedRecordRequest extends Packet {

	private int gameId;

	private String mac;

	private int channel;// 渠道号

	private int type;

	private AdData record = new AdData();

	private boolean flag = false;

	public TypedRecordRequest() {
		super(0x25);
	}

	public final AdData getRecord() {
		return record;
	}

	@Override
	public final void readFields(ByteReader reader) {
		flag = reader.readBoolean();

		// When the flag is false nothing more is read and record keeps its default AdData, so
		// check hasRecord before trusting getRecord.
		if (flag) {
			record.read(reader);
		}
	}

	@Override
	public final void writeFields(Map params) {
		params.put("gameId", gameId);
		params.put("mac", mac);
		params.put("type", type);
		params.put("channel", channel);
	}

	public final boolean hasRecord() {
		return flag;
	}

}
