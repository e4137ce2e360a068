// Stand-in for RxLife's Kotlin life(owner) extension (RxLife is not served).
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/** Ended with the owner, observed on the main thread: its callers touch views in both paths. */
fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = to(RxLife.h<T>(owner))
