/*
 * Gson result of a join-family request: a ret code plus the room id and server id, taken from the
 * "roomid" and "serverid" keys.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class BtJoinFamilyResult {

    private int ret;

    @SerializedName("roomid")
    private long roomId;

    @SerializedName("serverid")
    private int serverId;

    public int getRet() {
        return ret;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }
}
