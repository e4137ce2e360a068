/*
 * Binds the SVGA fragment layout to its four child views and keeps one dirty-flag word that
 * decides when a bind pass is due. The public constructor lets mapBindings walk the root view into
 * a five-slot array, and the private constructor casts those slots into the parent's fields. Slot
 * 0 is the root ConstraintLayout, and slots 1 to 4 come from the ids in sViewsWithIds.
 * invalidateAll sets the flag and requestRebind schedules a pass that clears it.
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

import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.MountsLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * There are no variables, so a bind pass only clears the dirty flags.
 */
public class FragmentSvgaBindingImpl extends FragmentSvgaBinding {

    /**
     * Null because the layout includes no other layouts; mapBindings takes it as its includes
     * argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and each slot must match the cast
        // in the private constructor. For example, R.id.mounts_layout maps to 2 and becomes the
        // MountsLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svga_image_view, 1);
        sViewsWithIds.put(R.id.mounts_layout, 2);
        sViewsWithIds.put(R.id.first_text_view, 3);
        sViewsWithIds.put(R.id.second_text_view, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public FragmentSvgaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array length: the root in slot 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSvgaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SVGAImageView) bindings[1]
                , (MountsLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        mRootView.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first bind pass, so hasPendingBindings reports true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a bind pass on a later frame unless one is already pending, so repeated calls
        // do not stack passes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending; only executeBindings brings it back to 0.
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
        // Reads and zeroes the flags under the same lock as invalidateAll, so a call that lands
        // during the pass is not wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
