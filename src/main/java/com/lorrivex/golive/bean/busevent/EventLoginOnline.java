package com.lorrivex.golive.bean.busevent;

/**
 * The user's online status as the socket reports it.
 */
public class EventLoginOnline {

    private int online;

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }
}
