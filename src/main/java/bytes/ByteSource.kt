/*
 * Declares a closeable byte source whose read fills an okio Buffer for a given byte count, and
 * whose timeout exposes its Timeout.
 */
package bytes

import java.io.Closeable
import java.io.IOException
import okio.Buffer
import okio.Timeout

interface ByteSource : Closeable {
    @Throws(IOException::class)
    fun read(sink: Buffer, byteCount: Long): Long

    /** Returns the timeout for this source. */
    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun close()
}
