/*
 * Decodes a stream change notice of 268 bytes: the anchor idx at 0, rtmpID at 8, and a 256-byte
 * live URL field at 12.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

public class BtLiveChange {
    private long anchorIDx;
    private int rtmpID;
    private String liveUrl;

    public BtLiveChange(byte[] body) {
        int offset = 0;
        anchorIDx = ByteUtils.readLong(body, offset);
        offset += 8;
        rtmpID = ByteUtils.readIntAt(body, offset);
        offset += 4;
        liveUrl = ByteUtils.readString(body, offset, 256);
    }

    public long getAnchorIDx() {
        return anchorIDx;
    }

    public String getLiveUrl() {
        return liveUrl;
    }
}
