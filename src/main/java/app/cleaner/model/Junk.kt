package app.cleaner.model

/**
 * size and sizeInMb are stored separately, and nothing here keeps them consistent.
 */
data class Junk(
    val id: Long,
    val name: String?,
    val path: String,
    val size: Long,
    val sizeInMb: String
) {
    /** The scanner's names for the same fields (index, file name, full path, bytes, size text). */
    constructor(
        originalScannedPath: String,
        finalDestinationPath: String,
        restoreKey: String,
        index: Long,
        sizeInBytes: Long,
    ) : this(index, originalScannedPath, finalDestinationPath, sizeInBytes, restoreKey)

    val originalScannedPath: String get() = name.orEmpty()
    val junkPath: String get() = path
    val junkSize: Long get() = size
}
