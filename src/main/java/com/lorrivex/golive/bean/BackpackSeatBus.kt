/*
 * Carries one backpack item's fields and exposes them through the ISeatBus properties: name comes
 * from nickName, nickname from SubBean.get(), and svga is fixed.
 */
package com.lorrivex.golive.bean

class BackpackSeatBus : ISeatBus {

    var addDate: String?=null
        // Dashes in the date are shown as dots; empty when unset
        get() = if (field != null) {
            // Every dash is replaced, so "x-y-z" is returned as "x.y.z"; the stored field keeps
            // its dashes.
            field!!.replace("-", ".")
        } else {
            ""
        }


    var bagState = 0
    var bgImg: String? = null
    var channel: String? = null
    var configId = 0
    var duration = 0
    var expiryDay = 0
    var goodsContent: String? = null
    var goodsId = 0
    var goodsImg: String? = null
    var goodsName: String? = null
    var goodsNum = 0
    var id = 0
    var isSend = false
    var isUse = false
    var nickName: String? = null
    var pos = 0
    var preview: String? = null
    var shortIdx = 0
    var sourceId = 0
    var useDate: String? = null
    var userIdx = 0

    /**
     * Always returns an empty string, never null, although the type allows null.
     */
    override val svga: String?
        get() = ""

    /**
     * Gives an empty string when nickName is unset.
     */
    override val name: String
        get() = nickName ?: ""
    override val nickname: String
        get() = SubBean.get().nickname

}
