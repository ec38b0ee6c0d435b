package coroutine

/** Another name the code gives coroutines.CoroutineLauncher. */
typealias CoroutineLauncher = coroutines.CoroutineLauncher

/** Other names the code gives the kotlinx coroutine types. */
typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
