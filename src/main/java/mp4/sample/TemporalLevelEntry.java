/*
 * One-byte sample entry whose only content is the level-independently-decodable flag, stored in
 * the top bit.
 */
package mp4.sample;

import java.nio.ByteBuffer;

public class TemporalLevelEntry extends SampleEntry {
    private boolean levelIndependentlyDecodable;
    private short reserved;

    public TemporalLevelEntry() {
    }

    @Override
    public ByteBuffer encode() {
        // Writes 0x80 when the flag is set and 0 otherwise, then rewinds so the caller reads from
        // the start.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put((byte) (levelIndependentlyDecodable ? 1 << 7 : 0));
        byteBuffer.rewind();
        return byteBuffer;
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Reads and consumes one byte, and only bit 7 counts: 0x80 and 0xFF both give true, while
        // 0x7F gives false.
        levelIndependentlyDecodable = (byteBuffer.get() & 0x80) == 1 << 7;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TemporalLevelEntry that = (TemporalLevelEntry) o;

        if (levelIndependentlyDecodable != that.levelIndependentlyDecodable) return false;
        return reserved == that.reserved;
    }

    @Override
    public int hashCode() {
        // reserved takes part in equals and hashCode, though encode and decode leave it untouched.
        int result = levelIndependentlyDecodable ? 1 : 0;
        result = 31 * result + (int) reserved;
        return result;
    }

    @Override
    public String toString() {
        return "TemporalLevelEntry{" +
                "levelIndependentlyDecodable=" + levelIndependentlyDecodable +
                '}';
    }

    @Override
    public String getType() {
        return "tele";
    }
}
