// Stands in for the FaceUnity beauty renderer's native wrapper (not to be had). Setup needs a valid
// authentication package; with no licence server here to vouch for one, setup is always refused, as
// the real renderer refuses it without a key. A refused renderer creates no item, sets no parameter
// and hands every frame's texture back untouched.
package com.faceunity.wrapper;

public class faceunity {
    /** fuGetSystemError(): the authentication package was missing or refused. */
    public static final int ERROR_AUTH = 1;

    private static int systemError;

    public static String fuGetVersion() {
        return "stand-in";
    }

    /** 0: refused. */
    public static synchronized int fuSetup(byte[] v3, byte[] ardata, byte[] authPack) {
        systemError = ERROR_AUTH;
        return 0;
    }

    public static void fuSetMaxFaces(int faces) {
    }

    /** 0: no item without a successful setup. */
    public static int fuCreateItemFromPackage(byte[] data) {
        return 0;
    }

    /** 0: the item is unknown. */
    public static int fuItemSetParam(int item, String name, double value) {
        return 0;
    }

    public static int fuItemSetParam(int item, String name, String value) {
        return 0;
    }

    public static void fuDestroyItem(int item) {
    }

    /** Faces tracked in the last frame: none. */
    public static int fuIsTracking() {
        return 0;
    }

    public static synchronized int fuGetSystemError() {
        return systemError;
    }

    public static String fuGetSystemErrorString(int error) {
        return error == ERROR_AUTH ? "authentication failed: no valid key" : "no error";
    }

    /** The texture to show: the input one, since no effect is applied. */
    public static int fuDualInputToTexture(byte[] image, int texture, int flags, int width, int height,
                                           int frame, int[] itemHandles) {
        return texture;
    }

    public static void fuOnDeviceLost() {
    }
}
