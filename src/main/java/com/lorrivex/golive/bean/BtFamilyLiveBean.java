/*
 * Gson model of a family's live statistics: anchor count, family name, historic heat and
 * commission totals, turnover, a user idx, and a per-day list of TeamDayBean entries. Most fields
 * map from short server keys through SerializedName. isLeader and nickName have no annotation, so
 * under Gson's default naming they match JSON keys equal to their field names.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BtFamilyLiveBean {

    /**
     * Gson leaves an absent boolean at false, so this is true only when the JSON or setLeader
     * supplies it.
     */
    private boolean isLeader;

    @SerializedName("num")
    private int anchorNum;//主播数量
    @SerializedName("familyname")
    private String familyName;//家族名字
    @SerializedName("gralallcash")
    private double historyHot;//历史总热度
    @SerializedName("masterallcash")
    private double historyTicheng;//族长历史提成总钻石数
    @SerializedName("lsallcash")
    private long liushui;
    @SerializedName("idx")
    private long userIdx;

    public int getAnchorNum() {
        return anchorNum;
    }

    /**
     * Filled from the key "all" and stays null when that key is missing, so callers iterating
     * getDayList need a null check.
     */
    @SerializedName("all")
    private List<TeamDayBean> dayList;

    public List<TeamDayBean> getDayList() {
        return dayList;
    }

    public String getFamilyName() {
        return familyName;
    }

    private String nickName;

    public double getHistoryHot() {
        return historyHot;
    }

    public double getHistoryTicheng() {
        return historyTicheng;
    }

    public boolean isLeader() {
        return isLeader;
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

    public void setAnchorNum(int anchorNum) {
        this.anchorNum = anchorNum;
    }

    public void setDayList(List<TeamDayBean> dayList) {
        this.dayList = dayList;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setHistoryHot(double historyHot) {
        this.historyHot = historyHot;
    }

    public void setHistoryTicheng(double historyTicheng) {
        this.historyTicheng = historyTicheng;
    }

    public void setLeader(boolean leader) {
        isLeader = leader;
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
