package app.cleaner.model

import android.net.Uri

/** A scanned photo or video row: [MediaModel] under the name and field names the MediaStore loader uses. */
typealias MediaItem = MediaModel

/** Builds a media row (dataType 2) from the loader's field names. */
fun MediaItem(
    id: Long,
    name: String?,
    packageName: String?,
    size: String,
    uri: Uri,
    filePath: String,
    sizeBytes: Long,
    sizeText: String,
    isPhoto: Boolean,
    dateAdded: Long
): MediaModel = MediaModel(id, name, packageName, size, uri, filePath, sizeBytes, sizeText, isPhoto, dateAdded, 2)
