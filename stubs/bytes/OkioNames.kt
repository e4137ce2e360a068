// Stands in for the names bytes.ByteSource uses for Okio (served): Buffer2 is okio.Buffer, Timeout
// is okio.Timeout.
package bytes

typealias Buffer2 = okio.Buffer

typealias Timeout = okio.Timeout
