/*
 * Gson model of a family record with user, room and contact fields, exposed through getters only.
 * useridx, weixin and roomid are renamed onto camel-case fields, and the rest bind by field name,
 * so the level's JSON key is the lower-case familylevel even though the getter is
 * getFamilyLevel().
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class TeamInfo {

    @SerializedName("useridx")
    private long userIdx;
    @SerializedName("weixin")
    private String weiXin;
    @SerializedName("roomid")
    private long roomId;
    private int familyNum;
    private String mobilePhone;
    private String nickName;
    private String familyName;
    private int familylevel;
    private int gender;
    private String qq;
    private String notice;

    public long getUserIdx() {
        return userIdx;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getFamilyNum() {
        return familyNum;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getFamilyLevel() {
        return familylevel;
    }

    public int getGender() {
        return gender;
    }

    public String getQq() {
        return qq;
    }

    public String getNotice() {
        return notice;
    }
}
