// Stands in for the obfuscated name of okhttp3.HttpUrl (served).
package sd

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class w_2 private constructor(private val url: HttpUrl) {
    /** queryParameter(name) */
    fun q(name: String): String? = url.queryParameter(name)

    companion object l {
        /** HttpUrl.get(url): throws IllegalArgumentException for a URL that is not http(s). */
        fun d(url: String): w_2 = w_2(url.toHttpUrl())
    }
}
