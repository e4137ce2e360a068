/*
 * Exposes the recharge screen's views: three TextViews, the RecyclerView and a plain View used as
 * the sub button. All are final and set once from the views the implementing binding finds. The
 * order of the constructor's parameters, not the layout order, fixes which array slot the
 * implementation must pass for each view.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recharge screen: the coin balance, the list of recharge items and the pay buttons.
 */
public abstract class ActivityGoogleChargeBinding extends ViewDataBinding {

  @NonNull
  public final TextView coinNumText;

  @NonNull
  public final TextView h5PageText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View subButton;

  protected ActivityGoogleChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coinNumText,
      TextView h5PageText,
      TextView okText,
      RecyclerView recyclerView,
      View subButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinNumText = coinNumText;
    this.h5PageText = h5PageText;
    this.okText = okText;
    this.recyclerView = recyclerView;
    this.subButton = subButton;
  }
}
