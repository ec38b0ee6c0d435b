package storage

import androidx.room.util.performSuspending
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import hidden.HiddenVault
import repository.VaultRepository

/**
 * The vault's file store behind the grids' "move to trash" (MediaListViewModel.loadItems, through
 * the CacheDelegate it is wrapped in): trashed files stay in the vault, flagged and dated.
 */
class FileRepository(val vault: HiddenVault) : VaultRepository {

    /**
     * Flags each of [items] (vault MediaInfoModels, matched on their vault path) as trashed, with
     * the time of the move as its deletion date, then calls [done].
     */
    suspend fun scanDuplicates(items: List<Any?>, done: () -> Unit) {
        val now = System.currentTimeMillis()
        performSuspending(vault.database.db, false, true) { connection ->
            connection.prepare("UPDATE hidden_files SET isTrashed = 1, deletionDate = ? WHERE privateFilePath = ?").use { stmt ->
                for (item in items) {
                    stmt.bindLong(1, now)
                    stmt.bindText(2, (item as MediaInfoModel).path)
                    stmt.step()
                    stmt.reset()
                }
            }
        }
        done()
    }
}
