/*
 * Holds one user's game points; read fills only userId, nickName and point, in that order, so
 * gameId, sceneId and subId stay 0 in the shown code.
 */
package com.game.model;

import com.b.io.ByteReader;

/**
 * 用户游戏积分
 * 
 */
public final class UserGamePoint {
	private int userId;
	private String nickName;
	private int gameId;
	private int sceneId;
	private int point;
	private int subId;

	public void read(ByteReader reader) {
		this.userId = reader.readInt();
		this.nickName = reader.readString();
		this.point = reader.readInt();
	}

	@Override
	public String toString() {
		return "UserGamePoint [userId=" + this.userId + ", nickName="
				+ this.nickName + ", gameId=" + this.gameId + ", sceneId="
				+ this.sceneId + ", point=" + this.point + ", subId="
				+ this.subId + "]";
	}
}
