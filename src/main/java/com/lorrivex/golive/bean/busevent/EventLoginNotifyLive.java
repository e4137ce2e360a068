/*
 * Single-flag event about notifying of live state. It is false until setIsNotifyLive runs.
 */
package com.lorrivex.golive.bean.busevent;

public class EventLoginNotifyLive {

    private boolean isNotifyLive;

    public boolean isNotifyLive() {
        return isNotifyLive;
    }

    public void setIsNotifyLive(boolean isNotifyLive) {
        this.isNotifyLive = isNotifyLive;
    }
}
