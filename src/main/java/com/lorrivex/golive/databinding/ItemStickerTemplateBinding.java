/*
 * Base binding for a sticker template cell, exposing its single ImageView as a public final field
 * that the subclass constructor fills once.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One sticker template.
 */
public abstract class ItemStickerTemplateBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivSticker;

  protected ItemStickerTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSticker = ivSticker;
  }
}
