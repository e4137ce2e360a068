/*
 * Declares the seven views of a follow-list row (two BtImage, one SubGradeView, one ImageView and
 * three TextViews) plus the bindable listener and position. Only the setters are abstract. The
 * subclass stores the value, marks the binding dirty and schedules a rebind. Its click path passes
 * the tapped view with position to listener.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.module.view.SubGradeView;

import listener.ChatEventHandler;

/**
 * One follower or followed user; the head and the follow button report the row.
 */
public abstract class MeFollowListItemBinding extends ViewDataBinding {

  @NonNull
  public final BtImage mIvAvatar;

  @NonNull
  public final BtImage mIvHead;

  @NonNull
  public final ImageView mIvIcon;

  @NonNull
  public final SubGradeView mSubGrade;

  @NonNull
  public final TextView mTvFollow;

  @NonNull
  public final TextView mTvId;

  @NonNull
  public final TextView mTvName;

  /**
   * Null drops row taps; otherwise it receives onItemClick(view, position).
   */
  @Bindable
  protected ChatEventHandler listener;

  /**
   * Reported with each tap, so it must be reset whenever the row shows another item.
   */
  @Bindable
  protected int position;

  protected MeFollowListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BtImage mIvAvatar,
      BtImage mIvHead,
      ImageView mIvIcon,
      SubGradeView mSubGrade,
      TextView mTvFollow,
      TextView mTvId,
      TextView mTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvAvatar = mIvAvatar;
    this.mIvHead = mIvHead;
    this.mIvIcon = mIvIcon;
    this.mSubGrade = mSubGrade;
    this.mTvFollow = mTvFollow;
    this.mTvId = mTvId;
    this.mTvName = mTvName;
  }

  public abstract void setListener(@Nullable ChatEventHandler listener);

  @Nullable
  public ChatEventHandler getListener() {
    return listener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }
}
