/*
 * Parcelable home tab descriptor: id, name, icon, image, a selection flag and a second image. The
 * Parcel constructor reads fields in exactly the order that writeToParcel writes them. That
 * matching order is what lets CREATOR rebuild a tab passed between Android components.
 */
package com.lorrivex.golive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BtHomeTable implements Parcelable {
    private int tabid;

    public int getTabId() {
        return tabid;
    }

    public String getTabName() {
        return tabName;
    }

    private String tabName;
    private String tabIcon;
    private String tabImg;
    private boolean selType;
    private String tabImgNew;
    public  BtHomeTable() {
    }
    /**
     * Sets only the id and name; the icon, images and tabImgNew stay null, and selType stays
     * false.
     */
    public  BtHomeTable(int tabid, String tabName) {
        this.tabid = tabid;
        this.tabName = tabName;
    }
    protected BtHomeTable(Parcel in) {
        tabid = in.readInt();
        tabName = in.readString();
        tabIcon = in.readString();
        tabImg = in.readString();
        // selType travels as a byte written as 1 or 0, and any nonzero byte reads back as true.
        selType = in.readByte() != 0;
        tabImgNew = in.readString();
    }

    public String getTabIcon() {
        return tabIcon;
    }

    public String getTabImg() {
        return tabImg;
    }

    public String getTabImgNew() {
        return tabImgNew;
    }

    public static final Creator<BtHomeTable> CREATOR = new Creator<BtHomeTable>() {
        @Override
        public BtHomeTable createFromParcel(Parcel in) {
            return new BtHomeTable(in);
        }

        @Override
        public BtHomeTable[] newArray(int size) {
            return new BtHomeTable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any field added here must be read at the same position in the Parcel constructor.
        parcel.writeInt(tabid);
        parcel.writeString(tabName);
        parcel.writeString(tabIcon);
        parcel.writeString(tabImg);
        parcel.writeByte((byte) (selType ? 1 : 0));
        parcel.writeString(tabImgNew);
    }
}
