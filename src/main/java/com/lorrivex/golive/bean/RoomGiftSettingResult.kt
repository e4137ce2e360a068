/*
 * Decodes a gift-setting reply from bytes into a result code and time.
 */
package com.lorrivex.golive.bean

import app.util.ByteUtils

data class RoomGiftSettingResult(
            var result: Int = 0,
            var time: Int = 0
                ) {
    /**
     * Reads two consecutive ints at offsets 0 and 4, so 8 bytes.
     */
    constructor(bs: ByteArray) : this() {
        result = ByteUtils.readIntAt(bs, 0)
        time = ByteUtils.readIntAt(bs, 4)
    }
}
