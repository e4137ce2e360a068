/*
 * Room-switch event carrying the target RoomPublisher and, optionally, the index the switch comes
 * from.
 */
package com.lorrivex.golive.bean.busevent;

import com.lorrivex.golive.bean.RoomPublisher;

/**
 * 切换房间
 */
public class EventChangeRoom {

    private long fromIdx;
    private RoomPublisher anchor;

    /**
     * With this constructor fromIdx stays 0. Use the two-argument constructor or setFromIdx when
     * the source index matters.
     */
    public EventChangeRoom(RoomPublisher anchor) {
        this.anchor = anchor;
    }

    public RoomPublisher getAnchor() {
        return anchor;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public void setAnchor(RoomPublisher anchor) {
        this.anchor = anchor;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public EventChangeRoom(long fromIdx, RoomPublisher anchor) {
        this.fromIdx = fromIdx;
        this.anchor = anchor;
    }
}
