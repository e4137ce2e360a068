package com.lorrivex.golive.bean;

/**
 * Posted when real-name verification has passed; the screens waiting for it close when the flag
 * is set.
 */
public class BtReanNameAuthSuccessBean {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
