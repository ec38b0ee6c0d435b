/*
 * Adapts Room's open delegate so that subclasses implement createTables, dropTables and
 * validateSchema. Room's createAllTables, dropAllTables and onValidateSchema calls each pass
 * straight to one of them. SchemaResult names Room's validation result type.
 */
package app.coroutines

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection

typealias SchemaResult = RoomOpenDelegate.ValidationResult

/**
 * Room's open delegate, with the table and schema hooks under the names the app's delegates use.
 */
abstract class OpenDelegate(version: Int, identityHash: String, legacyIdentityHash: String) :
    RoomOpenDelegate(version, identityHash, legacyIdentityHash) {

    abstract fun createTables(connection: SQLiteConnection)
    abstract fun dropTables(connection: SQLiteConnection)
    abstract fun validateSchema(connection: SQLiteConnection): SchemaResult

    /**
     * These overrides are final, so a subclass can only change table setup or validation through
     * the three abstract hooks.
     */
    final override fun createAllTables(connection: SQLiteConnection) = createTables(connection)
    final override fun dropAllTables(connection: SQLiteConnection) = dropTables(connection)
    final override fun onValidateSchema(connection: SQLiteConnection) = validateSchema(connection)
}
