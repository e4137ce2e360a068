/*
 * Forwards every network error to RoomWorkFuncFt.showError; it holds no state, so the single
 * shared instance serves all requests.
 */
package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.net.BtBaseOnError;
import com.lorrivex.golive.net.ErrorInfo;

public final class DefaultErrorHandler implements BtBaseOnError {

    public static final DefaultErrorHandler instance = new DefaultErrorHandler();

    private DefaultErrorHandler(){
    }

    @Override
    public final void onError(ErrorInfo error) {
        RoomWorkFuncFt.showError(error);
    }
}
