/*
 * Persists a HiddenVault's pending hidden-file rows in one database pass and empties the pending
 * list. The list is copied and cleared before writing, so rows added after the clear wait for the
 * next call. The copied rows are not put back if the insert throws.
 */
package hidden

import androidx.room.util.performSuspending

/** Writes the rows of the files the last hide moved into the vault ([HiddenVault.hiddenFiles]), then forgets them. */
suspend fun HiddenVault.saveHiddenFiles() {
    val files = hiddenFiles.toList()
    hiddenFiles.clear()
    if (files.isEmpty()) return
    // Room's performSuspending uses a write connection inside a transaction, so all rows commit
    // together or none do.
    performSuspending(database.db, false, true) { connection ->
        connection.prepare(
            "INSERT INTO hidden_files (originalFilePath, privateFilePath, originalFileName, privateFileName, fileExtension, " +
                "fileType, folderName, mimeType, fileSize, fileDuration, isTrashed, deletionDate, creationDate) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
        ).use { stmt ->
            for (file in files) {
                // Bind indexes are 1-based and follow the column list in the INSERT.
                stmt.bindText(1, file.originalFilePath)
                stmt.bindText(2, file.privateFilePath)
                stmt.bindText(3, file.originalFileName)
                stmt.bindText(4, file.privateFileName)
                stmt.bindText(5, file.fileExtension)
                stmt.bindText(6, file.fileType)
                stmt.bindText(7, file.folderName)
                stmt.bindText(8, file.mimeType)
                stmt.bindLong(9, file.fileSize)
                stmt.bindLong(10, file.fileDuration)
                // SQLite has no boolean type, so isTrashed is stored as 1 or 0.
                stmt.bindLong(11, if (file.isTrashed) 1L else 0L)
                stmt.bindLong(12, file.deletionDate)
                stmt.bindLong(13, file.creationDate)
                stmt.step()
                // reset lets the same prepared statement run again for the next file; all 13
                // values are bound again on every pass.
                stmt.reset()
            }
        }
    }
}
