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
)
