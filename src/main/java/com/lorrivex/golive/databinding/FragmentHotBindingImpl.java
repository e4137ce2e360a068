/*
 * Binds the empty-state layout's visibility to the data-present flag. mapBindings fills six slots,
 * and the constructor casts them into the base fields and calls invalidateAll for a first pass.
 * setHasData sets bit 0x1 and invalidateAll sets bit 0x4. executeBindings acts when either bit is
 * present and writes GONE or VISIBLE. setClickListener only stores the listener in the base field.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.baseui.view.BtStickyLayout;
import com.bt.baseui.view.BtStickyRecyclerViewBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.EmptyLayout;
import com.lorrivex.golive.module.view.PPRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentHotBindingImpl extends FragmentHotBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIndexMap;

  static {
    viewIndexMap = new SparseIntArray();
    // Ids found through this map take slots 2 to 5, after the refresh layout root at slot 0 and
    // the empty layout at slot 1.
    viewIndexMap.put(R.id.stickyLayout, 2);
    viewIndexMap.put(R.id.cardview_banner, 3);
    viewIndexMap.put(R.id.convenient_banner, 4);
    viewIndexMap.put(R.id.recycler_view, 5);
  }

  private long dirtyFlags = -1;

  public FragmentHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexMap));
  }

  private FragmentHotBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[3]
        , (BannerViewPager) bindings[4]
        , (EmptyLayout) bindings[1]
        , (BtStickyRecyclerViewBt) bindings[5]
        , (BtStickyLayout) bindings[2]
        , (PPRefreshLayout) bindings[0]
        );
    // Removes the marker tags that mapBindings used to find the empty layout and the root.
    this.emptyLayout.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Bit 0x4 is the full-refresh bit, so the first pass applies a visibility even if setHasData
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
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
    // Id 4 routes to setHasData and id 2 to setClickListener. Any other id changes nothing and
    // returns false.
    if (4 == variableId) {
      setHasData((Boolean) variable);
    }
    else if (2 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasData(@Nullable Boolean visible) {
    this.visible = visible;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies property observers of id 4 before the rebind is scheduled.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a setHasData call made during this pass sets bit 0x1
    // again for a later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean visible = this.visible;
    int emptyLayoutVisibility = 0;
    boolean visibleGetValue = false;

    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns null into false. Before any value is set, or after setHasData(null), the
      // empty layout is therefore VISIBLE.
      visibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(visible);
      if((dirtyFlags & 0x5L) != 0) {
        if(visibleGetValue) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      // the empty layout is hidden while the flag is set
      emptyLayoutVisibility = ((visibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }

    // Same mask as above, so the visibility is written only when the flag changed or after
    // invalidateAll.
    if ((dirtyFlags & 0x5L) != 0) {
      this.emptyLayout.setVisibility(emptyLayoutVisibility);
    }
  }
}
