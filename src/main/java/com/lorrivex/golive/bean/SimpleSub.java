/*
 * Holds a user's password, login type, uid and numeric idx as plain mutable fields, with getters
 * and setters that apply no checks.
 */
package com.lorrivex.golive.bean;

public class SimpleSub {
    private String password;
    private int loginType;
    private String uid;
    private long idx;

    public long getIdx() {
        return idx;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
