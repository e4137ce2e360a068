/*
 * Holder for one family member row: join time, nickname, photo, room id and user idx, read only
 * through getters.
 */
package com.lorrivex.golive.bean;

public class BtFamilyManage {
    private String jointime;
    private String nickname;
    private String photo;
    private int roomid;
    private int useridx;

    public String getJointime() {
        return jointime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRoomid() {
        return roomid;
    }

    /**
     * Widens the int field to long.
     */
    public long getUseridx() {
        return useridx;
    }
}
