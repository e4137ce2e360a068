/*
 * Holds the home tool bar's search icon and title views; a subclass fills them once from the
 * inflated layout.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Tool bar of the home page.
 */
public abstract class HomeToolbarLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivHomeSearch;

  @NonNull
  public final TextView tvTitle;

  protected HomeToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeSearch,
      TextView tvTitle) {
    // Passes the binding component, root and observable-field count up before the two views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeSearch = ivHomeSearch;
    this.tvTitle = tvTitle;
  }
}
