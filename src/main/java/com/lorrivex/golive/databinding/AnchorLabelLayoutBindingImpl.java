/*
 * Binds a layout with several top-level views and no binding expressions. The constructor maps
 * three tagged views into slots 0 to 2, clears their tags, links the binding to every root and
 * calls invalidateAll. The pass that follows only clears the dirty flag, so the binding just gives
 * typed access to the views.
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

public class AnchorLabelLayoutBindingImpl extends AnchorLabelLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is needed: the three views are found through layout tags, in slots 0 to 2.
        sViewsWithIds = null;
    }

    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    /**
     * Accepts any id and value, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public AnchorLabelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private AnchorLabelLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {

        // roots[0] serves as the base class's root, so roots must hold at least one view or the
        // indexing throws ArrayIndexOutOfBoundsException; setRootTag(roots) below tags all of
        // them.
        super(bindingComponent, roots[0], 0
                , (BtImage) bindings[0]
                , (TextView) bindings[1]
                , (View) bindings[2]
        );
        this.ivIcon.setTag(null);
        this.tvLabel.setTag(null);
        this.rankView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it just marks a pass as pending until executeBindings clears
            // it.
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
