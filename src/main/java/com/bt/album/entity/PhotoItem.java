/*
 * Carries one photo path across activities as a Parcelable. writeToParcel and the Parcel
 * constructor write and read the single string, so any new field must be added to both in the same
 * order. CREATOR is the static field Android uses to rebuild items.
 */
package com.bt.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked photo: the path of its file. */
public class PhotoItem implements Parcelable {
    private final String path;

    public PhotoItem(String path) {
        this.path = path;
    }

    protected PhotoItem(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
}
