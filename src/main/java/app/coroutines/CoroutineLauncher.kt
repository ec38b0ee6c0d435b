package app.coroutines

/** Another name the code gives coroutines.CoroutineLauncher. */
typealias CoroutineLauncher = coroutines.CoroutineLauncher
