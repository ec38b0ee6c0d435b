package app.usage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Records on which days a feature was used: each day is stored under its date key, and
 * [countKey] holds how many stored entries there are.
 */
class UsageTracker {

    /** The UTC date of [millis] as "yyyy-MM-dd", the key a day is stored under. */
    fun dateKey(millis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }

    companion object {
        const val countKey = "fire-count"
    }
}
