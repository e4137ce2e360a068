/*
 * Carries four optional lists of AdInfo plus one optional single AdInfo across a Parcel.
 * writeToParcel and CREATOR.createFromParcel must visit the fields in the same order: activeList,
 * startPageList, banners, activeInfo, messageList. Each list is stored as a presence flag (0 for
 * null, 1 otherwise), then its size, then every element through Java serialization. The single
 * activeInfo has no flag and is written directly as a nullable Serializable.
 */
package com.lorrivex.golive.bean

import android.os.Parcel
import android.os.Parcelable

class BannerInfo(
    var activeList: List<AdInfo>? = null,
    var startPageList: List<AdInfo>? = null,
    var banners: List<AdInfo>? = null,
    var activeInfo: AdInfo? = null,
    var messageList: List<AdInfo>? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For banners holding two entries the stream gets 1, 2, then two serialized objects. A null
     * list writes only 0. An empty list writes 1, 0, so it reads back as an empty list rather than
     * null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (activeList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(activeList!!.size)
            for (aActiveList: AdInfo in activeList!!) {
                out.writeSerializable(aActiveList)
            }
        }
        if (startPageList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(startPageList!!.size)
            for (aStartPageList: AdInfo in startPageList!!) {
                out.writeSerializable(aStartPageList)
            }
        }
        if (banners == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(banners!!.size)
            for (aBanners: AdInfo in banners!!) {
                out.writeSerializable(aBanners)
            }
        }
        // No presence flag is written here because writeSerializable accepts null, and the reader
        // casts the result back to a nullable AdInfo.
        out.writeSerializable(activeInfo)
        if (messageList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(messageList!!.size)
            for (aMessageList: AdInfo in messageList!!) {
                out.writeSerializable(aMessageList)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerInfo> = object : Parcelable.Creator<BannerInfo> {
            // Reads in exactly the write order. Any change to field order or encoding in
            // writeToParcel must be mirrored here, or every later field is misread.
            override fun createFromParcel(parcel: Parcel): BannerInfo {
                var activeList: MutableList<AdInfo>? = null
                var startPageList: MutableList<AdInfo>? = null
                var banners: MutableList<AdInfo>? = null
                var activeInfo: AdInfo? = null
                var messageList: MutableList<AdInfo>? = null
                // Any nonzero flag means a size and elements follow. The list is presized to the
                // stored count.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    activeList = ArrayList(size)
                    for (i in 0 until size) {
                        activeList.add(parcel.readSerializable() as AdInfo)
                    }
                }
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    startPageList = ArrayList(size)
                    for (i in 0 until size) {
                        startPageList.add(parcel.readSerializable() as AdInfo)
                    }
                }
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    banners = ArrayList(size)
                    for (i in 0 until size) {
                        banners.add(parcel.readSerializable() as AdInfo)
                    }
                }
                // Read between banners and messageList, matching the unflagged write above.
                activeInfo = parcel.readSerializable() as AdInfo?
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    messageList = ArrayList(size)
                    for (i in 0 until size) {
                        messageList.add(parcel.readSerializable() as AdInfo)
                    }
                }
                return BannerInfo(activeList, startPageList, banners, activeInfo, messageList)
            }

            // Creates a typed array whose slots all start as null.
            override fun newArray(size: Int): Array<BannerInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
