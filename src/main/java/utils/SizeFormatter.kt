package utils

import java.util.Locale

/**
 * Byte counts as "<number> <unit>" with one space between (callers split on it), using base 1024
 * and the given number of decimals: format(2, 1572864) is "1.50 MB". Zero or less is "0 B".
 */
object SizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun format(decimals: Int, bytes: Long): String {
        if (bytes <= 0L) return "0 B"
        var group = (Math.log10(bytes.toDouble()) / Math.log10(1024.0)).toInt()
        if (group >= UNITS.size) group = UNITS.size - 1
        val value = bytes / Math.pow(1024.0, group.toDouble())
        return String.format(Locale.US, "%.${decimals}f %s", value, UNITS[group])
    }

    @JvmStatic
    fun formatSize(decimals: Int, bytes: Long): String = format(decimals, bytes)
}
