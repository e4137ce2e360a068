// Stands in for the obfuscated name of kotlin.text.Charsets (served).
package ld

import java.nio.charset.Charset

object d_2 {
    /** Charsets.UTF_8 */
    @JvmField
    val b: Charset = Charsets.UTF_8
}
