/*
 * Looks up the three views of the list screen and drives the empty layout's visibility from the
 * hidden variable. setHidden, or setVariable with id 4, stores the flag, sets dirty bit 0x1 and
 * requests a rebind. invalidateAll sets bit 0x2. executeBindings takes a snapshot of the bits and,
 * when either bit is set, shows or hides emptyLayout.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.EmptyLayout;
import com.lorrivex.golive.module.view.LoadMoreRecyclerView;
import com.lorrivex.golive.module.view.PPRefreshLayout;

public class BlackListFragmentBindingImpl extends BlackListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the list is found by id. Slot 0 is the refresh layout, which is also the root, and
        // slot 1 is the empty layout.
        viewIdMap.put(R.id.recycler_view, 2);
    }

    public BlackListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private BlackListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EmptyLayout) bindings[1]
                , (LoadMoreRecyclerView) bindings[2]
                , (PPRefreshLayout) bindings[0]
        );
        this.emptyLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2. The first executeBindings therefore
        // applies the default hidden value of false and leaves emptyLayout visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        if (4 == variableId) {
            // A null value for id 4 throws NullPointerException when it is unboxed to boolean.
            setHidden((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHidden(boolean Hidden) {
        this.mHidden = Hidden;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlagsLocal = 0;
        // Because the snapshot and clear happen under the lock, a setHidden call made during this
        // pass sets a fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hidden = mHidden;
        int hiddenViewGONE = 0;
        // Example: setHidden(true) leaves the flags at 0x1, so hiddenViewGONE becomes 8 and the
        // empty layout is removed from the layout. setHidden(false) gives 0, which is
        // View.VISIBLE.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                dirtyFlagsLocal |= ((hidden) ? (0x8L) : (0x4L));
            }
            // 8 is View.GONE
            hiddenViewGONE = ((hidden) ? (8) : (0));
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            this.emptyLayout.setVisibility(hiddenViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hidden
        flag 1 (0x2L): null
    flag mapping end*/
}
