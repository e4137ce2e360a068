/*
 * Locates the views of a layout that has no bound variables. mapBindings fills three slots: the
 * RelativeLayout root at 0 and the two frame layouts at 1 and 2, which the constructor casts into
 * the base fields. dirtyFlags only records whether a pass is still pending. invalidateAll sets it
 * to 0x1, hasPendingBindings reports true until executeBindings clears it, and no view is ever
 * changed by a pass.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;

public class FragmentLiveRoomBindingImpl extends FragmentLiveRoomBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIndexMap;

  static {
    viewIndexMap = new SparseIntArray();
    // Both containers are found by id through this map and land in slots 1 and 2, after the root
    // at slot 0.
    viewIndexMap.put(R.id.video_live_container, 1);
    viewIndexMap.put(R.id.main_end_container, 2);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;

  public FragmentLiveRoomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexMap));
  }

  private FragmentLiveRoomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's marker tag once mapping is done.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Sets the single pending bit, so hasPendingBindings reports true until the first pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound in this layout, only the pending state is cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
