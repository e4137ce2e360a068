/*
 * Holds typed references to the message page's four views plus two bindable values, a click
 * listener and a boolean. A subclass passes the views in and implements both setters, and the
 * getters return the stored fields.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.bean.AdInfo;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Message list page. The bound flag is true while the list has rows, and shows it.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardviewBanner;

  /**
   * Typed to AdInfo, so the banner works with AdInfo items.
   */
  @NonNull
  public final BannerViewPager<AdInfo> convenientBanner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A plain View, so only View methods apply to it.
   */
  @NonNull
  public final View toolBar;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * A primitive, so it is false until set and never null.
   */
  @Bindable
  protected boolean empty;

  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardviewBanner,
      BannerViewPager<AdInfo> convenientBanner,
      RecyclerView recyclerView,
      View toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewBanner = cardviewBanner;
    this.convenientBanner = convenientBanner;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Abstract, so the subclass decides how the value reaches the views.
   */
  public abstract void setEmpty(boolean empty);

  public boolean isEmpty() {
    return empty;
  }
}
