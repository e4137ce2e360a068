// Stands in for the obfuscated name of RxAndroid 3's AndroidSchedulers (served).
package cc;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class b_2 {
    /** mainThread() */
    public static Scheduler c() {
        return AndroidSchedulers.mainThread();
    }
}
