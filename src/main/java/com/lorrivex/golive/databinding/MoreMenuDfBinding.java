/*
 * Holds final references to a menu's fourteen action text views and a mute divider line, plus the
 * click listener those actions report to. A subclass finds the views and passes them to the
 * constructor. setClickListener is left to the subclass so it can mark the change and request a
 * rebind, while getClickListener only reads the stored field.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Menu of actions on a user; every entry reports to the click listener.
 */
public abstract class MoreMenuDfBinding extends ViewDataBinding {

  @NonNull
  public final View lineMute;

  @NonNull
  public final TextView tvAdminMenu;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvKick;

  @NonNull
  public final TextView tvKickOut;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvPullBlack;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvRoomManage;

  @NonNull
  public final TextView tvRoomOperator;

  @NonNull
  public final TextView tvSeal;

  @NonNull
  public final TextView tvSetManager;

  @NonNull
  public final TextView tvSuperAdminMenu;

  @NonNull
  public final TextView tvSuperTubeKit;

  @NonNull
  public final TextView tvTopLevel;

  /**
   * Written only through setClickListener and read by the subclass when a click arrives, so it may
   * be null until the host supplies a listener.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Views arrive in field name order, with lineMute first, and are stored unchanged.
   */
  protected MoreMenuDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineMute,
      TextView tvAdminMenu,
      TextView tvBlock,
      TextView tvKick,
      TextView tvKickOut,
      TextView tvMute,
      TextView tvPullBlack,
      TextView tvReport,
      TextView tvRoomManage,
      TextView tvRoomOperator,
      TextView tvSeal,
      TextView tvSetManager,
      TextView tvSuperAdminMenu,
      TextView tvSuperTubeKit,
      TextView tvTopLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineMute = lineMute;
    this.tvAdminMenu = tvAdminMenu;
    this.tvBlock = tvBlock;
    this.tvKick = tvKick;
    this.tvKickOut = tvKickOut;
    this.tvMute = tvMute;
    this.tvPullBlack = tvPullBlack;
    this.tvReport = tvReport;
    this.tvRoomManage = tvRoomManage;
    this.tvRoomOperator = tvRoomOperator;
    this.tvSeal = tvSeal;
    this.tvSetManager = tvSetManager;
    this.tvSuperAdminMenu = tvSuperAdminMenu;
    this.tvSuperTubeKit = tvSuperTubeKit;
    this.tvTopLevel = tvTopLevel;
  }

  /**
   * Implementations store the listener in clickListener, which getClickListener returns.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
