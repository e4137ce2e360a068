/*
 * Builds the room-dialog conversation row binding. The public constructor has mapBindings gather
 * the root and seven ID-mapped views into an eight-slot array. The private constructor casts each
 * slot into its field and keeps the root ConstraintLayout, and invalidateAll schedules the first
 * pass. No variable or observed field exists, so setVariable and onFieldChange return false for
 * any input.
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

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;

/**
 * There are no variables, so a bind pass only clears the dirty flags.
 */
public class MessageListRoomAdapterBindingImpl extends MessageListRoomAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 belongs to the root; the seven mapped views take slots 1 to 7, so the array given
        // to mapBindings needs eight entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.content_text, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.unread_text, 5);
        sViewsWithIds.put(R.id.anchor_tag, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public MessageListRoomAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MessageListRoomAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the ID map, so anchorTag comes from slot 6 and divider from slot 7,
        // although they are the first and fourth arguments.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (BtImage) bindings[1]
                , (TextView) bindings[3]
                , (View) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind; once that pass resets the flags to 0,
        // hasPendingBindings returns false.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
