package dao

import androidx.room.RoomDatabase

/**
 * The hidden-files DAO. Its queries (MultiTaskFunction, BatchQuery) run on [db] directly.
 */
class AppDatabase2(val db: RoomDatabase)
