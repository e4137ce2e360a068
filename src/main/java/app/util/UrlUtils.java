package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebSettings;

/**
 * Helpers for the app's web views.
 */
public class UrlUtils {

    /**
     * A link without a scheme is opened over https.
     */
    public static String buildUrl(String url) {
        if (url == null || Uri.parse(url).getScheme() != null) {
            return url;
        }
        return "https://" + url;
    }

    /**
     * The web view's own user agent followed by "packageName/versionName", so the pages can tell
     * that they run inside the app.
     */
    public static String getUserAgent(Context context, WebSettings settings) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return settings.getUserAgentString() + " " + context.getPackageName() + "/" + version;
    }
}
