/*
 * One callback with no arguments, run when the user confirms.
 */
package listener;

public interface SealCallback {

    void onConfirm();
}
