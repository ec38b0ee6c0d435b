package storage

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

object TransactionRunner {
    /** Room's blocking query runner: block gets a connection of db, in a transaction when asked. */
    fun <R> performBlocking(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R
    ): R = androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)
}
