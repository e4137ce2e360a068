/*
 * Binds the anchor list page. setEmpty stores the flag, sets dirty bit 0x1 and requests a rebind,
 * and executeBindings then applies the flag to recyclerView's visibility. Bit 0x2 is set only by
 * invalidateAll.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.LoadMoreRecyclerView;

/**
 * empty shows recyclerView when true.
 */
public class FragmentPublisherListBindingImpl extends FragmentPublisherListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recyclerView takes slot 1, and refreshLayout is the root in slot 0 with no separate root
        // field, so mapBindings needs 2 slots.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public FragmentPublisherListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentPublisherListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LoadMoreRecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
        );
        // Clears the root's tag after mapping and links the binding to the root with setRootTag.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets both bits, so the first pass applies the current flag to recyclerView.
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
            case 4:
                // safeUnbox turns a null Boolean into false, so passing null hides recyclerView.
                setEmpty(safeUnbox((Boolean) variable));
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setEmpty(boolean empty) {
        this.empty = empty;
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
            mDirtyFlags = 0;
        }
        // Example: setEmpty(false) leaves 0x1 set, so recyclerView becomes GONE; with no setter
        // call since the last pass the flags are 0 and its visibility is left alone.
        if ((dirtyFlags & 0x1L) != 0) {
            this.recyclerView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
