/*
 * Room row in hidden_files pairing a file's original path and name with a private path and name,
 * plus type metadata, a mutable trash flag and deletion date.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hidden_files")
data class FileEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val originalFilePath: String,
    val privateFilePath: String,
    val originalFileName: String,
    val privateFileName: String,
    val fileExtension: String,
    val fileType: String,
    val folderName: String,
    val mimeType: String,
    val fileSize: Long,
    val fileDuration: Long,
    var isTrashed: Boolean = false,
    var deletionDate: Long = 0,
    val creationDate: Long

)
