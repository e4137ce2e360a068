/*
 * Plain holder for a love event between two users: the sender idx, the receiver idx and a count.
 * The setters apply no checks.
 */
package com.lorrivex.golive.bean;

public class BtLove {
    private long fromUserIdx;
    private long toUserIdx;
    private int count;

    public int getCount() {
        return count;
    }

    public long getFromUserIdx() {
        return fromUserIdx;
    }

    public long getToUserIdx() {
        return toUserIdx;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFromUserIdx(long fromUserIdx) {
        this.fromUserIdx = fromUserIdx;
    }

    public void setToUserIdx(long toUserIdx) {
        this.toUserIdx = toUserIdx;
    }
}
