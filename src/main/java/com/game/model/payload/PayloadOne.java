/*
 * Type 1 payload: one int value follows the common header.
 */
package com.game.model.payload;

import com.b.io.ByteReader;

public final class PayloadOne extends Payload {

	private int value;

	public PayloadOne() {
		this.type = 1;
	}

	@Override
	public void read(ByteReader reader) {
		super.read(reader);
		this.value = reader.readInt();
	}
}
