/*
 * Carries one live-time value as a long, which is 0 until set.
 */
package com.lorrivex.golive.bean.busevent;

public class EventLiveTime {

    private long liveTime;

    public long getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }
}
