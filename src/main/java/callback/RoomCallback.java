package callback;

/**
 * The live room told that the camera preview is up, with the network type it runs on.
 */
public interface RoomCallback {

    void onPreviewReady(String network);
}
