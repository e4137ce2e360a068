// Stand-in for RxLife's Kotlin extensions life(owner), life(scope) and lifeOnMain(owner) (RxLife
// is not served).
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable

/** Ended with the owner, observed on the main thread: its callers touch views in both paths. */
fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = to(RxLife.asOnMain<T>(owner))

/** Ended when the view model is cleared, on the thread the source emits on. */
fun <T : Any> Observable<T>.life(scope: ViewModel): ObservableLife<T> =
    to(RxConverter<T>(LifeScope.of(scope), false))

/** Observed on the main thread, ended with the owner. */
fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner): ObservableLife<T> =
    to(RxLife.asOnMain<T>(owner))
