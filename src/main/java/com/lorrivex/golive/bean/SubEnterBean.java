/*
 * Unpacks a room-entry message from a raw byte array into room, neighbouring anchor and user ids
 * plus optional sharer details, which stay read-only after fillBuffer() has run.
 */
package com.lorrivex.golive.bean;

import java.io.Serializable;

import app.util.ByteUtils;
import app.util.StringUtils;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape and any field change
 * breaks reading older serialized copies.
 */
public class SubEnterBean implements Serializable {

    private long roomId;
    private long previousAnchorId;
    private long nextAnchorId;
    private long userIdx;

    /**
     * Stays -1 until a buffer of at least 100 bytes has been filled.
     */
    private long shareUserIdx = -1;
    private String shareNickName;

    /**
     * Reads four longs at offsets 0..24; buffers of 100 bytes or more also carry
     * the sharing user's idx at 32 and a 64-byte nickname at 40.
     */
    public void fillBuffer(byte[] buffer){
        roomId = ByteUtils.readLong(buffer, 0);
        previousAnchorId = ByteUtils.readLong(buffer, 8);
        nextAnchorId = ByteUtils.readLong(buffer, 16);
        userIdx =  ByteUtils.readLong(buffer, 24);

        // Shorter buffers leave both share fields untouched, so a reused instance keeps the sharer
        // from an earlier fill.
        if(buffer.length >= 100) {
            shareUserIdx =  ByteUtils.readLong(buffer, 32);
            shareNickName =  StringUtils.stripAllSpaces(ByteUtils.readString(buffer, 40, 64));
        }
    }

    public long getNextAnchorId() {
        return nextAnchorId;
    }

    public long getPreviousAnchorId() {
        return previousAnchorId;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public long getShareUserIdx() {
        return shareUserIdx;
    }

    public String getShareNickName() {
        return shareNickName;
    }
}
