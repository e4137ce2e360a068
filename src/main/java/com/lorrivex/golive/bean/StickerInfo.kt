/*
 * Holds one sticker's id, type, picture, resource name and URL.
 */
package com.lorrivex.golive.bean

data class StickerInfo(var id:Int,
    var faceType:Int,
    var picture:String,
    var resName:String,
    var resourceUrl:String)
