package app.billing

import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel

object SelectedMediaStore {

    @JvmField
    val selectedMedia = ArrayList<MediaInfoModel>()

    fun getSelectedMedia(): List<MediaInfoModel> {
        return selectedMedia.toList()
    }

    fun clear() {
        selectedMedia.clear()
    }
}
