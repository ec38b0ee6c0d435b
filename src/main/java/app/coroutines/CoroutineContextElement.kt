package app.coroutines

/** One element of a coroutine context. */
typealias CoroutineContextElement = kotlin.coroutines.CoroutineContext.Element
