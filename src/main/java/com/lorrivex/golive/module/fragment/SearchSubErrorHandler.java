/*
 * Binds one SearchSubFragmentBtt at construction and passes it, together with each network error,
 * to the static SearchSubFragmentBtt.dispatchSearchError.
 */
package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.net.BtBaseOnError;
import com.lorrivex.golive.net.ErrorInfo;

public final class SearchSubErrorHandler implements BtBaseOnError{

    public final SearchSubFragmentBtt searchSubFragment;

    public SearchSubErrorHandler(SearchSubFragmentBtt searchSubFragment) {
        this.searchSubFragment = searchSubFragment;
    }

    @Override
    public final void onError(ErrorInfo error) {
        SearchSubFragmentBtt.dispatchSearchError(searchSubFragment, error);
    }
}
