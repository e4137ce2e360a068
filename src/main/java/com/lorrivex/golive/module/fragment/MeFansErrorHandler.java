package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.net.BtBaseOnError;
import com.lorrivex.golive.net.ErrorInfo;

/**
 * Holds only the follow mode of the request (1 follow, 2 unfollow), passed with each error to
 * MeFansFt.showFollowErrorSafely.
 */
public final class MeFansErrorHandler implements BtBaseOnError {

    public final int position;

    public MeFansErrorHandler(int position) {
        this.position = position;
    }

    @Override
    public final void onError(ErrorInfo error) {
        MeFansFt.showFollowErrorSafely(position, error);
    }
}
