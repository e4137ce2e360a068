/*
 * Binds a ConstraintLayout root and eight child views found by id. mapBindings fills a nine-slot
 * array from sViewsWithIds, and the private constructor reorders those slots to match the base
 * class's parameter order. The layout has no variables, so setVariable rejects every id,
 * onFieldChange reports nothing, and executeBindings only clears the dirty flags that
 * invalidateAll set.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtCircleImage;
import com.lorrivex.golive.R;

/**
 * There are no variables, so a bind pass only clears the dirty flags.
 */
public class DialogRoomBoxBindingImpl extends DialogRoomBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this registration order, 1 to 8, with slot 0 reserved for the root. The
        // count 9 passed to mapBindings is the root plus these eight views.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_anchor_head, 2);
        sViewsWithIds.put(R.id.iv_box, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_gift_num, 6);
        sViewsWithIds.put(R.id.layout_ok, 7);
        sViewsWithIds.put(R.id.layout_card, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public DialogRoomBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogRoomBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot number so that it lands in the right parameter. For
        // example, ivClose is slot 1 but the third argument, and tvTitle is slot 4 but the last. A
        // wrong index would bind the wrong view or could throw ClassCastException.
        super(bindingComponent, root, 0
                , (BtCircleImage) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (View) bindings[8]
                , (View) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first bind pass; hasPendingBindings returns true until
        // that pass runs.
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
