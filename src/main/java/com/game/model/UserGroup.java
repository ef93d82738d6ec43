/*
 * Links a user to a group with a post type, filled by one of two read methods that expect
 * different streams: one with group data, one with user data.
 */
package com.game.model;

import com.b.io.ByteReader;

public final class UserGroup {
  private int userId;
  private String nickName;
  private User user;
  private Group group = new Group();
  private int postType;
  private int isOnline = 0;

  public Group getGroup() {
    return this.group;
  }

  public void setPostType(int i)
  {
    this.postType = i;
  }

  /**
   * Lets Group consume its own fields first, then reads the post type byte that follows them.
   */
  public void readGroup(ByteReader reader) {
    this.group.read(reader);
    this.postType = reader.readByte();
  }

  /**
   * A nested login record follows only when the online byte is 1; for any other value no further
   * bytes are read and user keeps its earlier value.
   */
  public void read(ByteReader reader) {
    this.userId = reader.readInt();
    this.nickName = reader.readString();
    this.postType = reader.readByte();
    this.isOnline = reader.readByte();
    if (this.isOnline == 1) {
      // A new User each time, so its playGameList starts empty.
      this.user = new User();
      this.user.readLogin(reader);
    }
  }

  @Override
  public String toString() {
    return "UserGroup [userId=" + this.userId + ", nickName=" + this.nickName + ", user=" + this.user + ", group=" + 
      this.group + ", postType=" + this.postType + ", isOnline=" + this.isOnline + "]";
  }
}
