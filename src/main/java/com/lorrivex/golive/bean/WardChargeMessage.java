/*
 * Plain Serializable record of a message naming a from user by nickname and idx and a to user by
 * nickname and idx, together with a day count, charge text, open byte, room id, level and weight.
 * Every field is reached only through its own getter and setter, and nothing here checks or
 * combines the values.
 */
package com.lorrivex.golive.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes copies serialized before the change fail to deserialize.
 */
public class WardChargeMessage implements Serializable {

    private String fromUserNickname;
    private int daynum;
    private String chargeInfo;
    private int openbyte;
    private int roomid;
    private int level;
    /**
     * Ids and the room id here are int, so they cannot hold a value above Integer.MAX_VALUE.
     */
    private int toUserIdx;
    private String toUserNickname;
    private int useridx;
    private int weight;

    public String getFromUserNickname() {
        return fromUserNickname;
    }

    public void setFromUserNickname(String fromUserNickname) {
        this.fromUserNickname = fromUserNickname;
    }

    public int getDaynum() {
        return daynum;
    }

    public void setDaynum(int daynum) {
        this.daynum = daynum;
    }

    public String getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(String chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public int getOpenbyte() {
        return openbyte;
    }

    public void setOpenbyte(int openbyte) {
        this.openbyte = openbyte;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getToUserIdx() {
        return toUserIdx;
    }

    public void setToUserIdx(int toUserIdx) {
        this.toUserIdx = toUserIdx;
    }

    public String getToUserNickname() {
        return toUserNickname;
    }

    public void setToUserNickname(String toUserNickname) {
        this.toUserNickname = toUserNickname;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
