package com.lorrivex.golive.bean;

import java.io.Serializable;

import app.util.ByteUtils;

/**
 * Records a sender, receiver, gift id and count, filled after construction or through setters.
 * fillBuffer reads longs at offsets 0 and 8 and ints at 16 and 20, so the buffer needs at least 24
 * bytes.
 */
public class BobRain implements Serializable {

    private long fromIdx;
    private long toIdx;
    private int  giftId;
    private int  count;

    /**
     * Overwrites all four fields on each call, so one instance can be refilled from successive
     * buffers.
     */
    public void fillBuffer(byte[] data) {
        fromIdx = ByteUtils.readLong(data, 0);
        toIdx = ByteUtils.readLong(data, 8);
        giftId = ByteUtils.readIntAt(data, 16);
        count = ByteUtils.readIntAt(data, 20);
    }

    public int getCount() {
        return count;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public int getGiftId() {
        return giftId;
    }

    public long getToIdx() {
        return toIdx;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setToIdx(long toIdx) {
        this.toIdx = toIdx;
    }

}
