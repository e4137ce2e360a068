/*
 * Builds the chat page binding from an inflated view tree and routes clicks on nine views into one
 * shared listener. The public constructor maps the tree into sixteen slots. The private one casts
 * the slots into the parent's fields, creates one ClickDispatcher per clickable view and marks
 * everything dirty. executeBindings later attaches those dispatchers and runs any inflated stub
 * binding. setClickListener only swaps the field that onClick reads at click time, so a new
 * listener needs no reattaching. mDirtyFlags is read and written only inside synchronized blocks,
 * shared between the setters and the bind pass.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorrivex.golive.R;
import com.lorrivex.golive.module.view.TouchRecyclerView;

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to clickListener; a click is dropped while it is null.
 */
public class FragmentChatContentBindingImpl extends FragmentChatContentBinding implements ClickDispatcher.ClickCallback {

    /**
     * No included layouts, so null is passed for them when mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the views that have ids but no binding expression to their slots, 10 to 15; slots 0
        // to 9 are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.layout_input, 12);
        sViewsWithIds.put(R.id.et_message, 13);
        sViewsWithIds.put(R.id.layout_im_tools, 14);
        sViewsWithIds.put(R.id.stub_bob, 15);
    }
    /**
     * One dispatcher per clickable view, each built with its own id from 1 to 9; all are final and
     * set once in the constructor.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public FragmentChatContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: index 0 is the root layoutRoot, 1 to 9 are the eight clickable
        // views plus recyclerView, and 10 to 15 are the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentChatContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reporting a
        // change; the slot order must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
                , (EditText) bindings[13]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[12]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[10]
                , (TouchRecyclerView) bindings[9]
                , new ViewStubProxy((ViewStub) bindings[15])
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
        );
        // Clears the binding tags that mapBindings used to locate slots 0 to 9; they are needed
        // only during mapping.
        this.layoutRoot.setTag(null);
        this.ivBack.setTag(null);
        this.ivImOpen.setTag(null);
        this.ivUserCard.setTag(null);
        this.tvImBob.setTag(null);
        this.tvImImage.setTag(null);
        this.tvImPhone.setTag(null);
        this.tvImVoice.setTag(null);
        this.tvSend.setTag(null);
        this.recyclerView.setTag(null);
        // Links the stub to this binding as its container, so a binding inflated from it belongs
        // to this one and executeBindings can reach it through getBinding.
        this.stubBob.setContainingBinding(this);
        // Tags the root with this binding, which is how the library finds an existing binding for
        // a view.
        setRootTag(root);
        // Dispatchers are created only after super returns because each takes this as its
        // callback.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback8 = new ClickDispatcher(this, 8);
        mCallback9 = new ClickDispatcher(this, 9);
        // Sets both dirty bits and asks for a rebind, so the first pass attaches every click
        // dispatcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks the listener as changed and bit 0x2 marks a full rebind; only the full
            // rebind attaches listeners.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still set, for example 0x3 from construction until the
            // first executeBindings clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is the one this binding routes to setClickListener, and it is the same id
            // announced in notifyPropertyChanged.
            case 2:
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Written before the flag is set, so a pass started by requestRebind sees the new value;
        // onClick also reads it fresh on every click.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, the same id setVariable accepts, before the rebind
        // is requested.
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
            // Copies and clears the flags under the lock; a setter that runs during the pass sets
            // new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners. After invalidateAll the flags are 0x3 and
        // this runs; setClickListener alone gives 0x1 and skips it. That still works because the
        // dispatchers read clickListener at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.ivImOpen.setOnClickListener(mCallback2);
            this.ivUserCard.setOnClickListener(mCallback3);
            this.tvImBob.setOnClickListener(mCallback4);
            this.tvImImage.setOnClickListener(mCallback5);
            this.tvImPhone.setOnClickListener(mCallback6);
            this.tvImVoice.setOnClickListener(mCallback7);
            this.tvSend.setOnClickListener(mCallback8);
            this.recyclerView.setOnClickListener(mCallback9);
        }
        // Once the stub has been inflated into a binding, its pending bindings run in the same
        // pass as this one.
        if (stubBob.getBinding() != null) {
            executeBindingsOn(stubBob.getBinding());
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so a listener swapped to null between the check and the call
        // cannot cause a null dereference.
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
