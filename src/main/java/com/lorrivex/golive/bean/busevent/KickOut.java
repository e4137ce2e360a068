/*
 * Kick-out event naming the acting user and the removed user. Both indexes are fixed by the
 * constructor, because the class has no setters.
 */
package com.lorrivex.golive.bean.busevent;

/**
 * 踢出事件
 */
public class KickOut {

    /**
     * 操作者ID
     */
    private long fromIdx;

    /**
     * 被踢人ID
     */
    private long kickOutIdx;

    public KickOut(long fromIdx, long kickOutIdx){
        this.fromIdx = fromIdx;
        this.kickOutIdx = kickOutIdx;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public long getKickOutIdx() {
        return kickOutIdx;
    }
}
