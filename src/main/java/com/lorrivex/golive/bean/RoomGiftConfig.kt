package com.lorrivex.golive.bean

/**
 * Not a data class, so equals compares references rather than fields.
 */
class RoomGiftConfig(
            var staridx: Long = 0,              //C  主播idx
            var giftId: Int = 0,                //C  送礼id
            var giftNum: Int = 0,               //C  送礼数量
            var expire: Int = 0                    //S  下一个显示的过期时间
)
