/*
 * Gives an OpenDelegate whose every callback throws IllegalStateException, for a database setup
 * whose open path must never reach it; the three constructor values go straight to OpenDelegate.
 */
package app.coroutines

import androidx.sqlite.SQLiteConnection

class NoOpOpenDelegate(
    number: Int,
    text: String,
    otherText: String
) : OpenDelegate(number, text, otherText) {

    private fun fail(): Nothing {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun createTables(connection: SQLiteConnection) = fail()
    override fun dropTables(connection: SQLiteConnection) = fail()
    override fun onCreate(connection: SQLiteConnection) = fail()
    override fun onOpen(connection: SQLiteConnection) = fail()
    override fun onPreMigrate(connection: SQLiteConnection) = fail()
    override fun onPostMigrate(connection: SQLiteConnection) = fail()
    override fun validateSchema(connection: SQLiteConnection): SchemaResult = fail()
}
