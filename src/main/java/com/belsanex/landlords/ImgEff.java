/*
 * Holds one animated image effect: its kind code, position, size, frame counter, per-frame speed,
 * frame limit and end point.
 */
package com.belsanex.landlords;

public class ImgEff {
	/**
	 * Effect kinds share one byte space, so codes overlap: EFF_SNOW_0..3 reuse 0..3, and EFF_PLANE
	 * and EFF_SNOW_0 are both 0. A type value alone does not tell the two sets apart.
	 */
	static final byte EFF_PLANE = 0;
	static final byte EFF_ROCKET = 1;
	static final byte EFF_DOUBLE = 2;
	static final byte EFF_BOMB = 4;	
	static final byte EFF_STRAIGHT = 3;
	static final byte EFF_SPRING = 5;	
	
	/**
	 * Codes 99..103 still fit in a signed byte, which tops out at 127.
	 */
	static final byte EFF_PLANE_SMOKE = 99;
	static final byte EFF_COIN_DOWN = 100;
	static final byte EFF_COIN_UP = 101;
	static final byte EFF_COIN_LIGHT = 102;
	static final byte EFF_PRIZE_ITEM = 103;
	
	static final byte EFF_SCORE_DOUBLE = 6;
	static final byte EFF_SCORE_THREE = 7;
	static final byte EFF_SCORE_FIVE = 8;
	
	static final byte EFF_SNOW_0 = 0;
	static final byte EFF_SNOW_1 = 1;
	static final byte EFF_SNOW_2 = 2;
	static final byte EFF_SNOW_3 = 3;
	
	
	byte type;//0.飞机 ；1：火箭 ；2：双 ；3：顺子 ；4：炸弹
	int x;
	int y;
	int w;
	int h;
	int f;//帧
	int spdx;
	int spdy;
	int maxF;
	int ex;
	int ey;
	public ImgEff(int type)
	{
		// Narrows the int to a byte, so any value above 127 wraps around.
		this.type = (byte)type;
	}

}
