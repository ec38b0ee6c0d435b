package coroutines

/** kotlinx.coroutines' dispatcher under the name this package's callers import. */
typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
