package utils

import java.util.Locale

object StorageFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /** [bytes] in the largest unit (base 1024) that keeps the value at 1 or more, with [decimals] places. */
    @JvmStatic
    fun formatSize(decimals: Int, bytes: Long): String {
        if (bytes <= 0) return "0 B"
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.${decimals}f %s", value, UNITS[unit])
    }
}
