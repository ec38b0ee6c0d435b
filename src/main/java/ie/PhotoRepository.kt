package ie

import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import hidden.HiddenVault
import hidden.loadFiles

/** The vault's hidden media, as the vault grids list it. */
class PhotoRepository(val vault: HiddenVault) {
    /** The hidden, not trashed files of [type] ("Photo", "Video", ...) that are still on disk. */
    suspend fun loadMedia(type: String): List<MediaInfoModel> = vault.loadFiles(ArrayList(), true, type)
}
