package app.digest;

public final class LayoutResourceIds {
    /**
     * Literal constants, so they do not follow changes to generated ids.
     */
    public static final int firstResourceId = 0x7f0c00c3;

    public static final int secondResourceId = 0x7f0c00d0;

    public static final int thirdResourceId = 0x7f0c00d1;
}
