/*
 * Pairs a mutable list of StickerInfo with a mutable list of MySticker.
 */
package com.lorrivex.golive.bean

data class HomeResource(
    var faceStickList: MutableList<StickerInfo>, var myfaceList: MutableList<MySticker>
)
