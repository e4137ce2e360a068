/*
 * Holds typed references to the room page's twenty-six views plus one bindable click listener. A
 * subclass supplies the views through the protected constructor and implements setClick. getClick
 * returns the clickListener field, so the accessor pair does not share the field's name.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorrivex.golive.module.view.BlockConstraintLayout;
import com.lorrivex.golive.module.view.CountAnimatorView;
import com.lorrivex.golive.module.view.HorizontalSlideLayout;
import com.lorrivex.golive.module.view.InviteView;
import com.lorrivex.golive.module.view.PublisherRecyclerView;

/**
 * Room page over the video: the anchor list that slides in, the live time, the recommendations
 * and the gift box stub.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {

  /**
   * The parameter list starts with this list and does not follow the field names in any fixed way,
   * so subclasses must pass views in exactly the declared order.
   */
  @NonNull
  public final PublisherRecyclerView rvPublisherList;

  @NonNull
  public final CountAnimatorView countView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivPublisherArrow;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutLiveTime;

  /**
   * Typed as BlockConstraintLayout from this app's view module, unlike the other ConstraintLayout
   * fields.
   */
  @NonNull
  public final BlockConstraintLayout layoutNext;

  @NonNull
  public final ConstraintLayout layoutRecommends;

  @NonNull
  public final ConstraintLayout llAnchorList;

  @NonNull
  public final ConstraintLayout llAnchorListChild;

  @NonNull
  public final LinearLayout llTopWater;

  /**
   * A HorizontalSlideLayout from this app's view module.
   */
  @NonNull
  public final HorizontalSlideLayout slideLayout;

  /**
   * The same PublisherRecyclerView type as rvPublisherList, so code written against that type
   * works on either list.
   */
  @NonNull
  public final PublisherRecyclerView rvRecommends;

  @NonNull
  public final FrameLayout topLayerLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRecommendsTitle;

  /**
   * Wraps a ViewStub: the stubbed layout is inflated only on demand, and getBinding on the proxy
   * stays null until then.
   */
  @NonNull
  public final ViewStubProxy stubBob;

  /**
   * btnRefresh and layoutEntry are typed as plain View, so only View methods apply to them.
   */
  @NonNull
  public final View btnRefresh;

  @NonNull
  public final InviteView inviteView;

  @NonNull
  public final View layoutEntry;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * _localFieldCount is how many observable fields the binding tracks; each view is stored exactly
   * as passed.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PublisherRecyclerView rvPublisherList,
      CountAnimatorView countView,
      ImageView ivEmpty,
      ImageView ivPublisherArrow,
      ImageView ivTime,
      ConstraintLayout layoutEmpty,
      ConstraintLayout layoutLiveTime,
      BlockConstraintLayout layoutNext,
      ConstraintLayout layoutRecommends,
      ConstraintLayout llAnchorList,
      ConstraintLayout llAnchorListChild,
      LinearLayout llTopWater,
      HorizontalSlideLayout slideLayout,
      PublisherRecyclerView rvRecommends,
      FrameLayout topLayerLayout,
      TextView tvDate,
      TextView tvEmpty,
      TextView tvFamilyName,
      TextView tvIdx,
      TextView tvLiveTime,
      TextView tvNext,
      TextView tvRecommendsTitle,
      ViewStubProxy stubBob,
      View btnRefresh,
      InviteView inviteView,
      View layoutEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPublisherList = rvPublisherList;
    this.countView = countView;
    this.ivEmpty = ivEmpty;
    this.ivPublisherArrow = ivPublisherArrow;
    this.ivTime = ivTime;
    this.layoutEmpty = layoutEmpty;
    this.layoutLiveTime = layoutLiveTime;
    this.layoutNext = layoutNext;
    this.layoutRecommends = layoutRecommends;
    this.llAnchorList = llAnchorList;
    this.llAnchorListChild = llAnchorListChild;
    this.llTopWater = llTopWater;
    this.slideLayout = slideLayout;
    this.rvRecommends = rvRecommends;
    this.topLayerLayout = topLayerLayout;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvFamilyName = tvFamilyName;
    this.tvIdx = tvIdx;
    this.tvLiveTime = tvLiveTime;
    this.tvNext = tvNext;
    this.tvRecommendsTitle = tvRecommendsTitle;
    this.stubBob = stubBob;
    this.btnRefresh = btnRefresh;
    this.inviteView = inviteView;
    this.layoutEntry = layoutEntry;
  }

  /**
   * Abstract, so the subclass decides how the listener is stored and when the views are rebound.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return clickListener;
  }
}
