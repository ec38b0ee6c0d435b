package app.base

import app.tasks.BackgroundTask
import app.ui.ScopedAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 0 runs BackgroundTask on the main dispatcher. Any other kind collects the view model state
 * into the home binding through ScopedAction kind 6, while the fragment's view is at least CREATED.
 */
class HomeLaunchCoroutine(private val homeFragment: HomeFragment, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                withContext(Dispatchers.Main, BackgroundTask(homeFragment, null, 8) as suspend CoroutineScope.() -> Any?)
            }
            else -> ScopedAction(homeFragment, homeFragment.binding, null, 6).invoke(scope)
        }
    }
}
