package sqlite

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The framework SQLiteOpenHelper behind a [FrameworkDatabaseOpenHelper]: opens the database file
 * [name] (null: in memory). The schema is created and upgraded by the owner of [callback].
 */
class FrameworkSQLiteHelper(
    context: Context,
    name: String?,
    errorHandler: Any?,
    @JvmField val callback: Any?,
    @JvmField val allowDataLoss: Boolean
) : SQLiteOpenHelper(context, name, null, 1, errorHandler as? DatabaseErrorHandler) {

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
