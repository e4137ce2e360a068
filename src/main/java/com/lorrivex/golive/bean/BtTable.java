/*
 * Describes one tab used for the live room header and for ranking lists: an id, a name, icon and
 * image addresses and a selected flag. It can pass between Android components through a Parcel or
 * go through Java serialization.
 */
package com.lorrivex.golive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 直播间 头bean以及排行榜 数据属性bean
 */

public class BtTable implements Serializable, Parcelable {
    private int tabid;  // 定义tab的id
    private String tabName; // 定义tab的名称

    private String tabIcon; // tab的icon

    private String tabImg;

    private boolean selType;    // tab是否被选中 选中就为true

    private String tabImgNew;

    /**
     * Leaves every field at its default: id 0, strings null, selType false.
     */
    public BtTable() { }

    public String getTabIcon() {
        return tabIcon;
    }

    public String getTabImg() {
        return tabImg;
    }

    public String getTabImgNew() {
        return tabImgNew;
    }

    public String getTabName() {
        return tabName;
    }

    public int getTabid() {
        return tabid;
    }

    public void setTabName(String name) {
        this.tabName = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入parcel对象
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, because Parcel values
        // carry no names. selType goes out as a byte, 1 for true and 0 for false.
        dest.writeInt(this.tabid);
        dest.writeString(this.tabName);
        dest.writeString(this.tabIcon);
        dest.writeString(this.tabImg);
        dest.writeByte(this.selType ? (byte) 1 : (byte) 0);
        dest.writeString(this.tabImgNew);
    }

    /**
     * Sets only the id and name; the icon and image fields stay null and selType stays false.
     */
    public BtTable(int id,String name){
        tabid = id;
        tabName = name;
    }

    protected BtTable(Parcel in) {
        this.tabid = in.readInt();
        this.tabName = in.readString();
        this.tabIcon = in.readString();
        this.tabImg = in.readString();
        // Any nonzero byte reads back as selected.
        this.selType = in.readByte() != 0;
        this.tabImgNew = in.readString();
    }

    public static final Creator<BtTable> CREATOR = new Creator<BtTable>() {
        @Override
        public BtTable createFromParcel(Parcel source) {
            return new BtTable(source);
        }

        @Override
        public BtTable[] newArray(int size) {
            return new BtTable[size];
        }
    };
}
