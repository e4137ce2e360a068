/*
 * Result of a head edit: the new head value and whether it succeeded. These stay null and false
 * until set.
 */
package com.lorrivex.golive.bean.busevent;

public class EventEditHead {
    private String head;
    private boolean isSuccess;

    public String getHead() {
        return head;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
