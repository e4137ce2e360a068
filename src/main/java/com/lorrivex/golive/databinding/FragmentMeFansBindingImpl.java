/*
 * Binds a three-view layout and switches between an empty-state view and a list based on the
 * hidden flag: true shows the list and hides the empty layout, false does the reverse. The layout
 * has no id-only views, so the id table is null and mapBindings fills slots 0 to 2 from binding
 * tags, which the constructor then clears. setHidden, or setVariable with id 4, stores the flag,
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the
 * lock and applies both visibilities when bit 0x1 or the full-refresh bit 0x2 is set. The
 * constructor's invalidateAll makes the first pass apply the default value false.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMeFansBindingImpl extends FragmentMeFansBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every mapped view here carries a binding tag, so none has to be found by id
        // alone.
        sViewsWithIds = null;
    }

    public FragmentMeFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMeFansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.lorrivex.golive.module.view.LoadMoreRecyclerView) bindings[2]
            , (com.lorrivex.golive.module.view.SimpleSwipeRefreshLayout) bindings[0]
            );
        this.layoutEmpty.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; it lies inside the 0x3 mask, so both visibilities are set on
                // the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable accepted; other ids return false.
        if (4 == variableId) {
            // Unboxing cast: null throws NullPointerException and a non-Boolean throws
            // ClassCastException.
            setHidden((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHidden(boolean Hidden) {
        this.hidden = Hidden;
        synchronized(this) {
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
        synchronized(this) {
            // Copying and clearing in one locked step keeps a concurrent setHidden from being
            // lost; its new bit triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Hidden = this.hidden;
        int hiddenViewGONEViewVISIBLE = 0;
        int hiddenViewVISIBLEViewGONE = 0;

        // Example: setHidden(true) leaves dirtyFlags at 0x1, which passes the 0x3 mask, giving
        // GONE for layoutEmpty and VISIBLE for recyclerView.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Hidden) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }


                // read hidden ? View.GONE : View.VISIBLE
                hiddenViewGONEViewVISIBLE = ((Hidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read hidden ? View.VISIBLE : View.GONE
                hiddenViewVISIBLEViewGONE = ((Hidden) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two views always receive opposite values, so exactly one of them is visible
            // after each pass.
            this.layoutEmpty.setVisibility(hiddenViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(hiddenViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
