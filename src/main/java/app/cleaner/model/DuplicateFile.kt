/*
 * One file in a duplicate set: its id, path, name, type, size, uri and a selection flag.
 */
package app.cleaner.model

import android.net.Uri
import app.clean.model.FileType

data class DuplicateFile(
    val fileId: Long,
    val filePath: String,
    val fileName: String,
    val fileType: FileType,
    val fileSize: Long,
    var isSelectedForGetSize: Boolean = false,
    val uri: Uri
) {
    // The names the selection adapter reads.
    val path: String get() = filePath
    val type: FileType get() = fileType
    val size: Long get() = fileSize
    /**
     * Reads and writes isSelectedForGetSize, so both names share one flag, and setting either one
     * changes the other.
     */
    var isSelected: Boolean
        get() = isSelectedForGetSize
        set(value) {
            isSelectedForGetSize = value
        }
}
