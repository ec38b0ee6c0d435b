package app.clean.model

/** Phase of the duplicate-files screen. */
enum class DuplicateStatus {
    Scanning, Scanned, Cleaned
}
