/*
 * Decodes an anchor rank entry from a buffer, with a long user id at offset 0 and an int rank at
 * 8, so 12 bytes are needed. The setters also let the values be set without a buffer.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

/**
 * 主播排名数据（周，月，年，总）
 */
public class PublisherRankInfo {
    private long userIdx;            //主播ID
    private int rank;            //排名名次

    public void fillBuffer(byte[] buf) {
        userIdx = ByteUtils.readLong(buf, 0);
        rank = ByteUtils.readIntAt(buf, 8);
    }

    public int getRank() {
        return rank;
    }

    public long getUserIdx() {
        return userIdx;
    }


    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }
}
