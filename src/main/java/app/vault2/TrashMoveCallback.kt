package app.vault2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Called by the photo view model when a move to trash (kind 0) or an unhide (kind 1) has finished:
 * refreshes the grid after the progress dialog has shown briefly. Kind 0 of [VaultCoroutine] is the
 * state collector, so the trash move uses its 2 s branch.
 */
class TrashMoveCallback(val fragment: VaultMediaFragment, val kind: Int) : app.function.Function0 {
    override fun invoke(): Any? {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            VaultCoroutine(fragment, if (kind == 0) 1 else 2).run()
        }
        return Unit
    }
}
