package app.vault2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Called by the video view model when a move to trash (kind 1) or an unhide (kind 0) has finished:
 * refreshes the grid after the progress dialog has shown briefly. Kind 0 of [VaultRefreshCoroutine]
 * is the state collector, so the unhide uses its 1 s branch.
 */
class ResultHeader(val fragment: VaultVideoFragment, val kind: Int) : app.function.Function0 {
    override fun invoke(): Any? {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            VaultRefreshCoroutine(if (kind == 0) 2 else kind, fragment).run()
        }
        return Unit
    }
}
