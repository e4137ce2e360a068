/*
 * Mutable bean of integer ids and counts, nullable text fields for goods, images and dates, and
 * two boolean flags, all defaulting to 0, null or false.
 */
package com.lorrivex.golive.bean

class BtVipRigth {
    var id = 0
    var configId = 0
    var pos = 0
    var bagState = 0
    var userIdx = 0
    var goodsId = 0
    var goodsNum = 0
    var duration = 0
    var goodsName: String? = null
    var goodsContent: String? = null
    var nickName: String? = null

    // Dates are shown with dots in place of dashes; empty when unset
    var addDate: String? = null
        get() {
            // The getter never returns null even though the property type is nullable.
            var addDate = ""
            if (field != null) {
                // A stored value such as 12-34 reads back as 12.34. The backing field itself keeps
                // the dashes.
                addDate = field!!.replace("-", ".")
            }
            return addDate
        }

    /**
     * 使用日期;
     */
    var useDate: String? = null
    var shortIdx = 0
    var goodsImg //icon图标;
            : String? = null
    var bgImg: String? = null
    var preview //预览;
            : String? = null
    var channel: String? = null
    var sourceId = 0

    /**
     * 过期的天数
     */
    var expiryDay = 0
    var isSend = false
    var isUse = false
}
