/*
 * Serves as the open delegate for AppDatabase at schema version 1, passing the identity hash to
 * the base for both of its hash arguments. createTables and validateSchema describe the same three
 * tables twice: once as hand-written CREATE statements and once as column specs in TABLES. A
 * column change must therefore be made in both places, or validation fails. dropTables walks the
 * same map, and onOpen hands the connection to the database's invalidation tracker.
 */
package app.work

import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import app.coroutines.OpenDelegate
import app.coroutines.SchemaResult
import androidx.sqlite.SQLiteConnection
import com.torteren.antivirus.clean.aztac.data.room.AppDatabase

/**
 * The open delegate of AppDatabase (schema version 1): creates, drops and checks its tables and
 * starts the invalidation tracker on open.
 */
class FrameworkOpenHelperFactory(private val database: AppDatabase) :
    OpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createTables(connection: SQLiteConnection) {
        // IF NOT EXISTS leaves an existing table and its rows as they are, so running this against
        // an existing file does not fail.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NotificationModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `pkgName` TEXT NOT NULL, `appName` TEXT NOT NULL, `timeInMillis` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LockedApps` (`pkgName` TEXT NOT NULL, PRIMARY KEY(`pkgName`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hidden_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originalFilePath` TEXT NOT NULL, `privateFilePath` TEXT NOT NULL, `originalFileName` TEXT NOT NULL, `privateFileName` TEXT NOT NULL, `fileExtension` TEXT NOT NULL, `fileType` TEXT NOT NULL, `folderName` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileDuration` INTEGER NOT NULL, `isTrashed` INTEGER NOT NULL, `deletionDate` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL)")
    }

    override fun dropTables(connection: SQLiteConnection) {
        // The backticks quote each name from TABLES as an identifier, matching the quoting used in
        // createTables.
        for (table in TABLES.keys) connection.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) = database.initInvalidationTracker(connection)

    override fun onPreMigrate(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun validateSchema(connection: SQLiteConnection): SchemaResult {
        for ((table, columns) in TABLES) {
            // Builds the expected table from the TABLES columns keyed by name, with empty
            // foreign-key and index sets, for comparison with what the connection reports.
            val expected = TableInfo(table, columns.associateBy { it.name }, emptySet(), emptySet())
            val found = TableInfo.read(connection, table)
            if (expected != found) {
                // Stops at the first table that differs. For example, a missing title column in
                // NotificationModel returns false, with both table descriptions in the message.
                return SchemaResult(false, "$table.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return SchemaResult(true, null)
    }

    companion object {
        const val IDENTITY_HASH = "a2750a36878e7ea982775626641e9653"

        /**
         * Every column is NOT NULL (the true argument). primaryKey 1 marks the key column and 0
         * the rest, matching the CREATE statements.
         */
        private fun integer(name: String, primaryKey: Int = 0) = TableInfo.Column(name, "INTEGER", true, primaryKey)
        private fun text(name: String, primaryKey: Int = 0) = TableInfo.Column(name, "TEXT", true, primaryKey)

        private val TABLES = mapOf(
            "NotificationModel" to listOf(integer("id", 1), text("title"), text("message"), text("pkgName"),
                text("appName"), integer("timeInMillis")),
            "LockedApps" to listOf(text("pkgName", 1)),
            "hidden_files" to listOf(integer("id", 1), text("originalFilePath"), text("privateFilePath"),
                text("originalFileName"), text("privateFileName"), text("fileExtension"), text("fileType"),
                text("folderName"), text("mimeType"), integer("fileSize"), integer("fileDuration"),
                integer("isTrashed"), integer("deletionDate"), integer("creationDate"))
        )
    }
}
