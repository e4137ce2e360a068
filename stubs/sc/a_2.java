// Stands in for the obfuscated name of RxJava 3's Schedulers (served).
package sc;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a_2 {
    /** io() */
    public static Scheduler a() {
        return Schedulers.io();
    }
}
