/*
 * Exchanges an activity reward: writeFields sends gameId and activityId, and readFields overwrites
 * both from the reply, then reads the boolean that isRewarded returns.
 */
package com.game.protocol.activity;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

public class ActivityRewardRequest extends Packet {

	private int gameId;

	private int activityId;

	private boolean rewarded = false;

	public ActivityRewardRequest() {
		super(0x38);
	}

	@Override
	public final void readFields(ByteReader reader) {
		gameId = reader.readInt();
		activityId = reader.readInt();
		rewarded = reader.readBoolean();
	}

	@Override
	public final void writeFields(Map params) {
		params.put("gameId", gameId);
		params.put("activityId", activityId);
	}

	public final boolean isRewarded() {
		return rewarded;
	}

	public final int getActivityId() {
		return activityId;
	}

}
