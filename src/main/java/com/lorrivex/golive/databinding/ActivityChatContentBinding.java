package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Screen of one chat: a container that ChatDetailActivity fills with the chat fragment.
 */
public abstract class ActivityChatContentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout framelayout;

  protected ActivityChatContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout framelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framelayout = framelayout;
  }
}
