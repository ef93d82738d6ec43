/*
 * Submits a damage value and fetches a ranking: writeFields sends userId, damageValue and
 * channelId. readFields decodes an int count of FriedNianInfo entries, then an int that overwrites
 * damageValue.
 */
package com.game.protocol.player;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.cs.FriedNianInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DamageRankRequest extends Packet {

	private int userId;

	private List<FriedNianInfo> entries = new LinkedList<>();

	private int damageValue;

	private int channelId;

	public DamageRankRequest() {
		super(0x69);
	}

	public final int getDamageValue() {
		return damageValue;
	}

	@Override
	public final void readFields(ByteReader reader) {

		int size = reader.readInt();
		for (int i = 0; i < size; i++) {
			FriedNianInfo item = new FriedNianInfo();
			item.read(reader);

			entries.add(item);
		}

		// This int comes after the list, so every entry must be consumed first; getDamageValue
		// then returns the reply's value, not the one sent.
		damageValue = reader.readInt();
	}

	@Override
	public final void writeFields(Map params) {
		params.put("userId", userId);
		params.put("damageValue", damageValue);

		params.put("channelId", channelId);
	}

	public final List<FriedNianInfo> getEntries() {
		return entries;
	}

}
