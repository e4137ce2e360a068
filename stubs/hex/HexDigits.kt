// Stands in for Okio's table of hex digits, which Okio keeps internal: bytes/ByteStringUtilKt.kt
// picks each digit by its 4-bit value.
package hex

object HexDigits {
    private val CHARS = "0123456789abcdef".toCharArray()

    fun chars(): CharArray = CHARS
}
