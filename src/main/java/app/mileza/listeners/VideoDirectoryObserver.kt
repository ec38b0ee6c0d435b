/*
 * Mirrors the photo observer with the kinds swapped. Kind 0 advances the progress dialog's counter
 * to the given number. Any other kind records and loads the given DirectoryInfo's folder, clears
 * isAlbumsShown and refreshes views.
 */
package app.mileza.listeners

import android.widget.LinearLayout
import android.widget.TextView
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity
import app.function.l_2
import app.cleaner.model.DirectoryInfo

class VideoDirectoryObserver(
    val activity: DeviceVideosActivity,
    val kind: Int
) : l_2 {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val progress = p1 as Int?
                app.misc.TaggedHolder.animateCountTo(activity.progressDialog, progress!!)
                return vg.x_2.a
            }
            else -> {
                val dirInfo = p1 as DirectoryInfo
                val name = dirInfo.directoryName
                activity.currentDirectory = name
                (activity.binding.statsView.txtTitle as TextView).text = name
                activity.loadDirectory(name)
                activity.isAlbumsShown = false
                com.bumptech.glide.c_2.O(activity.binding.txtAlbums)
                com.bumptech.glide.c_2.Q(activity.binding.statsView.lyCheckAll as LinearLayout)
                // Runs last, after the directory and isAlbumsShown have been set.
                activity.refreshViews()
                return vg.x_2.a
            }
        }
    }
}
