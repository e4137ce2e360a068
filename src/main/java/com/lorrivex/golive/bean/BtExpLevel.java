/*
 * Gson model of one experience track: current experience, current level and the experience for the
 * next level.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class BtExpLevel {
    private int curExp;
    /**
     * The JSON key is "level", not the field name.
     */
    @SerializedName("level")
    private int curLevel;
    private int nextExp;

    public int getCurExp() {
        return curExp;
    }

    public int getCurLevel() {
        return curLevel;
    }

    public int getNextExp() {
        return nextExp;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public void setCurLevel(int curLevel) {
        this.curLevel = curLevel;
    }

    public void setNextExp(int nextExp) {
        this.nextExp = nextExp;
    }
}
