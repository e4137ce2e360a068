/*
 * Exposes the real-name screen's views: the status area, the verified and unverified panels, the
 * verify options and hint, three contact texts and three action buttons, plus one bindable click
 * listener. setClickListener is abstract so the subclass can mark its dirty bit and notify
 * observers when the listener changes. getClickListener returns the listener as last stored, which
 * may be null.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Real-name screen: the state views and the three buttons that report to the click listener.
 */
public abstract class ActivityRealNameBinding extends ViewDataBinding {

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView extraContactText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvQuick;

  @NonNull
  public final View unverifiedView;

  @NonNull
  public final View verifiedView;

  @NonNull
  public final View verifyHintView;

  @NonNull
  public final View verifyOptionsView;

  /**
   * Written only through setClickListener. While it is null, the subclass drops every button
   * click.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The eleven views arrive sorted by name, and the subclass takes each one from its own slot to
   * match this order.
   */
  protected ActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactText,
      TextView extraContactText,
      TextView phoneText,
      View statusView,
      TextView tvComplete,
      TextView tvManual,
      TextView tvQuick,
      View unverifiedView,
      View verifiedView,
      View verifyHintView,
      View verifyOptionsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactText = contactText;
    this.extraContactText = extraContactText;
    this.phoneText = phoneText;
    this.statusView = statusView;
    this.tvComplete = tvComplete;
    this.tvManual = tvManual;
    this.tvQuick = tvQuick;
    this.unverifiedView = unverifiedView;
    this.verifiedView = verifiedView;
    this.verifyHintView = verifyHintView;
    this.verifyOptionsView = verifyOptionsView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
