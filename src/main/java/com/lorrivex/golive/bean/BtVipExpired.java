package com.lorrivex.golive.bean;

/**
 * A VIP deadline notice from the socket: the level, the days left (0 when overdue) and whether to
 * tell the user.
 */
public class BtVipExpired {

    private int level;

    private int day;

    private boolean notify;

    public int getLevel() {
        return level;
    }

    public int getDay() {
        return day;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }
}
