/*
 * Type 2 payload: after the common header it reads count before score, the reverse of the
 * declaration order.
 */
package com.game.model.payload;

import com.b.io.ByteReader;

public final class PayloadTwo extends Payload {

	private int score;
	private int count;

	public PayloadTwo() {
		this.type = 2;
	}

	@Override
	public void read(ByteReader reader) {
		super.read(reader);
		this.count = reader.readInt();
		this.score = reader.readInt();
	}
}
