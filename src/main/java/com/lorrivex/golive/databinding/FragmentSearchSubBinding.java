/*
 * Declares the search page's views as final fields and a bindable click listener for a subclass to
 * fill in. The subclass constructor hands over each view in the parameter order below,
 * ViewDataBinding keeps the root, and setClickListener is left to the subclass to implement.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.FlowLayout;
import com.lorrivex.golive.module.view.LoadMoreRecyclerView;

/**
 * Search page: the results, the search record, the watch history and the recommended anchors.
 */
public abstract class FragmentSearchSubBinding extends ViewDataBinding {

  /**
   * clHotAnchor, clWatchHistory and clSearchRecord are ConstraintLayout sections, and hiding one
   * also hides every view inside it.
   */
  @NonNull
  public final ConstraintLayout clHotAnchor;

  @NonNull
  public final ConstraintLayout clWatchHistory;

  @NonNull
  public final LoadMoreRecyclerView contentList;

  /**
   * flowSearchRecord is the material library's FlowLayout, which wraps its children onto a new
   * line when a row is full.
   */
  @NonNull
  public final FlowLayout flowSearchRecord;

  /**
   * group is a Barrier, not a Group: it places a guide along the edge of the views it references.
   */
  @NonNull
  public final Barrier group;

  @NonNull
  public final RecyclerView rvHotAnchor;

  @NonNull
  public final ConstraintLayout clSearchRecord;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTitleRecomment;

  @NonNull
  public final TextView tvWatchClear;

  @NonNull
  public final TextView tvWatchHistory;

  /**
   * viewLine, viewLineRecommend and viewWatchHistory are typed as plain View, so only View methods
   * apply to them without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineRecommend;

  @NonNull
  public final View viewWatchHistory;

  @NonNull
  public final RecyclerView rvWatchHistory;

  /**
   * Null until the subclass sets it; getClickListener returns this value as it stands.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Six TextView and three View parameters sit in runs, so a swapped pair still compiles but binds
   * a field to the wrong view.
   */
  protected FragmentSearchSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHotAnchor,
      ConstraintLayout clWatchHistory,
      LoadMoreRecyclerView contentList,
      FlowLayout flowSearchRecord,
      Barrier group,
      RecyclerView rvHotAnchor,
      ConstraintLayout clSearchRecord,
      TextView tvClear,
      TextView tvHistory,
      TextView tvNoResult,
      TextView tvTitleRecomment,
      TextView tvWatchClear,
      TextView tvWatchHistory,
      View viewLine,
      View viewLineRecommend,
      View viewWatchHistory,
      RecyclerView rvWatchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHotAnchor = clHotAnchor;
    this.clWatchHistory = clWatchHistory;
    this.contentList = contentList;
    this.flowSearchRecord = flowSearchRecord;
    this.group = group;
    this.rvHotAnchor = rvHotAnchor;
    this.clSearchRecord = clSearchRecord;
    this.tvClear = tvClear;
    this.tvHistory = tvHistory;
    this.tvNoResult = tvNoResult;
    this.tvTitleRecomment = tvTitleRecomment;
    this.tvWatchClear = tvWatchClear;
    this.tvWatchHistory = tvWatchHistory;
    this.viewLine = viewLine;
    this.viewLineRecommend = viewLineRecommend;
    this.viewWatchHistory = viewWatchHistory;
    this.rvWatchHistory = rvWatchHistory;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
