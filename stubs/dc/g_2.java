// Stands in for the obfuscated name of RxJava 3's Observable (served): an Observable that hands on
// to the real one, with the members the app calls under their obfuscated names.
package dc;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.concurrent.TimeUnit;

public final class g_2<T> extends Observable<T> {
    private final ObservableSource<T> source;

    private g_2(ObservableSource<T> source) {
        this.source = source;
    }

    /** timer(delay, unit) */
    public static g_2<Long> O(long delay, TimeUnit unit) {
        return new g_2<>(Observable.timer(delay, unit));
    }

    /** interval(period, unit) */
    public static g_2<Long> u(long period, TimeUnit unit) {
        return new g_2<>(Observable.interval(period, unit));
    }

    /** intervalRange(start, count, initialDelay, period, unit) */
    public static g_2<Long> v(long start, long count, long initialDelay, long period, TimeUnit unit) {
        return new g_2<>(Observable.intervalRange(start, count, initialDelay, period, unit));
    }

    /** fromIterable(source) */
    public static <T> g_2<T> s(Iterable<? extends T> items) {
        return new g_2<>(Observable.fromIterable(items));
    }

    /** to(converter) */
    public <R> R Q(ObservableConverter<T, ? extends R> converter) {
        return to(converter);
    }

    /** filter(predicate) */
    public g_2<T> l(Predicate<? super T> predicate) {
        return new g_2<>(filter(predicate));
    }

    /** subscribeOn(scheduler) */
    public g_2<T> K(Scheduler scheduler) {
        return new g_2<>(subscribeOn(scheduler));
    }

    /** observeOn(scheduler) */
    public g_2<T> y(Scheduler scheduler) {
        return new g_2<>(observeOn(scheduler));
    }

    /** doOnComplete(action) */
    public g_2<T> g(Action onComplete) {
        return new g_2<>(doOnComplete(onComplete));
    }

    /** subscribe(onNext) */
    public Disposable G(Consumer<? super T> onNext) {
        return subscribe(onNext);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
