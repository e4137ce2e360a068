/*
 * Looks up a chat row's views and sends clicks on its four image views (both heads and both
 * pictures) to one ChatEventHandler, along with the row position. Each image gets its own
 * ClickDispatcher, with ids 1 to 4. onClick switches on that id, but every case does the same
 * thing: it reads listener and position at click time and calls onItemClick if a handler is set.
 * setListener and setPosition only store the value, set a bit and request a rebind.
 * executeBindings attaches the four listeners only after invalidateAll.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;

import callback.ClickDispatcher;
import listener.ChatEventHandler;

public class ChatDetailAdapterBindingImpl extends ChatDetailAdapterBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 5 to 12 are found by id. Slot 0 is the root, and slots 1 to 4 are the two heads
        // and two pictures that receive click listeners.
        viewIdMap.put(R.id.tv_time, 5);
        viewIdMap.put(R.id.tv_message_tip, 6);
        viewIdMap.put(R.id.guideline1, 7);
        viewIdMap.put(R.id.rl_left, 8);
        viewIdMap.put(R.id.tv_left_content, 9);
        viewIdMap.put(R.id.guideline2, 10);
        viewIdMap.put(R.id.rl_right, 11);
        viewIdMap.put(R.id.tv_right_content, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener headLeftClick;
    @Nullable
    private final View.OnClickListener ivLeftClick;
    @Nullable
    private final View.OnClickListener ivRightClick;
    @Nullable
    private final View.OnClickListener headRightClick;

    public ChatDetailAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve views passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private ChatDetailAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes views in field order, so slots are passed out of sequence.
        // For example, slot 7 becomes guideline1 and slot 1 becomes headLeft.
        super(bindingComponent, root, 0
                , (Guideline) bindings[7]
                , (Guideline) bindings[10]
                , (BtImage) bindings[2]
                , (BtImage) bindings[4]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[11]
                , (BtCircleImage) bindings[1]
                , (BtCircleImage) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
        );
        // Clears tags on the four clickable views and the root, which are the slots with no id
        // entry, before setRootTag marks the root with this binding.
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headLeft.setTag(null);
        this.headRight.setTag(null);
        setRootTag(root);
        // listeners
        this.headLeftClick = new ClickDispatcher(this, 1);
        this.ivLeftClick = new ClickDispatcher(this, 2);
        this.ivRightClick = new ClickDispatcher(this, 4);
        this.headRightClick = new ClickDispatcher(this, 3);
        // Runs after all four listener fields are assigned, since the first executeBindings reads
        // them.
        invalidateAll();
    }

    @Override
    public final void onClick(int cmd, android.view.View view) {
        // Example: a tap on headRight arrives with cmd 3 and calls onItemClick(headRight,
        // position). The handler can tell the sides and views apart only through the view
        // argument.
        switch(cmd) {
            case 1: {
                // A null listener makes the click do nothing. position is a primitive, so it is
                // never null here.
                ChatEventHandler listener = this.listener;
                ChatEventHandler androidDatabindingLibraryAppBtadapterListenerNull = listener;
                int position = this.position;
                boolean androidDatabindingLibraryAppBtadapterListenerNotNull = (androidDatabindingLibraryAppBtadapterListenerNull != null);
                if (androidDatabindingLibraryAppBtadapterListenerNotNull) {
                    androidDatabindingLibraryAppBtadapterListenerNull.onItemClick(view, position);
                }
                break;
            }
            case 2: {
                ChatEventHandler listener_1 = this.listener;
                ChatEventHandler androidDatabindingLibraryAppBtadapterListener_1Null = listener_1;
                int position_1 = this.position;
                boolean androidDatabindingLibraryAppBtadapterListener_1NotNull = (androidDatabindingLibraryAppBtadapterListener_1Null != null);
                if (androidDatabindingLibraryAppBtadapterListener_1NotNull) {
                    androidDatabindingLibraryAppBtadapterListener_1Null.onItemClick(view, position_1);
                }
                break;
            }
            case 3: {
                ChatEventHandler listener_2 = this.listener;
                ChatEventHandler androidDatabindingLibraryAppBtadapterListener_2Null = listener_2;
                int position_2 = this.position;
                boolean androidDatabindingLibraryAppBtadapterListener_2NotNull = (androidDatabindingLibraryAppBtadapterListener_2Null != null);
                if (androidDatabindingLibraryAppBtadapterListener_2NotNull) {
                    androidDatabindingLibraryAppBtadapterListener_2Null.onItemClick(view, position_2);
                }
                break;
            }
            case 4: {
                ChatEventHandler listener_3 = this.listener;
                ChatEventHandler androidDatabindingLibraryAppBtadapterListener_3Null = listener_3;
                int position_3 = this.position;
                boolean androidDatabindingLibraryAppBtadapterListener_3NotNull = (androidDatabindingLibraryAppBtadapterListener_3Null != null);
                if (androidDatabindingLibraryAppBtadapterListener_3NotNull) {
                    androidDatabindingLibraryAppBtadapterListener_3Null.onItemClick(view, position_3);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 0x4 discards pending 0x1 and 0x2 bits, which executeBindings never
            // reads.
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
        // Id 6 goes to setPosition and id 2 to setListener; other ids return false. A null value
        // for id 6 throws NullPointerException when unboxed to int, and a value of the wrong type
        // throws ClassCastException.
        if (6 == variableId) {
            setPosition((Integer) variable);
        } else if (2 == variableId) {
            setListener((ChatEventHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable ChatEventHandler Listener) {
        this.listener = Listener;
        synchronized (this) {
            // executeBindings does not read this bit, because onClick picks up the new listener
            // without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            // As in setListener, this bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a setter running during this pass
            // leaves its bit for the next pass.
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the 0x4 bit from invalidateAll is present. Passes
        // caused only by the setters change no views.
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            {
                this.ivLeft.setOnClickListener(this.ivLeftClick);
                this.ivRight.setOnClickListener(this.ivRightClick);
                this.headLeft.setOnClickListener(this.headLeftClick);
                this.headRight.setOnClickListener(this.headRightClick);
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
        flag 0 (0x1L): position
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
