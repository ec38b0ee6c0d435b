package dbconnection

import android.database.sqlite.SQLiteDatabase

/** A database connection a transaction block runs on. */
class TransactionConnection(@JvmField val database: SQLiteDatabase) {
    fun execSQL(sql: String, args: Array<Any?>) {
        database.execSQL(sql, args)
    }
}
