/*
 * Describes a video category tag that Gson fills from JSON keys such as "vrid" and "vrname", and
 * that travels inside BtVideoBean through a Parcel. The five string fields hold Base64 text, which
 * getDecode decodes each time a getter runs. position is a plain int returned as stored.
 */
package com.lorrivex.golive.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;

/**
 *视频标签
 */

public class BtVideoType implements Parcelable{

    /**
     * The id is a String here and is decoded like the other text fields.
     */
    @SerializedName("vrid") private String id;

    @SerializedName("vrshow") private String show;

    @SerializedName("vrname") private String name;

    @SerializedName("vrsort") private String sort;

    @SerializedName("vrbgImage") private String bgImage;

    // 位置
    @SerializedName("position")private int position;

    public String getBgImage() {
        return getDecode(bgImage);
    }

    public String getDecode(String content) {
        // Same rule as in BtVideoBean: null or "" yields "". Other text is Base64-decoded and
        // turned into a String with the platform default charset, and malformed input throws
        // IllegalArgumentException.
        return content == null  || content.equals("") ? "" : new String(Base64.decode(content, Base64.NO_WRAP)) ;
    }

    public String getId() {
        return getDecode(id);
    }

    public String getName() {
        return getDecode(name);
    }

    public int getPosition() {
        return position;
    }

    public String getShow() {
        return getDecode(show);
    }

    public String getSort() {
        return getDecode(sort);
    }

    /**
     * Setters store text unchanged, and the matching getters decode it, so the stored value is
     * expected in Base64 form.
     */
    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor below, and the strings are written still
        // encoded.
        dest.writeString(this.id);
        dest.writeString(this.show);
        dest.writeString(this.name);
        dest.writeString(this.sort);
        dest.writeString(this.bgImage);
        dest.writeInt(this.position);
    }

    protected BtVideoType(Parcel in) {
        this.id = in.readString();
        this.show = in.readString();
        this.name = in.readString();
        this.sort = in.readString();
        this.bgImage = in.readString();
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<BtVideoType> CREATOR = new Parcelable.Creator<BtVideoType>() {
        @Override
        public BtVideoType createFromParcel(Parcel source) {
            return new BtVideoType(source);
        }

        @Override
        public BtVideoType[] newArray(int size) {
            return new BtVideoType[size];
        }
    };
}
