/*
 * Outcome of a dismiss action between two users: a success flag, an error message, and the acting
 * and target indexes. All are filled by setters after default construction.
 */
package com.lorrivex.golive.bean.busevent;

public class EventDismiss {

    private String errMsg;
    /**
     * Until set, this flag is false and errMsg is null.
     */
    private boolean isSuccess;
    private long fromIdx;
    private long toUserIdx;

    public String getErrMsg() {
        return errMsg;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public long getToUserIdx() {
        return toUserIdx;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setIsSuccess(boolean success) {
        isSuccess = success;
    }

    public void setToUserIdx(long toUserIdx) {
        this.toUserIdx = toUserIdx;
    }
}
