package com.b.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ByteReaderTest {

	@Test
	public void readsEveryFieldUpToTheLastByte() {
		// int 7, string "ab", boolean, then a long in the last 8 bytes, high byte first as the ints
		byte[] body = { 0, 0, 0, 7, 0, 0, 0, 2, 'a', 'b', 1, 1, 2, 3, 4, 5, 6, 7, 8 };
		ByteReader reader = ByteReader.wrap(body);
		assertEquals(7, reader.readInt());
		assertEquals("ab", reader.readString());
		assertTrue(reader.readBoolean());
		assertEquals(0x0102030405060708L, reader.readLong());
	}
}
