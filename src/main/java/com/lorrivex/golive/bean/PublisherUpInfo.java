/*
 * Decodes a publish reply in the constructor: two long indexes, a visibility flag, a return code,
 * and a stream address string of up to 256 bytes at offset 24, so the buffer needs 280 bytes.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

/**
 * 发布公开消息
 */
public class PublisherUpInfo {
    private long fromIdx;
    private long toIdx;
    private boolean isPublic;
    private int ret;
    private String playFlv;

    public PublisherUpInfo(byte[] buf) {
        fromIdx = ByteUtils.readLong(buf, 0);
        toIdx = ByteUtils.readLong(buf, 8);
        // The flag reads as public when the stored int is 0; 1 or any other value means not
        // public.
        isPublic = ByteUtils.readIntAt(buf, 16) == 0;
        ret = ByteUtils.readIntAt(buf, 20);
        playFlv = ByteUtils.readString(buf, 24, 256);
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public String getPlayFlv() {
        return playFlv;
    }

    public int getRet() {
        return ret;
    }

    public long getToIdx() {
        return toIdx;
    }

    public boolean isPublic() {
        return isPublic;
    }
}
