/*
 * Decodes a fixed 16-byte record of four ints from a byte buffer into a serializable bean.
 */
package com.lorrivex.golive.bean;

import java.io.Serializable;

import app.util.ByteUtils;

public class WardFreeDan implements Serializable{

    private int FSBLeft;
    private int ret;
    private int roomid;
    private int useridx;

    public WardFreeDan(){}

    /**
     * The record is read at offsets 0, 4, 8 and 12 in the order useridx, roomid, FSBLeft, ret.
     * This order differs from the field declaration order, so data must hold at least 16 bytes.
     */
    public WardFreeDan(byte[] data){
        this.useridx = ByteUtils.readIntAt(data,0);
        this.roomid = ByteUtils.readIntAt(data,4);
        this.FSBLeft = ByteUtils.readIntAt(data,8);
        this.ret = ByteUtils.readIntAt(data,12);
    }

    public int getFSBLeft() {
        return FSBLeft;
    }

    public int getRet() {
        return ret;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setFSBLeft(int FSBLeft) {
        this.FSBLeft = FSBLeft;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }
}
