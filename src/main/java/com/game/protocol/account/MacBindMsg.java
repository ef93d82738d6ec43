package com.game.protocol.account;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

/**
 * Packet 164. Same shape as BindAccountMsg, but mac can be set before sending; the reply is one
 * int code.
 */
public class MacBindMsg extends Packet {
   private int code;
   private String mac;

   public MacBindMsg() {
      super(164);
   }

   public final int getCode() {
      return this.code;
   }

   @Override
   public final void readFields(ByteReader reader) {
      this.code = reader.readInt();
   }

   public final void setMac(String mac) {
      this.mac = mac;
   }

   @Override
   public final void writeFields(Map map) {
      map.put("mac", this.mac);
   }
}
