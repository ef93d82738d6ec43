/*
 * Gift entry whose id, name, count and value are read in a fixed order.
 */
package com.game.model.fish;

import com.b.io.ByteReader;

public final class FishGift {

	private int id;
	/**
	 * 礼品名称
	 */
	private String name;
	
	private int num;
	/**
	 * 礼品价值
	 */
	private int gold;
	
	
	public void read(ByteReader reader){
		// id takes a single byte from the stream though it is held as int.
		this.id = reader.readByte();
		this.name = reader.readString();
		this.num = reader.readInt();
		this.gold = reader.readInt();
	}
	
	
	@Override
	public String toString() {
		return "FishGift [id=" + id + ", name=" + name + ", num=" + num
				+ ", gold=" + gold + "]";
	}

	
	
}
