/*
 * Fetches a file list: writeFields adds no params, and readFields decodes an int count and then
 * that many GameData entries, each appended to items.
 */
package com.game.protocol.update;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.GameData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileListRequest extends Packet {

	private List<GameData> items = new ArrayList<>();

	public FileListRequest() {
		super(0x2C);
	}

	public final List<GameData> getItems() {
		return items;
	}

	@Override
	public final void readFields(ByteReader reader) {

		// A count of zero or less leaves items as it was.
		int count = reader.readInt();
		for (int i = 0; i < count; i++) {

			GameData item = new GameData();
			item.read(reader);
			items.add(item);
		}
	}

	@Override
	public final void writeFields(Map params) {

	}

}
