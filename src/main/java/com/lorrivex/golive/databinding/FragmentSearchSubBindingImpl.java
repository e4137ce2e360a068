/*
 * Binds a layout to FragmentSearchSubBinding and sends clicks on tvClear and tvWatchClear to one
 * listener. mapBindings fills 18 slots: 0 is the root ConstraintLayout, which is kept in a private
 * field and not passed to the base class; 1 and 2 are TextViews; 3–17 come from sViewsWithIds. The
 * constructor builds two ClickDispatcher listeners with ids 1 and 2 and calls invalidateAll.
 * executeBindings sets the listeners when bit 0x2 is set, and dispatchClick passes either id to
 * the clickListener read at click time.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;

import callback.ClickDispatcher;

public class FragmentSearchSubBindingImpl extends FragmentSearchSubBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 17 must match the indexes the constructor reads, and 17 being the highest is
        // why mapBindings is asked for 18 slots.
        sViewsWithIds.put(R.id.content_list, 3);
        sViewsWithIds.put(R.id.tv_search_empty, 4);
        sViewsWithIds.put(R.id.search_user_list, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.tv_history, 7);
        sViewsWithIds.put(R.id.flow_search_record, 8);
        sViewsWithIds.put(R.id.group, 9);
        sViewsWithIds.put(R.id.cl_watch_history, 10);
        sViewsWithIds.put(R.id.view_watch_history, 11);
        sViewsWithIds.put(R.id.tv_watch_history, 12);
        sViewsWithIds.put(R.id.watch_recycler_view, 13);
        sViewsWithIds.put(R.id.cl_recommend, 14);
        sViewsWithIds.put(R.id.view_line_recommend, 15);
        sViewsWithIds.put(R.id.tv_title_recomment, 16);
        sViewsWithIds.put(R.id.recommend_recycler_view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickListenerFirst;
    @Nullable
    private final android.view.View.OnClickListener onClickListenerSecond;

    public FragmentSearchSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSearchSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1 and 2 are not in sViewsWithIds: 1 and 2 go to the base class as TextViews,
        // and 0 stays in this class as rootLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.lorrivex.golive.module.view.LoadMoreRecyclerView) bindings[3]
            , (com.google.android.material.internal.FlowLayout) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // The root is not a base-class field, so this class keeps it and clears its tag itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvClear.setTag(null);
        this.tvWatchClear.setTag(null);
        setRootTag(root);
        // listeners
        onClickListenerFirst = new ClickDispatcher(this, 1);
        // In executeBindings, id 1 goes to tvClear and id 2 to tvWatchClear.
        onClickListenerSecond = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, the only bit that makes executeBindings attach both
                // listeners.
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
        // 2 is the variable id of the click listener
        if (2 == variableId) {
            // A value that is not an OnClickListener throws ClassCastException here.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void dispatchClick(int callbackId, android.view.View callbackArg_0) {
        // Both cases behave the same way, and an id other than 1 or 2 does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                boolean clickListener1JavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListener1JavaLangObjectNull = (clickListener) != (null);
                if (clickListener1JavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean clickListener1JavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListener1JavaLangObjectNull = (clickListener) != (null);
                if (clickListener1JavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set during this pass trigger a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the listeners are attached on the first pass and after
        // each invalidateAll, not after setClickListener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvClear.setOnClickListener(onClickListenerFirst);
            this.tvWatchClear.setOnClickListener(onClickListenerSecond);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
