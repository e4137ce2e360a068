/*
 * Holds typed references to the followed-anchors page's five views plus one bindable boolean. A
 * subclass passes the views in and implements setShowRecommends. isShowRecommends returns the
 * stored value, which is false until set.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Followed anchors page. The recommendations show while the bound flag is true.
 */
public abstract class FragmentFollowAnchorBinding extends ViewDataBinding {

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvFollowAnchors;

  @NonNull
  public final RecyclerView rvRecommends;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A primitive, so it starts false and can never hold null.
   */
  @Bindable
  protected boolean showRecommends;

  /**
   * Views are stored in the order given, so the subclass must match that order.
   */
  protected FragmentFollowAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput,
      RelativeLayout rlToolbar,
      RecyclerView rvFollowAnchors,
      RecyclerView rvRecommends,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.rlToolbar = rlToolbar;
    this.rvFollowAnchors = rvFollowAnchors;
    this.rvRecommends = rvRecommends;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setShowRecommends(boolean showRecommends);

  public boolean isShowRecommends() {
    return showRecommends;
  }
}
