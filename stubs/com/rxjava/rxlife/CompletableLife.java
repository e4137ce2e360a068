// Stand-in for RxLife's CompletableLife (RxLife is not served): subscribing ties the
// subscription to a scope, which disposes it when the scope ends.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class CompletableLife {

    private final Completable upstream;
    private final LifeScope scope;
    private final boolean onMain;

    CompletableLife(Completable upstream, LifeScope scope, boolean onMain) {
        this.upstream = upstream;
        this.scope = scope;
        this.onMain = onMain;
    }

    private Completable source() {
        return onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
    }

    /**
     * Unlike RxLife's CompletableLife, this one offers no subscribe() without arguments and no
     * subscribe(CompletableObserver).
     */
    public Disposable subscribe(Action onComplete) {
        Disposable d = source().subscribe(onComplete);
        scope.add(d);
        return d;
    }

    public Disposable subscribe(Action onComplete, Consumer<? super Throwable> onError) {
        Disposable d = source().subscribe(onComplete, onError);
        scope.add(d);
        return d;
    }
}
