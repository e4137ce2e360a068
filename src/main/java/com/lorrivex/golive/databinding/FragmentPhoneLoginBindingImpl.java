/*
 * Finds the phone login page's views and routes clicks on eleven of them to one shared listener.
 * The constructor builds one ClickDispatcher per clickable view, each tagged with a source id that
 * equals the view's slot in bindings, and the first bind pass attaches them. A click reaches
 * onClick, which hands the view to whatever clickListener holds at that moment, so replacing the
 * listener needs no new bind pass. Bit 0x1 of the dirty flags marks a listener change and bit 0x2
 * is set only by invalidateAll.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;

import callback.ClickDispatcher;

/**
 * Every clickable view hands its click to clickListener; a click is dropped while it is null.
 */
public class FragmentPhoneLoginBindingImpl extends FragmentPhoneLoginBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 20 are views found by id only, slots 1 to 11 are the clickable views found
        // through their tags, and slot 0 is the root, which gives the 21 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_hint, 13);
        sViewsWithIds.put(R.id.et_mobile, 14);
        sViewsWithIds.put(R.id.et_password, 15);
        sViewsWithIds.put(R.id.et_verify_code, 16);
        sViewsWithIds.put(R.id.et_captcha, 17);
        sViewsWithIds.put(R.id.group_verify_code, 18);
        sViewsWithIds.put(R.id.group_captcha, 19);
        sViewsWithIds.put(R.id.group_password, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * mCallbackN is attached to the view in bindings[N]: mCallback1 to ivBack, mCallback6 to
     * btLogin, and mCallback11 to ivPictureCaptcha.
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
    // variable name flag (Bindable)
    private long mDirtyFlags = -1L;

    public FragmentPhoneLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: btLogin comes
        // from slot 6 and etCaptcha from slot 17.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (EditText) bindings[17]
                , (EditText) bindings[14]
                , (EditText) bindings[15]
                , (EditText) bindings[16]
                , (Group) bindings[19]
                , (Group) bindings[20]
                , (Group) bindings[18]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[9]
                , (BtImage) bindings[11]
                , (ImageView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
        );
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        // Clears the tags that mapBindings read to find each clickable view.
        this.ivBack.setTag(null);
        this.ivInputSelect.setTag(null);
        this.tvCountryCode.setTag(null);
        this.tvRegisterTitle.setTag(null);
        this.tvForgot.setTag(null);
        this.btLogin.setTag(null);
        this.tvRemeber.setTag(null);
        this.ivRemeber.setTag(null);
        this.ivPasswordStatus.setTag(null);
        this.tvSendCode.setTag(null);
        this.ivPictureCaptcha.setTag(null);
        setRootTag(root);
        // The dispatchers are built before invalidateAll, so they exist when the first pass
        // attaches them.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 sets both the listener bit and the attach bit; the attach bit is set nowhere
            // else, so the dispatchers are attached on the first pass and again only after another
            // invalidateAll.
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

    /**
     * Only id 2, clickListener, is accepted; a null value goes through to setClickListener
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Sets only bit 0x1, so executeBindings does not reattach the dispatchers, which
            // already read the new listener. Example: setClickListener(l) leaves the flags at 0x1,
            // 0x1 & 0x2 is 0, and the next tap on btLogin still goes through mCallback6 to l.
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
        // Snapshot and clear under the lock, so a bit set by a setter during this pass survives
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.ivInputSelect.setOnClickListener(mCallback2);
            this.tvCountryCode.setOnClickListener(mCallback3);
            this.tvRegisterTitle.setOnClickListener(mCallback4);
            this.tvForgot.setOnClickListener(mCallback5);
            this.btLogin.setOnClickListener(mCallback6);
            this.tvRemeber.setOnClickListener(mCallback7);
            this.ivRemeber.setOnClickListener(mCallback8);
            this.ivPasswordStatus.setOnClickListener(mCallback9);
            this.tvSendCode.setOnClickListener(mCallback10);
            this.ivPictureCaptcha.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Copying the field to a local means a listener set to null between the check and the call
        // cannot cause a NullPointerException. The listener gets only the View, so it tells the
        // eleven sources apart by that view, not by sourceId.
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
