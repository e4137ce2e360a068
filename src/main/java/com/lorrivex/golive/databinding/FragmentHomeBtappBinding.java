/*
 * Declares a layout binding that exposes an app bar, a banner pager, two image views, a sliding
 * tab strip and a view pager as final public fields, each set once in the constructor. It also
 * holds one bindable click listener. getClickListener reads that listener back, while the setter
 * is left to a subclass, which stores it and schedules the rebind that attaches it to the image
 * views.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentHomeBtappBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected View.OnClickListener clickListener;

  protected FragmentHomeBtappBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BannerViewPager bannerViewPager, ImageView firstImage,
      ImageView secondImage, SlidingScaleTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerViewPager = bannerViewPager;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the listener and request a rebind, because the image views only
   * take a new listener during executeBindings.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
