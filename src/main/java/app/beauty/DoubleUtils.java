/*
 * Treats two doubles as equal when they differ by less than about 0.001.
 */
package app.beauty;

public class DoubleUtils {
    public static boolean isApproximatelyEqual(double a, double b) {
        double epsilon = 0.001f;
        return Math.abs(a - b) < epsilon;
    }
}
