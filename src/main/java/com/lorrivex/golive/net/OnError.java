package com.lorrivex.golive.net;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * An RxJava error callback that receives the error as an {@link ErrorInfo}.
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
