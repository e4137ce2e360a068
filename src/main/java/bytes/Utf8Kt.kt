package bytes

/** Returns the UTF-8 bytes of this string. */
fun String.asUtf8ToByteArray(): ByteArray = toByteArray(Charsets.UTF_8)

/** Returns this byte array decoded as UTF-8 string. */
fun ByteArray.toUtf8String(): String = String(this, Charsets.UTF_8)
