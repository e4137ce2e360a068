/*
 * Binds a recommended-publisher list item and turns taps on its FrameLayout into a handler call
 * that carries the item's position. setPosition and setHandler store their values, set dirty bits
 * 1 and 2 and request a rebind; invalidateAll sets bit 4. executeBindings acts only on bit 4,
 * attaching one ClickDispatcher to the FrameLayout. onClick reads the current handler and position
 * when the tap happens, so later setter calls need no reattachment.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;

import listener.ChatEventHandler;
import callback.ClickDispatcher;

public class AdapterRecommendsPublisherBindingImpl extends AdapterRecommendsPublisherBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1, the card and the frame layout, are found by binding tag; the five views
        // listed here are found by id into slots 2 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.iv_living, 3);
        sViewsWithIds.put(R.id.tv_living, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_framelayout, 6);
    }
    @Nullable
    private final View.OnClickListener onClickListener;

    public AdapterRecommendsPublisherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterRecommendsPublisherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[6]
            , (BtCircleImage) bindings[2]
            , (BtImage) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.cardView.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Variable id 6 sets the position and id 2 sets the handler. A null value for id 6
            // throws NullPointerException when unboxed to int, and unknown ids return false.
            if (6 == variableId) {
                setPosition((Integer) variable);
            }
            else if (2 == variableId) {
                setHandler((ChatEventHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ChatEventHandler Handler) {
        this.handler = Handler;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation (bit 4) attaches the dispatcher; bits 1 and 2 are cleared
        // without touching the views.
        if ((dirtyFlags & 0x4L) != 0) {
            this.frameLayout.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both values are read at click time; with no handler the tap is dropped.
        ChatEventHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        int position = this.position;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemClick(callbackArg_0, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
