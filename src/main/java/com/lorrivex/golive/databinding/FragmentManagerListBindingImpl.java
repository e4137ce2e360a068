/*
 * Binds a list screen's layout and hides its empty-state view while a loading flag is true. The
 * constructor maps three view slots, passes them to the superclass and calls invalidateAll, so the
 * first bind pass applies the current flag even if it was never set. setLoading, or setVariable
 * with id 4, stores the flag, sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the dirty bits under the object lock. It then sets the empty layout's visibility whenever
 * bit 0x1 or the full-refresh bit 0x2 is present.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;

public class FragmentManagerListBindingImpl extends FragmentManagerListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view has an id but no binding expression, so it is looked up through this table
        // at slot 2; slots 0 and 1 are found by their binding tags.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public FragmentManagerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentManagerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (com.lorrivex.golive.module.view.EmptyLayout) bindings[1]
            , (com.lorrivex.golive.module.view.LoadMoreRecyclerView) bindings[2]
            , (com.lorrivex.golive.module.view.PPRefreshLayout) bindings[0]
            );
        // The tags were only needed by mapBindings to locate these views; clearing them leaves the
        // tag slot free for other code.
        this.emptyLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings includes it, so the
                // visibility is reapplied even when the loading value itself has not changed.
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
        // Id 4 is the only variable this layout accepts; any other id leaves the binding untouched
        // and returns false.
        if (4 == variableId) {
            // Unboxing cast: a null variable throws NullPointerException and a non-Boolean throws
            // ClassCastException.
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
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
            // Copying and zeroing the bits in one locked step means a setter that runs during this
            // pass sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Loading = this.loading;
        int loadingViewGONEViewVISIBLE = 0;

        // Example: after the first bind, setLoading(true) leaves dirtyFlags at 0x1; 0x1 & 0x3 is
        // non-zero, so the empty layout becomes GONE, and setLoading(false) later makes it VISIBLE
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Loading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }


                // read loading ? View.GONE : View.VISIBLE
                loadingViewGONEViewVISIBLE = ((Loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.emptyLayout.setVisibility(loadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
