/*
 * Fills the binding above from a view tree and keeps the two image views wired to the click
 * listener. mapBindings collects seven slots, and the constructor casts them into the base fields
 * and then calls invalidateAll to schedule a first pass. dirtyFlags records pending work: bit 0x1
 * for a new listener and bit 0x2 for a full refresh. executeBindings takes and clears these bits
 * under the lock, then attaches the listener to both images. setVariable and setClickListener feed
 * that path. No observable field is tracked, so onFieldChange always reports no change.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.HomeCoordinatorLayout;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentHomeBtappBindingImpl extends FragmentHomeBtappBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIndexMap;

  static {
    viewIndexMap = new SparseIntArray();
    // Ids found through this map take slots 3 to 6. Slot 0 is the root coordinator layout and
    // slots 1 and 2 are the two image views, matching the casts in the constructor.
    viewIndexMap.put(R.id.appBarLayout, 3);
    viewIndexMap.put(R.id.tabLayout, 4);
    viewIndexMap.put(R.id.view_pager, 5);
    viewIndexMap.put(R.id.home_active_banner, 6);
  }

  @NonNull
  private final HomeCoordinatorLayout coordinatorLayout;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * binding runs.
   */
  private long dirtyFlags = -1;

  public FragmentHomeBtappBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap));
  }

  private FragmentHomeBtappBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[3]
        , (BannerViewPager) bindings[6]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (SlidingScaleTabLayout) bindings[4]
        , (ViewPager) bindings[5]
        );
    // Clears the marker tags that mapBindings used to locate these views.
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.coordinatorLayout = (HomeCoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks a full refresh so the first pass attaches the current listener, which is still null
    // unless a subclass caller set one.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the click listener; any other id leaves everything unchanged and returns
    // false.
    if (2 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared inside the lock, so a setter that runs mid-pass sets them
    // again and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;

    // Mask 0x3 covers both the listener bit and the refresh bit, so either a new listener or
    // invalidateAll reattaches it. With a null listener, both images drop any listener they had.
    if ((dirtyFlags & 0x3L) != 0) {
      this.firstImage.setOnClickListener(clickListener);
      this.secondImage.setOnClickListener(clickListener);
    }
  }
}
