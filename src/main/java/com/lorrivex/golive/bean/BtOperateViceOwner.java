/*
 * Holds a source user index, a target user index and an op code, with plain accessors and no
 * checks on the values.
 */
package com.lorrivex.golive.bean;

public class BtOperateViceOwner {

    private long fromUserIDx;
    private int op;
    private long toUserIDx;

    public long getFromUserIDx() {
        return fromUserIDx;
    }

    public int getOp() {
        return op;
    }

    public long getToUserIDx() {
        return toUserIDx;
    }

    public void setFromUserIDx(long fromUserIDx) {
        this.fromUserIDx = fromUserIDx;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public void setToUserIDx(long toUserIDx) {
        this.toUserIDx = toUserIDx;
    }
}
