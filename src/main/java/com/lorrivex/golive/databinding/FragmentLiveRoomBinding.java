/*
 * Declares a layout binding that exposes two frame layouts as final fields set once in the
 * constructor, with no bindable variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLiveRoomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainEndContainer;

  @NonNull
  public final FrameLayout videoLiveContainer;

  protected FragmentLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainEndContainer, FrameLayout videoLiveContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainEndContainer = mainEndContainer;
    this.videoLiveContainer = videoLiveContainer;
  }
}
