package app.cleaner.model

import app.clean.model.FileType

/**
 * setType is stored separately, and nothing here checks it matches each file's fileType.
 */
data class DuplicateSet(
    val setType: FileType,
    val setNumber: Int,
    val duplicateFiles: List<DuplicateFile>
) {
    // The names the set rows read.
    val files: List<DuplicateFile> get() = duplicateFiles
    val number: Int get() = setNumber
}
