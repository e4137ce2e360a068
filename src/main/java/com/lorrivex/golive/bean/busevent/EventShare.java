/*
 * Carries whether a share succeeded; success is false until setSuccess is called.
 */
package com.lorrivex.golive.bean.busevent;

/**
 * The result of a share.
 */
public class EventShare {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
