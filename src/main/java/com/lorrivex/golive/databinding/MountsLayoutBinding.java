/*
 * Holds the info text view of a mounts layout, handed in by a subclass that finds it.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Children of MountsLayout: the mount text.
 */
public abstract class MountsLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvInfo;

  /**
   * The view is stored as passed.
   */
  protected MountsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
  }
}
