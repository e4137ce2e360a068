/*
 * Gson row of one day's figures in which every field is bound to a differently named JSON key
 * through @SerializedName, so a field can be renamed freely but changing an annotation changes
 * what gets parsed.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class TeamDayBean {
    /**
     * Kept as the raw string from the time key; nothing here parses it into a date.
     */
    @SerializedName("time")
    private String date;
    /**
     * gralcash and mastercash are held as double, but lscash is read into a long, so a fractional
     * lscash value makes Gson fail to parse the row.
     */
    @SerializedName("gralcash")
    private double zhipiao;
    @SerializedName("mastercash")
    private double ticheng;
    @SerializedName("lscash")
    private long liushui;
    @SerializedName("phonetime")
    private int liveTime;
    @SerializedName("phonenum")
    private int liveNum;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getZhipiao() {
        return zhipiao;
    }

    public void setZhipiao(double zhipiao) {
        this.zhipiao = zhipiao;
    }

    public double getTicheng() {
        return ticheng;
    }

    public void setTicheng(double ticheng) {
        this.ticheng = ticheng;
    }

    public long getLiushui() {
        return liushui;
    }

    public void setLiushui(long liushui) {
        this.liushui = liushui;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public void setLiveNum(int liveNum) {
        this.liveNum = liveNum;
    }
}
