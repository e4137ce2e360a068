/*
 * Binds an anchor detail header whose live-status area sends clicks to a settable handler. The
 * constructor maps thirteen slots, clears tags, creates one ClickDispatcher and calls
 * invalidateAll; the executeBindings pass that follows attaches that dispatcher to layoutLiving. A
 * click reaches onListenerClick, which passes the view to whatever handler the field holds at that
 * moment. The other views are handed to the base class and get no bindings here.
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
import com.lorrivex.golive.module.view.PublisherStarLevelView;
import com.lorrivex.golive.module.view.SubGradeView;

import callback.ClickDispatcher;

public class AnchorDetailHeadLayoutBindingImpl extends AnchorDetailHeadLayoutBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eleven id-mapped views fill slots 2 to 12. Slot 0 is the root, and slot 1 is the
        // live-status layout, which is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_video_head, 2);
        sViewsWithIds.put(R.id.iv_living, 3);
        sViewsWithIds.put(R.id.tv_living, 4);
        sViewsWithIds.put(R.id.tv_nick_name, 5);
        sViewsWithIds.put(R.id.layout_level, 6);
        sViewsWithIds.put(R.id.view_level, 7);
        sViewsWithIds.put(R.id.view_grade, 8);
        sViewsWithIds.put(R.id.tv_follow_text, 9);
        sViewsWithIds.put(R.id.tv_follow_num, 10);
        sViewsWithIds.put(R.id.tv_fans, 11);
        sViewsWithIds.put(R.id.tv_fans_num, 12);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public AnchorDetailHeadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AnchorDetailHeadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (BtImage) bindings[3]
                , (BtImage) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (SubGradeView) bindings[8]
                , (PublisherStarLevelView) bindings[7]
        );
        // Clears the tags of the live-status layout and of the root; the root is cast from slot 0
        // without keeping a field for it.
        this.layoutLiving.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    /**
     * The index is not checked because this binding creates only one dispatcher, so any click here
     * came from layoutLiving. The click is dropped while the handler is null.
     */
    @Override
    public final void onListenerClick(int index, View arg0) {
        // clickHandler
        View.OnClickListener clickHandler = this.clickHandler;
        if (clickHandler != null) {
            clickHandler.onClick(arg0);
        }
    }

    /**
     * Stores the value in clickHandler and sets bit 0x1. For example, flags 0 become 0x1, and the
     * next pass finds 0x1 & 0x2 == 0, so nothing is reattached.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        // 2 is the binding variable id of the click handler
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 0x2, the bit that makes the next pass attach the dispatcher;
            // requestRebind schedules that pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true right after field initialization, before the constructor's invalidateAll,
            // since -1L has every bit set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 is routed to setClickListener, and any other id returns false. A value
        // that is not an OnClickListener throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under one lock, so a bit set by another thread
            // afterwards is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // layoutLiving gets its listener once, after the constructor's invalidateAll. Later
        // handler changes reach it through the dispatcher.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutLiving.setOnClickListener(mCallback1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
