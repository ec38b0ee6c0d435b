package storage

import androidx.sqlite.SQLiteConnection
import app.listener.MultiTaskFunction
import app.model.NotificationModel

/** Every NotificationModel row (MultiTaskFunction kind 7). */
@Suppress("UNCHECKED_CAST")
fun readNotifications(connection: SQLiteConnection) = MultiTaskFunction(7).invoke(connection) as List<NotificationModel>

/** The package names in LockedApps (MultiTaskFunction kind 5). */
@Suppress("UNCHECKED_CAST")
fun readLockedApps(connection: SQLiteConnection) = MultiTaskFunction(5).invoke(connection) as List<String>
