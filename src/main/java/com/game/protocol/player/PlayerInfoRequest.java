/*
 * Round-trips a player record: writeFields sends mac, type, num, state and numsAll. readFields
 * reads them back in that order as a string, three ints and a string, replacing the values that
 * were sent.
 */
package com.game.protocol.player;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class PlayerInfoRequest extends Packet {

	private String mac;

	private int type;
	private int num;
	private int state;

	private String numsAll;

	public PlayerInfoRequest() {
		super(0x7C);
	}

	public final String getMac() {
		return mac;
	}

	public final void setType(int type) {
		this.type = type;
	}

	@Override
	public final void readFields(ByteReader reader) {
		mac = reader.readString();

		type = reader.readInt();
		num = reader.readInt();
		state = reader.readInt();
		numsAll = reader.readString();
	}

	public final void setMac(String mac) {
		this.mac = mac;
	}

	@Override
	public final void writeFields(Map params) {
		params.put("mac", mac);
		params.put("type", type);
		params.put("num", num);
		params.put("state", state);
		// numsAll travels under the key nums_all, not its field name, so any code reading params
		// must use that key.
		params.put("nums_all", numsAll);
	}

	public final int getType() {
		return type;
	}

	public final int getNum() {
		return num;
	}

	public final int getState() {
		return state;
	}

	public final String getNumsAll() {
		return numsAll;
	}

}
