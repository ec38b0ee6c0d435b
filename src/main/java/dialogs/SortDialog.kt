/*
 * Builds six sort labels and shows them as a single-choice list with the current mode checked. A
 * tap maps the chosen row back to a SortMode.
 */
package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.cleaner.model.SortMode
import com.torteren.antivirus.clean.aztac.R

/** The vault grids' sort choice: one list of the [SortMode] orders; picking one hands it to [onSelected]. */
object SortDialog {
    @JvmStatic
    fun show(context: Context, current: SortMode, onSelected: (Any?) -> Any?) {
        // The label order must follow SortMode's declaration order: current.ordinal checks a row,
        // and values()[which] maps a tap back, so row 2 gives the third constant.
        val labels = arrayOf(
            R.string.h7_sort_name_a_z, R.string.h7_sort_name_z_a, R.string.h7_sort_date_new,
            R.string.h7_sort_date_old, R.string.h7_sort_size_small, R.string.h7_sort_size_large
        ).map { context.getString(it) }.toTypedArray()
        AlertDialog.Builder(context)
            .setTitle(R.string.h7_sort_by)
            .setSingleChoiceItems(labels, current.ordinal) { dialog, which ->
                dialog.dismiss()
                onSelected(SortMode.values()[which])
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
