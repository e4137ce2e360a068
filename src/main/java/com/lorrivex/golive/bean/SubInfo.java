/*
 * Gson model of a user profile response: the JSON keys baseInfo and otherInfo map onto userBase
 * and userOther, while the family, host and label fields bind by their own names. Only userBase
 * can be replaced after parsing.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class SubInfo {

    @SerializedName("baseInfo")
    private SubBase userBase;
    @SerializedName("otherInfo")
    private BtSubOther userOther;
    private TeamInfo familyInfo;
    private AvHostInfo avHostInfo;

    private String userLabel;

    public SubBase getUserBase() {
        return userBase;
    }

    public BtSubOther getUserOther() {
        return userOther;
    }

    public TeamInfo getFamilyInfo() {
        return familyInfo;
    }

    public void setUserBase(SubBase userBase) {
        this.userBase = userBase;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public AvHostInfo getAvHostInfo() {
        return avHostInfo;
    }
}
