/*
 * Maps an anchor's live summary from JSON through Gson, where each SerializedName key differs from
 * the Java field name; for example, "lscash" fills liushui and "all" fills dayList. Besides the
 * user's id, name, photo and family data, it carries two double amounts and a list of
 * PublisherLiveInfo entries. Getters and setters pass the values through unchanged.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyLiveBean {
    @SerializedName("idx")
    private long userIdx;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("photo")
    private String headUrl;
    @SerializedName("lscash")
    private long liushui;
    /**
     * "gralcash" fills hot and "gralallcash" fills historyHot here, whereas PublisherLiveInfo maps
     * both keys to its single zhipiao field.
     */
    @SerializedName("gralcash")
    private double hot;
    @SerializedName("gralallcash")
    private double historyHot;
    @SerializedName("familyname")
    private String familyName;
    /**
     * Read from the JSON key "isfamily" as a raw int, and nothing here limits it to 0 or 1.
     */
    @SerializedName("isfamily")
    private int leader;
    /**
     * Null when the JSON has no "all" key. The list is kept in parsed order, so
     * PublisherLiveInfo's compareTo ordering applies only if a caller sorts it.
     */
    @SerializedName("all")
    private List<PublisherLiveInfo> dayList;

    public List<PublisherLiveInfo> getDayList() {
        return dayList;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public double getHistoryHot() {
        return historyHot;
    }

    public double getHot() {
        return hot;
    }

    public int getLeader() {
        return leader;
    }

    public long getLiushui() {
        return liushui;
    }

    public String getNickName() {
        return nickName;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public void setDayList(List<PublisherLiveInfo> dayList) {
        this.dayList = dayList;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHistoryHot(double historyHot) {
        this.historyHot = historyHot;
    }

    public void setHot(double hot) {
        this.hot = hot;
    }

    public void setLeader(int leader) {
        this.leader = leader;
    }

    public void setLiushui(long liushui) {
        this.liushui = liushui;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }
}
