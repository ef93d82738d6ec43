package com.game.protocol.status;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

/**
 * Packet 152. Sends gameId and type as map entries, but reads content then type in binary order,
 * so the outgoing and incoming field sets differ.
 */
public class GameStatusMsg extends Packet {
   private String content;
   private int type;
   private int gameId;

   public GameStatusMsg() {
      super(152);
   }

   public final int getType() {
      return this.type;
   }

   public final void setGameId(int gameId) {
      this.gameId = gameId;
   }

   @Override
   public final void readFields(ByteReader reader) {
      // Read order is fixed by the incoming stream: string first, then int.
      this.content = reader.readString();
      this.type = reader.readInt();
   }

   @Override
   public final void writeFields(Map map) {
      map.put("gameId", this.gameId);
      map.put("type", this.type);
   }

   public final String getContent() {
      return this.content;
   }

   public final void setType(int type) {
      this.type = type;
   }
}
