/*
 * Sends each network error to ManageListFragmentBtt.showError; it keeps no state, so one shared
 * instance, built once, serves every caller.
 */
package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.net.BtBaseOnError;
import com.lorrivex.golive.net.ErrorInfo;

public final class ManageListErrorHandler implements BtBaseOnError {

    public static final ManageListErrorHandler instance = new ManageListErrorHandler();

    private ManageListErrorHandler(){
    }

    @Override
    public final void onError(ErrorInfo error) {
        ManageListFragmentBtt.showError(error);
    }

}
