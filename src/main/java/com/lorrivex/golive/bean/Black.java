/*
 * Read-only record with an id, room id, user index, name, small picture, creation time and
 * duration. It has no setters, and its getters mirror the field names exactly, underscore
 * included.
 */
package com.lorrivex.golive.bean;

public class Black {

    private String create_at;
    private int    duration;
    private int    id;
    private String myname;
    private int    roomid;
    private String smallpic;
    private int    useridx;

    public String getCreate_at() {
        return create_at;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getMyname() {
        return myname;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getSmallpic() {
        return smallpic;
    }

    public int getUseridx() {
        return useridx;
    }

}
