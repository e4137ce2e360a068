/*
 * Holds three fixed integer IDs as public constants and nothing more.
 */
package app.stream;

public final class ResourceIds {
  public static final int RES_ID_FIRST = 2131755008;
  public static final int RES_ID_SECOND = 2131755009;
  public static final int RES_ID_THIRD = 2131755010;
}
