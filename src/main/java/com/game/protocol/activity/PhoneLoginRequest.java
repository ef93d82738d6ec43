/*
 * Has the same shape as the channel token request plus a phone field: writeFields sends mac,
 * gameId, channel and phone, and readFields keeps the one reply string for getToken.
 */
package com.game.protocol.activity;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class PhoneLoginRequest extends Packet {

	private String mac = "";

	private String phone = "";// 编号
	private String channel = "";

	/**
	 * Stays null until readFields stores the reply string.
	 */
	private String token;

	private int gameId;

	public PhoneLoginRequest() {
		super(0x42);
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
		params.put("phone", phone);
	}

}
