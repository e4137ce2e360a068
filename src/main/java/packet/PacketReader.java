package packet;

import app.util.ByteUtils;

/**
 * Reads the fields of a socket packet: little-endian ints and longs, fixed-width NUL-padded
 * strings. Short input gives 0 or "".
 */
public class PacketReader {

    public static int readInt(byte[] data, int offset) {
        return ByteUtils.readIntAt(data, offset);
    }

    public static long readLong(byte[] data, int offset) {
        return ByteUtils.readLong(data, offset);
    }

    public static String readString(byte[] data, int offset, int length) {
        return ByteUtils.readString(data, offset, length);
    }
}
