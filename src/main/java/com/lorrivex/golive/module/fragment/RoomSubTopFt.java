/*
 * Shows a web page from the URL passed to newInstance in a WebView with JavaScript enabled. A
 * JsInjection object is exposed to page scripts under the name "android". The URL is read in
 * onCreate, and the page is set up and loaded in onViewCreated.
 */
package com.lorrivex.golive.module.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lorrivex.golive.R;
import com.lorrivex.golive.databinding.FragmentRoomSubTopBinding;
import com.lorrivex.golive.module.js.JsInjection;

import app.util.UrlUtils;

public class RoomSubTopFt extends BaseFragmentBtt {
    private FragmentRoomSubTopBinding binding;

    private JsInjection jsInjection;     //js与java互相调用的桥梁
    private String url;

    public static RoomSubTopFt newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url",url);
        RoomSubTopFt fragment = new RoomSubTopFt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was made without
        // arguments, so newInstance is the expected way to create it.
        Bundle args = requireArguments();
        url = args.getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_sub_top, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = binding.webView;
        // 允许js与android交互，"android"为js调用安卓方法时使用的对象名
        jsInjection = new JsInjection(getActivity());
        // Page JavaScript can reach this object's exposed methods as the global "android".
        webView.addJavascriptInterface(jsInjection, "android");

        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Tells the WebView not to use its cache and to load from the network each time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the WebView decide which insecure subresources to load on a secure page; the
            // setting exists only from Lollipop onwards.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The user agent is built from the current WebSettings and then set back onto them.
        String userAgent = UrlUtils.getUserAgent(getContext(), webSettings);
        webSettings.setUserAgentString(userAgent);
        // A default WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // 加载页面
        webView.loadUrl(url);
    }
}
