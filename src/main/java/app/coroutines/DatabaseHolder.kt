package app.coroutines

import android.database.sqlite.SQLiteDatabase

/** Holds the database once it has been opened. */
class DatabaseHolder {
    lateinit var database: SQLiteDatabase
}
