package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;

/**
 * tab selects the view whose value it matches.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bottom_home, 1);
        sViewsWithIds.put(R.id.cl_bottom_im, 2);
        sViewsWithIds.put(R.id.cl_bottom_follow, 3);
        sViewsWithIds.put(R.id.cl_bottom_me, 4);
        sViewsWithIds.put(R.id.iv_live, 5);
        sViewsWithIds.put(R.id.home_content, 6);
        sViewsWithIds.put(R.id.live_badge, 7);
        sViewsWithIds.put(R.id.follow_dot, 8);
        sViewsWithIds.put(R.id.game_event_view, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[8]
                , (View) bindings[9]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[5]
                , (View) bindings[7]
        );
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            case 9:
                setTab(safeUnbox((Integer) variable));
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setTab(int tab) {
        this.tab = tab;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        if ((dirtyFlags & 0x1L) != 0) {
            this.clBottomHome.setSelected(tab == 1);
            this.clBottomIm.setSelected(tab == 2);
            this.clBottomFollow.setSelected(tab == 3);
            this.clBottomMe.setSelected(tab == 4);
        }
    }
}
