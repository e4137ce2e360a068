package callback;

/**
 * What the pre-live preview (LivePreviewDFBtt) asks of the live room (LiveRoomFt).
 */
public interface LiveCallback {

    /** The beauty button: opens the beauty panel. */
    void onBeautyRequested();

    /** The exit button: leaves the room. */
    void onClose();

    /**
     * The start button. state 0 starts the live at once, 5/6 share to Facebook/LINE first;
     * isGranted tells whether the user's position may be shown.
     */
    void onLiveStateChanged(int state, boolean isGranted);
}
