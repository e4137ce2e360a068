/*
 * Holds one host's profile values; equality and copy cover all eight fields.
 */
package com.lorrivex.golive.bean

data class AvHostInfo(
    var useridx: Long,
    var anchorType: Int,
    var constellation: String,
    var score: Int,
    var evaluateNum: Int,
    var starlevel: Int,
    var voiceUrl: String,
    var videoCallPrice: Int
)
