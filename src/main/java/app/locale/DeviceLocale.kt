package app.locale

import java.util.Locale
import java.util.TimeZone

/**
 * Implementation of [SystemLocale] that reads the default locale and time zone.
 */
internal class DeviceLocale : SystemLocale {
    /**
     * Read on each access, so a change to the default locale or time zone shows up at once.
     */
    override val language: String
        get() = Locale.getDefault().language

    override val timeZoneId: String
        get() = TimeZone.getDefault().id
}
