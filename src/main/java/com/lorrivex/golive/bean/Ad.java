/*
 * Plain data holder filled by Gson and writable through its setters. Gson matches id, title and
 * link by name. The imageurl, roomid and serverid keys reach the camel-case fields through their
 * SerializedName annotations, and a key missing from the JSON leaves its field at 0 or null.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fields every banner/ad entry carries. Serializable, because BannerInfo writes its AdInfo
 * items into a Parcel as Serializable.
 */
public class Ad implements Serializable {

    private int id;

    private String title;

    private String link;

    /**
     * Without the annotation Gson would look for an imageUrl key and leave this null.
     */
    @SerializedName("imageurl")
    private String imageUrl;

    @SerializedName("roomid")
    private long roomId;

    @SerializedName("serverid")
    private int serverId;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }
}
