package com.lorrivex.golive.bean.busevent;

/**
 * The server's answer to a gender change, with the new value.
 */
public class EventEditSex {

    private int sex;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
