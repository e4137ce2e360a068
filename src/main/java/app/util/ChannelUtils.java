/*
 * Provides the distribution channel name, kept in a static field after its first computation,
 * along with the package name used as bundle id and a numeric code derived from the channel.
 */
package app.util;

import android.text.TextUtils;

import com.lorrivex.golive.root.app.App;

public class ChannelUtils {
    private static String channel;

    public static String getChannel() {
        if (channel == null) {
            String channel = "googlestar";
            if (TextUtils.isEmpty(channel)) {
                channel = "alpha";
            }
            ChannelUtils.channel = channel;
        }
        return channel;
    }

    /**
     * The app's package name, which the update check sends as the bundle id.
     */
    public static String getBundleId() {
        return App.getInstance().getPackageName();
    }

    public static int getChannelCode() {
        int code;
        String channel = getChannel();
        // Only fmstar maps to 15; googlestar and every other name fall to 12.
        switch (channel) {
        case "fmstar":
            code = 15;
            break;
        case "googlestar":
            code = 12;
            break;
        default:
            code = 12;
        }
        return code;
    }

    public static boolean isChannelIn(String... channels) {
        // Having no channels to compare against counts as no match; otherwise the cached channel
        // is compared with each argument by equals.
        if (channels == null || channels.length == 0) return false;
        String channel = getChannel();
        for (String s : channels) {
            if (channel.equals(s)) {
                return true;
            }
        }
        return false;
    }
}
