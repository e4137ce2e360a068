// Stand-in for RxLife's converter (RxLife is not served): turns an Observable or a Completable
// into one whose subscriptions end with the scope, optionally observed on the main thread.
package com.rxjava.rxlife;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableConverter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>>, CompletableConverter<CompletableLife> {

    private final LifeScope scope;
    private final boolean onMain;

    RxConverter(LifeScope scope, boolean onMain) {
        this.scope = scope;
        this.onMain = onMain;
    }

    @NonNull
    @Override
    public ObservableLife<T> apply(@NonNull Observable<T> upstream) {
        return new ObservableLife<>(upstream, scope, onMain);
    }

    @NonNull
    @Override
    public CompletableLife apply(@NonNull Completable upstream) {
        return new CompletableLife(upstream, scope, onMain);
    }
}
