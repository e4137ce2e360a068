/*
 * Decodes a room gift event from a raw byte packet into typed fields, or builds one directly
 * through the default constructor.
 */
package com.lorrivex.golive.bean

import app.util.ByteUtils

data class RoomGiftInfo(
    var giftId: Int = 0,                //C 送礼ID
    var giftNum: Int = 0,                //C  礼物数量
    var giftType: Int = 0,                //C  0=普通礼物赠送，1=心跳礼物赠送
    var anchorId: Long = 0,                //C  主播ID
    var time: Int = 0,                //C  剩余的时间
    var result: Int = 0
                ) {
    /**
     * Fixed offsets: giftId 0, giftNum 4, giftType 8, anchorId 12 (8 bytes), time 20, so the
     * packet spans 24 bytes; result is never read and stays 0.
     */
    constructor(bs: ByteArray) : this() {
        giftId = ByteUtils.readIntAt(bs, 0)
        giftNum = ByteUtils.readIntAt(bs, 4)
        giftType = ByteUtils.readIntAt(bs, 8)
        anchorId = ByteUtils.readLong(bs, 12)
        time = ByteUtils.readIntAt(bs, 20)
    }

}
