/*
 * Abstract binding for an alert dialog layout with a header view, a footer view, a message text,
 * cancel and confirm texts, and one bindable click listener. The subclass supplies the views
 * through the constructor and implements setClickListener. No getter is declared, so the listener
 * can only be read through the protected field.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AlertDfBinding extends ViewDataBinding {

  @NonNull
  public final View headerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View footerView;

  @Bindable
  protected View.OnClickListener clickListener;

  protected AlertDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           View headerView, TextView tvCancel, TextView messageText,
                           TextView confirmText, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.tvCancel = tvCancel;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.footerView = footerView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
