// Stands in for another name of the coroutine await of an Rx source (see rd/a.kt).
package rx

import io.reactivex.rxjava3.core.Observable
import rd.a

suspend fun <T : Any> Observable<T>.await(): T = a()
