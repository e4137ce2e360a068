/*
 * Abstract binding exposing a RecyclerView and two TextViews, which ViewBobViewPanelBindingImpl
 * finds and passes in once. It declares no bindable variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gift panel of the chat page: the balance, the charge button and the gifts.
 */
public abstract class ViewBobViewPanelBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerViewBob;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvCoin;

  protected ViewBobViewPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewBob,
      TextView tvCharge,
      TextView tvCoin) {
    // The subclass passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewBob = recyclerViewBob;
    this.tvCharge = tvCharge;
    this.tvCoin = tvCoin;
  }
}
