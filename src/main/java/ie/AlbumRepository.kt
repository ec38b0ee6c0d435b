package ie

import androidx.room.util.performSuspending
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import hidden.HiddenVault
import hidden.loadFiles
import java.io.File

/** The vault's trash list and the unhide step of the vault grids. */
class AlbumRepository(val vault: HiddenVault) {
    /** The trashed files of [type] ("Photo", "Video", ...) that are still on disk. */
    suspend fun getMediaByType(type: String): List<MediaInfoModel> = vault.loadFiles(ArrayList(), false, type)

    /** The unhide step, by the name the vault grid's refresh reads it under. */
    val dataSource: AlbumRepository get() = this

    /**
     * Unhides [items] (vault MediaInfoModels): each file goes back to the path it was hidden from
     * and leaves the vault; [progress] gets the count done after each one. The rows of the files
     * moved back are then removed.
     */
    suspend fun scanDuplicatesx(items: List<Any?>, progress: (Any?) -> Unit) {
        val restored = ArrayList<MediaInfoModel>()
        items.forEachIndexed { index, item ->
            val media = item as MediaInfoModel
            val original = originalPathOf(media.path)
            val privateFile = File(media.path)
            if (original != null && privateFile.exists()) {
                val target = File(original)
                target.parentFile?.mkdirs()
                HiddenVault.copyFile(vault, privateFile, target)
                privateFile.delete()
                restored.add(media)
            }
            progress(index + 1)
        }
        if (restored.isNotEmpty()) vault.processInBatches(vault.database, restored)
    }

    /** Takes [items] (trashed vault MediaInfoModels) out of the trash; [progress] gets the count done after each one. */
    suspend fun restoreFromTrash(items: List<Any?>, progress: (Int) -> Unit) {
        items.forEachIndexed { index, item ->
            performSuspending(vault.database.db, false, true) { connection ->
                connection.prepare("UPDATE hidden_files SET isTrashed = 0, deletionDate = 0 WHERE privateFilePath = ?").use { stmt ->
                    stmt.bindText(1, (item as MediaInfoModel).path)
                    stmt.step()
                }
            }
            progress(index + 1)
        }
    }

    /** Deletes [items] (trashed vault MediaInfoModels) for good: each file, then their rows. */
    suspend fun deleteForever(items: List<Any?>, progress: (Int) -> Unit) {
        val media = items.map { it as MediaInfoModel }
        media.forEachIndexed { index, item ->
            File(item.path).delete()
            progress(index + 1)
        }
        if (media.isNotEmpty()) vault.processInBatches(vault.database, media)
    }

    private suspend fun originalPathOf(privatePath: String): String? =
        performSuspending(vault.database.db, true, false) { connection ->
            connection.prepare("SELECT originalFilePath FROM hidden_files WHERE privateFilePath = ?").use { stmt ->
                stmt.bindText(1, privatePath)
                if (stmt.step()) stmt.getText(0) else null
            }
        }
}
