/*
 * Abstract binding for four views of a layout plus one bindable click listener. The views are
 * fixed at construction; the listener is read by getClickListener and written only through the
 * subclass's setClickListener.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog offering an update.
 */
public abstract class UpdateDfBinding extends ViewDataBinding {

  @NonNull
  public final TextView btUpdate;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final View noUpdateView;

  @NonNull
  public final TextView tvNoUpdate;

  /**
   * UpdateDfBindingImpl.onClick reads this at click time. While it is null, clicks do nothing.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected UpdateDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btUpdate,
      TextView infoView,
      View noUpdateView,
      TextView tvNoUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpdate = btUpdate;
    this.infoView = infoView;
    this.noUpdateView = noUpdateView;
    this.tvNoUpdate = tvNoUpdate;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
