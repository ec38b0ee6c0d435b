package app.coroutines

/** Another name the code gives coroutines.CoroutineDispatchers. */
typealias CoroutineDispatchers = coroutines.CoroutineDispatchers
