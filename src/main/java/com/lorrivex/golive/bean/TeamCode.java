package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The family invite code, sent as JSON over the socket and posted on the bus.
 */
public class TeamCode {

    @SerializedName(value = "invitecode", alternate = {"inviteCode"})
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
