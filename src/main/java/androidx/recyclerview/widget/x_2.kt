package androidx.recyclerview.widget

import app.notifications.NotificationHideFragment
import androidx.lifecycle.lifecycleScope
import app.media.vault.SuspendTask2
import coroutines.CoroutineLauncher

/**
 * App-own swipe callback picked by [kind]. 1: the hidden-notifications list, where a row swiped
 * left or right deletes that notification.
 */
class x_2(private val target: Any, private val kind: Int) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (kind) {
            1 -> {
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Launched as the row's button does; the delete itself runs off the main thread.
                    CoroutineLauncher.launch((target as NotificationHideFragment).lifecycleScope, null, null, SuspendTask2(position, target, null, 15), 3)
                }
            }
            else -> throw AssertionError(kind)
        }
    }
}
