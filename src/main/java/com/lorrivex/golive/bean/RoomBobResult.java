/*
 * Decodes a reply buffer into a result code at offset 0 and an anchor id at offset 4.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

public class RoomBobResult {

  public int result;
  public long anchorId;

  public RoomBobResult(byte[] data) {
    result = ByteUtils.readInt(data, 0);
    anchorId = ByteUtils.readInt(data, 4);
  }
}
