/*
 * Routes a URL either to an in-app screen or, for web pages, to a web activity with an encrypted
 * login token attached. URLs starting with starfire are dispatched on their host; any other URL
 * needs a logged-in SubBean, gets token and menuType query parameters, and is then opened in
 * WebGameActivity when buildGameIntent accepts it or in WebViewActivity otherwise.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import app.login.event.AppConfigManager;

import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.activity.WebGameActivity;
import com.lorrivex.golive.module.activity.WebViewActivity;
import com.lorrivex.golive.net.BtBaseUrl;
import com.lorrivex.golive.net.security.Encrypt;
import com.lorrivex.golive.net.security.MD5;

public class UrlRouter {
    public static void openUrl(Context ctx, String url) {
        handleUrl(ctx, url, 0, "");
    }

    public static void handleUrl(Context context, String url, int index, String title) {
        if (url.startsWith("starfire")) {

            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // A URL without a host opens nothing.
            if (host != null) {
                switch (host) {
                case "agreement": {
                    Intent agreementIntent = new Intent(context, WebViewActivity.class);
                    agreementIntent.putExtra("web_type", "web_user_agreement");
                    context.startActivity(agreementIntent);
                    break;
                }
                case "privacy":
                    openPrivacy(context);
                    break;
                case "anchor_agreement":
                    openAgreement(context);
                    break;
                default:
                    // Unknown hosts are handed to the system as an ACTION_VIEW intent on the same
                    // URI.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    break;
                }
            }
        }
        else {
            SubBean subBean = SubBean.get();
            if (subBean == null) {
                return;
            }

            String password = subBean.getPassword();
            // The plain token joins user index, credential, source tag and index with '|'; with
            // login type 0 the credential is the MD5 of the stored password, otherwise the stored
            // value is used as it is.
            String originToken = "useridx="
                    + subBean.getIdx()
                    + "|token="
                    + (subBean.getLoginType() == 0 ? MD5.encrypt(password) : password)
                    + "|from=androidhotad"
                    + "|index="
                    + index;
            // Encrypted with the app default key from AppConfigManager; if encryption returns null
            // the token parameter is left out but the page still opens.
            byte[] encrypted = Encrypt.getInstance().encrypt(AppConfigManager.getInstance().getAppDefultKey().getBytes(), originToken);

            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (encrypted != null) {
                // NO_WRAP keeps the Base64 text on one line, and appendQueryParameter
                // percent-encodes it so '+', '/' and '=' survive in the query.
                builder.appendQueryParameter("token", Base64.encodeToString(encrypted, Base64.NO_WRAP));
            }
            builder.appendQueryParameter("menuType", "0");

            Intent intent = buildGameIntent(builder.toString(), context);
            if (intent == null) {
                WebViewActivity.startWithTitle(context, builder.toString(), title);
            }
            else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * 游戏跳转，全屏,竖屏其他
     */
    public static Intent buildGameIntent(String url, Context context) {
        // Only pages marked isopennew=1 get a game intent; any other URL returns null and
        // handleUrl falls back to WebViewActivity.
        Uri uri = Uri.parse(url);
        // 是否是新打开的web
        if (TextUtils.equals("1", uri.getQueryParameter("isopennew"))) {
            // ishavemenu 为 0 时全屏
            // screenmode 为 2 时方向传 1，否则传 0

            boolean isFull = TextUtils.equals("0", uri.getQueryParameter("ishavemenu"));
            // For example ?isopennew=1&screenmode=2&gameId=abc gives full screen false because
            // ishavemenu is absent, orientation 1, and game id -1 since abc does not parse.
            int orientation = TextUtils.equals("2", uri.getQueryParameter("screenmode")) ? 1 : 0;
            String gameId = uri.getQueryParameter("gameId");
            if (gameId == null) gameId = "-1";
            int gameIdInt;
            try {
                gameIdInt = Integer.parseInt(gameId);
            } catch (NumberFormatException e) {
                gameIdInt = -1;
            }

            Intent intent = new Intent(context, WebGameActivity.class);
            intent.putExtra("web_type", "web_ad");
            intent.putExtra("web_game_id", gameIdInt);
            intent.putExtra("web_url", url);
            intent.putExtra("web_full", isFull);
            intent.putExtra("web_orientation", orientation);
            return intent;
        }

        return null;
    }

    public static void openAgreement(Context context){
        WebViewActivity.start(context, BtBaseUrl.getLives("/Html/LiveAgreeMent.html"));
    }

    public static void openPrivacy(Context context) {
        WebViewActivity.start(context, BtBaseUrl.getLives("/html/privacy_xh.html"));
    }
}
