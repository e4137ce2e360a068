/*
 * Exposes the home screen's views: four bottom-bar ConstraintLayouts, the content FrameLayout, the
 * live ImageView and three plain views. It also holds two bindable values, a click listener and an
 * int tab. The views are final and set once in the constructor from the slots the implementation
 * passes. The bindable values are protected, so the implementation's setters write them and its
 * bind pass reads them. Each getter returns the last value set.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Home screen: the content container and the bottom bar. The bottom buttons report to the click
 * listener; the bound tab selects its button.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clBottomFollow;

  @NonNull
  public final ConstraintLayout clBottomHome;

  @NonNull
  public final ConstraintLayout clBottomIm;

  @NonNull
  public final ConstraintLayout clBottomMe;

  @NonNull
  public final View followDot;

  @NonNull
  public final View gameEventView;

  @NonNull
  public final FrameLayout homeContent;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final View liveBadge;

  @Bindable
  protected View.OnClickListener click;

  /**
   * Defaults to 0, which matches none of the values 1 to 4 that the implementation uses to mark a
   * bottom button as selected.
   */
  @Bindable
  protected int tab;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomFollow,
      ConstraintLayout clBottomHome,
      ConstraintLayout clBottomIm,
      ConstraintLayout clBottomMe,
      View followDot,
      View gameEventView,
      FrameLayout homeContent,
      ImageView ivLive,
      View liveBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomFollow = clBottomFollow;
    this.clBottomHome = clBottomHome;
    this.clBottomIm = clBottomIm;
    this.clBottomMe = clBottomMe;
    this.followDot = followDot;
    this.gameEventView = gameEventView;
    this.homeContent = homeContent;
    this.ivLive = ivLive;
    this.liveBadge = liveBadge;
  }

  /**
   * Implemented by the binding subclass, which also raises a dirty bit and requests a rebind.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return click;
  }

  public abstract void setTab(int tab);

  public int getTab() {
    return tab;
  }
}
