/*
 * Binds one list row: it looks up the row's views, puts one click listener on tvName, and passes
 * each click to the row's ChatEventHandler together with the row position. setItem and setPosition
 * store their value, set a dirty bit and request a rebind. executeBindings takes a snapshot of the
 * bits and clears them, and only the full-invalidate bit attaches the listener. onClick reads
 * mItem and mPosition when the click happens, so changing them never requires the listener to be
 * attached again.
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

import com.bt.basemodule.view.BtCircleImage;
import com.lorrivex.golive.R;

import callback.ClickDispatcher;

public class BlackListAdapterBindingImpl extends BlackListAdapterBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_head, 2);
        viewIdMap.put(R.id.tv_name, 3);
        viewIdMap.put(R.id.tv_id, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    public BlackListAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Needs a 5-slot array: the root plus the four views passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private BlackListAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (BtCircleImage) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.tvName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickDispatcher(this, 1);
        // Must run after the final fields are assigned. It replaces the all-ones initial flag
        // value with 0x4 and schedules the first executeBindings, which attaches clickListener.
        invalidateAll();
    }

    @Override
    public final void onClick(int cmd, android.view.View view) {
        // The item and position are read when the click happens, and a click with no item set is
        // ignored. cmd is not checked because only one dispatcher, id 1, is created with this
        // callback.
        listener.ChatEventHandler listener = this.mItem;
        Integer position = this.mPosition;
        boolean itemNotNull = (listener != null);
        if (itemNotNull) {
            listener.onItemClick(view, position);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 0x4 discards any pending 0x1 or 0x2 bits, which executeBindings
            // never reads.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 goes to setPosition and id 2 to setItem; any other id returns false. A value of the
        // wrong type throws ClassCastException.
        if (6 == variableId) {
            setPosition((Integer) variable);
        } else if (2 == variableId) {
            setItem((listener.ChatEventHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable listener.ChatEventHandler Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate sets 0x4. A pass caused only by setItem (flags 0x2) changes no
        // view, because onClick looks the item up at click time.
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            {
                this.tvName.setOnClickListener(this.clickListener);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Position
        flag 1 (0x2L): Item
        flag 2 (0x4L): null
    flag mapping end*/
}
