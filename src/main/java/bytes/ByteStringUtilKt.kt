/*
 * Low-level byte helpers: range comparison, bounds validation, hex rendering by indexing
 * HexDigits.chars() with 4-bit nibbles, and byte-order reversal for Short, Int and Long.
 */
package bytes

import hex.HexDigits

/**
 * Compares byteCount bytes pairwise with no bounds check of its own, so a span past either array's
 * end throws; a byteCount of 0 returns true.
 */
internal fun ByteArray.rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
): Boolean {
    for (i in 0 until byteCount) {
        if (this[i + offset] != other[i + otherOffset]) return false
    }
    return true
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // The value of offset or byteCount is negative whenever either one is, so both are caught in
    // one test; e.g. size=10, offset=4, byteCount=7 throws because only 6 bytes remain.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

internal fun Byte.byteToHex(): String {
    return String(charArrayOf(HexDigits.chars()[toInt() shr 4 and 0xf], HexDigits.chars()[toInt() and 0xf]))
}

internal fun Int.intToHex(): String {
    // Zero returns early instead of going through the leading-zero trim below.
    if (this == 0) return "0"

    val array = CharArray(8)
    array[0] = HexDigits.chars()[this shr 28 and 0xf]
    array[1] = HexDigits.chars()[this shr 24 and 0xf]
    array[2] = HexDigits.chars()[this shr 20 and 0xf]
    array[3] = HexDigits.chars()[this shr 16 and 0xf]
    array[4] = HexDigits.chars()[this shr 12 and 0xf]
    array[5] = HexDigits.chars()[this shr 8 and 0xf]
    array[6] = HexDigits.chars()[this shr 4 and 0xf]
    array[7] = HexDigits.chars()[this and 0xf]

    var start = 0 // Get rid of leading zeros.
    while (start < array.size) {
        if (array[start] != '0') break
        start++
    }

    return String(array, start, array.size - start)
}

/**
 * Masking each shifted byte with 0xff drops the sign extension from shr; 0x11223344 becomes
 * 0x44332211.
 */
internal fun Int.reverseBytesInt(): Int {
    return shr(24) and 0xff or
            (shr(16) and 0xff shl 8) or
            (shr(8) and 0xff shl 16) or
            (and(0xff) shl 24)
}

internal fun Long.reverseBytesLong(): Long {
    return (ushr(56) and 0xffL or
            (ushr(48) and 0xffL shl 8) or
            (ushr(40) and 0xffL shl 16) or
            (ushr(32) and 0xffL shl 24) or
            (ushr(24) and 0xffL shl 32) or
            (ushr(16) and 0xffL shl 40) or
            (ushr(8) and 0xffL shl 48) or
            (and(0xffL) shl 56))
}

internal fun Short.reverseBytesShort(): Short {
    // Masking with 0xffff discards the sign bits that toInt adds for negative shorts.
    val i = toInt() and 0xffff
    return (i shl 8 and 0xff00 or // Shift i left by 8 bits, and mask out other stray bits.
            (i ushr 8 and 0x00ff)) // Shift i right by 8 bits, and mask out other stray bits.
        .toInt().toShort() // Truncate to 16 bits.
}
