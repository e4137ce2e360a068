/*
 * Resolves one URL from the intent and loads it in a WebView that fills the screen, with
 * JavaScript and DOM storage on. A non-empty web_url wins. Only when it is empty is web_type
 * mapped through pathOfType, and when neither gives a URL the screen finishes at once. Paths
 * beginning with a slash are joined to the server base by BtBaseUrl.getLives, while full URLs load
 * as they are. The back key walks the page history before leaving, and the WebView is destroyed
 * with the activity.
 */
package com.lorrivex.golive.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrivex.golive.bean.HttpConfigId;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.net.BtBaseUrl;

import app.login.event.AppConfigManager;
import rxhttp.wrapper.param.Param;

/**
 * A web page in the app: the page at extra "web_url" (a server path such as
 * "/api/Home/privacy" is read from the app server), or the page named by extra "web_type"; the
 * title bar shows extra "web_title", else the page's own title.
 */
public class WebViewActivity extends AppRootActivity {

    public static final String EXTRA_URL = "web_url";
    public static final String EXTRA_TITLE = "web_title";
    public static final String EXTRA_TYPE = "web_type";

    private WebView webView;

    /**
     * start, startWithUrl and startWithTitle all end in startWithUrlAndTitle. The first two pass
     * no title, so the bar later shows the page's own title.
     */
    public static void start(Context context, String url) {
        startWithUrlAndTitle(context, url, null);
    }

    public static void startWithUrl(Context context, String url) {
        startWithUrlAndTitle(context, url, null);
    }

    public static void startWithTitle(Context context, String url, String title) {
        startWithUrlAndTitle(context, url, title);
    }

    public static void startWithUrlAndTitle(Context context, String url, String title) {
        // A null context or an empty url starts nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // A null title is stored as well. onCreate then reads null and leaves the title to
        // onPageFinished.
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * The page of a "web_type": one of the agreements the app links to, the help centre that the
     * app configuration names, or one of the app's own pages, which get the user and the web token.
     */
    private static String pathOfType(String type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case "web_user_agreement":
                return "/Html/Agreement.html";
            case "web_user_privacy":
                return "/html/privacy_xh.html";
            case "web_anchor_spe":
                return "/Html/LiveAgreeMent.html";
            case "web_help":
                // The configured value is returned as it is. A slash path is joined to the server
                // base in onCreate, and an empty one makes the screen finish.
                return AppConfigManager.getInstance().getConfigData(HttpConfigId.APP_HELP_CENTER);
            case "web_my_package":
                return userPage("/H5/MyPackage");
            case "web_live_room_manage":
                return userPage("/H5/LiveRoomManage");
            case "web_level":
                return userPage("/H5/Level");
            case "web_mount":
                return userPage("/H5/Mount");
            case "home_top_h5":
                return userPage("/H5/Ranking/Top");
            case "web_family_index":
                return userPage("/H5/Family/Index");
            case "web_pay":
                return userPage("/H5/Pay");
            default:
                return null;
        }
    }

    private static String userPage(String path) {
        // getUrl gives the path with useridx and token appended as query parameters. Since the
        // path starts with a slash, onCreate still adds the server base.
        return Param.get(path).add("useridx", SubBean.get().getIdx()).add("token", SubBean.get().getWebToken()).getUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Final so the WebViewClient below can read it. A non-empty title keeps onPageFinished
        // from replacing it.
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page load, pages reached through links included, so without a
                // set title the bar follows the current page.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    setTitle(view.getTitle());
                }
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            // Only reached when web_url is absent or empty; an unknown or missing type gives null.
            url = pathOfType(getIntent().getStringExtra(EXTRA_TYPE));
        }
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.loadUrl(url.startsWith("/") ? BtBaseUrl.getLives(url) : url);
    }

    @Override
    public void onBackPressed() {
        // canGoBack is false on the first page, so back then closes the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity's own teardown, so the page does not keep
        // running after the screen is gone.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
