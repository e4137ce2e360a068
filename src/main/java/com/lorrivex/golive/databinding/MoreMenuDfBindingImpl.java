/*
 * Wires each of the fourteen menu text views to a ClickDispatcher that calls back into onClick,
 * and onClick forwards the clicked view to whatever clickListener holds at that moment. The
 * constructor maps the views, builds the dispatchers and calls invalidateAll, and the bind pass
 * that follows attaches the dispatchers. Dirty bit 0x1 marks a listener change and bit 0x2 a full
 * refresh. Listeners are attached only on passes carrying 0x2, since a new listener needs no
 * rewiring.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to clickListener; a click is dropped while it is null.
 */
public class MoreMenuDfBindingImpl extends MoreMenuDfBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider line is found by ID, at slot 15; the fourteen clickable views sit in
        // slots 1 to 14 and are found through their binding tags, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.line_mute, 15);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
    /**
     * Built once in the constructor, each with this binding as callback and its own number from 1
     * to 14.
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
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public MoreMenuDfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0, the fourteen tagged text views at 1 to 14 and the divider
        // at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MoreMenuDfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout, argument order follows field names: tvMute is slot 1 but
        // the sixth argument, and tvAdminMenu is slot 5 but the second.
        super(bindingComponent, root, 0
                , (View) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
        );
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);
        this.tvMute.setTag(null);
        this.tvSetManager.setTag(null);
        this.tvKick.setTag(null);
        this.tvTopLevel.setTag(null);
        this.tvAdminMenu.setTag(null);
        this.tvSuperAdminMenu.setTag(null);
        this.tvSeal.setTag(null);
        this.tvPullBlack.setTag(null);
        this.tvReport.setTag(null);
        this.tvKickOut.setTag(null);
        this.tvBlock.setTag(null);
        this.tvRoomManage.setTag(null);
        this.tvRoomOperator.setTag(null);
        this.tvSuperTubeKit.setTag(null);
        setRootTag(root);
        // The dispatchers must exist before invalidateAll below, because the first bind pass hands
        // them to the views.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback8 = new ClickDispatcher(this, 8);
        mCallback9 = new ClickDispatcher(this, 9);
        mCallback10 = new ClickDispatcher(this, 10);
        mCallback11 = new ClickDispatcher(this, 11);
        mCallback12 = new ClickDispatcher(this, 12);
        mCallback13 = new ClickDispatcher(this, 13);
        mCallback14 = new ClickDispatcher(this, 14);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 covers both the listener bit 0x1 and the refresh bit 0x2, so the next pass
            // reattaches all fourteen dispatchers.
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
            // Variable id 2 is the only one this binding accepts; any other id returns false and
            // stores nothing.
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
        this.clickListener = clickListener;
        synchronized (this) {
            // Marks only the listener bit, so with 0x2 clear the next pass skips the listener
            // block (0x1 & 0x2 = 0); clicks still reach the new listener because onClick reads the
            // field on each click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, then schedules a pass that clears the flag.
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
        // Only a full refresh rewires the views: after the constructor's invalidateAll, 0x3 & 0x2
        // = 0x2, so this block runs, while passes caused by setClickListener alone skip it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvMute.setOnClickListener(mCallback1);
            this.tvSetManager.setOnClickListener(mCallback2);
            this.tvKick.setOnClickListener(mCallback3);
            this.tvTopLevel.setOnClickListener(mCallback4);
            this.tvAdminMenu.setOnClickListener(mCallback5);
            this.tvSuperAdminMenu.setOnClickListener(mCallback6);
            this.tvSeal.setOnClickListener(mCallback7);
            this.tvPullBlack.setOnClickListener(mCallback8);
            this.tvReport.setOnClickListener(mCallback9);
            this.tvKickOut.setOnClickListener(mCallback10);
            this.tvBlock.setOnClickListener(mCallback11);
            this.tvRoomManage.setOnClickListener(mCallback12);
            this.tvRoomOperator.setOnClickListener(mCallback13);
            this.tvSuperTubeKit.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Copies the field to a local so the null check and the call use the same listener even if
        // setClickListener runs in between; sourceId is ignored, so the listener must tell actions
        // apart by the view it receives.
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
