/*
 * Binds a ConstraintLayout-rooted layout with five id views. mapBindings fills six slots, and the
 * constructor hands slots 1 to 5 to VipEnterViewBinding and schedules a pass. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.SubGradeView;

/**
 * There are no variables, so a bind pass only clears the dirty flags.
 */
public class VipEnterViewBindingImpl extends VipEnterViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bg, 1);
        // Slot 1 is tv_bg, 2 tv_bg2, 3 iv_head, 4 tv_info, 5 iv_anchor_level. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_bg2, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
        sViewsWithIds.put(R.id.iv_anchor_level, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public VipEnterViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VipEnterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the level view first, so slot 5 is passed first and slot 4
        // last.
        super(bindingComponent, root, 0
                , (SubGradeView) bindings[5]
                , (BtImage) bindings[3]
                , (View) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[4]
        );
        mRootView = (ConstraintLayout) bindings[0];
        // Removes the root's binding tag before setRootTag attaches this binding.
        mRootView.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is refused with false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing watched, so always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under one lock, so a concurrent invalidateAll starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
