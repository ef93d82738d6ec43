package com.game.protocol.account;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

/**
 * Packet 155. Send-only; money and mac have no setters, so they go out as 0 and null.
 */
public class MoneyReportMsg extends Packet {
   private int money;
   private String mac;

   public MoneyReportMsg() {
      super(155);
   }

   @Override
   public final void readFields(ByteReader reader) {
   }

   @Override
   public final void writeFields(Map map) {
      map.put("mac", this.mac);
      map.put("money", this.money);
   }
}
