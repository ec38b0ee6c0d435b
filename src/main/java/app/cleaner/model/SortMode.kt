package app.cleaner.model

/**
 * Sort order of the vault grid, in the order of the sort dialog's options. The comparators are
 * q_2 kinds 11/17 (name A-Z), 13/19 (name Z-A), 14/20 (newest first), 15/21 (oldest first),
 * 12/18 (smallest first) and 16/22 (largest first).
 */
enum class SortMode {
    NAME_A_Z, NAME_Z_A, DATE_IN, DATE_LE, SIZE_SMALL, SIZE_LARGE;

    /** The other names the vault code and the sort dialog's radio group use for the same orders. */
    companion object {
        val NAME_AZ = NAME_A_Z
        val NAME_ZA = NAME_Z_A
        val DATE_MODIFIED_NEW = DATE_IN
        val DATE_MODIFIED_OLD = DATE_LE
        val SIZE_SMALLEST = SIZE_SMALL
        val SIZE_LARGEST = SIZE_LARGE
        val LAST_MODIFIED = DATE_IN
        val DATE_TAKEN = DATE_LE
        val ASCENDING = SIZE_SMALL
        val DESCENDING = SIZE_LARGE
    }
}
