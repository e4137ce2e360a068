/*
 * Abstract binding for a layout whose only exposed view is a FaceBeautyControlView. The
 * implementing subclass finds that view in the inflated tree and hands it to the constructor,
 * which keeps it in a final field.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.lib_nama.view.FaceBeautyControlView;

/**
 * Dialog holding the face-beauty control panel.
 */
public abstract class DialogFaceBeautyBinding extends ViewDataBinding {

  @NonNull
  public final FaceBeautyControlView faceBeautyView;

  protected DialogFaceBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FaceBeautyControlView faceBeautyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceBeautyView = faceBeautyView;
  }
}
