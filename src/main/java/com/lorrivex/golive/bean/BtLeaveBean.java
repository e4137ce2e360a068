/*
 * Summary of a live session, decoded once in the constructor from a binary body: sender and anchor
 * idx, valid time, heat, viewer count, live time, new fans and receiveLs.
 */
package com.lorrivex.golive.bean;

import java.io.Serializable;

import app.util.ByteUtils;

public class BtLeaveBean implements Serializable {
    private long fromIdx;
    private long anchorId;   //主播userIdx
    private int validTime;
    private long hotCount; // 热度  double 结构体 变成 长整型
    private int userCount; // 人数
    private int liveTime; // 时间
    private int fanNum;// 增加的粉丝数
    private int crashCount;
    private long receiveLs;

    /**
     * Reads 48 bytes: fromIdx at 0, anchorId at 8, validTime at 16, an 8-byte double heat at 20,
     * userCount at 28, liveTime at 32, fanNum at 36 and receiveLs at 40; crashCount is not read.
     */
    public BtLeaveBean(byte[] body) {
        int offset = 0;
        fromIdx = ByteUtils.readLong(body, offset);// fromIdx
        offset+=8;

        anchorId = ByteUtils.readLong(body, offset);// anchorId
        offset+=8;

        validTime = ByteUtils.readIntAt(body, offset);
        offset += 4;


        // longValue truncates toward zero, so a heat of 1234.9 is stored as 1234.
        hotCount = Double.valueOf(ByteUtils.readDouble(body, offset)).longValue(); // 热度
        offset += 8;

        userCount = ByteUtils.readIntAt(body, offset); // 人数
        offset += 4;

        liveTime = ByteUtils.readIntAt(body, offset); // 时间
        offset += 4;

        fanNum = ByteUtils.readIntAt(body, offset); // 增加的粉丝数
        offset += 4;

        receiveLs = ByteUtils.readLong(body, offset);// receiveLs
    }

    public long getAnchorId() {
        return anchorId;
    }

    public int getCrashCount() {
        return crashCount;
    }

    public int getFanNum() {
        return fanNum;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public long getHotCount() {
        return hotCount;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public long getReceiveLs() {
        return receiveLs;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getValidTime() {
        return validTime;
    }

    /**
     * Lets a caller replace the decoded fromIdx afterwards.
     */
    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

}
