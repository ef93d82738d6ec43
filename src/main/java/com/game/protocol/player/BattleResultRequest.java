/*
 * Records a match and fetches ranking detail: writeFields sends userId, the shot stats, gunsId and
 * channelId, and readFields reads a detail flag byte. Only flag 1 is followed by a body: the
 * lineup CsPlayInfo, two int-counted CsPlayInfo lists for team members and opponents, four ints,
 * five strings and a final int. Callers check getDetailFlag before reading the lists, the strings
 * or the lineup rankings.
 */
package com.game.protocol.player;

import com.b.io.ByteReader;
import com.b.protocol.Packet;
import com.game.model.cs.CsPlayInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 记录比赛结果
public class BattleResultRequest extends Packet {

	private int userId;

	private int headShot;
	private int hitRate;
	private int combat;

	private int gunsId;

	private byte detailFlag;// 是否带玩家信息

	private CsPlayInfo lineup = new CsPlayInfo();

	private List<CsPlayInfo> teamMembers = new ArrayList();// 组队玩家
	private List<CsPlayInfo> opponents = new ArrayList();// 对手玩家

	private int kills;
	private int assists;

	private int rounds;
	private int duration;

	private String nickname;
	private String guildName;
	private String avatarUrl;
	private String rankTitle;
	private String extraInfo;

	private int channelId;

	public BattleResultRequest() {
		super(0x43);
	}

	public final CsPlayInfo getLineup() {
		return lineup;
	}

	@Override
	public final void readFields(ByteReader reader) {
		detailFlag = reader.readByte();

		if (detailFlag == 1) {

			lineup.read(reader);

			// size is reused below for the opponent count; both lists append without being
			// cleared.
			int size = reader.readInt();// 组队玩家
			for (int i = 0; i < size; i++) {
				CsPlayInfo item = new CsPlayInfo();
				item.read(reader);

				teamMembers.add(item);
			}

			size = reader.readInt();// 对手玩家
			for (int i = 0; i < size; i++) {
				CsPlayInfo item = new CsPlayInfo();
				item.read(reader);

				opponents.add(item);
			}

			// These four ints are kept under these names and are also copied into lineup's place
			// fields below.
			kills = reader.readInt();
			assists = reader.readInt();

			rounds = reader.readInt();
			duration = reader.readInt();

			nickname = reader.readString();
			guildName = reader.readString();
			avatarUrl = reader.readString();
			rankTitle = reader.readString();
			extraInfo = reader.readString();

			// This value is held only long enough to pass to setMatchReward; it is not stored on
			// this object.
			int toDayRegionPlace = reader.readInt();

			// The copies map extraInfo to region name, kills and assists to the country and region
			// places, and rounds and duration to today's country and region places.
			lineup.setRegionName(extraInfo);

			lineup.setCountryPlace(kills);// 国服排名
			lineup.setRegionPlace(assists);// 大区排名

			lineup.setTodayCountryPlace(rounds);
			lineup.setTodayRegionPlace(duration);

			lineup.setMatchReward(toDayRegionPlace);
		}
	}

	@Override
	public final void writeFields(Map params) {
		params.put("userId", userId);

		params.put("headShot", headShot);
		params.put("hitRate", hitRate);
		params.put("combat", combat);

		params.put("gunsId", gunsId);

		params.put("channelId", channelId);
	}

	public final List<CsPlayInfo> getTeamMembers() {
		return teamMembers;
	}

	public final String getNickname() {
		return nickname;
	}

	public final String getGuildName() {
		return guildName;
	}

	public final String getAvatarUrl() {
		return avatarUrl;
	}

	public final String getRankTitle() {
		return rankTitle;
	}

	public final byte getDetailFlag() {
		return detailFlag;
	}

	public final List<CsPlayInfo> getOpponents() {
		return opponents;
	}

}
