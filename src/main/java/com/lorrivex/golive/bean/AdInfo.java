/*
 * Holds one ad record as a plain data bean extending Ad, with a private field, a getter and a
 * setter for each value. The @SerializedName annotations let Gson fill bigPic, name, orderId,
 * sign, smallPic and userIdx from the lower-case JSON keys shown, while the other fields bind by
 * their own names. Nothing is checked or derived, so a key missing from the JSON leaves its field
 * at null or zero.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class AdInfo extends Ad {

    private String addTime;

    @SerializedName("bigpic")
    private String bigPic;

    private String flv;

    private String gps;

    private int hiddenVer;

    private int lrCurrent;

    @SerializedName("myname")
    private String name;

    @SerializedName("orderid")
    private int orderId;

    @SerializedName("signatures")
    private String sign;

    @SerializedName("smallpic")
    private String smallPic;

    private int state;

    /**
     * Stored as a long even though one setter takes an int, so ids beyond the int range can still
     * be held when they are set from JSON or through the long overload.
     */
    @SerializedName("useridx")
    private long userIdx;

    public String getAddTime() {
        return addTime;
    }

    public String getBigPic() {
        return bigPic;
    }

    public String getFlv() {
        return flv;
    }

    public String getGps() {
        return gps;
    }

    public int getHiddenVer() {
        return hiddenVer;
    }

    public int getLrCurrent() {
        return lrCurrent;
    }

    public String getName() {
        return name;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getSign() {
        return sign;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public int getState() {
        return state;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setHiddenVer(int hiddenVer) {
        this.hiddenVer = hiddenVer;
    }

    public void setLrCurrent(int lrCurrent) {
        this.lrCurrent = lrCurrent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The int widens to long without loss, so a negative int stays negative rather than being read
     * as a large unsigned value.
     */
    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

}
