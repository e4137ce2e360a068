// Stands in for mp4parser's hex helper under the name mp4.sample.UnknownEntry uses: hands on to
// Okio (served).
package codec;

import okio.ByteString;

public final class HexUtil {

    private HexUtil() {
    }

    /** The bytes as lower-case hex digits, two a byte. */
    public static String toHexString(byte[] bytes) {
        return ByteString.of(bytes).hex();
    }
}
