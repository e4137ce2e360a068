/*
 * Holds the page's WebView as a final field, set once by a subclass constructor that also hands
 * the root view and the local field count to ViewDataBinding.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Page of the room's top list: a web view.
 */
public abstract class FragmentRoomSubTopBinding extends ViewDataBinding {

  @NonNull
  public final WebView webView;

  protected FragmentRoomSubTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
