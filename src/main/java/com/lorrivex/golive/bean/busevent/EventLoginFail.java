/*
 * Login failure event with a text content and an error number. These stay null and 0 until their
 * setters run.
 */
package com.lorrivex.golive.bean.busevent;

public class EventLoginFail {
    private String content;
    private int errNum;

    public String getContent() {
        return content;
    }

    public int getErrNum() {
        return errNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setErrNum(int errNum) {
        this.errNum = errNum;
    }
}
