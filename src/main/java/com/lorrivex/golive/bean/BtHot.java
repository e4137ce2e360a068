/*
 * Gson model of one page of the hot feed: a config value, the page count, a samecity value,
 * BtHotSwitch entries from "hotswitch2", the room list and recommended rooms.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BtHot {

    private int hotConfig;
    private int totalPage;
    @SerializedName("samecity")
    private int sameCity;
    @SerializedName("hotswitch2")
    private List<BtHotSwitch> btHotSwitches;
    /**
     * Gson fills this from either "list" or "roomList", so both response shapes share one field.
     */
    @SerializedName(value = "list", alternate = "roomList")
    private List<RoomPublisher> list;
    /**
     * Mapped by its own name and has no setter, so only Gson sets it.
     */
    private List<RoomPublisher> recommends;

    public int getHotConfig() {
        return hotConfig;
    }

    public List<BtHotSwitch> getHotSwitch() {
        return btHotSwitches;
    }

    public List<RoomPublisher> getList() {
        return list;
    }

    public List<RoomPublisher> getRecommends() {
        return recommends;
    }

    public int getSameCity() {
        return sameCity;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setHotConfig(int hotConfig) {
        this.hotConfig = hotConfig;
    }

    public void setHotSwitch(List<BtHotSwitch> btHotSwitches) {
        this.btHotSwitches = btHotSwitches;
    }

    public void setList(List<RoomPublisher> list) {
        this.list = list;
    }

    public void setSameCity(int sameCity) {
        this.sameCity = sameCity;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


}
