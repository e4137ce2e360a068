/*
 * Result of a nickname edit: the new nick and a success flag. These stay null and false until the
 * setters run.
 */
package com.lorrivex.golive.bean.busevent;

public class EventEditNick {
    private String nick;
    private boolean isSuccess;

    public String getNick() {
        return nick;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
