package rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.NoSuchElementException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the observable gives its first value and returns it; an error is thrown here, and
 * completing without a value throws NoSuchElementException. Cancelling disposes the subscription.
 */
suspend fun <T : Any> Observable<T>.await(): T = suspendCancellableCoroutine { cont ->
    val disposable: Disposable = firstOrError().subscribe(
        { value -> cont.resume(value) },
        { error -> cont.resumeWithException(error) }
    )
    cont.invokeOnCancellation { disposable.dispose() }
}
