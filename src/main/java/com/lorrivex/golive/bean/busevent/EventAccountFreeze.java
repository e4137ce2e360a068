/*
 * Carries one frozen account's index, widened from int to long.
 */
package com.lorrivex.golive.bean.busevent;

public class EventAccountFreeze {

    private long idx;

    public EventAccountFreeze(int idx) {
        this.idx = idx;
    }

    public long getIdx() {
        return idx;
    }
}
