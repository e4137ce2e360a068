/*
 * Parses a CDN switch message from a byte array into a user id, an RTMP node id and the node
 * address.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

/**
 * 切换cdn节点
 */

public class ChangeCdnInfo {

    private long userIdx;  // 用户id
    private int rtmpId; // rtmp节点id
    private String rtmpUrl; // rtmp节点地址

    public ChangeCdnInfo(byte[] body) {

        // The user id is read with readIntAt at offset 0, and the next field starts at 4. The int
        // is widened to long, so a negative value stays negative.
        userIdx = ByteUtils.readIntAt(body,0);
        rtmpId = ByteUtils.readIntAt(body,4);
        rtmpUrl = ByteUtils.readString(body,8,256);
    }

    public int getRtmpId() {
        return rtmpId;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public void setRtmpId(int rtmpId) {
        this.rtmpId = rtmpId;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }
}
