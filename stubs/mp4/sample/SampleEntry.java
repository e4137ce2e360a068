// Stands in for mp4parser's sample-group entry base class (org.mp4parser:isoparser's GroupEntry),
// under the name and members the copied entries in src/main/java/mp4/sample use: the entry's
// four-letter type, and its payload read from and written to a buffer.
package mp4.sample;

import java.nio.ByteBuffer;

public abstract class SampleEntry {

    public abstract String getType();

    public abstract void decode(ByteBuffer byteBuffer);

    public abstract ByteBuffer encode();
}
