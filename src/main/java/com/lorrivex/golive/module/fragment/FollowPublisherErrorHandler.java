package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.net.BtBaseOnError;
import com.lorrivex.golive.net.ErrorInfo;

/**
 * Holds the fragment and the follow type of the request (1 follow, 2 unfollow). Both are passed
 * with the error to invokeFollowError.
 */
public final class FollowPublisherErrorHandler implements BtBaseOnError{
    public final FollowPublisherFt followPublisher;
    public final int position;

    public FollowPublisherErrorHandler(FollowPublisherFt followPublisher, int position) {
        this.followPublisher = followPublisher;
        this.position = position;
    }

    @Override
    public final void onError(ErrorInfo error) {
        FollowPublisherFt.invokeFollowError(followPublisher, position, error);
    }



}
