/*
 * Binds the lock settings dialog, where only the ok button is clickable. The constructor maps six
 * slots, with the ok view at slot 1 and the id-located views at 2 to 5. It then wraps itself in
 * one ClickDispatcher and calls invalidateAll. The first executeBindings sees bit 0x2 and attaches
 * that dispatcher to the ok view, and onClick then forwards each click to whichever listener is
 * set at that moment.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to onClickListener; a click is dropped while it is null.
 */
public class DialogRoomLockSettingBindingImpl extends DialogRoomLockSettingBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_lock_num, 2);
        sViewsWithIds.put(R.id.et_lock_time, 3);
        sViewsWithIds.put(R.id.iv_gift, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    @Nullable
    private final View.OnClickListener mCallback1;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public DialogRoomLockSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogRoomLockSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base class's parameter order, not slot order: tvOk comes from slot 1
        // but is the fourth argument.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (BtImage) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        // Clears the binding tag that let mapBindings place the ok view in slot 1; the root tag is
        // cleared just above.
        this.tvOk.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 sets both bits: 0x1 for the listener and 0x2 for the first full pass, which
            // wires up the dispatcher.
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
            case 2:
                setOnClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            // Setting only 0x1 is enough, because the dispatcher already attached reads this field
            // on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        // Example: flags of 0x1 after a listener change give 0x1 & 0x2 = 0, so the ok view keeps
        // its dispatcher. Flags of 0x3 from invalidateAll include 0x2, so the dispatcher is
        // attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvOk.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        View.OnClickListener onClickListener = this.onClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(callbackArg_0);
        }
    }
}
