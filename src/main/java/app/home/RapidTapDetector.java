/*
 * Opens the debug screen after ten taps within 3000 ms. Each call shifts the ten stored tap times
 * left by one and writes the current uptime last. When the oldest stored tap is no more than 3000
 * ms old, the history resets, and AppDebugActivity starts only if from is 1.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.lorrivex.golive.module.apptester.AppDebugActivity;

/**
 * 在 3 秒内快速点击以 打开调试页面
 */
public class RapidTapDetector {
    private static long[] times = new long[10];

    private static void goAppDebugActivity(Context activity) {
        Intent tester = new Intent(activity, AppDebugActivity.class);
        activity.startActivity(tester);
    }

    public static void testDebug(Context context, int from) {
        System.arraycopy(times, 1, times, 0, times.length - 1);
        times[times.length - 1] = SystemClock.uptimeMillis();
        if (times[0] >= SystemClock.uptimeMillis() - 3000) {
            times = new long[10];
            if (from == 1) {
                goAppDebugActivity(context);
            }
        }
    }
}
