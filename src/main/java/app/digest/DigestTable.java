package app.digest;

/**
 * The beauty renderer's authentication package. This build holds no key, so the table is empty
 * and the renderer's setup is refused.
 */
public final class DigestTable {
    private DigestTable() {
    }

    public static byte[] buildTable() {
        return new byte[0];
    }
}
