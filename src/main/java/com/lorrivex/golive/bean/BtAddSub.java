/*
 * Holds a user name, a password and a creation time, and sorts by creation time.
 */
package com.lorrivex.golive.bean;

import androidx.annotation.NonNull;

public class BtAddSub implements Comparable<BtAddSub> {
    private String user;
    private String pwd;
    private long createTime;

    /**
     * Narrows the long createTime to int before boxing, so values outside the int range wrap;
     * compareTo orders by this narrowed value.
     */
    public Integer getCreateTime() {
        return (int) createTime;
    }

    public String getPwd() {
        return pwd;
    }

    public String getUser() {
        return user;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public int compareTo(@NonNull BtAddSub o) {
        return this.getCreateTime().compareTo(o.getCreateTime());
    }
}
