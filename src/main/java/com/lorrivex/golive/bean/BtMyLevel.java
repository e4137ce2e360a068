/*
 * Gson model that pairs a star level and a user level, each a BtExpLevel, with a value read from
 * the "IsfamilyStar" key.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class BtMyLevel {
    @SerializedName("starlevel")
    private BtExpLevel starLevel;
    @SerializedName("userlevel")
    private BtExpLevel userLevel;

    /**
     * Kept as the raw int from the JSON; no conversion to boolean is done here.
     */
    @SerializedName("IsfamilyStar")
    private int anchor;

    public int getAnchor() {
        return anchor;
    }

    public BtExpLevel getStarLevel() {
        return starLevel;
    }

    public BtExpLevel getUserLevel() {
        return userLevel;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setStarLevel(BtExpLevel starLevel) {
        this.starLevel = starLevel;
    }

    public void setUserLevel(BtExpLevel userLevel) {
        this.userLevel = userLevel;
    }
}
