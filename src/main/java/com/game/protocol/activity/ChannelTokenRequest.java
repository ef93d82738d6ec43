/*
 * Requests a token for a channel: writeFields sends mac, gameId and channel, and readFields stores
 * the single string in the reply for getToken to return.
 */
package com.game.protocol.activity;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class ChannelTokenRequest extends Packet {

	private String mac = "";

	private String channel = "";

	/**
	 * Stays null until readFields runs.
	 */
	private String token;

	private int gameId;

	public ChannelTokenRequest() {
		super(0x7E);
	}

	public final String getToken() {
		return token;
	}

	@Override
	public final void readFields(ByteReader reader) {

		token = reader.readString();
	}

	@Override
	public final void writeFields(Map params) {
		params.put("mac", mac);
		params.put("gameId", gameId);
		params.put("channel", channel);
	}

}
