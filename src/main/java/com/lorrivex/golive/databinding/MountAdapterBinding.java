/*
 * Holds final references to a mount row's image and name views, which a subclass finds and passes
 * to the constructor.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

/**
 * One mount.
 */
public abstract class MountAdapterBinding extends ViewDataBinding {

  @NonNull
  public final BtImage ivMount;

  @NonNull
  public final TextView tvName;

  /**
   * Both views are stored as passed; the superclass keeps the root.
   */
  protected MountAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage ivMount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMount = ivMount;
    this.tvName = tvName;
  }
}
