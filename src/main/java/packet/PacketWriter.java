package packet;

import java.io.ByteArrayOutputStream;

import message.MsgBody;

/**
 * Packs the fields of a socket packet in order, the way {@link PacketReader} reads them back:
 * a Long as 8 bytes and an Integer as 4 bytes, little-endian; a {@link MsgBody} as its text's
 * bytes in a field of its size.
 */
public class PacketWriter {

    public static byte[] toBytes(Object... params) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object param : params) {
            if (param instanceof Long) {
                writeLittleEndian(out, (Long) param, 8);
            } else if (param instanceof Integer) {
                writeLittleEndian(out, (Integer) param, 4);
            } else if (param instanceof MsgBody) {
                MsgBody body = (MsgBody) param;
                byte[] field = new byte[body.getSize()];
                if (body.getText() != null) {
                    byte[] text = body.getText().getBytes();
                    System.arraycopy(text, 0, field, 0, Math.min(text.length, field.length));
                }
                out.write(field, 0, field.length);
            } else {
                throw new IllegalArgumentException("Cannot pack " + param);
            }
        }
        return out.toByteArray();
    }

    private static void writeLittleEndian(ByteArrayOutputStream out, long value, int size) {
        for (int i = 0; i < size; i++) {
            out.write((int) (value >>> (8 * i)) & 0xff);
        }
    }
}
