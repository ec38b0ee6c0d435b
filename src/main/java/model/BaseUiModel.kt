package model

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** Runs a block on a Room database connection, blocking the caller (Room's DBUtil.performBlocking). */
object BaseUiModel {
    @JvmStatic
    fun query(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        performBlocking(db, isReadOnly, inTransaction, block)
}
