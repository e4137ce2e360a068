/*
 * Abstract binding that exposes a single WebView, set once by WebViewDfBindingImpl. It has no
 * bindable variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog showing a web page.
 */
public abstract class WebViewDfBinding extends ViewDataBinding {

  @NonNull
  public final WebView webView;

  protected WebViewDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
