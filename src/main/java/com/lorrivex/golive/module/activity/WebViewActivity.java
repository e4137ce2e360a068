package com.lorrivex.golive.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrivex.golive.net.BtBaseUrl;

/**
 * A web page in the app: the page at extra "web_url" (a server path such as
 * "/api/Home/privacy" is read from the app server), or the agreement page named by extra
 * "web_type"; the title bar shows extra "web_title", else the page's own title.
 */
public class WebViewActivity extends AppRootActivity {

    public static final String EXTRA_URL = "web_url";
    public static final String EXTRA_TITLE = "web_title";
    public static final String EXTRA_TYPE = "web_type";

    private WebView webView;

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
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    /** The page of a "web_type" that names one of the agreements the app links to. */
    private static String pathOfType(String type) {
        if ("web_user_agreement".equals(type)) {
            return "/Html/Agreement.html";
        } else if ("web_user_privacy".equals(type)) {
            return "/html/privacy_xh.html";
        } else if ("web_anchor_spe".equals(type)) {
            return "/Html/LiveAgreeMent.html";
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    setTitle(view.getTitle());
                }
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            url = pathOfType(getIntent().getStringExtra(EXTRA_TYPE));
        }
        if (url == null) {
            finish();
            return;
        }
        webView.loadUrl(url.startsWith("/") ? BtBaseUrl.getLives(url) : url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
