/*
 * Decodes a mount (car) packet into user, car id and name.
 */
package com.lorrivex.golive.bean

import app.util.ByteUtils

/**
 * Fields are read once at construction: 8-byte idx at 0, int at 8, then a 64-byte name from offset
 * 12, spanning 76 bytes.
 */
class SubCarBean(bs: ByteArray) {
    //  用户idx
    val userIdx: Long = ByteUtils.readLong(bs, 0)

    //  坐骑ID
    val carId: Int = ByteUtils.readIntAt(bs, 8)

    //  坐骑名称
    val carName: String = ByteUtils.readString(bs, 12, 64)

    //  坐骑背景
    val background: String = ""

    // Svga 动画地址
    val svga: String = ""


}
