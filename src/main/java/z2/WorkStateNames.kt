package z2

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/** Room's connection helpers under the name the copied DAO code calls. */
object d0_2 {
    /** The number of rows the last statement on [connection] changed. */
    @JvmStatic
    fun s(connection: SQLiteConnection): Int = getTotalChangedRows(connection)
}
