/*
 * Holds one player's battle statistics. read fills the identity and stat fields from a ByteReader.
 * The region name, the country and region places, today's places and the match reward are filled
 * afterwards by the setters, so a complete record needs both steps.
 */
package com.game.model.cs;

import com.b.io.ByteReader;

/**
 * 玩家战斗信息
 * 
 */
public final class CsPlayInfo {

	private int userId;
	private int rankingIndex;
	private int headShot;
	private int hitRate;
	private int combat;
	private int gunsId;
	private int regionId;
	private String nickName;
	private String regionName;
	private int countryPlace;
	private int regionPlace;
	private int todayCountryPlace;
	private int todayRegionPlace;
	private int isReward;
	private int matchFlag;
	private int isMatchReward;

	public void setCountryPlace(int i) {
		this.countryPlace = i;
	}

	/**
	 * Order is six ints, the nickname, a reward byte, then regionId last even though it is
	 * declared earlier; this must match the sender.
	 */
	public void read(ByteReader reader) {
		this.userId = reader.readInt();
		this.rankingIndex = reader.readInt();
		this.headShot = reader.readInt();
		this.hitRate = reader.readInt();
		this.combat = reader.readInt();
		this.gunsId = reader.readInt();
		this.nickName = reader.readString();
		// isReward takes one byte from the stream though it is held as int.
		this.isReward = reader.readByte();
		this.regionId = reader.readInt();
	}

	public void setRegionName(String str) {
		this.regionName = str;
	}

	public void setRegionPlace(int i) {
		this.regionPlace = i;
	}

	public void setTodayCountryPlace(int i) {
		this.todayCountryPlace = i;
	}

	public void setTodayRegionPlace(int i) {
		this.todayRegionPlace = i;
	}

	public void setMatchReward(int i) {
		this.isMatchReward = i;
	}

	@Override
	public String toString() {
		return "CsPlayInfo [userId=" + this.userId + ", rankingIndex="
				+ this.rankingIndex + ", headShot=" + this.headShot
				+ ", hitRate=" + this.hitRate + ", combat=" + this.combat
				+ ", gunsId=" + this.gunsId + ", regionId=" + this.regionId
				+ ", nickName=" + this.nickName + ", regionName="
				+ this.regionName + ", countryPlace=" + this.countryPlace
				+ ", regionPlace=" + this.regionPlace + ", todayCountryPlace="
				+ this.todayCountryPlace + ", todayRegionPlace="
				+ this.todayRegionPlace + ", isReward=" + this.isReward
				+ ", matchFlag=" + this.matchFlag + ", isMatchReward="
				+ this.isMatchReward + "]";
	}
}
