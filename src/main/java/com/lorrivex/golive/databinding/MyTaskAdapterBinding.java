/*
 * Holds final references to a task row's title and state text views, which a subclass finds and
 * passes to the constructor.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One task.
 */
public abstract class MyTaskAdapterBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored as passed, with state first by field name order.
   */
  protected MyTaskAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvState,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }
}
