// Stand-in for RxLife's ObservableLife (RxLife is not served): subscribing ties the subscription
// to a scope, which disposes it when the scope ends.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifeScope scope;
    private final boolean onMain;

    ObservableLife(Observable<T> upstream, LifeScope scope, boolean onMain) {
        this.upstream = upstream;
        this.scope = scope;
        this.onMain = onMain;
    }

    private Observable<T> source() {
        return onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
    }

    private Disposable bind(Disposable d) {
        scope.add(d);
        return d;
    }

    public Disposable subscribe() {
        return bind(source().subscribe());
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return bind(source().subscribe(onNext));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return bind(source().subscribe(onNext, onError));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return bind(source().subscribe(onNext, onError, onComplete));
    }

    public void subscribe(Observer<? super T> observer) {
        source().subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                scope.add(d);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(@NonNull T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
