/*
 * Turns one JSON message string into a room message that implements IDan and Serializable. The
 * constructor reads the top-level keys and a nested "fromUser" object once, and cleans the sender
 * name and the content with StringUtils.removeNoncharacters. After that the class only reads the
 * stored fields back, apart from four setters. isFullServer classifies the message purely from its
 * msgtype value.
 */
package com.lorrivex.golive.bean;

import java.io.Serializable;

import app.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRoomDan implements Serializable, IDan {

    private int type;
    private int giftId;
    private long roomId;
    private int serverId;
    private long anchorId;

    private long fromIdx;
    private String fromName;
    private int fromLevel;
    private int fromGrandLevel;
    private String fromHead;
    private int fromSex;

    private long toIdx;

    private String content;
    private String url;

    /**
     * Malformed JSON or a missing "fromUser" object makes the parse throw. The exception is
     * printed and swallowed, so every field not yet assigned keeps its default of 0 or null, and
     * the object is still returned. Absent optional keys give 0 for numbers and an empty string
     * for text.
     */
    public AppRoomDan(String msg) {
        try {
            JSONObject dan = new JSONObject(msg);

            type = dan.optInt("msgtype");
            giftId = dan.optInt("giftid");
            roomId = dan.optLong("roomid");
            serverId = dan.optInt("serverid");
            anchorId = dan.optLong("anchorid");

            JSONObject fromObj = dan.getJSONObject("fromUser");
            fromIdx = fromObj.optLong("idx");
            fromName = fromObj.optString("name");
            fromName = StringUtils.removeNoncharacters(fromName);
            fromLevel = fromObj.optInt("level");
            // Grade falls back to 1, not 0, when the key is absent.
            fromGrandLevel = fromObj.optInt("grade", 1);
            fromHead = fromObj.optString("photo");
            fromSex = fromObj.optInt("sex");

            toIdx = dan.optLong("toidx");

            content = dan.optString("content");
            content = StringUtils.removeNoncharacters(content);
            url = dan.optString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public long getAnchorId() {
        return anchorId;
    }

    @Override
    public String getContent() {
        return content;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public String getFromHead() {
        return fromHead;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public String getFromName() {
        return fromName;
    }

    public int getGiftId() {
        return giftId;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public long getToIdx() {
        return toIdx;
    }

    @Override
    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns true for msgtype 1, 5, 6, 7, 8 or 9. For example, type 5 gives true, while type 2 or
     * the default 0 gives false.
     */
    public boolean isFullServer() {
        // 如果是全服消息
        return type == 1 || type == 5 || type == 6 || type == 7 || type == 8 || type == 9;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setToIdx(long toIdx) {
        this.toIdx = toIdx;
    }

    public void setType(int type) {
        this.type = type;
    }

}
