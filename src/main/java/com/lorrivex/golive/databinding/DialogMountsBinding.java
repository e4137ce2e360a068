/*
 * Abstract binding that exposes a close ImageView and an SVGAImageView from the SVGA player
 * library. The constructor only stores the two views that the subclass pulls out of the inflated
 * layout.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Dialog previewing a mount animation.
 */
public abstract class DialogMountsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SVGAImageView ivMounts;

  protected DialogMountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      SVGAImageView ivMounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivMounts = ivMounts;
  }
}
