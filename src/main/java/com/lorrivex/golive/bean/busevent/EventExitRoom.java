/*
 * Exit-room event recording whether the exit happened automatically. The no-argument constructor
 * leaves the flag false.
 */
package com.lorrivex.golive.bean.busevent;

/**
 * 退出房间
 */

public class EventExitRoom {

    private boolean isAutoExit;

    public EventExitRoom(boolean isAutoExit){
        this.isAutoExit = isAutoExit;
    }

    public boolean isAutoExit() {
        return isAutoExit;
    }

    public EventExitRoom(){}
}
