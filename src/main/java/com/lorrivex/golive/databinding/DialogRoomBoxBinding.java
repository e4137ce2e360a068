/*
 * Abstract binding that exposes eight views of a box dialog: an anchor avatar, a box image, a
 * close button, two container views, and three text views for the title, price and gift count. The
 * constructor stores each view in a public final field. The parameter order is alphabetical by
 * field name, and the subclass must supply the views in exactly that order.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtCircleImage;

/**
 * Dialog of a gift box in the room.
 */
public abstract class DialogRoomBoxBinding extends ViewDataBinding {

  @NonNull
  public final BtCircleImage ivAnchorHead;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View layoutCard;

  @NonNull
  public final View layoutOk;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  protected DialogRoomBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtCircleImage ivAnchorHead,
      ImageView ivBox,
      ImageView ivClose,
      View layoutCard,
      View layoutOk,
      TextView tvGiftNum,
      TextView tvPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnchorHead = ivAnchorHead;
    this.ivBox = ivBox;
    this.ivClose = ivClose;
    this.layoutCard = layoutCard;
    this.layoutOk = layoutOk;
    this.tvGiftNum = tvGiftNum;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }
}
