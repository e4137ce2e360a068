/*
 * Plain holder for a lucky win notice: content text, gift id, sender idx and name, and an SVGA
 * animation URL. Each field has a matching getter and setter with no validation, so whatever a
 * parser or caller sets is returned unchanged.
 */
package com.lorrivex.golive.bean;

public class BtLuckyWinBig {

    private String content;
    private int giftID;
    private long fromIDx;
    private String svgaUrl;
    private String fromName;



    public String getContent() {
        return content;
    }

    public long getFromIDx() {
        return fromIDx;
    }

    public String getFromName() {
        return fromName;
    }

    public int getGiftID() {
        return giftID;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromIDx(long fromIDx) {
        this.fromIDx = fromIDx;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setGiftID(int giftID) {
        this.giftID = giftID;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }
}
