package app.dispatch

import android.content.Context
import app.cleaner.model.SortMode

/** The video grid's dialog helper. */
object VaultMover {
    /** The sort choice; the picked [SortMode] goes to [onSelected]. */
    fun showSortDialog(context: Context, current: SortMode, onSelected: (Any?) -> Any?) =
        dialogs.SortDialog.show(context, current, onSelected)
}
