package androidx.recyclerview.widget

import app.notifications.NotificationHideFragment
import app.notifications.refreshNotification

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
                    (target as NotificationHideFragment).refreshNotification(position)
                }
            }
            else -> throw AssertionError(kind)
        }
    }
}
