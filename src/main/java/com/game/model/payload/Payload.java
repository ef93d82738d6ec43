/*
 * Base for typed payloads that share a type byte, tag and remark header; create picks the
 * subclass, which reads its own fields after that header.
 */
package com.game.model.payload;

import com.b.io.ByteReader;

public abstract class Payload
{
  protected int type;
  private String tag;
  private String remark;

  /**
   * Codes 0 to 3 give PayloadZero through PayloadThree; any other code returns null.
   */
  public static Payload create(int type)
  {
    Payload payload = null;
    switch (type)
    {
    case 0:
      payload = new PayloadZero();
      break;
     case 1:
     payload = new PayloadOne();
     break;
     case 2:
     payload = new PayloadTwo();
     break;
     case 3:
     payload = new PayloadThree();
     break;
    }
    return payload;
  }

  /**
   * The type read here overwrites the value the subclass constructor set.
   */
  public void read(ByteReader reader)
  {
    this.type = reader.readByte();
    this.tag = reader.readString();
    this.remark = reader.readString();
  }
}
