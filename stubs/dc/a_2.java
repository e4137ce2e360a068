// Stands in for the obfuscated name of RxJava 3's Completable (served): a Completable that hands on
// to the real one.
package dc;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableConverter;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

import java.util.concurrent.TimeUnit;

public final class a_2 extends Completable {
    private final CompletableSource source;

    private a_2(CompletableSource source) {
        this.source = source;
    }

    /** timer(delay, unit) */
    public static a_2 f(long delay, TimeUnit unit) {
        return new a_2(Completable.timer(delay, unit));
    }

    /** to(converter) */
    public <R> R h(CompletableConverter<? extends R> converter) {
        return to(converter);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
