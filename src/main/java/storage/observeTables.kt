package storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** Emits read's result now and again after every change to one of tableNames. */
fun <R> observeTables(db: RoomDatabase, tableNames: Array<String>, read: (SQLiteConnection) -> R): Flow<R> =
    createFlow(db, false, tableNames, read)
