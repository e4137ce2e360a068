/*
 * Plain data holder that Gson fills from JSON, exposing the nickname, the name and the
 * enterCartoon value through ISeatBus. Under Gson's default naming, fields without annotations map
 * to JSON keys of the same name.
 */
package com.lorrivex.golive.bean;

import com.google.gson.annotations.SerializedName;

public class SeatBus implements ISeatBus {

    private int storetype;
    private int cid;

    private int maxLevel;
    private int minLevel;
    private int mountid;
    private long useridx;
    private String name;
    private String cBackground;
    private String resourceUrl1;
    private int goodsType;
    private String head;
    private String nickname;

    /**
     * Gson reads and writes this field under the JSON key enterCartoon, not cSvga. getSvga and
     * getcSvga both return it, and setSvga and setcSvga both assign it.
     */
    @SerializedName("enterCartoon")
    private String cSvga;

    @Override
    public String getNickname() {
        return nickname;
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getStoretype() {
        return storetype;
    }

    public void setStoretype(int storetype) {
        this.storetype = storetype;
    }

    /**
     * cid, maxLevel, minLevel, resourceUrl1 and goodsType have no setters, so they can only be
     * filled by deserialization or reflection.
     */
    public int getCid() {
        return cid;
    }

    @Override
    public String getSvga() {
        return cSvga;
    }

    public void setSvga(String cSvga) {
        this.cSvga = cSvga;
    }

    public String getcSvga() {
        return cSvga;
    }

    /**
     * Stores cBackground, whose JSON key is also cBackground because the field has no annotation.
     */
    public void setBackground(String cBackground) {
        this.cBackground = cBackground;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String cHead) {
        this.head = cHead;
    }

    public void setcSvga(String cSvga) {
        this.cSvga = cSvga;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public int getMountid() {
        return mountid;
    }

    public void setMountid(int mountid) {
        this.mountid = mountid;
    }

    public long getUseridx() {
        return useridx;
    }

    public void setUseridx(long useridx) {
        this.useridx = useridx;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResourceUrl1() {
        return resourceUrl1;
    }

    public int getGoodsType() {
        return goodsType;
    }
}
