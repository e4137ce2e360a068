/*
 * Abstract binding for a recommended room-publisher item that exposes an avatar image and two text
 * views, all supplied by the subclass constructor. It declares no bindable variables, so
 * subclasses only hold views.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtCircleImage;

public abstract class AdapterRecommendsRoomPublisherBinding extends ViewDataBinding {

  @NonNull
  public final BtCircleImage ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  protected AdapterRecommendsRoomPublisherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BtCircleImage ivHead, TextView tvName, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }
}
