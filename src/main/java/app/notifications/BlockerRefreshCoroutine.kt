package app.notifications

import actions.DatabaseAction
import app.tasks.BackgroundTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.model.NotificationModel
import queries.IdQuery
import storage.TransactionRunner

/**
 * Runs a database action in a transaction, waits three seconds and then updates the list on the main thread.
 */
internal suspend fun NotificationHideFragment.refreshBlockers() {
    TransactionRunner.performBlocking(repository.dao.db, false, true, DatabaseAction(6))
    // The list refresh is held back three seconds after the transaction. notifyDataSetChanged must
    // then run on the main thread.
    delay(3000L)
    withContext(Dispatchers.Main) {
        notificationsAdapter.notifyDataSetChanged()
    }
    // Then the deleting view gives way to the tabs again (BackgroundTask kind 13).
    withContext(Dispatchers.Main, BackgroundTask(this, null, 13) as suspend CoroutineScope.() -> Any?)
}

internal suspend fun NotificationHideFragment.refreshNotification(position: Int) {
    // position must be a valid index into differ.items, and the item there must be a
    // NotificationModel. Otherwise this line throws.
    val id = (notificationsAdapter.currentList[position] as NotificationModel).id
    // Room refuses the main thread, so the delete runs on IO; the list follows its table.
    withContext(Dispatchers.IO) {
        (TransactionRunner.performBlocking(repository.dao.db, false, true, IdQuery(id, 1)) as Number).toInt()
    }
}
