/*
 * Exposes the two views a family manager screen needs, a SlidingTabLayout from the flyco tab
 * library and a ViewPager. Both are final fields, set once in the constructor from the views an
 * implementing binding locates.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Family management screen: tabs over the pages of managers, anchors and blacklist.
 */
public abstract class ActivityFamilyManagerBinding extends ViewDataBinding {

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityFamilyManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout slidingTabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }
}
