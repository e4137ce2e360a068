/*
 * Gson model of a game entry: id, names, per-platform download links, a visibility value, event
 * name and picture, orientation, version, launch Activity name, open mode and login token.
 * SerializedName maps server keys such as "gameid", "androidurl", "iosurl", "isshow", "activeName"
 * and "activePic". The remaining fields match JSON keys by their own names.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class BtGame {

    @SerializedName("gameid")
    private int gameId;
    private String gameName;
    private String iosName;
    @SerializedName("androidurl")
    private String url;
    @SerializedName("iosurl")
    private String iosUrl;
    /**
     * Stored as the raw int; isShow turns it into a boolean.
     */
    @SerializedName("isshow")
    private int show;

    @SerializedName("activeName")
    private String eventName;
    @SerializedName("activePic")
    private String eventPic;

    private int orientation;
    private String androidName;

    private int gameVersion;

    /**
     * 游戏启动Activity
     */
    @SerializedName("activity")
    private String launcherActivity;

    private int openMode;

    /**
     * 登录凭证
     */
    private String token;

    /**
     * 游戏ID
     */
    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * True only when the server sends 1; 0, an absent value or any other number reads as hidden.
     */
    public boolean isShow() {
        return show==1;
    }

    public void setShow(int show) {
        this.show = show;
    }

    /**
     * 游戏包名apk的下载地址
     */
    public String getUrl() {return url;}

    public void setUrl(String url) {this.url = url;}

    public String getGameName() {
        return gameName;
    }

    public String getAndroidName() {
        return androidName;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventPic() {
        return eventPic;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getGameVersion() {
        return gameVersion;
    }

    public String getLauncherActivity() {
        return launcherActivity;
    }

    public int getOpenMode() {
        return openMode;
    }

    public String getToken() {
        return token;
    }
}
