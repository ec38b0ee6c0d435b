package app.billing

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.log10
import kotlin.math.pow

object TimeFormatter {

    @JvmStatic
    fun formatDuration(timeInMillis: Long): String {
        return try {
            val hours = timeInMillis >= 60 * 60 * 1000
            val minutes = timeInMillis >= 60 * 1000
            if (hours) {
                "${formatTime(timeInMillis, "HH")} hrs ${
                    formatTime(
                        timeInMillis, "mm"
                    )
                } mins "
            } else if (minutes) {
                "${formatTime(timeInMillis, "mm")} mins "
            } else {
                "${formatTime(timeInMillis, "ss")} sec"
            }
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun formatTime(timeInMillis: Long, format: String): String {
        // A duration, read as a time of day in UTC: hours, minutes and seconds as they are.
        val time = SimpleDateFormat(format, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
            Date(timeInMillis)
        )
        return if (format == "HH" && time == "00") "12" else {
            if (!time.endsWith("0")) time.replace("0", "") else time
        }
    }

    @JvmStatic
    fun formatBytes(decimals: Int, bytes: Long): String {
        if (bytes <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val exponent = (log10(bytes.toDouble()) / log10(1024.0)).toInt()
        val formatStr = if (decimals == 2) "%.2f %s" else "%.1f %s"
        return String.format(
            Locale.US,
            formatStr,
            bytes.toDouble() / 1024.0.pow(exponent.toDouble()),
            units[exponent]
        )
    }
}
