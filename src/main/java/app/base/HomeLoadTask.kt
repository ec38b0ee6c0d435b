package app.base

/** The name HomeFragment gives [HomeLaunchCoroutine]; the continuation slot is unused. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun HomeLoadTask(homeFragment: HomeFragment, continuation: Any?, kind: Int): HomeLaunchCoroutine =
    HomeLaunchCoroutine(homeFragment, kind)
