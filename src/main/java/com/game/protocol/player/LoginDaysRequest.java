/*
 * Exchanges a login-day count keyed by mac: writeFields sends the fields under the keys mac, type
 * and days. readFields reads them back as string, int, int, overwriting what was set.
 */
package com.game.protocol.player;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class LoginDaysRequest extends Packet {

	private String mac;
	private int type;
	private int days;

	public LoginDaysRequest() {
		super(0x81);
	}

	public final int getDays() {
		return days;
	}

	public final void setType(int type) {
		this.type = type;
	}

	@Override
	public final void readFields(ByteReader reader) {
		mac = reader.readString();
		type = reader.readInt();
		days = reader.readInt();
	}

	public final void setMac(String mac) {
		this.mac = mac;
	}

	@Override
	public final void writeFields(Map params) {
		params.put("mac", mac);
		params.put("type", type);
		params.put("days", days);
	}

	/**
	 * Zeroes days so the next writeFields sends 0.
	 */
	public final void resetDays() {
		this.days = 0;
	}

	public final int getType() {
		return type;
	}

	public final String getMac() {
		return mac;
	}

}
