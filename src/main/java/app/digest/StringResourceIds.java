package app.digest;

public final class StringResourceIds {
    /**
     * Literal constants, so they do not follow changes to generated ids.
     */
    public static final int firstResourceId = 0x7f1202bf;

    public static final int secondResourceId = 0x7f1202c0;
}
