/*
 * Exposes the five views of a gift entry in the chat gift panel: content row, icon, coin, name and
 * send views. A subclass fills them once in its constructor, and the class declares no bindable
 * variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * One gift of the chat gift panel.
 */
public abstract class ItemBobViewPanelBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final BtImage sivIcon;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  /**
   * Alphabetical parameters mean the Impl passes slots 1, 2, 4, 3, 5 in that order.
   */
  protected ItemBobViewPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemContent,
      BtImage sivIcon,
      TextView tvCoin,
      TextView tvName,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemContent = llItemContent;
    this.sivIcon = sivIcon;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
    this.tvSend = tvSend;
  }
}
