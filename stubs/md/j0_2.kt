// Stands in for the obfuscated name of kotlinx.coroutines.CoroutineScope (served).
package md

typealias j0_2 = kotlinx.coroutines.CoroutineScope
