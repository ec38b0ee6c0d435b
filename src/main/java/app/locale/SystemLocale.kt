package app.locale

/** The device's language and time zone, as an SDK reads them. */
internal interface SystemLocale {
    val language: String
    val timeZoneId: String
}
