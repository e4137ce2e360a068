/*
 * Exposes the five views of a gift grid cell: image, price, name, count and a selection view. A
 * subclass fills them once in its constructor, and the class declares no bindable variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * One gift in the gift grid.
 */
public abstract class ItemBobBinding extends ViewDataBinding {

  @NonNull
  public final BtImage gridItemImg;

  @NonNull
  public final TextView gridItemPrice;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  /**
   * A plain View typed field, taken by the Impl from slot 5.
   */
  @NonNull
  public final View viewSelect;

  /**
   * Parameters are alphabetical, which is why the Impl passes slots 1, 3, 2, 4, 5 in that order.
   */
  protected ItemBobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage gridItemImg,
      TextView gridItemPrice,
      TextView tvGiftName,
      TextView tvGiftNum,
      View viewSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridItemImg = gridItemImg;
    this.gridItemPrice = gridItemPrice;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.viewSelect = viewSelect;
  }
}
