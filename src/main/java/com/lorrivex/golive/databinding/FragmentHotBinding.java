/*
 * Declares a layout binding that exposes a card, a banner pager, an empty-state layout, a sticky
 * recycler view, its sticky container and a refresh layout as final fields set once in the
 * constructor. Two bindable variables are held here: a nullable Boolean telling whether data is
 * present, and a click listener. Only the Boolean has an abstract setter, which the subclass
 * implements to drive the empty layout's visibility.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bt.baseui.view.BtStickyLayout;
import com.bt.baseui.view.BtStickyRecyclerViewBt;
import com.lorrivex.golive.module.view.EmptyLayout;
import com.lorrivex.golive.module.view.PPRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentHotBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewBanner;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final BtStickyRecyclerViewBt recyclerView;

  @NonNull
  public final BtStickyLayout stickyLayout;

  @NonNull
  public final PPRefreshLayout refreshLayout;

  @Bindable
  protected Boolean visible;

  @Bindable
  protected View.OnClickListener clickListener;

  protected FragmentHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardviewBanner, BannerViewPager banner, EmptyLayout emptyLayout,
      BtStickyRecyclerViewBt recyclerView, BtStickyLayout stickyLayout,
      PPRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewBanner = cardviewBanner;
    this.banner = banner;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.stickyLayout = stickyLayout;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Writes the visible field; the implementation marks it dirty and requests a rebind so the empty
   * layout's visibility follows it.
   */
  public abstract void setHasData(@Nullable Boolean visible);
}
