/*
 * Holds one public byte array constant made of character codes; the class is final and declares
 * nothing else.
 */
package com.belsanex.cn.ganga.offline.cmcc.config;

public final class Constants {

	public static final byte[] data = {
		99, 111, 109, 46, 115, 110, 111, 119, 102, 105, 115, 104, 46, 99, 110, 46, 103, 97, 
		110, 103, 97, 46, 111, 102, 102, 108, 105, 110, 101, 46, 99, 109, 99, 99, 46, 115, 
		116, 117, 98, 46, 83, 70, 67, 104, 97, 110, 110, 101, 108, 65, 100, 97, 112, 116, 
		101, 114 };
}
