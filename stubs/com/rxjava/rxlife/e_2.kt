// Stand-in for RxLife's Kotlin lifeOnMain facade (RxLife is not served).
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

object e_2 {
    /** Observed on the main thread, ended with the owner. */
    @JvmStatic
    fun <T : Any> a(source: Observable<T>, owner: LifecycleOwner): ObservableLife<T> =
        source.to(RxLife.h<T>(owner))
}
