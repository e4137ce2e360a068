/*
 * Holds a real-name verification record, filled either through setters or by decoding a
 * fixed-layout byte buffer in one constructor. isForce reports true only when the stored flag
 * equals 1.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

public class BtRealNameAuth {

    /**
     * 是否实名认证
     */
    private boolean isRealNameAuth;
    private String idCard;
    private String realName;
    private int status;
    private int isForce;                    // 是否强制实名: 1 强制实名
    private int residueNum;                 // 剩余提交次数

    public boolean isRealNameAuth() {
        return isRealNameAuth;
    }

    public void setRealNameAuth(boolean realNameAuth) {
        isRealNameAuth = realNameAuth;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BtRealNameAuth(){

    }

    /**
     * Reads fixed offsets: a flag int at 0, where 1 means verified and any other value means not
     * verified. Two 20-byte strings follow at 4 and 24, then ints at 44, 48 and 52, so the buffer
     * must cover 56 bytes.
     */
    public BtRealNameAuth(byte[] buffer) {
        isRealNameAuth = ByteUtils.readIntAt(buffer,0) == 1;
        idCard = ByteUtils.readString(buffer,4,20);
        realName = ByteUtils.readString(buffer,24,20);
        status = ByteUtils.readIntAt(buffer,44);
        isForce = ByteUtils.readIntAt(buffer,48);
        residueNum = ByteUtils.readIntAt(buffer,52);
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    public int getResidueNum() {
        return residueNum;
    }

    public int getStatus() {
        return status;
    }

    public boolean isForce() {
        return isForce == 1;
    }

}
