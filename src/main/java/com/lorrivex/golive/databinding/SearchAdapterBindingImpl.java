/*
 * Binds a ConstraintLayout-rooted layout of eight slots. The constructor has mapBindings fill the
 * slot array, passes slots 1 to 7 to SearchAdapterBinding, and schedules one pass. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock. setVariable
 * and onFieldChange turn down every input.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.SubGradeView;

/**
 * There are no variables, so a bind pass only clears the dirty flags.
 */
public class SearchAdapterBindingImpl extends SearchAdapterBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so seven ids
        // fill slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_head, 1);
        sViewsWithIds.put(R.id.index_text, 2);
        sViewsWithIds.put(R.id.nick_text, 3);
        sViewsWithIds.put(R.id.sex_image, 4);
        sViewsWithIds.put(R.id.grade_view, 5);
        sViewsWithIds.put(R.id.living_layout, 6);
        sViewsWithIds.put(R.id.living_image, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public SearchAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 8 must stay one above the highest index in sViewsWithIds, here 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Each slot is cast to
        // the type the base constructor expects, so slot 5 must hold a SubGradeView.
        super(bindingComponent, root, 0
                , (SubGradeView) bindings[5]
                , (TextView) bindings[2]
                , (BtImage) bindings[7]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (BtImage) bindings[1]
        );
        mRootView = (ConstraintLayout) bindings[0];
        // Removes the binding tag from the root.
        mRootView.setTag(null);
        // Attaches this binding to the root so it can be found from the view.
        setRootTag(root);
        // Narrows the initial all-ones flags to the single 0x1 bit and asks for the first pass.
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
            // mDirtyFlags starts at -1, so this reports pending even before the constructor's
            // invalidateAll runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every variable id is refused with false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a flag set after this point starts
        // its own pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
