// Stand-in for RxLife's Kotlin life(owner) extension (RxLife is not served).
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/** Ended with the owner, on the thread the source emits on. */
fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = to(RxLife.c<T>(owner))
