/*
 * Builds the follow page binding and drives the visibility of recyclerView from the hidden flag
 * inherited from FragmentMeFollowBinding. The constructor maps six slots, clears the root's
 * binding tag and marks everything dirty. The first pass therefore runs with hidden false and sets
 * recyclerView to GONE. Each setHidden call sets bit 0x1, and the next executeBindings sets
 * VISIBLE for true and GONE for false.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.LoadMoreRecyclerView;
import com.lorrivex.golive.module.view.SimpleSwipeRefreshLayout;

/**
 * hidden shows recyclerView when true.
 */
public class FragmentMeFollowBindingImpl extends FragmentMeFollowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are found by id; slot 0 is the root, a SimpleSwipeRefreshLayout.
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.layout_search, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public FragmentMeFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMeFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor's parameters.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LoadMoreRecyclerView) bindings[5]
                , (RelativeLayout) bindings[2]
                , (SimpleSwipeRefreshLayout) bindings[0]
                , (ImageView) bindings[4]
                , (TextInputEditText) bindings[3]
        );
        // Clears the binding tag that located the root during mapping.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Includes 0x1, the only bit executeBindings tests, so the first pass applies the
            // current flag.
            mDirtyFlags = 0x3L;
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
        switch (variableId) {
            // Id 4 is routed to setHidden; safeUnbox turns a null Boolean into false.
            case 4:
                setHidden(safeUnbox((Boolean) variable));
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setHidden(boolean hidden) {
        // Stored before the flag is set, so the next pass reads the new value.
        this.hidden = hidden;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
            // Copies and clears under the lock; a setHidden call during the pass leaves a bit for
            // the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Worked case: setHidden(true) sets 0x1 and this line makes recyclerView VISIBLE;
            // setHidden(false) makes it GONE, taking no layout space.
            this.recyclerView.setVisibility(hidden ? View.VISIBLE : View.GONE);
        }
    }
}
