/*
 * Rebuilds a caller-owned list of vault media for one folder type from the database, taking
 * non-trashed entries when refreshCache is true and trashed ones otherwise. Both paths clear the
 * list first and return early when that folder type's subdirectory under the hidden directory is
 * missing. Both keep one entry per private file name and skip entries whose private file is absent
 * on disk. The same list instance is filled and returned.
 */
package hidden

import android.util.Log
import androidx.room.util.performSuspending
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import app.listener.MultiTaskFunction
import app.model.FileEntity
import java.io.File

/**
 * Mutates listToState in place, so callers holding that list see the new contents even before the
 * return.
 */
suspend fun HiddenVault.loadFiles(
    listToState: MutableList<MediaInfoModel>,
    refreshCache: Boolean,
    relativeActiveFolder: String
): MutableList<MediaInfoModel> {



    if (refreshCache) {
        Log.d("HiddenFileHandler", "Start loading hidden files, refreshCache: $refreshCache, fileType: $relativeActiveFolder")

        Log.d("HiddenFileHandler", "Clearing cache")
        listToState.clear()

        // getHiddenDirectory creates the vault root if needed, but the resolved subfolder is not
        // created, so the check below can still fail.
        val hiddenDirectory = HiddenVault.getHiddenDirectory(this).resolve(relativeActiveFolder)

        if (!hiddenDirectory.exists()) {
            Log.w("HiddenFileHandler", "Hidden directory does not exist for fileType: $relativeActiveFolder, path: ${hiddenDirectory.absolutePath}")
            return listToState
        }

        Log.d("HiddenFileHandler", "Fetching non-trashed files from database")
        (performSuspending(database.db, true, false, MultiTaskFunction(4)) as List<FileEntity>?)?.filter {
            // The query runs read-only and outside a transaction, and rows of other types and
            // trashed rows are dropped. associateBy keeps the last row for a repeated private
            // name, so two rows both named x.jpg add one item.
            it.fileType == relativeActiveFolder && !it.isTrashed
        }?.associateBy { it.privateFileName }?.takeIf { it.isNotEmpty() }?.let { files ->
            Log.d("HiddenFileHandler", "Processing hidden files, count: ${files.size}")
            files.values.forEach { file ->
                val privateFile = File(file.privateFilePath)
                // Rows whose file is gone from disk are logged and skipped, so the list can be
                // shorter than the number of matching rows.
                if(privateFile.exists()){
                    Log.d("HiddenFileHandler", "Adding file to cache: ${privateFile.absolutePath}")
                    listToState.add(
                        MediaInfoModel(
                            path = privateFile.absolutePath,
                            fileName = file.privateFileName,
                            file.originalFileName,
                            directoryName = file.folderName,
                            type = file.fileType,
                            mimeType = file.mimeType,
                            fileSize = file.fileSize,
                            duration = file.fileDuration,
                            dateAdded = file.creationDate,
                            false
                        )
                    )
                }else{
                    Log.w("HiddenFileHandler", "File does not exist: ${file.privateFilePath}")
                }
            }
            Log.d("HiddenFileHandler", "Finished loading files, cache size: ${listToState.size}")
        } ?: run {
            // Reached when the query returns null or no matching row remains after filtering.
            Log.w("HiddenFileHandler", "No non-trashed files found in database for fileType: $relativeActiveFolder")
        }
    } else {

        // Otherwise only the trashed files are loaded
        listToState.clear()

        val hiddenDirectory = HiddenVault.getHiddenDirectory(this).resolve(relativeActiveFolder)

        if (!hiddenDirectory.exists()) {
            return listToState
        }

        (performSuspending(database.db, true, false, MultiTaskFunction(3)) as List<FileEntity>?)?.filter {
            // Same pipeline for trashed rows, but without the empty check, the logging or the
            // missing-file warning.
            it.fileType == relativeActiveFolder && it.isTrashed
        }?.associateBy { it.privateFileName }?.values?.forEach { file ->
            val privateFile = File(file.privateFilePath)
            if(privateFile.exists()){
                listToState.add(
                    MediaInfoModel(
                        path = privateFile.absolutePath,
                        fileName = file.privateFileName,
                        file.originalFileName,
                        directoryName = file.folderName,
                        type = file.fileType,
                        mimeType = file.mimeType,
                        fileSize = file.fileSize,
                        duration = file.fileDuration,
                        dateAdded = file.creationDate,
                        false
                    )
                )
            }

        }
    }
    return listToState
}
