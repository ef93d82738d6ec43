/*
 * Fetches a list of activity records: writeFields sends mac and gameId, and readFields decodes an
 * int count followed by that many GameActivity entries, each filled by readDetails and appended to
 * items.
 */
package com.game.protocol.activity;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.activity.GameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecordListRequest extends Packet {

	private String mac;

	private List<GameActivity> items = new ArrayList<>();

	private int gameId;

	public RecordListRequest() {
		super(0x3B);
	}

	public final List<GameActivity> getItems() {
		return items;
	}

	@Override
	public final void readFields(ByteReader reader) {

		// A count of zero or less reads nothing; items is not cleared here, so a second read
		// appends to the first.
		int count = reader.readInt();
		for (int i = 0; i < count; i++) {

			GameActivity item = new GameActivity();
			item.readDetails(reader);
			
			items.add(item);
		}
	}

	@Override
	public final void writeFields(Map params) {
		params.put("mac", mac);
		params.put("gameId", gameId);
	}

}
