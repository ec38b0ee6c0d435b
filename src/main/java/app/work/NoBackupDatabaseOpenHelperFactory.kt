package app.work

import android.content.Context
import app.coroutines.AlertDialogBuilder
import ui.chips.ChipGroupController
import sqlite.FrameworkDatabaseOpenHelper
import sqliteapi.DatabaseOpenHelper
import sqliteapi.DatabaseOpenHelperFactory

/**
 * Creates database open helpers whose database files are kept in the no-backup directory.
 *
 * @param context A Context instance.
 * @see Context.getNoBackupFilesDir
 */
internal class NoBackupDatabaseOpenHelperFactory(val context: Context) : DatabaseOpenHelperFactory {
    override fun create(configuration: ChipGroupController): DatabaseOpenHelper {
        val callback = configuration.listener as AlertDialogBuilder
        // A null or empty name is rejected, because a no-backup database needs a file name.
        // In-memory databases cannot use this factory.
        val name = configuration.checkedIds as String?
        if (name.isNullOrEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkDatabaseOpenHelper(
            context,
            name,
            callback,
            true,
            true)
    }
}
