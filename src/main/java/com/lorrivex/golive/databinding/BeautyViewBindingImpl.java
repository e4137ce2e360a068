/*
 * Binds a multi-root layout that holds two tagged views and no expressions. The constructor maps
 * the icon into slot 0 and the label into slot 1, clears their tags, ties the binding to all roots
 * and invalidates. The pass that results only clears the flag.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;

public class BeautyViewBindingImpl extends BeautyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    /**
     * Takes any id and value, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public BeautyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private BeautyViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {

        // roots[0] is given to the base class as the root, so the array must hold at least one
        // view. setRootTag(roots) links the binding to every root.
        super(bindingComponent, roots[0], 0
                , (BtImage) bindings[0]
                , (TextView) bindings[1]
        );
        this.ivIcon.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(roots);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
