package settings

/** The crash reporter's fetched settings: when they expire and whether reports may be sent. */
class AppSettings(@JvmField val expiresAtMillis: Long, @JvmField val collectReports: Boolean)
