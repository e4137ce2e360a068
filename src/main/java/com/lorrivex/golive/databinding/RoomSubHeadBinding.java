/*
 * Exposes three image views of a layout as final public fields: a BtCircleImage, a BtImage and an
 * ImageView. The constructor sets them once, and there are no bindable variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;

/**
 * One head of the room's top users.
 */
public abstract class RoomSubHeadBinding extends ViewDataBinding {

  @NonNull
  public final BtCircleImage avatarImage;

  @NonNull
  public final BtImage bgImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Each argument is stored as passed, without checks.
   */
  protected RoomSubHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtCircleImage avatarImage,
      BtImage bgImage,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bgImage = bgImage;
    this.iconImage = iconImage;
  }
}
