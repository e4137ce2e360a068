/*
 * Abstract binding that exposes one RecyclerView and declares no variables or other views. The
 * constructor keeps the view supplied by the subclass in a final field.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recharge dialog in the room: the list of recharge items.
 */
public abstract class DialogRoomRechargeBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected DialogRoomRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
