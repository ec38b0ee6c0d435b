package dao

import androidx.room.RoomDatabase

/**
 * The hidden-files DAO. Its queries (MultiTaskFunction, BatchQuery) run on [db] directly.
 */
class AppDatabase2(val db: RoomDatabase) {
    /** The same database, by the name the vault's delete/restore blocks read. */
    val database: RoomDatabase get() = db
}
