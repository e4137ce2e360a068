/*
 * Holds the parts of a share payload as plain fields with matching getters and setters: photo,
 * user and desc strings, room and user indices, and a link.
 */
package com.lorrivex.golive.bean;

public class BtShare {
    private String photo;
    private String user;
    private String desc;
    /**
     * roomid, useridx and linkURL keep their field spelling in accessor names such as getRoomid
     * and getLinkURL, so callers must match that casing.
     */
    private long roomid;
    private long useridx;
    private String linkURL;

    public String getDesc() {
        return desc;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public String getPhoto() {
        return photo;
    }

    public long getRoomid() {
        return roomid;
    }

    public String getUser() {
        return user;
    }

    public long getUseridx() {
        return useridx;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUseridx(long useridx) {
        this.useridx = useridx;
    }
}
