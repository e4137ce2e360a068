/*
 * Gives typed access to every view of the user card dialog and holds three bindable variables: a
 * SubBase, a BtSubOther and a click listener. Each variable has an abstract setter for a subclass
 * and a getter that reads the matching field directly. The setter names differ from the field
 * names, for example setUserBase against mSubBase. The constructor takes the views in a fixed
 * order and stores each.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.bean.BtSubOther;
import com.lorrivex.golive.bean.SubBase;

/**
 * User card dialog: the user's head, name, levels and counts, and the actions on the user.
 */
public abstract class DfSubInfoBinding extends ViewDataBinding {

  @NonNull
  public final BtCircleImage ivHead;

  @NonNull
  public final BtImage ivHeadBg;

  @NonNull
  public final BtImage ivLiving;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final BtImage ivGender;

  @NonNull
  public final BtImage ivLevel;

  @NonNull
  public final LinearLayout layoutConsume;

  @NonNull
  public final LinearLayout layoutFans;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final ConstraintLayout layoutGrade;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutStarLevel;

  /**
   * The text fields are only stored, and this class writes no text into them, so all content comes
   * from a subclass or from callers.
   */
  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvConsumeTitle;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansTitle;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvFollowTitle;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGradeLeveTitle;

  @NonNull
  public final TextView tvGradeLevel;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublisherStar;

  @NonNull
  public final TextView tvStarLevel;

  /**
   * The three divider fields are plain View, so only generic properties such as visibility are
   * reachable without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerFans;

  @NonNull
  public final View viewDividerFollow;

  /**
   * tvPosition is the last constructor parameter, after the dividers, rather than next to the
   * other text views, so callers must pass it last.
   */
  @NonNull
  public final TextView tvPosition;

  /**
   * Null until a SubBase is stored, and getUserBase hands it back unchanged.
   */
  @Bindable
  protected SubBase mSubBase;

  /**
   * Null until a BtSubOther is stored, and getUserOther hands it back unchanged.
   */
  @Bindable
  protected BtSubOther mSubOther;

  /**
   * Null until a listener is stored, and getClickListener hands it back unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. Each view parameter
   * maps one to one onto the field of the same name.
   */
  protected DfSubInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtCircleImage ivHead,
      BtImage ivHeadBg,
      BtImage ivLiving,
      ImageView ivMore,
      BtImage ivGender,
      BtImage ivLevel,
      LinearLayout layoutConsume,
      LinearLayout layoutFans,
      LinearLayout layoutFollow,
      ConstraintLayout layoutGrade,
      ConstraintLayout layoutInfo,
      ConstraintLayout layoutStarLevel,
      TextView tvChat,
      TextView tvConsume,
      TextView tvConsumeTitle,
      TextView tvFamilyName,
      TextView tvFans,
      TextView tvFansTitle,
      TextView tvFollow,
      TextView tvFriend,
      TextView tvFollowTitle,
      TextView tvGift,
      TextView tvGradeLeveTitle,
      TextView tvGradeLevel,
      TextView tvIdx,
      TextView tvInvite,
      TextView tvLocation,
      TextView tvName,
      TextView tvPublisherStar,
      TextView tvStarLevel,
      View viewDivider,
      View viewDividerFans,
      View viewDividerFollow,
      TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivLiving = ivLiving;
    this.ivMore = ivMore;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.layoutConsume = layoutConsume;
    this.layoutFans = layoutFans;
    this.layoutFollow = layoutFollow;
    this.layoutGrade = layoutGrade;
    this.layoutInfo = layoutInfo;
    this.layoutStarLevel = layoutStarLevel;
    this.tvChat = tvChat;
    this.tvConsume = tvConsume;
    this.tvConsumeTitle = tvConsumeTitle;
    this.tvFamilyName = tvFamilyName;
    this.tvFans = tvFans;
    this.tvFansTitle = tvFansTitle;
    this.tvFollow = tvFollow;
    this.tvFriend = tvFriend;
    this.tvFollowTitle = tvFollowTitle;
    this.tvGift = tvGift;
    this.tvGradeLeveTitle = tvGradeLeveTitle;
    this.tvGradeLevel = tvGradeLevel;
    this.tvIdx = tvIdx;
    this.tvInvite = tvInvite;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPublisherStar = tvPublisherStar;
    this.tvStarLevel = tvStarLevel;
    this.viewDivider = viewDivider;
    this.viewDividerFans = viewDividerFans;
    this.viewDividerFollow = viewDividerFollow;
    this.tvPosition = tvPosition;
  }

  /**
   * Accepts null, and the abstract contract places no other limit on the value.
   */
  public abstract void setUserBase(@Nullable SubBase userBase);

  @Nullable
  public SubBase getUserBase() {
    return mSubBase;
  }

  public abstract void setUserOther(@Nullable BtSubOther userOther);

  @Nullable
  public BtSubOther getUserOther() {
    return mSubOther;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
