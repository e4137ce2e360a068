/*
 * Exposes the family detail layout's views as public final fields: two name texts, a BtImage
 * picture, a check icon, a protocol text and two action texts, plus one bindable clickListener.
 * The subclass locates the views and implements setClickListener; getClickListener returns
 * whatever was last stored, null included.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * Family detail screen with its join and protocol buttons.
 */
public abstract class FamilyDetailActivityBinding extends ViewDataBinding {

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final BtImage bigPic;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvPortocol;

  /**
   * Set through setClickListener in the subclass so the binding is marked dirty; nothing else here
   * writes it.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected FamilyDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView anchorName,
      BtImage bigPic,
      TextView familyName,
      ImageView ivCheck,
      TextView protocolText,
      TextView tvJoin,
      TextView tvPortocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorName = anchorName;
    this.bigPic = bigPic;
    this.familyName = familyName;
    this.ivCheck = ivCheck;
    this.protocolText = protocolText;
    this.tvJoin = tvJoin;
    this.tvPortocol = tvPortocol;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
