package app.cleaner.model

import android.net.Uri

/**
 * size and sizeInMb are text, so longSize is the only numeric size field.
 */
data class MediaModel(
    val id: Long,
    val name: String?,
    val bucketName: String?,
    val size: String,
    val uri: Uri,
    val imagePath: String,
    val longSize: Long,
    val sizeInMb: String,
    val isPhoto: Boolean,
    val fileDateTime: Long,
    val dataType: Int
) {
    // The names the date grouping and the rows read.
    val mediaId: Long get() = id
    val mediaName: String? get() = name
}
