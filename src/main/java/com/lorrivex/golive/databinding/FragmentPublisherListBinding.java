/*
 * Declares the anchor list page's two views and the bindable empty flag; a subclass supplies the
 * views through the constructor and implements setEmpty.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrivex.golive.module.view.LoadMoreRecyclerView;

/**
 * Anchor list page. The bound flag is true while the list has rows, and shows it.
 */
public abstract class FragmentPublisherListBinding extends ViewDataBinding {

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A plain field that stays false until setEmpty runs; the subclass writes it and getEmpty reads
   * it without a lock.
   */
  @Bindable
  protected boolean empty;

  protected FragmentPublisherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setEmpty(boolean empty);

  public boolean getEmpty() {
    return empty;
  }
}
