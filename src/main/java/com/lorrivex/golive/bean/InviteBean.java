/*
 * Decodes an invitation reply in the constructor. Two long user indexes are read at offsets 0 and
 * 8, then the reply type and the result as ints at 16 and 20, so the buffer needs 24 bytes. The
 * fields are read-only afterward.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

/**
 * 邀请回应
 */
public class InviteBean {
    private long fromIdx;        //邀请方
    private long toIdx;          //被邀请方
    private int inviteType;      //回应类型
    private int result;          //邀请回应

    public InviteBean(byte[] buffer) {
        fromIdx = ByteUtils.readLong(buffer, 0);
        toIdx = ByteUtils.readLong(buffer, 8);
        inviteType = ByteUtils.readIntAt(buffer, 16);
        result = ByteUtils.readIntAt(buffer, 20);
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public int getInviteType() {
        return inviteType;
    }

    public int getResult() {
        return result;
    }

    public long getToIdx() {
        return toIdx;
    }
}
