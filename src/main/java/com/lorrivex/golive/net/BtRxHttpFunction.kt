package com.lorrivex.golive.net

import rxhttp.wrapper.param.b0_2
import rxhttp.wrapper.param.c0_2
import rxhttp.wrapper.param.d0_2
import rxhttp.wrapper.param.e0_2
import rxhttp.wrapper.param.z_2

/**
 * Static entry points so Java callers skip the companion; each one only forwards the url to a z_2
 * builder.
 */
class BtRxHttpFunction {
    companion object {
        @JvmStatic
        fun get(url: String): d0_2 {
            return z_2.u(url)
        }

        @JvmStatic
        fun postForm(url: String): b0_2 {
            return z_2.B(url)
        }

        @JvmStatic
        fun postJson(url: String): c0_2 {
            return z_2.C(url)
        }

        @JvmStatic
        fun postEncryptJson(url: String): e0_2 {
            return z_2.A(url)
        }
    }
}
