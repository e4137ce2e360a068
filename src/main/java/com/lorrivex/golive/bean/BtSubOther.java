/*
 * Holds extra profile and account figures for one user, filled by Gson from JSON keys named in the
 * @SerializedName annotations. For example, "sendgift" feeds consume and "owncash" feeds ownCash,
 * while unannotated fields use their own names as keys. The class only stores values: getters
 * return them as read and setters overwrite them, with no checks or conversion. A key missing from
 * the JSON leaves its field at 0 or null.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 其他信息业务Bean类对象
 */
public class BtSubOther {

    private int anchorLevel; // 直播间主播等级
    @SerializedName("areaid") private int areaId;
    /**
     * catFood and consume are long, unlike the int counters around them, so totals above
     * 2,147,483,647 still fit.
     */
    @SerializedName("catfood") private long catFood;
    @SerializedName("sendgift") private long consume;
    @SerializedName("hufan") private int eachFans;
    @SerializedName("fansnum") private int fansNum;
    @SerializedName("friendnum") private int friendNum;
    /**
     * isFollow and isSign are raw ints, not booleans, so any number the JSON carries is stored
     * unchanged.
     */
    private int isFollow;
    private int isSign;
    private String nation;
    private String nationFlag;
    @SerializedName("owncash") private int ownCash;
    @SerializedName("starlevel") private int starLevel;
    /**
     * vipExpirationDate is a plain int kept as delivered; nothing here turns it into a date.
     */
    private int vipExpirationDate;

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getAreaId() {
        return areaId;
    }

    public long getCatFood() {
        return catFood;
    }

    public long getConsume() {
        return consume;
    }

    public int getEachFans() {
        return eachFans;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsSign() {
        return isSign;
    }

    public String getNation() {
        return nation;
    }

    public String getNationFlag() {
        return nationFlag;
    }

    public int getOwnCash() {
        return ownCash;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public int getVipExpirationDate() {
        return vipExpirationDate;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setCatFood(long catFood) {
        this.catFood = catFood;
    }

    public void setConsume(long consume) {
        this.consume = consume;
    }

    public void setEachFans(int eachFans) {
        this.eachFans = eachFans;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNationFlag(String nationFlag) {
        this.nationFlag = nationFlag;
    }

    public void setOwnCash(int ownCash) {
        this.ownCash = ownCash;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setVipExpirationDate(int vipExpirationDate) {
        this.vipExpirationDate = vipExpirationDate;
    }
}
