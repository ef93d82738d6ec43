/*
 * Carries a user's saved per-game server data as four strings plus user and game ids, set by a
 * constructor or by read.
 */
package com.game.model;

import com.b.io.ByteReader;

public final class UserServerData {
  private int userId;
  private int gameId;
  private String userInfo;
  private String propsInfo;
  private String checkpointInfo;
  private String expandInfo;

  /**
   * Starts every string as empty text rather than null; the ids stay 0 until read.
   */
  public UserServerData()
  {
    this.userInfo = "";
    this.propsInfo = "";
    this.checkpointInfo = "";
    this.expandInfo = "";
  }

  /**
   * The level and expand arguments fill checkpointInfo and expandInfo; the ids stay 0.
   */
  public UserServerData(String userInfo, String propsInfo, String level, String expand) {
    this.userInfo = userInfo;
    this.propsInfo = propsInfo;
    this.checkpointInfo = level;
    this.expandInfo = expand;
  }

  /**
   * Two ints then four strings, in the same order as the fields are declared.
   */
  public void read(ByteReader reader) {
    this.userId = reader.readInt();
    this.gameId = reader.readInt();
    this.userInfo = reader.readString();
    this.propsInfo = reader.readString();
    this.checkpointInfo = reader.readString();
    this.expandInfo = reader.readString();
  }

  @Override
  public String toString() {
    return "UserServerData [userId=" + this.userId + ", gameId=" + this.gameId + ", userInfo=" + this.userInfo + ", propsInfo=" + 
      this.propsInfo + ", checkpointInfo=" + this.checkpointInfo + 
      ", expandInfo=" + this.expandInfo + "]";
  }
}
