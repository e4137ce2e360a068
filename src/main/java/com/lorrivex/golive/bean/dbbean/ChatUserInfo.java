/*
 * Holds the profile of one chat participant and is embedded in ChatDetailInfo as sender and
 * receiver. The eight-argument constructor fills the full profile, and the five-argument one fills
 * only index, nickname, photo, extand and systemFlag.
 */
package com.lorrivex.golive.bean.dbbean;

public class ChatUserInfo {

    /**
     * Boxed Long. The five-argument constructor autoboxes its long index into it, and only the
     * no-argument constructor leaves it null.
     */
    private Long userIdx;

    private String nickname;

    private String photo;

    private String extand;

    private int systemFlag;

    private long sex;

    private String telephone;

    private String city;

    /**
     * Parameter order differs from field order: sex comes second and systemFlag last, so pass
     * arguments by position with care.
     */
    public ChatUserInfo(Long userIdx, long sex, String nickname, String photo, String telephone, String city, String extand, int systemFlag) {
        this.userIdx = userIdx;
        this.sex = sex;
        this.nickname = nickname;
        this.photo = photo;
        this.systemFlag = systemFlag;
        this.telephone = telephone;
        this.city = city;
        this.extand = extand;
    }

    public String getCity() {
        return this.city;
    }

    public String getExtand() {
        return this.extand;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPhoto() {
        return this.photo;
    }

    public long getSex() {
        return this.sex;
    }

    public int getSystemFlag() {
        return this.systemFlag;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public Long getUserIdx() {
        return this.userIdx;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setExtand(String extand) {
        this.extand = extand;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSex(long sex) {
        this.sex = sex;
    }

    public void setSystemFlag(int systemFlag) {
        this.systemFlag = systemFlag;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserIdx(Long userIdx) {
        this.userIdx = userIdx;
    }

    public ChatUserInfo() {
    }

    /**
     * Leaves sex at 0 and telephone and city null. ChatDetailInfo uses it to build both sender and
     * receiver from one message.
     */
    public ChatUserInfo(long fromIdx, String fromNickname, String fromPhoto, String extand, int systemFlag) {
        this.userIdx = fromIdx;
        this.nickname = fromNickname;
        this.photo = fromPhoto;
        this.extand = extand;
        this.systemFlag = systemFlag;
    }
}
