/*
 * Login balance event pairing a long cash amount with an int type code. Both are set after
 * construction.
 */
package com.lorrivex.golive.bean.busevent;

public class EventLoginCash {

    private long cash;
    private int type;

    public long getCash() {
        return cash;
    }

    public int getType() {
        return type;
    }

    public void setCash(long cash) {
        this.cash = cash;
    }

    public void setType(int type) {
        this.type = type;
    }
}
