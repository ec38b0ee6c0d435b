package app.coroutines

import app.sqlite.Connection

/**
 * Every hook throws IllegalStateException. Use this only where no open, create, migrate or
 * validate hook will run.
 */
class NoOpOpenDelegate(
    number: Int,
    text: String,
    otherText: String
) : OpenDelegate(number, text, otherText) {

    private fun fail(): Nothing {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun createTables(connection: Connection) = fail()
    override fun dropTables(connection: Connection) = fail()
    override fun onCreate(connection: Connection) = fail()
    override fun onOpen(connection: Connection) = fail()
    override fun onPreMigrate(connection: Connection) = fail()
    override fun onPostMigrate(connection: Connection) = fail()
    override fun validateSchema(connection: Connection): SchemaResult = fail()
}
