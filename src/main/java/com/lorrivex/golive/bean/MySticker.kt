/*
 * Pairs a face id with a user index; holds data only, with no logic.
 */
package com.lorrivex.golive.bean

data class MySticker(
    var faceid:Int,
    var useridx:Long
)
