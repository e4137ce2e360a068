/*
 * One anchor's live record as mapped by Gson, where JSON keys such as "lscash" and "phonetime"
 * fill fields with different names. rank has no SerializedName, so it comes from a "rank" key or
 * from setRank. compareTo orders records by liushui, largest first, so sorting a list puts the
 * highest liushui at index 0.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class PublisherLiveInfo implements Comparable<PublisherLiveInfo> {
    @SerializedName("nickname")
    private String anchorName;
    @SerializedName("time")
    private String date;
    @SerializedName("idx")
    private long userIdx;
    /**
     * Filled from "gralallcash", or from "gralcash" when the payload uses that key instead.
     */
    @SerializedName(alternate = "gralcash", value = "gralallcash")
    private double zhipiao;
    @SerializedName("lscash")
    private long liushui;
    @SerializedName("mastercash")
    private double ticheng;
    @SerializedName("phonetime")
    private int liveTime;
    private int rank;

    public String getAnchorName() {
        return anchorName;
    }

    public String getDate() {
        return date;
    }

    public long getLiushui() {
        return liushui;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public int getRank() {
        return rank;
    }

    public double getTicheng() {
        return ticheng;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public double getZhipiao() {
        return zhipiao;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLiushui(long liushui) {
        this.liushui = liushui;
    }

    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTicheng(double ticheng) {
        this.ticheng = ticheng;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

    public void setZhipiao(double zhipiao) {
        this.zhipiao = zhipiao;
    }

    /**
     * Sorts by liushui, largest first. For a = 500 and b = 300, a.compareTo(b) is negative, so a
     * goes first.
     */
    @Override
    public int compareTo(PublisherLiveInfo info) {
        // Long.compare avoids the overflow that subtracting two longs and casting to int could
        // cause. Equal values return 0, which leaves their relative order to the sort.
        return Long.compare(info.getLiushui(), getLiushui());
    }
}
