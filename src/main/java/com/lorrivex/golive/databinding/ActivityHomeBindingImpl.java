/*
 * Binds the home layout and drives its bottom bar from two variables: click, the listener every
 * button reports to, and tab, which picks the selected button. Five views carry binding tags and
 * fill slots 1 to 5. Four more come from the id table and fill slots 6 to 9, and slot 0 is the
 * root. mDirtyFlags uses 0x1 for click, 0x2 for tab and 0x4 for a full invalidation.
 * executeBindings turns the set bits into setSelected and setOnClickListener calls.
 */
package com.lorrivex.golive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.R;

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to click; a click is dropped while it is null. tab selects
 * the view whose value it matches.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_content, 6);
        sViewsWithIds.put(R.id.live_badge, 7);
        sViewsWithIds.put(R.id.follow_dot, 8);
        // Slots 1 to 5 are left to the tagged views: clBottomHome 1, clBottomIm 2, clBottomFollow
        // 3, clBottomMe 4 and ivLive 5.
        sViewsWithIds.put(R.id.game_event_view, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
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
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, five tagged views and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[8]
                , (View) bindings[9]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[5]
                , (View) bindings[7]
        );
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        this.clBottomHome.setTag(null);
        this.clBottomIm.setTag(null);
        this.clBottomFollow.setTag(null);
        this.clBottomMe.setTag(null);
        this.ivLive.setTag(null);
        setRootTag(root);
        // One dispatcher per clickable view, with ids 1 to 5. They are built before invalidateAll,
        // so the first bind pass attaches listeners that already exist.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback5 = new ClickDispatcher(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets the click, tab and invalidate-all bits together.
            mDirtyFlags = 0x7L;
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
                setClick((View.OnClickListener) variable);
                break;
            case 9:
                // safeUnbox turns a null Integer into 0, so passing null clears the selection
                // instead of throwing.
                setTab(safeUnbox((Integer) variable));
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.click = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTab(int tab) {
        this.tab = tab;
        synchronized (this) {
            // Only the tab bit is raised, so the next bind pass reruns the four setSelected calls
            // and leaves the listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
        // Each button is selected only for its own value. tab 3 selects clBottomFollow and clears
        // the other three, while tab 0 or 5 leaves all four unselected. ivLive has no selected
        // state.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clBottomHome.setSelected(tab == 1);
            this.clBottomIm.setSelected(tab == 2);
            this.clBottomFollow.setSelected(tab == 3);
            this.clBottomMe.setSelected(tab == 4);
        }
        // Listeners are attached only on a full invalidation. setClick raises just 0x1, which no
        // branch here checks, because onClick reads click when a press arrives.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clBottomHome.setOnClickListener(mCallback1);
            this.clBottomIm.setOnClickListener(mCallback2);
            this.clBottomFollow.setOnClickListener(mCallback3);
            this.clBottomMe.setOnClickListener(mCallback4);
            this.ivLive.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so the null check and the call see the same listener. sourceId
        // is ignored, so all five views reach one listener, which receives the pressed view.
        View.OnClickListener click = this.click;
        if (click != null) {
            click.onClick(callbackArg_0);
        }
    }
}
