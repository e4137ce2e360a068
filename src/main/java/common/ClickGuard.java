package common;

import android.os.SystemClock;

/**
 * Drops repeated clicks: a click within the interval after the last accepted one is "fast".
 */
public class ClickGuard {

    private static final long DEFAULT_INTERVAL = 800L;

    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
