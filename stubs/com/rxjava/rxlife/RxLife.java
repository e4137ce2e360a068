// Stand-in for RxLife's entry class (RxLife is not served): converters that end subscriptions
// with a lifecycle owner (on ON_DESTROY) or a view (on detach).
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class RxLife {

    protected RxLife() {
    }

    /** Observed on the main thread, ended with the owner. */
    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(LifeScope.of(owner), true);
    }

    /** Ended with the owner, on the thread the source emits on. */
    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(LifeScope.of(owner), false);
    }

    /** Observed on the main thread, ended when the view is detached. */
    public static <T> RxConverter<T> asOnMain(View view, boolean ignoreAttach) {
        return new RxConverter<>(LifeScope.of(view), true);
    }

    /** Observed on the main thread, ended when the view is detached. */
    public static <T> RxConverter<T> asOnMain(View view) {
        return asOnMain(view, false);
    }
}
