/*
 * Holds a room announcement that links to a web page: description text, link hint and URL.
 * BtRoomMsg copies all three into a system chat message.
 */
package com.lorrivex.golive.bean;

/**
 * 房间公告 网页
 */
public class BtRoomADHtml {
    private String desc;
    private String linkHint;
    private String url; // 网页Url

    public String getDesc() {
        return desc;
    }

    public String getLinkHint() {
        return linkHint;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLinkHint(String linkHint) {
        this.linkHint = linkHint;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Debug form with each value single-quoted; null fields print as the text null.
        return "RoomADHtml{" +
                "desc='" + desc + '\'' +
                ", linkHint='" + linkHint + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
