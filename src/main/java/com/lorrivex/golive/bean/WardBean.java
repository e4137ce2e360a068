/*
 * List item that can cross component boundaries as a Parcelable and tells a multi-type adapter
 * which row kind it is. getItemType() returns viewType, which defaults to GUARD_USER and can be
 * set to GUARD_STAR, GUARD_ADD or any other int. writeToParcel and the Parcel constructor handle
 * the same fifteen fields in the same order, and CREATOR is what Android uses to rebuild instances
 * from a Parcel.
 */
package com.lorrivex.golive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import adapter.MultiTypeItem;

public class WardBean implements Parcelable,MultiTypeItem {
    /**
     * Candidate viewType values; getItemType() reports whichever one is currently set.
     */
    public static final int GUARD_USER = 1;
    public static final int GUARD_STAR = 2;
    public static final int GUARD_ADD = 3;
    private int viewType = WardBean.GUARD_USER;

    private int useridx;
    private String myName;
    private int gender;
    private int level;
    private String expirationTime;//到期时间
    private int guardRank;
    private String imageURL;
    private String contact;//联系方式
    private int grade;
    private boolean isEmpty;
    private String smallpic;
    private String guardName;
    private int remainTimes;//剩余次数
    private int isStar;//是否是星光守护


    public int getUseridx() {
        return useridx;
    }

    public String getMyName() {
        return myName;
    }

    public int getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public int getGuardRank() {
        return guardRank;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getContact() {
        return contact;
    }

    public int getGrade() {
        return grade;
    }

    public String getGuardName() {
        return guardName;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public int getIsStar() {
        return isStar;
    }

    public String getSmallpic() {
        return smallpic;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setGuardRank(int guardRank) {
        this.guardRank = guardRank;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public void setSmallpic(String smallpic) {
        this.smallpic = smallpic;
    }


    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format: the Parcel constructor must read the same types in the
     * same sequence, or every later field comes back shifted. A new field has to be added at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.viewType);
        dest.writeInt(this.useridx);
        dest.writeString(this.myName);
        dest.writeInt(this.gender);
        dest.writeInt(this.level);
        dest.writeString(this.expirationTime);
        dest.writeInt(this.guardRank);
        dest.writeString(this.imageURL);
        dest.writeString(this.contact);
        dest.writeInt(this.grade);
        // isEmpty travels as a byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isEmpty ? (byte) 1 : (byte) 0);
        dest.writeString(this.smallpic);
        dest.writeString(this.guardName);
        dest.writeInt(this.remainTimes);
        dest.writeInt(this.isStar);
    }

    /**
     * No-arg constructor for building items in code; every field starts at its default and
     * viewType at GUARD_USER.
     */
    public WardBean() {
    }

    /**
     * Returns viewType unchanged, so setViewType() alone decides the row kind.
     */
    @Override
    public int getItemType() {
        return viewType;
    }
    /**
     * Mirror of writeToParcel: each read must match the write at the same position in both type
     * and order.
     */
    protected WardBean(Parcel in) {
        this.viewType = in.readInt();
        this.useridx = in.readInt();
        this.myName = in.readString();
        this.gender = in.readInt();
        this.level = in.readInt();
        this.expirationTime = in.readString();
        this.guardRank = in.readInt();
        this.imageURL = in.readString();
        this.contact = in.readString();
        this.grade = in.readInt();
        this.isEmpty = in.readByte() != 0;
        this.smallpic = in.readString();
        this.guardName = in.readString();
        this.remainTimes = in.readInt();
        this.isStar = in.readInt();
    }
    /**
     * Android finds this static field named CREATOR by reflection to unparcel WardBean; newArray
     * supplies typed arrays when a list of them is unparceled.
     */
    public static final Parcelable.Creator<WardBean> CREATOR = new Parcelable.Creator<WardBean>() {
        @Override
        public WardBean createFromParcel(Parcel source) {
            return new WardBean(source);
        }

        @Override
        public WardBean[] newArray(int size) {
            return new WardBean[size];
        }
    };
}
