package app.track;

/**
 * The app's analytics events. There is no analytics service behind them here, so they are
 * accepted and dropped; nothing in the app reads them back.
 */
public class EventTracker {

    public static void track(String event) {
    }

    public static void report() {
    }

    public static void reportAdClick(int adId) {
    }

    public static void onEnterRoom() {
    }

    public static void onLogout() {
    }

    public static void onLogoutCancel() {
    }

    public static void trackFollow(int userIdx, int followFlag) {
    }

    public static void trackGiftSent() {
    }

    public static void trackInvite(int inviteType) {
    }

    public static void trackLogin(boolean success, int loginType) {
    }

    public static void trackLoginClick(boolean success, int loginType) {
    }

    public static void trackLoginFailure(int loginType) {
    }

    public static void trackPermissionRequest() {
    }

    public static void trackRecharge() {
    }

    public static void trackSendMessage() {
    }
}
