/*
 * Holds an idx and the system time of a kick-out event, set either by the two-argument constructor
 * or by the setters.
 */
package com.lorrivex.golive.bean;

public class BtKickedOutBean {
    private long idx;
    private long sysTime;

    public BtKickedOutBean() {
    }

    public long getIdx() {
        return idx;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }


    public BtKickedOutBean(long idx, long sysTime) {
        this.idx = idx;
        this.sysTime = sysTime;
    }
}
