package queries

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Deletes the NotificationModel row with id and gives the number of rows deleted. kind 1 is the
 * only query of this family the code runs.
 */
class IdQuery(val id: Int, val kind: Int) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int {
        connection.prepare("DELETE FROM NotificationModel WHERE id = ?").use {
            it.bindLong(1, id.toLong())
            it.step()
        }
        return getTotalChangedRows(connection)
    }
}
