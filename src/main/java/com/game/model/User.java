/*
 * Holds one user's account, profile and presence details. They are filled from a ByteReader by
 * readLogin or readProfile, or piece by piece through the setters. The two read methods consume
 * different fixed field sequences, so the caller must pick the one that matches the incoming data.
 * Both read methods append game ids to the same playGameList without clearing it. loginType stays
 * -1 until readLogin or useDefaultLoginType assigns it.
 */
package com.game.model;

import com.b.io.ByteReader;
import java.util.ArrayList;
import java.util.List;

public final class User {
	private int id;
	private String mac;
	private String password;
	private String nickname;
	private byte sex;
	private int age;
	private String location;
	private String avatarImg;
	private int point;
	private String phone;
	private String email;
	private byte loginType = -1;
	private int online = 0;
	/**
	 * Raw list of Integer game ids; each read call adds its entries after any already present.
	 */
	private List playGameList = new ArrayList();
	/**
	 * Starts at 1; in readLogin only the value 0 makes an extra showInfo string follow.
	 */
	private int gameStatus = 1;
	private String showInfo;
	private String mood;
	private int rank;
	
	public int getId() {
		return id;
	}

	public void setSex(byte sex) {
		this.sex = sex;
	}

	public void setAge(int age) {
		this.age = age;
	}

	/**
	 * Each read advances the reader, so this order must match the sender exactly; online and
	 * gameStatus arrive as single bytes widened to int.
	 */
	public void readLogin(ByteReader reader) {
		this.id = reader.readInt();
		this.nickname = reader.readString();
		this.loginType = reader.readByte();
		this.online = reader.readByte();
		this.mac = reader.readString();
		this.mood = reader.readString();
		this.location = reader.readString();
		this.sex = reader.readByte();
		this.age = reader.readInt();
		this.gameStatus = reader.readByte();
		// With gameStatus 0 the next string becomes showInfo; any other value reads no string and
		// copies mood instead, so status 1 with mood "busy" gives showInfo "busy".
		if (this.gameStatus == 0) {
			this.showInfo = reader.readString();
		} else
			this.showInfo = this.mood;
		// The list is an int count n followed by n ints; a count of 0 or less reads nothing more.
		int i = reader.readInt();
		for (int j = 0; j < i; j++)
			this.playGameList.add(Integer.valueOf(reader.readInt()));
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMac() {
		return mac;
	}

	public void setOnline(int i) {
		this.online = i;
	}

	/**
	 * Layout differs from readLogin: password, email and phone are present, while mac, location,
	 * loginType and gameStatus are absent and keep their previous values.
	 */
	public void readProfile(ByteReader reader) {
		this.id = reader.readInt();
		this.nickname = reader.readString();
		this.password = reader.readString();
		this.email = reader.readString();
		this.sex = reader.readByte();
		this.mood = reader.readString();
		this.online = reader.readByte();
		this.phone = reader.readString();
		this.age = reader.readInt();
		int i = reader.readInt();
		for (int j = 0; j < i; j++)
			this.playGameList.add(Integer.valueOf(reader.readInt()));
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getAge() {
		return age;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setGameStatus(int i) {
		this.gameStatus = i;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getEmail() {
		return email;
	}

	public void setMood(String mood) {
		this.mood = mood;
	}

	public byte getLoginType() {
		return this.loginType;
	}

	public void setShowInfo(String str) {
		this.showInfo = str;
	}

	/**
	 * Replaces the initial -1 with 1 without reading anything.
	 */
	public void useDefaultLoginType() {
		this.loginType = 1;
	}

	public String getPassword() {
		return password;
	}

	public String getMood() {
		return mood;
	}

	public int getOnline() {
		return online;
	}

	public int getRank() {
		return rank;
	}

	@Override
	public String toString() {
		return "User [id="
				+ this.id
				+ ", mac="
				+ this.mac
				+ ", password="
				+ this.password
				+ ", nickname="
				+ this.nickname
				+ ", sex="
				+ this.sex
				+ ", age="
				+ this.age
				+ ", location="
				+ this.location
				+ ", avatarImg="
				+ this.avatarImg
				+ ", point="
				+ this.point
				+ ", phone="
				+ this.phone
				+ ", email="
				+ this.email
				+ ", loginType="
				+ this.loginType
				+ ", isOnline="
				+ this.online
				+ ", mood="
				+ this.mood
				+ ", playGameList="
				+ this.playGameList
				+ ", gameStatus="
				+ this.gameStatus
				+ ", showInfo=" + this.showInfo + "]";
	}
}
