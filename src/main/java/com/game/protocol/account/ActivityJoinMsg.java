package com.game.protocol.account;

import com.b.io.ByteReader;
import com.b.protocol.Packet;

import java.util.Map;

/**
 * Packet 163. Send-only; every outgoing value must be set through its setter before sending,
 * otherwise gameId, money and activityId go out as 0 and channel and mac as null.
 */
public class ActivityJoinMsg extends Packet {
   private int money;
   private String channel;
   private int gameId;
   private String mac;
   private int activityId;

   public ActivityJoinMsg() {
      super(163);
   }

   public final void setMoney(int money) {
      this.money = money;
   }

   /**
    * The reply body is ignored.
    */
   @Override
   public final void readFields(ByteReader reader) {
   }

   public final void setMac(String mac) {
      this.mac = mac;
   }

   @Override
   public final void writeFields(Map map) {
      map.put("gameId", this.gameId);
      map.put("channel", this.channel);
      map.put("mac", this.mac);
      map.put("money", this.money);
      map.put("activityId", this.activityId);
   }

   public final void setGameId(int gameId) {
      this.gameId = gameId;
   }

   public final void setChannel(String channel) {
      this.channel = channel;
   }

   public final void setActivityId(int activityId) {
      this.activityId = activityId;
   }
}
