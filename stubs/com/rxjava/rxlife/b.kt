// Stand-in for RxLife's Kotlin life(scope) extension for view models (RxLife is not served).
package com.rxjava.rxlife

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable

/** Ended when the view model is cleared, on the thread the source emits on. */
fun <T : Any> Observable<T>.b(scope: ViewModel): ObservableLife<T> =
    to(RxConverter<T>(LifeScope.of(scope), false))
