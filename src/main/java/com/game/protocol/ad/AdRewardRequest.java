/*
 * Reports an ad reward; the reply carries nothing this class decodes, so readFields is empty.
 */
package com.game.protocol.ad;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class AdRewardRequest extends Packet {

	private String mac;

	private int adType;
	private int adId;

	private int userId;

	public AdRewardRequest() {
		super(0x29);
	}

	@Override
	public final void readFields(ByteReader reader) {

	}

	@Override
	public final void writeFields(Map params) {
		params.put("adType", adType);
		params.put("adId", adId);

		// adType 0 adds mac; any other value, such as 2, adds userId instead.
		if (adType == 0) {
			params.put("mac", mac);

		} else {
			params.put("userId", userId);
		}
	}

}
