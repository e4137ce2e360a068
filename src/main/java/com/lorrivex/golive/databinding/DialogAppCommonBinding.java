package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Two-button dialog binding with a title, confirm and cancel texts and a divider, plus one click
 * listener variable.
 */
public abstract class DialogAppCommonBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  /**
   * The parameter order differs from the field order, so subclasses pass titleText, confirmText,
   * cancelText and then divider.
   */
  protected DialogAppCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView confirmText, TextView cancelText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.divider = divider;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
