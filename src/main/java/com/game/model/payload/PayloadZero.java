/*
 * Type 0 payload that carries only the common header.
 */
package com.game.model.payload;

import com.b.io.ByteReader;

public final class PayloadZero extends Payload {

	public PayloadZero() {
		this.type = 0;
	}

	@Override
	public void read(ByteReader reader) {
		super.read(reader);
	}
}
