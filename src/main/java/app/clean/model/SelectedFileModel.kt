/*
 * Pairs a file path with a size, where equality needs both to match and the hash is 31 times the
 * path hash plus the size hash, keeping it consistent with equals.
 */
package app.clean.model

class SelectedFileModel(val path: String, val size: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedFileModel) return false

        if (path != other.path) return false
        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedFileModel(path=$path, size=$size)"
    }
}
