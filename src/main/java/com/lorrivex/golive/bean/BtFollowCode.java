/*
 * Plain holder for a user's short idx with follow and fan counts, set and read through accessors,
 * with no parsing or checks of its own.
 */
package com.lorrivex.golive.bean;

public class BtFollowCode {
    private long shortidx;
    private int followNum;
    private int _fansNum;

    public int getFollowNum() {
        return followNum;
    }

    public long getShortidx() {
        return shortidx;
    }

    public int get_fansNum() {
        return _fansNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setShortidx(long shortidx) {
        this.shortidx = shortidx;
    }

    public void set_fansNum(int _fansNum) {
        this._fansNum = _fansNum;
    }
}
