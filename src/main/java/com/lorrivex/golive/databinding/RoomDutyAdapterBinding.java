/*
 * Exposes the content, state and title text views of a layout as final public fields, which a
 * subclass sets once through the constructor; nothing here is bindable.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One room task.
 */
public abstract class RoomDutyAdapterBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored unchecked.
   */
  protected RoomDutyAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      TextView tvState,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }
}
