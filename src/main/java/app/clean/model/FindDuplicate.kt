/*
 * Wraps a FileType as a UI model for a duplicate search, where two instances are equal, and hash
 * alike, exactly when their file types are equal.
 */
package app.clean.model

import ui.BaseUiModel

class FindDuplicate(
    val fileType: FileType
) : BaseUiModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FindDuplicate) return false

        return fileType == other.fileType
    }

    override fun hashCode(): Int {
        return fileType.hashCode()
    }

    override fun toString(): String {
        return "FindDuplicate(fileType=$fileType)"
    }
}
