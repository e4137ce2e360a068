package com.lorrivex.golive.bean;

/**
 * One entry of AppConfig's liveConfig list: the HttpConfigId number, its value (a price, a URL, a
 * comma-separated list, a key) and whether the feature is switched on (state 1).
 */
public class BtConfig {

    private int id;

    private String data;

    private int state;

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public int getState() {
        return state;
    }
}
