package database

import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel

/**
 * Deletes the hidden_files rows of the given vault files (matched on privateFilePath), one bound
 * parameter per file: SQLite takes at most 999, hence the callers' batches.
 */
class BatchQuery(val dao: AppDatabase2, val files: List<MediaInfoModel>, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val sql = StringBuilder("DELETE FROM hidden_files WHERE privateFilePath IN (")
        appendPlaceholders(sql, files.size)
        sql.append(")")
        connection.prepare(sql.toString()).use { stmt ->
            files.forEachIndexed { i, file -> stmt.bindText(i + 1, file.path) }
            stmt.step()
        }
    }
}
