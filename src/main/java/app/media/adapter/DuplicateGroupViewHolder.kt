/*
 * Holds one duplicate-set row for the adapter's set mode. The parent adapter assigns currentSet
 * and childAdapter on each bind. updateSetCheck then redraws the set's checkbox from the files'
 * isSelected flags, so it must run only after a bind.
 */
package app.media.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.d1_2
import androidx.recyclerview.widget.RecyclerView

import com.torteren.antivirus.clean.aztac.R

import app.cleaner.model.DuplicateSet
import model.MediaFile

class DuplicateGroupViewHolder(
    val parentAdapter: MediaSelectionAdapter,
    val binding: d1_2
) : RecyclerView.ViewHolder(binding.a as LinearLayout) {

    lateinit var childAdapter: MediaSelectionAdapter
    /**
     * Reading this before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var currentSet: DuplicateSet

    // Filled checkbox when every file of the set is selected (or the set is empty).
    fun updateSetCheck() {
        val imageView: ImageView = this.binding.d as ImageView
        var icon: Int = R.drawable.ic_checkbox_filled_blue
        val files: List<MediaFile> = this.currentSet.files
        if (!files.isEmpty()) {
            var allSelected = true
            val iterator = files.iterator()
            // Stops at the first unselected file: for flags true, false, true the loop reads two
            // files and leaves allSelected false.
            while (true) {
                if (!iterator.hasNext()) {
                    break
                } else if (!iterator.next().isSelected) {
                    allSelected = false
                    break
                }
            }
            if (!allSelected) {
                icon = R.drawable.ic_checkbox_stroke_grey
            }
        }
        imageView.setImageResource(icon)
    }
}
