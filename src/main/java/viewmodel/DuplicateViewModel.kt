/*
 * Finds identical media files through MediaStore and a content hash, and publishes the result
 * through one state flow. startFind first resets mutableState, then queries and hashes off the
 * main thread. It writes the sets into the state, and only then starts the progress ticker on the
 * main looper. deleteDuplicates runs on the IO dispatcher and hands the ViewModel itself to
 * ScopedAction. Both jobs live in viewModelScope, so they are cancelled when the ViewModel is
 * cleared.
 */
package viewmodel

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.clean.model.FileType
import app.clean.model.FindDuplicate
import app.cleaner.model.DuplicateFile
import app.cleaner.model.DuplicateSet
import app.deviceinfo.ActionRunnable
import app.deviceinfo.FileHasher
import app.ui.ScopedAction
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.components.DuplicateState
import duplicates.DuplicateScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The duplicate finder of ShowDuplicatesActivity (also named viewmodels.DuplicatesViewModel):
 * [startFind] groups the shared media of one [FileType] into sets of identical files, and
 * [deleteDuplicates] removes the chosen copies (ScopedAction kind 22), then signals [cleanedChannel].
 */
class DuplicateViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Public and mutable because it is handed to DuplicateScanner below, which writes into it;
     * state is its read-only view.
     */
    val mutableState = MutableStateFlow(DuplicateState())
    val state: StateFlow<DuplicateState> = mutableState.asStateFlow()
    /**
     * CONFLATED keeps only the newest signal, so a send never suspends and a late collector sees
     * at most one pending value.
     */
    val cleanedChannel = Channel<Boolean>(Channel.CONFLATED)

    /** Scans, publishes the sets, then lets the DuplicateScanner tick the progress to 100 (Scanned). */
    fun startFind(event: FindDuplicate) {
        // Resetting before launching clears the sets and progress of an earlier scan at once.
        mutableState.value = DuplicateState()
        viewModelScope.launch {
            // withContext keeps the MediaStore query and hashing off the main thread; the
            // coroutine then resumes on viewModelScope's main dispatcher.
            val sets = withContext(Dispatchers.IO) { findDuplicateSets(event.fileType) }
            mutableState.update { it.copy(duplicateSetFile = sets) }
            // Posted only after the sets are in the state, so the progress run starts from a state
            // that already holds them.
            Handler(Looper.getMainLooper()).post(ActionRunnable(DuplicateScanner(mutableState, 10, 100L), 28))
        }
    }

    fun deleteDuplicates(files: List<DuplicateFile>) {
        viewModelScope.launch(Dispatchers.IO) {
            ScopedAction(this@DuplicateViewModel, files, null, 22).invoke(this)
        }
    }

    /**
     * Example: sizes 10, 10 and 20 give one size group of two; if both hash to the same non-empty
     * key they form set 1, and the 20-byte file is never hashed.
     */
    private suspend fun findDuplicateSets(type: FileType): List<DuplicateSet> {
        val hasher = FileHasher(getApplication())
        val sets = ArrayList<DuplicateSet>()
        // Only files of equal size can match; those are then compared by content hash.
        for (sameSize in queryFiles(type).groupBy { it.fileSize }.values) {
            // A size seen once cannot have a duplicate, so it is skipped without hashing.
            if (sameSize.size < 2) continue
            for (same in sameSize.groupBy { hasher.hashFile(it, type.name) }) {
                // Files whose hash comes back empty are left out rather than grouped together
                // under that shared empty key.
                if (same.key.isNotEmpty() && same.value.size > 1) {
                    // Ids run 1, 2, 3 in the order sets are found, since sets.size is read before
                    // each add.
                    sets.add(DuplicateSet(type, sets.size + 1, same.value))
                }
            }
        }
        return sets
    }

    private fun queryFiles(type: FileType): List<DuplicateFile> {
        val uri: Uri = when (type) {
            FileType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            FileType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            FileType.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            FileType.DOCUMENT -> MediaStore.Files.getContentUri("external")
        }
        // Zero-size rows are excluded by the query itself, so empty files never match each other.
        var selection = "${MediaStore.MediaColumns.SIZE} > 0"
        var args: Array<String>? = null
        if (type == FileType.DOCUMENT) {
            args = DOCUMENT_TYPES
            // One placeholder per MIME type keeps the clause matched to args; with the eight types
            // it reads IN (?,?,?,?,?,?,?,?).
            selection += " AND ${MediaStore.MediaColumns.MIME_TYPE} IN (${args.joinToString(",") { "?" }})"
        }
        // This order fixes the cursor indexes read below: 0 id, 1 path, 2 name, 3 size.
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE
        )
        val files = ArrayList<DuplicateFile>()
        getApplication<Application>().contentResolver.query(uri, projection, selection, args, null)?.use { c ->
            while (c.moveToNext()) {
                // Rows without a path are skipped; a missing name becomes an empty string.
                val path = c.getString(1) ?: continue
                val id = c.getLong(0)
                // The content URI is built from the same base URI and row id, so it points back at
                // this MediaStore row.
                files.add(DuplicateFile(id, path, c.getString(2) ?: "", type, c.getLong(3), false, ContentUris.withAppendedId(uri, id)))
            }
        }
        return files
    }

    private companion object {
        /**
         * Only FileType.DOCUMENT queries filter on these MIME types.
         */
        val DOCUMENT_TYPES = arrayOf(
            "application/pdf", "text/plain", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        )
    }
}
