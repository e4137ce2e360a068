/*
 * Holds a numeric password, which fillBuffer reads as one int from offset 0 or setPassword sets
 * directly.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

/**
  * 输入密码       SendUserPass
 */
public class LoginPwd {
    private int password;             //密码

    public void fillBuffer(byte[] buf) {
        password = ByteUtils.readIntAt(buf, 0);
    }

    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }
}
