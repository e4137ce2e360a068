/*
 * Holds a server reply envelope of code, message and typed data; code 100 alone counts as success.
 */
package com.lorrivex.golive.net

class Response<T> {
    val isSuccess: Boolean
        get() = code == 100

    /**
     * 代码
     */
    var code = 0
        private set

    /**
     * 消息
     */
    var msg: String? = null
        private set

    /**
     * 数据
     */
    var data: T? = null
        private set
}
