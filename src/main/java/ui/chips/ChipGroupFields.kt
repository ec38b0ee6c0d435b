package ui.chips

import com.google.android.material.chip.ChipGroup

/**
 * Material keeps a ChipGroup's checked-state listener and checkable group private; the copied
 * checkable-group code reads them as g and h.
 */
val ChipGroup.g: Any?
    get() = ChipGroup::class.java.getDeclaredField("onCheckedStateChangeListener")
        .apply { isAccessible = true }
        .get(this)

/** A controller holding this group's current selection mode and checked chip ids. */
val ChipGroup.h: ChipGroupController
    get() = ChipGroupController().also { controller ->
        controller.singleSelection = isSingleSelection
        controller.selectionRequired = isSelectionRequired
        @Suppress("UNCHECKED_CAST")
        (controller.checkedIds as HashSet<Int>).addAll(checkedChipIds)
    }
