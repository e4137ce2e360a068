package com.lorrivex.golive.bean;

/**
 * A room sticker (message 2141), decoded by BeanParseUtil: long idx at 0, int type at 8, x at 12,
 * y at 16, dx at 20, dy at 24, imageID at 28, and the 64-byte content at 32.
 */
public class RoomNoticePagerBean {

    private long idx;

    private int type;

    private int x;

    private int y;

    private int dx;

    private int dy;

    private int imageID;

    private String content;

    public long getIdx() {
        return idx;
    }

    public int getType() {
        return type;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getDx() {
        return dx;
    }

    public int getDy() {
        return dy;
    }

    public int getImageID() {
        return imageID;
    }

    public String getContent() {
        return content;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setDx(int dx) {
        this.dx = dx;
    }

    public void setDy(int dy) {
        this.dy = dy;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
