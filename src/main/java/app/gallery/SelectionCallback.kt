/*
 * A function object whose action decides how a value is applied: action 0 forwards an Int to a
 * MediaListViewModel, while any other action turns a list of duplicate files into the duplicates
 * screen's selection, button state and total size.
 */
package app.gallery

import androidx.appcompat.widget.AppCompatButton
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.ShowDuplicatesActivity
import app.cleaner.model.DuplicateFile
import app.billing.TimeFormatter
import app.clean.model.SelectedFileModel

class SelectionCallback(
        val source: Any,
        val action: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        when (action) {

            0 -> {

                val seg = source as MediaListViewModel
                val index = value as Int

                seg.liveData.f(index)
            }


            else -> {

                val activity = source as ShowDuplicatesActivity
                val list = value as List<DuplicateFile>


                // Both are cleared first, so an empty list leaves no earlier selection or size
                // behind.
                activity.state = emptyList<Any>()
                activity.cleanedSize = 0L


                if (list.isEmpty()) {

                    c_2.O(activity.binding.cardView as AppCompatButton)

                    activity.binding.iconView.setImageResource(
                            R.drawable.ic_unselect_round
                    )

                    return
                }


                // Worked case: files of 1000 and 2500 bytes give totalSize 3500, which is
                // formatted for the button; the text set last, "Delete (...)" with the formatted
                // size, is the one that stays.
                c_2.Q(activity.binding.cardView as AppCompatButton)


                var totalSize = 0L

                for (f in list) {
                    totalSize += f.fileSize
                }

                val formatted = TimeFormatter.formatBytes(2, totalSize)


                (activity.binding.cardView as AppCompatButton).text =
                        "Delete $formatted"


                (activity.binding.cardView as AppCompatButton).text =
                        "Delete ($formatted)"


                val mapped = list.map {
                    SelectedFileModel(
                            it.filePath,
                            it.fileSize
                    )
                }

                activity.state = mapped


                var cleaned = 0L

                for (f in list) {
                    cleaned += f.fileSize
                }

                // cleanedSize sums the same sizes again, so it always equals totalSize, 3500 in
                // the example above.
                activity.cleanedSize = cleaned
            }
        }
    }
}
