package sqlite

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import app.work.DeferredTask
import sqliteapi.DatabaseOpenHelper

/**
 * An open helper over the framework SQLite API. The framework helper is made on first use
 * (DeferredTask kind 15), in the no-backup directory when [useNoBackupDirectory] is set.
 */
class FrameworkDatabaseOpenHelper(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Any?,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLoss: Boolean
) : DatabaseOpenHelper {

    @JvmField
    var writeAheadLoggingEnabled = false

    val delegate: SQLiteOpenHelper by lazy { DeferredTask(this, 15).invoke() as SQLiteOpenHelper }

    override val databaseName: String?
        get() = name
}
