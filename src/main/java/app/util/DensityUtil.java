/*
 * Converts between dp and pixels using the system-wide display density, and reads screen and
 * status bar sizes. It also wraps a few single-call device queries. Every method is static and
 * keeps no state. The dp helpers read Resources.getSystem, so they need no Context.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes, dp/px conversion and a few device helpers.
 */
public class DensityUtil {

    /**
     * The system resources' metrics, shared by both dp conversions; unlike getScreenWidth, they
     * ignore the caller's context.
     */
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, cast to 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int pxToDp(int px) {
        // The same rounding in the other direction: 28 px at density 2.75 is 10.18 + 0.5, cast to
        // 10 dp.
        return (int) (px / metrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, so the height falls back to
        // 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isExternalStorageAvailable() {
        // Only the fully mounted state counts; MEDIA_MOUNTED_READ_ONLY gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Puts the text on the clipboard as plain text; false when there is no clipboard.
     */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * The live pusher needs Android 5.0 (API 21) or newer.
     */
    public static boolean hasSdkError() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
