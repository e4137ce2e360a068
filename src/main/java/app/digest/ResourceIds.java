package app.digest;

public final class ResourceIds {
    /**
     * Literal constant, so it does not follow changes to generated resource ids.
     */
    public static final int resourceId = 0x7f04016c;
}
