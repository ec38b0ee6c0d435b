package coroutines

/** kotlinx.coroutines' scope under the name this package's callers import (Kotlin callers only). */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
