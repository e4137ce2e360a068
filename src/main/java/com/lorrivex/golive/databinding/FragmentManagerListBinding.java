/*
 * Declares a layout binding that exposes an empty layout, a load-more recycler view and a refresh
 * layout as final fields, each set once in the constructor. It also holds a bindable loading flag.
 * This is a primitive boolean that starts false, read through isLoading, with its setter left to a
 * subclass.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.module.view.EmptyLayout;
import com.lorrivex.golive.module.view.LoadMoreRecyclerView;
import com.lorrivex.golive.module.view.PPRefreshLayout;

public abstract class FragmentManagerListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final PPRefreshLayout refreshLayout;

  @Bindable
  protected boolean loading;

  protected FragmentManagerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, LoadMoreRecyclerView recyclerView, PPRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract, so storing the flag and any rebind that follows from it are the subclass's job.
   */
  public abstract void setLoading(boolean loading);

  public boolean isLoading() {
    return loading;
  }
}
