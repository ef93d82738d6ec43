/*
 * Holds one user's damage entry; read takes userId, userName and damage in order, and channelId is
 * not part of that layout.
 */
package com.game.model.cs;

import com.b.io.ByteReader;

public final class FriedNianInfo {
	private int userId;
	private String userName;
	private int channelId;
	private int damage;

	public void read(ByteReader reader) {
		this.userId = reader.readInt();
		this.userName = reader.readString();
		this.damage = reader.readInt();
	}

	@Override
	public String toString() {
		return "FriedNian [userId=" + this.userId
				+ ", userName=" + this.userName + ", channelId="
				+ this.channelId + ", damage=" + this.damage + "]";
	}
}
