/*
 * Abstract view-binding base that holds final references to 33 views of one layout plus a bindable
 * click-listener variable. FragmentMeBtappBindingImpl builds it by mapping the inflated layout
 * into slots and passing the cast views to the constructor, which only stores them. That subclass
 * also implements setClickListener and routes clicks from fourteen of these views to the stored
 * listener. Fields whose views carry no binding expression are still exposed here so calling code
 * can reach them directly.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.module.view.PublisherStarLevelView;
import com.lorrivex.golive.module.view.SubGradeView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentMeBtappBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CardView cardviewBanner;

  @NonNull
  public final ConstraintLayout clToolBar;

  /**
   * Typed as BannerViewPager; the subclass casts slot 30 to this type, so the layout must declare
   * that class or construction fails with ClassCastException.
   */
  @NonNull
  public final BannerViewPager convenientBanner;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final BtCircleImage ivHead;

  @NonNull
  public final BtImage ivHeadBg;

  @NonNull
  public final ImageView ivSmallEt;

  /**
   * First of ten ConstraintLayout action containers that the subclass makes clickable; each click
   * is forwarded to clickListener.
   */
  @NonNull
  public final ConstraintLayout layoutHeadAction;

  @NonNull
  public final ConstraintLayout layoutSettingAction;

  /**
   * The follow and fans containers sit in different slots (10 and 13) and carry different
   * dispatcher ids, so a listener tells them apart by the clicked view, not by field order.
   */
  @NonNull
  public final ConstraintLayout layoutFollowAction;

  @NonNull
  public final ConstraintLayout layoutHead;

  @NonNull
  public final ConstraintLayout layoutFansAction;

  @NonNull
  public final ConstraintLayout layoutLevel;

  /**
   * The two LinearLayouts are reached only by id and receive no click handling from the binding.
   */
  @NonNull
  public final LinearLayout layoutMeFunction;

  @NonNull
  public final ConstraintLayout layoutCoinAction;

  @NonNull
  public final LinearLayout layoutMeSetting;

  @NonNull
  public final ConstraintLayout layoutWalletAction;

  @NonNull
  public final ConstraintLayout layoutMessageAction;

  @NonNull
  public final ConstraintLayout layoutShareAction;

  @NonNull
  public final ConstraintLayout layoutHistoryAction;

  @NonNull
  public final ConstraintLayout layoutServiceAction;

  /**
   * tvFollowCount, tvFansCount, tvCoinCount and tvLikeCount also get click dispatchers in the
   * subclass; tvEdit, tvId and tvName do not.
   */
  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewFans;

  @NonNull
  public final View viewFollow;

  /**
   * viewGrade and viewLevel are plain references; the binding sets no values on them, so callers
   * fill them in.
   */
  @NonNull
  public final SubGradeView viewGrade;

  @NonNull
  public final PublisherStarLevelView viewLevel;

  @NonNull
  public final View viewTop;

  // variables
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  /**
   * Arguments are stored in declaration order; several share the type ConstraintLayout or
   * TextView, so a caller that swaps two of them still compiles but points fields at the wrong
   * views.
   */
  protected FragmentMeBtappBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CardView cardviewBanner
      , ConstraintLayout clToolBar
      , BannerViewPager convenientBanner
      , ImageView ivArrow
      , BtCircleImage ivHead
      , BtImage ivHeadBg
      , ImageView ivSmallEt
      , ConstraintLayout layoutHeadAction
      , ConstraintLayout layoutSettingAction
      , ConstraintLayout layoutFollowAction
      , ConstraintLayout layoutHead
      , ConstraintLayout layoutFansAction
      , ConstraintLayout layoutLevel
      , LinearLayout layoutMeFunction
      , ConstraintLayout layoutCoinAction
      , LinearLayout layoutMeSetting
      , ConstraintLayout layoutWalletAction
      , ConstraintLayout layoutMessageAction
      , ConstraintLayout layoutShareAction
      , ConstraintLayout layoutHistoryAction
      , ConstraintLayout layoutServiceAction
      , TextView tvFollowCount
      , TextView tvEdit
      , TextView tvFansCount
      , TextView tvCoinCount
      , TextView tvId
      , TextView tvLikeCount
      , TextView tvName
      , View viewFans
      , View viewFollow
      , SubGradeView viewGrade
      , PublisherStarLevelView viewLevel
      , View viewTop
      ) {
    // _localFieldCount is the number of observable fields the base class watches; the subclass
    // passes 0, matching its onFieldChange that always returns false.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewBanner = cardviewBanner;
    this.clToolBar = clToolBar;
    this.convenientBanner = convenientBanner;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivSmallEt = ivSmallEt;
    this.layoutHeadAction = layoutHeadAction;
    this.layoutSettingAction = layoutSettingAction;
    this.layoutFollowAction = layoutFollowAction;
    this.layoutHead = layoutHead;
    this.layoutFansAction = layoutFansAction;
    this.layoutLevel = layoutLevel;
    this.layoutMeFunction = layoutMeFunction;
    this.layoutCoinAction = layoutCoinAction;
    this.layoutMeSetting = layoutMeSetting;
    this.layoutWalletAction = layoutWalletAction;
    this.layoutMessageAction = layoutMessageAction;
    this.layoutShareAction = layoutShareAction;
    this.layoutHistoryAction = layoutHistoryAction;
    this.layoutServiceAction = layoutServiceAction;
    this.tvFollowCount = tvFollowCount;
    this.tvEdit = tvEdit;
    this.tvFansCount = tvFansCount;
    this.tvCoinCount = tvCoinCount;
    this.tvId = tvId;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.viewFans = viewFans;
    this.viewFollow = viewFollow;
    this.viewGrade = viewGrade;
    this.viewLevel = viewLevel;
    this.viewTop = viewTop;
  }
  /**
   * The implementation stores the listener and requests a rebind; clicks read the stored value
   * when they happen, so replacing or clearing it takes effect at once.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
