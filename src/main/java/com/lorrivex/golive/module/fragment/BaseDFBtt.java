/*
 * Base DialogFragment that lazily creates a ViewModelProvider, a CompositeDisposable for requests
 * and a list of dismiss listeners. showIfNotShown adds the dialog by its class name as tag and
 * uses the pendingShow flag to refuse a second add, and onDismiss clears that flag. On dismiss,
 * the hosting activity, if it is a FragmentDismissListener, and then each registered listener get
 * the simple class name, and pending requests are cleared. onCreateDialog removes the title,
 * enables cancel on outside touch and makes the window transparent.
 */
package com.lorrivex.golive.module.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.util.StatusBarUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import listener.FragmentDismissListener;

public class BaseDFBtt extends DialogFragment {

    private List<FragmentDismissListener> listeners;
    protected CompositeDisposable requestManager;
    private ViewModelProvider viewModelProvider;
    private boolean pendingShow;

    /**
     * The provider is cached after the first call, so later calls return the one built for the
     * first activity whatever is passed.
     */
    protected ViewModelProvider getViewModelProvider(final FragmentActivity activity) {
        if (null == viewModelProvider) {
            viewModelProvider = new ViewModelProvider(activity);
        }
        return viewModelProvider;
    }

    protected boolean addRequests(@NonNull final Disposable... requests) {
        if (null == this.requestManager) {
            this.requestManager = new CompositeDisposable();
        }

        // CompositeDisposable.addAll returns false and disposes the given items if the container
        // is disposed. onDismiss only calls clear(), so the container stays usable.
        return this.requestManager.addAll(requests);
    }

    public void addDismissListener(final FragmentDismissListener listener) {
        if (null == listeners) {
            listeners = new ArrayList<>();
        }
        // Duplicates are kept and would be notified twice; null entries are skipped in onDismiss.
        this.listeners.add(listener);
    }

    protected <T extends ViewModel> T getViewModel(@NonNull final Class<T> modelClass) {
        return getViewModelFor(requireActivity(), modelClass);
    }

    protected <T extends ViewModel> T getViewModelFor(final FragmentActivity activity, @NonNull final Class<T> modelClass) {
        return getViewModelProvider(activity).get(modelClass);
    }

    public final boolean isDialogShowing() {
        final Dialog dialog = getDialog();
        return null != dialog && dialog.isShowing();
    }

    /**
     * Does nothing until both dialog and window exist, so callers use it from onStart or later.
     */
    public void applyWindowStyle(final int gravity, final int width, final int height) {
        final Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }
        final Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        StatusBarUtils.setWindowGravity(window, gravity);
        StatusBarUtils.setWindowSize(window, width, height);
    }

    /**
     * Adds this dialog only once: skipped while a show is pending, the dialog is showing
     * or a fragment with the same tag is already added.
     */
    public final void showIfNotShown(final FragmentManager manager) {
        if (null == manager || pendingShow || isDialogShowing()) {
            return;
        }
        // The tag is the fully qualified class name, so a second instance of the same class is
        // refused while the first is added.
        String tag = getClass().getName();
        final Fragment existsWithTag = manager.findFragmentByTag(tag);
        if (existsWithTag != null || isAdded()) {
            return;
        }
        // The flag is set before the commit because the transaction runs later, and
        // findFragmentByTag may not see this fragment until then; without it, two quick calls
        // could add it twice.
        pendingShow = true;
        manager.beginTransaction().add(BaseDFBtt.this, tag).commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through dismissAllowingStateLoss, which avoids an exception when
        // called after state is saved.
        super.dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must be requested before the dialog's content is set, which happens later in the
        // fragment lifecycle.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reset so showIfNotShown can add the dialog again after it closes.
        pendingShow = false;
        // Listeners get the simple name, not the full name used as the tag.
        final String cn = getClass().getSimpleName();
        final FragmentActivity activity = getActivity();
        if (activity instanceof FragmentDismissListener) {
            ((FragmentDismissListener) activity).onFragmentDismissed(cn);
        }
        // With no listeners, requests are still cleared before returning, so both paths end with
        // clear().
        if(null == listeners) {
            if (null != this.requestManager) {
                this.requestManager.clear();
            }
            return;
        }

        for (final FragmentDismissListener listener : listeners) {
            if (null == listener) {
                continue;
            }

            listener.onFragmentDismissed(cn);
        }

        if (null != this.requestManager) {
            this.requestManager.clear();
        }
    }

}
