/*
 * Gives typed access to the head layout's views and holds one bindable click listener,
 * clickHandler. The abstract setter is named setClickListener while the getter reads clickHandler,
 * so getClickListener shows a listener only once an implementation stores it in that field. The
 * constructor stores each view in the order given.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.module.view.PublisherStarLevelView;
import com.lorrivex.golive.module.view.SubGradeView;

/**
 * Head of the user page: the avatar, the live state, the name, the levels and the counts.
 */
public abstract class AnchorDetailHeadLayoutBinding extends ViewDataBinding {

  @NonNull
  public final BtImage ivLiving;

  @NonNull
  public final BtImage ivAvatar;

  @NonNull
  public final ConstraintLayout layoutLevel;

  @NonNull
  public final ConstraintLayout layoutLiving;

  @NonNull
  public final ConstraintLayout layoutHead;

  /**
   * tvFans, tvFansNum, tvFriendNum and tvFollowText are plain TextView fields. Nothing here
   * formats the counts, so the text is written by whoever holds the binding.
   */
  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFriendNum;

  @NonNull
  public final TextView tvFollowText;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvName;

  /**
   * SubGradeView and PublisherStarLevelView are custom views of this app, and this class keeps the
   * references without setting any level on them.
   */
  @NonNull
  public final SubGradeView levelView;

  @NonNull
  public final PublisherStarLevelView starView;

  /**
   * Null until set, and getClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener clickHandler;

  protected AnchorDetailHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage ivLiving,
      BtImage ivAvatar,
      ConstraintLayout layoutLevel,
      ConstraintLayout layoutLiving,
      ConstraintLayout layoutHead,
      TextView tvFans,
      TextView tvFansNum,
      TextView tvFriendNum,
      TextView tvFollowText,
      TextView tvLiving,
      TextView tvName,
      SubGradeView levelView,
      PublisherStarLevelView starView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLiving = ivLiving;
    this.ivAvatar = ivAvatar;
    this.layoutLevel = layoutLevel;
    this.layoutLiving = layoutLiving;
    this.layoutHead = layoutHead;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFriendNum = tvFriendNum;
    this.tvFollowText = tvFollowText;
    this.tvLiving = tvLiving;
    this.tvName = tvName;
    this.levelView = levelView;
    this.starView = starView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickHandler;
  }
}
