/*
 * Holds one user search result and is Serializable. @SerializedName maps the JSON keys smallpic,
 * grade, signatures, nickName and livetype to differently named fields, while the rest match by
 * field name; getters and setters pass values through unchanged.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BtSearch implements Serializable {
    /**
     * userIdx is a numeric index and userId a separate string; both are kept, and neither is
     * derived from the other.
     */
    private long userIdx;
    @SerializedName("smallpic")
    private String smallPic;
    private int level;

    /**
     * The JSON key grade fills gradeLevel, which is kept apart from level, filled from the level
     * key.
     */
    @SerializedName("grade")
    private int gradeLevel;
    @SerializedName("signatures")
    private String sign;
    private String userId;
    /**
     * The key is nickName with a capital N; under Gson's default matching, a payload using
     * nickname would not fill this field.
     */
    @SerializedName("nickName")
    private String nickname;
    private int gender;
    private int fansNum;
    private int friendNum;
    private String familyName;
    /**
     * familylevel has no setter, and its JSON key is the lowercase familylevel even though the
     * getter is named getFamilyLevel.
     */
    private int familylevel;
    private int row;
    @SerializedName("livetype")
    private int liveType;

    public int getFamilyLevel() {
        return familylevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public int getGender() {
        return gender;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getLevel() {
        return level;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRow() {
        return row;
    }

    public String getSign() {
        return sign;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getUserId() {
        return userId;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }
}
