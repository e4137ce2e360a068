/*
 * Exposes the three views of a backpack gift cell: image, name and count. A subclass fills them
 * once in its constructor, and the class has no bindable variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * One gift of the backpack.
 */
public abstract class ItemBobPackageBinding extends ViewDataBinding {

  @NonNull
  public final BtImage gridItemImg;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  /**
   * Parameter order matches slots 1, 2 and 3 of the Impl's bindings array.
   */
  protected ItemBobPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage gridItemImg,
      TextView tvGiftName,
      TextView tvGiftNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridItemImg = gridItemImg;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
  }
}
