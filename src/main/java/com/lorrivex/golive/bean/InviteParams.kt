/*
 * Holds three nullable strings, from, share_id and channelCode, and all three are required
 * constructor arguments.
 */
package com.lorrivex.golive.bean

data class InviteParams(
    var from: String?, var share_id: String?, var channelCode: String?
)
