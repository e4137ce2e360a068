/*
 * Gson-mapped user or anchor profile whose JSON keys differ from the field names, as the
 * SerializedName annotations give. Several fields, such as serverId, roomId, gradeLevel and
 * headId, have no setter and are filled only by deserialization or reflection. The anchorName and
 * sign getters clean their field in place before returning it, so a raw value stored through
 * setAnchorName or setSign is cleaned on the next read.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

public class SubBase {
    /**
     * Mapped from the key useridx. setUserIdx is the only way to change it outside
     * deserialization.
     */
    @SerializedName("useridx")
    private long userIdx;

    @SerializedName("serverid")
    private int serverId;
    private String userId;
    private int level;
    @SerializedName("bigpic")
    private String bigPic;
    @SerializedName("smallpic")
    private String smallPic;
    @SerializedName("myname")
    private String anchorName;//主播名
    @SerializedName("realuidx")
    private long realuIdx;
    @SerializedName("signatures")
    private String sign;
    @SerializedName("roomid")
    private long roomId;

    /**
     * Mapped from the key grade. It is distinct from level, which has no annotation and maps to
     * the key level.
     */
    @SerializedName("grade")
    private int gradeLevel;
    @SerializedName("imgid")
    private int imgId;
    @SerializedName("headFrameId")
    private int headId;
    @SerializedName("bkimg")
    private int shortBgId;
    @SerializedName("color")
    private int shortColor;
    @SerializedName("luckyidx")
    private int shortIdx;
    @SerializedName("curexp")
    private int curExp;
    private int gender;
    private String birthday;

    public int getHeadId() {
        return headId;
    }

    public int getShortIdx() {
        return shortIdx;
    }

    public int getShortColor() {
        return shortColor;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public long getRealuIdx() {
        return realuIdx;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public int getServerId() {
        return serverId;
    }

    public String getUserId() {
        return userId;
    }

    public int getLevel() {
        return level;
    }

    public String getBigPic() {
        return bigPic;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getAnchorName() {
        // Writes the cleaned value back into the field, so this getter changes state.
        // Noncharacters are removed first, then spaces are stripped, and later calls work on the
        // already cleaned text.
        this.anchorName = StringUtils.removeNoncharacters(anchorName);
        this.anchorName = StringUtils.stripAllSpaces(anchorName);
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getSign() {
        // Only noncharacters are removed here; spaces are kept, unlike in getAnchorName.
        this.sign = StringUtils.removeNoncharacters(sign);
        return sign;
    }

    public int getGender() {
        return gender;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setRealuIdx(long realuIdx) {
        this.realuIdx = realuIdx;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }
}
