package app.database

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/**
 * Runs block in one transaction of db when inTransaction is set (Room's writer connection, so
 * isReadOnly changes nothing there), else as it is; DAO calls made inside share the transaction.
 */
suspend fun <R> runInTransaction(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: suspend () -> R
): R = if (inTransaction) db.withTransaction(block) else block()
