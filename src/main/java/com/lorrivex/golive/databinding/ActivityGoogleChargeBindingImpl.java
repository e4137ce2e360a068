/*
 * Binds the recharge layout: a ConstraintLayout root with five views looked up by id. mapBindings
 * fills a six-slot array. The private constructor passes slots 1 to 5 to the base class, keeps
 * slot 0 as the root and calls invalidateAll. Every dirty-flag read and write goes through the
 * instance lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;

/**
 * There are no variables, so a bind pass only clears the dirty flags.
 */
public class ActivityGoogleChargeBindingImpl extends ActivityGoogleChargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coin_num_text, 1);
        sViewsWithIds.put(R.id.h5_page_text, 2);
        sViewsWithIds.put(R.id.ok_text, 3);
        sViewsWithIds.put(R.id.sub_button, 4);
        // recycler_view takes slot 5 and sub_button takes slot 4, but the base constructor wants
        // recyclerView before subButton, so the private constructor passes bindings[5] ahead of
        // bindings[4].
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public ActivityGoogleChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityGoogleChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[5]
                , (View) bindings[4]
        );
        // The root here is a ConstraintLayout, so this cast must follow the layout's root type.
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only clearing happens here: no values are pushed into the views, and zeroing the
            // flags is what makes hasPendingBindings false afterwards.
            mDirtyFlags = 0;
        }
    }
}
