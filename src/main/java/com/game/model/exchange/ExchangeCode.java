/*
 * Holds the result of a code exchange; read fills only rewardName and rewardList, so the other
 * fields stay null or 0 in the shown code.
 */
package com.game.model.exchange;

import com.b.io.ByteReader;

public final class ExchangeCode {
  private int id;
  private String rewardName;
  private String exchangeCode;
  private String channelId;
  private String startTime;
  private int lifeDay;
  private String rewardList;
  private int isExchange;
  private String gameIdStr;
  private String updateTime;

  @Override
  public String toString()
  {
    return "ExchangeCode [id=" + this.id + ", rewardName=" + this.rewardName + ", exchangeCode=" + this.exchangeCode + ", channelId=" + this.channelId + ", startTime=" + this.startTime + ", lifeDay=" + this.lifeDay + ", rewardList=" + this.rewardList + ", isExchange=" + this.isExchange + ", gameIdStr=" + this.gameIdStr + ", updateTime=" + this.updateTime + "]";
  }

  public String getRewardList()
  {
    return this.rewardList;
  }

  /**
   * Reward name comes first, then the reward list string, which getRewardList returns.
   */
  public void read(ByteReader reader) {
    this.rewardName = reader.readString();
    this.rewardList = reader.readString();
  }
}
