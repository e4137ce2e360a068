/*
 * One win record decoded from a 40-byte buffer: a long at 0, ints at 8, 12 and 16, longs at 20 and
 * 28, and an int at 36. winCount is the only decoded field with a setter, and Bob.addWins uses it
 * to fold wins together. winType is never read from the buffer and stays 0 until setWinType is
 * called. cash and ownCash have no getters.
 */
package com.lorrivex.golive.bean;

import java.io.Serializable;

import app.util.ByteUtils;

public class BobWin implements Serializable {

    private long fromUserIdx;
    private int winCount;
    private int giftId;

    private int cash;
    private long ownCash;
    private long toUserIdx;
    private int winHot;

    private int winType;

    public BobWin(byte[] data) {
        this.fromUserIdx = ByteUtils.readLong(data, 0);
        this.winCount = ByteUtils.readIntAt(data, 8);
        this.giftId = ByteUtils.readIntAt(data, 12);
        this.cash = ByteUtils.readIntAt(data, 16);
        this.ownCash = ByteUtils.readLong(data, 20);
        this.toUserIdx = ByteUtils.readLong(data, 28);
        this.winHot = ByteUtils.readIntAt(data, 36);
    }

    public long getFromUserIdx() {
        return fromUserIdx;
    }

    public int getGiftId() {
        return giftId;
    }

    public long getToUserIdx() {
        return toUserIdx;
    }

    public int getWinCount() {
        return winCount;
    }

    public int getWinHot() {
        return winHot;
    }

    public int getWinType() {
        return winType;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public void setWinType(int winType) {
        this.winType = winType;
    }

}
