// Stands in for the obfuscated name of kotlinx.coroutines.Job (served).
package md

typealias p1_2 = kotlinx.coroutines.Job
