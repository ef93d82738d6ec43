/*
 * Opens a session: callers set mac, gameId, channel and gameVersion through the setters before
 * writeFields copies all four into params. readFields then decodes an int count followed by that
 * many GameActivity entries, each filled by readFull.
 */
package com.game.protocol.activity;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.activity.GameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SessionRequest extends Packet {

	/**
	 * The three strings start empty, so one that is not set is sent as an empty string rather than
	 * null.
	 */
	private String mac = "";
	private String gameVersion = "";
	private String channel = "";

	private List<GameActivity> items = new ArrayList<>();

	private int gameId;

	public SessionRequest() {
		super(0x41);
	}

	public final List<GameActivity> getItems() {
		return items;
	}

	public final void setGameId(int gameId) {
		this.gameId = gameId;
	}

	@Override
	public final void readFields(ByteReader reader) {

		// Items build up across reads because the list is not reset; a count of zero or less
		// leaves it unchanged.
		int count = reader.readInt();
		for (int i = 0; i < count; i++) {

			GameActivity item = new GameActivity();
			item.readFull(reader);
			
			items.add(item);
		}
	}

	public final void setMac(String mac) {
		this.mac = mac;
	}

	@Override
	public final void writeFields(Map params) {
		params.put("mac", mac);
		params.put("gameId", gameId);
		params.put("channel", channel);
		params.put("gameVersion", gameVersion);
	}

	public final void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}

	public final void setChannel(String channel) {
		this.channel = channel;
	}

}
