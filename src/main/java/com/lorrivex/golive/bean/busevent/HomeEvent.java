package com.lorrivex.golive.bean.busevent;

/**
 * Tells the home screens that something they show changed (type 1: the stored messages).
 */
public class HomeEvent {

    private final int type;

    private final Object data;

    public HomeEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
