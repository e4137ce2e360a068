/*
 * Holds one video definition's name, bitrate range, frame rate and resolution text.
 */
package com.lorrivex.golive.bean

class VideoResolution(
    var definitionType:Int = 0,
    var definitionName:String? = null,
    var minRate:Int = 0,
    var maxRate:Int = 0,
    var fps:Int = 0,
    var resolution:String? = null
)
