/*
 * Holds the subscription screen's submit TextView and a bindable click listener; the
 * implementation decides when a newly set listener reaches the views.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Subscription screen whose submit button reports to the bound click listener.
 */
public abstract class ActivityGoogleSubBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvSubmit;

  /**
   * Protected so the implementing binding can write it in setClickListener and read it when a
   * click arrives. getClickListener returns the last value set, which is null until then.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected ActivityGoogleSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubmit = tvSubmit;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
