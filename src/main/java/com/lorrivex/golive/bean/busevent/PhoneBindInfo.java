/*
 * Decodes phone-binding state from a binary payload: a leading int status and a 12-byte
 * phone-number field.
 */
package com.lorrivex.golive.bean.busevent;

import app.util.ByteUtils;

public class PhoneBindInfo {


    private boolean isBind;

    /**
     * 手机号码
     */
    private String phoneNum;


    public PhoneBindInfo(byte[] content){
        // Only the value 1 counts as bound. A value of 0, 2 or any other number yields false.
        int readIntAt = ByteUtils.readIntAt(content, 0);
        /* 1 表示已绑定 */
        this.isBind = readIntAt==1;
        // Reads the number from the 12-byte field starting at offset 4, so content must hold at
        // least 16 bytes.
        this.phoneNum = ByteUtils.readString(content, 4, 12);
    }

    public PhoneBindInfo(){}

    public String getPhoneNum() {
        return phoneNum;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
