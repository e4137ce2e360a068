/*
 * Abstract binding for three TextViews of a layout plus one bindable click listener. The listener
 * is kept in clickListener, read by getClickListener and changed only through the subclass's
 * setClickListener.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog with the user agreement.
 */
public abstract class UserAgreementDfBinding extends ViewDataBinding {

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNoAgree;

  /**
   * UserAgreementDfBindingImpl.onClick reads this on each click. While it is null, a click has no
   * effect.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected UserAgreementDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText,
      TextView tvAgree,
      TextView tvNoAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.tvAgree = tvAgree;
    this.tvNoAgree = tvNoAgree;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
