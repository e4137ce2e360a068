package observer;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An Observer that hands each value to onResult. Errors are printed and otherwise dropped, so the
 * screen keeps what it shows.
 */
public abstract class ResultObserver<T> implements Observer<T> {

    protected abstract void onResult(T result);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
