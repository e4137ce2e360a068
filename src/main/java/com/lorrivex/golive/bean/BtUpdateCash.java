/*
 * Decodes a binary cash update for an anchor from fixed offsets in a byte array. The fields are
 * set once in the constructor and then only read through getters.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

public class BtUpdateCash {
    private long anchorId;
    private int rocketCount;
    private long score;
    private long todayCash;
    private long totalCash;

    public BtUpdateCash(byte[] body) {
        anchorId    = ByteUtils.readLong(body, 0);
        // The score is read as a double at offset 8 and cast to long, which drops the fraction, so
        // 12.9 becomes 12.
        score       = (long)ByteUtils.readDouble(body, 8);
        totalCash   = ByteUtils.readLong(body, 16);
        todayCash   = ByteUtils.readLong(body, 24);
        rocketCount = ByteUtils.readIntAt(body, 32);
    }

    public long getAnchorId() {
        return anchorId;
    }

    public int getRocketCount() {
        return rocketCount;
    }

    public long getTodayCash() {
        return todayCash;
    }

    public long getTotalCash() {
        return totalCash;
    }

    public long getscore() {
        return score;
    }
}
