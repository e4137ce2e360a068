/*
 * Reads little-endian ints, longs and doubles and fixed-length strings from byte arrays. When the
 * range runs past the end it returns a default such as 0 or an empty string instead of throwing.
 * copyBytes copies a checked range between arrays and reports success as a boolean.
 */
package app.util;

public class ByteUtils {



    public static boolean copyBytes(byte[] sBytes, int sStartIndex, byte[] dBytes, int dStartIndex, int length) {
        if (sBytes == null || dBytes == null) {
            return false;
        }
        if (length + dStartIndex < dBytes.length) {
            length = dBytes.length - dStartIndex;
            if (length <= 0) {
                return false;
            }
        }
        // Refuses any copy that would overrun either array, returning false instead of letting
        // System.arraycopy throw.
        if (length > sBytes.length - sStartIndex || length > dBytes.length - dStartIndex) {
            return false;
        }
        System.arraycopy(sBytes, sStartIndex, dBytes, dStartIndex, length);
        return true;
    }

    public static double readDouble(byte[] bytes, int startIndex) {
        // Reinterprets the eight little-endian bytes as IEEE 754 bits; a short array yields 0
        // bits, which is 0.0.
        return Double.longBitsToDouble(readLong(bytes, startIndex));
    }

    public static int readIntAt(byte[] bytes, int startIndex) {
        if ((startIndex + 4) > bytes.length) {
            return 0;
        }
        int b = 0;
        // Bytes are assembled from the highest index down, so startIndex holds the least
        // significant byte: {0x01,0x00,0x00,0x00} reads as 1. The & 0xff stops a negative byte
        // from sign-extending over the bits already set.
        b |= bytes[startIndex + 3] & 0xff;
        b <<= 8;
        b |= bytes[startIndex + 2] & 0xff;
        b <<= 8;
        b |= bytes[startIndex + 1] & 0xff;
        b <<= 8;
        b |= bytes[startIndex] & 0xff;
        return b;
    }

    public static long readLong(byte[] bytes, int startIndex) {
        if ((startIndex + 8) > bytes.length) {
            return 0;
        }
        long b = 0;
        b |= bytes[startIndex + 7] & 0xff;
        b <<= 8;
        b |= bytes[startIndex + 6] & 0xff;
        b <<= 8;
        b |= bytes[startIndex + 5] & 0xff;
        b <<= 8;
        b |= bytes[startIndex + 4] & 0xff;
        b <<= 8;
        b |= bytes[startIndex + 3] & 0xff;
        b <<= 8;
        b |= bytes[startIndex + 2] & 0xff;
        b <<= 8;
        b |= bytes[startIndex + 1] & 0xff;
        b <<= 8;
        b |= bytes[startIndex] & 0xff;
        return b;
    }

    public static int readInt(byte[] bytes, int startIndex) {
        return readIntOrDefault(bytes, startIndex, 0);
    }

    public static int readIntOrDefault(byte[] bytes, int startIndex, int defaultValue) {
        // Uses the same byte order as readIntAt, but the caller picks the value returned when
        // fewer than four bytes remain.
        if ((startIndex + 4) > bytes.length) {
            return defaultValue;
        }
        int b = 0;
        b |= bytes[startIndex + 3] & 0xff;
        b <<= 8;
        b |= bytes[startIndex + 2] & 0xff;
        b <<= 8;
        b |= bytes[startIndex + 1] & 0xff;
        b <<= 8;
        b |= bytes[startIndex] & 0xff;
        return b;
    }

    public static String readString(byte[] bytes, int startIndex, int length) {
        if (bytes != null && bytes.length > 0
                && bytes.length >= startIndex
                && bytes.length >= startIndex + length) {
            // Decodes with the platform default charset and trims surrounding whitespace and
            // control characters such as NUL padding.
            return new String(bytes, startIndex, length).trim();
        }
        return "";
    }





}
