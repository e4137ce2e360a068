/*
 * Base binding for an anchor cell, exposing a BtImage avatar and a gender ImageView as public
 * final fields that the subclass constructor fills once.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * One anchor of the online anchor row.
 */
public abstract class ItemVideoAnchorViewBinding extends ViewDataBinding {

  /**
   * avatar is typed BtImage, so the subclass casts slot 1 to that class.
   */
  @NonNull
  public final BtImage avatar;

  @NonNull
  public final ImageView genderIcon;

  protected ItemVideoAnchorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage avatar,
      ImageView genderIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.genderIcon = genderIcon;
  }
}
