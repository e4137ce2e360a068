/*
 * Binds the profile editing layout: mapBindings fills a 14-slot array, the constructor hands the
 * views to the parent, and seven ClickDispatcher listeners are built for userHead and the six row
 * layouts. Bit 0x2 of mDirtyFlags, set only by invalidateAll, makes executeBindings attach those
 * listeners; bit 0x1, set by setClickListener, causes a pass that attaches nothing. Clicks are
 * resolved against clickListener when they happen, so the listener may be set or swapped before or
 * after the first bind pass.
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

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to clickListener; a click is dropped while it is null.
 */
public class EditProfileFragmentBindingImpl extends EditProfileFragmentBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists only the six value texts, slots 8 to 13; slots 1 to 7 hold the clickable views,
        // which are not in this table, and slot 0 is the root.
        sViewsWithIds.put(R.id.nickname_tv, 8);
        sViewsWithIds.put(R.id.tv_sex, 9);
        sViewsWithIds.put(R.id.birthday_tv, 10);
        sViewsWithIds.put(R.id.tv_user_phone, 11);
        sViewsWithIds.put(R.id.real_name_text, 12);
        sViewsWithIds.put(R.id.sign_desc, 13);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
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
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public EditProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private EditProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: birthdayLayout is slot 6,
        // while userHead, passed last, is slot 1.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (ImageView) bindings[1]
        );
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);
        // Runs after super(...), which is what assigns these fields; the seven views cleared here
        // are exactly those that get listeners below.
        this.userHead.setTag(null);
        this.nicknameLayout.setTag(null);
        this.sexLayout.setTag(null);
        this.signLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.birthdayLayout.setTag(null);
        this.realNameLayout.setTag(null);
        setRootTag(root);
        // Numbers 1 to 7 follow the order userHead, nickname, sex, sign, phone, birthday, real
        // name used in executeBindings; onClick ignores the number, so the listener has to
        // identify the row from the View argument, for example by its id.
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback7 = new ClickDispatcher(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both bits: 0x1 for the listener variable and 0x2 to force listener attachment.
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
            // 2 is the variable id that setClickListener also passes to notifyPropertyChanged; any
            // other id returns false.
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
        // Marking only bit 0x1 still makes hasPendingBindings true until the requested pass runs.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reached only after invalidateAll; the same seven dispatcher objects are attached each
        // time, and setOnClickListener replaces the previous one, so repeated passes do not pile
        // up listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.userHead.setOnClickListener(mCallback1);
            this.nicknameLayout.setOnClickListener(mCallback2);
            this.sexLayout.setOnClickListener(mCallback3);
            this.signLayout.setOnClickListener(mCallback4);
            this.phoneLayout.setOnClickListener(mCallback5);
            this.birthdayLayout.setOnClickListener(mCallback6);
            this.realNameLayout.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The local copy keeps the null check and the call on one reference.
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
