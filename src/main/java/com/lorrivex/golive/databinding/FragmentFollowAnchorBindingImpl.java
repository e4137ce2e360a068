/*
 * Builds the followed-anchors binding and keeps the visibility of rvRecommends in step with
 * showRecommends. The constructor maps six slots, keeps the LinearLayout root itself and marks
 * everything dirty. The first executeBindings therefore applies the default false and hides the
 * list. Each later setShowRecommends sets bit 0x1, and the next pass sets VISIBLE or GONE.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrivex.golive.R;

/**
 * showRecommends shows rvRecommends when true.
 */
public class FragmentFollowAnchorBindingImpl extends FragmentFollowAnchorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view except the root is found by id, in slots 1 to 5; slot 0 is the root.
        sViewsWithIds.put(R.id.rl_toolbar, 1);
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.rv_follow_anchors, 4);
        sViewsWithIds.put(R.id.rv_recommends, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public FragmentFollowAnchorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFollowAnchorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[3]
        );
        // The root has no field in the parent, so it is kept here.
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Includes bit 0x1, the bit executeBindings tests, so the first pass applies the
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
            // Id 4 is routed to setShowRecommends; safeUnbox turns a null Boolean into false.
            case 4:
                setShowRecommends(safeUnbox((Boolean) variable));
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setShowRecommends(boolean showRecommends) {
        // Stored before marking dirty, so the pass that follows reads the new value.
        this.showRecommends = showRecommends;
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
            // Copies and clears under the lock; a set that arrives mid-pass leaves a bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // GONE rather than INVISIBLE, so the hidden list takes no layout space; for example,
            // setShowRecommends(true) sets 0x1 and this line makes the list VISIBLE.
            this.rvRecommends.setVisibility(showRecommends ? View.VISIBLE : View.GONE);
        }
    }
}
