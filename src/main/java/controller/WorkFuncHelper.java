package controller;

import callback.ErrorCallback;

/**
 * The shared bodies of WorkFuncListener. Nothing in the room hands a link or a cash change to the
 * room fragment through this listener (the gift panel observes SubBean's cash itself), so they
 * do nothing.
 */
public final class WorkFuncHelper {

    private WorkFuncHelper() {
    }

    public static void onUrlAction(WorkFuncListener listener, String url, ErrorCallback callback) {
    }

    public static void onCashChanged(WorkFuncListener listener, Long cash) {
    }
}
