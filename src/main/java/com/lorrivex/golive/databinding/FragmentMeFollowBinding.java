/*
 * Abstract binding base holding six views, a LinearLayout, a LoadMoreRecyclerView, a
 * RelativeLayout, a SimpleSwipeRefreshLayout, an ImageView and a TextInputEditText, plus a
 * bindable hidden flag. A subclass supplies the views through the constructor and implements
 * setHidden to decide how the flag affects them.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lorrivex.golive.module.view.LoadMoreRecyclerView;
import com.lorrivex.golive.module.view.SimpleSwipeRefreshLayout;

public abstract class FragmentMeFollowBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final SimpleSwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextInputEditText etSearch;

  // variables
  @Bindable
  protected boolean hidden;

  /**
   * Each argument is stored in declaration order; the caller must pass the views from the matching
   * binding slots, since a swap between views of the same type would still compile.
   */
  protected FragmentMeFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout layoutRoot
      , LoadMoreRecyclerView recyclerView
      , RelativeLayout layoutSearch
      , SimpleSwipeRefreshLayout refreshLayout
      , ImageView ivClear
      , TextInputEditText etSearch
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.layoutSearch = layoutSearch;
    this.refreshLayout = refreshLayout;
    this.ivClear = ivClear;
    this.etSearch = etSearch;
  }
  /**
   * Abstract: the base class only declares the hidden field, and the subclass decides which views
   * it updates and how.
   */
  public abstract void setHidden(boolean hidden);

}
