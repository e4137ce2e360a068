package message;

/**
 * A text field of a fixed width in a socket packet: {@link packet.PacketWriter} writes the text's
 * bytes into {@code size} bytes, padded with zeros or cut to fit.
 */
public class MsgBody {

    private final String text;
    private final int size;

    public MsgBody(String text, int size) {
        this.text = text;
        this.size = size;
    }

    public String getText() {
        return text;
    }

    public int getSize() {
        return size;
    }
}
