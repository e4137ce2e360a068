/*
 * Holds grade level, sex and vip as ints, each defaulting to 0.
 */
package com.lorrivex.golive.bean

data class BtImMsgExtand(
        var gradelevel: Int = 0, var sex: Int = 0, var vip: Int = 0
)
