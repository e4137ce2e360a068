/*
 * One callback with no arguments, for when a count ends.
 */
package listener;

public interface CountListener {

    void onCountEnd();
}
