/*
 * List entry built on IndexBean that pairs a name with a number string. Entries flagged as top
 * return false from both isShowSuspension and isNeedToPinyin. itemType holds CONTENT or TOP for
 * whatever renders the list.
 */
package com.lorrivex.golive.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import index.IndexBean;

public class BtGloalRoam extends IndexBean {
    public static final int CONTENT = 0;
    public static final int TOP = 1;
    /**
     * These Expose annotations take effect only when Gson is built with
     * excludeFieldsWithoutExposeAnnotation; in that case they keep isTop and itemType out of JSON
     * in both directions.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean isTop;
    @Expose(serialize = false, deserialize = false)
    private int itemType = CONTENT;
    private String gloalName;
    private String gloalNum;
    private String pinyin;
    public BtGloalRoam(String name, String gloalNum) {
        this.gloalName = name;
        this.gloalNum = gloalNum;
    }
    /**
     * Returns this so that calls can be chained, for example new BtGloalRoam(name,
     * num).setTop(true).setItemType(TOP).
     */
    public BtGloalRoam setTop(boolean top) {
        isTop = top;
        return this;
    }
    public BtGloalRoam setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public String getTarget() {
        // Both branches return the gloalName field, so a null or empty name comes back unchanged.
        if (TextUtils.isEmpty(gloalName)) {
            return getGloalName();
        } else {
            return gloalName;
        }
    }
    public String getGloalNum() {
        return gloalNum;
    }

    public void setGloalNum(String gloalNum) {
        this.gloalNum = gloalNum;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
    public int getItemType() {
        return itemType;
    }

    public boolean isTop() {
        return isTop;
    }

    public String getGloalName() {
        return gloalName;
    }

    public void setGloalName(String gloalName) {
        this.gloalName = gloalName;
    }
}
