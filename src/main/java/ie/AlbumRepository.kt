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

    private suspend fun originalPathOf(privatePath: String): String? =
        performSuspending(vault.database.db, true, false) { connection ->
            connection.prepare("SELECT originalFilePath FROM hidden_files WHERE privateFilePath = ?").use { stmt ->
                stmt.bindText(1, privatePath)
                if (stmt.step()) stmt.getText(0) else null
            }
        }
}
