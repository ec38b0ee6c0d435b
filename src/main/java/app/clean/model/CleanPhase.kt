package app.clean.model

/**
 * Phase of the junk cleaner: scanning, then the scan is done and cleaning can start, then the
 * selected files have been cleaned.
 */
enum class CleanPhase {
    Scan, CleanNow, Cleaned
}
