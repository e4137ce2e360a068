/*
 * Decodes a gender-change push from a binary payload into three ints: the user index, the new
 * gender value and a status. The setters can overwrite them later.
 */
package com.lorrivex.golive.bean.busevent;

import app.util.ByteUtils;

/**
 * 性别修改推送
 */

public class EventModifyGender {

    /**
     * 用户ID
     */
    private int nUserIDx;

    private int nGender;

    private int nStatus;

    public int getnGender() {
        return nGender;
    }

    public int getnStatus() {
        return nStatus;
    }

    public int getnUserIDx() {
        return nUserIDx;
    }

    public void setnGender(int nGender) {
        this.nGender = nGender;
    }

    public void setnStatus(int nStatus) {
        this.nStatus = nStatus;
    }

    public void setnUserIDx(int nUserIDx) {
        this.nUserIDx = nUserIDx;
    }


    /**
     * Reads consecutive ints at offsets 0, 4 and 8 for user, gender and status, so content must
     * hold at least 12 bytes. No default constructor exists, so a payload is required.
     */
    public EventModifyGender(byte[] content) {
        nUserIDx = ByteUtils.readIntAt(content, 0);
        nGender = ByteUtils.readIntAt(content, 4);
        nStatus = ByteUtils.readIntAt(content, 8);
    }
}
