/*
 * Holds one ranking row; read takes rankIndex, userId, point, nickName and userType in that order,
 * which differs from the declaration order, and matchId is not read.
 */
package com.game.model.rank;

import com.b.io.ByteReader;

/**
 * 用户排名积分
 * 
 */
public final class UserRankPoint {
	private int userId;
	private int matchId;
	private int rankIndex;
	private int point;
	private String nickName;
	private int userType;

	public void read(ByteReader reader) {
		this.rankIndex = reader.readInt();
		this.userId = reader.readInt();
		this.point = reader.readInt();
		this.nickName = reader.readString();
		this.userType = reader.readInt();
	}

	@Override
	public String toString() {
		return "UserRankPoint [userId=" + this.userId + ", matchId="
				+ this.matchId + ", rankIndex=" + this.rankIndex + ", point="
				+ this.point + ", nickName=" + this.nickName + ", userType="
				+ this.userType + "]";
	}
}
