/*
 * Binds the visible flag to the visibility of a RecyclerView inside a dialog layout. The
 * constructor maps five views by id and calls invalidateAll. setVisible or setVariable then sets a
 * dirty bit and asks for a rebind, and executeBindings applies GONE or VISIBLE when that bit is
 * present. Nothing else in the layout is bound.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;

/**
 * visible shows recyclerView when true.
 */
public class RoomSubListDfBindingImpl extends RoomSubListDfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: back 1, title 2, search input 3, list 4; the root sits in slot 0.
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.chat_title, 2);
        sViewsWithIds.put(R.id.search_input, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public RoomSubListDfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RoomSubListDfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recyclerView takes slot 4 and searchInput slot 3, because parameters follow field order
        // rather than slot order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[4]
                , (EditText) bindings[3]
        );
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Includes bit 0x1, so the first pass applies visible even if setVisible was never
            // called.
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
            // Id 4 matches the id setVisible reports. safeUnbox turns a null Boolean into false,
            // while a non-Boolean value throws ClassCastException.
            case 4:
                setVisible(safeUnbox((Boolean) variable));
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            // Flags are ORed, so a change made before a pending pass runs is merged into that pass
            // rather than lost.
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
            mDirtyFlags = 0;
        }
        // Example: with visible still false, invalidateAll leaves the flags at 0x3, the test 0x3 &
        // 0x1 passes, and the list is set to GONE, taking no space in the layout.
        if ((dirtyFlags & 0x1L) != 0) {
            this.recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
