/*
 * Holds one message's fields, plus an initially empty Vector of Top.
 */
package com.belsanex.landlords;

import java.util.Vector;

public class CMsg {
	int id;
	int h;
	Vector<Top> topList = new Vector<Top>();
	int type;
	int roomid;
	String time;
	String info;
}
