/*
 * One card: its deck index, with rank and suit derived from it, plus its drawing rectangle, scale,
 * selection flag and animation state.
 */
package com.belsanex.landlords;

public class Poker implements Const {
	
	int idx;
	byte value;
	byte color;
	float x;
	float y;
	float w;
	float h;
	float scale = 1.0f;
	boolean bSelect = false;
	int ex;//结束位置X
	int ey;//结束位置Y
	int spdx;
	int spdy;
	byte state;//状态 当前、游戏；
	byte f;//帧
	
	Poker(int idx) {
		// The index is capped at 53. Worked example: idx 17 gives value 17>>2 = 4 and color 17&3 =
		// 1, while idx 52 and 53 become the kings 13 and 14.
		this.idx = Math.min(POKER_NUM - 1, idx);
		if(this.idx == POKER_NUM - 2)
			this.value = POKER_VALUE_SMALL_KING;
		else if(this.idx == POKER_NUM - 1)
			this.value = POKER_VALUE_BIG_KING;
		else this.value = (byte) (this.idx >> 2);
		// Kings get a color too: 52&3 = 0 and 53&3 = 1.
		this.color = (byte) (this.idx & 3);
	}
	
	/**
	 * Stores only x and y as the end point; w and h are not kept.
	 */
	void setDesRect(int x,int y,int w,int h)
	{
		this.ex = x;
		this.ey = y;
	}
	
	void setRect(float x,float y,float w,float h)
	{
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
}
