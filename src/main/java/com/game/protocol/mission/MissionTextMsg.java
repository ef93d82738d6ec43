package com.game.protocol.mission;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

/**
 * Packet 149. Receive-only: the reply holds a single string and nothing is written out.
 */
public class MissionTextMsg extends Packet {
   private String content;

   public MissionTextMsg() {
      super(149);
   }

   public final String getContent() {
      return this.content;
   }

   @Override
   public final void readFields(ByteReader reader) {
      this.content = reader.readString();
   }

   @Override
   public final void writeFields(Map map) {
   }
}
