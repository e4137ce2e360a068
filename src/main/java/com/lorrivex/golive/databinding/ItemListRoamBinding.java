/*
 * Base binding for a roam list row, exposing its two TextViews as public final fields that the
 * generated subclass fills once at construction.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One country of the country code list.
 */
public abstract class ItemListRoamBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvGlobalName;

  @NonNull
  public final TextView tvGlobalNum;

  protected ItemListRoamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGlobalName,
      TextView tvGlobalNum) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ItemListRoamBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGlobalName = tvGlobalName;
    this.tvGlobalNum = tvGlobalNum;
  }
}
