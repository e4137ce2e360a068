/*
 * Decodes a fixed-layout binary record of a followed user: user idx, room id, server id, nickname
 * and photo.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;
import app.util.StringUtils;

public class BtFollowedUpPhone {
    private long userIdx;
    private long roomId;
    private int serverId;
    private String nickName;
    private String photo;

    /**
     * Reads 284 bytes: userIdx at 0, roomId at 8, serverId at 16, a 64-byte nickname at 20 passed
     * through StringUtils.stripAllSpaces, and a 200-byte photo field at 84.
     */
    public void fillBuffer(byte[] body) {
        int offset = 0;
        userIdx=ByteUtils.readLong(body,offset);
        offset+=8;

        roomId=ByteUtils.readLong(body,offset);
        offset+=8;

        serverId=ByteUtils.readIntAt(body,offset);
        offset+=4;

        nickName= StringUtils.stripAllSpaces(ByteUtils.readString(body,offset,64));
        offset+=64;

        photo=ByteUtils.readString(body,offset,200);
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public long getUserIdx() {
        return userIdx;
    }
}
