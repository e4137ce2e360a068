/*
 * Command event for the broadcast screen's switches. The action field holds one of the SWITCH_
 * codes, and the constructor chosen decides which payload is filled: the light flag, the bitrate,
 * or nothing. showRoomEffects can be set only through its setter.
 */
package com.lorrivex.golive.bean.busevent;

/**
 * 开播页面功能项总线
 */
public class EventLive {

    /**
     * 音频设置
     */
    public final static int SWITCH_AUDIO = 0X111;

    /**
     * 摄像头设置
     */
    public final static int SWITCH_CAMERA = 0X110;

    /**
     * 美颜设置
     */
    public final static int SWITCH_BEAUTY = 0X114;

    /***
     * 镜像设置
     */
    public final static int SWITCH_MIRROR = 0X115;

    /**
     * 码率设置
     */
    public final static int SWITCH_BITRATE = 0X116;

    /**
     * 房间特效
     */
    public final static int SWITCH_ROOM_EFFECTS = 0X113;

    /**
     * The seven codes run from 0x110 to 0x116 and are all distinct, so a receiver can branch on
     * action alone.
     */
    public final static int SWITCH_LIGHT = 0X112;
    private int action;
    private boolean isSwitchLight;
    private int bitrate;
    private boolean showRoomEffects;


    public int getAction() {
        return action;
    }

    public int getBitrate() {
        return bitrate;
    }

    public boolean isShowRoomEffects() {
        return showRoomEffects;
    }

    public boolean isSwitchLight() {
        return isSwitchLight;
    }

    /**
     * No constructor sets this flag, so it stays false unless this setter is called.
     */
    public void setShowRoomEffects(boolean showRoomEffects) {
        this.showRoomEffects = showRoomEffects;
    }

    /**
     * Fills only the light flag, and bitrate stays 0.
     */
    public EventLive(int action, boolean isSwitchLight) {

        this.action = action;
        this.isSwitchLight = isSwitchLight;
    }

    /**
     * Fills only bitrate, for example alongside SWITCH_BITRATE, and the light flag stays false.
     */
    public EventLive(int action, int bitrate) {
        this.action = action;
        this.bitrate = bitrate;
    }

    public EventLive(int action) {
        this.action = action;
    }
}
