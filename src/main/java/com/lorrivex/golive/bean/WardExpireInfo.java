/*
 * Holds one guard-expiry record as a mutable, serializable bean. Numeric values and user indexes
 * are ints, and the info, photo and nickname texts are strings. Every field is read and written
 * only through its own getter and setter.
 */
package com.lorrivex.golive.bean;

import java.io.Serializable;

/**
 * 守护过期信息
 */
public class WardExpireInfo implements Serializable {

    /**
     * The class implements Serializable with no explicit serialVersionUID, so the runtime derives
     * one from the class shape. Adding, removing or retyping a field therefore changes it and
     * stops older serialized instances from being read back.
     */
    private int daynum;
    private int discount;
    private int fromUseridx;
    private int goodsid;
    private int guardlevel;
    /**
     * There is no constructor that fills fields, so unset ints stay 0 and unset strings stay null.
     */
    private String info;
    private String photo;
    private int price;
    private String toUserNickname;
    private int toUseridx;

    public int getDaynum() {
        return daynum;
    }

    public int getDiscount() {
        return discount;
    }

    public int getFromUseridx() {
        return fromUseridx;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public int getGuardlevel() {
        return guardlevel;
    }

    public String getInfo() {
        return info;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPrice() {
        return price;
    }

    public String getToUserNickname() {
        return toUserNickname;
    }

    public int getToUseridx() {
        return toUseridx;
    }

    public void setDaynum(int daynum) {
        this.daynum = daynum;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setFromUseridx(int fromUseridx) {
        this.fromUseridx = fromUseridx;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public void setGuardlevel(int guardlevel) {
        this.guardlevel = guardlevel;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setToUserNickname(String toUserNickname) {
        this.toUserNickname = toUserNickname;
    }

    public void setToUseridx(int toUseridx) {
        this.toUseridx = toUseridx;
    }
}
