/*
 * Gson fills the list from the response's list key, with one RoomActive per banner holding its
 * icon, link and window height.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's activity banners from /api/Home/GetRoomActive.
 */
public class BtRoomActive {

    /**
     * This starts as an empty list, so a response without a list key yields no banners instead of
     * null. An explicit null in the JSON still replaces it.
     */
    @SerializedName("list")
    private List<RoomActive> roomActiveList = new ArrayList<>();

    public List<RoomActive> getRoomActiveList() {
        return roomActiveList;
    }

    public void setRoomActiveList(List<RoomActive> roomActiveList) {
        this.roomActiveList = roomActiveList;
    }

    public static class RoomActive {

        private String icon;

        private String link;

        /**
         * A value strictly between 0 and 1 is the height of a bottom sheet as a share of the screen.
         */
        @SerializedName("windowheight")
        private double windowHeight;

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public double getWindowHeight() {
            return windowHeight;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setWindowHeight(double windowHeight) {
            this.windowHeight = windowHeight;
        }
    }
}
