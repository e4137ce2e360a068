// Stands in for the obfuscated file facade of kotlinx.coroutines' MainScope() (served).
package md

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object k0_2 {
    /** MainScope() */
    fun b(): CoroutineScope = MainScope()
}
