/*
 * Plain data record of two user ids, time, content, nickname and photo.
 */
package com.lorrivex.golive.bean

data class BlackUser(
    var useridx: Long,
    var toUseridx: Long,
    var addtime: String,
    var content: String,
    var nickName: String,
    var photo: String
)
