/*
 * Holds the single RecyclerView of the blacklist page; with no bindable variables, the binding
 * only gives typed access to that list.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Blacklist page.
 */
public abstract class MeBlackFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView mRecyclerView;

  protected MeBlackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
  }
}
