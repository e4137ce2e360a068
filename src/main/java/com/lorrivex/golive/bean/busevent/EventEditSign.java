/*
 * Result of a signature edit: the new sign and a success flag. These stay null and false until the
 * setters run.
 */
package com.lorrivex.golive.bean.busevent;

public class EventEditSign {
    private String sign;
    private boolean isSuccess;

    public String getSign() {
        return sign;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
