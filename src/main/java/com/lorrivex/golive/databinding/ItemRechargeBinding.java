/*
 * Base binding for a recharge row, exposing two TextViews and its root LinearLayout as public
 * final fields that the subclass fills once at construction.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One recharge item.
 */
public abstract class ItemRechargeBinding extends ViewDataBinding {

  @NonNull
  public final TextView btRecharge;

  /**
   * rootLayout is the root view of the layout itself, slot 0 of the mapped array, so the subclass
   * keeps no separate root field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCoinMoney;

  protected ItemRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btRecharge,
      LinearLayout rootLayout,
      TextView tvCoinMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRecharge = btRecharge;
    this.rootLayout = rootLayout;
    this.tvCoinMoney = tvCoinMoney;
  }
}
