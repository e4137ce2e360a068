/*
 * Decoded rank notice for a room: room id, user idx and current rank.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

public class BtHotRank {
    private long roomId;
    private long userIdx;
    //当前排名
    private int rank;

    /**
     * Reads 20 bytes: roomId at 0, userIdx at 8 and rank at 16.
     */
    public void fillBuffer(byte[] body) {
        int off = 0;
        roomId = ByteUtils.readLong(body, off);
        off += 8;
        userIdx = ByteUtils.readLong(body, off);
        off += 8;
        rank = ByteUtils.readIntAt(body, off);
    }

    public int getRank() {
        return rank;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public BtHotRank() {
    }

    /**
     * Sets only the rank and leaves roomId and userIdx at 0.
     */
    public BtHotRank(int rank) {
        this.rank = rank;
    }

    @Override
    public String toString() {
        return "HotRank{" +
                " roomId=" + roomId +
                ", userIdx=" + userIdx +
                ", rank=" + rank +
                '}';
    }
}
