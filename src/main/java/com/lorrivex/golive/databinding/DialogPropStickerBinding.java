/*
 * Abstract binding for a layout whose one exposed view is a PropControlView. The constructor keeps
 * the view that the implementing subclass extracts from the inflated tree in a final field.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.module.view.PropControlView;

/**
 * Dialog holding the prop sticker panel.
 */
public abstract class DialogPropStickerBinding extends ViewDataBinding {

  @NonNull
  public final PropControlView propControlView;

  protected DialogPropStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PropControlView propControlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propControlView = propControlView;
  }
}
