package com.lorrivex.golive.net;

/**
 * Base of the screens' named error handlers; usable wherever an {@link OnError} is taken.
 */
public interface BtBaseOnError extends OnError {

    @Override
    void onError(ErrorInfo error);
}
