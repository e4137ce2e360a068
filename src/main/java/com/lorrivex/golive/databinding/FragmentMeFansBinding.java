/*
 * Abstract binding base holding an empty-state LinearLayout, a LoadMoreRecyclerView and a
 * SimpleSwipeRefreshLayout, plus a bindable hidden flag. FragmentMeFansBindingImpl supplies the
 * views through the constructor and implements setHidden.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.module.view.LoadMoreRecyclerView;
import com.lorrivex.golive.module.view.SimpleSwipeRefreshLayout;

public abstract class FragmentMeFansBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SimpleSwipeRefreshLayout refreshLayout;

  // variables
  @Bindable
  protected boolean hidden;

  protected FragmentMeFansBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout layoutEmpty
      , LoadMoreRecyclerView recyclerView
      , SimpleSwipeRefreshLayout refreshLayout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
  /**
   * The implementation stores the flag and rebinds; true shows the list and hides the empty
   * layout, false does the reverse.
   */
  public abstract void setHidden(boolean hidden);

}
