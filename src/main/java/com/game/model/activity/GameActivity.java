/*
 * Holds one game activity decoded from a ByteReader in one of two layouts. readFull reads every
 * transmitted field, including start and end dates sent as text and the icon and extended strings.
 * readDetails reads a shorter layout without dates, whose body is present only for one game id.
 * The getters give callers the id, type, content and the five extra group strings.
 */
package com.game.model.activity;

import com.b.io.ByteReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class GameActivity
{
  private int id;
  private int gameId;
  private int type;
  private int isOpen;
  private Date startDate;
  private Date endDate;
  private String title;
  private String content;
  private int count;
  private boolean isReceive;
  private String extraGroup1;
  private String extraGroup2;
  private String extraGroup3;
  private String extraGroup4;
  private String extraGroup5;
  private String iconUrl;
  private int hasChannel;
  private String channel;
  private String extendedField;

  public int getId()
  {
    return this.id;
  }

  /**
   * The game id is read first and the rest only when it equals 102; for any other id just that int
   * is consumed and the other fields keep their previous values.
   */
  public void readDetails(ByteReader reader) {
    this.gameId = reader.readInt();
    if (this.gameId == 102) {
      this.id = reader.readInt();
      this.type = reader.readInt();
      // isOpen is held as int but takes a single byte from the stream.
      this.isOpen = reader.readByte();
      this.title = reader.readString();
      this.content = reader.readString();
      this.count = reader.readInt();
      this.isReceive = reader.readBoolean();
      this.extraGroup1 = reader.readString();
      this.extraGroup2 = reader.readString();
      this.extraGroup3 = reader.readString();
      this.extraGroup4 = reader.readString();
      this.extraGroup5 = reader.readString();
    }
  }

  public int getType() {
    return this.type;
  }

  public void readFull(ByteReader reader) {
    this.gameId = reader.readInt();
    this.id = reader.readInt();
    this.type = reader.readInt();
    this.isOpen = reader.readByte();
    // Dates come as text in the yyyy-MM-dd HH:mm:ss pattern; any exception from reading or parsing
    // is caught and the date falls back to the current time, so a bad value never aborts the rest
    // of the read.
    try {
      this.startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        .parse(reader.readString());
    } catch (Exception e) {
      this.startDate = new Date();
    }
    // The end date has the same fallback, so both dates can end up near the moment of the read.
    try {
      this.endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        .parse(reader.readString());
    } catch (Exception e) {
      this.endDate = new Date();
    }
    this.title = reader.readString();
    this.content = reader.readString();
    this.count = reader.readInt();
    this.isReceive = reader.readBoolean();
    this.extraGroup1 = reader.readString();
    this.extraGroup2 = reader.readString();
    this.extraGroup3 = reader.readString();
    this.extraGroup4 = reader.readString();
    this.extraGroup5 = reader.readString();
    // These two strings appear only in this layout; readDetails leaves them untouched.
    this.iconUrl = reader.readString();
    this.extendedField = reader.readString();
  }

  public String getContent()
  {
    return this.content;
  }

  public String getExtraGroup1()
  {
    return this.extraGroup1;
  }

  public String getExtraGroup2()
  {
    return this.extraGroup2;
  }

  public String getExtraGroup3()
  {
    return this.extraGroup3;
  }

  public String getExtraGroup4()
  {
    return this.extraGroup4;
  }

  public String getExtraGroup5()
  {
    return this.extraGroup5;
  }

  @Override
  public String toString() {
    return "GameActivity [id=" + this.id + ", gameId=" + this.gameId + ", type=" + this.type + ", isOPen=" + this.isOpen + ", startDate=" + 
      this.startDate + ", endDate=" + this.endDate + ", title=" + this.title + ", content=" + this.content + ", count=" + this.count + 
      ", isReceive=" + this.isReceive + ", g1=" + this.extraGroup1 + ", g2=" + this.extraGroup2 + ", g3=" + this.extraGroup3 + ", g4=" + 
      this.extraGroup4 + ", g5=" + this.extraGroup5 + ", iconUrl=" + this.iconUrl + ", hasChannel=" + this.hasChannel + ", channel=" + this.channel + ", extendedField=" + this.extendedField + "]";
  }
}
