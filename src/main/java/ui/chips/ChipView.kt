package ui.chips

/** Material's Chip under the name the copied checkable-group code uses. */
typealias ChipView = com.google.android.material.chip.Chip
