/*
 * Keeps the media selection as one process-wide list shared by the adapter and the check listener.
 * getSelectedMedia and its function aliases return copies, while the property aliases expose the
 * live list itself.
 */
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

    // The other names callers use for the same selection.
    val selectedItems: ArrayList<MediaInfoModel> get() = selectedMedia
    val selectedList: ArrayList<MediaInfoModel> get() = selectedMedia
    val selection: ArrayList<MediaInfoModel> get() = selectedMedia

    fun selectedItems(): List<MediaInfoModel> = getSelectedMedia()

    fun selectedFiles(): List<MediaInfoModel> = getSelectedMedia()
}
