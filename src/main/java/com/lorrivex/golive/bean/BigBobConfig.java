/*
 * Carries a config string and a path bound from the JSON keys "configNew" and "pathNew", plus a
 * gift range and a version. getGiftRange hands back the stored array itself.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class BigBobConfig {

    @SerializedName("configNew")
    private String config;

    private String[]       giftRange;
    @SerializedName("pathNew")
    private String         path;
    private int            version;

    public String getConfig() {
        return config;
    }

    public String[] getGiftRange() {
        return giftRange;
    }

    public String getPath() {
        return path;
    }

    public int getVersion() {
        return version;
    }

}
