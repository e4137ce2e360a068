/*
 * Small standalone helpers for text cleanup, disposing RxJava subscriptions, color formatting,
 * phone masking, emptiness checks and merging lists without duplicates.
 */
package app.util;

import android.graphics.Color;
import android.text.TextUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class CommonUtils {
    public static String removeTrailingNewlines(String msg) {
        // Strips one trailing newline per pass until the last character is something else, so
        // "ab\n\n" becomes "ab"; null or empty input comes back unchanged.
        while (!TextUtils.isEmpty(msg) && msg.substring(msg.length() - 1, msg.length()).contains("\n")) {
            msg = msg.substring(0, msg.length() - 1);
        }
        return msg;
    }

    public static void disposeAll(Disposable... disposables) {
        if (disposables == null || disposables.length == 0) {
            return;
        }
        for (Disposable disposable : disposables) {
            // Null entries and already disposed ones are skipped, so the same array can be passed
            // more than once.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /** 将颜色转成不带alpha的hex字符串，如 #0000ff */
    public static String toHexColor(int color) {
        String str = "#000000";
        String hexString = Integer.toHexString(color & 0xFFFFFF);
        // The masked value has at most six hex digits, so the prefix keeps the '#' plus enough
        // zeros to pad to six: 0x0000ff gives "ff", prefix "#0000", result "#0000ff".
        str = str.substring(0, 7 - hexString.length());
        return str + hexString;
    }

    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return null;
        }
        // Masks the four digits after the first three of any 11-digit run: 12345678901 becomes
        // 123****8901, and text without such a run is returned unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static <T> boolean isNotEmpty(List<T> list) {
        return !isEmpty(list);
    }

    public static <T> void addAllUnique(List<T> target, List<T> source) {
        if (target == null || source == null) return;
        for (T item : source) {
            // contains uses equals, so items already in target or repeated within source are added
            // only once, in source order.
            if (!target.contains(item)) {
                target.add(item);
            }
        }
    }

    /** 去掉alpha，返回对应的不透明颜色值 */
    public static int parseHexColor(int color) {
        return Color.parseColor(toHexColor(color));
    }
}
