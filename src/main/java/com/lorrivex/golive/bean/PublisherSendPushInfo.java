/*
 * Holds a single user index through a plain getter and setter; the index is 0 until set.
 */
package com.lorrivex.golive.bean;

/**
 * 主播发布开播消息
 */
public class PublisherSendPushInfo {
    private long superIdx;

    public long getSuperIdx() {
        return superIdx;
    }

    public void setSuperIdx(long superIdx) {
        this.superIdx = superIdx;
    }
}
