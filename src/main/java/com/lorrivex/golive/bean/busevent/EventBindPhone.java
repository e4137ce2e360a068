/*
 * Carries a tip message about changing the bound phone number. The message can be replaced after
 * construction.
 */
package com.lorrivex.golive.bean.busevent;

/**
 * 更换绑定手机号码
 */
public class EventBindPhone {
    private String messageTip;

    public EventBindPhone(String messageTip) {
        this.messageTip = messageTip;
    }

    public String getMessageTip() {
        return messageTip;
    }

    public void setMessageTip(String messageTip) {
        this.messageTip = messageTip;
    }
}
