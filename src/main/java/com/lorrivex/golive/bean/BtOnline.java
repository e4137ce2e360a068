/*
 * Holds one online entry mapped for Gson: @SerializedName maps the lowercase JSON keys serverid,
 * useridx, lrid and roomid onto camel-case fields, while the remaining fields match by their own
 * names. Each field has a plain getter and setter with no checks.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class BtOnline {
    @SerializedName("serverid")
    private int serverId;
    @SerializedName("useridx")
    private int userIdx;
    /**
     * The JSON key lrid fills id, which stays readable through getId and setId despite the
     * deprecation mark.
     */
    @Deprecated
    @SerializedName("lrid")
    private int id;
    private String flv;
    private int phonetype;
    private String position;
    @SerializedName("roomid")
    private int roomId;
    private int roomType;

    public String getFlv() {
        return flv;
    }

    public int getId() {
        return id;
    }

    public int getPhonetype() {
        return phonetype;
    }

    public String getPosition() {
        return position;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getServerId() {
        return serverId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhonetype(int phonetype) {
        this.phonetype = phonetype;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
