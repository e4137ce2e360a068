package com.lorrivex.golive.net

import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.param.RxHttpJsonParam
import rxhttp.wrapper.param.RxHttpNoBodyParam
import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam
import rxhttp.wrapper.param.RxHttp

/**
 * Static entry points so Java callers skip the companion; each one only forwards the url to an RxHttp
 * builder.
 */
class BtRxHttpFunction {
    companion object {
        @JvmStatic
        fun get(url: String): RxHttpNoBodyParam {
            return RxHttp.get(url)
        }

        @JvmStatic
        fun postForm(url: String): RxHttpFormParam {
            return RxHttp.postForm(url)
        }

        @JvmStatic
        fun postJson(url: String): RxHttpJsonParam {
            return RxHttp.postJson(url)
        }

        @JvmStatic
        fun postEncryptJson(url: String): RxHttpPostEncryptJsonParam {
            return RxHttp.postEncryptJson(url)
        }
    }
}
