// Stands in for the obfuscated file facade of kotlin.ranges (served).
package id

object e_2 {
    /** coerceAtLeast(value, minimumValue) */
    @JvmStatic
    fun c(value: Int, minimumValue: Int): Int = value.coerceAtLeast(minimumValue)
}
