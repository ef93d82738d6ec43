/*
 * Reads big-endian ints and longs, length-prefixed UTF-8 strings, bytes and booleans in sequence
 * from a wrapped array, sharing one read position. Fixed-size reads copy from the position, then
 * advance it; nearing the end, the array grows by growStep zero bytes.
 */
package com.b.io;

import java.io.UnsupportedEncodingException;

//缓冲读取
public final class ByteReader {
	private byte[] data = null;
	private int growStep = 1024;
	private int position = 0;
	
	private ByteReader(byte[] data) {
		this.data = data;
	}
	
	//包装字节
	public static ByteReader wrap(byte[] data) {
		return new ByteReader(data);
	}
	
	//前移读取位置，接近末尾时扩容
	private void advance(int size) {
		position += size;
		// For a 16-byte array, reading one int moves position to 8, and 8 >= 16 - 8, so the array
		// grows to 1040 bytes.
		if(position >= (data.length - 8)) {
			byte[] temp = new byte[(data.length + growStep)];
			System.arraycopy(data, 0, temp, 0, data.length);
			data = temp;
		}
	}
	
	//读整型
	public final int readInt() {
		byte[] temp = new byte[4];
		System.arraycopy(data, position, temp, 0, temp.length);
		advance(4);
		
		// The first byte is most significant: bytes 00 00 01 02 give 258.
		int value = ((temp[3] & 0xFF)) | 
				((temp[2] & 0xFF) << 8) |
				((temp[1] & 0xFF) << 16) |
				((temp[0] & 0xFF) << 24);
			
		return value;
	}
	
	//读长整型
	public final long readLong() {
		byte[] temp = new byte[8];
		System.arraycopy(data, position, temp, 0, temp.length);
		advance(8);
		
		long value = (((long)(temp[7] & 0xFF)) |
				((long)(temp[6] & 0xFF) << 8) |
				((long)(temp[5] & 0xFF) << 16) |
				((long)(temp[4] & 0xFF) << 24) |
				((long)(temp[3] & 0xFF) << 32) |
				((long)(temp[2] & 0xFF) << 40) |
				((long)(temp[1] & 0xFF) << 48) |
				(((long)(temp[0] & 0xFF) << 56)));
		return value;
	}
	
	//读字符串
	public final String readString() {
		// A 4-byte length comes first, then that many bytes are decoded.
		int length = readInt();
		byte[] temp = new byte[length];
		System.arraycopy(data, position, temp, 0, temp.length);
		// This moves position directly, so the growth check is not applied here.
		position += temp.length;
		String v = "";
		try {
			v = new String(temp, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return v;
	}

	//读字节
	public final byte readByte() {
		byte b = data[position];
		advance(1);
		
		return b;
	}
	
	//获取长度
	public final int size () {
		return data.length;
	}
	
	//读布尔值
	public final boolean readBoolean() {
		// Any nonzero byte reads as true.
		return readByte() == 0 ? false : true;
	}
	
	//重置
	public final void reset() {
		// With data null, later reads or size throw NullPointerException.
		data 	 = null;
		growStep = 1024;
		position = 0;
	}
}
