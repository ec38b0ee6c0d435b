package app.clean.model

/** Phase of the junk cleaner: scanning, then the scan is done and cleaning can start. */
enum class CleanPhase {
    Scan, CleanNow
}
