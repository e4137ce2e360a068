/*
 * Plain data record of message type, from and to ids, price, name and call fields.
 */
package com.lorrivex.golive.bean

data class FcmMessageData(
    var msgtype: Int,
    var fromidx: Long,
    var toidx: Long,
    var price: Int,
    var sname: String,
    var calltype: Int,
    var startype: Int
)
