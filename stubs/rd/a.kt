// Stands in for the obfuscated await of an Rx source in a coroutine (kotlinx-coroutines-rx3's
// awaitFirst, not served here): suspends until the Observable gives its first value or fails.
package rd

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T : Any> Observable<T>.a(): T = suspendCancellableCoroutine { cont ->
    subscribe(object : Observer<T> {
        private var upstream: Disposable? = null
        private var done = false

        override fun onSubscribe(d: Disposable) {
            upstream = d
            cont.invokeOnCancellation { d.dispose() }
        }

        override fun onNext(t: T) {
            if (done) return
            done = true
            upstream?.dispose()
            cont.resume(t)
        }

        override fun onError(e: Throwable) {
            if (done) return
            done = true
            cont.resumeWithException(e)
        }

        override fun onComplete() {
            if (done) return
            done = true
            cont.resumeWithException(NoSuchElementException("No value received via onNext for await"))
        }
    })
}
