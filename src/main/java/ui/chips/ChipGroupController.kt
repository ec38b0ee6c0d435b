/*
 * Keeps which chips are checked as a set of view ids, with an id-to-chip map used to find the chip
 * to uncheck under single selection. checkChip and uncheckChip update the set and then bring the
 * chip's own isChecked in line with it. getSingleCheckedId and getCheckedChildIds read the set
 * back.
 */
package ui.chips

import android.content.Context
import android.view.ViewGroup
import app.cache.CacheDelegate
import app.cache.ChipGroupChangeListener
import app.helper.HelperCallback
import com.google.android.material.chip.ChipGroup
import java.io.Serializable
import com.google.android.material.chip.Chip

class ChipGroupController {

    // Each field holds chip state or, through the second constructor, a context, a name and a callback
    val chipsById: Any
    val checkedIds: Serializable
    var listener: Any? = null
    var singleSelection = false
    var selectionRequired = false

    constructor() {
        chipsById = HashMap<Int, Chip>()
        checkedIds = HashSet<Int>()
    }

    fun dispatchChange() {
        val changeListener = listener as ChipGroupChangeListener?
        if (changeListener != null) {
            HashSet(checkedIds as HashSet<Int>)
            val group = changeListener.owner as ChipGroup
            val stateListener = group.g
            if (stateListener != null) {
                group.h.getCheckedChildIds(group)
                val target = (stateListener as CacheDelegate).target as ChipGroup
                if (target.h.singleSelection) {
                    target.checkedChipId
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Returns true only when the id was newly added; an id already in the set returns false with
     * no change.
     */
    fun checkChip(chip: Chip): Boolean {
        val id = chip.id
        val ids = checkedIds as HashSet<Int>
        if (id in ids) return false

        // With single selection on, the chip currently checked is unchecked without notification
        // before the new id is added. With it off, the lookup key is -1.
        val prevChip = (chipsById as HashMap<Int, Chip>)[getSingleCheckedId()]
        if (prevChip != null) uncheckChip(prevChip, notifyChange = false)

        val added = ids.add(id)
        if (!chip.isChecked) chip.isChecked = true
        return added
    }

    fun uncheckChip(chip: Chip, notifyChange: Boolean): Boolean {
        val id = chip.id
        val ids = checkedIds as HashSet<Int>
        if (id !in ids) return false

        // With notifyChange set, the last checked chip cannot be cleared: it is set checked again
        // and false is returned, leaving the set as it was.
        if (notifyChange && ids.size == 1 && id in ids) {
            chip.isChecked = true
            return false
        }

        val removed = ids.remove(id)
        if (chip.isChecked) chip.isChecked = false
        return removed
    }

    fun getCheckedChildIds(group: ViewGroup): ArrayList<Int> {
        // Results follow child order in the group, not set order. Non-Chip children and
        // unchecked ids are skipped, and an empty group gives an empty list.
        val checked = HashSet(checkedIds as HashSet<Int>)
        val out = ArrayList<Int>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is Chip && child.id in checked) out.add(child.id)
        }
        return out
    }

    fun getSingleCheckedId(): Int {
        val ids = checkedIds as HashSet<Int>
        // HashSet order is arbitrary, so with several ids the one returned is not defined.
        // Example: the set {7} gives 7, while an empty set, or single selection off, gives -1.
        return if (singleSelection && ids.isNotEmpty()) ids.iterator().next() else -1
    }

    constructor(
        context: Context,
        name: String,
        callback: HelperCallback,
        singleSelection: Boolean,
        selectionRequired: Boolean
    ) {
        chipsById = context
        checkedIds = name
        listener = callback
        this.singleSelection = singleSelection
        this.selectionRequired = selectionRequired
    }
}
