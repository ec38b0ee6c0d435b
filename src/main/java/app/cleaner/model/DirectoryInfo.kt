package app.cleaner.model

/**
 * thumbnailPath is a plain String path, unlike MediaModel, which carries a Uri.
 */
data class DirectoryInfo(
    val directoryName: String,
    val itemCount: Int,
    val thumbnailPath: String
) {
    // The names the album list reads.
    val path: String get() = thumbnailPath
    val name: String get() = directoryName
}
