/*
 * Sends match stats: writeFields puts userId, regionId, the shot stats, gunsId, the rival's id and
 * place, pvpResults and channelId into params, and readFields reads back a single score.
 */
package com.game.protocol.player;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

// 记录比赛结果
public class MatchStatsRequest extends Packet {

	private int userId;

	private int regionId;

	private int headShot;
	private int hitRate;
	private int combat;

	private int gunsId;

	private int rivalId;
	private int rivalPlace;
	private int score;

	private int pvpResults;

	private int channelId;

	public MatchStatsRequest() {
		super(0x44);
	}

	public final int getScore() {
		return score;
	}

	@Override
	public final void readFields(ByteReader reader) {
		// The score is read as one signed byte and widened, so it ranges from -128 to 127; it is
		// only received and never put into params.
		score = reader.readByte();
	}

	@Override
	public final void writeFields(Map params) {
		params.put("userId", userId);

		params.put("regionId", regionId);

		params.put("headShot", headShot);
		params.put("hitRate", hitRate);
		params.put("combat", combat);

		params.put("gunsId", gunsId);

		params.put("rivalId", rivalId);
		params.put("rivalPlace", rivalPlace);

		params.put("pvpResults", pvpResults);

		params.put("channelId", channelId);
	}

}
