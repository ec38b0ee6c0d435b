package app.coroutines

import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation

/**
 * Trigger-based change tracking for the tables of a database: each tracked table gets temporary
 * triggers that flag its row in a log table, and readChanges collects and clears those flags.
 * Table ids are indexes into [tableNames].
 */
class DriverSession(@JvmField val tableNames: Array<String>) {

    companion object {
        private const val LOG_TABLE = "room_table_modification_log"
        private val TRIGGERS = arrayOf("UPDATE", "DELETE", "INSERT")

        private fun triggerName(table: String, trigger: String) =
            "room_table_modification_trigger_${table}_$trigger"

        /** The ids of the tables changed since the last read; their flags are cleared. */
        @JvmStatic
        fun readChanges(driver: DriverSession, connection: SQLiteConnection, completion: Continuation<Any?>): Any? {
            val ids = HashSet<Int>()
            connection.prepare("SELECT table_id FROM $LOG_TABLE WHERE invalidated = 1").use {
                while (it.step()) ids.add(it.getLong(0).toInt())
            }
            if (ids.isNotEmpty()) {
                connection.execSQL("UPDATE $LOG_TABLE SET invalidated = 0 WHERE invalidated = 1")
            }
            return ids
        }

        /** Starts tracking table [tableId]: a log row and one trigger per kind of change. */
        @JvmStatic
        fun enableStep(driver: DriverSession, transaction: Transaction, tableId: Int, completion: Continuation<Any?>): Any? {
            val connection = transaction.connection
            connection.execSQL(
                "CREATE TEMP TABLE IF NOT EXISTS $LOG_TABLE (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)"
            )
            connection.prepare("INSERT OR IGNORE INTO $LOG_TABLE VALUES(?, 0)").use {
                it.bindLong(1, tableId.toLong())
                it.step()
            }
            val table = driver.tableNames[tableId]
            for (trigger in TRIGGERS) {
                connection.execSQL(
                    "CREATE TEMP TRIGGER IF NOT EXISTS `${triggerName(table, trigger)}` AFTER $trigger ON `$table` " +
                        "BEGIN UPDATE $LOG_TABLE SET invalidated = 1 WHERE table_id = $tableId AND invalidated = 0; END"
                )
            }
            return Unit
        }

        /** Stops tracking table [tableId]: its triggers are dropped. */
        @JvmStatic
        fun disableStep(driver: DriverSession, transaction: Transaction, tableId: Int, completion: Continuation<Any?>): Any? {
            val table = driver.tableNames[tableId]
            for (trigger in TRIGGERS) {
                transaction.connection.execSQL("DROP TRIGGER IF EXISTS `${triggerName(table, trigger)}`")
            }
            return Unit
        }
    }
}
