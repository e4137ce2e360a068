/*
 * Gson holder for one contact entry: its id, its display name and the weixin value, which the
 * SerializedName annotation maps onto weiXin.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One official contact from /api/Home/OfficialInfo. The one with id 2 is customer service.
 */
public class CustomContact {

    private int id;

    private String name;

    @SerializedName("weixin")
    private String weiXin;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeiXin(String weiXin) {
        this.weiXin = weiXin;
    }
}
