/*
 * Handles the box on one media row. It adds or removes that row's path and item in the adapter's
 * two selection sets, then redraws the row and the header of its group. Redrawing the header lets
 * its check-all box recompute whether the whole group is now selected, before the callback gets
 * both sets.
 */
package app.ui.adapter

import android.widget.CompoundButton
import app.cleaner.model.MediaModel

class ItemCheckListener(
    val adapter: MediaFeatureAdapter,
    val path: String,
    val item: MediaModel,
    val holder: MediaViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only works for a mode 0 adapter, where screenState is a MediaModel set; a String
        // screenState would make this cast throw.
        val screenState1 = adapter.screenState as MutableSet<MediaModel>
        val selectedPaths = adapter.selectionStore
        if (isChecked) {
            selectedPaths.add(path)
            screenState1.add(item)
        } else {
            selectedPaths.remove(path)
            screenState1.remove(item)
        }
        adapter.notifyItemChanged(holder.adapterPosition)
        // Walk back to the header of this item's group so its "check all" box is refreshed
        var idx = holder.adapterPosition
        val list = adapter.currentList
        // Example: a header at 3 and this item at 5 give idx 5, then 4, then 3, where dataType 1
        // stops the loop. With no header above, idx ends at -1 and no header is redrawn.
        while (idx > -1) {
            val type = (list[idx] as MediaModel).dataType
            if (type == 1) break
            idx--
        }
        if (idx <= -1) idx = -1

        if (idx != -1) {
            adapter.notifyItemChanged(idx)
        }

        adapter.onSelectionChanged?.invoke(selectedPaths, screenState1)
    }
}
