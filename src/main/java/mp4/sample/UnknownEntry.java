/*
 * Keeps an entry's payload bytes exactly as read, under the type string given at construction, and
 * hands them back on encode.
 */
package mp4.sample;

import java.nio.ByteBuffer;

import codec.HexUtil;

public class UnknownEntry extends SampleEntry {
    private String type;
    private ByteBuffer content;

    public UnknownEntry(String type) {
        this.type = type;
    }

    @Override
    public ByteBuffer encode() {
        // Returns another duplicate, so reading the returned buffer does not move the stored one's
        // position.
        return content.duplicate();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // duplicate shares the caller's bytes but has its own position. Rewinding it to 0 keeps
        // everything up to the limit, including bytes the caller had already read.
        content = byteBuffer.duplicate();
        content.rewind();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UnknownEntry that = (UnknownEntry) o;

        // ByteBuffer.equals compares the remaining bytes; the type string is not compared.
        return content != null ? content.equals(that.content) : that.content == null;
    }

    @Override
    public int hashCode() {
        return content != null ? content.hashCode() : 0;
    }

    @Override
    public String toString() {
        ByteBuffer duplicate = content.duplicate();
        duplicate.rewind();
        // The hex dump covers the bytes from 0 up to the limit.
        byte[] bytes = new byte[duplicate.limit()];
        duplicate.get(bytes);
        return "UnknownEntry{" +
                "content=" + HexUtil.toHexString(bytes) +
                '}';
    }
}
