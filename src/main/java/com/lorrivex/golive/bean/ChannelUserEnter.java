/*
 * Parses a message about a user entering a room channel, reading a long user id at offset 0 and
 * int fields from offset 8.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

/**
 * 直播间通道用户进入
 */

public class ChannelUserEnter {
    private long userIdx;  // 用户id
    private int targetIdx;  // 目标id
    private int type;  // 进入的方式
    private String fromChannel;  // 来源通道

    public ChannelUserEnter(byte[] body) {
          userIdx = ByteUtils.readLong(body,0);
          targetIdx = ByteUtils.readIntAt(body,8);
          type = ByteUtils.readIntAt(body,8);
          // fromChannel begins at offset 12, right after the 8-byte id and one 4-byte int.
          fromChannel = ByteUtils.readString(body,12,256);
    }

    public String getFromChannel() {
        return fromChannel;
    }

    public int getTargetIdx() {
        return targetIdx;
    }

    public int getType() {
        return type;
    }

    public long getUserIdx() {
        return userIdx;
    }
}
