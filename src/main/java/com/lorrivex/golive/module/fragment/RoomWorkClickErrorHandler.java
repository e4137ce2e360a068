/*
 * Passes each network error to RoomWorkClickFt.showError2; with no state, a single static instance
 * behind a private constructor serves all requests.
 */
package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.net.BtBaseOnError;
import com.lorrivex.golive.net.ErrorInfo;

public final class RoomWorkClickErrorHandler implements BtBaseOnError {

    public static final RoomWorkClickErrorHandler instance = new RoomWorkClickErrorHandler();

    private RoomWorkClickErrorHandler(){
    }

    @Override
    public final void onError(ErrorInfo error) {
        RoomWorkClickFt.showError2(error);
    }

}
