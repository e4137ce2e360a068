package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of /api/User/Upload: the stored picture in its small and big size.
 */
public class BtUploadHeader {

    @SerializedName("smallpic")
    private String smallPic;

    @SerializedName("bigpic")
    private String bigPic;

    public String getSmallPic() {
        return smallPic;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }
}
