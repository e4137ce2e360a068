/*
 * Gson model pairing a user idx, read from the JSON key uidx, with a uid, token, ret code and area
 * id; the setters let code build one by hand as well.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class ThirdSub {
    @SerializedName("uidx")
    private long idx;
    private String   uid;
    private String token;
    /**
     * ret and areaid read as 0 when the JSON leaves them out.
     */
    private int  ret = 0;
    private int	 areaid = 0;


    public int getAreaid() {
        return areaid;
    }

    public long getIdx() {
        return idx;
    }
    public String getUid() {
        return uid;
    }
    public String getToken() { return token; }
    public int getRet() {
        return ret;
    }
    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }
    public void setIdx(long idx) {
        this.idx = idx;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setRet(int ret) {
        this.ret = ret;
    }
    public void setToken(String token) {
        this.token = token;
    }
}
