/*
 * Holds a room announcement that points at a room rather than a web page, with the JSON keys
 * roomid, serverid and useridx mapped by @SerializedName. BtRoomMsg copies every field into a
 * system chat message.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

/**
 * 房间公告 Scheme
 */
public class BtRoomADScheme {
    private String content;
    private String linkHint;
    @SerializedName("roomid")
    private long roomId;
    @SerializedName("serverid")
    private int serverId;
    @SerializedName("useridx")
    private long userIdx;
    private String nickname;

    public String getContent() {
        return content;
    }

    public String getLinkHint() {
        return linkHint;
    }

    /**
     * Returns the nickname passed through StringUtils.stripAllSpaces rather than the raw stored
     * value, so setNickname followed by getNickname may give a different string.
     */
    public String getNickname() {
        return StringUtils.stripAllSpaces(nickname);
    }

    public long getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkHint(String linkHint) {
        this.linkHint = linkHint;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }
}
