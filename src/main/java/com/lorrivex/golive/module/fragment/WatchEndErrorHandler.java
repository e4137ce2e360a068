/*
 * Forwards each network error to WatchEndFt.handleError; it holds no state, so one shared instance
 * serves all callers.
 */
package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.net.BtBaseOnError;
import com.lorrivex.golive.net.ErrorInfo;

public final class WatchEndErrorHandler implements BtBaseOnError {

    public static final WatchEndErrorHandler instance = new WatchEndErrorHandler();

    private WatchEndErrorHandler(){
    }

    @Override
    public final void onError(ErrorInfo error) {
        WatchEndFt.handleError(error);
    }

}
