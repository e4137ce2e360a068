/*
 * Binding for a chat message row that wires a click on the name TextView to a ChatEventHandler.
 * Each setter stores its value, sets its own dirty bit, notifies its property id and requests a
 * rebind; executeBindings then reads and clears the bits under the lock. The only view work it
 * does is attaching mCallback1 to tvUserName, and only on a pass that follows invalidateAll.
 * Clicks arrive through onClick, which reads handler and position at tap time rather than at bind
 * time.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.module.view.SubGradeView;

import callback.ClickDispatcher;
import listener.ChatEventHandler;

/**
 * A tap reports the view and the bound position to handler; it is dropped while handler is null.
 * roomMsg is kept for the adapter; the layout binds nothing from it.
 */
public class ItemRecycleMessageBindingImpl extends ItemRecycleMessageBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvUserName, slot 1, has no entry here; mapBindings finds it by its binding tag, which
        // the constructor then clears.
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.user_grade_level, 3);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
    @Nullable
    private final View.OnClickListener mCallback1;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public ItemRecycleMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRecycleMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (SubGradeView) bindings[3]
        );
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass has a listener to attach; the dispatcher is
        // given this binding as its callback and source id 1.
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xf sets all four bits: 0x1 handler, 0x2 position, 0x4 roomMsg, and 0x8, which no
            // setter sets and which gates the listener attachment.
            mDirtyFlags = 0xfL;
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
                setHandler((ChatEventHandler) variable);
                break;
            case 6:
                // safeUnbox turns a null Integer into 0 instead of throwing.
                setPosition(safeUnbox((Integer) variable));
                break;
            case 5:
                setRoomMsg((BtRoomMsg) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable ChatEventHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setRoomMsg(@Nullable BtRoomMsg roomMsg) {
        this.roomMsg = roomMsg;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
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
        // Only invalidateAll sets 0x8. After setPosition(3) alone the flags are 0x2; 0x2 & 0x8 is
        // 0, so the listener already on tvUserName stays as it is.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvUserName.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Copying the field once means the null check and the call see the same handler.
        ChatEventHandler handler = this.handler;
        if (handler != null) {
            handler.onItemClick(callbackArg_0, position);
        }
    }
}
