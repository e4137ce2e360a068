/*
 * A WebViewClient that reports each started page's menuType query value to the subclass. It sends
 * non-http links to other apps through ACTION_VIEW intents, and for two known schemes falls back
 * to a fixed web page when no app handles them.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页内外链跳转
 */

public abstract class ExternalLinkWebViewClient extends WebViewClient {

    private Context context;

    public ExternalLinkWebViewClient(Context context) {
        this.context = context;
    }


    private void openExternalApp(String linkStr) {
        String marketAddress = "";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Only these two schemes have a fallback address; any other unhandled scheme leaves it
        // empty and the link is dropped.
        if (linkStr.startsWith("weixin://")) {
            marketAddress = "https://weixin.qq.com";
        } else if (linkStr.startsWith("mqqwpa://")) {
            marketAddress = "https://im.qq.com";
        }
        if (TextUtils.isEmpty(marketAddress))
            return;
        intent.setData(Uri.parse(marketAddress));
        context.startActivity(intent);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        String urlKey = "menuType";
        String menuType = "";
        if (CommonUtils.isNotEmpty(url) && Uri.parse(url) != null) {
            try {
                // getQueryParameter throws on opaque URIs such as mailto:, hence the catch. A
                // missing or empty value becomes "0" below.
                menuType = Uri.parse(url).getQueryParameter(urlKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(menuType)) {
            menuType = "0";
        }
        handleMenuType(menuType);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url))
            return super.shouldOverrideUrlLoading(view, url);
        // The "http" prefix also matches https. Anything else is consumed here by returning true,
        // so the WebView never tries to load it.
        if (!url.startsWith("http")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                openExternalApp(url);
            } else {
                context.startActivity(intent);
            }
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public abstract void handleMenuType(String menuType);


}
