/*
 * Binds one LiveRoomFt at construction and hands it, with each network error, to the static
 * LiveRoomFt.retryNetworkError, so each fragment needs its own handler.
 */
package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.net.BtBaseOnError;
import com.lorrivex.golive.net.ErrorInfo;

public final class LiveRoomErrorHandler implements BtBaseOnError {

    public final LiveRoomFt liveRoom;

    public LiveRoomErrorHandler(LiveRoomFt liveRoom) {
        this.liveRoom = liveRoom;
    }

    @Override
    public final void onError(ErrorInfo error) {
        LiveRoomFt.retryNetworkError(liveRoom, error);
    }
}
