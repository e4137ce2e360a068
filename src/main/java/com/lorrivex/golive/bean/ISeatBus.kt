/*
 * Exposes read-only nullable nickname, name and svga strings. It extends Serializable so
 * implementers can be serialized.
 */
package com.lorrivex.golive.bean

import java.io.Serializable

interface ISeatBus : Serializable {
    val nickname: String?
    val name: String?

    val svga: String?
}
