/*
 * One-byte sample entry: the top bit says whether the leading-sample count is known, and the low
 * seven bits hold that count, from 0 to 127.
 */
package mp4.sample;

import java.nio.ByteBuffer;

public class VisualRandomAccessEntry extends SampleEntry {
    private boolean numLeadingSamplesKnown;// 1 bit
    private short numLeadingSamples;// 7 bit

    public VisualRandomAccessEntry() {
    }

    @Override
    public ByteBuffer encode() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        // For example, a known count of 5 gives 0x80 | 5 = 0x85. Counts above 127 keep only their
        // low seven bits, so 130 is written as 2.
        byteBuffer.put((byte) ((numLeadingSamplesKnown ? 1 << 7 : 0) | (numLeadingSamples & 0x7f)));
        byteBuffer.rewind();
        return byteBuffer;
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Consumes one byte. For 0x85 the flag is true and the count is 5; the 0x7f mask keeps the
        // count non-negative even though the byte is signed.
        byte b = byteBuffer.get();
        numLeadingSamplesKnown = (b & 0x80) == 1 << 7;
        numLeadingSamples = (short) (b & 0x7f);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VisualRandomAccessEntry that = (VisualRandomAccessEntry) o;

        if (numLeadingSamples != that.numLeadingSamples) return false;
        return numLeadingSamplesKnown == that.numLeadingSamplesKnown;
    }

    @Override
    public int hashCode() {
        int result = numLeadingSamplesKnown ? 1 : 0;
        result = 31 * result + (int) numLeadingSamples;
        return result;
    }

    @Override
    public String toString() {
        return "VisualRandomAccessEntry{" +
                "numLeadingSamplesKnown=" + numLeadingSamplesKnown +
                ", numLeadingSamples=" + numLeadingSamples +
                '}';
    }

    @Override
    public String getType() {
        return "rap ";
    }
}
