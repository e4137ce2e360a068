// Stands in for the obfuscated facade of the same await (see rd/a.kt).
package rd

import io.reactivex.rxjava3.core.Observable

object b_2 {
    suspend fun <T : Any> a(source: Observable<T>): T = source.a()
}
