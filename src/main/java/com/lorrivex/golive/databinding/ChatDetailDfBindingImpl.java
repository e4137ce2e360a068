/*
 * Looks up the chat screen's views and passes clicks on ivAction and tvAction to the bound
 * View.OnClickListener. Each action view gets a ClickDispatcher (ids 1 and 2) whose callback is
 * onClick here. executeBindings attaches them only when invalidateAll's 0x2 bit is set. The
 * listener field is read on every click, so setClickListener takes effect without a rebind.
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

import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.TouchRecyclerView;

import callback.ClickDispatcher;

public class ChatDetailDfBindingImpl extends ChatDetailDfBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 3 to 6 are found by id. Slot 0 is the root, and slots 1 and 2 are the two action
        // views.
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.recycler_view, 4);
        viewIdMap.put(R.id.cl_content, 5);
        viewIdMap.put(R.id.et_input, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener ivActionClick;
    @Nullable
    private final View.OnClickListener tvActionClick;

    public ChatDetailDfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ChatDetailDfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes clContent, 6 etInput, 1 ivAction, 4 the list, 2 tvAction and 3 tvTitle.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (EditText) bindings[6]
                , (ImageView) bindings[1]
                , (TouchRecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.ivAction.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // listeners
        this.ivActionClick = new ClickDispatcher(this, 1);
        this.tvActionClick = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int cmd, android.view.View view) {
        // Both cases pass the clicked view to the same listener, so a handler that checks view ids
        // can tell the two apart.
        switch(cmd) {
            case 1: {
                // Read at click time, so a null listener drops the click.
                View.OnClickListener androidDatabindingLibraryAppBtadapterClickListenerNull = this.clickListener;
                boolean androidDatabindingLibraryAppBtadapterClickListenerNotNull = (androidDatabindingLibraryAppBtadapterClickListenerNull != null);
                if (androidDatabindingLibraryAppBtadapterClickListenerNotNull) {
                    androidDatabindingLibraryAppBtadapterClickListenerNull.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener androidDatabindingLibraryAppBtadapterClickListener_1Null = this.clickListener;
                boolean androidDatabindingLibraryAppBtadapterClickListener_1NotNull = (androidDatabindingLibraryAppBtadapterClickListener_1Null != null);
                if (androidDatabindingLibraryAppBtadapterClickListener_1NotNull) {
                    androidDatabindingLibraryAppBtadapterClickListener_1Null.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 0x2 discards a pending 0x1 from setClickListener, which
            // executeBindings does not read.
            mDirtyFlags = 2;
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
        // Only id 2 is accepted; other ids return false. A value that is not a
        // View.OnClickListener throws ClassCastException.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setClickListener alone the snapshot is 0x1, the test fails and no view
        // changes. The first pass after invalidateAll sees 0x2 and attaches both dispatchers.
        if ((dirtyFlagsLocal & 0x2L) != 0) {
            {
                this.ivAction.setOnClickListener(this.ivActionClick);
                this.tvAction.setOnClickListener(this.tvActionClick);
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
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
