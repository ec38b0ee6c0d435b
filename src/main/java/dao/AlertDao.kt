package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.model.NotificationModel

/**
 * The notification DAO. Reads and deletes run their queries on [db] directly.
 */
class AlertDao(val db: RoomDatabase) {

    // An id of 0 becomes NULL, so SQLite assigns the next id.
    val insertAdapter = object : EntityInsertAdapter<NotificationModel>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `NotificationModel` (`id`,`title`,`message`,`pkgName`,`appName`,`timeInMillis`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: NotificationModel) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.title)
            statement.bindText(3, entity.message)
            statement.bindText(4, entity.pkgName)
            statement.bindText(5, entity.appName)
            statement.bindLong(6, entity.timeInMillis)
        }
    }

    suspend fun insert(notificationEntity: NotificationModel) =
        performSuspending(db, false, true) { insertAdapter.insert(it, notificationEntity) }
}
