/*
 * Decodes one 96-byte win record: a long user index at 0, an int at 8, longs at 12 and 20, a
 * 64-byte name at 28 with its spaces stripped, and an int at 92; code stays 1 for records parsed
 * this way. The int constructor sets only code and leaves every other field at zero or null, so
 * toString then shows name=null.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;
import app.util.StringUtils;

public class BobBoxWin {

    private long   userIdx;
    private int    isAward;
    private long   winCash;
    private long   cashPoolCount;
    private String name;
    private int    is9158;

    private int    code = 1;

    public BobBoxWin(byte[] data) {
        userIdx = ByteUtils.readLong(data, 0);
        isAward = ByteUtils.readIntAt(data, 8);
        winCash = ByteUtils.readLong(data, 12);
        cashPoolCount = ByteUtils.readLong(data, 20);
        name = ByteUtils.readString(data, 28, 64);
        name = StringUtils.stripAllSpaces(name);
        is9158 = ByteUtils.readIntAt(data, 92);
    }

    public BobBoxWin(int code) {
        this.code = code;
    }

    public long getCashPoolCount() {
        return cashPoolCount;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public long getWinCash() {
        return winCash;
    }

    /**
     * True only when the stored value is exactly 1; isAward follows the same rule.
     */
    public boolean is9158() {
        return is9158 == 1;
    }

    public boolean isAward() {
        return isAward == 1;
    }

    @Override
    public String toString() {
        return "LuckyBoxWin{" +
               "userIdx=" +
               userIdx +
               ", isAward=" +
               isAward +
               ", winCash=" +
               winCash +
               ", cashPoolCount=" +
               cashPoolCount +
               ", name='" +
               name +
               '\'' +
               ", is9158=" +
               is9158 +
               '}';
    }

}
