/*
 * Handles the check-all box on a media group header. Checking it adds every path and item of the
 * group to the shared selection sets, and unchecking removes them. The adapter then redraws all
 * rows so each item box shows the change, and reports both sets to its callback.
 */
package app.ui.adapter

import android.widget.CompoundButton
import app.cleaner.model.MediaModel
import app.utils.CollectionUtils

class GroupCheckListener(
    val selectedPaths: MutableSet<String>,
    val childPaths: ArrayList<String>,
    val selectedItems: MutableSet<MediaModel>,
    val childItems: ArrayList<MediaModel>,
    val adapter: MediaFeatureAdapter
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            selectedPaths.addAll(childPaths)
            selectedItems.addAll(childItems)
        } else {
            // removeAll is given sets built from the group lists, so each path or item in the
            // group is dropped once, whatever its position.
            selectedPaths.removeAll(CollectionUtils.toSet(childPaths))
            selectedItems.removeAll(CollectionUtils.toSet(childItems))
        }
        adapter.notifyDataSetChanged()
        adapter.onSelectionChanged?.invoke(selectedPaths, selectedItems)
    }
}
