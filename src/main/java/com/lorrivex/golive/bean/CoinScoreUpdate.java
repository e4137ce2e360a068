/*
 * Decodes a user's coin total, score and a return code from a fixed-layout byte buffer sent by the
 * server, then exposes them through getters.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

/**
 * 将用户的身上金额，积分发送给前端
 */
public class CoinScoreUpdate {
    private long coin;                       //用户身上的总金额
    private long score;                      //积分
    private int ret;

    /**
     * buf must reach at least offset 40, because the last int is read at 36.
     */
    public void fillBuffer(byte[] buf) {
        coin = ByteUtils.readLong(buf, 16);
        // The score is stored as a double and cast to long, which drops any fraction; for example,
        // 12.9 becomes 12.
        score = (long) ByteUtils.readDouble(buf, 24);
        ret = ByteUtils.readIntAt(buf, 36);
    }

    public long getCoin() {
        return coin;
    }

    public int getRet() {
        return ret;
    }

    public long getScore() {
        return score;
    }
}
