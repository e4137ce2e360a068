/*
 * Declares two fixed integer identifiers as public constants; no logic.
 */
package app.digest;

public final class DimenResourceIds {
    public static final int firstResourceId = 0x7f0701fd;

    public static final int secondResourceId = 0x7f0701fe;
}
