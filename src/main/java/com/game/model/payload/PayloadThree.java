/*
 * Type 3 payload with the same layout as type 2: count, then score, after the common header.
 */
package com.game.model.payload;

import com.b.io.ByteReader;

public final class PayloadThree extends Payload {

	private int score;
	private int count;

	public PayloadThree() {
		this.type = 3;
	}

	@Override
	public void read(ByteReader reader) {
		super.read(reader);
		this.count = reader.readInt();
		this.score = reader.readInt();
	}
}
