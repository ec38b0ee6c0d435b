package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.lock.viewmodel.HomeViewModel
import app.media.vault.SuspendTask
import app.tasks.BackgroundTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * Kind 0 runs BackgroundTask on the main dispatcher. Any other kind uses the view model state,
 * passed through flowWithLifecycle so it is only active while the fragment is at least RESUMED.
 */
class HomeLaunchCoroutine(private val homeFragment: HomeFragment, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                withContext(Dispatchers.Main, BackgroundTask(homeFragment, null, 8) as suspend CoroutineScope.() -> Any?)
            }
            else -> (homeFragment.viewModel as HomeViewModel).state.flowWithLifecycle(
                    homeFragment.lifecycle,
                    Lifecycle.State.RESUMED)
                .collectLatest(SuspendTask(homeFragment, null, 26) as suspend (Any?) -> Unit)
        }
    }
}
