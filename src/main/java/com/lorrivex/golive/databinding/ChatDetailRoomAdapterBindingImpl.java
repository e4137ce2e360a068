/*
 * Implements the chat row binding: it finds its views under the inflated root, gives four of them
 * click listeners that all report back to onClick with a source number, and tracks changes in a
 * dirty bit mask guarded by the instance lock. Setters store the position or handler, set a bit
 * and request a rebind. executeBindings takes a snapshot of the mask, clears it and attaches the
 * listeners only when the full-refresh bit is set. At click time onClick reads the current handler
 * and position and forwards the clicked view and position to the handler.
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

import listener.ChatEventHandler;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;

import callback.ClickDispatcher;

public class ChatDetailRoomAdapterBindingImpl extends ChatDetailRoomAdapterBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener rightImageClickListener;
    @Nullable
    private final View.OnClickListener leftImageClickListener;
    @Nullable
    private final View.OnClickListener rightAvatarClickListener;
    @Nullable
    private final View.OnClickListener leftAvatarClickListener;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slot 0 and slots 1 to 4 are not listed,
        // so mapBindings fills them from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_message_tip, 6);
        sViewsWithIds.put(R.id.guideline1, 7);
        sViewsWithIds.put(R.id.rl_left, 8);
        sViewsWithIds.put(R.id.tv_left_content, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
        sViewsWithIds.put(R.id.rl_right, 11);
        sViewsWithIds.put(R.id.tv_right_content, 12);
    }
    // Dirty bits: 0x1 position, 0x2 presenter, 0x4 click listeners.
    private long mDirtyFlags = -1L;

    public ChatDetailRoomAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold indices 0 to 12, the highest of which is the right content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ChatDetailRoomAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags that mapBindings used to find the four clickable views; the root is
        // cleared the same way below.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftAvatar.setTag(null);
        this.rightAvatar.setTag(null);
        setRootTag(root);
        // Source ids are 1 for the left avatar, 2 for the left image, 3 for the right avatar and 4
        // for the right image, and each matches a case in onClick.
        rightImageClickListener = new ClickDispatcher(this, 4);
        leftImageClickListener = new ClickDispatcher(this, 2);
        rightAvatarClickListener = new ClickDispatcher(this, 3);
        leftAvatarClickListener = new ClickDispatcher(this, 1);
        // Sets only the listener bit, so the first executeBindings attaches the four click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the mask. executeBindings reads only 0x4, so earlier
            // position or presenter bits make no difference to it.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the position and 2 is the presenter. The cast to int unboxes, so a null
        // or non-Integer value throws, and any other id returns false.
        if (6 == variableId) {
            setPosition((int) variable);
        }
        else if (2 == variableId) {
            setPresenter((ChatEventHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The bit triggers a rebind pass, but the new position takes effect through onClick,
            // which reads mPosition when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ChatEventHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter running during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate sets 0x4, since position and presenter changes need no view
        // update here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.leftImage.setOnClickListener(leftImageClickListener);
            this.rightImage.setOnClickListener(rightImageClickListener);
            this.leftAvatar.setOnClickListener(leftAvatarClickListener);
            this.rightAvatar.setOnClickListener(rightAvatarClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        boolean presenterJavaLangObjectNull = false;
        // Both values are copied once, so every branch uses the same handler and position even if
        // a setter runs during the click.
        ChatEventHandler presenter = mPresenter;
        int position = mPosition;
        presenterJavaLangObjectNull = (presenter) != (null);

        // All four sources make the same call. For example, a click on the right image of the row
        // at position 3 calls onItemClick with the right image view and 3, so the handler can tell
        // the sides apart only by the view.
        switch(sourceId) {
            case 1: {
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, position);
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, position);
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, position);
                }
                break;
            }
            case 4: {
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, position);
                }
                break;
            }
        }
    }
}
