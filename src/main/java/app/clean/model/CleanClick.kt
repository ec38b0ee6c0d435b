/*
 * Carries the list of files for a clean action as a UI model, with equality, hash code and text
 * form all taken from that list alone.
 */
package app.clean.model

import ui.BaseUiModel

class CleanClick(val files: List<*>) : BaseUiModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CleanClick) return false

        if (files != other.files) return false

        return true
    }

    override fun hashCode(): Int {
        return files.hashCode()
    }

    override fun toString(): String {
        return "CleanClick(files=$files)"
    }
}
