/*
 * Keeps per-type media lists and the file entities of a hidden vault, and turns media items into
 * database entities. Writes go through processInBatches, which splits a list into chunks of 999
 * and runs each chunk in its own write transaction. The companion variant lets non-suspending
 * callers start it with an explicit continuation. The companion also locates the hidden directory
 * under external storage, copies files and makes random eight-character names.
 */
package hidden

import android.content.Context
import android.os.Environment
import androidx.room.util.performSuspending
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import database.AppDatabase2
import database.BatchQuery
import app.model.FileEntity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.random.Random

class HiddenVault(val context: Context, val database: AppDatabase2) {

    /** The hidden files the last delete or restore pass handled. */
    val handledFiles = ArrayList<FileEntity>()

    /** The hidden-files DAO, by the name the delete/restore blocks use. */
    val dao: AppDatabase2 get() = database

    @JvmField val photos = ArrayList<MediaInfoModel>()
    val audios = ArrayList<MediaInfoModel>()
    @JvmField val videos = ArrayList<MediaInfoModel>()
    val documents = ArrayList<MediaInfoModel>()

    /** The entries of the files hidden so far, built by the hide task. */
    val hiddenFiles = ArrayList<FileEntity>()

    /**
     * These four lists are new instances, separate from photos, videos, audios and documents
     * above.
     */
    val categories = mapOf(
        "Photo" to ArrayList<MediaInfoModel>(),
        "Video" to ArrayList<MediaInfoModel>(),
        "Audio" to ArrayList<MediaInfoModel>(),
        "Document" to ArrayList<MediaInfoModel>()
    )

    /**
     * fileExtension is the text after the last dot: "clip.tar.gz" gives "gz", and a name without a
     * dot gets no extension.
     */
    fun toHiddenEntity(mediaInfo: MediaInfoModel, filePath: String, fileName: String) : FileEntity {
        return FileEntity(
            originalFilePath = mediaInfo.path,
            privateFilePath = filePath,
            originalFileName = mediaInfo.fileName,
            privateFileName = fileName,
            fileExtension = mediaInfo.fileName.substringAfterLast('.', ""),
            fileType = mediaInfo.type,
            folderName = mediaInfo.directoryName,
            mimeType = mediaInfo.mimeType,
            fileSize = mediaInfo.fileSize,
            fileDuration = mediaInfo.duration,
            creationDate = mediaInfo.dateAdded
        )
    }

    suspend fun processInBatches(appDatabase: AppDatabase2, files: List<MediaInfoModel>) {
        // Copies the list first so that later changes to the caller's list do not shift the
        // subList views.
        val files = files.toList()
        for (i in files.indices step 999) {
            // j is min(i + 999, size): for 2500 files the chunks are 0..999, 999..1998 and
            // 1998..2500.
            val j = if (i + 999 > files.size) i + (files.size - i) else i + 999
            performSuspending(appDatabase.db, false, true, BatchQuery(appDatabase, files.subList(i, j), 0))
        }
    }
    companion object{
        /**
         * [processInBatches] of [vault] run with the given continuation (returns COROUTINE_SUSPENDED
         * when it suspends); a missing database is the vault's own, missing files are none.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun processInBatches(vault: HiddenVault, appDatabase: AppDatabase2?, files: List<MediaInfoModel>?, continuation: Continuation<*>): Any? {
            val block: suspend () -> Unit = { vault.processInBatches(appDatabase ?: vault.database, files ?: emptyList()) }
            return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }

         /**
          * thiz is unused. The directory sits at the external storage root and is created on the
          * first call.
          */
         fun getHiddenDirectory(thiz : HiddenVault): File {
            val externalStorage = Environment.getExternalStorageDirectory()
            val hiddenDir = File(externalStorage, ".calculatorvault") // Starts with "."
            if (!hiddenDir.exists()) hiddenDir.mkdirs()
            return hiddenDir
        }

         /**
          * Overwrites dst if it exists, and use closes both streams even when the copy throws.
          */
         fun copyFile(thiz : HiddenVault, src: File, dst: File) {
            FileInputStream(src).use { inputStream ->
                FileOutputStream(dst).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        }

         /**
          * Each of the 8 characters is drawn independently from 62 letters and digits, so 62^8
          * keys are possible.
          */
         fun generateRandomKey(thiz : HiddenVault): String {
            val charPool = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            return (1..8)
                .map { charPool[Random.nextInt(charPool.length)] }
                .joinToString("")
        }
    }



}
