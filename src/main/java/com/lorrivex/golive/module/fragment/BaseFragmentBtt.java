/*
 * Base Fragment that lazily creates an activity-scoped ViewModelProvider and a CompositeDisposable
 * for requests, clears those requests when the view is destroyed, and offers empty onReset,
 * refresh and scrollToTop hooks for subclasses to override.
 */
package com.lorrivex.golive.module.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseFragmentBtt extends Fragment {

    protected CompositeDisposable requestManager;
    private ViewModelProvider viewModelProvider;

    /**
     * Cached after the first call; view models come from the activity, so fragments in the same
     * activity share them.
     */
    public ViewModelProvider getViewModelProvider(final FragmentActivity activity) {
        if (null == viewModelProvider) {
            viewModelProvider = new ViewModelProvider(activity);
        }
        return viewModelProvider;
    }

    protected boolean addRequests(@NonNull final Disposable... requests) {
        if (null == requestManager) {
            requestManager = new CompositeDisposable();
        }
        return requestManager.addAll(requests);
    }

    protected <T extends ViewModel> T getViewModel(@NonNull final Class<T> modelClass) {
        // requireActivity throws if the fragment is not attached.
        return getViewModelProvider(requireActivity()).get(modelClass);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same requestManager is kept after clear() runs here, so requests added after the view is
        // recreated go into it.
        if (null != this.requestManager) {
            this.requestManager.clear();
        }
    }

    /**
     * Empty defaults, so callers can invoke these on any subclass.
     */
    public void onReset() {

    }

    public void refresh() {
    }

    public void scrollToTop() {
    }
}
