/*
 * Holds the settings of one live room: gift room mode and its config, link-mic permission, the
 * sound switch, two ids and the list of video resolutions. It only stores values, and it never
 * checks the int flags against their documented 0 and 1 values.
 */
package com.lorrivex.golive.bean;

import java.util.List;

/**
 * 直播间bean封装
 */

public class CheckRoom {
    private int giftRoom; // 0 普通房间 1 礼物房
    private RoomGiftConfig giftRoomConfig; // 礼物房配置
    private int id; // 房间id
    private int lianMaiStatus; // 1 直播房间有连麦权限 0 直播房间没有连麦权限
    private long roomId; // 房间号
    private int theVoice; // 声音控制 1 开启 0 关闭

    private List<VideoResolution> videoResolution; // 清晰度集合

    public int getGiftRoom() {
        return giftRoom;
    }

    public RoomGiftConfig getGiftRoomConfig() {
        return giftRoomConfig;
    }

    public int getId() {
        return id;
    }

    public int getLianMaiStatus() {
        return lianMaiStatus;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getTheVoice() {
        return theVoice;
    }

    public List<VideoResolution> getVideoResolution() {
        // Returns the stored list itself, not a copy, so changes made through it alter this room's
        // data; it is null if never set.
        return videoResolution;
    }

    public void setGiftRoom(int giftRoom) {
        this.giftRoom = giftRoom;
    }

    public void setGiftRoomConfig(RoomGiftConfig giftRoomConfig) {
        this.giftRoomConfig = giftRoomConfig;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLianMaiStatus(int lianMaiStatus) {
        this.lianMaiStatus = lianMaiStatus;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTheVoice(int theVoice) {
        this.theVoice = theVoice;
    }

    public void setVideoResolution(List<VideoResolution> videoResolution) {
        this.videoResolution = videoResolution;
    }
}
