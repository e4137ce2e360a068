/*
 * Holds one pic string with no setter; getGender ignores all state and always returns -1.
 */
package com.lorrivex.golive.bean;

public class BtPicktureBean {

    String pic;

    public String getPic() {
        return pic;
    }

    public int getGender() {
        return -1;
    }
}
