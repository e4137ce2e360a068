/*
 * Gives typed access to every view of the user page layout, including the head as a nested
 * AnchorDetailHeadLayoutBinding, and holds one bindable click listener. A subclass implements
 * setClick, and getClick only reads mClickListener, so the two meet only through that field. The
 * constructor takes each view in a fixed order and stores it without checks.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bt.baseui.view.BtStickyLayout;
import com.lorrivex.golive.module.view.OnlineAnchorLayout;

/**
 * User page: the head, the top fans, the profile rows and the bottom actions. The click listener
 * is handed on to the head.
 */
public abstract class ActivitySubCenterBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * This is a binding, not a view, so the head's views are reached through it, for example
   * header.tvName. It also keeps its own click listener field, separate from mClickListener.
   */
  @NonNull
  public final AnchorDetailHeadLayoutBinding header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFansArrow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * OnlineAnchorLayout is a custom view of this app, and this class only keeps the reference
   * without filling anything in.
   */
  @NonNull
  public final OnlineAnchorLayout topUsers;

  /**
   * The scroll view, the sticky layout and the refresh layout are separate fields, so code can
   * reach each container directly without looking it up.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BtStickyLayout stickyLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvChat;

  /**
   * Profile rows come as value and label pairs, such as tvConsume with tvConsumeLabel or tvFamily
   * with tvFamilyLabel. Because each label is its own view, a value can be set or hidden without
   * touching its label.
   */
  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvConsumeLabel;

  @NonNull
  public final TextView tvCopyIdx;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvFamilyLabel;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIdInfo;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tvIdxLabel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvNiceLabel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvSexLabel;

  @NonNull
  public final TextView tvTopFans;

  @NonNull
  public final TextView tvTopFansLabel;

  /**
   * The divider and style fields are typed as plain View, so only generic properties such as
   * visibility or background are reachable without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerFollow;

  @NonNull
  public final View viewIdDivider;

  @NonNull
  public final View viewInfoDivider;

  @NonNull
  public final View viewStyle;

  @NonNull
  public final View viewStyleId;

  @NonNull
  public final View viewStylePerson;

  /**
   * Null until a listener is stored, and nothing in this class sets it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each parameter is stored into the field of the same name, so callers must pass the views in
   * exactly this order. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected ActivitySubCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleBar,
      AnchorDetailHeadLayoutBinding header,
      ImageView ivBack,
      ImageView ivFansArrow,
      ImageView ivMore,
      ConstraintLayout bottomBar,
      OnlineAnchorLayout topUsers,
      NestedScrollView scrollView,
      BtStickyLayout stickyLayout,
      SwipeRefreshLayout refreshLayout,
      TextView tvChat,
      TextView tvConsume,
      TextView tvConsumeLabel,
      TextView tvCopyIdx,
      TextView tvFamily,
      TextView tvFamilyLabel,
      TextView tvFollow,
      TextView tvIdInfo,
      TextView tvIdx,
      TextView tvIdxLabel,
      TextView tvInfo,
      TextView tvLocation,
      TextView tvLocationLabel,
      TextView tvNiceLabel,
      TextView tvNickname,
      TextView tvGender,
      TextView tvSexLabel,
      TextView tvTopFans,
      TextView tvTopFansLabel,
      View viewDivider,
      View viewDividerFollow,
      View viewIdDivider,
      View viewInfoDivider,
      View viewStyle,
      View viewStyleId,
      View viewStylePerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.header = header;
    this.ivBack = ivBack;
    this.ivFansArrow = ivFansArrow;
    this.ivMore = ivMore;
    this.bottomBar = bottomBar;
    this.topUsers = topUsers;
    this.scrollView = scrollView;
    this.stickyLayout = stickyLayout;
    this.refreshLayout = refreshLayout;
    this.tvChat = tvChat;
    this.tvConsume = tvConsume;
    this.tvConsumeLabel = tvConsumeLabel;
    this.tvCopyIdx = tvCopyIdx;
    this.tvFamily = tvFamily;
    this.tvFamilyLabel = tvFamilyLabel;
    this.tvFollow = tvFollow;
    this.tvIdInfo = tvIdInfo;
    this.tvIdx = tvIdx;
    this.tvIdxLabel = tvIdxLabel;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvLocationLabel = tvLocationLabel;
    this.tvNiceLabel = tvNiceLabel;
    this.tvNickname = tvNickname;
    this.tvGender = tvGender;
    this.tvSexLabel = tvSexLabel;
    this.tvTopFans = tvTopFans;
    this.tvTopFansLabel = tvTopFansLabel;
    this.viewDivider = viewDivider;
    this.viewDividerFollow = viewDividerFollow;
    this.viewIdDivider = viewIdDivider;
    this.viewInfoDivider = viewInfoDivider;
    this.viewStyle = viewStyle;
    this.viewStyleId = viewStyleId;
    this.viewStylePerson = viewStylePerson;
  }

  /**
   * The setter is named setClick although the field is mClickListener, and getClick reads that
   * field directly.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClickListener;
  }
}
