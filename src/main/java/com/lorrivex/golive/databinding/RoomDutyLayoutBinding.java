/*
 * Exposes a RecyclerView and a plain view of a layout as final public fields, stored once through
 * the constructor; there are no bindable variables.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dialog of the room tasks.
 */
public abstract class RoomDutyLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Typed only as View, so callers get no methods of a more specific layout class.
   */
  @NonNull
  public final View roomNoTaskLayout;

  protected RoomDutyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView,
      View roomNoTaskLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.roomNoTaskLayout = roomNoTaskLayout;
  }
}
