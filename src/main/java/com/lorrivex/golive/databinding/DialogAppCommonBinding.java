/*
 * Declares the views of a common dialog, namely a content text, cancel and ok texts and a divider,
 * plus a bindable click listener whose setter a subclass implements; the constructor stores the
 * given views in final fields.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAppCommonBinding extends ViewDataBinding {
  /**
   * Set through setClickListener, and may be null because the setter's parameter is nullable.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  /**
   * The parameter order differs from the field order, so subclasses pass tvCancel, tvContent,
   * tvOk and then divider.
   */
  protected DialogAppCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvOk, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.divider = divider;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
