package com.game.protocol.rank;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

/**
 * Packet 137. Round-trips gameId and award; gameId has no setter, so only a read value or 0 is
 * sent.
 */
public class AwardMsg extends Packet {
   private int gameId;
   private String award;

   public AwardMsg() {
      super(137);
   }

   public final String getAward() {
      return this.award;
   }

   @Override
   public final void readFields(ByteReader reader) {
      this.gameId = reader.readInt();
      this.award = reader.readString();
   }

   @Override
   public final void writeFields(Map map) {
      map.put("gameId", this.gameId);
      map.put("award", this.award);
   }
}
