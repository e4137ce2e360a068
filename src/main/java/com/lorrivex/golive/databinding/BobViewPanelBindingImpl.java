/*
 * Wraps a layout whose only bound view is its root BobViewPanel and binds no data. Its dirty flags
 * serve only to mark the first pass as done.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.module.view.BobViewPanel;

public class BobViewPanelBindingImpl extends BobViewPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * With no id map, mapBindings fills a one-slot array holding just the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    public BobViewPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private BobViewPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BobViewPanel) bindings[0]
        );
        // viewPanel and root are the same view here. Its own tag is cleared first, then setRootTag
        // records this binding on it.
        this.viewPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and returns true without storing a value.
            return variableSet;
    }

    @Override
    protected void executeBindings()  {
        synchronized (this) {
            // A pass only clears the flag, so hasPendingBindings is false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
