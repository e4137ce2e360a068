/*
 * An immutable event that pairs a sticker id with an action type, both fixed by the constructor.
 */
package com.lorrivex.golive.bean;

public class NoticePagerEvent {
    private int stickerId; //贴纸对应的Id
    /**
     * Values other than 0 and 1 are stored without any check.
     */
    private int type;  //0为重置各种页面(关闭页面） 1是查看指定的页面

    public NoticePagerEvent(int stickerId, int type) {
        this.stickerId = stickerId;
        this.type = type;
    }

    public int getStickerId() {
        return stickerId;
    }

    public int getType() {
        return type;
    }
}
