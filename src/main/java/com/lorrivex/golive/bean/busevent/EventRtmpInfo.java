/*
 * Streaming-info event holding a live URL and a live id, both filled by setters. Unset values are
 * null and 0.
 */
package com.lorrivex.golive.bean.busevent;

/**
 * 实时推流信息
 */
public class EventRtmpInfo {

    private String liveUrl;
    private int liveId;

    public int getLiveId() {
        return liveId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }
}
