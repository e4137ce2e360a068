/*
 * Holds a week-star record, a user id and a gift id, which fillBuffer reads from a byte array into
 * an existing instance.
 */
package com.lorrivex.golive.bean;

import java.util.Locale;

import app.util.ByteUtils;

/**
 * @describe 周星bean
 */

public class BtWeekStar {

    public static final String WEEK_STAR_ICON_URL = "";

    private long userId;

    private int giftId;

    public void fillBuffer(byte[] body) {
        userId  = ByteUtils.readLong(body, 0);
        giftId  = ByteUtils.readIntAt(body, 8);
    }

    public int getGiftId() {
        return giftId;
    }

    public String getIconUrl() {
        // Formats WEEK_STAR_ICON_URL with giftId as the argument, using the device's default
        // locale.
        return String.format(Locale.getDefault(), WEEK_STAR_ICON_URL, giftId);
    }

    public long getUserId() {
        return userId;
    }

}
